/*
 * Holds the in-memory order lists for active, archived and "all" orders as LiveData, and works out
 * paging from them: the next offset is the size of the cached list, and a "more" button is shown
 * while that size is below the total the API reported. Network results are appended through
 * postOrders, postAllOrders and postUpdateOrder, which use postValue and can be called from any
 * thread. The put, update, remove and set paths use setValue and must run on the main thread. Each
 * LiveData holder is created lazily on first access, and only the active list is seeded from and
 * saved to UfsOrdersStorage. Rx disposables for the nearest-order request and the paginated
 * refresh are kept here too, and disposing them resets progress flags on OrdersViewModel and
 * SearchViewModel.
 */
package com.evvotia.common.model.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.api18.model.Orders
import com.evvotia.common.data.storage.UfsOrdersStorage
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.model.repository.orders.OrdersRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.pages.orders.viewmodel.OrdersViewModel
import com.evvotia.common.view.pages.tickets.viewmodel.TicketsActivityViewModel
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel

import io.reactivex.disposables.Disposable

object OrdersCacheService {

    val app = MTicketingApplication.INSTANCE
    /**
     * Read once, when the object is first initialised, from the application singleton.
     */
    val ordersRepository: OrdersRepository = app.ordersRepository
    /**
     * Set to true when removeAllOrdersOnStart completes and to false when the nearest-order
     * request is disposed. A paginated refresh cancel sets it to whatever the caller passes in.
     */
    var needToShowFullScreenPreloader = true
    /**
     * Stays non-null until disposeNearestOrderDisposable clears it, so isNearestOrderRequestActive
     * also checks isDisposed.
     */
    private var nearestOrderDisposable: Disposable? = null

    private var refreshPaginatedOrdersActiveDisposable: Disposable? = null
    private var refreshPaginatedOrdersArchiveDisposable: Disposable? = null
    private var refreshPaginatedCorporateOrdersActiveDisposable: Disposable? = null
    private var refreshPaginatedCorporateOrdersArchiveDisposable: Disposable? = null

    /**
     * Filled only through setOrdersCountInApi and setAllOrdersCountInApi, and compared against
     * cached sizes by the needShowMore methods. While still 0, no "more" button is shown.
     */
    private var totalActiveOrdersCountInApi = 0
    private var totalArchiveOrdersCountInApi = 0
    private var allOrdersCountInApi = 0

    /**
     * The holder is null until its getter first runs. Its value is null when the list is cleared,
     * not yet loaded, or, for active orders, when storage had nothing.
     */
    private var activeOrdersCacheData: MutableLiveData<MutableList<OrderDomainEntity>?>? = null
    private var archiveOrdersCacheData: MutableLiveData<MutableList<OrderDomainEntity>?>? = null
    private var allOrdersCacheData: MutableLiveData<MutableList<OrderDomainEntity>?>? = null

    private fun getOrdersCountInApi(isActive: Boolean) =
            when(isActive) {
                true -> totalActiveOrdersCountInApi
                else -> totalArchiveOrdersCountInApi
            }

    /**
     * A forced load restarts paging at 0. Otherwise the next page starts after what is cached, so
     * with 6 active orders cached the offset is 6.
     */
    fun getOffset(isActive: Boolean, isForce: Boolean = false) =
            when (isForce) {
                true -> 0
                else -> getOrdersCount(isActive)
            }

    val allOffset get() = allOrdersCount

    /**
     * Page size used with the offsets above. After one page of 3 orders, getOffset(true) returns
     * 3.
     */
    val limit get() = 3

    /**
     * Maps the flag to the request-type string of Orders.RequestedOrdersTypeEnum: ACTUAL for
     * active orders, ARCHIVED otherwise.
     */
    fun getType(isActive: Boolean): String =
            when(isActive) {
                true -> Orders.RequestedOrdersTypeEnum.ACTUAL.value
                else -> Orders.RequestedOrdersTypeEnum.ARCHIVED.value
            }

    /**
     * Counts the current LiveData value. A null list goes through defaultValueIfNull instead of
     * giving a size.
     */
    fun getOrdersCount(isActive: Boolean): Int =
            when(isActive) {
                true -> getActiveOrdersCache()?.size.defaultValueIfNull()
                else -> getArchiveOrdersCache()?.size.defaultValueIfNull()
            }

    val allOrdersCount: Int
        get() = getAllOrdersCache()?.size.defaultValueIfNull()

    //LiveData region start
    fun getActiveOrdersCacheLiveData(): LiveData<MutableList<OrderDomainEntity>?> {
        // The stored list is delivered with postValue, so it only reaches .value after the main
        // thread handles it. Reading the cache right after this first call still sees null, and
        // counts and offsets act as if nothing were cached.
        if (activeOrdersCacheData == null) {
            activeOrdersCacheData = MutableLiveData()
            var orders = UfsOrdersStorage().getOrders(Scenario.ONLY_TICKET)
            // An empty stored list is posted as null, so "nothing stored" and "no orders" look the
            // same to observers.
            if (orders == null || (orders != null && orders.isEmpty())) {
                activeOrdersCacheData?.postValue(null)
            } else {
                activeOrdersCacheData?.postValue(orders as MutableList<OrderDomainEntity>)
            }
        }
        return activeOrdersCacheData!!
    }

    /**
     * Saved under Scenario.ONLY_TICKET. postOrders calls this only on a forced active load, so
     * only the first page of a refresh is saved.
     */
    private fun storeActiveOrdersInPrefs(orders: List<OrderDomainEntity>) {
        val storage = UfsOrdersStorage()
        storage.storeOrders(Scenario.ONLY_TICKET, orders.toMutableList())
    }

    /**
     * The archive and all-orders lists have no storage backing and always start as null.
     */
    fun getArchiveOrdersCacheLiveData(): LiveData<MutableList<OrderDomainEntity>?> {
        if (archiveOrdersCacheData == null) {
            archiveOrdersCacheData = MutableLiveData()
            archiveOrdersCacheData?.postValue(null)
        }
        return archiveOrdersCacheData!!
    }

    fun getAllOrdersCacheLiveData(): LiveData<MutableList<OrderDomainEntity>?> {
        if (allOrdersCacheData == null) {
            allOrdersCacheData = MutableLiveData()
            allOrdersCacheData?.postValue(null)
        }
        return allOrdersCacheData!!
    }
    //LiveData region end


    //Getting cache values region start
    private fun getActiveOrdersCache(): MutableList<OrderDomainEntity>? =
            getActiveOrdersCacheLiveData().value

    private fun getArchiveOrdersCache(): MutableList<OrderDomainEntity>? =
            getArchiveOrdersCacheLiveData().value

    private fun getAllOrdersCache(): MutableList<OrderDomainEntity>? =
            getAllOrdersCacheLiveData().value

    fun getOrders(isActive: Boolean): MutableList<OrderDomainEntity>? =
        when(isActive) {
            true -> getActiveOrdersCache()
            else -> getArchiveOrdersCache()
        }

    /**
     * Searches the active list first, then the archive, and returns the first order whose id
     * matches. Returns null if neither list holds it or both are null.
     */
    fun getOrder(orderId: Long): OrderDomainEntity? {
        getActiveOrdersCache()?.firstOrNull { it.id == orderId }?.let {
            return it
        }
        getArchiveOrdersCache()?.firstOrNull { it.id == orderId }?.let {
            return it
        }
        return null
    }
    fun getAllOrders(): MutableList<OrderDomainEntity>? = getAllOrdersCache()
    //Getting cache values region end


    //Setting cache values region start
    private fun setActiveOrdersCache(activeOrdersCache: MutableList<OrderDomainEntity>?) {
        (getActiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).value = activeOrdersCache
    }

    /**
     * The cast is needed because the getter exposes read-only LiveData. setValue throws if called
     * off the main thread.
     */
    private fun setArchiveOrdersCache(archiveOrdersCache: MutableList<OrderDomainEntity>?) {
        (getArchiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).value = archiveOrdersCache
    }

    private fun setAllOrdersCache(allOrdersCache: MutableList<OrderDomainEntity>?) {
        (getAllOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).value = allOrdersCache
    }
    //Setting cache values region end

    fun setRefreshPaginatedOrdersDisposable(isActive: Boolean, disposable: Disposable) {
        // Only records the disposable. disposeRefreshPaginatedOrdersDisposable is what cancels it.
        when (isActive) {
            true -> refreshPaginatedOrdersActiveDisposable = disposable
            else -> refreshPaginatedOrdersArchiveDisposable = disposable
        }
    }

    /**
     * Does nothing when no request is stored. Otherwise it disposes the request if still live,
     * clears the field, and resets progress: pass fromThread = true from a background thread so
     * the post variants are used instead of direct assignment.
     */
    fun disposeNearestOrderDisposable(fromThread: Boolean = false) {
        nearestOrderDisposable?.let {
            if (!it.isDisposed) it.dispose()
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

    /**
     * Acts only when the stored disposable for that list exists and is still live. In that case it
     * disposes it, clears the field, resets the show-more progress and then applies
     * needToShowPreloader. A missing or already disposed request returns early and leaves the
     * preloader flag unchanged.
     */
    fun disposeRefreshPaginatedOrdersDisposable(isActive: Boolean, needToShowPreloader: Boolean = false, fromThread: Boolean = false) {
        when (isActive) {
            true -> refreshPaginatedOrdersActiveDisposable?.let {
                if (!it.isDisposed) {
                    it.dispose()
                    refreshPaginatedOrdersActiveDisposable = null
                    if (fromThread) {
                        OrdersViewModel.getInstance().postShowMoreInProgress(Scenario.ONLY_TICKET, true, false)
                    } else {
                        OrdersViewModel.getInstance().setShowMoreInProgress(Scenario.ONLY_TICKET, true, false)
                    }
                } else {
                    return
                }
            } ?: return

            else -> refreshPaginatedOrdersArchiveDisposable?.let {
                if (!it.isDisposed) {
                    it.dispose()
                    refreshPaginatedOrdersArchiveDisposable = null
                    if (fromThread) {
                        OrdersViewModel.getInstance().postShowMoreInProgress(Scenario.ONLY_TICKET, false, false)
                    } else {
                        OrdersViewModel.getInstance().setShowMoreInProgress(Scenario.ONLY_TICKET, false, false)
                    }
                } else {
                    return
                }
            } ?: return
        }
        needToShowFullScreenPreloader = needToShowPreloader
    }

    fun setOrdersCountInApi(isActive: Boolean, cnt: Int) {
        when (isActive) {
            true -> totalActiveOrdersCountInApi = cnt
            else -> totalArchiveOrdersCountInApi = cnt
        }
    }
    fun setAllOrdersCountInApi(cnt: Int) {
        allOrdersCountInApi = cnt
    }

    /**
     * Unlike the dispose path, this always uses the direct setter on OrdersViewModel.
     */
    fun setNearestOrderDisposable(disposable: Disposable?) {
        nearestOrderDisposable = disposable
        OrdersViewModel.getInstance().setProgressForceUpdate(true, false)
    }

    /**
     * True only while a request is stored and not yet disposed.
     */
    fun isNearestOrderRequestActive(): Boolean {
        nearestOrderDisposable?.let {
            return if (!it.isDisposed) true else false
        } ?: return false
    }

    /**
     * Clears the repository cache on the io scheduler and handles the result on the ui scheduler.
     * On completion it raises the preloader flag and disposes its own subscription through the
     * captured local variable. Errors are only logged.
     */
    fun removeAllOrdersOnStart() {
        var removeDisposable: Disposable? = null
        removeDisposable = ordersRepository.removeAllFromCache()
                .doOnComplete {
                    needToShowFullScreenPreloader = true
                    removeDisposable?.dispose()
                }
                .subscribeOn(app.schedulersProvider!!.io())
                .observeOn(app.schedulersProvider!!.ui())
                .subscribe({
                }, { err ->
                    ThrowableHelper.logError(err, true)
                })
    }

    /**
     * Uses setValue for all three lists, so it is the main-thread counterpart of postRemoveAll.
     */
    fun removeAll() {
        setActiveOrdersCache(null)
        setArchiveOrdersCache(null)
        setAllOrdersCache(null)
    }

    /**
     * With 3 cached and a reported total of 7 this is true. Once 7 are cached it becomes false.
     */
    fun needShowMoreButton(isActive: Boolean) = getOrdersCount(isActive) < getOrdersCountInApi(isActive)

    fun needShowMoreAllButton() = allOrdersCount < allOrdersCountInApi

    /**
     * Replaces the matching order inside the existing list and posts that same list instance
     * again. Active orders are checked before archived ones. Returns false, with nothing posted,
     * when the id is in neither list.
     */
    fun postUpdateOrder(apiOrder: OrderDomainEntity): Boolean {
        getActiveOrdersCache()?.firstOrNull { it.id == apiOrder.id }?.let {
            var cache = getActiveOrdersCache()
            // indexOf relies on element equality. It finds the matched order, or an earlier
            // element equal to it.
            cache?.set(cache.indexOf(it), apiOrder)
            cache?.let {
                (getActiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(it)
            }
            return true
        }
        getArchiveOrdersCache()?.firstOrNull { it.id == apiOrder.id }?.let {
            var cache = getArchiveOrdersCache()
            cache?.set(cache.indexOf(it), apiOrder)
            cache?.let {
                (getArchiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(it)
            }
            return true
        }
        return false
    }

    /**
     * Same lookup and in-place replacement as postUpdateOrder, but it writes with setValue, so it
     * must be called on the main thread.
     */
    fun updateOrder(apiOrder: OrderDomainEntity): Boolean {
        getActiveOrdersCache()?.firstOrNull { it.id == apiOrder.id }?.let {
            var cache = getActiveOrdersCache()
            cache?.set(cache.indexOf(it), apiOrder)
            cache?.let {
                setActiveOrdersCache(it)
            }
            return true
        }
        getArchiveOrdersCache()?.firstOrNull { it.id == apiOrder.id }?.let {
            var cache = getArchiveOrdersCache()
            cache?.set(cache.indexOf(it), apiOrder)
            cache?.let {
                setArchiveOrdersCache(it)
            }
            return true
        }
        return false
    }

    /**
     * Also clears api_order on TicketsActivityViewModel before dropping the chosen list.
     */
    fun removeOrdersByStatus(isActive: Boolean) {
        TicketsActivityViewModel.getInstance().api_order = null
        if (isActive) setActiveOrdersCache(null) else setArchiveOrdersCache(null)
    }

    /**
     * Posts null only when the list currently holds a value. It reads .value, so a post still
     * pending is not seen.
     */
    fun postRemoveOrdersByStatus(isActive: Boolean) {
        if (isActive) {
            getActiveOrdersCache()?.let {
                (getActiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(null)
            }
        } else {
            getArchiveOrdersCache()?.let {
                (getArchiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(null)
            }
        }
    }

    fun postRemoveAll() {
        getActiveOrdersCache()?.let {
            (getActiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(null)
        }
        getArchiveOrdersCache()?.let {
            (getArchiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(null)
        }
        getAllOrdersCache()?.let {
            (getAllOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(null)
        }
    }

    /**
     * Appends to the cached list in place, or to a new list when the cache is null or empty. With
     * 3 cached and 3 new orders, the same instance is posted holding 6.
     */
    fun postAllOrders(orders: List<OrderDomainEntity>) {
        val cache = getAllOrdersCache()
        val postAllCache: MutableList<OrderDomainEntity> =
                if (cache.isNullOrEmpty()) mutableListOf() else cache
        postAllCache.addAll(orders)
        (getAllOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(postAllCache)
    }


    fun postOrders(isActive: Boolean, orders: List<OrderDomainEntity>, isForce: Boolean) {
        when (isActive) {

            true -> {
                // A forced active load starts a new list and saves only this page to storage.
                // Earlier pages are dropped from both memory and storage.
                val cacheData: MutableList<OrderDomainEntity>? = when {
                    isForce -> mutableListOf<OrderDomainEntity>().also {
                        storeActiveOrdersInPrefs(orders)
                    }
                    else -> getActiveOrdersCache() ?: mutableListOf()
                }
                // On a non-forced call, the orders are appended to the live cached list in place,
                // and that same instance is posted again; a cache not loaded yet starts with this page.
                cacheData?.addAll(orders)
                (getActiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(cacheData)
            }

            else -> {
                // Same logic as the active branch, except that archived orders are never saved to
                // storage.
                val cacheData: MutableList<OrderDomainEntity>? = when {
                    isForce -> mutableListOf()
                    else -> getArchiveOrdersCache() ?: mutableListOf()
                }
                cacheData?.addAll(orders)
                (getArchiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(cacheData)
            }
        }

    }

    /**
     * Main-thread version of postOrders, with no storage write. In a non-forced call with a null
     * cache, cacheData stays null, the new orders are skipped, and the cache is set to null again.
     */
    fun putOrders(isActive: Boolean, orders: List<OrderDomainEntity>, isForce: Boolean) {
        "$isActive $orders"
        when (isActive) {

            true -> {
                val cacheData: MutableList<OrderDomainEntity>? = when {
                    isForce -> mutableListOf()
                    else -> getActiveOrdersCache()
                }
                cacheData?.addAll(orders)
                setActiveOrdersCache(cacheData)
            }

            else -> {
                // As in the active branch, a forced load replaces the archive list, while a
                // non-forced one appends only when a list already exists.
                val cacheData: MutableList<OrderDomainEntity>? = when {
                    isForce -> mutableListOf()
                    else -> getArchiveOrdersCache()
                }
                cacheData?.addAll(orders)
                setArchiveOrdersCache(cacheData)
            }
        }

    }
}
