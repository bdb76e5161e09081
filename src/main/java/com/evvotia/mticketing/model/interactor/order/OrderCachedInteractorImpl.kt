/*
 * Routes order and insurance requests to their repositories and attaches the user's authority data
 * to the order calls that need it. Eight methods share one pattern: they subscribe to the
 * authorization repository's auth info, map each Resource state to the target type, and pass the
 * combined stream to the reauthorization service. Insurance calls, cache reads, cache clearing and
 * the sign-in suggestion timing go straight to their storage or repository without that wrapping.
 * cancelBookOrder is the only auth-wrapped method that still proceeds when auth info fails.
 */
package com.evvotia.mticketing.model.interactor.order

import com.evvotia.mticketing.api18.model.ChangeERRequest
import com.evvotia.mticketing.api18.model.RefundAmount
import com.evvotia.mticketing.api18.model.RefundRequest
import com.evvotia.mticketing.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.mticketing.entity.insurance.domain.InsurancePoliciesOpResultDomainEntity
import com.evvotia.mticketing.entity.order.domain.OrderDomainEntity
import com.evvotia.mticketing.model.common.PaginatedAllResponce
import com.evvotia.mticketing.model.common.PaginatedResponce
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository

import io.reactivex.Flowable

import java.util.Date

/**
 * Holds only its five injected collaborators and no mutable state, so each call builds a new,
 * independent stream.
 */
class OrderCachedInteractorImpl(
    private val authSuggestionStorage: AuthSuggestionStorage,
    private val orderCachedRepository: OrderCachedRepository,
    private val authorizationRepository: AuthorizationRepository,
    private val reauthorizationService: ReauthorizationService,
    private val insuranceRepository: InsuranceRepository
) : OrderCachedInteractor {

    /**
     * Delegated as is, with no auth lookup or reauthorization wrapping, unlike the order calls
     * below.
     */
    override fun bookInsuranceProducts(productIds: List<Long>, orderId: Long): Flowable<Resource<InsurancePoliciesOpResultDomainEntity>> {
        return insuranceRepository.bookInsuranceProducts(productIds, orderId)
    }

    /**
     * flatMap starts a repository call for every auth emission, so a Loading followed by a Success
     * yields a Loading first and then whatever the repository stream emits.
     */
    override fun cancelBookOrder(orderId: Long): Flowable<Resource<Void>> =
            reauthorizationService.handle(
                authorizationRepository.getAuthInfo().flatMap { res ->
                    when (res) {
                        is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                        is Resource.Success -> orderCachedRepository
                            .cancelBookOrder(res.data, orderId)
                        // Without auth info the order is still cancelled, just without authority data
                        is Resource.Failure -> orderCachedRepository
                            .cancelBookOrder(null, orderId)
                    }
                }
            )

    /**
     * Like booking, cancellation passes straight through to the insurance repository without auth
     * handling.
     */
    override fun cancelInsuranceProducts(productIds: List<Long>, orderId: Long): Flowable<Resource<InsurancePoliciesOpResultDomainEntity>> {
        return insuranceRepository.cancelInsuranceProducts(productIds, orderId)
    }

    /**
     * Exposes the auth stream with the caller's observe strategy, so callers can react to
     * authority changes without going through an order call.
     */
    override fun getAuthInfoLiveData(strategy: RoomObserveStrategy): Flowable<Resource<AuthorityDataEntity>> {
        return authorizationRepository.getAuthInfoLiveData(strategy)
    }

    /**
     * A failed auth lookup is re-emitted as a new Failure typed for OrderDomainEntity with the
     * same exception, because the Resource type parameter must change. In that case the order
     * repository is never called.
     */
    override fun getOrderFromApiFlowable(orderId: Long): Flowable<Resource<OrderDomainEntity>> {
        return reauthorizationService.handle(
            authorizationRepository.getAuthInfo().flatMap { res ->
                when (res) {
                    is Resource.Loading -> Resource.Loading<OrderDomainEntity>().toFlowable()
                    is Resource.Success -> orderCachedRepository
                        .getOrder(res.data, orderId)
                    is Resource.Failure -> Resource.Failure(res.exception)
                        .toFlowable<OrderDomainEntity>()
                }
            })
    }

    /**
     * Cache-only read, so it needs no authority data and works without auth info.
     */
    override fun getOrderFromCahche(orderId: Long): Flowable<Resource<OrderDomainEntity>> {
        return orderCachedRepository.getOrderFromCahche(orderId)
    }

    /**
     * This repository method takes the authority data as its last argument, whereas getOrder takes
     * it first, so take care with argument order when editing these calls.
     */
    override fun getOrderRefundAmaunt(orderId: Long, refundRequest: RefundRequest): Flowable<Resource<RefundAmount>> {
        return reauthorizationService.handle(
            authorizationRepository.getAuthInfo().flatMap { res ->
                when (res) {
                    is Resource.Loading -> Resource.Loading<RefundAmount>().toFlowable()
                    is Resource.Success -> orderCachedRepository
                        .getOrdersMyOrderIdTransactionIdRefund(orderId, refundRequest, res.data)
                    is Resource.Failure -> Resource.Failure(res.exception)
                        .toFlowable<RefundAmount>()
                }
            })
    }

    /**
     * Returns cached orders filtered by isActive, with no auth step.
     */
    override fun getOrdersFromCache(isActive: Boolean): Flowable<Resource<List<OrderDomainEntity>>>
        = orderCachedRepository.getOrdersFromCache(isActive)

    /**
     * Stores the current time in epoch milliseconds as the orders timestamp, which the suggestion
     * storage keeps for later checks.
     */
    override fun hideSuggestion() = authSuggestionStorage.setTimeStampOrders(Date().time)

    /**
     * The decision rests entirely with the suggestion storage, and no auth state is consulted
     * here.
     */
    override fun isNeedShowSuggestion(): Boolean = authSuggestionStorage.isNeedShowSuggestionOnOrders()

    /**
     * Same flow as getOrderRefundAmaunt, but it calls the repository's post variant, so only the
     * Success branch differs.
     */
    override fun postOrderRefundAmaunt(orderId: Long, refundRequest: RefundRequest): Flowable<Resource<RefundAmount>> {
        return reauthorizationService.handle(
            authorizationRepository.getAuthInfo().flatMap { res ->
                when (res) {
                    is Resource.Loading -> Resource.Loading<RefundAmount>().toFlowable()
                    is Resource.Success -> orderCachedRepository
                        .postOrdersMyOrderIdTransactionIdRefund(orderId, refundRequest, res.data)
                    is Resource.Failure -> Resource.Failure(res.exception)
                        .toFlowable<RefundAmount>()
                }
            })
    }

    /**
     * On auth Success the repository's Boolean result is forwarded unchanged. Loading and Failure
     * are re-typed to Boolean.
     */
    override fun putOrdersErStatus(orderId: Long, changeERRequest: ChangeERRequest): Flowable<Resource<Boolean>> {
        return reauthorizationService.handle(
            authorizationRepository.getAuthInfo().flatMap { res ->
                when (res) {
                    is Resource.Loading -> Resource.Loading<Boolean>().toFlowable()
                    is Resource.Success -> orderCachedRepository
                        .putOrdersMyOrderIdTransactionIdErStatus(orderId, changeERRequest, res.data)
                    is Resource.Failure -> Resource.Failure(res.exception)
                        .toFlowable<Boolean>()
                }
            })
    }

    /**
     * Clears cached orders directly, without auth info or reauthorization.
     */
    override fun removeAllFromCache(): Flowable<Resource<Void>> = orderCachedRepository.removeAllFromCache()

    /**
     * Needs authority data to refresh one order. If auth fails, the Failure is passed on and the
     * order is not refreshed.
     */
    override fun updateOrderFlowable(orderId: Long): Flowable<Resource<Boolean>> {
        return reauthorizationService.handle(
            authorizationRepository.getAuthInfo().flatMap { res ->
                when (res) {
                    is Resource.Loading -> Resource.Loading<Boolean>().toFlowable()
                    is Resource.Success -> orderCachedRepository
                        .updateOrder(res.data, orderId)
                    is Resource.Failure -> Resource.Failure(res.exception)
                        .toFlowable<Boolean>()
                }
            })
    }

    /**
     * Calls the repository's ByType method and passes isActive and isForce through unchanged,
     * together with the authority data.
     */
    override fun updateOrders_paginated(isActive: Boolean, isForce: Boolean): Flowable<Resource<PaginatedResponce>> {
        return reauthorizationService.handle(
            authorizationRepository.getAuthInfo().flatMap { res ->
                when (res) {
                    is Resource.Loading -> Resource.Loading<PaginatedResponce>().toFlowable()
                    is Resource.Success -> orderCachedRepository
                        .updateOrders_paginatedByType(res.data, isActive, isForce)
                    is Resource.Failure -> Resource.Failure(res.exception)
                        .toFlowable<PaginatedResponce>()
                }
            })
    }

    /**
     * Despite its name, this method calls the repository's plain updateOrders_paginated, while the
     * filtered variant above calls updateOrders_paginatedByType. It takes no arguments and yields
     * a PaginatedAllResponce.
     */
    override fun updateOrders_paginated_all(): Flowable<Resource<PaginatedAllResponce>>
    = reauthorizationService.handle(
        authorizationRepository.getAuthInfo().flatMap { res ->
            when (res) {
                is Resource.Loading -> Resource.Loading<PaginatedAllResponce>().toFlowable()
                is Resource.Success -> orderCachedRepository
                    .updateOrders_paginated(res.data)
                is Resource.Failure -> Resource.Failure(res.exception)
                    .toFlowable<PaginatedAllResponce>()
            }
        })
}
