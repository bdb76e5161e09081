/*
 * Keeps an in-memory, process-wide cache of orders for the only-ticket pre-booking scenario, split
 * into active, archive and combined lists, each held in a LiveData that views observe. The active
 * list is seeded lazily from UfsOrdersStorage, and each forced active load is written back there.
 * Paging works by using the cached list size as the offset of the next request and then appending
 * each returned page. The set, put, update and remove methods write values at once through
 * setValue, which LiveData allows only on the main thread; the post methods use postValue, so they
 * can run on background threads, but the new value appears only later. It also holds the RxJava
 * disposables of running refresh and nearest-order requests, and disposing one resets progress
 * flags in OrdersViewModel and SearchViewModel.
 */
package com.evvotia.common.model.repository.orders.only_ticket_pre_booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.api18.model.Orders
import com.evvotia.common.data.storage.UfsOrdersStorage
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.pages.orders.viewmodel.OrdersViewModel
import com.evvotia.common.view.pages.tickets.viewmodel.TicketsActivityViewModel
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel
import io.reactivex.disposables.Disposable

/**
 * A Kotlin object, so every caller shares one cache and one set of request handles for the whole
 * process.
 */
object OnlyTicketPreBookingCacheService {
    /**
     * Each list holder stays null until its getter first runs, and a null list value means nothing
     * is loaded for that status.
     */
    private var activeOrdersCacheData: MutableLiveData<MutableList<OrderDomainEntity>?>? = null
    private var allOrdersCacheData: MutableLiveData<MutableList<OrderDomainEntity>?>? = null
    var allOrdersCountInApi = 0
    private var archiveOrdersCacheData: MutableLiveData<MutableList<OrderDomainEntity>?>? = null
    private var nearestOrderDisposable: Disposable? = null
    private var refreshPaginatedOrdersActiveDisposable: Disposable? = null
    private var refreshPaginatedOrdersArchiveDisposable: Disposable? = null
    private var sortByDepartureData: MutableLiveData<Boolean>? = null
    /**
     * Totals reported by the API for each status, written by setOrdersCountInApi and reset to 0 by
     * removeAll; they are independent of how many orders are cached.
     */
    private var totalActiveOrdersCountInApi = 0
    private var totalArchiveOrdersCountInApi = 0
    /**
     * Starts true. Disposing the nearest-order request sets it to false, and disposing a paginated
     * refresh sets it to that call's needToShowPreloader argument.
     */
    var needToShowFullScreenPreloader = true

    // Created lazily and seeded with the orders kept in storage
    private fun getActiveOrdersCacheLiveData(): MutableLiveData<MutableList<OrderDomainEntity>?> {
        if (activeOrdersCacheData == null) {
            val orders = UfsOrdersStorage().getOrders(Scenario.ONLY_TICKET_PRE_BOOKING)
            // An empty stored list is treated the same as no stored list, so the cache starts
            // null.
            if (orders != null && !orders.isEmpty()) {
                // The stored orders are the initial value, so an immediate getActiveOrdersCache()
                // already returns them, on any thread.
                activeOrdersCacheData = MutableLiveData<MutableList<OrderDomainEntity>?>(orders as MutableList<OrderDomainEntity>)
            } else {
                activeOrdersCacheData = MutableLiveData<MutableList<OrderDomainEntity>?>(null)
            }
        }
        return activeOrdersCacheData as MutableLiveData<MutableList<OrderDomainEntity>?>
    }

    private fun getActiveOrdersCache(): MutableList<OrderDomainEntity>? {
        // Reads the LiveData value directly, so a value sent with postValue but not yet dispatched
        // is not seen here.
        return if (getActiveOrdersCacheLiveData().value != null) getActiveOrdersCacheLiveData().value else null
    }

    private fun getAllOrdersCacheLiveData(): MutableLiveData<MutableList<OrderDomainEntity>?> {
        if (allOrdersCacheData == null) {
            allOrdersCacheData = MutableLiveData()
            // A new MutableLiveData already holds null, so reads return null both before and after
            // this posted null arrives.
            allOrdersCacheData!!.postValue(null)
        }
        return allOrdersCacheData as MutableLiveData<MutableList<OrderDomainEntity>?>
    }

    private fun getAllOrdersCache(): MutableList<OrderDomainEntity>? {
        return if (getAllOrdersCacheLiveData().value != null) getAllOrdersCacheLiveData().value else null
    }

    private fun getArchiveOrdersCacheLiveData(): MutableLiveData<MutableList<OrderDomainEntity>?> {
        if (archiveOrdersCacheData == null) {
            archiveOrdersCacheData = MutableLiveData()
            archiveOrdersCacheData!!.postValue(null)
        }
        return archiveOrdersCacheData as MutableLiveData<MutableList<OrderDomainEntity>?>
    }

    private fun getArchiveOrdersCache(): MutableList<OrderDomainEntity>? {
        return if (getArchiveOrdersCacheLiveData().value != null) getArchiveOrdersCacheLiveData().value else null
    }

    /**
     * Unforced, the offset is the number of cached orders: with 20 active orders cached, the next
     * request starts at 20 and asks for limit 10 more. Forced, it is 0, which matches postOrders
     * and putOrders discarding the cache on force.
     */
    fun getOffset(isActive: Boolean, isForce: Boolean = false): Int {
        return if (!isForce) getOrdersCount(isActive) else 0
    }

    fun getOrdersCount(isActive: Boolean): Int {
        return if (isActive) getActiveOrdersCache()?.size.defaultValueIfNull()
        else getArchiveOrdersCache()?.size.defaultValueIfNull()
    }

    fun getOrdersCountInApi(isActive: Boolean): Int {
        return if (isActive) totalActiveOrdersCountInApi else totalArchiveOrdersCountInApi
    }

    var sortByDeparture: Boolean
        get() = if (getSortByDepartureLiveData().value != null) getSortByDepartureLiveData().value ?: false else false
        set(sortByDeparture) {
            getSortByDepartureLiveData().value = sortByDeparture
        }

    private fun getSortByDepartureLiveData(): MutableLiveData<Boolean> {
        if (sortByDepartureData == null) {
            sortByDepartureData = MutableLiveData()
            // Uses setValue rather than postValue so the getter sees false right away, which means
            // the first access must be on the main thread.
            sortByDepartureData!!.value = false
        }
        return sortByDepartureData as MutableLiveData<Boolean>
    }

    val sort_ByDepartureLiveData: LiveData<Boolean>
        get() = getSortByDepartureLiveData()

    fun getType(isActive: Boolean): String {
        // Maps the active flag to the request type string sent to the orders API.
        return if (isActive) Orders.RequestedOrdersTypeEnum.ACTUAL.value else Orders.RequestedOrdersTypeEnum.ARCHIVED.value
    }

    val isNearestOrderRequestActive: Boolean
        get() = if (nearestOrderDisposable != null) !nearestOrderDisposable!!.isDisposed else false

    val limit: Int
        get() = 10

    /**
     * setValue notifies observers before returning and must be called on the main thread, unlike
     * the post methods.
     */
    private fun setActiveOrdersCache(activeOrdersCache: MutableList<OrderDomainEntity>?) {
        getActiveOrdersCacheLiveData().value = activeOrdersCache
    }

    private fun setAllOrdersCache(allOrdersCache: MutableList<OrderDomainEntity>?) {
        getAllOrdersCacheLiveData().value = allOrdersCache
    }

    private fun setArchiveOrdersCache(archiveOrdersCache: MutableList<OrderDomainEntity>?) {
        getArchiveOrdersCacheLiveData().value = archiveOrdersCache
    }

    fun setOrdersCountInApi(isActive: Boolean, cnt: Int) {
        if (isActive) {
            totalActiveOrdersCountInApi = cnt
        } else {
            totalArchiveOrdersCountInApi = cnt
        }
    }

    val activeOrdersLiveData: LiveData<MutableList<OrderDomainEntity>?>
        get() = getActiveOrdersCacheLiveData()

    /**
     * Returns the cached list itself, so changes made by the caller change the cache. When nothing
     * is cached it returns a new empty list that is not stored.
     */
    val allOrders: MutableList<OrderDomainEntity>
        get() {
            val orders: MutableList<OrderDomainEntity>? = getAllOrdersCache()
            return orders ?: ArrayList()
        }

    val allOrdersCount: Int
        get() = getAllOrdersCache()?.size.defaultValueIfNull()

    val allOrdersLiveData: LiveData<MutableList<OrderDomainEntity>?>
        get() = getAllOrdersCacheLiveData()

    val archiveOrdersLiveData: LiveData<MutableList<OrderDomainEntity>?>
        get() = getArchiveOrdersCacheLiveData()

    fun getOrder(orderId: Long): OrderDomainEntity? {
        // The active list is searched first, so if an id were in both lists the active entry would
        // win.
        var order = getActiveOrdersCache()?.firstOrNull { order -> order.id == orderId }

        if (order == null) {
            order = getArchiveOrdersCache()?.firstOrNull { order -> order.id == orderId }
        }
        return order
    }

    fun getOrders(isActive: Boolean): MutableList<OrderDomainEntity>? {
        return if (isActive) getActiveOrdersCache() else getArchiveOrdersCache()
    }

    fun postAllOrders(orders: List<OrderDomainEntity>) {
        val allOrdersCache = getAllOrdersCache()
        // A null or empty cache is replaced by a new list; otherwise the new orders are appended
        // to the cached list in place, before postValue delivers it.
        val allOrders: MutableList<OrderDomainEntity> = if (allOrdersCache.isNullOrEmpty()) ArrayList() else allOrdersCache
        allOrders.addAll(orders)
        getAllOrdersCacheLiveData().postValue(allOrders)
    }

    fun postOrders(scenario: Scenario, isActive: Boolean, orders: MutableList<OrderDomainEntity>, isForce: Boolean) {
        if (isActive) {
            // With force, the cache is replaced by a fresh list. Without force, the batch is
            // appended to the cached list in place. If nothing is cached yet, the batch goes into
            // a new list.
            var ordersCache: MutableList<OrderDomainEntity>? = if (!isForce) getActiveOrdersCache() ?: ArrayList<OrderDomainEntity>() else ArrayList<OrderDomainEntity>()
            // Only forced active loads are persisted, and after a force the given batch is the
            // whole active list, so the next cold start is seeded with it.
            if(isForce) storeActiveOrdersInPrefs(scenario, orders)
            ordersCache?.addAll(orders)
            getActiveOrdersCacheLiveData().postValue(ordersCache)
        } else {
            // Same merge rule as the active branch, but archive orders are never written to
            // storage.
            var ordersCache: MutableList<OrderDomainEntity>? = if (!isForce) getArchiveOrdersCache() ?: ArrayList<OrderDomainEntity>() else ArrayList<OrderDomainEntity>()
            ordersCache?.addAll(orders)
            getArchiveOrdersCacheLiveData().postValue(ordersCache)
        }
    }

    fun postRemoveAll() {
        // Posts null only for lists that currently hold a value, so empty caches send no extra
        // notifications; unlike removeAll, the API totals are kept.
        if (getActiveOrdersCache() != null) {
            getActiveOrdersCacheLiveData().postValue(null)
        }
        if (getArchiveOrdersCache() != null) {
            getArchiveOrdersCacheLiveData().postValue(null)
        }
        if (getAllOrdersCache() != null) {
            getAllOrdersCacheLiveData().postValue(null)
        }
    }

    /**
     * Clears only the chosen status and leaves the combined list and API totals alone.
     */
    fun postRemoveOrdersByStatus(isActive: Boolean) {
        if (isActive) {
            if (getActiveOrdersCache() != null) {
                getActiveOrdersCacheLiveData().postValue(null)
            }
        } else if (getArchiveOrdersCache() != null) {
            getArchiveOrdersCacheLiveData().postValue(null)
        }
    }

    /**
     * Replaces the cached order that has the same id at its existing index, so the list order is
     * kept. Active orders are checked before archived ones. Returns false and posts nothing when
     * neither list has the id.
     */
    fun postUpdateOrder(apiOrder: OrderDomainEntity): Boolean {
        val activeOrders = getActiveOrdersCache()
        var cachedOrder = activeOrders?.firstOrNull { entity -> entity.id == apiOrder.id }
        return if (cachedOrder != null) {
            val index = activeOrders!!.indexOf(cachedOrder)
            activeOrders[index] = apiOrder
            getActiveOrdersCacheLiveData().postValue(activeOrders)
            true
        } else {
            val archiveOrders = getArchiveOrdersCache()
            cachedOrder = archiveOrders?.firstOrNull { entity -> entity.id == apiOrder.id }
            if (cachedOrder != null) {
                val index = archiveOrders!!.indexOf(cachedOrder)
                archiveOrders[index] = apiOrder
                getArchiveOrdersCacheLiveData().postValue(archiveOrders)
                true
            } else {
                false
            }
        }
    }

    /**
     * Works like postOrders but with synchronous setValue and without writing to storage, so it
     * must run on the main thread.
     */
    fun putOrders(isActive: Boolean, orders: MutableList<OrderDomainEntity>, isForce: Boolean) {
        java.lang.StringBuilder().append(isActive).append(" ").append(orders)
        if (isActive) {
            val activeOrders = if (!isForce) getActiveOrdersCache() ?: ArrayList<OrderDomainEntity>() else ArrayList()
            activeOrders?.addAll(orders)
            setActiveOrdersCache(activeOrders)
        } else {
            val archiveOrders = if (!isForce) getArchiveOrdersCache() ?: ArrayList<OrderDomainEntity>() else ArrayList()
            archiveOrders?.addAll(orders)
            setArchiveOrdersCache(archiveOrders)
        }
    }

    /**
     * Clears all three lists synchronously and resets both API totals to 0; needs the main thread.
     */
    fun removeAll() {
        setActiveOrdersCache(null)
        setArchiveOrdersCache(null)
        setAllOrdersCache(null)
        setOrdersCountInApi(true, 0)
        setOrdersCountInApi(false, 0)
    }

    fun removeOrdersByStatus(isActive: Boolean) {
        // Also clears api_order in TicketsActivityViewModel before either list is cleared.
        TicketsActivityViewModel.getInstance().api_order = null
        if (isActive) {
            setActiveOrdersCache(null)
        } else {
            setArchiveOrdersCache(null)
        }
    }

    /**
     * Kept per status so that disposeRefreshPaginatedOrdersDisposable can cancel the request for
     * the matching list.
     */
    fun setRefreshPaginatedOrdersDisposable(isActive: Boolean, disposable: Disposable) {
        if (isActive) {
            refreshPaginatedOrdersActiveDisposable = disposable
        } else {
            refreshPaginatedOrdersArchiveDisposable = disposable
        }
    }

    /**
     * Acts only when a disposable is held and still live: it disposes it, drops the reference and
     * resets show-more progress for the same status. fromThread picks postShowMoreInProgress,
     * which can run off the main thread, over setShowMoreInProgress.
     */
    fun disposeRefreshPaginatedOrdersDisposable(isActive: Boolean, needToShowPreloader: Boolean = false, fromThread: Boolean = false) {
        if (isActive) {
            if (refreshPaginatedOrdersActiveDisposable != null && !refreshPaginatedOrdersActiveDisposable!!.isDisposed) {
                refreshPaginatedOrdersActiveDisposable!!.dispose()
                refreshPaginatedOrdersActiveDisposable = null
                if (fromThread) {
                    OrdersViewModel.getInstance().postShowMoreInProgress(com.evvotia.common.model.repository.orders.Scenario.ONLY_TICKET_PRE_BOOKING, true, false)
                } else {
                    OrdersViewModel.getInstance().setShowMoreInProgress(com.evvotia.common.model.repository.orders.Scenario.ONLY_TICKET_PRE_BOOKING, true, false)
                }
            } else {
                return  // The disposable is null or already disposed
            }
        } else if (refreshPaginatedOrdersArchiveDisposable != null && !refreshPaginatedOrdersArchiveDisposable!!.isDisposed) {
            refreshPaginatedOrdersArchiveDisposable!!.dispose()
            refreshPaginatedOrdersArchiveDisposable = null
            if (fromThread) {
                OrdersViewModel.getInstance().postShowMoreInProgress(com.evvotia.common.model.repository.orders.Scenario.ONLY_TICKET_PRE_BOOKING, false, false)
            } else {
                OrdersViewModel.getInstance().setShowMoreInProgress(com.evvotia.common.model.repository.orders.Scenario.ONLY_TICKET_PRE_BOOKING, false, false)
            }
        } else {
            return  // The disposable is null or already disposed
        }
        // Reached only after a live request was disposed; the early returns leave the preloader
        // flag unchanged.
        needToShowFullScreenPreloader = needToShowPreloader
    }

    fun setNearestOrderDisposable(disposable: Disposable?) {
        // Storing the handle also calls setProgressForceUpdate with the same arguments that the
        // synchronous dispose path uses.
        nearestOrderDisposable = disposable
        OrdersViewModel.getInstance().setProgressForceUpdate(true, false)
    }

    fun disposeNearestOrderDisposable(fromThread: Boolean = false) {
        // A held disposable is dropped even if it was already disposed, so the progress reset
        // below still runs once for it.
        if (nearestOrderDisposable != null) {
            if (!nearestOrderDisposable!!.isDisposed) {
                nearestOrderDisposable!!.dispose()
            }
            nearestOrderDisposable = null
            // fromThread selects the post variants for both view models; otherwise the values are
            // set directly.
            if (fromThread) {
                OrdersViewModel.getInstance().postProgressForceUpdate(true, false)
                SearchViewModel.instance.postNearestTripLoading(false)
            } else {
                OrdersViewModel.getInstance().setProgressForceUpdate(true, false)
                SearchViewModel.instance.nearestTripLoading = false
            }
            needToShowFullScreenPreloader = false
        }
    }

    private fun storeActiveOrdersInPrefs(scenario: Scenario, clientOrderEntities: MutableList<OrderDomainEntity>) {
        // Writes the orders that getActiveOrdersCacheLiveData reads back when it first creates the
        // active LiveData.
        UfsOrdersStorage().storeOrders(scenario, clientOrderEntities)
    }

    /**
     * Synchronous version of postUpdateOrder with the same lookup order and return values; it uses
     * setValue, so it must be called on the main thread.
     */
    fun updateOrder(apiOrder: OrderDomainEntity) : Boolean {
        val activeOrders = getActiveOrdersCache()
        var cachedOrder = activeOrders?.firstOrNull { entity -> entity.id == apiOrder.id }
        return if (cachedOrder != null) {
            val index = activeOrders!!.indexOf(cachedOrder)
            activeOrders[index] = apiOrder
            setActiveOrdersCache(activeOrders)
            true
        } else {
            val archiveOrders = getArchiveOrdersCache()
            cachedOrder = archiveOrders?.firstOrNull { entity -> entity.id == apiOrder.id }
            if (cachedOrder != null) {
                val index = archiveOrders!!.indexOf(cachedOrder)
                archiveOrders[index] = apiOrder
                setArchiveOrdersCache(archiveOrders)
                true
            } else {
                false
            }
        }
    }
}
