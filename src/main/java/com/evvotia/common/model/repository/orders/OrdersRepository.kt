/*
 * Serves the order lists of three booking scenarios. Each call uses the Scenario value to pick one
 * of three per-scenario cache services and forwards to it, so list state, counters, sort flags and
 * pending disposables all live in those services and not here. Network calls go through ApiService
 * with the caller's token, or a null token when no authority is given. The paginated update
 * methods read the next offset and page size from the cache, request a page, store the server's
 * overall count, map the page to domain entities and write it into the cache, emitting Loading and
 * then Success. The show-more checks compare the cached count with that stored server count, so
 * they reflect the server only after an update has stored it.
 */
package com.evvotia.common.model.repository.orders

import androidx.lifecycle.LiveData
import com.evvotia.common.api18.model.ChangeERRequest
import com.evvotia.common.api18.model.ERegistrationBlank
import com.evvotia.common.api18.model.OfdLinks
import com.evvotia.common.api18.model.Order
import com.evvotia.common.api18.model.Orders
import com.evvotia.common.api18.model.RefundAmount
import com.evvotia.common.api18.model.RefundRequest
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.storage.StationStorage
import com.evvotia.common.data.storage.UfsOrdersStorage
import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.prefs.LastSyncOrdersStorage
import com.evvotia.common.model.mapper.order.OrderMapper
import com.evvotia.common.model.repository.orders.only_pre_booking.OnlyPreBookingCacheService
import com.evvotia.common.model.repository.orders.only_ticket.OnlyTicketCacheService
import com.evvotia.common.model.repository.orders.only_ticket_pre_booking.OnlyTicketPreBookingCacheService
import com.evvotia.common.mvp.common.FlowableCreate
import com.evvotia.common.mvp.common.mapOnSuccess
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

/**
 * Keeps no order state of its own. The cache services are referenced directly rather than
 * injected, so every instance of this repository reads and writes the same cached lists.
 */
class OrdersRepository(
        private val apiService: ApiService,
        private val lastSyncOrdersStorage: LastSyncOrdersStorage,
        private val stationStorage: StationStorage,
) {

    /**
     * Server-reported total for the combined list, as last stored by setAllOrdersCountInApi;
     * needShowMoreAllButton reads it.
     */
    private fun getAllOrdersCountInApi(scenario: Scenario): Int = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.allOrdersCountInApi
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getAllOrdersCountInApi()
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.allOrdersCountInApi
    }

    /**
     * Number of orders of one status held in the cache, which needShowMoreButton compares with
     * getOrdersCountInApi.
     */
    private fun getOrdersCount(scenario: Scenario, isActive: Boolean): Int = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.getOrdersCount(isActive)
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getOrdersCount(isActive)
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.getOrdersCount(isActive)
    }

    internal fun postAllOrders(scenario: Scenario, orders: List<OrderDomainEntity>) {
        when (scenario) {
            Scenario.ONLY_TICKET -> OnlyTicketCacheService.postAllOrders(orders)
            Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.postAllOrders(orders)
            Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.postAllOrders(orders)
        }
    }

    /**
     * The combined scenario's service receives a new list from toMutableList, so it never holds
     * the caller's list; the other two services take the list as passed. Unlike postAllOrders,
     * this also forwards the scenario and isForce.
     */
    internal fun postOrders(scenario: Scenario, isActive: Boolean, orders: List<OrderDomainEntity>, isForce: Boolean) {
        when (scenario) {
            Scenario.ONLY_TICKET -> OnlyTicketCacheService.postOrders(scenario, isActive, orders, isForce)
            Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.postOrders(scenario, isActive, orders, isForce)
            Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.postOrders(scenario, isActive, orders.toMutableList(), isForce)
        }
    }

    /**
     * Returns the service's Boolean outcome for updating one cached order, which putOrderInCache
     * wraps in a Success.
     */
    private fun postUpdateOrder(scenario: Scenario, order: OrderDomainEntity): Boolean = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.postUpdateOrder(order)
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.postUpdateOrder(order)
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.postUpdateOrder(order)
    }

    /**
     * Runs synchronously on subscription: it emits Loading, writes the page, then emits Success
     * and completes. The flag in both responses is true only when the page held at least one
     * order, and a null page is written as an empty list.
     */
    private fun putAllPaginatedOrdersInCache(scenario: Scenario, orders: List<OrderDomainEntity>?)
            : Flowable<Resource<PaginatedAllResponce>> {
        return FlowableCreate { e ->

            e.onNext(Resource.Loading(PaginatedAllResponce(scenario, !orders.isNullOrEmpty())))

            postAllOrders(scenario, orders ?: emptyList())

            e.onNext(Resource.Success(PaginatedAllResponce(scenario, !orders.isNullOrEmpty())))
            e.onComplete()
        }
    }

    /**
     * Emits a single Success holding the cache's Boolean result and then completes; it never emits
     * Loading or Failure.
     */
    private fun putOrderInCache(scenario: Scenario, order: OrderDomainEntity)
            : Flowable<Resource<Boolean>> {
        return FlowableCreate { e ->
            e.onNext(Resource.Success(postUpdateOrder(scenario, order)))
            e.onComplete()
        }
    }

    /**
     * Both branches emit Loading, post the list and emit Success. They differ only in the last
     * argument of the Success response: false for a null or empty page, true otherwise, while
     * Loading always carries false. For example, a page of 10 orders gives Loading(..., false) and
     * then Success(..., true).
     */
    private fun putPaginatedOrdersInCache(scenario: Scenario, orders: List<OrderDomainEntity>?,
                                          isActive: Boolean = true, isForce: Boolean = false)
            : Flowable<Resource<PaginatedResponce>> {
        return FlowableCreate { e ->

            if (orders.isNullOrEmpty()) {
                e.onNext(Resource.Loading(PaginatedResponce(scenario, isActive, isForce, false)))

                postOrders(scenario, isActive, orders ?: emptyList(), isForce)

                e.onNext(Resource.Success(PaginatedResponce(scenario, isActive, isForce, false)))
                e.onComplete()

            } else {
                e.onNext(Resource.Loading(PaginatedResponce(scenario, isActive, isForce, false)))

                postOrders(scenario, isActive, orders, isForce)

                e.onNext(Resource.Success(PaginatedResponce(scenario, isActive, isForce, true)))
                e.onComplete()
            }
        }
    }

    /**
     * Forwards straight to the API, and a null auth sends a null token. The result is not applied
     * to any cache here, so cached lists still show the order until they are refreshed.
     */
    fun cancelBookOrder(scenario: Scenario,
                        auth: AuthorityDataEntity?,
                        orderId: Long)
            : Flowable<Resource<Void>> {
        return apiService.cancelBookOrder(scenario, auth?.token, orderId)
    }

    /**
     * Pairs with setNearestOrderDisposable: the scenario's service releases the disposable stored
     * there. fromThread is passed through unchanged.
     */
    fun disposeNearestOrderDisposable(scenario: Scenario, fromThread: Boolean = false)
            : Unit = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.disposeNearestOrderDisposable(fromThread)
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.disposeNearestOrderDisposable(fromThread)
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.disposeNearestOrderDisposable(fromThread)
    }

    /**
     * Pairs with setRefreshPaginatedOrdersDisposable and is keyed by the same isActive flag, so
     * releasing the active list's refresh does not touch the other list's refresh.
     */
    fun disposeRefreshPaginatedOrdersDisposable(scenario: Scenario, isActive: Boolean,
                                                needToShowPreloader: Boolean = false,
                                                fromThread: Boolean = false): Unit = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.disposeRefreshPaginatedOrdersDisposable(isActive, needToShowPreloader, fromThread)
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.disposeRefreshPaginatedOrdersDisposable(isActive, needToShowPreloader, fromThread)
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.disposeRefreshPaginatedOrdersDisposable(isActive, needToShowPreloader, fromThread)
    }

    fun getActiveOrdersLiveData(scenario: Scenario): LiveData<MutableList<OrderDomainEntity>?> = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.activeOrdersLiveData
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getActiveOrdersLiveData()
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.activeOrdersLiveData
    }

    /**
     * Uses the same source as getAllOrdersCount, so the next combined page starts right after the
     * orders already cached. For example, 40 cached orders give offset 40, and the request asks
     * for up to getLimit(scenario) orders from there.
     */
    fun getAllOffset(scenario: Scenario): Int = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.allOrdersCount
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getAllOrdersCount()
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.allOrdersCount
    }

    fun getAllOrders(scenario: Scenario): List<OrderDomainEntity> = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.allOrders
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getAllOrders()
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.allOrders
    }

    fun getAllOrdersCount(scenario: Scenario): Int = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.allOrdersCount
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getAllOrdersCount()
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.allOrdersCount
    }

    fun getAllOrdersLiveData(scenario: Scenario): LiveData<MutableList<OrderDomainEntity>?> = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.allOrdersLiveData
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getAllOrdersLiveData()
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.allOrdersLiveData
    }

    fun getArchiveOrdersLiveData(scenario: Scenario): LiveData<MutableList<OrderDomainEntity>?> = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.archiveOrdersLiveData
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getArchiveOrdersLiveData()
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.archiveOrdersLiveData
    }

    fun getLimit(scenario: Scenario): Int = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.limit
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getLimit()
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.limit
    }

    /**
     * Offset for the active or non-active list. updateOrders_paginatedByType passes the same
     * isForce here and to the cache write, so both steps see the same mode.
     */
    fun getOffset(scenario: Scenario, isActive: Boolean, isForce: Boolean = false): Int = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.getOffset(isActive, isForce)
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getOffset(isActive, isForce)
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.getOffset(isActive, isForce)
    }

    fun getOrder(scenario: Scenario,
                 auth: AuthorityDataEntity?,
                 orderId: Long)
            : Flowable<Resource<OrderDomainEntity>> {
        // A Success is mapped to a domain entity, and a Success without data becomes a Failure
        // naming the Order class. Failure keeps its exception, and Loading passes on without data.
        // Nothing is written to the cache here; updateOrder is the variant that stores the fetched
        // order.
        return apiService.getOrder(scenario, auth?.token, orderId).flatMap {
            when (it) {
                is Resource.Success -> it.data?.let { order ->
                    Resource.Success(OrderMapper.mapToDomain(order)).toFlowable()
                } ?: Resource.Failure<OrderDomainEntity>(
                        exception = MTException.InternalException(Order::class.java.canonicalName + " is null")
                ).toFlowable()
                is Resource.Failure -> Resource.Failure<OrderDomainEntity>(it.exception).toFlowable()
                is Resource.Loading -> Resource.Loading<OrderDomainEntity>().toFlowable()
            }
        }
    }

    /**
     * Reads the cache synchronously. An order that the lookup does not find still yields a
     * Success, with null data, not a Failure.
     */
    fun getOrderFromCache(scenario: Scenario, orderId: Long)
            : Flowable<Resource<OrderDomainEntity>> {
        return FlowableCreate { e ->
            e.onNext(Resource.Loading())
            val entity = getOrder(scenario, orderId)
            e.onNext(Resource.Success(entity))
            e.onComplete()
        }
    }

    /**
     * Direct API call keyed only by order id, with no scenario and no cache involvement.
     */
    fun getOrderReceipts(orderId: Long, auth: AuthorityDataEntity?)
            : Flowable<Resource<OfdLinks>> {
        return apiService.getOfdLinks(orderId, auth?.token)
    }

    /**
     * The result may be null, and getOrdersFromCache passes that null on inside a Success.
     */
    fun getOrders(scenario: Scenario, isActive: Boolean)
            : List<OrderDomainEntity>? = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.getOrders(isActive)
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getOrders(isActive)
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.getOrders(isActive)
    }

    fun getOrdersCountInApi(scenario: Scenario, isActive: Boolean): Int = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.getOrdersCountInApi(isActive)
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getOrdersCountInApi(isActive)
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.getOrdersCountInApi(isActive)
    }

    fun getOrdersFromCache(scenario: Scenario, isActive: Boolean)
            : Flowable<Resource<List<OrderDomainEntity>>> {
        return FlowableCreate { e ->
            e.onNext(Resource.Loading())
            val orders = getOrders(scenario, isActive)
            e.onNext(Resource.Success(orders))
            e.onComplete()
        }
    }

    /**
     * Takes the same order id and refund request as postOrdersMyOrderIdTransactionIdRefund but
     * calls a different API method; neither one changes the cache.
     */
    fun getOrdersMyOrderIdTransactionIdRefund(scenario: Scenario,
                                              orderId: Long,
                                              refundRequest: RefundRequest,
                                              auth: AuthorityDataEntity?)
            : Flowable<Resource<RefundAmount>> {
        return apiService.getOrdersMyOrderIdTransactionIdRefund(scenario, orderId, refundRequest, auth?.token)
    }

    fun getSortByDepartureLiveData(scenario: Scenario): LiveData<Boolean> = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.sort_ByDepartureLiveData
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getSort_ByDepartureLiveData()
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.sort_ByDepartureLiveData
    }

    /**
     * Returns the type string that updateOrders_paginatedByType sends as ordersTypeEnumValue for
     * the chosen list.
     */
    fun getType(scenario: Scenario, isActive: Boolean): String = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.getType(isActive)
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getType(isActive)
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.getType(isActive)
    }

    fun isNearestOrderRequestActive(scenario: Scenario): Boolean = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.isNearestOrderRequestActive()
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.isNearestOrderRequestActive()
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.isNearestOrderRequestActive
    }

    fun isNeedToShowFullScreenPreloader(scenario: Scenario)
            : Boolean = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.needToShowFullScreenPreloader
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getNeedToShowFullScreenPreloader()
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.needToShowFullScreenPreloader
    }

    fun isSortByDeparture(scenario: Scenario): Boolean = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.sortByDeparture
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getSortByDeparture()
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.sortByDeparture
    }

    /**
     * True while fewer orders are cached than the server reported. For example, 20 cached orders
     * and a stored overall count of 45 give true; once 45 are cached, it becomes false.
     */
    fun needShowMoreAllButton(scenario: Scenario): Boolean = getAllOrdersCount(scenario).let { allOrdersCount ->
        allOrdersCount < getAllOrdersCountInApi(scenario)
    }

    /**
     * Same comparison for one status list, using the per-status count stored by
     * updateOrders_paginatedByType.
     */
    fun needShowMoreButton(scenario: Scenario, isActive: Boolean): Boolean = getOrdersCount(scenario, isActive).let { activeOrdersCount ->
        activeOrdersCount < getOrdersCountInApi(scenario, isActive)
    }

    fun postOrdersMyOrderIdTransactionIdRefund(scenario: Scenario,
                                               orderId: Long,
                                               refundRequest: RefundRequest,
                                               auth: AuthorityDataEntity?)
            : Flowable<Resource<RefundAmount>> {
        return apiService.postOrdersMyOrderIdTransactionIdRefund(scenario, orderId, refundRequest, auth?.token)
    }

    /**
     * Clears all three scenario caches and sets each full-screen preloader flag back to true.
     * setNeedToShowFullScreenPreloader, by contrast, changes the flag for one scenario only.
     */
    fun postRemoveAll() {
        OnlyTicketCacheService.postRemoveAll()
        OnlyPreBookingCacheService.postRemoveAll()
        OnlyTicketPreBookingCacheService.postRemoveAll()

        OnlyTicketCacheService.needToShowFullScreenPreloader = true
        OnlyPreBookingCacheService.setNeedToShowFullScreenPreloader(true)
        OnlyTicketPreBookingCacheService.needToShowFullScreenPreloader = true
    }

    fun postRemoveOrdersByStatus(scenario: Scenario, isActive: Boolean): Unit = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.postRemoveOrdersByStatus(isActive)
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.postRemoveOrdersByStatus(isActive)
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.postRemoveOrdersByStatus(isActive)
    }

    /**
     * Same dispatch as postOrders, but through the services' put methods, which take no scenario.
     * The combined scenario again receives a new mutable copy.
     */
    fun putOrders(scenario: Scenario, isActive: Boolean, orders: List<OrderDomainEntity>, isForce: Boolean) {
        when (scenario) {
            Scenario.ONLY_TICKET -> OnlyTicketCacheService.putOrders(isActive, orders, isForce)
            Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.putOrders(isActive, orders, isForce)
            Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.putOrders(isActive, orders.toMutableList(), isForce)
        }
    }

    /**
     * The registration blanks returned by the API are discarded. Any non-null list, including an
     * empty one, becomes Success(true), and a missing list becomes a Failure naming List.
     */
    fun putOrdersMyOrderIdTransactionIdErStatus(orderId: Long,
                                                changeERRequest: ChangeERRequest,
                                                auth: AuthorityDataEntity?)
            : Flowable<Resource<Boolean>> = apiService.putOrdersMyOrderIdTransactionIdErStatus(
            orderId = orderId, changeERRequest = changeERRequest, token = auth?.token
    ).flatMap { result: Resource<List<ERegistrationBlank>> ->
        when (result) {
            is Resource.Success -> result.data?.let {
                Resource.Success(true)
            } ?: Resource.Failure<Boolean>(
                    exception = MTException.InternalException(List::class.java.canonicalName + " is null")
            )
            is Resource.Failure -> Resource.Failure<Boolean>(exception = result.exception)
            is Resource.Loading -> Resource.Loading<Boolean>()
        }.toFlowable()
    }

    /**
     * Clears the three caches and the orders in UfsOrdersStorage. Unlike postRemoveAll, it leaves
     * the preloader flags as they are, and unlike removeAllFromCache, it leaves the last-sync
     * timestamp untouched.
     */
    fun removeAll() {
        OnlyTicketCacheService.removeAll()
        OnlyPreBookingCacheService.removeAll()
        OnlyTicketPreBookingCacheService.removeAll()

        UfsOrdersStorage().clearOrders()
    }

    /**
     * Does its work only when subscribed: it clears the three caches through their post methods,
     * clears UfsOrdersStorage and sets the last-sync timestamp to 0L, then emits a Success without
     * data.
     */
    fun removeAllFromCache(): Flowable<Resource<Void>> = FlowableCreate { e ->

        OnlyTicketCacheService.postRemoveAll()
        OnlyPreBookingCacheService.postRemoveAll()
        OnlyTicketPreBookingCacheService.postRemoveAll()

        UfsOrdersStorage().clearOrders()

        lastSyncOrdersStorage.timeStamp = 0L

        e.onNext(Resource.Success())
        e.onComplete()
    }

    fun removeOrdersByStatus(scenario: Scenario, isActive: Boolean): Unit = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.removeOrdersByStatus(isActive)
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.removeOrdersByStatus(isActive)
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.removeOrdersByStatus(isActive)
    }

    /**
     * updateOrders_paginated writes this from each page's overallCount before the page reaches the
     * cache.
     */
    fun setAllOrdersCountInApi(scenario: Scenario, cnt: Int) {
        when (scenario) {
            Scenario.ONLY_TICKET -> OnlyTicketCacheService.allOrdersCountInApi = cnt
            Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.setAllOrdersCountInApi(cnt)
            Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.allOrdersCountInApi = cnt
        }
    }

    fun setNearestOrderDisposable(scenario: Scenario, disposable: Disposable?): Unit = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.setNearestOrderDisposable(disposable)
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.setNearestOrderDisposable(disposable)
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.setNearestOrderDisposable(disposable)
    }

    fun setNeedToShowFullScreenPreloader(scenario: Scenario, needToShowFullScreenPreloader: Boolean) {
        when (scenario) {
            Scenario.ONLY_TICKET -> OnlyTicketCacheService.needToShowFullScreenPreloader = needToShowFullScreenPreloader
            Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.setNeedToShowFullScreenPreloader(needToShowFullScreenPreloader)
            Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.needToShowFullScreenPreloader = needToShowFullScreenPreloader
        }
    }

    /**
     * Per-status counterpart of setAllOrdersCountInApi, written by updateOrders_paginatedByType.
     */
    fun setOrdersCountInApi(scenario: Scenario, isActive: Boolean, cnt: Int): Unit = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.setOrdersCountInApi(isActive, cnt)
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.setOrdersCountInApi(isActive, cnt)
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.setOrdersCountInApi(isActive, cnt)
    }

    fun setRefreshPaginatedOrdersDisposable(scenario: Scenario, isActive: Boolean, disposable: Disposable): Unit = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.setRefreshPaginatedOrdersDisposable(isActive, disposable)
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.setRefreshPaginatedOrdersDisposable(isActive, disposable)
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.setRefreshPaginatedOrdersDisposable(isActive, disposable)
    }

    fun setSortByDeparture(scenario: Scenario, sortByDeparture: Boolean) {
        when (scenario) {
            Scenario.ONLY_TICKET -> OnlyTicketCacheService.sortByDeparture = sortByDeparture
            Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.setSortByDeparture(sortByDeparture)
            Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.sortByDeparture = sortByDeparture
        }
    }

    /**
     * Works like getOrder but sends the mapped order to putOrderInCache, so a Success carries the
     * cache's Boolean result rather than the order. Failures and missing data are mapped the same
     * way as in getOrder.
     */
    fun updateOrder(scenario: Scenario,
                    auth: AuthorityDataEntity?,
                    orderId: Long)
            : Flowable<Resource<Boolean>> {

        "UpdateOreder $orderId"

        return apiService.getOrder(scenario, auth?.token, orderId).flatMap {
            when (it) {
                is Resource.Success -> it.data?.let { order ->
                    putOrderInCache(scenario, OrderMapper.mapToDomain(order))
                } ?: Resource.Failure<Boolean>(
                        MTException.InternalException(Order::class.java.canonicalName + " is null")
                ).toFlowable()
                is Resource.Failure -> Resource.Failure<Boolean>(it.exception).toFlowable()
                is Resource.Loading -> Resource.Loading<Boolean>().toFlowable()
            }
        }
    }

    /**
     * Fetches the next page of the combined list. The offset equals the number of orders already
     * cached, so repeated calls move forward one page at a time.
     */
    fun updateOrders_paginated(scenario: Scenario, auth: AuthorityDataEntity?)
            : Flowable<Resource<PaginatedAllResponce>> {

        when (scenario) {
            Scenario.ONLY_TICKET -> getAllOffset(scenario).apply {
                "updateOnlyTicket_paginatedByType $this"
            }
            Scenario.ONLY_PRE_BOOKING -> getAllOffset(scenario).apply {
                "updateOnlyPreBooking_paginatedByType $this"
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> getAllOffset(scenario).apply {
                "updateOnlyTicketPreBooking_paginatedByType $this"
            }
        }

        // The overall count is stored before the page is written, so needShowMoreAllButton already
        // sees the new total when the cache Success arrives.
        return apiService.getPaginatedOrders(scenario = scenario,
                        token = auth?.token,
                        ordersTypeEnumValue = Orders.RequestedOrdersTypeEnum.ALL.value,
                        offset = getAllOffset(scenario),
                        limit = getLimit(scenario)
                ).mapOnSuccess { paginatedOrders: Orders ->

                    setAllOrdersCountInApi(scenario, paginatedOrders.overallCount.toInt())

                    putAllPaginatedOrdersInCache(scenario, OrderMapper.mapList_paginated_all(paginatedOrders))
                }.flatMap {
                    // the mapped value is itself the cache-writing flowable
                    when (it) {
                        is Resource.Success -> it.data?.let { data ->
                            data
                        } ?: Resource.Failure<PaginatedAllResponce>(
                                MTException.InternalException(Flowable::class.java.canonicalName + " is null")
                        ).toFlowable()
                        is Resource.Failure -> Resource.Failure<PaginatedAllResponce>(it.exception).toFlowable()
                        is Resource.Loading -> Resource.Loading<PaginatedAllResponce>().toFlowable()
                    }
                }
    }

    /**
     * Fetches the next page of the active list when getActive is true and of the other list
     * otherwise, using that list's type string, offset and stored count.
     */
    fun updateOrders_paginatedByType(scenario: Scenario,
                                     auth: AuthorityDataEntity?,
                                     getActive: Boolean = true,
                                     isForce: Boolean = false)
            : Flowable<Resource<PaginatedResponce>> {

        when (scenario) {
            Scenario.ONLY_TICKET -> getOffset(scenario, getActive, isForce).apply {
                "updateOnlyTicket_paginatedByType $this"
            }
            Scenario.ONLY_PRE_BOOKING -> getOffset(scenario, getActive, isForce).apply {
                "updateOnlyPreBooking_paginatedByType $this"
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> getOffset(scenario, getActive, isForce).apply {
                "updateOnlyTicketPreBooking_paginatedByType $this"
            }
        }

        // The same getActive and isForce values drive the offset, the stored count and the cache
        // write, so a single call works on one list from start to finish.
        return apiService.getPaginatedOrders(
                scenario = scenario,
                token = auth?.token,
                ordersTypeEnumValue = getType(scenario, getActive),
                offset = getOffset(scenario, getActive, isForce),
                limit = getLimit(scenario)
        ).mapOnSuccess { paginatedOrders: Orders ->

            setOrdersCountInApi(scenario, getActive, paginatedOrders.overallCount.toInt())

            // The mapped list, which may be empty, goes on to putPaginatedOrdersInCache, whose
            // Success flag shows whether the page held any orders.
            OrderMapper.mapList_paginated(getActive, paginatedOrders)
        }.flatMap {
            when (it) {
                is Resource.Success -> it.data?.let { data ->
                    putPaginatedOrdersInCache(scenario, data, getActive, isForce)
                } ?: Resource.Failure<PaginatedResponce>(
                        MTException.InternalException(List::class.java.canonicalName + " is null")
                ).toFlowable()
                is Resource.Failure -> Resource.Failure<PaginatedResponce>(it.exception).let { result: Resource.Failure<PaginatedResponce> ->
                    result.toFlowable()
                }
                is Resource.Loading -> Resource.Loading<PaginatedResponce>().toFlowable()
            }
        }
    }

    /**
     * Cache-only lookup used by getOrderFromCache. Its nullable result is passed on unchanged.
     */
    private fun getOrder(scenario: Scenario, orderId: Long)
            : OrderDomainEntity? = when (scenario) {
        Scenario.ONLY_TICKET -> OnlyTicketCacheService.getOrder(orderId)
        Scenario.ONLY_PRE_BOOKING -> OnlyPreBookingCacheService.getOrder(orderId)
        Scenario.ONLY_TICKET_PRE_BOOKING -> OnlyTicketPreBookingCacheService.getOrder(orderId)
    }
}
