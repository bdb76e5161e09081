/*
 * Contract for orders that pairs cached reads with API-backed updates and adds receipts, booking
 * cancellation, refund amounts, ER status changes and insurance booking or cancellation. Every
 * operation returns a Flowable of Resource, so callers observe each outcome as a stream. Most
 * calls also take a Scenario that selects which order flow they address. The interface extends
 * Suggestion, so any implementation must meet that contract too.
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
import com.evvotia.common.model.common.Suggestion
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.model.repository.orders.PaginatedAllResponce
import com.evvotia.common.model.repository.orders.PaginatedResponce
import com.evvotia.common.model.repository.orders.Scenario
import io.reactivex.Flowable

interface OrderCachedInteractor : Suggestion {

    fun removeAllFromCache(): Flowable<Resource<Void>>

    //region Get

    fun getOrdersFromCache(
        scenario: Scenario,
        isActive: Boolean
    ): Flowable<Resource<List<OrderDomainEntity>>>

    /**
     * Reads one order by id from the cache, while getOrderFromApiFlowable below fetches the same
     * order from the API.
     */
    fun getOrderFromCahche(scenario: Scenario, orderId: Long): Flowable<Resource<OrderDomainEntity>>

    fun getOrderFromApiFlowable(
        scenario: Scenario,
        orderId: Long
    ): Flowable<Resource<OrderDomainEntity>>

    //endregion

    fun getAuthInfoLiveData(strategy: RoomObserveStrategy = RoomObserveStrategy.DEFAULT): Flowable<Resource<AuthorityDataEntity>>

    fun updateOrderFlowable(scenario: Scenario, orderId: Long): Flowable<Resource<Boolean>>

    /**
     * With the defaults, a plain call passes isActive true and isForce false, so it asks for
     * active orders without forcing.
     */
    fun updateOrders_paginated(
        scenario: Scenario,
        isActive: Boolean = true,
        isForce: Boolean = false
    ): Flowable<Resource<PaginatedResponce>>

    fun updateOrders_paginated_all(scenario: Scenario): Flowable<Resource<PaginatedAllResponce>>

    fun getOrderReceipts(orderId: Long): Flowable<Resource<OfdLinks>>

    fun cancelBookOrder(scenario: Scenario, orderId: Long): Flowable<Resource<Void>>

    /**
     * getOrderRefundAmaunt and postOrderRefundAmaunt take the same scenario, order id and
     * RefundRequest, and both emit a RefundAmount.
     */
    fun getOrderRefundAmaunt(
        scenario: Scenario,
        orderId: Long,
        refundRequest: RefundRequest
    ): Flowable<Resource<RefundAmount>>

    fun postOrderRefundAmaunt(
        scenario: Scenario,
        orderId: Long,
        refundRequest: RefundRequest
    ): Flowable<Resource<RefundAmount>>

    fun putOrdersErStatus(
        orderId: Long,
        changeERRequest: ChangeERRequest
    ): Flowable<Resource<Boolean>>

    fun bookInsuranceProducts(
        productIds: List<Long>,
        orderId: Long
    ): Flowable<Resource<InsurancePoliciesOpResultDomainEntity>>

    fun cancelInsuranceProducts(
        productIds: List<Long>,
        orderId: Long
    ): Flowable<Resource<InsurancePoliciesOpResultDomainEntity>>

}
