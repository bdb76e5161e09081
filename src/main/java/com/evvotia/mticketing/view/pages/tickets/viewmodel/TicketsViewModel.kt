/*
 * Holds the state of a tickets screen as LiveData holders that views observe and other code reads
 * and writes through paired getters and setters. Some holders are created eagerly as vals; others
 * stay null until their LiveData getter first runs, which creates them and seeds a default. All
 * setters except setBlankIds and setCheckedBlanksIds go through that getter and cast the result
 * back to MutableLiveData, so a holder always exists before it is written. Train, order view model
 * and ticket list data are split into "There" and "Back" holders picked by a segment number.
 * setDefaults resets the state, and the companion keeps one shared instance.
 */
package com.evvotia.mticketing.view.pages.tickets.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.mticketing.api18.model.RefundAmount
import com.evvotia.mticketing.api18.model.Train
import com.evvotia.mticketing.domain.models.TicketOrderViewModel
import com.evvotia.mticketing.domain.models.TicketViewModel
import com.evvotia.mticketing.entity.order.data.room.WagonDataEntity
import com.evvotia.mticketing.entity.order.domain.OrderItemDomainEntity
import com.evvotia.mticketing.entity.order.domain.OrderPassengerDomainEntity
import com.evvotia.mticketing.entity.order.ui.TicketTrainViewModel
import com.evvotia.mticketing.view.mvp.BaseViewModel

/**
 * Every getter and setter touches LiveData.value, and assigning it must happen on the main thread.
 * That includes the plain getters, because they go through the LiveData getters, which may assign
 * a default on first use.
 */
class TicketsViewModel : BaseViewModel() {

    /**
     * Lazy holder; getCurrentTabLiveData creates it and seeds 0 on first access.
     */
    private var currentTabData: MutableLiveData<Int>? = null
    /**
     * Eagerly created holders start with no value at all; their LiveData getters assign a default
     * whenever they find the value null.
     */
    private val showRefundingDialogData = MutableLiveData<Pair<Boolean, String>>()
    private val showSuccessDialogData = MutableLiveData<Pair<Boolean, Boolean>>()
    private val showTariffHelpDialogData = MutableLiveData<Boolean>()
    private val toggleFullScreenLoaderData = MutableLiveData<Boolean>()
    private val showPriceDetailsData = MutableLiveData<Boolean>()
    private val toggleRouteProgressData = MutableLiveData<Boolean>()
    private val toggleTicketsProgressData = MutableLiveData<Boolean>()
    private val toggleErStatusEnabledData = MutableLiveData<Boolean>()
    private val needWarningData = MutableLiveData<Boolean>()
    private val updateDetailsData = MutableLiveData<Boolean>()
    private val toggleErSwitchData = MutableLiveData<Boolean>()
    private val ticketOrderViewModelThereData = MutableLiveData<TicketOrderViewModel?>()
    private val ticketOrderViewModelBackData = MutableLiveData<TicketOrderViewModel?>()
    private val ticketTrainThereData = MutableLiveData<Pair<TicketTrainViewModel?, Boolean>>()
    private val ticketTrainBackData = MutableLiveData<Pair<TicketTrainViewModel?, Boolean>>()
    private val toggleErStatusProgressData = MutableLiveData<Pair<Boolean, Boolean>>()
    /**
     * Lazily created holders like this one stay null until their LiveData getter runs, so code
     * must reach them through that getter rather than the field.
     */
    private var transactionIdData: MutableLiveData<Long?>? = null
    private var documentNumberErrorData: MutableLiveData<String?>? = null
    private var errorThrowableData: MutableLiveData<Throwable?>? = null
    private var refundTicketsErrorData: MutableLiveData<String?>? = null
    private var selectedWagonsData: MutableLiveData<WagonDataEntity?>? = null
    private var directionGroupData: MutableLiveData<Train.DirectionGroupEnum>? = null
    private var ticketsThereData: MutableLiveData<List<TicketViewModel>?>? = null
    private var ticketsBackData: MutableLiveData<List<TicketViewModel>?>? = null
    private var orderData: MutableLiveData<OrderItemDomainEntity?>? = null
    private var passengersData: MutableLiveData<List<OrderPassengerDomainEntity>?>? = null
    /**
     * Has no seeded default; getCheckedBlanksIds returns null until something is set.
     */
    private val checkedBlanksIdsData = MutableLiveData<List<Long>?>()
    /**
     * Maps a blank id to its RefundAmount; no LiveData getter seeds it, so its value stays null
     * until setBlankIds runs.
     */
    private val blankIdsData = MutableLiveData<HashMap<Long, RefundAmount>>()
    private var showChangeERStatusMklData: MutableLiveData<Pair<List<Long>?, Boolean>>? = null
    /**
     * Falls back to a new empty map that is not stored, so entries put into it are lost. When a
     * map is stored, the same instance comes back, and changing it alters the held value without
     * notifying observers.
     */
    fun getBlankIds(): HashMap<Long, RefundAmount> = getBlankIdsLiveData().value ?: HashMap()
    fun getBlankIdsLiveData(): LiveData<HashMap<Long, RefundAmount>> = blankIdsData
    fun getCheckedBlanksIds(): List<Long>? = getCheckedBlanksIdsLiveData().value
    fun getCheckedBlanksIdsLiveData(): LiveData<List<Long>?> = checkedBlanksIdsData
    /**
     * The !! holds because creation seeds 0 and setCurrentTab only accepts a non-null Int.
     */
    fun getCurrentTab(): Int = getCurrentTabLiveData().value!!
    fun getCurrentTabLiveData(): LiveData<Int> {
        if (currentTabData == null) {
            currentTabData = MutableLiveData()
            // Seeding right after creation means the first observer receives 0 immediately instead
            // of waiting for a setter.
            currentTabData?.value = 0
        }
        return currentTabData!!
    }

    /**
     * Can still return null despite the NATIONAL default, because setDirectionGroup accepts null
     * and the cast to a nullable element type lets it through.
     */
    fun getDirectionGroup(): Train.DirectionGroupEnum? = getDirectionGroupLiveData().value
    fun getDirectionGroupLiveData(): LiveData<Train.DirectionGroupEnum> {
        if (directionGroupData == null) {
            directionGroupData = MutableLiveData()
            directionGroupData?.value = Train.DirectionGroupEnum.NATIONAL
        }
        return directionGroupData!!
    }

    fun getDocumentNumberError(): String? = getDocumentNumberErrorLiveData().value
    fun getDocumentNumberErrorLiveData(): LiveData<String?> {
        if (documentNumberErrorData == null) {
            documentNumberErrorData = MutableLiveData()
            // Assigning null to a fresh MutableLiveData is not a no-op: it marks the holder as
            // set, so observers attached later are dispatched an initial null instead of nothing.
            // The same holds for the other lazy holders seeded with null.
            documentNumberErrorData?.value = null
        }
        return documentNumberErrorData!!
    }

    fun getErrorThrowable(): Throwable? = getErrorThrowableLiveData().value
    fun getErrorThrowableLiveData(): LiveData<Throwable?> {
        if (errorThrowableData == null) {
            errorThrowableData = MutableLiveData()
            errorThrowableData?.value = null
        }
        return errorThrowableData!!
    }

    /**
     * Returns false when no value is set, matching the default the LiveData getter seeds.
     */
    fun getNeedWarning(): Boolean = getNeedWarningLiveData().value ?: false
    fun getNeedWarningLiveData(): LiveData<Boolean> {
        // The check runs on every call, so a value set to false is never overwritten; only a null
        // value is replaced.
        if (needWarningData.value == null) {
            needWarningData.value = false
        }
        return needWarningData
    }

    fun getOrder(): OrderItemDomainEntity? = getOrderLiveData().value
    fun getOrderLiveData(): LiveData<OrderItemDomainEntity?> {
        if (orderData == null) {
            orderData = MutableLiveData()
            orderData?.value = null
        }
        return orderData!!
    }

    fun getPassengers(): List<OrderPassengerDomainEntity>? = getPassengersLiveData().value
    fun getPassengersLiveData(): LiveData<List<OrderPassengerDomainEntity>?> {
        if (passengersData == null) {
            passengersData = MutableLiveData()
            passengersData?.value = null
        }
        return passengersData!!
    }

    fun getRefundTicketsError(): String? = getRefundTicketsErrorLiveData().value
    fun getRefundTicketsErrorLiveData(): LiveData<String?> {
        if (refundTicketsErrorData == null) {
            refundTicketsErrorData = MutableLiveData()
            refundTicketsErrorData?.value = null
        }
        return refundTicketsErrorData!!
    }

    fun getSelectedWagonsLiveData(): LiveData<WagonDataEntity?> {
        if (selectedWagonsData == null) {
            selectedWagonsData = MutableLiveData()
            selectedWagonsData?.value = null
        }
        return selectedWagonsData!!
    }

    /**
     * The fallback Pair(null, false) equals the seeded default, so callers see the same result
     * before and after the holder is created.
     */
    fun getShowChangeERStatusMkl(): Pair<List<Long>?, Boolean> =
        getShowChangeERStatusMklLiveData().value ?: Pair(null, false)

    fun getShowChangeERStatusMklLiveData(): LiveData<Pair<List<Long>?, Boolean>> {
        if (showChangeERStatusMklData == null) {
            showChangeERStatusMklData = MutableLiveData()
            showChangeERStatusMklData?.value = Pair(null, false)
        }
        return showChangeERStatusMklData!!
    }

    fun getShowPriceDetails(): Boolean = getShowPriceDetailsLiveData().value ?: false
    fun getShowPriceDetailsLiveData(): LiveData<Boolean> {
        if (showPriceDetailsData.value == null) {
            showPriceDetailsData.value = false
        }
        return showPriceDetailsData
    }

    /**
     * Falls back to Pair(false, ""), the same pair the LiveData getter seeds and setDefaults
     * writes.
     */
    fun getShowRefundingDialog(): Pair<Boolean, String> =
        getShowRefundingDialogLiveData().value ?: Pair(false, "")

    fun getShowRefundingDialogLiveData(): LiveData<Pair<Boolean, String>> {
        if (showRefundingDialogData.value == null) {
            showRefundingDialogData.value = Pair(false, "")
        }
        return showRefundingDialogData
    }

    fun getShowSuccessDialog(): Pair<Boolean, Boolean> =
        getShowSuccessDialogLiveData().value ?: Pair(false, false)

    fun getShowSuccessDialogLiveData(): LiveData<Pair<Boolean, Boolean>> {
        if (showSuccessDialogData.value == null) {
            showSuccessDialogData.value = Pair(false, false)
        }
        return showSuccessDialogData
    }

    fun getShowTariffHelpDialog(): Boolean = getShowTariffHelpDialogLiveData().value ?: false
    fun getShowTariffHelpDialogLiveData(): LiveData<Boolean> {
        if (showTariffHelpDialogData.value == null) {
            showTariffHelpDialogData.value = false
        }
        return showTariffHelpDialogData
    }

    /**
     * Private; outside code reads the back order view model through
     * getTicketOrderViewModelForSegment.
     */
    private fun getTicketOrderViewModelBack(): TicketOrderViewModel? =
        getTicketOrderViewModelBackLiveData().value

    fun getTicketOrderViewModelBackLiveData(): LiveData<TicketOrderViewModel?> {
        // While the value is null, each call assigns null again, and every such assignment
        // dispatches null once more to active observers.
        if (ticketOrderViewModelBackData.value == null) {
            ticketOrderViewModelBackData.value = null
        }
        return ticketOrderViewModelBackData
    }

    /**
     * Only 0 selects the There holder; any other value, including -1, reads the Back one. For
     * example, segmentNum 1 and segmentNum -1 both return the back order view model.
     */
    fun getTicketOrderViewModelForSegment(segmentNum: Int): TicketOrderViewModel? =
        if (segmentNum == 0) getTicketOrderViewModelThere() else getTicketOrderViewModelBack()

    private fun getTicketOrderViewModelThere(): TicketOrderViewModel? =
        getTicketOrderViewModelThereLiveData().value

    fun getTicketOrderViewModelThereLiveData(): LiveData<TicketOrderViewModel?> {
        if (ticketOrderViewModelThereData.value == null) {
            ticketOrderViewModelThereData.value = null
        }
        return ticketOrderViewModelThereData
    }

    /**
     * The Boolean in the pair is the over30 flag passed to setTicketTrainForSegment; it defaults
     * to false.
     */
    private fun getTicketTrainBack(): Pair<TicketTrainViewModel?, Boolean> =
        getTicketTrainBackLiveData().value ?: Pair(null, false)

    fun getTicketTrainBackLiveData(): LiveData<Pair<TicketTrainViewModel?, Boolean>> {
        if (ticketTrainBackData.value == null) {
            ticketTrainBackData.value = Pair(null, false)
        }
        return ticketTrainBackData
    }

    /**
     * Same routing as getTicketOrderViewModelForSegment: 0 reads There, anything else reads Back,
     * so -1 returns the back pair.
     */
    fun getTicketTrainForSegment(segmentNum: Int): Pair<TicketTrainViewModel?, Boolean> =
        if (segmentNum == 0) getTicketTrainThere() else getTicketTrainBack()

    private fun getTicketTrainThere(): Pair<TicketTrainViewModel?, Boolean> =
        getTicketTrainThereLiveData().value ?: Pair(null, false)

    fun getTicketTrainThereLiveData(): LiveData<Pair<TicketTrainViewModel?, Boolean>> {
        if (ticketTrainThereData.value == null) {
            ticketTrainThereData.value = Pair(null, false)
        }
        return ticketTrainThereData
    }

    private fun getTicketsBack(): List<TicketViewModel>? = getTicketsBackLiveData().value
    fun getTicketsBackLiveData(): LiveData<List<TicketViewModel>?> {
        if (ticketsBackData == null) {
            ticketsBackData = MutableLiveData()
            ticketsBackData?.value = null
        }
        return ticketsBackData!!
    }

    /**
     * Here both 0 and -1 read the There list; any other number, such as 1 or 2, reads the Back
     * list.
     */
    fun getTicketsForSegment(segmentNum: Int): List<TicketViewModel>? =
        if (segmentNum == 0 || segmentNum == -1) getTicketsThere() else getTicketsBack()

    private fun getTicketsThere(): List<TicketViewModel>? = getTicketsThereLiveData().value
    fun getTicketsThereLiveData(): LiveData<List<TicketViewModel>?> {
        if (ticketsThereData == null) {
            ticketsThereData = MutableLiveData()
            ticketsThereData?.value = null
        }
        return ticketsThereData!!
    }

    /**
     * Returns false when nothing was set, matching the seeded default.
     */
    fun getToggleErStatusEnabled(): Boolean = getToggleErStatusEnabledLiveData().value ?: false
    fun getToggleErStatusEnabledLiveData(): LiveData<Boolean> {
        if (toggleErStatusEnabledData.value == null) {
            toggleErStatusEnabledData.value = false
        }
        return toggleErStatusEnabledData
    }

    /**
     * Falls back to Pair(false, false), the same value the LiveData getter seeds and setDefaults
     * writes.
     */
    fun getToggleErStatusProgress(): Pair<Boolean, Boolean> =
        getToggleErStatusProgressLiveData().value ?: Pair(false, false)

    fun getToggleErStatusProgressLiveData(): LiveData<Pair<Boolean, Boolean>> {
        if (toggleErStatusProgressData.value == null) {
            toggleErStatusProgressData.value = Pair(false, false)
        }
        return toggleErStatusProgressData
    }

    fun getToggleErSwitch(): Boolean = getToggleErSwitchLiveData().value ?: false
    fun getToggleErSwitchLiveData(): LiveData<Boolean> {
        if (toggleErSwitchData.value == null) {
            toggleErSwitchData.value = false
        }
        return toggleErSwitchData
    }

    fun getToggleFullScreenLoader(): Boolean = getToggleFullScreenLoaderLiveData().value ?: false
    fun getToggleFullScreenLoaderLiveData(): LiveData<Boolean> {
        if (toggleFullScreenLoaderData.value == null) {
            toggleFullScreenLoaderData.value = false
        }
        return toggleFullScreenLoaderData
    }

    fun getToggleRouteProgress(): Boolean = getToggleRouteProgressLiveData().value ?: false
    fun getToggleRouteProgressLiveData(): LiveData<Boolean> {
        if (toggleRouteProgressData.value == null) {
            toggleRouteProgressData.value = false
        }
        return toggleRouteProgressData
    }

    fun getToggleTicketsProgress(): Boolean = getToggleTicketsProgressLiveData().value ?: false
    fun getToggleTicketsProgressLiveData(): LiveData<Boolean> {
        if (toggleTicketsProgressData.value == null) {
            toggleTicketsProgressData.value = false
        }
        return toggleTicketsProgressData
    }

    /**
     * -1L stands for no transaction id: it is returned while the holder holds null, and
     * setDefaults writes -1 directly, so an unset id and a reset id read the same.
     */
    fun getTransactionId(): Long = getTransactionIdLiveData().value ?: -1L
    fun getTransactionIdLiveData(): LiveData<Long?> {
        if (transactionIdData == null) {
            transactionIdData = MutableLiveData()
            transactionIdData?.value = null
        }
        return transactionIdData!!
    }

    fun getUpdateDetails(): Boolean = getUpdateDetailsLiveData().value ?: false
    fun getUpdateDetailsLiveData(): LiveData<Boolean> {
        if (updateDetailsData.value == null) {
            updateDetailsData.value = false
        }
        return updateDetailsData
    }

    /**
     * Reads the holder behind getSelectedWagonsLiveData, creating it with a null value on first
     * use.
     */
    fun getWagons(): WagonDataEntity? = getSelectedWagonsLiveData().value

    /**
     * Writes the eager holder directly, so no default is seeded and observers get exactly the
     * passed map.
     */
    fun setBlankIds(blankIds: HashMap<Long, RefundAmount>) {
        blankIdsData.value = blankIds
    }

    /**
     * Accepts null, which setDefaults uses to clear the selection.
     */
    fun setCheckedBlanksIds(blankIds: List<Long>?) {
        checkedBlanksIdsData.value = blankIds
    }

    /**
     * The cast cannot fail because getCurrentTabLiveData always hands back the MutableLiveData it
     * created.
     */
    fun setCurrentTab(currentTab: Int) {
        (getCurrentTabLiveData() as MutableLiveData<Int>).value = currentTab
    }

    /**
     * Segment-dependent holders are cleared only for the given segmentNum, following each setter's
     * own routing. With 1, the back order view model, back train and back ticket list are cleared
     * and the There ones keep their values. With -1, the There order view model and There train
     * are cleared, but setTicketsSegment clears the Back list.
     */
    fun setDefaults(segmentNum: Int) {
        // Each setter dispatches to its active observers at once, so observers run in this call
        // order and one may still see later holders holding their old values.
        setCurrentTab(0)
        setShowRefundingDialog(Pair(false, ""))
        setShowSuccessDialog(Pair(false, false))
        setShowTariffHelpDialog(false)
        setToggleFullScreenLoader(false)
        setShowPriceDetails(false)
        setToggleRouteProgress(false)
        setToggleTicketsProgress(false)
        setToggleErStatusEnabled(false)
        setNeedWarning(false)
        setUpdateDetails(false)
        setToggleErSwitch(false)
        setTicketOrderViewModelForSegment(null, segmentNum)
        setTicketTrainForSegment(null, false, segmentNum)
        setToggleErStatusProgress(Pair(false, false))
        setCheckedBlanksIds(null)
        setCheckedBlanksIds(null)
        setBlankIds(HashMap())
        // Resets to the same -1 that getTransactionId returns for an unset id.
        setTransactionId(-1)
        setDocumentNumberError(null)
        setErrorThrowable(null)
        setRefundTicketsError(null)
        setWagons(null)
        setPassengers(null)
        // Restores NATIONAL, the same value getDirectionGroupLiveData seeds on creation.
        setDirectionGroup(Train.DirectionGroupEnum.NATIONAL)
        setTicketsSegment(null, segmentNum)
        setOrder(null)
        // Runs last, so its observers see every other holder already reset.
        setShowChangeERStatusMkl(Pair(null, false))
    }

    /**
     * Null is accepted and stored, leaving getDirectionGroup to return null until another value is
     * set.
     */
    fun setDirectionGroup(directionGroup: Train.DirectionGroupEnum?) {
        (getDirectionGroupLiveData() as MutableLiveData<Train.DirectionGroupEnum?>).value = directionGroup
    }

    fun setDocumentNumberError(documentNumberError: String?) {
        (getDocumentNumberErrorLiveData() as MutableLiveData<String?>).value = documentNumberError
    }

    fun setErrorThrowable(errorThrowable: Throwable?) {
        (getErrorThrowableLiveData() as MutableLiveData<Throwable?>).value = errorThrowable
    }

    fun setNeedWarning(needWarning: Boolean) {
        (getNeedWarningLiveData() as MutableLiveData<Boolean>).value = needWarning
    }

    fun setOrder(order: OrderItemDomainEntity?) {
        (getOrderLiveData() as MutableLiveData<OrderItemDomainEntity?>).value = order
    }

    fun setPassengers(passengers: List<OrderPassengerDomainEntity>?) {
        (getPassengersLiveData() as MutableLiveData<List<OrderPassengerDomainEntity>?>).value = passengers
    }

    fun setRefundTicketsError(refundTicketsError: String?) {
        (getRefundTicketsErrorLiveData() as MutableLiveData<String?>).value = refundTicketsError
    }

    fun setShowChangeERStatusMkl(showChangeERStatusMkl: Pair<List<Long>?, Boolean>) {
        (getShowChangeERStatusMklLiveData() as MutableLiveData<Pair<List<Long>?, Boolean>>).value = showChangeERStatusMkl
    }

    fun setShowPriceDetails(showPriceDetails: Boolean) {
        (getShowPriceDetailsLiveData() as MutableLiveData<Boolean>).value = showPriceDetails
    }

    fun setShowRefundingDialog(showRefundingValues: Pair<Boolean, String>) {
        (getShowRefundingDialogLiveData() as MutableLiveData<Pair<Boolean, String>>).value = showRefundingValues
    }

    fun setShowSuccessDialog(showSuccessValues: Pair<Boolean, Boolean>) {
        (getShowSuccessDialogLiveData() as MutableLiveData<Pair<Boolean, Boolean>>).value = showSuccessValues
    }

    fun setShowTariffHelpDialog(showTariffHelpDialog: Boolean) {
        (getShowTariffHelpDialogLiveData() as MutableLiveData<Boolean>).value = showTariffHelpDialog
    }

    private fun setTicketOrderViewModelBack(viewModel: TicketOrderViewModel?) {
        (getTicketOrderViewModelBackLiveData() as MutableLiveData<TicketOrderViewModel?>).value = viewModel
    }

    /**
     * Both 0 and -1 write the There holder; any other number writes Back. For example, -1 stores
     * into There, while getTicketOrderViewModelForSegment(-1) reads Back.
     */
    fun setTicketOrderViewModelForSegment(viewModel: TicketOrderViewModel?, segmentNum: Int) {
        if (segmentNum == 0 || segmentNum == -1) setTicketOrderViewModelThere(viewModel) else setTicketOrderViewModelBack(
            viewModel
        )
    }

    private fun setTicketOrderViewModelThere(viewModel: TicketOrderViewModel?) {
        (getTicketOrderViewModelThereLiveData() as MutableLiveData<TicketOrderViewModel?>).value = viewModel
    }

    private fun setTicketTrainBack(ticketTrain: Pair<TicketTrainViewModel?, Boolean>) {
        (getTicketTrainBackLiveData() as MutableLiveData<Pair<TicketTrainViewModel?, Boolean>>).value = ticketTrain
    }

    /**
     * Stores the train together with over30 as one pair, so observers get both in a single update;
     * for example (train, true) with segmentNum 0 replaces the There pair.
     */
    fun setTicketTrainForSegment(
        ticketTrain: TicketTrainViewModel?,
        over30: Boolean,
        segmentNum: Int
    ) {
        // 0 and -1 go to the There holder, every other number to Back, while
        // getTicketTrainForSegment routes -1 to Back.
        if (segmentNum == 0 || segmentNum == -1) setTicketTrainThere(
            Pair(
                ticketTrain,
                over30
            )
        ) else setTicketTrainBack(Pair(ticketTrain, over30))
    }

    private fun setTicketTrainThere(ticketTrain: Pair<TicketTrainViewModel?, Boolean>) {
        (getTicketTrainThereLiveData() as MutableLiveData<Pair<TicketTrainViewModel?, Boolean>>).value = ticketTrain
    }

    private fun setTicketsBack(tickets: List<TicketViewModel>?) {
        (getTicketsBackLiveData() as MutableLiveData<List<TicketViewModel>?>).value = tickets
    }

    /**
     * Only 0 writes the There list; every other number, including -1, writes Back, while
     * getTicketsForSegment reads There for -1.
     */
    fun setTicketsSegment(tickets: List<TicketViewModel>?, segmentNum: Int) {
        if (segmentNum == 0) setTicketsThere(tickets) else setTicketsBack(tickets)
    }

    private fun setTicketsThere(tickets: List<TicketViewModel>?) {
        (getTicketsThereLiveData() as MutableLiveData<List<TicketViewModel>?>).value = tickets
    }

    fun setToggleErStatusEnabled(toggleErStatusEnabled: Boolean) {
        (getToggleErStatusEnabledLiveData() as MutableLiveData<Boolean>).value = toggleErStatusEnabled
    }

    fun setToggleErStatusProgress(toggleErStatusProgress: Pair<Boolean, Boolean>) {
        (getToggleErStatusProgressLiveData() as MutableLiveData<Pair<Boolean, Boolean>>).value = toggleErStatusProgress
    }

    fun setToggleErSwitch(toggleErSwitch: Boolean) {
        (getToggleErSwitchLiveData() as MutableLiveData<Boolean>).value = toggleErSwitch
    }

    fun setToggleFullScreenLoader(toggleFullScreenLoader: Boolean) {
        (getToggleFullScreenLoaderLiveData() as MutableLiveData<Boolean>).value = toggleFullScreenLoader
    }

    fun setToggleRouteProgress(toggleRouteProgress: Boolean) {
        (getToggleRouteProgressLiveData() as MutableLiveData<Boolean>).value = toggleRouteProgress
    }

    fun setToggleTicketsProgress(toggleTicketsProgress: Boolean) {
        (getToggleTicketsProgressLiveData() as MutableLiveData<Boolean>).value = toggleTicketsProgress
    }

    /**
     * Stores any Long, including -1, which getTransactionId also uses for an unset id.
     */
    fun setTransactionId(transactionId: Long) {
        (getTransactionIdLiveData() as MutableLiveData<Long?>).value = transactionId
    }

    fun setUpdateDetails(updateDetails: Boolean) {
        (getUpdateDetailsLiveData() as MutableLiveData<Boolean>).value = updateDetails
    }

    /**
     * Writes the same holder that getWagons reads, creating it on first use.
     */
    fun setWagons(wagons: WagonDataEntity?) {
        (getSelectedWagonsLiveData() as MutableLiveData<WagonDataEntity?>).value = wagons
    }

    companion object {

        /**
         * Shared across the whole process; it holds whichever instance was constructed last.
         */
        private var instance: TicketsViewModel? = null

        /**
         * Returns the stored instance, or constructs one when none exists; the init block stores
         * the new object before this method returns it.
         */
        fun getInstance(): TicketsViewModel {
            if (instance == null) {
                instance = TicketsViewModel()
            }
            return instance as TicketsViewModel
        }
    }

    /**
     * Every construction replaces the shared instance, so after a second TicketsViewModel is
     * built, getInstance returns that one and the earlier object is no longer reachable through
     * it.
     */
    init {
        instance = this
    }
}
