/*
 * An in-memory cache of orders for the ONLY_TICKET scenario, split into active, archive and "all"
 * lists, each held in a lazily created MutableLiveData that observers read through read-only
 * LiveData properties. Paged loads append to a list, while isForce starts the list over. The post*
 * methods use postValue, so they can be called from worker threads. The put, update and remove
 * methods assign value directly, so they must run on the main thread. The active list is seeded
 * from UfsOrdersStorage on first access and written back on forced active posts, and the request
 * Disposables are kept so they can be cancelled along with their progress flags.
 */
package com.evvotia.common.model.repository.orders.only_ticket

import androidx.lifecycle.LiveData
import com.evvotia.common.api18.model.Orders
import com.evvotia.common.data.storage.UfsOrdersStorage
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.pages.orders.viewmodel.OrdersViewModel
import com.evvotia.common.view.pages.tickets.viewmodel.TicketsActivityViewModel
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel
import io.reactivex.disposables.Disposable
import androidx.lifecycle.MutableLiveData

internal object OnlyTicketCacheService {

    /**
     * Cleared when the nearest-order request is cancelled. Set from needToShowPreloader when a
     * paginated request is cancelled, but only if that request was still live.
     */
    var needToShowFullScreenPreloader: Boolean = true

    /**
     * Backing fields stay null until their getters below first build them; read and write them
     * only through those getters.
     */
    private var allOrdersCacheData: MutableLiveData<MutableList<OrderDomainEntity>?>? = null
    private var activeOrdersCacheData: MutableLiveData<MutableList<OrderDomainEntity>?>? = null
    private var archiveOrdersCacheData: MutableLiveData<MutableList<OrderDomainEntity>?>? = null
    private var sortByDepartureData: MutableLiveData<Boolean>? = null

    /**
     * One Disposable per list, so cancelling an active page load leaves an archive page load
     * running and the reverse.
     */
    private var refreshPaginatedOrdersActiveDisposable: Disposable? = null
    private var refreshPaginatedOrdersArchiveDisposable: Disposable? = null

    var allOrdersCountInApi: Int = 0

    /**
     * Totals reported by the API per status, held apart from the cached list sizes; removeAll
     * resets both to 0.
     */
    private var totalActiveOrdersCountInApi: Int = 0
    private var totalArchiveOrdersCountInApi: Int = 0

    private var nearestOrderDisposable: Disposable? = null

    val limit = 3

    /**
     * Does nothing when no request is stored. fromThread chooses the post* calls on the view
     * models over the set* calls and direct assignment that the main thread needs.
     */
    fun disposeNearestOrderDisposable(fromThread: Boolean = false) {
        nearestOrderDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }

            // The reference is dropped even when the request had already finished, so
            // isNearestOrderRequestActive reports false afterwards.
            nearestOrderDisposable = null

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

    fun disposeRefreshPaginatedOrdersDisposable(
        isActive: Boolean,
        needToShowPreloader: Boolean = false,
        fromThread: Boolean = false
    ) {
        if (isActive) {
            // Если true (Заказы Активные)
            if (refreshPaginatedOrdersActiveDisposable?.isDisposed ?: true) {
                return
            }
            refreshPaginatedOrdersActiveDisposable?.dispose()
            refreshPaginatedOrdersActiveDisposable = null
            if (fromThread) {
                OrdersViewModel.getInstance().postShowMoreInProgress(
                    Scenario.ONLY_TICKET,
                    true,
                    false
                )
            } else {
                OrdersViewModel.getInstance().setShowMoreInProgress(
                    Scenario.ONLY_TICKET,
                    true,
                    false
                )
            }
        } else {
            // Если false (Заказы Архивные)
            if (refreshPaginatedOrdersArchiveDisposable?.isDisposed ?: true) {
                return
            }
            refreshPaginatedOrdersArchiveDisposable?.dispose()
            refreshPaginatedOrdersArchiveDisposable = null
            if (fromThread) {
                OrdersViewModel.getInstance().postShowMoreInProgress(
                    Scenario.ONLY_TICKET,
                    false,
                    false
                )
            } else {
                OrdersViewModel.getInstance().setShowMoreInProgress(
                    Scenario.ONLY_TICKET,
                    false,
                    false
                )
            }
        }
        // Only reached when a live request was actually cancelled.
        needToShowFullScreenPreloader = needToShowPreloader
    }

    /**
     * Saves the given list for the given scenario; it is called only from a forced active post, so
     * only the newest first page is persisted.
     */
    private fun storeActiveOrdersInPrefs(scenario: Scenario, orders: List<OrderDomainEntity>?) {
        UfsOrdersStorage().storeOrders(scenario, orders?.toMutableList())
    }

    /**
     * First access reads the saved orders, so even observing activeOrdersLiveData triggers a
     * storage read.
     */
    private val activeOrdersCacheLiveData: MutableLiveData<MutableList<OrderDomainEntity>?>
        get() {
            if (activeOrdersCacheData == null) {
                activeOrdersCacheData = MutableLiveData()
                /*при первом обращении берём активные заказы, сохранённые в локальном хранилище*/
                val savedOrders = UfsOrdersStorage().getOrders(Scenario.ONLY_TICKET)
                // A null or empty saved list starts the cache at null rather than an empty list.
                if (!savedOrders.isNullOrEmpty()) {
                    // The seed is the initial value, so it is the value as soon as this getter
                    // returns.
                    activeOrdersCacheData = MutableLiveData<MutableList<OrderDomainEntity>?>(savedOrders as MutableList<OrderDomainEntity>)
                } else {
                    activeOrdersCacheData = MutableLiveData<MutableList<OrderDomainEntity>?>(null)
                }
            }
            return activeOrdersCacheData!!
        }

    /**
     * The getter returns the LiveData's current value, so a list sent with postValue is not
     * visible here until the main thread applies it.
     */
    private var activeOrdersCache: MutableList<OrderDomainEntity>?
        set(value) {
            activeOrdersCacheLiveData.value = value
        }
        get() {
            return activeOrdersCacheLiveData.value as MutableList<OrderDomainEntity>?
        }

    private val allOrdersCacheLiveData: MutableLiveData<MutableList<OrderDomainEntity>?>
        get() {
            // The LiveData is created empty and a null is posted, so its value is null either way.
            if (allOrdersCacheData == null) {
                allOrdersCacheData = MutableLiveData()
                allOrdersCacheData!!.postValue(null)
            }
            return allOrdersCacheData!!
        }

    private var allOrdersCache: MutableList<OrderDomainEntity>?
        set(value) {
            allOrdersCacheLiveData.value = value
        }
        get() {
            return allOrdersCacheLiveData.value
        }

    private val archiveOrdersCacheLiveData: MutableLiveData<MutableList<OrderDomainEntity>?>
        get() {
            if (archiveOrdersCacheData == null) {
                archiveOrdersCacheData = MutableLiveData<MutableList<OrderDomainEntity>?>(null)
            }
            return archiveOrdersCacheData!!
        }

    private var archiveOrdersCache: MutableList<OrderDomainEntity>?
        set(value) {
            archiveOrdersCacheLiveData.value = value
        }
        get() {
            return archiveOrdersCacheLiveData.value
        }

    /**
     * Read-only views for observers; these three share their LiveData instances with the private
     * caches.
     */
    val activeOrdersLiveData: LiveData<MutableList<OrderDomainEntity>?>
        get() = activeOrdersCacheLiveData

    val allOrdersLiveData: LiveData<MutableList<OrderDomainEntity>?>
        get() = allOrdersCacheLiveData

    val archiveOrdersLiveData: LiveData<MutableList<OrderDomainEntity>?>
        get() = archiveOrdersCacheLiveData

    /**
     * Created on first use with false as its starting value.
     */
    private val sortByDepartureLiveData: MutableLiveData<Boolean>?
        get() {
            if (sortByDepartureData == null) {
                sortByDepartureData = MutableLiveData()
                sortByDepartureData!!.value = false
            }
            return sortByDepartureData!!
        }

    val sort_ByDepartureLiveData: LiveData<Boolean>
        get() = sortByDepartureLiveData!!

    /**
     * The setter assigns value directly, so it must be called on the main thread.
     */
    var sortByDeparture: Boolean
        get() = sortByDepartureLiveData!!.value ?: false
        set(sort) {
            sortByDepartureLiveData!!.value = sort
        }

    /**
     * The offset of the next page is the number of orders already cached. For example, 6 cached
     * active orders give offset 6, while a forced refresh gives 0.
     */
    fun getOffset(isActive: Boolean, isForce: Boolean = false): Int {
        return if (!isForce) {
            getOrdersCount(isActive)
        } else {
            0
        }
    }

    /**
     * Searches the active list before the archive list and returns the first order whose id
     * matches, or null if neither list has it.
     */
    fun getOrder(orderId: Long): OrderDomainEntity? {
        getOrders(true)?.find {
            return@find it.id == orderId
        }?.let {
            return it
        }

        getOrders(false)?.find {
            return@find it.id == orderId
        }?.let {
            return it
        }
        return null
    }

    /**
     * Returns the cache's own list object rather than a copy.
     */
    fun getOrders(isActive: Boolean): List<OrderDomainEntity>? {
        return if (isActive) {
            activeOrdersCache
        } else {
            archiveOrdersCache
        }
    }

    /**
     * A missing list yields a null size, which is passed to defaultValueIfNull.
     */
    fun getOrdersCount(isActive: Boolean): Int {
        return if (isActive) {
            activeOrdersCache?.size.defaultValueIfNull()
        } else {
            archiveOrdersCache?.size.defaultValueIfNull()
        }
    }

    fun getOrdersCountInApi(isActive: Boolean): Int {
        return if (isActive) {
            totalActiveOrdersCountInApi
        } else {
            totalArchiveOrdersCountInApi
        }
    }

    /**
     * Maps the status flag to the request-type string from Orders.RequestedOrdersTypeEnum.
     */
    fun getType(isActive: Boolean): String {
        return if (isActive) {
            Orders.RequestedOrdersTypeEnum.ACTUAL.value
        } else {
            Orders.RequestedOrdersTypeEnum.ARCHIVED.value
        }
    }

    fun isNearestOrderRequestActive(): Boolean {
        // True only while a request is stored and not yet disposed.
        return !(nearestOrderDisposable?.isDisposed ?: true)
    }

    /**
     * Appends to the existing list in place when it has items; otherwise it starts a new list. For
     * example, 2 cached plus 3 new posts a list of 5.
     */
    fun postAllOrders(orders: List<OrderDomainEntity>) {
        var mutableOrders = allOrdersCache
        if (mutableOrders == null || mutableOrders.isEmpty()) {
            mutableOrders = mutableListOf()
        }
        mutableOrders.addAll(orders)
        allOrdersCacheLiveData.postValue(mutableOrders)
    }

    /**
     * Non-forced calls append to the current list, or to a new one when it is null. For example, 3
     * cached plus 3 new posts 6. Forced calls post only the new orders; for the active list they
     * also save those orders to storage, while archive orders are never saved.
     */
    fun postOrders(scenario: Scenario, isActive: Boolean, orders: List<OrderDomainEntity>, isForce: Boolean) {

        if (isActive) {
            val mutableOrders = if (!isForce) {
                activeOrdersCache ?: mutableListOf()
            } else {
                storeActiveOrdersInPrefs(scenario, orders)
                mutableListOf()
            }
            mutableOrders?.addAll(orders)
            activeOrdersCacheLiveData.postValue(mutableOrders)
        } else {
            val mutableOrders = if (!isForce) {
                archiveOrdersCache ?: mutableListOf()
            } else {
                mutableListOf()
            }
            mutableOrders?.addAll(orders)
            archiveOrdersCacheLiveData.postValue(mutableOrders)
        }
    }

    /**
     * Posts null only for lists that currently hold a value. Unlike removeAll, it leaves the API
     * counts untouched.
     */
    fun postRemoveAll() {
        activeOrdersCache?.let {
            activeOrdersCacheLiveData.postValue(null)
        }
        archiveOrdersCache?.let {
            archiveOrdersCacheLiveData.postValue(null)
        }
        allOrdersCache?.let {
            allOrdersCacheLiveData.postValue(null)
        }
    }

    /**
     * Same as postRemoveAll but for one status only.
     */
    fun postRemoveOrdersByStatus(isActive: Boolean) {
        if (isActive) {
            activeOrdersCache?.let {
                activeOrdersCacheLiveData.postValue(null)
            }
        } else {
            archiveOrdersCache?.let {
                archiveOrdersCacheLiveData.postValue(null)
            }
        }
    }

    /**
     * Replaces the first order with the same id in place and posts the same list instance again.
     * The active list is checked first, and false means the id was in neither list.
     */
    fun postUpdateOrder(apiOrder: OrderDomainEntity): Boolean {
        getOrders(true)?.find { it.id == apiOrder.id }
            ?.let {
                (activeOrdersCache as MutableList).set(
                    (activeOrdersCache as MutableList).indexOf(it),
                    apiOrder
                )
                activeOrdersCacheLiveData.postValue(activeOrdersCache)
                return true
            }

        getOrders(false)?.find { it.id == apiOrder.id }
            ?.let {
                (archiveOrdersCache as MutableList).set(
                    (archiveOrdersCache as MutableList).indexOf(it),
                    apiOrder
                )
                archiveOrdersCacheLiveData.postValue(archiveOrdersCache)
                return true
            }
        return false
    }

    /**
     * The main-thread counterpart of postOrders: the result is assigned through the setter, so
     * observers are notified before the method returns, and nothing is saved to storage.
     */
    fun putOrders(isActive: Boolean, orders: List<OrderDomainEntity>, isForce: Boolean) {
        StringBuilder().append(isActive).append(" ").append(orders)

        if (isActive) {
            val mutableOrders = if (!isForce) {
                activeOrdersCache
            } else {
                mutableListOf()
            }
            mutableOrders?.addAll(orders)
            activeOrdersCache = mutableOrders
        } else {
            val mutableOrders = if (!isForce) {
                archiveOrdersCache
            } else {
                mutableListOf()
            }
            mutableOrders?.addAll(orders)
            archiveOrdersCache = mutableOrders
        }
    }

    /**
     * Clears all three lists and all three API counts synchronously, so it must run on the main
     * thread.
     */
    fun removeAll() {
        activeOrdersCache = null
        archiveOrdersCache = null
        allOrdersCache = null

        allOrdersCountInApi = 0
        setOrdersCountInApi(true, 0)
        setOrdersCountInApi(false, 0)
    }

    /**
     * Also clears api_order on TicketsActivityViewModel before dropping the chosen list.
     */
    fun removeOrdersByStatus(isActive: Boolean) {
        TicketsActivityViewModel.getInstance().api_order = null

        if (isActive) {
            activeOrdersCache = null
        } else {
            archiveOrdersCache = null
        }
    }

    /**
     * Uses the direct set call on OrdersViewModel, so it must be called on the main thread.
     */
    fun setNearestOrderDisposable(disposable: Disposable?) {
        nearestOrderDisposable = disposable
        OrdersViewModel.getInstance().setProgressForceUpdate(true, false)
    }

    fun setOrdersCountInApi(isActive: Boolean, cnt: Int) {
        if (isActive) {
            totalActiveOrdersCountInApi = cnt
        } else {
            totalArchiveOrdersCountInApi = cnt
        }
    }

    /**
     * Stored so that disposeRefreshPaginatedOrdersDisposable can cancel it later by status.
     */
    fun setRefreshPaginatedOrdersDisposable(isActive: Boolean, disposable: Disposable) {
        if (isActive) {
            refreshPaginatedOrdersActiveDisposable = disposable
        } else {
            refreshPaginatedOrdersArchiveDisposable = disposable
        }
    }

    /**
     * Same lookup and in-place replacement as postUpdateOrder, but the change is sent with a
     * direct assignment instead of postValue.
     */
    fun updateOrder(apiOrder: OrderDomainEntity): Boolean {
        getOrders(true)?.find { it.id == apiOrder.id }
            ?.let {
                (activeOrdersCache as MutableList).set((activeOrdersCache as MutableList).indexOf(it), apiOrder)
                // Assigning the mutated list back to itself re-sends it, because the in-place set
                // alone does not notify observers.
                activeOrdersCache = activeOrdersCache
                return true
            }

        getOrders(false)?.find { it.id == apiOrder.id }
            ?.let {
                (archiveOrdersCache as MutableList).set(
                    (archiveOrdersCache as MutableList).indexOf(it),
                    apiOrder
                )
                archiveOrdersCache = archiveOrdersCache
                return true
            }
        return false
    }

    /**
     * When nothing is cached, returns a new empty list that is not attached to the cache, so
     * adding to it does not change allOrdersLiveData.
     */
    val allOrders: MutableList<OrderDomainEntity>
        get() {
            var orders: MutableList<OrderDomainEntity>? = allOrdersCache
            if (orders == null) {
                orders = mutableListOf()
            }
            return orders
        }

    /**
     * Counts the cached "all" list, not allOrdersCountInApi; a missing list goes through
     * defaultValueIfNull.
     */
    val allOrdersCount: Int
        get() {
            return allOrdersCache?.size.defaultValueIfNull()
        }
}
