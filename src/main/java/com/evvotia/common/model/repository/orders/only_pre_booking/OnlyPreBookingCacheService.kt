/*
 * Holds an in-memory cache of orders for the ONLY_PRE_BOOKING scenario in three lists (active,
 * archive and a combined "all" list), each kept in a lazily created LiveData that screens can
 * observe. Writers come in pairs: put/set/update/remove methods change values at once with
 * setValue, which LiveData allows only on the main thread, while the post methods use postValue,
 * so background callers can write and the change arrives later on the main thread. On first access
 * the active list is seeded from UfsOrdersStorage, and a forced postOrders for active orders
 * writes back to it. The object also keeps the order totals reported by the API, a sort flag and
 * the Rx disposables of running requests; disposing those resets progress flags in OrdersViewModel
 * and SearchViewModel.
 */
package com.evvotia.common.model.repository.orders.only_pre_booking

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

object OnlyPreBookingCacheService {

    /**
     * These three holders stay null until their getter first runs. After that the same instance is
     * kept for the life of the process, so observers who subscribed earlier keep getting updates.
     */
    private var activeOrdersCacheData: MutableLiveData<MutableList<OrderDomainEntity>?>? = null
    private var archiveOrdersCacheData: MutableLiveData<MutableList<OrderDomainEntity>?>? = null
    private var allOrdersCacheData: MutableLiveData<MutableList<OrderDomainEntity>?>? = null
    /**
     * Created lazily with the value false. It is read through getSortByDeparture and changed only
     * by setSortByDeparture.
     */
    private var sortByDepartureData: MutableLiveData<Boolean>? = null

    //поиск ближайшего заказа
    private var nearestOrderDisposable: Disposable? = null
    //поиск следующей страницы заказов активных/архивных
    private var refreshPaginatedOrdersActiveDisposable: Disposable? = null
    private var refreshPaginatedOrdersArchiveDisposable: Disposable? = null

    /**
     * Totals reported by the API, kept apart from the size of the cached lists.
     * setOrdersCountInApi writes them and removeAll resets both to 0.
     */
    private var totalActiveOrdersCountInApi: Int = 0
    private var totalArchiveOrdersCountInApi: Int = 0

    /**
     * removeAll does not reset this total. Only setAllOrdersCountInApi changes it.
     */
    private var allOrdersCountInApi: Int = 0

    /**
     * Returns the constant 3 whatever the state of the cache.
     */
    fun getLimit(): Int {
        return 3
    }

    /**
     * When not forced, the offset is the number of orders already cached for that status. With 7
     * active orders cached, getOffset(true) gives 7. A forced call always gives 0, matching
     * postOrders/putOrders, which start a new list when isForce is set.
     */
    fun getOffset(isActive: Boolean, isForce: Boolean = false) :Int{
        var offset = 0
        if(!isForce){
            offset = getOrdersCount(isActive)
        }
        return offset
    }

    /**
     * Searches the active list first, so an id found in both lists returns the active entry. If
     * neither list holds the id, or both lists are null, the result is null.
     */
    fun getOrder(orderId: Long): OrderDomainEntity? {
        val activeOrder = getActiveOrdersCache()?.find { it.id == orderId }
        if (activeOrder != null) {
            return activeOrder
        }
        return getArchiveOrdersCache()?.find { it.id == orderId }
    }

    fun getOrders(isActive: Boolean): MutableList<OrderDomainEntity>?{
        if(isActive) {
            //вывод Активных заказов
            return getActiveOrdersCache()
        }else{
            //вывод Архивных
            return getArchiveOrdersCache()
        }
    }

    /**
     * A null list counts as 0 through defaultValueIfNull, so an empty cache and one that was never
     * loaded give the same offset.
     */
    fun getOrdersCount(isActive: Boolean): Int{
        if(isActive){
            return getActiveOrdersCache()?.size.defaultValueIfNull()
        }else{
            return getArchiveOrdersCache()?.size.defaultValueIfNull()
        }
    }

    fun getOrdersCountInApi(isActive: Boolean): Int {
        if (isActive) {
            return totalActiveOrdersCountInApi
        } else {
            return totalArchiveOrdersCountInApi
        }
    }

    fun getSortByDeparture(): Boolean {
        return getSortByDepartureLiveData().value ?: false
    }

    fun getType(isActive: Boolean): String {
        return if (isActive) Orders.RequestedOrdersTypeEnum.ACTUAL.value else Orders.RequestedOrdersTypeEnum.ARCHIVED.value
    }

    /**
     * Returns true only while a disposable is stored and not yet disposed. A null disposable
     * counts as inactive.
     */
    fun isNearestOrderRequestActive(): Boolean {
        return !(nearestOrderDisposable?.isDisposed ?: true)
    }

    /**
     * Appends to the current combined list, or to a new ArrayList when that list is null or empty.
     * Because of postValue, readers on other threads still see the old value until the main thread
     * handles the post.
     */
    fun postAllOrders(orders: List<OrderDomainEntity>) {
        var _AllOrders = getAllOrdersCache()
        if (_AllOrders == null || _AllOrders.isEmpty()) _AllOrders = ArrayList()
        _AllOrders.addAll(orders)
        (getAllOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(_AllOrders)
    }
    //при isForce сохранение активных в Prefs, затем публикация в кэш
    fun postOrders(scenario: Scenario, isActive: Boolean, orders: List<OrderDomainEntity>, isForce: Boolean){
        if(isActive){
            //вывод Активных заказов
            var _ActiveOrders = if (!isForce) getActiveOrdersCache() ?: ArrayList<OrderDomainEntity>() else ArrayList<OrderDomainEntity>()
            if(isForce){
                 storeActiveOrdersInPrefs(scenario, orders)
            }
            _ActiveOrders?.addAll(orders)
            (getActiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(_ActiveOrders)
        }else{
            //вывод Архивных
            var _ArchiveOrders = if (!isForce) getArchiveOrdersCache() ?: ArrayList<OrderDomainEntity>() else ArrayList<OrderDomainEntity>()
            _ArchiveOrders?.addAll(orders)
            (getArchiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(_ArchiveOrders)
        }
    }

    //убрать всё
    fun postRemoveAll(){
        if (getActiveOrdersCache() != null) (getActiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(null)
        if (getArchiveOrdersCache() != null) (getArchiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(null)
        if (getAllOrdersCache() != null) (getAllOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(null)
    }

    //удалить заказы по статусу
    fun postRemoveOrdersByStatus(isActive: Boolean){
        if (isActive) {
            if (getActiveOrdersCache() != null) (getActiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(null)
        } else {
            if (getArchiveOrdersCache() != null) (getArchiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(null)
        }
    }

    /**
     * Same lookup as updateOrder: the active list is checked first and the archive list only when
     * no active match is found. The order is replaced at its index, so list order stays the same.
     * Returns false and posts nothing when the id is in neither list.
     */
    fun postUpdateOrder(apiOrder: OrderDomainEntity): Boolean {
        var _ActiveOrders = getActiveOrdersCache()
        var activeOrder = _ActiveOrders?.find { it.id == apiOrder.id }

        if (activeOrder != null) {
            val pos = _ActiveOrders!!.indexOf(activeOrder)
            _ActiveOrders[pos] = apiOrder
            (getActiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(_ActiveOrders)
            return true
        }

        var _ArchiveOrders = getArchiveOrdersCache()
        var archiveOrder = _ArchiveOrders?.find { it.id == apiOrder.id }

        if (archiveOrder != null) {
            val pos = _ArchiveOrders!!.indexOf(archiveOrder)
            _ArchiveOrders[pos] = apiOrder
            (getArchiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).postValue(_ArchiveOrders)
            return true
        }

        //не поменялось
        return false
    }
    //заносим заказы в кэш
    fun putOrders(isActive: Boolean, orders: List<OrderDomainEntity>, isForce: Boolean){
        "$isActive $orders"
        if(isActive){
            // When the active cache is null and isForce is false, addAll on the null list does
            // nothing, so null is stored again and the orders are dropped. The archive branch
            // below falls back to a new ArrayList instead.
            var _ActiveOrders = if (!isForce) getActiveOrdersCache() else ArrayList<OrderDomainEntity>()
            _ActiveOrders?.addAll(orders)
            setActiveOrdersCache(_ActiveOrders)
        }else{
            var _ArchiveOrders = if (!isForce) getArchiveOrdersCache() ?: ArrayList<OrderDomainEntity>() else ArrayList<OrderDomainEntity>()
            _ArchiveOrders?.addAll(orders)
            setArchiveOrdersCache(_ArchiveOrders)
        }
    }
    //устанавливает в null и в 0 количество активных/архивных
    fun removeAll() {
        setActiveOrdersCache(null)
        setArchiveOrdersCache(null)
        setAllOrdersCache(null)
        setOrdersCountInApi(true, 0)
        setOrdersCountInApi(false, 0)
    }

    //remove by status
    fun removeOrdersByStatus(isActive: Boolean) {

        // The ticket view model's api_order is cleared whatever isActive is, before either list is
        // cleared.
        TicketsActivityViewModel.getInstance().api_order = null
        if (isActive) {
            setActiveOrdersCache(null)
        } else {
            setArchiveOrdersCache(null)
        }
    }


    /**
     * Stores the request handle and right away calls setProgressForceUpdate(true, false) on the
     * main-thread path. This is the same call that disposeNearestOrderDisposable makes when it is
     * not called from a thread.
     */
    fun setNearestOrderDisposable(disposable: Disposable?) {
        nearestOrderDisposable = disposable
        OrdersViewModel.getInstance()
            .setProgressForceUpdate(
                true,
                false
            )
    }
    fun setOrdersCountInApi(isActive: Boolean, cnt: Int) {
        if (isActive) {
            totalActiveOrdersCountInApi = cnt
        } else {
            totalArchiveOrdersCountInApi = cnt
        }
    }
    fun setRefreshPaginatedOrdersDisposable(isActive: Boolean, disposable: Disposable) {
        if (isActive){
            refreshPaginatedOrdersActiveDisposable = disposable
        }
        else{
            refreshPaginatedOrdersArchiveDisposable = disposable
        }
    }


    //если имеется в списке то update
    fun updateOrder(apiOrder: OrderDomainEntity): Boolean {
        var _ActiveOrders = getActiveOrdersCache()
        var activeOrder = _ActiveOrders?.find { it.id == apiOrder.id }
        //найден ли уже в кэше заказа(активных или архивных)
        if (activeOrder != null) {
            val pos = _ActiveOrders!!.indexOf(activeOrder)
            _ActiveOrders[pos] = apiOrder
            setActiveOrdersCache(_ActiveOrders)
            return true
        }

        var _ArchiveOrders = getArchiveOrdersCache()
        var archiveOrder = _ArchiveOrders?.find { it.id == apiOrder.id }
        if (archiveOrder != null) {
            val pos = _ArchiveOrders!!.indexOf(archiveOrder)
            _ArchiveOrders[pos] = apiOrder
            setArchiveOrdersCache(_ArchiveOrders)
            return true
        }
        return false
    }

    private fun getActiveOrdersCache(): MutableList<OrderDomainEntity>? {
        return getActiveOrdersCacheLiveData().value
    }
    fun getActiveOrdersLiveData(): LiveData<MutableList<OrderDomainEntity>?>{
        return getActiveOrdersCacheLiveData()
    }
    //активные заказы при первом обращении берутся из сохранённых
    private fun getActiveOrdersCacheLiveData(): LiveData<MutableList<OrderDomainEntity>?>{
        if (activeOrdersCacheData == null) {
            activeOrdersCacheData = MutableLiveData()
            // Seeds the cache from what a forced postOrders saved earlier. An empty or missing
            // stored list leaves the value null, not an empty list.
            val prefsOrders = UfsOrdersStorage().getOrders(Scenario.ONLY_PRE_BOOKING)
            if (prefsOrders != null && prefsOrders.isNotEmpty()) {
                // The stored orders are given as the initial value, so they are present at once on any thread.
                activeOrdersCacheData = MutableLiveData<MutableList<OrderDomainEntity>?>(prefsOrders as MutableList<OrderDomainEntity>)
            } else {
                activeOrdersCacheData = MutableLiveData<MutableList<OrderDomainEntity>?>(null)
            }
        }
        return activeOrdersCacheData!!
    }


    private fun setActiveOrdersCache(activeOrdersCache: MutableList<OrderDomainEntity>?) {
        (getActiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).setValue(activeOrdersCache)
    }

    private fun getArchiveOrdersCache(): MutableList<OrderDomainEntity>? {
        return getArchiveOrdersCacheLiveData().value
    }
    fun getArchiveOrdersLiveData(): LiveData<MutableList<OrderDomainEntity>?>{
        return getArchiveOrdersCacheLiveData()
    }
    /**
     * An empty holder's value already reads as null, so posting null changes nothing but adds one
     * pending main-thread update. The "all" holder below is built the same way.
     */
    private fun getArchiveOrdersCacheLiveData(): LiveData<MutableList<OrderDomainEntity>?>{
        if (archiveOrdersCacheData == null) {
            archiveOrdersCacheData = MutableLiveData()
            archiveOrdersCacheData!!.postValue(null)
        }
        return archiveOrdersCacheData!!
    }

    private fun setArchiveOrdersCache(archiveOrdersCache: MutableList<OrderDomainEntity>?) {
        (getArchiveOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).setValue(archiveOrdersCache)
    }

    private fun getAllOrdersCache(): MutableList<OrderDomainEntity>? {
        return getAllOrdersCacheLiveData().value
    }
    fun getAllOrdersLiveData(): LiveData<MutableList<OrderDomainEntity>?>{
        return getAllOrdersCacheLiveData()
    }
    private fun getAllOrdersCacheLiveData(): LiveData<MutableList<OrderDomainEntity>?>{
        if (allOrdersCacheData == null) {
            allOrdersCacheData = MutableLiveData()
            allOrdersCacheData!!.postValue(null)
        }
        return allOrdersCacheData!!
    }

    private fun setAllOrdersCache(allOrdersCache: MutableList<OrderDomainEntity>?) {
        (getAllOrdersCacheLiveData() as MutableLiveData<MutableList<OrderDomainEntity>?>).setValue(allOrdersCache)
    }

    /**
     * The first access sets the value with setValue, so the first call to any sort method must
     * come from the main thread.
     */
    private fun getSortByDepartureLiveData(): LiveData<Boolean> {
        if (sortByDepartureData == null) {
            sortByDepartureData = MutableLiveData()
            sortByDepartureData!!.setValue(false)
        }
        return sortByDepartureData!!
    }
    fun getSort_ByDepartureLiveData(): LiveData<Boolean>{
        return getSortByDepartureLiveData()
    }

    fun setSortByDeparture(sortByDeparture: Boolean) {
        (getSortByDepartureLiveData() as MutableLiveData<Boolean>).setValue(sortByDeparture)
    }



    /**
     * Never returns null: a missing list becomes a new empty ArrayList, and changes to that list
     * are not kept in the cache.
     */
    fun getAllOrders(): MutableList<OrderDomainEntity> {
        return getAllOrdersCache() ?: ArrayList()
    }

    fun getAllOrdersCount(): Int {
        return getAllOrdersCache()?.size.defaultValueIfNull()
    }

    fun getAllOrdersCountInApi(): Int {
        return allOrdersCountInApi
    }

    fun setAllOrdersCountInApi(cnt: Int) {
        allOrdersCountInApi = cnt
    }

    fun getNeedToShowFullScreenPreloader(): Boolean {
        return needToShowFullScreenPreloader
    }
    fun setNeedToShowFullScreenPreloader(needToShowFullScreenPreloader: Boolean) {
        this.needToShowFullScreenPreloader = needToShowFullScreenPreloader
    }
    /**
     * Starts as true. disposeNearestOrderDisposable sets it to false, and
     * disposeRefreshPaginatedOrdersDisposable sets it to the value it is given.
     */
    private var needToShowFullScreenPreloader: Boolean = true

    private fun storeActiveOrdersInPrefs(scenario: Scenario, orders: List<OrderDomainEntity>) {
        // Only the forced active branch of postOrders calls this, with a mutable copy of the
        // incoming batch.
        UfsOrdersStorage().storeOrders(scenario, orders.toMutableList())
    }

    /**
     * Does nothing when no disposable is stored. Otherwise it disposes the request if it is still
     * running, drops the reference, and resets the progress state. fromThread picks the post form
     * so the reset is safe from a background thread; otherwise the reset is applied at once and
     * must run on the main thread.
     */
    fun disposeNearestOrderDisposable(fromThread: Boolean = false) {
        if(nearestOrderDisposable != null) {
            if(!(nearestOrderDisposable?.isDisposed ?: true))
                nearestOrderDisposable?.dispose()
            nearestOrderDisposable = null

            if (fromThread) {
                OrdersViewModel.getInstance()
                    .postProgressForceUpdate(
                        true,
                        false
                    )
                SearchViewModel.instance
                    .postNearestTripLoading(false)
            }
            else {
                OrdersViewModel.getInstance()
                    .setProgressForceUpdate(
                        true,
                        false
                    )
                SearchViewModel.instance
                    .nearestTripLoading = false
            }
            // The full-screen preloader is turned off only when a stored request was actually
            // cleared.
            needToShowFullScreenPreloader = false
        }
    }

    /**
     * Returns early when no request is stored or it has already finished, so in that case neither
     * the progress flags nor needToShowFullScreenPreloader change. Otherwise it cancels the
     * request for the given status and clears that status's show-more progress, posting it when
     * fromThread is true.
     */
    fun disposeRefreshPaginatedOrdersDisposable(isActive: Boolean, needToShowPreloader: Boolean = false, fromThread: Boolean = false) {

        //если запроса нет или он уже завершён, ничего не меняем
        if(isActive){
            if(refreshPaginatedOrdersActiveDisposable?.isDisposed ?: true) return
            refreshPaginatedOrdersActiveDisposable?.dispose()
            refreshPaginatedOrdersActiveDisposable = null
            if (fromThread)
                OrdersViewModel.getInstance()
                    .postShowMoreInProgress(
                        Scenario.ONLY_PRE_BOOKING,
                        true,
                        false
                    )
            else
                OrdersViewModel.getInstance()
                    .setShowMoreInProgress(
                        Scenario.ONLY_PRE_BOOKING,
                        true,
                        false
                    )
        }else{
            if(refreshPaginatedOrdersArchiveDisposable?.isDisposed ?: true) return
            refreshPaginatedOrdersArchiveDisposable?.dispose()
            refreshPaginatedOrdersArchiveDisposable = null

            if (fromThread)
                OrdersViewModel.getInstance()
                    .postShowMoreInProgress(
                        Scenario.ONLY_PRE_BOOKING,
                        false,
                        false
                    )
            else
                OrdersViewModel.getInstance()
                    .setShowMoreInProgress(
                        Scenario.ONLY_PRE_BOOKING,
                        false,
                        false
                    )
        }
        // Reached only after a running request was cancelled. For example, disposing an active
        // page load with needToShowPreloader = true turns the full-screen preloader back on.
        needToShowFullScreenPreloader = needToShowPreloader
    }

}
