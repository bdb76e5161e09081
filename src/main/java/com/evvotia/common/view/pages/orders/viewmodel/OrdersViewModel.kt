/*
 * Holds the orders screen's state as LiveData values that views can observe and other code can
 * read or write, split by order Scenario and by active versus archive tab. Each value has a
 * private LiveData getter that creates its MutableLiveData on first call, a plain getter that
 * reads the current value, and a setter that casts the getter's result back to MutableLiveData and
 * assigns it. Public methods taking a Scenario and an isActive flag route to one of these stores
 * through a when over the three scenarios. For ONLY_TICKET_PRE_BOOKING the public methods use only
 * active-tab stores, so its archive reads give null or false and its archive writes do nothing.
 * One shared instance is reached through the companion object, and every construction overwrites
 * it.
 */
package com.evvotia.common.view.pages.orders.viewmodel

import androidx.lifecycle.LiveData
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.entity.weather.ui.WeatherUiEntity
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import androidx.lifecycle.MutableLiveData

/**
 * Most writers assign value directly, which LiveData permits only on the main thread. Only
 * postProgressForceUpdate and postShowMoreInProgress use postValue and can be called from other
 * threads. Even these must find their store already created, or run on the main thread, because
 * first creation assigns an initial value.
 */
class OrdersViewModel : BaseViewModel() {

    /**
     * Each list store holds a Pair of an order list, which may be null, and a Boolean flag. The
     * Pair itself is null until something sets it, so readers must handle three levels of absence:
     * no Pair, no list, or an empty list.
     */
    private var ordersListActiveData: MutableLiveData<Pair<List<OrderViewModel>?, Boolean>?>? = null
    private var ordersListArchiveData: MutableLiveData<Pair<List<OrderViewModel>?, Boolean>?>? = null

    private var preOrdersListActiveData: MutableLiveData<Pair<List<OrderViewModel>?, Boolean>?>? = null
    private var preOrdersListArchiveData: MutableLiveData<Pair<List<OrderViewModel>?, Boolean>?>? = null

    /**
     * ONLY_TICKET_PRE_BOOKING has only this active list. getOrderList builds its archive answer
     * from this store's flag instead of from a stored archive list.
     */
    private var prePayOrdersListActiveData: MutableLiveData<Pair<List<OrderViewModel>?, Boolean>?>? = null

    /**
     * Nullable on purpose. It is null on creation and setDefaults puts it back to null, so readers
     * can tell an unset state from true and from false.
     */
    private var clearTicketsCacheAfterRefundData: MutableLiveData<Boolean?>? = null

    /**
     * Progress flags for show-more loading cover five scenario and tab pairs. No store exists for
     * the ONLY_TICKET_PRE_BOOKING archive, so routing methods return null or false for it.
     */
    private var isProgressByShowActiveOrdersMoreData: MutableLiveData<Boolean>? = null
    private var isProgressByShowActivePreOrdersMoreData: MutableLiveData<Boolean>? = null
    private var isProgressByShowActivePrePayOrdersMoreData: MutableLiveData<Boolean>? = null
    private var isProgressByShowArchiveOrdersMoreData: MutableLiveData<Boolean>? = null
    private var isProgressByShowArchivePreOrdersMoreData: MutableLiveData<Boolean>? = null

    /**
     * Force-update progress is kept per tab only, not per scenario, so all three scenarios share
     * these two flags.
     */
    private var isProgressForceUpdateActiveData: MutableLiveData<Boolean>? = null
    private var isProgressForceUpdateArchiveData: MutableLiveData<Boolean>? = null

    /**
     * Per-scenario list-update progress flags. getAllOrdersUpdateProgress combines the three flags
     * of one tab with OR.
     */
    private var isProgressOrdersUpdateActiveData: MutableLiveData<Boolean>? = null
    private var isProgressOrdersUpdateArchiveData: MutableLiveData<Boolean>? = null
    private var isProgressPreOrdersUpdateActiveData: MutableLiveData<Boolean>? = null
    private var isProgressPreOrdersUpdateArchiveData: MutableLiveData<Boolean>? = null
    private var isProgressPrePayOrdersUpdateActiveData: MutableLiveData<Boolean>? = null
    private var isProgressPrePayOrdersUpdateArchiveData: MutableLiveData<Boolean>? = null

    /**
     * Enabled stores are given false when created and are read with !!. Visible stores are created
     * with no value at all, so their readers fall back to false with ?:.
     */
    private var isShowMoreActiveOrdersEnabledData: MutableLiveData<Boolean>? = null
    private var isShowMoreActiveOrdersVisibleData: MutableLiveData<Boolean>? = null
    private var isShowMoreActivePreOrdersEnabledData: MutableLiveData<Boolean>? = null
    private var isShowMoreActivePreOrdersVisibleData: MutableLiveData<Boolean>? = null
    private var isShowMoreActivePrePayOrdersEnabledData: MutableLiveData<Boolean>? = null
    private var isShowMoreActivePrePayOrdersVisibleData: MutableLiveData<Boolean>? = null
    private var isShowMoreArchiveOrdersEnabledData: MutableLiveData<Boolean>? = null
    private var isShowMoreArchiveOrdersVisibleData: MutableLiveData<Boolean>? = null
    private var isShowMoreArchivePreOrdersEnabledData: MutableLiveData<Boolean>? = null
    private var isShowMoreArchivePreOrdersVisibleData: MutableLiveData<Boolean>? = null

    /**
     * Every new OrdersViewModel, including one built outside getInstance, replaces the shared
     * companion instance. After that, getInstance hands out the most recently constructed object.
     */
    init {
        instance = this
    }

    /**
     * Reading through the LiveData getter means the first read also creates the store. The result
     * is null both before any set and after a null Pair is set.
     */
    private fun getOrdersListActive(): Pair<List<OrderViewModel>?, Boolean>? {
        return getOrdersListActiveLiveData().value
    }

    /**
     * Assigning null right after creation counts as setting a value in LiveData. An observer
     * attached later is therefore called once with null, whereas a bare MutableLiveData() with no
     * value set would not call it until the first real set.
     */
    private fun getOrdersListActiveLiveData(): LiveData<Pair<List<OrderViewModel>?, Boolean>?> {
        if (ordersListActiveData == null) {
            ordersListActiveData = MutableLiveData()
            ordersListActiveData!!.value = null
        }
        return ordersListActiveData!!
    }

    /**
     * Archive counterpart of getOrdersListActive. It gives null until an archive list for
     * ONLY_TICKET is set.
     */
    private fun getOrdersListArchive(): Pair<List<OrderViewModel>?, Boolean>? {
        return getOrdersListArchiveLiveData().value
    }

    /**
     * Uses the same lazy creation with an explicit null, so archive observers also get an
     * immediate null callback.
     */
    private fun getOrdersListArchiveLiveData(): LiveData<Pair<List<OrderViewModel>?, Boolean>?> {
        if (ordersListArchiveData == null) {
            ordersListArchiveData = MutableLiveData()
            ordersListArchiveData!!.value = null
        }
        return ordersListArchiveData!!
    }

    /**
     * Reads the ONLY_PRE_BOOKING active list. It is null until setOrderList stores one for that
     * scenario and tab.
     */
    private fun getPreOrdersListActive(): Pair<List<OrderViewModel>?, Boolean>? {
        return getPreOrdersListActiveLiveData().value
    }

    /**
     * Same creation pattern. Because the null is assigned with setValue, the first call must
     * happen on the main thread.
     */
    private fun getPreOrdersListActiveLiveData(): LiveData<Pair<List<OrderViewModel>?, Boolean>?> {
        if (preOrdersListActiveData == null) {
            preOrdersListActiveData = MutableLiveData()
            preOrdersListActiveData!!.value = null
        }
        return preOrdersListActiveData!!
    }

    /**
     * Reads the ONLY_PRE_BOOKING archive list, which setOrderList writes when isActive is false.
     */
    private fun getPreOrdersListArchive(): Pair<List<OrderViewModel>?, Boolean>? {
        return getPreOrdersListArchiveLiveData().value
    }

    /**
     * Lazily created like the other list stores and starting at null.
     */
    private fun getPreOrdersListArchiveLiveData(): LiveData<Pair<List<OrderViewModel>?, Boolean>?> {
        if (preOrdersListArchiveData == null) {
            preOrdersListArchiveData = MutableLiveData()
            preOrdersListArchiveData!!.value = null
        }
        return preOrdersListArchiveData!!
    }

    /**
     * This is the only ONLY_TICKET_PRE_BOOKING list. getOrderList also reads it for the archive
     * tab.
     */
    private fun getPrePayOrdersListActive(): Pair<List<OrderViewModel>?, Boolean>? {
        return getPrePayOrdersListActiveLiveData().value
    }

    /**
     * Creates the single pre-pay list store. No archive store is ever created for this scenario.
     */
    private fun getPrePayOrdersListActiveLiveData(): LiveData<Pair<List<OrderViewModel>?, Boolean>?> {
        if (prePayOrdersListActiveData == null) {
            prePayOrdersListActiveData = MutableLiveData()
            prePayOrdersListActiveData!!.value = null
        }
        return prePayOrdersListActiveData!!
    }

    /**
     * The !! holds because creation assigns false and every setter for this store takes a non-null
     * Boolean.
     */
    private fun isProgressByShowActiveOrdersMore(): Boolean {
        return isProgressByShowActiveOrdersMoreLiveData().value!!
    }

    /**
     * The store starts at false, so an observer attached before any load is told at once that no
     * show-more loading is running.
     */
    private fun isProgressByShowActiveOrdersMoreLiveData(): LiveData<Boolean> {
        if (isProgressByShowActiveOrdersMoreData == null) {
            isProgressByShowActiveOrdersMoreData = MutableLiveData()
            isProgressByShowActiveOrdersMoreData!!.value = false
        }
        return isProgressByShowActiveOrdersMoreData!!
    }

    /**
     * Read by getShowMoreInProgress for the ONLY_PRE_BOOKING active tab.
     */
    private fun isProgressByShowActivePreOrdersMore(): Boolean {
        return isProgressByShowActivePreOrdersMoreLiveData().value!!
    }

    private fun isProgressByShowActivePreOrdersMoreLiveData(): LiveData<Boolean> {
        if (isProgressByShowActivePreOrdersMoreData == null) {
            isProgressByShowActivePreOrdersMoreData = MutableLiveData()
            isProgressByShowActivePreOrdersMoreData!!.value = false
        }
        return isProgressByShowActivePreOrdersMoreData!!
    }

    /**
     * This is the only show-more progress flag for ONLY_TICKET_PRE_BOOKING. The archive tab of
     * that scenario reports false without a store.
     */
    private fun isProgressByShowActivePrePayOrdersMore(): Boolean {
        return isProgressByShowActivePrePayOrdersMoreLiveData().value!!
    }

    private fun isProgressByShowActivePrePayOrdersMoreLiveData(): LiveData<Boolean> {
        if (isProgressByShowActivePrePayOrdersMoreData == null) {
            isProgressByShowActivePrePayOrdersMoreData = MutableLiveData()
            isProgressByShowActivePrePayOrdersMoreData!!.value = false
        }
        return isProgressByShowActivePrePayOrdersMoreData!!
    }

    /**
     * Archive ONLY_TICKET show-more progress. setDefaults resets it to false together with its
     * active counterpart.
     */
    private fun isProgressByShowArchiveOrdersMore(): Boolean {
        return isProgressByShowArchiveOrdersMoreLiveData().value!!
    }

    private fun isProgressByShowArchiveOrdersMoreLiveData(): LiveData<Boolean> {
        if (isProgressByShowArchiveOrdersMoreData == null) {
            isProgressByShowArchiveOrdersMoreData = MutableLiveData()
            isProgressByShowArchiveOrdersMoreData!!.value = false
        }
        return isProgressByShowArchiveOrdersMoreData!!
    }

    /**
     * The ONLY_PRE_BOOKING show-more progress flags are not touched by setDefaults and keep their
     * last value across a reset.
     */
    private fun isProgressByShowArchivePreOrdersMore(): Boolean {
        return isProgressByShowArchivePreOrdersMoreLiveData().value!!
    }

    private fun isProgressByShowArchivePreOrdersMoreLiveData(): LiveData<Boolean> {
        if (isProgressByShowArchivePreOrdersMoreData == null) {
            isProgressByShowArchivePreOrdersMoreData = MutableLiveData()
            isProgressByShowArchivePreOrdersMoreData!!.value = false
        }
        return isProgressByShowArchivePreOrdersMoreData!!
    }

    /**
     * Read by getProgressForceUpdate when isActive is true.
     */
    private fun isProgressForceUpdateActive(): Boolean {
        return isProgressForceUpdateActiveLiveData().value!!
    }

    /**
     * Starting false lets postProgressForceUpdate and the readers with !! rely on a non-null
     * value.
     */
    private fun isProgressForceUpdateActiveLiveData(): LiveData<Boolean> {
        if (isProgressForceUpdateActiveData == null) {
            isProgressForceUpdateActiveData = MutableLiveData()
            isProgressForceUpdateActiveData!!.value = false
        }
        return isProgressForceUpdateActiveData!!
    }

    /**
     * Read by getProgressForceUpdate when isActive is false.
     */
    private fun isProgressForceUpdateArchive(): Boolean {
        return isProgressForceUpdateArchiveLiveData().value!!
    }

    private fun isProgressForceUpdateArchiveLiveData(): LiveData<Boolean> {
        if (isProgressForceUpdateArchiveData == null) {
            isProgressForceUpdateArchiveData = MutableLiveData()
            isProgressForceUpdateArchiveData!!.value = false
        }
        return isProgressForceUpdateArchiveData!!
    }

    /**
     * One of three active-tab terms combined in getAllOrdersUpdateProgress.
     */
    private fun isProgressOrdersUpdateActive(): Boolean {
        return isProgressOrdersUpdateActiveLiveData().value!!
    }

    /**
     * The store starts false, so the OR in getAllOrdersUpdateProgress stays false until some
     * update sets a flag.
     */
    private fun isProgressOrdersUpdateActiveLiveData(): LiveData<Boolean> {
        if (isProgressOrdersUpdateActiveData == null) {
            isProgressOrdersUpdateActiveData = MutableLiveData()
            isProgressOrdersUpdateActiveData!!.value = false
        }
        return isProgressOrdersUpdateActiveData!!
    }

    /**
     * Archive ONLY_TICKET update progress. None of the update-progress flags are reset by
     * setDefaults.
     */
    private fun isProgressOrdersUpdateArchive(): Boolean {
        return isProgressOrdersUpdateArchiveLiveData().value!!
    }

    private fun isProgressOrdersUpdateArchiveLiveData(): LiveData<Boolean> {
        if (isProgressOrdersUpdateArchiveData == null) {
            isProgressOrdersUpdateArchiveData = MutableLiveData()
            isProgressOrdersUpdateArchiveData!!.value = false
        }
        return isProgressOrdersUpdateArchiveData!!
    }

    /**
     * Active ONLY_PRE_BOOKING update progress, selected through getOrdersUpdateProgress.
     */
    private fun isProgressPreOrdersUpdateActive(): Boolean {
        return isProgressPreOrdersUpdateActiveLiveData().value!!
    }

    private fun isProgressPreOrdersUpdateActiveLiveData(): LiveData<Boolean> {
        if (isProgressPreOrdersUpdateActiveData == null) {
            isProgressPreOrdersUpdateActiveData = MutableLiveData()
            isProgressPreOrdersUpdateActiveData!!.value = false
        }
        return isProgressPreOrdersUpdateActiveData!!
    }

    /**
     * Archive ONLY_PRE_BOOKING update progress. It is the second term of
     * getAllOrdersUpdateProgress(false).
     */
    private fun isProgressPreOrdersUpdateArchive(): Boolean {
        return isProgressPreOrdersUpdateArchiveLiveData().value!!
    }

    private fun isProgressPreOrdersUpdateArchiveLiveData(): LiveData<Boolean> {
        if (isProgressPreOrdersUpdateArchiveData == null) {
            isProgressPreOrdersUpdateArchiveData = MutableLiveData()
            isProgressPreOrdersUpdateArchiveData!!.value = false
        }
        return isProgressPreOrdersUpdateArchiveData!!
    }

    /**
     * Active ONLY_TICKET_PRE_BOOKING update progress, which setOrdersUpdateProgress writes only
     * when isActive is true.
     */
    private fun isProgressPrePayOrdersUpdateActive(): Boolean {
        return isProgressPrePayOrdersUpdateActiveLiveData().value!!
    }

    private fun isProgressPrePayOrdersUpdateActiveLiveData(): LiveData<Boolean> {
        if (isProgressPrePayOrdersUpdateActiveData == null) {
            isProgressPrePayOrdersUpdateActiveData = MutableLiveData()
            isProgressPrePayOrdersUpdateActiveData!!.value = false
        }
        return isProgressPrePayOrdersUpdateActiveData!!
    }

    /**
     * The routing methods below never select this store for the archive tab. For that pair,
     * getOrdersUpdateProgress answers false directly.
     */
    private fun isProgressPrePayOrdersUpdateArchive(): Boolean {
        return isProgressPrePayOrdersUpdateArchiveLiveData().value!!
    }

    private fun isProgressPrePayOrdersUpdateArchiveLiveData(): LiveData<Boolean> {
        if (isProgressPrePayOrdersUpdateArchiveData == null) {
            isProgressPrePayOrdersUpdateArchiveData = MutableLiveData()
            isProgressPrePayOrdersUpdateArchiveData!!.value = false
        }
        return isProgressPrePayOrdersUpdateArchiveData!!
    }

    /**
     * The !! relies on the false assigned at creation. Before setDefaults runs, this therefore
     * returns false even though setDefaults later enables it.
     */
    private fun isShowMoreActiveOrdersEnabled(): Boolean {
        return isShowMoreActiveOrdersEnabledLiveData().value!!
    }

    private fun isShowMoreActiveOrdersEnabledLiveData(): LiveData<Boolean> {
        if (isShowMoreActiveOrdersEnabledData == null) {
            isShowMoreActiveOrdersEnabledData = MutableLiveData()
            isShowMoreActiveOrdersEnabledData!!.value = false
        }
        return isShowMoreActiveOrdersEnabledData!!
    }

    /**
     * ?: false is needed because this store holds no value until setShowMoreActiveOrdersVisible or
     * setShowMoreVisible runs.
     */
    private fun isShowMoreActiveOrdersVisible(): Boolean {
        return isShowMoreActiveOrdersVisibleLiveData().value ?: false
    }

    /**
     * The store is created without a value, so an observer attached before the first set gets no
     * callback. This differs from the Enabled stores, which deliver false at once.
     */
    private fun isShowMoreActiveOrdersVisibleLiveData(): LiveData<Boolean> {
        if (isShowMoreActiveOrdersVisibleData == null) {
            isShowMoreActiveOrdersVisibleData = MutableLiveData()
        }
        return isShowMoreActiveOrdersVisibleData!!
    }

    /**
     * Active ONLY_PRE_BOOKING enabled flag. setDefaults does not touch it, so it stays false until
     * setShowMoreEnabled is called.
     */
    private fun isShowMoreActivePreOrdersEnabled(): Boolean {
        return isShowMoreActivePreOrdersEnabledLiveData().value!!
    }

    private fun isShowMoreActivePreOrdersEnabledLiveData(): LiveData<Boolean> {
        if (isShowMoreActivePreOrdersEnabledData == null) {
            isShowMoreActivePreOrdersEnabledData = MutableLiveData()
            isShowMoreActivePreOrdersEnabledData!!.value = false
        }
        return isShowMoreActivePreOrdersEnabledData!!
    }

    /**
     * Falls back to false while the store is still unset.
     */
    private fun isShowMoreActivePreOrdersVisible(): Boolean {
        return isShowMoreActivePreOrdersVisibleLiveData().value ?: false
    }

    /**
     * No initial value, matching the other Visible stores.
     */
    private fun isShowMoreActivePreOrdersVisibleLiveData(): LiveData<Boolean> {
        if (isShowMoreActivePreOrdersVisibleData == null) {
            isShowMoreActivePreOrdersVisibleData = MutableLiveData()
        }
        return isShowMoreActivePreOrdersVisibleData!!
    }

    /**
     * Enabled flag for the only ONLY_TICKET_PRE_BOOKING show-more button.
     */
    private fun isShowMoreActivePrePayOrdersEnabled(): Boolean {
        return isShowMoreActivePrePayOrdersEnabledLiveData().value!!
    }

    private fun isShowMoreActivePrePayOrdersEnabledLiveData(): LiveData<Boolean> {
        if (isShowMoreActivePrePayOrdersEnabledData == null) {
            isShowMoreActivePrePayOrdersEnabledData = MutableLiveData()
            isShowMoreActivePrePayOrdersEnabledData!!.value = false
        }
        return isShowMoreActivePrePayOrdersEnabledData!!
    }

    /**
     * The pre-pay Visible store also starts unset, so the fallback applies until the first set.
     */
    private fun isShowMoreActivePrePayOrdersVisible(): Boolean {
        return isShowMoreActivePrePayOrdersVisibleLiveData().value ?: false
    }

    private fun isShowMoreActivePrePayOrdersVisibleLiveData(): LiveData<Boolean> {
        if (isShowMoreActivePrePayOrdersVisibleData == null) {
            isShowMoreActivePrePayOrdersVisibleData = MutableLiveData()
        }
        return isShowMoreActivePrePayOrdersVisibleData!!
    }

    /**
     * Archive ONLY_TICKET enabled flag. It starts false and setDefaults turns it on.
     */
    private fun isShowMoreArchiveOrdersEnabled(): Boolean {
        return isShowMoreArchiveOrdersEnabledLiveData().value!!
    }

    private fun isShowMoreArchiveOrdersEnabledLiveData(): LiveData<Boolean> {
        if (isShowMoreArchiveOrdersEnabledData == null) {
            isShowMoreArchiveOrdersEnabledData = MutableLiveData()
            isShowMoreArchiveOrdersEnabledData!!.value = false
        }
        return isShowMoreArchiveOrdersEnabledData!!
    }

    /**
     * Archive ONLY_TICKET visibility, which setDefaults sets to false and so gives the store its
     * first value.
     */
    private fun isShowMoreArchiveOrdersVisible(): Boolean {
        return isShowMoreArchiveOrdersVisibleLiveData().value ?: false
    }

    private fun isShowMoreArchiveOrdersVisibleLiveData(): LiveData<Boolean> {
        if (isShowMoreArchiveOrdersVisibleData == null) {
            isShowMoreArchiveOrdersVisibleData = MutableLiveData()
        }
        return isShowMoreArchiveOrdersVisibleData!!
    }

    /**
     * Archive ONLY_PRE_BOOKING enabled flag, written only through setShowMoreEnabled.
     */
    private fun isShowMoreArchivePreOrdersEnabled(): Boolean {
        return isShowMoreArchivePreOrdersEnabledLiveData().value!!
    }

    private fun isShowMoreArchivePreOrdersEnabledLiveData(): LiveData<Boolean> {
        if (isShowMoreArchivePreOrdersEnabledData == null) {
            isShowMoreArchivePreOrdersEnabledData = MutableLiveData()
            isShowMoreArchivePreOrdersEnabledData!!.value = false
        }
        return isShowMoreArchivePreOrdersEnabledData!!
    }

    /**
     * Falls back to false until the archive pre-booking visibility is set.
     */
    private fun isShowMoreArchivePreOrdersVisible(): Boolean {
        return isShowMoreArchivePreOrdersVisibleLiveData().value ?: false
    }

    private fun isShowMoreArchivePreOrdersVisibleLiveData(): LiveData<Boolean> {
        if (isShowMoreArchivePreOrdersVisibleData == null) {
            isShowMoreArchivePreOrdersVisibleData = MutableLiveData()
        }
        return isShowMoreArchivePreOrdersVisibleData!!
    }

    /**
     * The cast holds because the LiveData getter always returns the MutableLiveData stored in the
     * field.
     */
    private fun setOrdersListActive(ordersListActive: Pair<List<OrderViewModel>?, Boolean>?) {
        (getOrdersListActiveLiveData() as MutableLiveData<Pair<List<OrderViewModel>?, Boolean>?>).value = ordersListActive
    }

    /**
     * Same cast as setOrdersListActive. Observers of the archive ONLY_TICKET list are notified
     * with the new Pair, including null.
     */
    private fun setOrdersListArchive(ordersListArchive: Pair<List<OrderViewModel>?, Boolean>?) {
        (getOrdersListArchiveLiveData() as MutableLiveData<Pair<List<OrderViewModel>?, Boolean>?>).value = ordersListArchive
    }

    /**
     * Replaces the ONLY_PRE_BOOKING active Pair as a whole. Callers that want to keep the flag
     * must pass it again.
     */
    private fun setPreOrdersListActive(preOrdersListActive: Pair<List<OrderViewModel>?, Boolean>?) {
        (getPreOrdersListActiveLiveData() as MutableLiveData<Pair<List<OrderViewModel>?, Boolean>?>).value = preOrdersListActive
    }

    private fun setPreOrdersListArchive(preOrdersListArchive: Pair<List<OrderViewModel>?, Boolean>?) {
        (getPreOrdersListArchiveLiveData() as MutableLiveData<Pair<List<OrderViewModel>?, Boolean>?>).value = preOrdersListArchive
    }

    /**
     * Sets the shared pre-pay Pair. Its Boolean is also what getOrderList returns for the pre-pay
     * archive tab.
     */
    private fun setPrePayOrdersListActive(prePayOrdersListActive: Pair<List<OrderViewModel>?, Boolean>?) {
        (getPrePayOrdersListActiveLiveData() as MutableLiveData<Pair<List<OrderViewModel>?, Boolean>?>).value = prePayOrdersListActive
    }

    /**
     * The show-more progress setters assign value, so they must run on the main thread. Background
     * callers go through postShowMoreInProgress instead.
     */
    private fun setProgressByShowActiveOrdersMore(isProgressByShowActiveOrdersMore: Boolean) {
        (isProgressByShowActiveOrdersMoreLiveData() as MutableLiveData<Boolean>).value = isProgressByShowActiveOrdersMore
    }

    private fun setProgressByShowActivePreOrdersMore(isProgressByShowActivePreOrdersMore: Boolean) {
        (isProgressByShowActivePreOrdersMoreLiveData() as MutableLiveData<Boolean>).value = isProgressByShowActivePreOrdersMore
    }

    private fun setProgressByShowActivePrePayOrdersMore(isProgressByShowActivePrePayOrdersMore: Boolean) {
        (isProgressByShowActivePrePayOrdersMoreLiveData() as MutableLiveData<Boolean>).value = isProgressByShowActivePrePayOrdersMore
    }

    private fun setProgressByShowArchiveOrdersMore(isProgressByShowArchiveOrdersMore: Boolean) {
        (isProgressByShowArchiveOrdersMoreLiveData() as MutableLiveData<Boolean>).value = isProgressByShowArchiveOrdersMore
    }

    private fun setProgressByShowArchivePreOrdersMore(isProgressByShowArchivePreOrdersMore: Boolean) {
        (isProgressByShowArchivePreOrdersMoreLiveData() as MutableLiveData<Boolean>).value = isProgressByShowArchivePreOrdersMore
    }

    /**
     * Force-update setters are used by setDefaults and mirror setProgressForceUpdate.
     */
    private fun setProgressForceUpdateActive(isProgressForceUpdateActive: Boolean) {
        (isProgressForceUpdateActiveLiveData() as MutableLiveData<Boolean>).value = isProgressForceUpdateActive
    }

    private fun setProgressForceUpdateArchive(isProgressForceUpdateArchive: Boolean) {
        (isProgressForceUpdateArchiveLiveData() as MutableLiveData<Boolean>).value = isProgressForceUpdateArchive
    }

    /**
     * Reached through setOrdersUpdateProgress for ONLY_TICKET and the active tab.
     */
    private fun setProgressOrdersUpdateActive(isProgressOrdersUpdateActive: Boolean) {
        (isProgressOrdersUpdateActiveLiveData() as MutableLiveData<Boolean>).value = isProgressOrdersUpdateActive
    }

    private fun setProgressOrdersUpdateArchive(isProgressOrdersUpdateArchive: Boolean) {
        (isProgressOrdersUpdateArchiveLiveData() as MutableLiveData<Boolean>).value = isProgressOrdersUpdateArchive
    }

    private fun setProgressPreOrdersUpdateActive(isProgressPreOrdersUpdateActive: Boolean) {
        (isProgressPreOrdersUpdateActiveLiveData() as MutableLiveData<Boolean>).value = isProgressPreOrdersUpdateActive
    }

    private fun setProgressPreOrdersUpdateArchive(isProgressPreOrdersUpdateArchive: Boolean) {
        (isProgressPreOrdersUpdateArchiveLiveData() as MutableLiveData<Boolean>).value = isProgressPreOrdersUpdateArchive
    }

    private fun setProgressPrePayOrdersUpdateActive(isProgressPrePayOrdersUpdateActive: Boolean) {
        (isProgressPrePayOrdersUpdateActiveLiveData() as MutableLiveData<Boolean>).value = isProgressPrePayOrdersUpdateActive
    }

    private fun setProgressPrePayOrdersUpdateArchive(isProgressPrePayOrdersUpdateArchive: Boolean) {
        (isProgressPrePayOrdersUpdateArchiveLiveData() as MutableLiveData<Boolean>).value = isProgressPrePayOrdersUpdateArchive
    }

    /**
     * The show-more setters below back both setDefaults and the public setShowMore methods.
     */
    private fun setShowMoreActiveOrdersEnabled(isShowMoreActiveOrdersEnabled: Boolean) {
        (isShowMoreActiveOrdersEnabledLiveData() as MutableLiveData<Boolean>).value = isShowMoreActiveOrdersEnabled
    }

    private fun setShowMoreActiveOrdersVisible(isShowMoreActiveOrdersVisible: Boolean) {
        (isShowMoreActiveOrdersVisibleLiveData() as MutableLiveData<Boolean>).value = isShowMoreActiveOrdersVisible
    }

    private fun setShowMoreActivePreOrdersEnabled(isShowMoreActivePreOrdersEnabled: Boolean) {
        (isShowMoreActivePreOrdersEnabledLiveData() as MutableLiveData<Boolean>).value = isShowMoreActivePreOrdersEnabled
    }

    private fun setShowMoreActivePreOrdersVisible(isShowMoreActivePreOrdersVisible: Boolean) {
        (isShowMoreActivePreOrdersVisibleLiveData() as MutableLiveData<Boolean>).value = isShowMoreActivePreOrdersVisible
    }

    private fun setShowMoreActivePrePayOrdersEnabled(isShowMoreActivePrePayOrdersEnabled: Boolean) {
        (isShowMoreActivePrePayOrdersEnabledLiveData() as MutableLiveData<Boolean>).value = isShowMoreActivePrePayOrdersEnabled
    }

    private fun setShowMoreActivePrePayOrdersVisible(isShowMoreActivePrePayOrdersVisible: Boolean) {
        (isShowMoreActivePrePayOrdersVisibleLiveData() as MutableLiveData<Boolean>).value = isShowMoreActivePrePayOrdersVisible
    }

    private fun setShowMoreArchiveOrdersEnabled(isShowMoreArchiveOrdersEnabled: Boolean) {
        (isShowMoreArchiveOrdersEnabledLiveData() as MutableLiveData<Boolean>).value = isShowMoreArchiveOrdersEnabled
    }

    private fun setShowMoreArchiveOrdersVisible(isShowMoreArchiveOrdersVisible: Boolean) {
        (isShowMoreArchiveOrdersVisibleLiveData() as MutableLiveData<Boolean>).value = isShowMoreArchiveOrdersVisible
    }

    private fun setShowMoreArchivePreOrdersEnabled(isShowMoreArchivePreOrdersEnabled: Boolean) {
        (isShowMoreArchivePreOrdersEnabledLiveData() as MutableLiveData<Boolean>).value = isShowMoreArchivePreOrdersEnabled
    }

    private fun setShowMoreArchivePreOrdersVisible(isShowMoreArchivePreOrdersVisible: Boolean) {
        (isShowMoreArchivePreOrdersVisibleLiveData() as MutableLiveData<Boolean>).value = isShowMoreArchivePreOrdersVisible
    }

    /**
     * With isActive false the third term is always false, so the archive answer depends only on
     * the ticket and pre-booking flags. For example, on the active tab with the ONLY_TICKET flag
     * false and the ONLY_PRE_BOOKING flag true, the result is true and the third flag is never
     * read.
     */
    fun getAllOrdersUpdateProgress(isActive: Boolean): Boolean {
        return getOrdersUpdateProgress(Scenario.ONLY_TICKET, isActive) ||
                getOrdersUpdateProgress(Scenario.ONLY_PRE_BOOKING, isActive) ||
                getOrdersUpdateProgress(Scenario.ONLY_TICKET_PRE_BOOKING, isActive)
    }

    /**
     * Returns the stored value as is. null means the flag has not been set since creation or since
     * the last setDefaults.
     */
    fun getClearTicketsCacheAfterRefund(): Boolean? {
        return getClearTicketsCacheAfterRefundLiveData().value
    }

    /**
     * The explicit null at creation makes observers attached later receive one null callback.
     */
    fun getClearTicketsCacheAfterRefundLiveData(): LiveData<Boolean?> {
        if (clearTicketsCacheAfterRefundData == null) {
            clearTicketsCacheAfterRefundData = MutableLiveData()
            clearTicketsCacheAfterRefundData!!.value = null
        }
        return clearTicketsCacheAfterRefundData!!
    }

    /**
     * Accepts null so callers can clear the flag back to its unset state.
     */
    fun setClearTicketsCacheAfterRefund(clearTicketsCacheAfterRefund: Boolean?) {
        (getClearTicketsCacheAfterRefundLiveData() as MutableLiveData<Boolean?>).value = clearTicketsCacheAfterRefund
    }

    /**
     * Resets only part of the state. Order lists, update progress, every ONLY_PRE_BOOKING and
     * ONLY_TICKET_PRE_BOOKING show-more flag, push data, isInProgress and the progress title keep
     * their values.
     */
    fun setDefaults() {
        setClearTicketsCacheAfterRefund(null)

        // Both tabs' force-update spinners are stopped with direct value assignment, so
        // setDefaults must run on the main thread.
        setProgressForceUpdateActive(false)
        setProgressForceUpdateArchive(false)

        // Show-more controls for ONLY_TICKET are hidden on both tabs.
        setShowMoreActiveOrdersVisible(false)
        setShowMoreArchiveOrdersVisible(false)

        // Enabled here although these stores start false on creation. Before setDefaults runs,
        // getShowMoreEnabled therefore answers false for ONLY_TICKET.
        setShowMoreActiveOrdersEnabled(true)
        setShowMoreArchiveOrdersEnabled(true)

        // Clears any show-more loading state left over for ONLY_TICKET.
        setProgressByShowActiveOrdersMore(false)
        setProgressByShowArchiveOrdersMore(false)

        // Hides the ticket-loading error.
        setShowErrorTicketLoading(false)
        // Sets false rather than the null the store starts with. After a reset, readers checking
        // for null see a defined false instead.
        setShowFullScreenPreloaderForDeepLink(false)
        // Puts a fresh empty map in place rather than clearing the old one. A map a caller fetched
        // earlier keeps its entries and is no longer the one held here.
        setWeatherCache(hashMapOf())
    }

    /**
     * Starts at -1 on creation. No shown method resets it, so it keeps the last id until
     * setOrderIdFromPush is called again.
     */
    private var orderIdFromPushData: MutableLiveData<Long>? = null

    /**
     * The !! holds because creation assigns a value and setOrderIdFromPush takes a non-null Long.
     */
    fun getOrderIdFromPush(): Long {
        return getOrderIdFromPushLiveData().value!!
    }

    fun getOrderIdFromPushLiveData(): LiveData<Long> {
        if (orderIdFromPushData == null) {
            orderIdFromPushData = MutableLiveData()
            orderIdFromPushData!!.value = -1L
        }
        return orderIdFromPushData!!
    }

    /**
     * Push-origin flag. It starts false and is not part of setDefaults.
     */
    private var isFromPushData: MutableLiveData<Boolean>? = null

    /**
     * The !! is backed by the false assigned when the store is created.
     */
    fun isFromPush(): Boolean {
        return isFromPushLiveData().value!!
    }

    fun isFromPushLiveData(): LiveData<Boolean> {
        if (isFromPushData == null) {
            isFromPushData = MutableLiveData()
            isFromPushData!!.value = false
        }
        return isFromPushData!!
    }

    fun setFromPush(isFromPush: Boolean) {
        (isFromPushLiveData() as MutableLiveData<Boolean>).value = isFromPush
    }

    /**
     * Screen-wide progress flag, independent of the per-scenario progress stores.
     */
    private var isInProgressData: MutableLiveData<Boolean>? = null

    fun isInProgress(): Boolean {
        return isInProgressLiveData().value!!
    }

    fun isInProgressLiveData(): LiveData<Boolean> {
        if (isInProgressData == null) {
            isInProgressData = MutableLiveData()
            isInProgressData!!.value = false
        }
        return isInProgressData!!
    }

    fun setInProgress(isInProgress: Boolean) {
        (isInProgressLiveData() as MutableLiveData<Boolean>).value = isInProgress
    }

    /**
     * For the pre-pay archive a new Pair is built on every call and nothing is stored. If the
     * active Pair is (list, true), the archive result is (null, true). If the active Pair is null,
     * the null flag goes through defaultValueIfNull.
     */
    fun getOrderList(scenario: Scenario, isActive: Boolean): Pair<List<OrderViewModel>?, Boolean>? {
        return when (scenario) {
            Scenario.ONLY_TICKET -> {
                if (isActive) getOrdersListActive() else getOrdersListArchive()
            }
            Scenario.ONLY_PRE_BOOKING -> {
                if (isActive) getPreOrdersListActive() else getPreOrdersListArchive()
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
                // для архивной вкладки отдельного списка нет, берётся только признак из активного
                if (isActive) getPrePayOrdersListActive()
                else Pair(null, getPrePayOrdersListActive()?.second.defaultValueIfNull())
            }
        }
    }

    /**
     * Returns null for the pre-pay archive, so observers of this result must null-check it. There
     * is no stream for the Pair that getOrderList builds.
     */
    fun getOrdersListLiveData(scenario: Scenario, isActive: Boolean): LiveData<Pair<List<OrderViewModel>?, Boolean>?>? {
        return when (scenario) {
            Scenario.ONLY_TICKET -> {
                if (isActive) getOrdersListActiveLiveData() else getOrdersListArchiveLiveData()
            }
            Scenario.ONLY_PRE_BOOKING -> {
                if (isActive) getPreOrdersListActiveLiveData() else getPreOrdersListArchiveLiveData()
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
                if (isActive) getPrePayOrdersListActiveLiveData() else null
            }
        }
    }

    /**
     * Direct assignment, so callers must be on the main thread.
     */
    fun setOrderIdFromPush(orderIdFromPush: Long) {
        (getOrderIdFromPushLiveData() as MutableLiveData<Long>).value = orderIdFromPush
    }

    /**
     * Writes for the ONLY_TICKET_PRE_BOOKING archive are dropped without notice. Reading that tab
     * back with getOrderList gives the active store's flag instead.
     */
    fun setOrderList(scenario: Scenario, isActive: Boolean, orders: Pair<List<OrderViewModel>?, Boolean>?) {
        when (scenario) {
            Scenario.ONLY_TICKET -> {
                if (isActive) setOrdersListActive(orders) else setOrdersListArchive(orders)
            }
            Scenario.ONLY_PRE_BOOKING -> {
                if (isActive) setPreOrdersListActive(orders) else setPreOrdersListArchive(orders)
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
                if (isActive) setPrePayOrdersListActive(orders)
            }
        }
    }

    /**
     * Archive progress for ONLY_TICKET_PRE_BOOKING is ignored here, and getOrdersUpdateProgress
     * reports false for it.
     */
    fun setOrdersUpdateProgress(scenario: Scenario, isActive: Boolean, isProgress: Boolean) {
        when (scenario) {
            Scenario.ONLY_TICKET -> {
                if (isActive) setProgressOrdersUpdateActive(isProgress) else setProgressOrdersUpdateArchive(isProgress)
            }
            Scenario.ONLY_PRE_BOOKING -> {
                if (isActive) setProgressPreOrdersUpdateActive(isProgress) else setProgressPreOrdersUpdateArchive(isProgress)
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
                if (isActive) setProgressPrePayOrdersUpdateActive(isProgress)
            }
        }
    }

    /**
     * Each branch reads through a lazy getter, so asking about a store for the first time also
     * creates it with false.
     */
    fun getOrdersUpdateProgress(scenario: Scenario, isActive: Boolean): Boolean {
        return when (scenario) {
            Scenario.ONLY_TICKET -> {
                if (isActive) isProgressOrdersUpdateActive() else isProgressOrdersUpdateArchive()
            }
            Scenario.ONLY_PRE_BOOKING -> {
                if (isActive) isProgressPreOrdersUpdateActive() else isProgressPreOrdersUpdateArchive()
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
                if (isActive) isProgressPrePayOrdersUpdateActive() else false
            }
        }
    }

    /**
     * Gives null for the pre-pay archive, matching getOrdersListLiveData.
     */
    fun getOrdersUpdateProgressLiveData(scenario: Scenario, isActive: Boolean): LiveData<Boolean>? {
        return when (scenario) {
            Scenario.ONLY_TICKET -> {
                if (isActive) isProgressOrdersUpdateActiveLiveData() else isProgressOrdersUpdateArchiveLiveData()
            }
            Scenario.ONLY_PRE_BOOKING -> {
                if (isActive) isProgressPreOrdersUpdateActiveLiveData() else isProgressPreOrdersUpdateArchiveLiveData()
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
                if (isActive) isProgressPrePayOrdersUpdateActiveLiveData() else null
            }
        }
    }

    /**
     * Tab-only lookup, because force-update progress is not split by scenario.
     */
    fun getProgressForceUpdate(isActive: Boolean): Boolean {
        return if (isActive) isProgressForceUpdateActive() else isProgressForceUpdateArchive()
    }

    fun getProgressForceUpdateLiveData(isActive: Boolean): LiveData<Boolean> {
        return if (isActive) isProgressForceUpdateActiveLiveData() else isProgressForceUpdateArchiveLiveData()
    }

    /**
     * postValue hands the value to the main thread. If several posts happen before it runs,
     * observers see only the last one, and a read right after posting may still return the old
     * value.
     */
    fun postProgressForceUpdate(isActive: Boolean, isProgress: Boolean) {
        if (isActive) {
            (isProgressForceUpdateActiveLiveData() as MutableLiveData<Boolean>).postValue(isProgress)
        } else {
            (isProgressForceUpdateArchiveLiveData() as MutableLiveData<Boolean>).postValue(isProgress)
        }
    }

    /**
     * Synchronous counterpart of postProgressForceUpdate. The new value is readable at once, but
     * the call must be made on the main thread.
     */
    fun setProgressForceUpdate(isActive: Boolean, isProgress: Boolean) {
        if (isActive) {
            (isProgressForceUpdateActiveLiveData() as MutableLiveData<Boolean>).value = isProgress
        } else {
            (isProgressForceUpdateArchiveLiveData() as MutableLiveData<Boolean>).value = isProgress
        }
    }

    /**
     * Starts with a non-null value, which is what lets getProgressTitle use !!.
     */
    private var progressTitleData: MutableLiveData<String>? = null

    fun getProgressTitle(): String {
        return getProgressTitleLiveData().value!!
    }

    fun getProgressTitleLiveData(): LiveData<String> {
        if (progressTitleData == null) {
            progressTitleData = MutableLiveData()
            progressTitleData!!.value = ""
        }
        return progressTitleData!!
    }

    fun setProgressTitle(progressTitle: String) {
        (getProgressTitleLiveData() as MutableLiveData<String>).value = progressTitle
    }

    /**
     * Map keyed by Long whose entries may be null, so a key present with a null value is distinct
     * from an absent key.
     */
    private var weatherCacheData: MutableLiveData<HashMap<Long, WeatherUiEntity?>>? = null

    /**
     * Returns the held map itself. Adding entries changes what later reads see, but observers are
     * not notified because the value is not reassigned.
     */
    fun getWeatherCache(): HashMap<Long, WeatherUiEntity?> {
        return getWeatherCacheLiveData().value!!
    }

    fun getWeatherCacheLiveData(): LiveData<HashMap<Long, WeatherUiEntity?>> {
        if (weatherCacheData == null) {
            weatherCacheData = MutableLiveData()
            weatherCacheData!!.value = hashMapOf()
        }
        return weatherCacheData!!
    }

    /**
     * Assigning a map notifies observers even if it is the same instance already held.
     */
    fun setWeatherCache(weatherCache: HashMap<Long, WeatherUiEntity?>) {
        (getWeatherCacheLiveData() as MutableLiveData<HashMap<Long, WeatherUiEntity?>>).value = weatherCache
    }

    /**
     * Error flag for ticket loading. It starts false and setDefaults resets it to false.
     */
    private var showErrorTicketLoadingData: MutableLiveData<Boolean>? = null

    fun getShowErrorTicketLoading(): Boolean {
        return getShowErrorTicketLoadingLiveData().value!!
    }

    fun getShowErrorTicketLoadingLiveData(): LiveData<Boolean> {
        if (showErrorTicketLoadingData == null) {
            showErrorTicketLoadingData = MutableLiveData()
            showErrorTicketLoadingData!!.value = false
        }
        return showErrorTicketLoadingData!!
    }

    fun setShowErrorTicketLoading(showErrorTicketLoading: Boolean) {
        (getShowErrorTicketLoadingLiveData() as MutableLiveData<Boolean>).value = showErrorTicketLoading
    }

    /**
     * Tri-state like the refund flag, but setDefaults resets it to false rather than to null.
     */
    private var showFullScreenPreloaderForDeepLinkData: MutableLiveData<Boolean?>? = null

    /**
     * Can return null only before the first set, unless a caller passes null to the setter.
     */
    fun getShowFullScreenPreloaderForDeepLink(): Boolean? {
        return getShowFullScreenPreloaderForDeepLinkLiveData().value
    }

    fun getShowFullScreenPreloaderForDeepLinkLiveData(): LiveData<Boolean?> {
        if (showFullScreenPreloaderForDeepLinkData == null) {
            showFullScreenPreloaderForDeepLinkData = MutableLiveData()
            showFullScreenPreloaderForDeepLinkData!!.value = null
        }
        return showFullScreenPreloaderForDeepLinkData!!
    }

    fun setShowFullScreenPreloaderForDeepLink(showFullScreenPreloaderForDeepLink: Boolean?) {
        (getShowFullScreenPreloaderForDeepLinkLiveData() as MutableLiveData<Boolean?>).value = showFullScreenPreloaderForDeepLink
    }

    /**
     * Because each branch reads with !!, an Enabled store that was never set reports the false
     * assigned at creation.
     */
    fun getShowMoreEnabled(scenario: Scenario, isActive: Boolean): Boolean {
        return when (scenario) {
            Scenario.ONLY_TICKET -> {
                if (isActive) isShowMoreActiveOrdersEnabled() else isShowMoreArchiveOrdersEnabled()
            }
            Scenario.ONLY_PRE_BOOKING -> {
                if (isActive) isShowMoreActivePreOrdersEnabled() else isShowMoreArchivePreOrdersEnabled()
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
                if (isActive) isShowMoreActivePrePayOrdersEnabled() else false
            }
        }
    }

    /**
     * The nullable result lets setShowMoreEnabled skip the pre-pay archive through its safe call.
     */
    fun getShowMoreEnabledLiveData(scenario: Scenario, isActive: Boolean): LiveData<Boolean>? {
        return when (scenario) {
            Scenario.ONLY_TICKET -> {
                if (isActive) isShowMoreActiveOrdersEnabledLiveData() else isShowMoreArchiveOrdersEnabledLiveData()
            }
            Scenario.ONLY_PRE_BOOKING -> {
                if (isActive) isShowMoreActivePreOrdersEnabledLiveData() else isShowMoreArchivePreOrdersEnabledLiveData()
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
                if (isActive) isShowMoreActivePrePayOrdersEnabledLiveData() else null
            }
        }
    }

    /**
     * Non-null Boolean result. The pre-pay archive answers false without a backing store.
     */
    fun getShowMoreInProgress(scenario: Scenario, isActive: Boolean): Boolean {
        return when (scenario) {
            Scenario.ONLY_TICKET -> {
                if (isActive) isProgressByShowActiveOrdersMore() else isProgressByShowArchiveOrdersMore()
            }
            Scenario.ONLY_PRE_BOOKING -> {
                if (isActive) isProgressByShowActivePreOrdersMore() else isProgressByShowArchivePreOrdersMore()
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
                if (isActive) isProgressByShowActivePrePayOrdersMore() else false
            }
        }
    }

    /**
     * Uses the ?: fallbacks of the Visible readers, so unset stores read as false.
     */
    fun getShowMoreVisible(scenario: Scenario, isActive: Boolean): Boolean {
        return when (scenario) {
            Scenario.ONLY_TICKET -> {
                if (isActive) isShowMoreActiveOrdersVisible() else isShowMoreArchiveOrdersVisible()
            }
            Scenario.ONLY_PRE_BOOKING -> {
                if (isActive) isShowMoreActivePreOrdersVisible() else isShowMoreArchivePreOrdersVisible()
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
                if (isActive) isShowMoreActivePrePayOrdersVisible() else false
            }
        }
    }

    /**
     * Returns stores that may still have no value. Observers get their first callback only after a
     * set.
     */
    fun getShowMoreVisibleLiveData(scenario: Scenario, isActive: Boolean): LiveData<Boolean>? {
        return when (scenario) {
            Scenario.ONLY_TICKET -> {
                if (isActive) isShowMoreActiveOrdersVisibleLiveData() else isShowMoreArchiveOrdersVisibleLiveData()
            }
            Scenario.ONLY_PRE_BOOKING -> {
                if (isActive) isShowMoreActivePreOrdersVisibleLiveData() else isShowMoreArchivePreOrdersVisibleLiveData()
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
                if (isActive) isShowMoreActivePrePayOrdersVisibleLiveData() else null
            }
        }
    }

    /**
     * The nullable cast passes null through for the pre-pay archive, and ?. then skips the post.
     * Otherwise postValue delivers the flag on the main thread.
     */
    fun postShowMoreInProgress(scenario: Scenario, isActive: Boolean, isProgress: Boolean) {
        (getProgressByShowMoreLiveData(scenario, isActive) as MutableLiveData<Boolean>?)?.postValue(isProgress)
    }

    /**
     * Shared by the post and set variants, so both reach the same five stores and both ignore the
     * pre-pay archive.
     */
    fun getProgressByShowMoreLiveData(
            scenario: Scenario,
            isActive: Boolean
    ): LiveData<Boolean>? {
        return when (scenario) {
            Scenario.ONLY_TICKET -> {
                if (isActive) isProgressByShowActiveOrdersMoreLiveData()
                else isProgressByShowArchiveOrdersMoreLiveData()
            }
            Scenario.ONLY_PRE_BOOKING -> {
                if (isActive) isProgressByShowActivePreOrdersMoreLiveData()
                else isProgressByShowArchivePreOrdersMoreLiveData()
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
                if (isActive) isProgressByShowActivePrePayOrdersMoreLiveData() else null
            }
        }
    }

    /**
     * For ONLY_TICKET_PRE_BOOKING with isActive false, the lookup gives null and nothing is
     * written.
     */
    fun setShowMoreEnabled(scenario: Scenario, isActive: Boolean, isEnabled: Boolean) {
        (getShowMoreEnabledLiveData(scenario, isActive) as MutableLiveData<Boolean>?)?.value = isEnabled
    }

    /**
     * Main-thread variant of postShowMoreInProgress, with the same null skip.
     */
    fun setShowMoreInProgress(scenario: Scenario, isActive: Boolean, isProgress: Boolean) {
        (getProgressByShowMoreLiveData(scenario, isActive) as MutableLiveData<Boolean>?)?.value = isProgress
    }

    /**
     * Gives a Visible store its first value, so observers waiting on an unset store are called
     * from here.
     */
    fun setShowMoreVisible(scenario: Scenario, isActive: Boolean, isVisible: Boolean) {
        (getShowMoreVisibleLiveData(scenario, isActive) as MutableLiveData<Boolean>?)?.value = isVisible
    }

    /**
     * Holds the last constructed OrdersViewModel, which init assigns.
     */
    companion object {
        private var instance: OrdersViewModel? = null

        /**
         * Creates an instance only when none exists. Since init already sets instance, the
         * assignment here stores the same object the constructor stored.
         */
        fun getInstance(): OrdersViewModel {
            if (instance == null) {
                instance = OrdersViewModel()
            }
            return instance!!
        }
    }
}
