/*
 * Holds the state of the passenger entry stage as lazily created LiveData holders: dialog flags,
 * consent and booking flags, a progress flag, the passenger list, the selected wagons and the
 * infant/child ages. For each value, an accessor creates the holder on first call with a default,
 * and a setter casts it back to MutableLiveData and calls setValue. LiveData requires setValue on
 * the main thread, so setters must run there. Setting passengers or wagons recomputes the
 * additional-passenger button visibility from both, which keeps that flag consistent whichever
 * arrives first. Ages arrive asynchronously through initPassengersAges, and a companion keeps one
 * shared instance.
 */
package com.evvotia.mticketing.view.stages.passengers.viewmodel

import android.content.res.Resources
import android.util.Pair
import androidx.lifecycle.LiveData
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.DirectionType
import com.evvotia.mticketing.domain.models.PassengerPassage
import com.evvotia.mticketing.domain.models.to50.PassengersNumberLimitModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.entity.user.ui.UserUIEntity
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BaseViewModel
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData

class PassengersViewModel : BaseViewModel() {

    companion object {

        /**
         * Set both by getInstance and by the init block, so it always points at the most recently
         * constructed instance.
         */
        private var instance: PassengersViewModel? = null

        /**
         * Creates an instance only when none has been registered yet; otherwise returns whatever
         * the last constructor stored.
         */
        fun getInstance(): PassengersViewModel {
            if (instance == null) instance = PassengersViewModel()
            return instance!!
        }
    }

    init {
        // Registering in init means an instance created by any other path also becomes the one
        // getInstance returns, replacing any earlier one.
        instance = this
    }

    @JvmField
    var user: UserUIEntity? = null
    /**
     * Every holder below stays null until its accessor is first called. The accessor then creates
     * it and seeds a default: false for most flags, true for the three allow flags, and null for
     * the passengers, wagons and ages.
     */
    private var isInProgressData: MutableLiveData<Boolean>? = null
    private var openBookingConfirmationData: MutableLiveData<Boolean>? = null
    private var passengerPassagesData: MutableLiveData<List<PassengerPassage>?>? = null
    private var passengerAgesData: MutableLiveData<Pair<Int?, Int?>?>? = null
    private var additionalPassengerVisibilityData: MutableLiveData<Boolean>? = null
    private var selectedWagonsData: MutableLiveData<Array<WagonModel?>?>? = null
    private var isUserDataLoadedData: MutableLiveData<Boolean>? = null
    private var isAllowBookingData: MutableLiveData<Boolean>? = null
    private var isAllowGrafikAlertData: MutableLiveData<Boolean>? = null
    private var isAllowSpamData: MutableLiveData<Boolean>? = null
    private var showPDAgreementDialogData: MutableLiveData<Boolean>? = null
    private var showPDPoliticDialogData: MutableLiveData<Boolean>? = null
    private var showADAgreementDialogData: MutableLiveData<Boolean>? = null
    private var showConfirmationNewSearchDialogData: MutableLiveData<Boolean>? = null
    private var showNoRegDialogData: MutableLiveData<Boolean>? = null
    private var showSelectTariffDialogData: MutableLiveData<Boolean>? = null
    private var showSelectTariffDialogForBackDirectionData: MutableLiveData<Boolean>? = null
    private var showPaymentCancelDialogData: MutableLiveData<Boolean>? = null
    private var showTransactionInfoErrorDialogData: MutableLiveData<Boolean>? = null
    private var showTransactionInfoTimeoutDialogData: MutableLiveData<Boolean>? = null

    /**
     * The generic add label is used when isMkl is true. Otherwise a NATIONAL direction gets its
     * own free-child label, and any other direction gets a label formatted with the infant age.
     * That age reads 0 until initPassengersAges has delivered the ages pair. Null resources yield
     * an empty string.
     */
    fun getAdditionalPassengerButtonText(res: Resources?, directionType: DirectionType): String {
        if (res == null) return ""
        return if (isMkl()) {
            res.getString(R.string.passengers_add_button)
        } else {
            if (directionType == DirectionType.NATIONAL) {
                res.getString(R.string.passenger_add_free_child_national)
            } else {
                res.getString(R.string.passenger_add_free_child).format(
                    getAdditionalPassengerInfantAge()
                )
            }
        }
    }

    /**
     * The ages pair stores the infant age in first and the child age in second; a missing pair or
     * element falls back to 0.
     */
    fun getAdditionalPassengerChildAge(): Int {
        return getAdditionalPassengerAges()?.second ?: 0
    }

    fun getAdditionalPassengerInfantAge(): Int {
        return getAdditionalPassengerAges()?.first ?: 0
    }

    private fun getAdditionalPassengerAges(): Pair<Int?, Int?>? {
        return getPassengerAgesLiveData().value
    }

    /**
     * Not null in practice, because the holder is seeded with false and its setter accepts only a
     * non-null Boolean.
     */
    fun getAdditionalPassengerVisibility()  = getAdditionalPassengerVisibilityLiveData().value!!

    fun getAdditionalPassengerVisibilityLiveData(): LiveData<Boolean> {
        if (additionalPassengerVisibilityData == null) {
            additionalPassengerVisibilityData = MutableLiveData()
            additionalPassengerVisibilityData!!.value = false
        }
        return additionalPassengerVisibilityData!!
    }


    // Доступное количество дополнительных пассажиров
    fun getAvailableAdditionalCnt(): Int {

        // Returns the number of extra passengers, marked isAdditionalPass, allowed for the group.
        // It uses the last non-null wagon's withoutSeat limit when that wagon has a limit model,
        // and otherwise a table keyed on regular passengers. The count of extra passengers already
        // added does not reduce the result.
        val passengerPassages = getPassengerPassagesLiveData().value
        val wagons = getSelectedWagonsLiveData().value

        var limitModel: PassengersNumberLimitModel? = null
        var withSeat = -1
        var withoutSeat = -1

        // проверка по ограничению выбранного вагона (учитывается последний непустой вагон)
        wagons?.forEach { wagon ->
            if (wagon != null) {
                // Each non-null wagon overwrites limitModel, including with null, so the last
                // non-null wagon alone decides whether a limit applies.
                limitModel = wagon.passengersNumberLimitModel
                limitModel?.let { ppl ->
                    withSeat = ppl.withSeat
                    withoutSeat = ppl.withoutSeat
                }
            }
        }

        // The -1 is never returned; count is reassigned inside the let before the when reads it.
        var count = -1

        // A null passenger list skips the whole block and falls through to the final return of 1.
        passengerPassages?.let { list ->

            count = list.count { p -> !p.isAdditionalPass }

            // Если ограничение вагона присутствует, то доступное не считаем вручную
            if (limitModel != null) return withoutSeat

            // расчитываемое по количеству пассажиров в группе количество доступных
            // для покупки дополнительных детей
            when (count) {
                // Counts 1 to 4 allow as many extras as regular passengers, while 5 to 8 count
                // down so regular plus extra stays at 8, e.g. 5+3, 6+2, 7+1 and 8+0.
                1 -> {
                    return 1
                }
                2 -> {
                    return 2
                }
                3 -> {
                    return 3
                }
                4 -> {
                    return 4
                }
                5 -> {
                    return 3
                }
                6 -> {
                    return 2
                }
                7 -> {
                    return 1
                }
                8 -> {
                    return 0
                }
            }
        }

        // Reached when the list is null or the regular count is outside 1 to 8, for example 0 or
        // 9; both give 1.
        return 1
    }

    /**
     * Seeded with false on creation, so the !! holds unless the holder is replaced.
     */
    fun getOpenBookingConfirmation() = getOpenBookingConfirmationLiveData().value!!

    fun getOpenBookingConfirmationLiveData(): LiveData<Boolean> {
        if (openBookingConfirmationData == null) {
            openBookingConfirmationData = MutableLiveData()
            openBookingConfirmationData!!.value = false
        }
        return openBookingConfirmationData!!
    }

    fun getPassengerAgesLiveData(): LiveData<Pair<Int?, Int?>?> {
        if (passengerAgesData == null) {
            passengerAgesData = MutableLiveData()
            // Stays null until initPassengersAges delivers a pair, which is why the age getters
            // fall back to 0.
            passengerAgesData!!.value = null
        }
        return passengerAgesData!!
    }

    fun getPassengerPassagesLiveData(): LiveData<List<PassengerPassage>?> {
        if (passengerPassagesData == null) {
            passengerPassagesData = MutableLiveData()
            // Seeded with null, and isAdditionalPassengerButtonVisible treats a null list as "hide
            // the button".
            passengerPassagesData!!.value = null
        }
        return passengerPassagesData!!
    }

    fun getSelectedWagonsLiveData(): LiveData<Array<WagonModel?>?> {
        if (selectedWagonsData == null) {
            selectedWagonsData = MutableLiveData()
            // Seeded with null, which isMkl treats as false and showKidsTransportation treats as
            // no wagons.
            selectedWagonsData!!.value = null
        }
        return selectedWagonsData!!
    }

    fun getShowADAgreementDialog() = getShowADAgreementDialogLiveData().value!!

    fun getShowADAgreementDialogLiveData(): LiveData<Boolean> {
        if (showADAgreementDialogData == null) {
            showADAgreementDialogData = MutableLiveData()
            showADAgreementDialogData!!.value = false
        }
        return showADAgreementDialogData!!
    }

    fun getShowConfirmationNewSearchDialog() = getShowConfirmationNewSearchDialogLiveData().value!!

    fun getShowConfirmationNewSearchDialogLiveData(): LiveData<Boolean> {
        if (showConfirmationNewSearchDialogData == null) {
            showConfirmationNewSearchDialogData = MutableLiveData()
            showConfirmationNewSearchDialogData!!.value = false
        }
        return showConfirmationNewSearchDialogData!!
    }

    fun getShowNoRegDialog() = getShowNoRegDialogLiveData().value!!

    fun getShowNoRegDialogLiveData(): LiveData<Boolean> {
        if (showNoRegDialogData == null) {
            showNoRegDialogData = MutableLiveData()
            showNoRegDialogData!!.value = false
        }
        return showNoRegDialogData!!
    }

    fun getShowPDAgreementDialog() = getShowPDAgreementDialogLiveData().value!!

    fun getShowPDAgreementDialogLiveData(): LiveData<Boolean> {
        if (showPDAgreementDialogData == null) {
            showPDAgreementDialogData = MutableLiveData()
            showPDAgreementDialogData!!.value = false
        }
        return showPDAgreementDialogData!!
    }

    fun getShowPDPoliticDialog() = getShowPDPoliticDialogLiveData().value!!

    fun getShowPDPoliticDialogLiveData(): LiveData<Boolean> {
        if (showPDPoliticDialogData == null) {
            showPDPoliticDialogData = MutableLiveData()
            showPDPoliticDialogData!!.value = false
        }
        return showPDPoliticDialogData!!
    }

    fun getShowPaymentCancelDialog() = getShowPaymentCancelDialogLiveData().value!!

    fun getShowPaymentCancelDialogLiveData(): LiveData<Boolean> {
        if (showPaymentCancelDialogData == null) {
            showPaymentCancelDialogData = MutableLiveData()
            showPaymentCancelDialogData!!.value = false
        }
        return showPaymentCancelDialogData!!
    }

    fun getShowSelectTariffDialog() = getShowSelectTariffDialogLiveData().value!!

    fun getShowSelectTariffDialogForBackDirection() = getShowSelectTariffDialogForBackDirectionLiveData().value!!

    fun getShowSelectTariffDialogForBackDirectionLiveData(): LiveData<Boolean> {
        if (showSelectTariffDialogForBackDirectionData == null) {
            showSelectTariffDialogForBackDirectionData = MutableLiveData()
            showSelectTariffDialogForBackDirectionData!!.value = false
        }
        return showSelectTariffDialogForBackDirectionData!!
    }

    fun getShowSelectTariffDialogLiveData(): LiveData<Boolean> {
        if (showSelectTariffDialogData == null) {
            showSelectTariffDialogData = MutableLiveData()
            showSelectTariffDialogData!!.value = false
        }
        return showSelectTariffDialogData!!
    }

    fun getShowTransactionInfoErrorDialog() = getShowTransactionInfoErrorDialogLiveData().value!!

    fun getShowTransactionInfoErrorDialogLiveData(): LiveData<Boolean> {
        if (showTransactionInfoErrorDialogData == null) {
            showTransactionInfoErrorDialogData = MutableLiveData()
            showTransactionInfoErrorDialogData!!.value = false
        }
        return showTransactionInfoErrorDialogData!!
    }

    fun getShowTransactionInfoTimeoutDialog() = getShowTransactionInfoTimeoutDialogLiveData().value!!

    fun getShowTransactionInfoTimeoutDialogLiveData(): LiveData<Boolean> {
        if (showTransactionInfoTimeoutDialogData == null) {
            showTransactionInfoTimeoutDialogData = MutableLiveData()
            showTransactionInfoTimeoutDialogData!!.value = false
        }
        return showTransactionInfoTimeoutDialogData!!
    }

    /**
     * Feeds the selected train/wagon observable into the age calculation, running the work on the
     * io scheduler. The result is delivered on the main thread because setValue on the ages holder
     * requires it. Nothing happens when the application has no commandFactory. Each call
     * subscribes again.
     */
    fun initPassengersAges() {
        MTicketingApplication.getInstance().commandFactory?.also { commandFactory ->
            val selectedTrainWagonObservable = commandFactory.userSearchParamsCommand50.selectedTrainsAndWagonsObservable
            commandFactory.ageTypeCalculationCommand50.getInfantChildAgeObservable(selectedTrainWagonObservable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        (getPassengerAgesLiveData() as MutableLiveData<Pair<Int?, Int?>?>).setValue(it)
                    })
                    { throwable: Throwable? ->
                        throwable?.apply {
                            // Errors are only logged; the ages holder keeps its previous value, so
                            // the age getters keep returning the old ages or 0.
                            ThrowableHelper.logError(this, true)
                        }
                    }
        }
    }

    // Проверка необходимости отображения кнопки показа дополнительного пассажира
    fun isAdditionalPassengerButtonVisible(): Boolean {
        // Slot 0 describes the first wagon and slot 1 the second, with null meaning no second
        // wagon. The button is hidden when the first wagon is flagged and the second is either
        // missing or flagged too. The !! on slot 0 holds because that slot starts false and is
        // only ever set to a non-null Boolean.
        val kidsTransportation = showKidsTransportation()
        if (kidsTransportation[0]!! && kidsTransportation[1] == null) {
            return false
        }
        if (kidsTransportation[0]!! && kidsTransportation[1] == true) {
            return false
        }

        val passengerPassages = getPassengerPassagesLiveData().value
        val wagons = getSelectedWagonsLiveData().value

        var result = false

        // ограничение количества пассажиров по выбранному вагону (учитывается последний непустой вагон)
        var limitModel: PassengersNumberLimitModel? = null
        // The default of 8 is replaced by withSeat plus withoutSeat of the last non-null wagon,
        // but only when that wagon has a limit model.
        var maxLimit = 8

        wagons?.forEach { wagon ->
            if (wagon != null) {
                limitModel = wagon.passengersNumberLimitModel
                limitModel?.also { maxLimit = it.withSeat + it.withoutSeat }
            }
        }

        passengerPassages?.let { list ->
            var withSeat = 0
            var withoutSeat = 0

            // Regular passengers count as withSeat and those marked isAdditionalPass as
            // withoutSeat.
            list.forEach {
                if(!it.isAdditionalPass) withSeat++
                else withoutSeat++
            }

            if (limitModel != null) {
                // With a wagon limit, the button shows whenever the total differs from the limit.
                // For example, a 4+2 limit gives 6, so 5 passengers show it and 6 hide it.
                result = withSeat + withoutSeat != maxLimit
            } else {
                // Without a limit, the button hides once the extras reach the allowance from the
                // getAvailableAdditionalCnt table. For example, 2 regular with 2 extra hide it,
                // while 2 regular with 1 extra show it. 8 regular always hide it, and 0 or more
                // than 8 always show it.
                when (withSeat) {
                    1, 7 -> {
                        result = withoutSeat != 1
                    }
                    2, 6 -> {
                        result = withoutSeat != 2
                    }
                    3, 5 -> {
                        result = withoutSeat != 3
                    }
                    4 -> {
                        result = withoutSeat != 4
                    }
                    8 -> {
                        result = false
                    }
                    else -> {
                        result = true
                    }
                }
            }
        }

        // Still false when the passenger list is null.
        return result
    }

    /**
     * Like the other two allow flags, this defaults to true rather than false, and setDefaults
     * restores true.
     */
    fun isAllowBooking() = isAllowBookingLiveData().value!!

    fun isAllowBookingLiveData(): LiveData<Boolean> {
        if (isAllowBookingData == null) {
            isAllowBookingData = MutableLiveData()
            isAllowBookingData!!.value = true
        }
        return isAllowBookingData!!
    }

    fun isAllowGrafikAlerts() = isAllowGrafikAlertsLiveData().value!!

    fun isAllowGrafikAlertsLiveData(): LiveData<Boolean> {
        if (isAllowGrafikAlertData == null) {
            isAllowGrafikAlertData = MutableLiveData()
            isAllowGrafikAlertData!!.value = true
        }
        return isAllowGrafikAlertData!!
    }

    fun isAllowSpam() = isAllowSpamLiveData().value!!

    fun isAllowSpamLiveData(): LiveData<Boolean> {
        if (isAllowSpamData == null) {
            isAllowSpamData = MutableLiveData()
            isAllowSpamData!!.value = true
        }
        return isAllowSpamData!!
    }

    /**
     * Seeded with false on creation; setInProgress is its only writer.
     */
    fun isInProgress() = isInProgressLiveData().value!!

    fun isInProgressLiveData(): LiveData<Boolean> {
        if (isInProgressData == null) {
            isInProgressData = MutableLiveData()
            isInProgressData!!.value = false
        }
        return isInProgressData!!
    }

    // true, если у всех выбранных вагонов класс обслуживания "1/1"
    fun isMkl(): Boolean {
        // True only if at least one non-null wagon exists and every non-null wagon has
        // interServiceClass "1/1", compared ignoring case. The first mismatch returns false at
        // once. A null array, or one with only null wagons, gives false. Each non-null wagon must
        // have a non-null interServiceClass.
        var isMkl = false
        getSelectedWagonsLiveData().value?.forEach { wagonModel ->
            wagonModel?.also { wagon ->
                isMkl = "1/1".compareTo(wagon.interServiceClass!!, true) == 0
                if (!isMkl) return isMkl
            }
        }
        return isMkl
    }

    fun isUserDataLoaded() = isUserDataLoadedLiveData().value!!

    fun isUserDataLoadedLiveData(): LiveData<Boolean> {
        if (isUserDataLoadedData == null) {
            isUserDataLoadedData = MutableLiveData()
            isUserDataLoadedData!!.value = false
        }
        return isUserDataLoadedData!!
    }

    fun setAdditionalPassengerVisibility(additionalPassengerVisibility: Boolean) {
        (getAdditionalPassengerVisibilityLiveData() as MutableLiveData<Boolean>).setValue(additionalPassengerVisibility)
    }

    fun setAllowBooking(isAllowBooking: Boolean) {
        (isAllowBookingLiveData() as MutableLiveData<Boolean>).setValue(isAllowBooking)
    }

    fun setAllowGrafikAlerts(isAllowGrafikAlert: Boolean) {
        (isAllowGrafikAlertsLiveData() as MutableLiveData<Boolean>).setValue(isAllowGrafikAlert)
    }

    fun setAllowSpam(isAllowSpam: Boolean) {
        (isAllowSpamLiveData() as MutableLiveData<Boolean>).setValue(isAllowSpam)
    }

    /**
     * Resets every flag to its default, then clears wagons and passengers. The user field and the
     * ages holder are left as they are.
     */
    fun setDefaults() {
        setInProgress(false)
        setOpenBookingConfirmation(false)
        setShowPDAgreementDialog(false)
        setShowPDPoliticDialog(false)
        setShowADAgreementDialog(false)
        setShowConfirmationNewSearchDialog(false)
        setUserDataLoaded(false)
        setAllowBooking(true)
        setAllowSpam(true)
        setAllowGrafikAlerts(true)
        setShowSelectTariffDialog(false)
        setShowSelectTariffDialogForBackDirection(false)
        setShowPaymentCancelDialog(false)
        setShowTransactionInfoErrorDialog(false)
        setShowTransactionInfoTimeoutDialog(false)
        setShowNoRegDialog(false)
        setAdditionalPassengerVisibility(false)

        // Each of these two setters recomputes button visibility. With both values null,
        // isAdditionalPassengerButtonVisible returns false, so the final flag matches the explicit
        // false set above.
        setSelectedWagonsData(null)
        setPassengerPassagesData(null)
    }

    fun setInProgress(isInProgress: Boolean) {
        (isInProgressLiveData() as MutableLiveData<Boolean>).setValue(isInProgress)
    }

    fun setOpenBookingConfirmation(openBookingConfirmation: Boolean) {
        (getOpenBookingConfirmationLiveData() as MutableLiveData<Boolean>).setValue(openBookingConfirmation)
    }

    /**
     * The list must be stored before the recompute, because isAdditionalPassengerButtonVisible
     * reads it back from the holder.
     */
    fun setPassengerPassagesData(passengerPassages: List<PassengerPassage>?) {
        (getPassengerPassagesLiveData() as MutableLiveData<List<PassengerPassage>?>).setValue(passengerPassages)
        setAdditionalPassengerVisibility(isAdditionalPassengerButtonVisible())
    }

    /**
     * As with passengers, the wagons are stored first so the visibility recompute sees the new
     * selection.
     */
    fun setSelectedWagonsData(selectedWagons: Array<WagonModel?>?) {
        (getSelectedWagonsLiveData() as MutableLiveData<Array<WagonModel?>?>).setValue(selectedWagons)
        setAdditionalPassengerVisibility(isAdditionalPassengerButtonVisible())
    }

    fun setShowADAgreementDialog(showADAgreementDialog: Boolean) {
        (getShowADAgreementDialogLiveData() as MutableLiveData<Boolean>).setValue(showADAgreementDialog)
    }

    fun setShowConfirmationNewSearchDialog(showConfirmationNewSearchDialog: Boolean) {
        (getShowConfirmationNewSearchDialogLiveData() as MutableLiveData<Boolean>).setValue(showConfirmationNewSearchDialog)
    }

    fun setShowNoRegDialog(showNoRegDialog: Boolean) {
        (getShowNoRegDialogLiveData() as MutableLiveData<Boolean>).setValue(showNoRegDialog)
    }

    fun setShowPDAgreementDialog(showPDAgreementDialog: Boolean) {
        (getShowPDAgreementDialogLiveData() as MutableLiveData<Boolean>).setValue(showPDAgreementDialog)
    }

    fun setShowPDPoliticDialog(showPDPoliticDialog: Boolean) {
        (getShowPDPoliticDialogLiveData() as MutableLiveData<Boolean>).setValue(showPDPoliticDialog)
    }

    fun setShowPaymentCancelDialog(showPaymentCancelDialog: Boolean) {
        (getShowPaymentCancelDialogLiveData() as MutableLiveData<Boolean>).setValue(showPaymentCancelDialog)
    }

    fun setShowSelectTariffDialog(showSelectTariffDialog: Boolean) {
        (getShowSelectTariffDialogLiveData() as MutableLiveData<Boolean>).setValue(showSelectTariffDialog)
    }

    fun setShowSelectTariffDialogForBackDirection(showSelectTariffDialogForBackDirection: Boolean) {
        (getShowSelectTariffDialogForBackDirectionLiveData() as MutableLiveData<Boolean>).setValue(showSelectTariffDialogForBackDirection)
    }

    fun setShowTransactionInfoErrorDialog(showTransactionInfoErrorDialog: Boolean) {
        (getShowTransactionInfoErrorDialogLiveData() as MutableLiveData<Boolean>).setValue(showTransactionInfoErrorDialog)
    }

    fun setShowTransactionInfoTimeoutDialog(showTransactionInfoTimeoutDialog: Boolean) {
        (getShowTransactionInfoTimeoutDialogLiveData() as MutableLiveData<Boolean>).setValue(showTransactionInfoTimeoutDialog)
    }

    fun setUserDataLoaded(isUserDataLoaded: Boolean) {
        (isUserDataLoadedLiveData() as MutableLiveData<Boolean>).setValue(isUserDataLoaded)
    }

    // Для каждого выбранного вагона: перевозчик ЦППК и тариф 3 недоступен
    fun showKidsTransportation(): Array<Boolean?> {
        // Two slots: slot 0 starts false and slot 1 starts null to mean no second wagon. Index i
        // writes slot i, so the selected wagons array may hold at most two entries.
        val out: Array<Boolean?> = arrayOf(false, null)

        getSelectedWagonsLiveData().value?.forEachIndexed { index, wagonModel ->
            wagonModel?.apply {
                // A wagon is flagged when it has a tariff list that lacks tariff 3 and its owner
                // contains the checked string. A null tariff list or a null owner leaves the wagon
                // unflagged.
                out[index] = (this.availableTariffs != null && !this.availableTariffs!!.contains(3)) && (this.owner?.contains("ЦППК") ?: false)
            } ?: run {
                // A null wagon slot is written as false, which for slot 1 turns "no second wagon"
                // (null) into "not flagged" (false).
                out[index] = false
            }
        }
        return out
    }
}
