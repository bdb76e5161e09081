/*
 * Holds the tickets screen's UI state as observable values: the current tab, alert and progress
 * flags, the order in two forms, and the receipts. Each value is backed by a nullable
 * MutableLiveData field. A matching LiveData getter creates that field on first read, and a plain
 * Kotlin property reads and writes through the getter, so screen code can either observe the
 * LiveData or use the property. Callers reach one shared object through the companion's
 * getInstance, and setDefaults returns several of the flags to their starting values.
 */
package com.evvotia.common.view.pages.tickets.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.pages.tickets.adapters.ReceiptsAdapter

/**
 * A single shared instance is kept in the companion object. Each LiveData is created on first
 * access and seeded with a default value. This is why the Boolean and Int getters can use !!
 * without throwing.
 */
class TicketsActivityViewModel : BaseViewModel() {
    //Tabs
    private var currentTabData: MutableLiveData<Int>? = null

    //Alerts
    private var showTicketReturnSeparatelyAlertDialogData: MutableLiveData<Boolean>? = null

    //Route progress
    private var routeProgressData: MutableLiveData<Boolean>? = null

    //Tickets data
    private var orderData: MutableLiveData<OrderViewModel>? = null
    /**
     * Typed with a nullable element, unlike orderData, so the declared type matches the null it is
     * seeded with.
     */
    private var apiOrderData: MutableLiveData<OrderDomainEntity?>? = null

    //Return ticket block
    private var showReturnTicketInfoData: MutableLiveData<Boolean>? = null

    //Prebooking progress
    private var inProgressData: MutableLiveData<Boolean>? = null
    private var progressTitleData: MutableLiveData<String>? = null

    //Receipts
    private var receiptsData: MutableLiveData<List<ReceiptsAdapter.ReceiptItem>>? = null
    /**
     * The only field whose element type admits null, since null is one of its three UI states, so
     * its property getter reads without !!.
     */
    private var receiptsProgressData: MutableLiveData<Boolean?>? = null
    private var showEmptyReceiptsInfoData: MutableLiveData<Boolean>? = null

    /**
     * The setter calls LiveData.setValue, so it must run on the main thread.
     */
    var currentTab: Int
        get() = currentTabLiveData.value!!
        set(value) { (currentTabLiveData as MutableLiveData).value = value }

    /**
     * Every LiveData getter follows this pattern: the first read builds the MutableLiveData and
     * seeds it, and later reads return that same object. Returning the backing object is what lets
     * the property setters cast it back to MutableLiveData.
     */
    val currentTabLiveData: LiveData<Int>
        get() {
            if (currentTabData == null) {
                currentTabData = MutableLiveData()
                // Seeding here, instead of leaving the LiveData unset, means an observer attached
                // later receives 0 at once and the currentTab getter never meets null.
                currentTabData?.value = 0
            }
            return currentTabData!!
        }

    var showTicketReturnSeparatelyAlertDialog: Boolean
        get() = showTicketReturnSeparatelyAlertDialogLiveData.value!!
        set(value) { (showTicketReturnSeparatelyAlertDialogLiveData as MutableLiveData).value = value }

    val showTicketReturnSeparatelyAlertDialogLiveData: LiveData<Boolean>
        get() {
            if (showTicketReturnSeparatelyAlertDialogData == null) {
                showTicketReturnSeparatelyAlertDialogData = MutableLiveData()
                showTicketReturnSeparatelyAlertDialogData?.value = false
            }
            return showTicketReturnSeparatelyAlertDialogData!!
        }

    var routeProgress: Boolean
        get() = routeProgressLiveData.value!!
        set(value) { (routeProgressLiveData as MutableLiveData).value = value }

    val routeProgressLiveData: LiveData<Boolean>
        get() {
            if (routeProgressData == null) {
                routeProgressData = MutableLiveData()
                routeProgressData?.value = false
            }
            return routeProgressData!!
        }


    /**
     * The order data starts as null, so this getter returns null until an order is set.
     */
    var order: OrderViewModel?
        get() = orderLiveData.value
        set(value) { (orderLiveData as MutableLiveData).value = value }

    /**
     * Declared with a non-null element type, yet seeded with null below, so observers of this
     * LiveData must cope with a null value.
     */
    val orderLiveData: LiveData<OrderViewModel>
        get() {
            if (orderData == null) {
                orderData = MutableLiveData()
                // Setting null still marks the LiveData as holding a value, so a new observer gets
                // an onChanged call with null rather than no call at all.
                orderData?.value = null
            }
            return orderData!!
        }

    /**
     * The order as a domain entity, kept apart from order; it changes only through this property,
     * never through setDefaults.
     */
    var api_order: OrderDomainEntity?
        get() = api_orderLiveData.value
        set(value) { (api_orderLiveData as MutableLiveData).value = value }

    val api_orderLiveData: LiveData<OrderDomainEntity?>
        get() {
            if (apiOrderData == null) {
                apiOrderData = MutableLiveData()
                apiOrderData?.value = null
            }
            return apiOrderData!!
        }

    var showReturnTicketInfo: Boolean
        get() = showReturnTicketInfoLiveData.value!!
        set(value) { (showReturnTicketInfoLiveData as MutableLiveData).value = value }

    val showReturnTicketInfoLiveData: LiveData<Boolean>
        get() {
            if (showReturnTicketInfoData == null) {
                showReturnTicketInfoData = MutableLiveData()
                showReturnTicketInfoData?.value = false
            }
            return showReturnTicketInfoData!!
        }

    var inProgress: Boolean
        get() = inProgressLiveData.value!!
        set(value) { (inProgressLiveData as MutableLiveData).value = value }

    val inProgressLiveData: LiveData<Boolean>
        get() {
            if (inProgressData == null) {
                inProgressData = MutableLiveData()
                inProgressData?.value = false
            }
            return inProgressData!!
        }

    var progressTitle: String
        get() = progressTitleLiveData.value!!
        set(value) { (progressTitleLiveData as MutableLiveData).value = value }

    val progressTitleLiveData: LiveData<String>
        get() {
            if (progressTitleData == null) {
                progressTitleData = MutableLiveData()
                progressTitleData?.value = ""
            }
            return progressTitleData!!
        }

    /**
     * Reading with !! holds because the list is seeded empty and the setter's type rejects null.
     */
    var receipts: List<ReceiptsAdapter.ReceiptItem>
        get() = receiptsLiveData.value!!
        set(value) { (receiptsLiveData as MutableLiveData).value = value }

    val receiptsLiveData: LiveData<List<ReceiptsAdapter.ReceiptItem>>
        get() {
            if (receiptsData == null) {
                receiptsData = MutableLiveData()
                receiptsData?.value = emptyList()
            }
            return receiptsData!!
        }

    /**
     * Null hides the receipts row, true shows the loading state and false shows the list.
     */
    var receiptsProgress: Boolean?
        get() = receiptsProgressLiveData.value
        set(value) { (receiptsProgressLiveData as MutableLiveData).value = value }

    val receiptsProgressLiveData: LiveData<Boolean?>
        get() {
            if (receiptsProgressData == null) {
                receiptsProgressData = MutableLiveData()
                // Seeded with false rather than null, so before any write the receipts row starts
                // in the list state, not the hidden one.
                receiptsProgressData?.value = false
            }
            return receiptsProgressData!!
        }

    var showEmptyReceiptsInfo: Boolean
        get() = showEmptyReceiptsInfoLiveData.value!!
        set(value) { (showEmptyReceiptsInfoLiveData as MutableLiveData).value = value }

    val showEmptyReceiptsInfoLiveData: LiveData<Boolean>
        get() {
            if (showEmptyReceiptsInfoData == null) {
                showEmptyReceiptsInfoData = MutableLiveData()
                showEmptyReceiptsInfoData?.value = false
            }
            return showEmptyReceiptsInfoData!!
        }


    /**
     * This resets the UI state to the same defaults the lazy getters seed. api_order is not
     * touched here and keeps its value.
     */
    fun setDefaults() {
        // Each assignment goes through its LiveData getter, so this also creates any LiveData not
        // yet read, and like the setters it has to run on the main thread.
        currentTab = 0
        showTicketReturnSeparatelyAlertDialog = false
        showReturnTicketInfo = false
        routeProgress = false
        // inProgress, progressTitle, receipts, receiptsProgress and showEmptyReceiptsInfo are not
        // reset here and keep their current values.
        order = null
    }

    companion object {

        /**
         * lateinit because no instance exists until getInstance or a constructor runs, and the
         * isInitialized check below guards the first read.
         */
        private lateinit var instance: TicketsActivityViewModel

        /**
         * This creates an instance only when none exists yet.
         */
        fun getInstance(): TicketsActivityViewModel {
            // When the check fails, the constructor's init block already stores the new object,
            // and this assignment then stores that same object again. Once any instance exists, no
            // new one is made here.
            if (!::instance.isInitialized) instance = TicketsActivityViewModel()
            return instance
        }
    }

    /**
     * Every construction overwrites the shared instance, so the most recently created view model
     * is the one getInstance returns.
     */
    init {
        // Runs after the property initializers, so the stored object already has every LiveData
        // field at null, ready for lazy creation.
        instance = this
    }
}
