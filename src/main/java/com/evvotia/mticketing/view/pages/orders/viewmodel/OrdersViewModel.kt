/*
 * Holds the UI state of an orders screen that shows two lists, active and archive, as lazily
 * created LiveData holders. Each holder is made and seeded with a default on its first read. Each
 * public property reads or writes through that holder, so a write also notifies observers. Most
 * flags come in active/archive pairs, and an isActive argument picks which one a call reads or
 * changes. The set* calls write at once, while the post* calls hand the value to the main thread.
 * setDefaults resets most flags, but it leaves both order lists and the push fields untouched.
 */
package com.evvotia.mticketing.view.pages.orders.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.mticketing.domain.models.OrderViewModel
import com.evvotia.mticketing.entity.weather.ui.WeatherUiEntity
import com.evvotia.mticketing.view.mvp.BaseViewModel

class OrdersViewModel : BaseViewModel() {
    /**
     * Only one instance is kept here, and the init block of every new OrdersViewModel overwrites
     * it, so getInstance returns whichever instance was built last.
     */
    companion object {
        private var instance: OrdersViewModel? = null

        // The constructor registers itself as the shared instance
        fun getInstance(): OrdersViewModel =
            instance ?: OrdersViewModel()
    }

    /**
     * Each backing field below stays null until its public LiveData getter is first read, and that
     * getter then creates it and sets its starting value.
     */
    private var clearTicketsCacheAfterRefundData: MutableLiveData<Boolean?>? = null
    private var isFromPushData: MutableLiveData<Boolean>? = null
    private var isProgressByShowActiveMoreData: MutableLiveData<Boolean>? = null
    private var isProgressByShowArchiveMoreData: MutableLiveData<Boolean>? = null
    private var isProgressForceUpdateActiveData: MutableLiveData<Boolean>? = null
    private var isProgressForceUpdateArchiveData: MutableLiveData<Boolean>? = null
    private var isShowMoreActiveEnabledData: MutableLiveData<Boolean>? = null
    private var isShowMoreActiveVisibleData: MutableLiveData<Boolean>? = null
    private var isShowMoreArchiveEnabledData: MutableLiveData<Boolean>? = null
    private var isShowMoreArchiveVisibleData: MutableLiveData<Boolean>? = null
    /**
     * It starts at -1L on first access, which means a read before any push has set it gets -1
     * rather than a null error.
     */
    private var orderIdFromPushData: MutableLiveData<Long>? = null
    /**
     * Holds null until a list is set, and the same shape is used for the archive list below.
     */
    private var ordersListActiveData: MutableLiveData<Pair<List<OrderViewModel>?, Boolean>?>? = null
    private var ordersListArchiveData: MutableLiveData<Pair<List<OrderViewModel>?, Boolean>?>? = null
    private var showErrorTicketLoadingData: MutableLiveData<Boolean>? = null
    private var showFullScreenPreloaderForDeepLinkData: MutableLiveData<Boolean?>? = null
    /**
     * The cache is keyed by Long, and replacing the whole map notifies observers, but changing the
     * map in place does not, because LiveData only signals on a set or post.
     */
    private var weatherCacheData: MutableLiveData<HashMap<Long, WeatherUiEntity>>? = null

    /**
     * These private getters use !! because their holders are seeded with false on creation, so the
     * value is non-null once the holder exists.
     */
    private val isProgressByShowActiveMore: Boolean
        get() = isProgressByShowActiveMoreLiveData.value!!
    private val isProgressByShowArchiveMore: Boolean
        get() = isProgressByShowArchiveMoreLiveData.value!!
    private val isProgressForceUpdateActive: Boolean
        get() = isProgressForceUpdateActiveLiveData.value!!
    private val isProgressForceUpdateArchive: Boolean
        get() = isProgressForceUpdateArchiveLiveData.value!!
    private val isShowMoreActiveEnabled: Boolean
        get() = isShowMoreActiveEnabledLiveData.value!!
    /**
     * The visible flags use ?: false instead, because their holders are created without a starting
     * value.
     */
    private val isShowMoreActiveVisible: Boolean
        get() = isShowMoreActiveVisibleLiveData.value ?: false
    private val isShowMoreArchiveEnabled: Boolean
        get() = isShowMoreArchiveEnabledLiveData.value!!
    private val isShowMoreArchiveVisible: Boolean
        get() = isShowMoreArchiveVisibleLiveData.value ?: false

    /**
     * Registering every new object as the shared instance lets getInstance reuse it without
     * building another.
     */
    init {
        instance = this
    }

    /**
     * The cast back to MutableLiveData works because each public getter returns the
     * MutableLiveData it created, and the same cast pattern is used throughout.
     */
    private fun setProgressByShowActiveMore(isProgressByShowActiveMore: Boolean) {
        (isProgressByShowActiveMoreLiveData as MutableLiveData<Boolean>).value = isProgressByShowActiveMore
    }

    private fun setProgressByShowArchiveMore(isProgressByShowArchiveMore: Boolean) {
        (isProgressByShowArchiveMoreLiveData as MutableLiveData<Boolean>).value =
            isProgressByShowArchiveMore
    }

    private fun setProgressForceUpdateActive(isProgressForceUpdateActive: Boolean) {
        (isProgressForceUpdateActiveLiveData as MutableLiveData<Boolean>).value =
            isProgressForceUpdateActive
    }

    private fun setProgressForceUpdateArchive(isProgressForceUpdateArchive: Boolean) {
        (isProgressForceUpdateArchiveLiveData as MutableLiveData<Boolean>).value =
            isProgressForceUpdateArchive
    }

    private fun setShowMoreActiveEnabled(isShowMoreActiveEnabled: Boolean) {
        (isShowMoreActiveEnabledLiveData as MutableLiveData<Boolean>).value = isShowMoreActiveEnabled
    }

    private fun setShowMoreActiveVisible(isShowMoreActiveVisible: Boolean) {
        (isShowMoreActiveVisibleLiveData as MutableLiveData<Boolean>).value = isShowMoreActiveVisible
    }

    private fun setShowMoreArchiveEnabled(isShowMoreArchiveEnabled: Boolean) {
        (isShowMoreArchiveEnabledLiveData as MutableLiveData<Boolean>).value =
            isShowMoreArchiveEnabled
    }

    private fun setShowMoreArchiveVisible(isShowMoreArchiveVisible: Boolean) {
        (isShowMoreArchiveVisibleLiveData as MutableLiveData<Boolean>).value =
            isShowMoreArchiveVisible
    }

    /**
     * Unlike the Boolean flags, this can hold null, and setDefaults resets it to null.
     */
    var clearTicketsCacheAfterRefund: Boolean?
        get() = clearTicketsCacheAfterRefundLiveData.value
        set(learTicketsCacheAfterRefund) {
            (clearTicketsCacheAfterRefundLiveData as MutableLiveData<Boolean?>).value = learTicketsCacheAfterRefund
        }
    val clearTicketsCacheAfterRefundLiveData: LiveData<Boolean?>
        get() {
            // The null check makes creation lazy and runs the seeding only once, so later reads
            // return the same holder and observers stay attached to it.
            if (clearTicketsCacheAfterRefundData == null) {
                clearTicketsCacheAfterRefundData = MutableLiveData()
                clearTicketsCacheAfterRefundData!!.value = null
            }
            return clearTicketsCacheAfterRefundData!!
        }

    /**
     * The getter never fails on a fresh object, because reading orderIdFromPushLiveData seeds -1L
     * first.
     */
    var orderIdFromPush: Long
        get() = orderIdFromPushLiveData.value!!
        set(orderIdFromPush) {
            (orderIdFromPushLiveData as MutableLiveData<Long>).value = orderIdFromPush
        }
    val orderIdFromPushLiveData: LiveData<Long>
        get() {
            if (orderIdFromPushData == null) {
                orderIdFromPushData = MutableLiveData()
                // Seeding -1L gives the non-null getter a value before any push id arrives.
                orderIdFromPushData!!.value = -1L
            }
            return orderIdFromPushData!!
        }

    var ordersListActive: Pair<List<OrderViewModel>?, Boolean>?
        get() = ordersListActiveLiveData.value
        set(ordersListActive) {
            (ordersListActiveLiveData as MutableLiveData<Pair<List<OrderViewModel>?, Boolean>?>).value = ordersListActive
        }
    /**
     * The list is seeded with null, so observers can tell "nothing loaded" apart from an empty
     * list.
     */
    val ordersListActiveLiveData: LiveData<Pair<List<OrderViewModel>?, Boolean>?>
        get() {
            if (ordersListActiveData == null) {
                ordersListActiveData = MutableLiveData()
                ordersListActiveData!!.value = null
            }
            return ordersListActiveData!!
        }

    var ordersListArchive: Pair<List<OrderViewModel>?, Boolean>?
        get() = ordersListArchiveLiveData.value
        set(ordersListArchive) {
            (ordersListArchiveLiveData as MutableLiveData<Pair<List<OrderViewModel>?, Boolean>?>).value = ordersListArchive
        }
    val ordersListArchiveLiveData: LiveData<Pair<List<OrderViewModel>?, Boolean>?>
        get() {
            if (ordersListArchiveData == null) {
                ordersListArchiveData = MutableLiveData()
                ordersListArchiveData!!.value = null
            }
            return ordersListArchiveData!!
        }

    /**
     * The isActive argument picks the list. For example, getProgressForceUpdate(false) reads the
     * archive force-update flag, which is false after creation or after setDefaults.
     */
    fun getProgressForceUpdate(isActive: Boolean): Boolean =
        if (isActive) isProgressForceUpdateActive else isProgressForceUpdateArchive

    /**
     * The error flag starts false on first access, and setDefaults clears it again.
     */
    var showErrorTicketLoading: Boolean
        get() = showErrorTicketLoadingLiveData.value!!
        set(showErrorTicketLoading) {
            (showErrorTicketLoadingLiveData as MutableLiveData<Boolean>).value = showErrorTicketLoading
        }
    val showErrorTicketLoadingLiveData: LiveData<Boolean>
        get() {
            if (showErrorTicketLoadingData == null) {
                showErrorTicketLoadingData = MutableLiveData()
                showErrorTicketLoadingData!!.value = false
            }
            return showErrorTicketLoadingData!!
        }

    /**
     * It starts as null on creation, but setDefaults sets it to false rather than null.
     */
    var showFullScreenPreloaderForDeepLink: Boolean?
        get() = showFullScreenPreloaderForDeepLinkLiveData.value
        set(showFullScreenPreloaderForDeepLink) {
            (showFullScreenPreloaderForDeepLinkLiveData as MutableLiveData<Boolean?>).value =
                showFullScreenPreloaderForDeepLink
        }
    val showFullScreenPreloaderForDeepLinkLiveData: LiveData<Boolean?>
        get() {
            if (showFullScreenPreloaderForDeepLinkData == null) {
                showFullScreenPreloaderForDeepLinkData = MutableLiveData()
                showFullScreenPreloaderForDeepLinkData!!.value = null
            }
            return showFullScreenPreloaderForDeepLinkData!!
        }

    /**
     * Reads default to false on a fresh holder, but setDefaults turns both enabled flags to true.
     */
    fun getShowMoreEnabled(isActive: Boolean): Boolean =
        if (isActive) isShowMoreActiveEnabled else isShowMoreArchiveEnabled

    fun getShowMoreInProgress(isActive: Boolean): Boolean =
        if (isActive) isProgressByShowActiveMore else isProgressByShowArchiveMore

    /**
     * Both branches fall back to false while the holder has no value yet.
     */
    fun getShowMoreVisible(isActive: Boolean): Boolean =
        if (isActive) isShowMoreActiveVisible else isShowMoreArchiveVisible

    /**
     * A fresh holder is seeded with an empty HashMap, so the !! in this getter holds unless a null
     * is stored.
     */
    var weatherCache: HashMap<Long, WeatherUiEntity>
        get() = weatherCacheLiveData.value!!
        set(weatherCache) {
            (weatherCacheLiveData as MutableLiveData<HashMap<Long, WeatherUiEntity>>).value = weatherCache
        }
    val weatherCacheLiveData: LiveData<HashMap<Long, WeatherUiEntity>>
        get() {
            if (weatherCacheData == null) {
                weatherCacheData = MutableLiveData()
                weatherCacheData!!.value = HashMap()
            }
            return weatherCacheData!!
        }

    /**
     * The flag is seeded false, and setDefaults does not change it.
     */
    var isFromPush: Boolean
        get() = isFromPushLiveData.value!!
        set(isFromPush) {
            (isFromPushLiveData as MutableLiveData<Boolean>).value = isFromPush
        }
    val isFromPushLiveData: LiveData<Boolean>
        get() {
            if (isFromPushData == null) {
                isFromPushData = MutableLiveData()
                isFromPushData!!.value = false
            }
            return isFromPushData!!
        }

    val isProgressByShowActiveMoreLiveData: LiveData<Boolean>
        get() {
            if (isProgressByShowActiveMoreData == null) {
                isProgressByShowActiveMoreData = MutableLiveData()
                isProgressByShowActiveMoreData!!.value = false
            }
            return isProgressByShowActiveMoreData!!
        }
    val isProgressByShowArchiveMoreLiveData: LiveData<Boolean>
        get() {
            if (isProgressByShowArchiveMoreData == null) {
                isProgressByShowArchiveMoreData = MutableLiveData()
                isProgressByShowArchiveMoreData!!.value = false
            }
            return isProgressByShowArchiveMoreData!!
        }
    val isProgressForceUpdateActiveLiveData: LiveData<Boolean>
        get() {
            if (isProgressForceUpdateActiveData == null) {
                isProgressForceUpdateActiveData = MutableLiveData()
                isProgressForceUpdateActiveData!!.value = false
            }
            return isProgressForceUpdateActiveData!!
        }
    val isProgressForceUpdateArchiveLiveData: LiveData<Boolean>
        get() {
            if (isProgressForceUpdateArchiveData == null) {
                isProgressForceUpdateArchiveData = MutableLiveData()
                isProgressForceUpdateArchiveData!!.value = false
            }
            return isProgressForceUpdateArchiveData!!
        }
    val isShowMoreActiveEnabledLiveData: LiveData<Boolean>
        get() {
            if (isShowMoreActiveEnabledData == null) {
                isShowMoreActiveEnabledData = MutableLiveData()
                isShowMoreActiveEnabledData!!.value = false
            }
            return isShowMoreActiveEnabledData!!
        }
    val isShowMoreActiveVisibleLiveData: LiveData<Boolean>
        get() {
            if (isShowMoreActiveVisibleData == null) {
                // This holder gets no starting value, unlike its siblings, so its value stays null
                // until something is set or posted.
                isShowMoreActiveVisibleData = MutableLiveData()
            }
            return isShowMoreActiveVisibleData!!
        }
    val isShowMoreArchiveEnabledLiveData: LiveData<Boolean>
        get() {
            if (isShowMoreArchiveEnabledData == null) {
                isShowMoreArchiveEnabledData = MutableLiveData()
                isShowMoreArchiveEnabledData!!.value = false
            }
            return isShowMoreArchiveEnabledData!!
        }
    val isShowMoreArchiveVisibleLiveData: LiveData<Boolean>
        get() {
            if (isShowMoreArchiveVisibleData == null) {
                isShowMoreArchiveVisibleData = MutableLiveData()
            }
            return isShowMoreArchiveVisibleData!!
        }

    /**
     * postValue hands the value to the main thread and may be called from any thread. When several
     * posts land before it runs, observers see only the last one, and a read right after the call
     * can still return the old value.
     */
    fun postProgressForceUpdate(
        isActive: Boolean,
        isProgress: Boolean,
    ) {
        if (isActive) (isProgressForceUpdateActiveLiveData as MutableLiveData<Boolean>).postValue(isProgress)
        else (isProgressForceUpdateArchiveLiveData as MutableLiveData<Boolean>).postValue(isProgress)
    }

    /**
     * This is the thread-safe counterpart of setShowMoreInProgress, with the same active/archive
     * choice.
     */
    fun postShowMoreInProgress(
        isActive: Boolean,
        isProgress: Boolean,
    ) {
        if (isActive) (isProgressByShowActiveMoreLiveData as MutableLiveData<Boolean>).postValue(isProgress)
        else (isProgressByShowArchiveMoreLiveData as MutableLiveData<Boolean>).postValue(isProgress)
    }

    /**
     * It writes the holders that start without a value, so after this post is delivered,
     * getShowMoreVisible returns the posted value instead of the false fallback.
     */
    fun postShowMoreVisible(
        isActive: Boolean,
        isVisible: Boolean,
    ) {
        if (isActive) (isShowMoreActiveVisibleLiveData as MutableLiveData<Boolean>).postValue(isVisible)
        else (isShowMoreArchiveVisibleLiveData as MutableLiveData<Boolean>).postValue(isVisible)
    }

    /**
     * These are direct setValue writes, so this must run on the main thread. Each write notifies
     * its own observers in the order listed.
     */
    fun setDefaults() {
        // The order lists, orderIdFromPush and isFromPush are not reset here, so they keep their
        // values across a call.
        clearTicketsCacheAfterRefund = null
        setProgressForceUpdateActive(false)
        setProgressForceUpdateArchive(false)
        setShowMoreActiveVisible(false)
        setShowMoreArchiveVisible(false)
        // Show-more buttons become enabled after a reset, even though lazily created holders start
        // disabled.
        setShowMoreActiveEnabled(true)
        setShowMoreArchiveEnabled(true)
        setProgressByShowActiveMore(false)
        setProgressByShowArchiveMore(false)
        showErrorTicketLoading = false
        // After a reset, null is replaced by false, so observers receive an explicit "hide" value.
        showFullScreenPreloaderForDeepLink = false
        // Assigning a new map, rather than clearing the old one, fires a change to observers of
        // weatherCacheLiveData.
        weatherCache = hashMapOf()
    }

    /**
     * This is the synchronous version of postProgressForceUpdate. It must be called on the main
     * thread, and a read of getProgressForceUpdate right after it returns the new value.
     */
    fun setProgressForceUpdate(
        isActive: Boolean,
        isProgress: Boolean,
    ) {
        if (isActive) {
            (isProgressForceUpdateActiveLiveData as MutableLiveData<Boolean>).value = isProgress
        } else {
            (isProgressForceUpdateArchiveLiveData as MutableLiveData<Boolean>).value = isProgress
        }
    }

    /**
     * This is the only public way to change the enabled flags, and there is no post variant, so
     * background callers must switch to the main thread first.
     */
    fun setShowMoreEnabled(
        isActive: Boolean,
        isEnabled: Boolean,
    ) {
        if (isActive) {
            (isShowMoreActiveEnabledLiveData as MutableLiveData<Boolean>).value = isEnabled
        } else {
            (isShowMoreArchiveEnabledLiveData as MutableLiveData<Boolean>).value = isEnabled
        }
    }

    /**
     * Reading the holder through its getter first creates it with false, so a call on a fresh
     * object never finds the holder missing.
     */
    fun setShowMoreInProgress(
        isActive: Boolean,
        isProgress: Boolean,
    ) {
        if (isActive) {
            (isProgressByShowActiveMoreLiveData as MutableLiveData<Boolean>).value = isProgress
        } else {
            (isProgressByShowArchiveMoreLiveData as MutableLiveData<Boolean>).value = isProgress
        }
    }

    /**
     * A direct set also fills the visible holders that started without a value, so the ?: false
     * fallback in the private getters stops applying.
     */
    fun setShowMoreVisible(
        isActive: Boolean,
        isVisible: Boolean,
    ) {
        if (isActive) {
            (isShowMoreActiveVisibleLiveData as MutableLiveData<Boolean>).value = isVisible
        } else {
            (isShowMoreArchiveVisibleLiveData as MutableLiveData<Boolean>).value = isVisible
        }
    }
}
