/*
 * Gives the order screens one entry point that passes calls on to the suggestion storage, the
 * orders, insurance and authorization repositories, and the reauthorization service. Each method
 * that talks to the orders server flat-maps authorizationRepository.getAuthInfo() and picks a
 * branch by Resource state: Loading is re-emitted as a Loading of the target type, Success hands
 * state.data as auth to an ordersRepository call, and Failure forwards the exception. The combined
 * stream then goes through reauthorizationService.handle. Cache, insurance and suggestion methods
 * skip the auth lookup and pass straight through.
 */
package com.evvotia.common.model.interactor.order

import com.evvotia.common.api18.model.ChangeERRequest
import com.evvotia.common.api18.model.OfdLinks
import com.evvotia.common.api18.model.RefundAmount
import com.evvotia.common.api18.model.RefundRequest
import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.common.entity.insurance.domain.InsurancePoliciesOpResultDomainEntity
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.insurance.InsuranceRepository
import com.evvotia.common.model.repository.orders.OrdersRepository
import com.evvotia.common.model.repository.orders.PaginatedAllResponce
import com.evvotia.common.model.repository.orders.PaginatedResponce
import com.evvotia.common.model.repository.orders.Scenario

import io.reactivex.Flowable

import java.util.Date

/**
 * Keeps no mutable state of its own beyond the injected collaborators. In the auth-wrapped
 * methods, the ordersRepository call is made only when getAuthInfo emits, which happens after
 * subscription, not when the method is called.
 */
class OrderCachedInteractorImpl(
    private val authSuggestionStorage: AuthSuggestionStorage,
    private val ordersRepository: OrdersRepository,
    private val authorizationRepository: AuthorizationRepository,
    private val reauthorizationService: ReauthorizationService,
    private val insuranceRepository: InsuranceRepository,
) : OrderCachedInteractor {

    /**
     * Stores the current time in epoch milliseconds, for example 1700000000000, as the orders
     * timestamp. Whether isNeedShowSuggestion then returns false is decided inside
     * AuthSuggestionStorage.
     */
    override fun hideSuggestion() {
        authSuggestionStorage.setTimeStampOrders(Date().time)
    }

    /**
     * A getter with no backing field, so each read asks the storage again instead of reusing an
     * earlier answer.
     */
    override val isNeedShowSuggestion: Boolean
        get() = authSuggestionStorage.isNeedShowSuggestionOnOrders()

    /**
     * Calls the insurance repository directly, with no auth lookup and no reauthorization
     * wrapping, unlike the order methods below.
     */
    override fun bookInsuranceProducts(
        productIds: List<Long>,
        orderId: Long
    ): Flowable<Resource<InsurancePoliciesOpResultDomainEntity>> {
        return insuranceRepository.bookInsuranceProducts(productIds, orderId)
    }

    /**
     * Unlike the other auth-wrapped methods, a Failure from getAuthInfo does not end the stream.
     * The cancellation is still sent to the repository with auth = null. So a user with no stored
     * authorization gets the repository's own result rather than the auth exception.
     */
    override fun cancelBookOrder(scenario: Scenario, orderId: Long): Flowable<Resource<Void>> {
        val resourceFlowable: Flowable<Resource<Void>> =
            authorizationRepository.getAuthInfo()
                .flatMap { state ->
                    when (state) {
                        is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                        is Resource.Success -> ordersRepository.cancelBookOrder(
                            scenario,
                            auth = state.data,
                            orderId = orderId
                        )
                        is Resource.Failure -> ordersRepository.cancelBookOrder(
                            scenario,
                            auth = null,
                            orderId = orderId
                        )
                    }
                }
        // The raw stream, including any Failure from the null-auth branch, is passed to the
        // reauthorization service, and the stream it returns is what callers get.
        return reauthorizationService.handle(resourceFlowable)
    }

    override fun cancelInsuranceProducts(
        productIds: List<Long>,
        orderId: Long
    ): Flowable<Resource<InsurancePoliciesOpResultDomainEntity>> {
        return insuranceRepository.cancelInsuranceProducts(productIds, orderId)
    }

    /**
     * Exposes the observing variant that takes a RoomObserveStrategy. The network methods here use
     * getAuthInfo() instead.
     */
    override fun getAuthInfoLiveData(strategy: RoomObserveStrategy): Flowable<Resource<AuthorityDataEntity>> {
        return authorizationRepository.getAuthInfoLiveData(strategy)
    }

    override fun getOrderFromApiFlowable(
        scenario: Scenario,
        orderId: Long
    ): Flowable<Resource<OrderDomainEntity>> {

        // flatMap starts an inner stream for every auth emission. If getAuthInfo emits Loading and
        // then Success, the caller first sees Loading, then whatever getOrder emits. If auth emits
        // again, those inner streams are merged, not replaced. Loading and Failure are rebuilt
        // with the new type parameter because Resource is generic over its payload.
        val resourceFlowable: Flowable<Resource<OrderDomainEntity>> =
            authorizationRepository.getAuthInfo()
                .flatMap { state ->
                    when (state) {
                        is Resource.Loading -> Resource.Loading<OrderDomainEntity>().toFlowable()
                        is Resource.Success -> ordersRepository.getOrder(
                            scenario,
                            auth = state.data,
                            orderId = orderId
                        )
                        is Resource.Failure -> Resource.Failure<OrderDomainEntity>(state.exception).toFlowable()
                    }
                }
        // An auth Failure reaches the reauthorization service as a Failure carrying the original
        // exception, so that service sees the same error the auth lookup produced.
        return reauthorizationService.handle(resourceFlowable)
    }

    /**
     * Reads only the local cache for this scenario and order, with no credentials and no
     * reauthorization.
     */
    override fun getOrderFromCahche(
        scenario: Scenario,
        orderId: Long
    ): Flowable<Resource<OrderDomainEntity>> {
        return ordersRepository.getOrderFromCache(scenario, orderId)
    }

    override fun getOrderReceipts(orderId: Long): Flowable<Resource<OfdLinks>> {

        // Same auth branching as getOrderFromApiFlowable, but the call passes no scenario, only
        // orderId and auth.
        val resourceFlowable: Flowable<Resource<OfdLinks>> =
            authorizationRepository.getAuthInfo()
                .flatMap { state ->
                    when (state) {
                        is Resource.Loading -> Resource.Loading<OfdLinks>().toFlowable()
                        is Resource.Success -> ordersRepository.getOrderReceipts(
                            orderId = orderId,
                            auth = state.data
                        )
                        is Resource.Failure -> Resource.Failure<OfdLinks>(state.exception).toFlowable()
                    }
                }
        return reauthorizationService.handle(resourceFlowable)
    }

    override fun getOrderRefundAmaunt(
        scenario: Scenario,
        orderId: Long,
        refundRequest: RefundRequest
    ): Flowable<Resource<RefundAmount>> {

        // Requests the refund amount through the repository's get-refund call. scenario, orderId
        // and refundRequest are passed by position, so their order must match the repository
        // signature.
        val resourceFlowable: Flowable<Resource<RefundAmount>> =
            authorizationRepository.getAuthInfo()
                .flatMap { state ->
                    when (state) {
                        is Resource.Loading -> Resource.Loading<RefundAmount>().toFlowable()
                        is Resource.Success -> ordersRepository.getOrdersMyOrderIdTransactionIdRefund(
                            scenario,
                            orderId,
                            refundRequest,
                            auth = state.data
                        )
                        is Resource.Failure -> Resource.Failure<RefundAmount>(state.exception).toFlowable()
                    }
                }
        return reauthorizationService.handle(resourceFlowable)
    }


    /**
     * The cached list is selected by scenario and the isActive flag. Filtering happens in the
     * repository, not here.
     */
    override fun getOrdersFromCache(
        scenario: Scenario,
        isActive: Boolean
    ): Flowable<Resource<List<OrderDomainEntity>>> {
        return ordersRepository.getOrdersFromCache(scenario, isActive)
    }

    override fun postOrderRefundAmaunt(
        scenario: Scenario,
        orderId: Long,
        refundRequest: RefundRequest
    ): Flowable<Resource<RefundAmount>> {

        // Takes the same inputs as getOrderRefundAmaunt but goes to the repository's post-refund
        // call. Auth handling and wrapping are the same.
        val resourceFlowable: Flowable<Resource<RefundAmount>> =
            authorizationRepository.getAuthInfo()
                .flatMap { state ->
                    when (state) {
                        is Resource.Loading -> Resource.Loading<RefundAmount>().toFlowable()
                        is Resource.Success -> ordersRepository.postOrdersMyOrderIdTransactionIdRefund(
                            scenario,
                            orderId,
                            refundRequest,
                            auth = state.data
                        )
                        is Resource.Failure -> Resource.Failure<RefundAmount>(state.exception).toFlowable()
                    }
                }
        return reauthorizationService.handle(resourceFlowable)
    }

    override fun putOrdersErStatus(orderId: Long, changeERRequest: ChangeERRequest): Flowable<Resource<Boolean>> {

        // Sends the ER status change for an order. It takes no scenario, unlike most other order
        // calls.
        val resourceFlowable: Flowable<Resource<Boolean>> =
            authorizationRepository.getAuthInfo()
                .flatMap { state ->
                    when (state) {
                        is Resource.Loading -> Resource.Loading<Boolean>().toFlowable()
                        is Resource.Success -> ordersRepository.putOrdersMyOrderIdTransactionIdErStatus(
                            orderId,
                            changeERRequest,
                            auth = state.data
                        )
                        is Resource.Failure -> Resource.Failure<Boolean>(state.exception).toFlowable()
                    }
                }
        return reauthorizationService.handle(resourceFlowable)
    }

    override fun removeAllFromCache(): Flowable<Resource<Void>> {
        // Passes through with no auth check, so clearing the cache also works when no user is
        // authorized.
        return ordersRepository.removeAllFromCache()
    }

// ----- network updater
    override fun updateOrders_paginated(
        scenario: Scenario,
        isActive: Boolean,
        isForce: Boolean
    ): Flowable<Resource<PaginatedResponce>> {

        // The names do not line up across layers: this method calls the repository's
        // updateOrders_paginatedByType. isActive and isForce go through unchanged after the named
        // auth argument.
        val resourceFlowable: Flowable<Resource<PaginatedResponce>> =
            authorizationRepository.getAuthInfo()
                .flatMap { state ->
                    when (state) {
                        is Resource.Loading -> Resource.Loading<PaginatedResponce>().toFlowable()
                        is Resource.Success -> ordersRepository.updateOrders_paginatedByType(
                            scenario,
                            auth = state.data,
                            isActive,
                            isForce
                        )
                        is Resource.Failure -> Resource.Failure<PaginatedResponce>(state.exception).toFlowable()
                    }
                }
        return reauthorizationService.handle(resourceFlowable)
    }

    override fun updateOrders_paginated_all(scenario: Scenario): Flowable<Resource<PaginatedAllResponce>> {

        // This method calls the repository's updateOrders_paginated, which takes only scenario and
        // auth and returns the all-orders paginated result.
        val resourceFlowable: Flowable<Resource<PaginatedAllResponce>> =
            authorizationRepository.getAuthInfo()
                .flatMap { state ->
                    when (state) {
                        is Resource.Loading -> Resource.Loading<PaginatedAllResponce>()
                            .toFlowable()
                        is Resource.Success -> ordersRepository.updateOrders_paginated(
                            scenario,
                            auth = state.data
                        )
                        is Resource.Failure -> Resource.Failure<PaginatedAllResponce>(state.exception)
                            .toFlowable()
                    }
                }
        return reauthorizationService.handle(resourceFlowable)
    }

    override fun updateOrderFlowable(
        scenario: Scenario,
        orderId: Long
    ): Flowable<Resource<Boolean>> {

        // Refreshes a single order through the repository's updateOrder. The Boolean result comes
        // from the repository unchanged, and an auth Failure is forwarded as Failure<Boolean>.
        val resourceFlowable: Flowable<Resource<Boolean>> =
            authorizationRepository.getAuthInfo()
                .flatMap { state ->
                    when (state) {
                        is Resource.Loading -> Resource.Loading<Boolean>().toFlowable()
                        is Resource.Success -> ordersRepository.updateOrder(
                            scenario,
                            auth = state.data,
                            orderId
                        )
                        is Resource.Failure -> Resource.Failure<Boolean>(state.exception).toFlowable()
                    }
                }
        return reauthorizationService.handle(resourceFlowable)
    }
}
