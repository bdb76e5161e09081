/*
 * Keeps the tickets screen's state in LiveData fields, each paired with a plain property so code
 * can read and write the current value directly while views observe the LiveData. Most fields seed
 * a default on first read of their public LiveData. Others also create the MutableLiveData itself
 * at that moment. Outbound and return data sit in separate There and Back slots, picked by a
 * segment number. setDefaults puts most fields back to their start values, and the companion
 * object hands out one shared instance that the init block replaces each time a new view model is
 * built.
 */
package com.evvotia.common.view.pages.tickets.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.api18.model.RefundAmount
import com.evvotia.common.api18.model.Train
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.domain.models.TicketOrderViewModel
import com.evvotia.common.domain.models.TicketViewModel
import com.evvotia.common.entity.order.data.room.WagonDataEntity
import com.evvotia.common.entity.order.domain.OrderItemDomainEntity
import com.evvotia.common.entity.order.domain.OrderPassengerDomainEntity
import com.evvotia.common.entity.order.ui.TicketTrainViewModel
import com.evvotia.common.mvp.BaseViewModel

/**
 * Every setter and every seeding getter writes LiveData.value, which LiveData accepts only on the
 * main thread. Background work must therefore hand its results to the main thread before it
 * assigns any property here.
 */
class TicketsViewModel : BaseViewModel() {
    /**
     * This block runs on every construction, including the one inside getInstance, so getInstance
     * may return a view model that was created somewhere else.
     */
    init {
        // The most recently created view model becomes the shared instance
        instance = this
    }

    /**
     * Holds a Boolean and a String as one Pair, so observers receive both parts in a single update
     * and never see one half change without the other.
     */
    private val showRefundingDialogData = MutableLiveData<Pair<Boolean, String>>()
    /**
     * Seeds the default on first read, so an observer attached afterwards is handed a value at
     * once instead of waiting for the first assignment.
     */
    val showRefundingDialogLiveData: LiveData<Pair<Boolean, String>>
        get() {
            if (showRefundingDialogData.value == null) {
                showRefundingDialogData.value = Pair(false, "")
            }
            return showRefundingDialogData
        }
    /**
     * Reads through the public LiveData so the default is seeded before the value is taken. The
     * setter casts the public LiveData back to the MutableLiveData object it really is.
     */
    var showRefundingDialog: Pair<Boolean, String>
        get() = showRefundingDialogLiveData.value ?: Pair(false, "")
        set(value) {
            (showRefundingDialogLiveData as MutableLiveData<Pair<Boolean, String>>).value = value
        }

    /**
     * Two flags travel together as one Pair with the same seeded-default pattern. Both start as
     * false, the same value setDefaults restores.
     */
    private val showSuccessDialogData = MutableLiveData<Pair<Boolean, Boolean>>()
    val showSuccessDialogLiveData: LiveData<Pair<Boolean, Boolean>>
        get() {
            if (showSuccessDialogData.value == null) {
                showSuccessDialogData.value = Pair(false, false)
            }
            return showSuccessDialogData
        }
    var showSuccessDialog: Pair<Boolean, Boolean>
        get() = showSuccessDialogLiveData.value ?: Pair(false, false)
        set(value) {
            (showSuccessDialogLiveData as MutableLiveData<Pair<Boolean, Boolean>>).value = value
        }

    /**
     * The Boolean fields from here through toggleErSwitch follow the seeded pattern above with
     * false as the start value. Each one is reset to false by setDefaults.
     */
    private val showTariffHelpDialogData = MutableLiveData<Boolean>()
    val showTariffHelpDialogLiveData: LiveData<Boolean>
        get() {
            if (showTariffHelpDialogData.value == null) {
                showTariffHelpDialogData.value = false
            }
            return showTariffHelpDialogData
        }
    var showTariffHelpDialog: Boolean
        get() = showTariffHelpDialogLiveData.value ?: false
        set(value) {
            (showTariffHelpDialogLiveData as MutableLiveData<Boolean>).value = value
        }

    /**
     * Any assignment reaches active observers, even when it repeats the current value. Writing
     * false twice still delivers two updates.
     */
    private val toggleFullScreenLoaderData = MutableLiveData<Boolean>()
    val toggleFullScreenLoaderLiveData: LiveData<Boolean>
        get() {
            if (toggleFullScreenLoaderData.value == null) {
                toggleFullScreenLoaderData.value = false
            }
            return toggleFullScreenLoaderData
        }
    var toggleFullScreenLoader: Boolean
        get() = toggleFullScreenLoaderLiveData.value ?: false
        set(value) {
            (toggleFullScreenLoaderLiveData as MutableLiveData<Boolean>).value = value
        }

    private val showPriceDetailsData = MutableLiveData<Boolean>()
    val showPriceDetailsLiveData: LiveData<Boolean>
        get() {
            if (showPriceDetailsData.value == null) {
                showPriceDetailsData.value = false
            }
            return showPriceDetailsData
        }
    var showPriceDetails: Boolean
        get() = showPriceDetailsLiveData.value ?: false
        set(value) {
            (showPriceDetailsLiveData as MutableLiveData<Boolean>).value = value
        }

    private val toggleRouteProgressData = MutableLiveData<Boolean>()
    val toggleRouteProgressLiveData: LiveData<Boolean>
        get() {
            if (toggleRouteProgressData.value == null) {
                toggleRouteProgressData.value = false
            }
            return toggleRouteProgressData
        }
    var toggleRouteProgress: Boolean
        get() = toggleRouteProgressLiveData.value ?: false
        set(value) {
            (toggleRouteProgressLiveData as MutableLiveData<Boolean>).value = value
        }

    private val toggleTicketsProgressData = MutableLiveData<Boolean>()
    val toggleTicketsProgressLiveData: LiveData<Boolean>
        get() {
            if (toggleTicketsProgressData.value == null) {
                toggleTicketsProgressData.value = false
            }
            return toggleTicketsProgressData
        }
    var toggleTicketsProgress: Boolean
        get() = toggleTicketsProgressLiveData.value ?: false
        set(value) {
            (toggleTicketsProgressLiveData as MutableLiveData<Boolean>).value = value
        }

    /**
     * This flag is separate from toggleErStatusProgress below, and the two are set independently
     * of each other.
     */
    private val toggleErStatusEnabledData = MutableLiveData<Boolean>()
    val toggleErStatusEnabledLiveData: LiveData<Boolean>
        get() {
            if (toggleErStatusEnabledData.value == null) {
                toggleErStatusEnabledData.value = false
            }
            return toggleErStatusEnabledData
        }
    var toggleErStatusEnabled: Boolean
        get() = toggleErStatusEnabledLiveData.value ?: false
        set(value) {
            (toggleErStatusEnabledLiveData as MutableLiveData<Boolean>).value = value
        }

    private val needWarningData = MutableLiveData<Boolean>()
    val needWarningLiveData: LiveData<Boolean>
        get() {
            if (needWarningData.value == null) {
                needWarningData.value = false
            }
            return needWarningData
        }
    var needWarning: Boolean
        get() = needWarningLiveData.value ?: false
        set(value) {
            (needWarningLiveData as MutableLiveData<Boolean>).value = value
        }

    /**
     * Like the other flags, this keeps its last value until it is assigned again, so an observer
     * re-attached later receives the stale value again.
     */
    private val updateDetailsData = MutableLiveData<Boolean>()
    val updateDetailsLiveData: LiveData<Boolean>
        get() {
            if (updateDetailsData.value == null) {
                updateDetailsData.value = false
            }
            return updateDetailsData
        }
    var updateDetails: Boolean
        get() = updateDetailsLiveData.value ?: false
        set(value) {
           (updateDetailsLiveData as MutableLiveData<Boolean>).value = value
        }

    /**
     * This is the last of the simple seeded Boolean fields. The segment-keyed fields after it use
     * null as their start value.
     */
    private val toggleErSwitchData = MutableLiveData<Boolean>()
    val toggleErSwitchLiveData: LiveData<Boolean>
        get() {
            if (toggleErSwitchData.value == null) {
                toggleErSwitchData.value = false
            }
            return toggleErSwitchData
        }
    var toggleErSwitch: Boolean
        get() = toggleErSwitchLiveData.value ?: false
        set(value) {
            (toggleErSwitchLiveData as MutableLiveData<Boolean>).value = value
        }

    /**
     * Holds the There slot for the order view model. Segment 0 selects it in both accessors below.
     */
    private val ticketOrderViewModelThereData: MutableLiveData<TicketOrderViewModel?> =
        MutableLiveData()
    val ticketOrderViewModelThereLiveData: LiveData<TicketOrderViewModel?>
        get() {
            // For this nullable field the seed is null, so the LiveData starts out holding null
            // until a segment setter writes it.
            if (ticketOrderViewModelThereData.value == null) {
                ticketOrderViewModelThereData.value = null
            }
            return ticketOrderViewModelThereData
        }
    /**
     * Private, so callers reach it only through getTicketOrderViewModelForSegment and
     * setTicketOrderViewModelForSegment.
     */
    private var ticketOrderViewModelThere: TicketOrderViewModel?
        get() = ticketOrderViewModelThereLiveData.value
        set(value) {
            (ticketOrderViewModelThereLiveData as MutableLiveData<TicketOrderViewModel?>).value =
                value
        }
    private val ticketOrderViewModelBackData: MutableLiveData<TicketOrderViewModel?> =
        MutableLiveData()
    val ticketOrderViewModelBackLiveData: LiveData<TicketOrderViewModel?>
        get() {
            if (ticketOrderViewModelBackData.value == null) {
                ticketOrderViewModelBackData.value = null
            }
            return ticketOrderViewModelBackData
        }
    private var ticketOrderViewModelBack: TicketOrderViewModel?
        get() = ticketOrderViewModelBackLiveData.value
        set(value) {
            (ticketOrderViewModelBackLiveData as MutableLiveData<TicketOrderViewModel?>).value =
                value
        }

    /**
     * Only segmentNum 0 reads the There slot, and any other number, -1 included, reads Back. For
     * example, 1 returns ticketOrderViewModelBack.
     */
    fun getTicketOrderViewModelForSegment(segmentNum: Int): TicketOrderViewModel? {
        return if (segmentNum == 0) ticketOrderViewModelThere else ticketOrderViewModelBack
    }

    /**
     * Both -1 and 0 write the There slot, and every other number writes Back. For example, 2
     * replaces ticketOrderViewModelBack and notifies its observers.
     */
    fun setTicketOrderViewModelForSegment(viewModel: TicketOrderViewModel?, segmentNum: Int) {
        if (segmentNum == -1 || segmentNum == 0) {
            ticketOrderViewModelThere = viewModel
        } else {
            ticketOrderViewModelBack = viewModel
        }
    }

    /**
     * The train slots mirror the order view model slots, with the same There and Back split and a
     * null start value.
     */
    private val ticketTrainThereData: MutableLiveData<TicketTrainViewModel?> = MutableLiveData()
    val ticketTrainThereLiveData: LiveData<TicketTrainViewModel?>
        get() {
            if (ticketTrainThereData.value == null) {
                ticketTrainThereData.value = null
            }
            return ticketTrainThereData
        }
    private var ticketTrainThere: TicketTrainViewModel?
        get() = ticketTrainThereLiveData.value
        set(value) {
            (ticketTrainThereLiveData as MutableLiveData<TicketTrainViewModel?>).value = value
        }
    private val ticketTrainBackData: MutableLiveData<TicketTrainViewModel?> = MutableLiveData()
    val ticketTrainBackLiveData: LiveData<TicketTrainViewModel?>
        get() {
            if (ticketTrainBackData.value == null) {
                ticketTrainBackData.value = null
            }
            return ticketTrainBackData
        }
    private var ticketTrainBack: TicketTrainViewModel?
        get() = ticketTrainBackLiveData.value
        set(value) {
            (ticketTrainBackLiveData as MutableLiveData<TicketTrainViewModel?>).value = value
        }

    /**
     * Uses the same mapping as getTicketOrderViewModelForSegment: 0 gives There and anything else
     * gives Back.
     */
    fun getTicketTrainForSegment(segmentNum: Int): TicketTrainViewModel? {
        return if (segmentNum == 0) ticketTrainThere else ticketTrainBack
    }

    /**
     * As with the order view model setter, -1 and 0 write There and all other numbers write Back.
     */
    fun setTicketTrainForSegment(ticketTrain: TicketTrainViewModel?, segmentNum: Int) {
        if (segmentNum == -1 || segmentNum == 0) {
            ticketTrainThere = ticketTrain
        } else {
            ticketTrainBack = ticketTrain
        }
    }

    /**
     * Unlike the fields above, the MutableLiveData itself is created only on the first read of
     * orderVMLiveData, so nothing is allocated until something touches it.
     */
    private var orderVMData: MutableLiveData<OrderViewModel?>? = null
    val orderVMLiveData: LiveData<OrderViewModel?>
        get() {
            if (orderVMData == null) {
                orderVMData = MutableLiveData()
                orderVMData?.value = null
            }
            // The explicit cast is needed because orderVMData is a mutable nullable var, which
            // Kotlin cannot smart-cast to non-null after the check above.
            return orderVMData as MutableLiveData<OrderViewModel?>
        }
    var orderVM: OrderViewModel?
        get() = orderVMLiveData.value
        set(value) {
            (orderVMLiveData as MutableLiveData<OrderViewModel?>).value = value
        }

    /**
     * Declared nullable but seeded with (false to false), so every reader of the LiveData sees a
     * Pair from its first access.
     */
    private val toggleErStatusProgressData: MutableLiveData<Pair<Boolean, Boolean>?> =
        MutableLiveData()
    val toggleErStatusProgressLiveData: LiveData<Pair<Boolean, Boolean>?>
        get() {
            if (toggleErStatusProgressData.value == null) {
                toggleErStatusProgressData.value = (false to false)
            }
            return toggleErStatusProgressData
        }
    /**
     * The setter only takes a non-null Pair, so after seeding the stored value stays non-null
     * through this property.
     */
    var toggleErStatusProgress: Pair<Boolean, Boolean>
        get() = toggleErStatusProgressLiveData.value ?: (false to false)
        set(value) {
            (toggleErStatusProgressLiveData as MutableLiveData<Pair<Boolean, Boolean>?>).value =
                value
        }

    /**
     * No seeding here: the LiveData stays null until a list is assigned, and observers attached
     * before that receive nothing.
     */
    private val checkedBlanksIdsData: MutableLiveData<List<Long>?> = MutableLiveData()
    val checkedBlanksIdsLiveData: LiveData<List<Long>?>
        get() = checkedBlanksIdsData
    /**
     * Null and an empty list can both be stored, and observers receive them as different values.
     */
    var checkedBlanksIds: List<Long>?
        get() = checkedBlanksIdsLiveData.value
        set(value) {
            (checkedBlanksIdsLiveData as MutableLiveData<List<Long>?>).value = value
        }

    /**
     * Maps a Long key to its RefundAmount, and the map starts out unset.
     */
    private val blankIdsData: MutableLiveData<HashMap<Long, RefundAmount>?> = MutableLiveData()
    val blankIdsLiveData: LiveData<HashMap<Long, RefundAmount>?>
        get() = blankIdsData
    /**
     * When no map is stored, each read returns a new empty HashMap that is not kept, so entries
     * put into it are lost. Changing a stored map in place also notifies no one, so build the map
     * and assign it through the setter.
     */
    var blankIds: HashMap<Long, RefundAmount>
        get() = blankIdsLiveData.value ?: HashMap()
        set(value) {
            (blankIdsLiveData as MutableLiveData<HashMap<Long, RefundAmount>?>).value = value
        }


    /**
     * Created lazily like orderVMData, and holds null until a transaction id is assigned.
     */
    private var transactionIdData: MutableLiveData<Long?>? = null
    val transactionIdLiveData: LiveData<Long?>
        get() {
            if (transactionIdData == null) {
                transactionIdData = MutableLiveData()
                transactionIdData?.value = null
            }
            return transactionIdData as MutableLiveData<Long?>
        }
    /**
     * Reading gives -1L while the LiveData holds null. setDefaults writes -1L itself, so observers
     * see -1 after a reset rather than null.
     */
    var transactionId: Long
        get() = transactionIdLiveData.value ?: -1L
        set(value) {
            (transactionIdLiveData as MutableLiveData<Long?>).value = value
        }

    /**
     * Holds a nullable message. Assigning null clears it, and observers receive that null like any
     * other update.
     */
    private var documentNumberErrorData: MutableLiveData<String?>? = null
    val documentNumberErrorLiveData: LiveData<String?>
        get() {
            if (documentNumberErrorData == null) {
                documentNumberErrorData = MutableLiveData()
                documentNumberErrorData?.value = null
            }
            return documentNumberErrorData as MutableLiveData<String?>
        }
    var documentNumberError: String?
        get() = documentNumberErrorLiveData.value
        set(value) {
            (documentNumberErrorLiveData as MutableLiveData<String?>).value = value
        }

    /**
     * Keeps the last Throwable until it is overwritten or cleared, so an observer attached later
     * receives the same error again.
     */
    private var errorThrowableData: MutableLiveData<Throwable?>? = null
    val errorThrowableLiveData: LiveData<Throwable?>
        get() {
            if (errorThrowableData == null) {
                errorThrowableData = MutableLiveData()
                errorThrowableData?.value = null
            }
            return errorThrowableData as MutableLiveData<Throwable?>
        }
    var errorThrowable: Throwable?
        get() = errorThrowableLiveData.value
        set(value) {
            (errorThrowableLiveData as MutableLiveData<Throwable?>).value = value
        }

    /**
     * This error is stored apart from documentNumberError and errorThrowable, and setDefaults
     * clears each of the three separately.
     */
    private var refundTicketsErrorData: MutableLiveData<String?>? = null
    val refundTicketsErrorLiveData: LiveData<String?>
        get() {
            if (refundTicketsErrorData == null) {
                refundTicketsErrorData = MutableLiveData()
                refundTicketsErrorData?.value = null
            }
            return refundTicketsErrorData as MutableLiveData<String?>
        }
    var refundTicketsError: String?
        get() = refundTicketsErrorLiveData.value
        set(value) {
            (refundTicketsErrorLiveData as MutableLiveData<String?>).value = value
        }

    /**
     * Backs both selectedWagonsLiveData and the property named wagons below.
     */
    private var selectedWagonsData: MutableLiveData<WagonDataEntity?>? = null

    val selectedWagonsLiveData: LiveData<WagonDataEntity?>
        get() {
            if (selectedWagonsData == null) {
                selectedWagonsData = MutableLiveData()
                selectedWagonsData?.value = null
            }
            return selectedWagonsData as MutableLiveData<WagonDataEntity?>
        }

    /**
     * The property named wagons reads and writes selectedWagonsLiveData, so observers of that
     * LiveData see every assignment made here.
     */
    var wagons: WagonDataEntity?
        get() = selectedWagonsLiveData.value
        set(value) {
            (selectedWagonsLiveData as MutableLiveData<WagonDataEntity?>).value = value
        }

    /**
     * Holds null until a passenger list is assigned, and setDefaults returns it to null.
     */
    private var passengersData: MutableLiveData<List<OrderPassengerDomainEntity>?>? = null
    val passengersLiveData: LiveData<List<OrderPassengerDomainEntity>?>
        get() {
            if (passengersData == null) {
                passengersData = MutableLiveData()
                passengersData?.value = null
            }
            return passengersData as MutableLiveData<List<OrderPassengerDomainEntity>?>
        }
    var passengers: List<OrderPassengerDomainEntity>?
        get() = passengersLiveData.value
        set(value) {
            (passengersLiveData as MutableLiveData<List<OrderPassengerDomainEntity>?>).value = value
        }

    /**
     * The element type is non-null, and the MutableLiveData is created on first read with NATIONAL
     * as its seed.
     */
    private var directionGroupData: MutableLiveData<Train.DirectionGroupEnum>? = null

    val directionGroupLiveData: LiveData<Train.DirectionGroupEnum>
        get() {
            if (directionGroupData == null) {
                directionGroupData = MutableLiveData()
                directionGroupData?.value = Train.DirectionGroupEnum.NATIONAL
            }
            return directionGroupData as MutableLiveData<Train.DirectionGroupEnum>
        }
    /**
     * The setter casts to a nullable element type, which is an unchecked generic cast. Null can
     * therefore be stored, and the getter then returns null despite the seed.
     */
    var directionGroup: Train.DirectionGroupEnum?
        get() = directionGroupLiveData.value
        set(value) {
            (directionGroupLiveData as MutableLiveData<Train.DirectionGroupEnum?>).value = value
        }

    /**
     * Ticket lists are kept per segment in There and Back slots, both created lazily and starting
     * as null.
     */
    private var ticketsThereData: MutableLiveData<List<TicketViewModel>?>? = null
    val ticketsThereLiveData: LiveData<List<TicketViewModel>?>
        get() {
            if (ticketsThereData == null) {
                ticketsThereData = MutableLiveData()
                ticketsThereData?.value = null
            }
            return ticketsThereData as MutableLiveData<List<TicketViewModel>?>
        }
    private var ticketsThere: List<TicketViewModel>?
        get() = ticketsThereLiveData.value
        set(value) {
            (ticketsThereLiveData as MutableLiveData<List<TicketViewModel>?>).value = value
        }
    private var ticketsBackData: MutableLiveData<List<TicketViewModel>?>? = null
    val ticketsBackLiveData: LiveData<List<TicketViewModel>?>
        get() {
            if (ticketsBackData == null) {
                ticketsBackData = MutableLiveData()
                ticketsBackData?.value = null
            }
            return ticketsBackData as MutableLiveData<List<TicketViewModel>?>
        }
    private var ticketsBack: List<TicketViewModel>?
        get() = ticketsBackLiveData.value
        set(value) {
            (ticketsBackLiveData as MutableLiveData<List<TicketViewModel>?>).value = value
        }

    /**
     * Here -1 and 0 both read the There list, and any other number reads Back.
     */
    fun getTicketsForSegment(segmentNum: Int): List<TicketViewModel>? {
        return if (segmentNum == -1 || segmentNum == 0) ticketsThere else ticketsBack
    }

    /**
     * Only 0 writes There, and every other number, -1 included, writes Back. For example,
     * setTicketsSegment(list, 1) updates only ticketsBackLiveData.
     */
    fun setTicketsSegment(tickets: List<TicketViewModel>?, segmentNum: Int) {
        if (segmentNum == 0) ticketsThere = tickets else ticketsBack = tickets
    }

    /**
     * Holds the order domain entity, created lazily and null until assigned.
     */
    private var orderData: MutableLiveData<OrderItemDomainEntity?>? = null
    val orderLiveData: LiveData<OrderItemDomainEntity?>
        get() {
            if (orderData == null) {
                orderData = MutableLiveData()
                orderData?.value = null
            }
            return orderData as MutableLiveData<OrderItemDomainEntity?>
        }
    var order: OrderItemDomainEntity?
        get() = orderLiveData.value
        set(value) {
            (orderLiveData as MutableLiveData<OrderItemDomainEntity?>).value = value
        }

    /**
     * Pairs an optional list of ids with a flag, seeded with a null list and false.
     */
    private var showChangeERStatusMklData: MutableLiveData<Pair<List<Long>?, Boolean>?>? = null

    val showChangeERStatusMklLiveData: LiveData<Pair<List<Long>?, Boolean>?>
        get() {
            if (showChangeERStatusMklData == null) {
                showChangeERStatusMklData = MutableLiveData()
                showChangeERStatusMklData?.value = Pair(null, false)
            }
            return showChangeERStatusMklData as MutableLiveData<Pair<List<Long>?, Boolean>?>
        }
    var showChangeERStatusMkl: Pair<List<Long>?, Boolean>
        get() = showChangeERStatusMklLiveData.value ?: Pair(null, false)
        set(value) {
            (showChangeERStatusMklLiveData as MutableLiveData<Pair<List<Long>?, Boolean>?>).value =
                value
        }

    /**
     * Created on first read with 0 as its seed.
     */
    private var currentTabData: MutableLiveData<Int>? = null
    val currentTabLiveData: LiveData<Int>
        get() {
            if (currentTabData == null) {
                currentTabData = MutableLiveData()
                currentTabData?.value = 0
            }
            return currentTabData as MutableLiveData<Int>
        }
    var currentTab: Int
        get() {
            // The seeded 0 and the non-null Int setter keep this value non-null for the !!
            // operator.
            return currentTabLiveData.value!!
        }
        set(value) {
            (currentTabLiveData as MutableLiveData<Int>).value = value
        }

    /**
     * setDefaults does not touch this field, so the saved position survives a reset.
     */
    private var lastVisibleTicketPositionData: MutableLiveData<Int>? = null
    val lastVisibleTicketPositionLiveData: LiveData<Int>
        get() {
            if (lastVisibleTicketPositionData == null) {
                lastVisibleTicketPositionData = MutableLiveData()
                lastVisibleTicketPositionData?.value = 0
            }
            return lastVisibleTicketPositionData as MutableLiveData<Int>
        }
    var lastVisibleTicketPosition: Int
        get() = lastVisibleTicketPositionLiveData.value ?: 0
        set(value) {
            (lastVisibleTicketPositionLiveData as MutableLiveData<Int>).value = value
        }

    /**
     * Writes each field through its property, so every observer is notified even when the value
     * already equals the default. segmentNum picks which slot is cleared for the order view model,
     * the train and the tickets, using each setter's own mapping, and the other segment keeps its
     * data.
     */
    fun setDefaults(segmentNum: Int) {
        currentTab = 0
        showRefundingDialog = Pair(false, "")
        showSuccessDialog = Pair(false, false)
        showTariffHelpDialog = false
        toggleFullScreenLoader = false
        showPriceDetails = false
        toggleRouteProgress = false
        toggleTicketsProgress = false
        toggleErStatusEnabled = false
        needWarning = false
        updateDetails = false
        toggleErSwitch = false
        // Example: segmentNum 1 clears only the Back order view model here, and the Back train and
        // tickets below.
        setTicketOrderViewModelForSegment(null, segmentNum)
        setTicketTrainForSegment(null, segmentNum)
        toggleErStatusProgress = Pair(false, false)

        checkedBlanksIds = null
        checkedBlanksIds = null
        // A fresh map replaces the stored one, so entries added to the previous map are dropped.
        blankIds = HashMap()
        // Writes the same sentinel the transactionId getter returns when nothing is stored.
        transactionId = -1L
        documentNumberError = null
        errorThrowable = null
        refundTicketsError = null
        wagons = null
        passengers = null
        // Restores the value the lazy getter seeds, and also replaces any null stored through the
        // setter.
        directionGroup = Train.DirectionGroupEnum.NATIONAL
        setTicketsSegment(null, segmentNum)
        order = null
        showChangeERStatusMkl = Pair(null, false)
    }

    companion object {
        /**
         * A process-wide reference, written both by the init block and by getInstance.
         */
        private var instance: TicketsViewModel? = null

        /**
         * Returns the most recently constructed TicketsViewModel if one exists. Only when none
         * exists yet does it build a new one, which then becomes the stored instance.
         */
        fun getInstance(): TicketsViewModel {
            return if (instance != null) {
                instance!!
            } else {
                TicketsViewModel().also { instance = it }
            }
        }
    }

}
