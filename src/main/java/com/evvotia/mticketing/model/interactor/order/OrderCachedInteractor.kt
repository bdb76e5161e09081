/*
 * Declares order operations as Flowable streams of Resource: cancelling a booking, refund amounts,
 * booking and cancelling insurance products, reading orders from a cache or the API, paginated
 * refreshes, and observing authority data. It extends Suggestion, so implementers must also fulfil
 * that contract. Callers subscribe to each stream and read the Resource wrapper to learn the
 * outcome.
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
import com.evvotia.mticketing.model.common.Suggestion
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy

import io.reactivex.Flowable

interface OrderCachedInteractor : Suggestion {

    /**
     * Resource of Void carries no payload, so callers can only learn from it whether the
     * cancellation succeeded or failed.
     */
    fun cancelBookOrder(orderId: Long): Flowable<Resource<Void>>

    fun updateOrderFlowable(orderId: Long): Flowable<Resource<Boolean>>

    fun putOrdersErStatus(orderId: Long, changeERRequest: ChangeERRequest): Flowable<Resource<Boolean>>

    fun postOrderRefundAmaunt(orderId: Long, refundRequest: RefundRequest): Flowable<Resource<RefundAmount>>

    fun getOrderRefundAmaunt(orderId: Long, refundRequest: RefundRequest): Flowable<Resource<RefundAmount>>

    fun bookInsuranceProducts(productIds: List<Long>, orderId: Long): Flowable<Resource<InsurancePoliciesOpResultDomainEntity>>

    fun cancelInsuranceProducts(productIds: List<Long>, orderId: Long): Flowable<Resource<InsurancePoliciesOpResultDomainEntity>>

    fun getOrderFromCahche(orderId: Long): Flowable<Resource<OrderDomainEntity>>

    /**
     * The list inside Resource is nullable, so callers must treat a null list apart from an empty
     * one.
     */
    fun getOrdersFromCache(isActive: Boolean): Flowable<Resource<List<OrderDomainEntity>?>>

    fun removeAllFromCache(): Flowable<Resource<Void>>

    /**
     * Unlike the cache read, the emitted Resource itself may be null here, so subscribers need a
     * null check before reading it.
     */
    fun getOrderFromApiFlowable(orderId: Long): Flowable<Resource<OrderDomainEntity>?>

    fun updateOrders_paginated_all(): Flowable<Resource<PaginatedAllResponce>>

    /**
     * With no arguments this refreshes active orders without forcing, since isActive defaults to
     * true and isForce to false.
     */
    fun updateOrders_paginated(isActive: Boolean = true, isForce: Boolean = false): Flowable<Resource<PaginatedResponce>>

    /**
     * When no strategy is passed, RoomObserveStrategy.DEFAULT decides how the authority data is
     * observed.
     */
    fun getAuthInfoLiveData(strategy: RoomObserveStrategy = RoomObserveStrategy.DEFAULT): Flowable<Resource<AuthorityDataEntity>>
}
