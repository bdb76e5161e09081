/*
 * Holds the state of the return-tickets screen as LiveData that views observe and presenters
 * write, shared through one instance in the companion object. Each value has a private backing
 * MutableLiveData, a public read-only LiveData getter that creates or seeds it on first read, and
 * a var that casts that LiveData back to MutableLiveData to assign it. The outbound and return
 * orders are stored separately and chosen by a segment number. setDefaults puts every value back
 * to its first-read default, apart from the two orders.
 */
package com.evvotia.mticketing.view.pages.return_tickets.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvotia.mticketing.api18.model.RefundAmount
import com.evvotia.mticketing.api18.model.Train
import com.evvotia.mticketing.domain.models.TicketOrderViewModel
import com.evvotia.mticketing.domain.models.TicketViewModel
import com.evvotia.mticketing.entity.order.data.room.WagonDataEntity
import com.evvotia.mticketing.entity.order.domain.OrderPassengerDomainEntity
import com.evvotia.mticketing.view.mvp.BaseViewModel

import java.util.HashMap

import kotlin.Pair

/**
 * Every value is assigned through LiveData.setValue, so writes must come from the main thread, and
 * active observers receive each assignment.
 */
class ReturnTicketsViewModel: BaseViewModel() {

    companion object {
        /**
         * Set both by getInstance and by the init block, so it always points at the most recently
         * constructed instance.
         */
        private var instance: ReturnTicketsViewModel? = null

        /**
         * Builds an instance only when none exists yet. Otherwise it returns the one already
         * stored, including one the framework created, because init registered it.
         */
        fun getInstance(): ReturnTicketsViewModel {
            if (instance == null) {
                instance = ReturnTicketsViewModel()
            }
            return instance!!
        }
    }

    /**
     * Constructing another ReturnTicketsViewModel replaces the shared instance, so code that still
     * holds the old one no longer sees what later getInstance callers write.
     */
    init {
        instance = this
    }

    /**
     * Stays null until selectedWagonsLiveData is first read. The other nullable backing fields
     * below follow the same lazy pattern.
     */
    private var selectedWagonsData: MutableLiveData<WagonDataEntity?>? = null

    /**
     * Reads and writes go through ticketOrderViewModelBackLiveData, which is declared further
     * down. This works because the accessor runs only when called, after construction has
     * finished.
     */
    private var ticketOrderViewModelBack: TicketOrderViewModel?
        get() {
            return ticketOrderViewModelBackLiveData.value
        }
        set(ev) {
            (ticketOrderViewModelBackLiveData as MutableLiveData<TicketOrderViewModel?>).value = ev
        }

    private var ticketOrderViewModelThere: TicketOrderViewModel?
        get() {
            return ticketOrderViewModelThereLiveData.value
        }
        set(ev) {
            (ticketOrderViewModelThereLiveData as MutableLiveData<TicketOrderViewModel?>).value = ev
        }


    /**
     * Setting null right after creation gives the LiveData a value. Observers that attach later
     * are therefore called with null, which does not happen for a MutableLiveData that has never
     * been assigned.
     */
    val selectedWagonsLiveData: LiveData<WagonDataEntity?>
        get() {
            if (selectedWagonsData == null) {
                selectedWagonsData = MutableLiveData()
                selectedWagonsData?.value = null
            }
            return selectedWagonsData!!
        }
    /**
     * The type comes from selectedWagonsLiveData. Assigning wagons creates the LiveData first if
     * nobody has read it yet.
     */
    var wagons
        get() = selectedWagonsLiveData.value
        set(ev) {
            (selectedWagonsLiveData as MutableLiveData<WagonDataEntity?>).value = ev
        }


    private var passengersData: MutableLiveData<List<OrderPassengerDomainEntity>?>? = null

    val passengersLiveData: LiveData<List<OrderPassengerDomainEntity>?>
        get() {
            if (passengersData == null) {
                passengersData = MutableLiveData()
                passengersData?.value = null
            }
            return passengersData!!
        }
    var passengers
        get() = passengersLiveData.value
        set(ev) {
            (passengersLiveData as MutableLiveData<List<OrderPassengerDomainEntity>?>).value = ev
        }


    private var directionGroupData: MutableLiveData<Train.DirectionGroupEnum>? = null

    /**
     * Unlike the other lazy values, this one is seeded with NATIONAL. setDefaults restores the
     * same value, so a reset screen and a fresh one match.
     */
    val directionGroupLiveData: LiveData<Train.DirectionGroupEnum>
        get() {
            if (directionGroupData == null) {
                directionGroupData = MutableLiveData()
                directionGroupData?.value = Train.DirectionGroupEnum.NATIONAL
            }
            return directionGroupData!!
        }
    var directionGroup
        get() = directionGroupLiveData.value
        set(ev) {
            (directionGroupLiveData as MutableLiveData<Train.DirectionGroupEnum>).value = ev
        }


    private val showRefundingDialogData: MutableLiveData<kotlin.Pair<Boolean, String>> = MutableLiveData()

    val showRefundingDialogLiveData: LiveData<kotlin.Pair<Boolean, String>>
        get() {
            // The Pair(false, "") default is written on the first read of this getter, not at
            // construction.
            if (showRefundingDialogData.value == null) {
                showRefundingDialogData.value = kotlin.Pair(false, "")
            }
            return showRefundingDialogData
        }
    /**
     * The elvis fallback matches the seeded default, so callers never get null even though
     * LiveData.value is nullable.
     */
    var showRefundingDialog
        get() = showRefundingDialogLiveData.value ?: kotlin.Pair(false, "")
        set(showRefundingValues) {
            (showRefundingDialogLiveData as MutableLiveData<kotlin.Pair<Boolean, String>>).value = showRefundingValues
        }


    private val showSuccessDialogData: MutableLiveData<kotlin.Pair<Boolean, Boolean>> = MutableLiveData()

    val showSuccessDialogLiveData: LiveData<kotlin.Pair<Boolean, Boolean>>
        get() {
            if (showSuccessDialogData.value == null) {
                showSuccessDialogData.value = Pair(false, false)
            }
            return showSuccessDialogData
        }
    var showSuccessDialog
        get() = showSuccessDialogLiveData.value ?: Pair(false, false)
        set(showSuccessValues) {
            (showSuccessDialogLiveData as MutableLiveData<kotlin.Pair<Boolean, Boolean>>).value = showSuccessValues
        }


    private val needWarningData: MutableLiveData<Boolean> = MutableLiveData()

    val needWarningLiveData: LiveData<Boolean>
        get() {
            if (needWarningData.value == null) {
                needWarningData.value = false
            }
            return needWarningData
        }
    var needWarning
        get() = needWarningLiveData.value ?: false
        set(ev) {
            (needWarningLiveData as MutableLiveData<Boolean>).value = ev
        }


    private val showLoaderData: MutableLiveData<kotlin.Pair<Boolean, String>> = MutableLiveData()

    val showLoaderLiveData: LiveData<kotlin.Pair<Boolean, String>>
        get() {
            if (showLoaderData.value == null) {
                showLoaderData.value = Pair(false, "")
            }
            return showLoaderData
        }
    var showLoader
        get() = showLoaderLiveData.value ?: Pair(false, "")
        set(showLoaderValues) {
            (showLoaderLiveData as MutableLiveData<kotlin.Pair<Boolean, String>>).value = showLoaderValues
        }


    private val checkedBlanksIdsData: MutableLiveData<List<Long>?> = MutableLiveData()

    val checkedBlanksIdsLiveData: LiveData<List<Long>?>
        get() {
            // While the value is null, this assigns null again on each read. The list stays null
            // until a caller assigns one.
            if (checkedBlanksIdsData.value == null) {
                checkedBlanksIdsData.value = null
            }
            return checkedBlanksIdsData
        }
    var checkedBlanksIds
        get() = checkedBlanksIdsLiveData.value
        set(ev) {
            (checkedBlanksIdsLiveData as MutableLiveData<List<Long>?>).value = ev
        }


    private val refundAmountData: MutableLiveData<HashMap<String, RefundAmount>> = MutableLiveData()

    /**
     * The getter returns the stored map itself. Changing its entries in place does not notify
     * observers; only assigning refundAmount does.
     */
    val refundAmountLiveData: LiveData<HashMap<String, RefundAmount>>
        get() {
            if (refundAmountData.value == null) {
                refundAmountData.value = hashMapOf()
            }
            return refundAmountData
        }
    var refundAmount
        get() = refundAmountLiveData.value ?: hashMapOf()
        set(refundAmountMap) {
            (refundAmountLiveData as MutableLiveData<HashMap<String, RefundAmount>>).value = refundAmountMap
        }


    private var documentNumberErrorData: MutableLiveData<String?>? = null

    val documentNumberErrorLiveData: LiveData<String?>
        get() {
            if (documentNumberErrorData == null) {
                documentNumberErrorData = MutableLiveData()
                documentNumberErrorData?.value = null
            }
            return documentNumberErrorData!!
        }
    var documentNumberError
        get() = documentNumberErrorLiveData.value
        set(ev) {
            (documentNumberErrorLiveData as MutableLiveData<String?>).value = ev
        }


    private var refundTicketsErrorData: MutableLiveData<String?>? = null

    val refundTicketsErrorLiveData: LiveData<String?>
        get() {
            if (refundTicketsErrorData == null) {
                refundTicketsErrorData = MutableLiveData()
                refundTicketsErrorData?.value = null
            }
            return refundTicketsErrorData!!
        }
    var refundTicketsError
        get() = refundTicketsErrorLiveData.value
        set(ev) {
            (refundTicketsErrorLiveData as MutableLiveData<String?>).value = ev
        }


    private var ticketsData: MutableLiveData<List<TicketViewModel>?>? = null

    val ticketsLiveData: LiveData<List<TicketViewModel>?>
        get() {
            if (ticketsData == null) {
                ticketsData = MutableLiveData()
                ticketsData?.value = null
            }
            return ticketsData!!
        }
    var tickets
        get() = ticketsLiveData.value
        set(ev) {
            (ticketsLiveData as MutableLiveData<List<TicketViewModel>?>).value = ev
        }

    /**
     * Backs the private ticketOrderViewModelBack accessor. Callers reach it through the segment
     * methods below or by observing ticketOrderViewModelBackLiveData.
     */
    private val ticketOrderViewModelBackData: MutableLiveData<TicketOrderViewModel?> = MutableLiveData()

    val ticketOrderViewModelBackLiveData: LiveData<TicketOrderViewModel?>
        get() {
            if (ticketOrderViewModelBackData.value == null) {
                ticketOrderViewModelBackData.value = null
            }
            return ticketOrderViewModelBackData
        }

    private val ticketOrderViewModelThereData: MutableLiveData<TicketOrderViewModel?> = MutableLiveData()

    val ticketOrderViewModelThereLiveData: LiveData<TicketOrderViewModel?>
        get() {
            if (ticketOrderViewModelThereData.value == null) {
                ticketOrderViewModelThereData.value = null
            }
            return ticketOrderViewModelThereData
        }

    /**
     * Segments -1 and 0 select the outbound ("There") order. Every other value selects the
     * "Back" order.
     */
    fun getTicketOrderViewModelForSegment(segmentNum: Int): TicketOrderViewModel? {
        return if (segmentNum == -1 || segmentNum == 0) {
            ticketOrderViewModelThere
        } else {
            ticketOrderViewModelBack
        }

    }

    /**
     * Uses the same mapping as getTicketOrderViewModelForSegment. For example, segment 0 writes
     * the There order, while segments 1 and 2 both write the Back order. The two methods must
     * change together, or a value stored for a segment would be read back from the other order.
     */
    fun setTicketOrderViewModelForSegment(viewModel: TicketOrderViewModel?, segmentNum: Int) {
        if (segmentNum == -1 || segmentNum == 0) {
            ticketOrderViewModelThere = viewModel
        } else {
            ticketOrderViewModelBack = viewModel
        }
    }

    /**
     * Each assignment passes through the matching LiveData getter, so values never read before are
     * created here. ticketOrderViewModelThere and ticketOrderViewModelBack are not cleared, so the
     * orders set per segment outlive a reset.
     */
    fun setDefaults() {
        showRefundingDialog = Pair(false, "")
        showSuccessDialog = Pair(false, false)
        needWarning = false
        showLoader = Pair(false, "")
        checkedBlanksIds = null
        refundAmount = hashMapOf()
        documentNumberError = null
        refundTicketsError = null
        wagons = null
        passengers = null
        // NATIONAL matches the value that directionGroupLiveData seeds on first read.
        directionGroup = Train.DirectionGroupEnum.NATIONAL
        tickets = null
    }
}
