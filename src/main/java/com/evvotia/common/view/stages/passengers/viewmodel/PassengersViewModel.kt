/*
 * Holds a passenger-entry screen's state as lazily created LiveData holders. Each holder is paired
 * with a plain property whose getter reads the holder's current value and whose setter writes it,
 * so UI code can observe the holder while other code just assigns the property. The selected
 * wagons and passenger passages feed the derived checks: per-wagon kids-transportation flags, the
 * all-wagons class check in isMkl, the extra-passenger count and the add-passenger button
 * visibility, which both input setters recompute and cache in additionalPassengerVisibility.
 * initPassengersAges loads an infant/child age pair off the main thread and stores it for the
 * button text. setDefaults returns most flags and both inputs to their start values, and the
 * companion object exposes the most recently constructed instance.
 */
package com.evvotia.common.view.stages.passengers.viewmodel

import android.content.res.Resources
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.domain.models.DirectionType
import com.evvotia.common.domain.models.PassengerPassage
import com.evvotia.common.domain.models.to50.PassengersNumberLimitModel
import com.evvotia.common.domain.models.to50.TransferTrainsModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.entity.user.ui.UserUIEntity
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.utils.ThrowableHelper
import kotlin.jvm.JvmField
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PassengersViewModel : BaseViewModel() {
    @JvmField
    var user: UserUIEntity? = null

    /**
     * Each backing field below stays null until its matching LiveData getter first runs. That
     * getter creates the holder, seeds its start value and returns it, so code should reach the
     * holders only through those getters.
     */
    private var contactPhoneModelData: MutableLiveData<String?>? = null
    private var contactEmailModelData: MutableLiveData<String?>? = null
    private var emailErrorModelData: MutableLiveData<String?>? = null
    private var phoneErrorModelData: MutableLiveData<String?>? = null
    private var selectedWagonsData: MutableLiveData<Array<WagonModel?>?>? = null
    private var passengerPassagesData: MutableLiveData<List<PassengerPassage?>?>? = null
    private var additionalPassengerVisibilityData: MutableLiveData<Boolean>? = null
    private var isAllowSpamData: MutableLiveData<Boolean>? = null
    private var isAllowGrafikAlertData: MutableLiveData<Boolean>? = null
    private var isAllowBookingData: MutableLiveData<Boolean>? = null
    private var isInProgressData: MutableLiveData<Boolean>? = null
    private var openBookingConfirmationData: MutableLiveData<Boolean>? = null
    private var showPDAgreementDialogData: MutableLiveData<Boolean>? = null
    private var showPDPoliticDialogData: MutableLiveData<Boolean>? = null
    private var showADAgreementDialogData: MutableLiveData<Boolean>? = null
    private var showConfirmationNewSearchDialogData: MutableLiveData<Boolean>? = null
    private var showSelectTariffDialogData: MutableLiveData<Boolean>? = null
    private var showSelectTariffDialogForBackDirectionData: MutableLiveData<Boolean>? = null
    private var showPaymentCancelDialogData: MutableLiveData<Boolean>? = null
    private var showTransactionInfoErrorDialogData: MutableLiveData<Boolean>? = null
    private var showTransactionInfoTimeoutDialogData: MutableLiveData<Boolean>? = null
    private var isUserDataLoadedData: MutableLiveData<Boolean>? = null
    private var isPreBookingData: MutableLiveData<Boolean>? = null
    private var isTransferData: MutableLiveData<Boolean>? = null
    private var showNoRegDialogData: MutableLiveData<Boolean>? = null
    private var passengerAgesData: MutableLiveData<Pair<Int?, Int?>?>? = null
    private var showKidsTransportstionWithPlaceData: MutableLiveData<Boolean>? = null
    private var showNeedBookingAgreeDialogData: MutableLiveData<Boolean>? = null
    private var transferTrainsModelData: MutableLiveData<TransferTrainsModel?>? = null

    /**
     * Wrapper properties like this one cast the public LiveData back to MutableLiveData to write
     * it, so they rely on the getters returning the MutableLiveData they created. Because the
     * write goes through setValue, it must happen on the main thread.
     */
    var contactEmail: String?
        get() = contactEmailModelLiveData.value
        set(value) {
            (contactEmailModelLiveData as MutableLiveData<String?>).value = value
        }

    var phoneError: String?
        get() = phoneErrorModelLiveData.value
        set(value) {
            (phoneErrorModelLiveData as MutableLiveData<String?>).value = value
        }

    var emailError: String?
        get() = emailErrorModelLiveData.value
        set(value) {
            (emailErrorModelLiveData as MutableLiveData<String?>).value = value
        }

    /**
     * Caches the result of isAdditionalPassengerButtonVisible and is refreshed by
     * setPassengerPassagesData and setSelectedWagonsData. The !! in the getter does not throw,
     * because the holder is seeded with false and the setter takes a non-null Boolean.
     */
    var additionalPassengerVisibility: Boolean
        get() = additionalPassengerVisibilityLiveData.value!!
        set(additionalPassengerVisibility) {
            (additionalPassengerVisibilityLiveData as MutableLiveData<Boolean>).value =
                additionalPassengerVisibility
        }

    /**
     * Starts with a null value, so each derived check that reads it handles the no-wagons case
     * first. The array is written only through setSelectedWagonsData.
     */
    val selectedWagonsLiveData: LiveData<Array<WagonModel?>?>
        get() {
            if (selectedWagonsData == null) {
                selectedWagonsData = MutableLiveData()
                selectedWagonsData!!.value = null
            }
            return selectedWagonsData!!
        }

    /**
     * Starts null and is written through setPassengerPassagesData. While it is null,
     * availableAdditionalCnt returns 1 and the button visibility check returns false.
     */
    val passengerPassagesLiveData: LiveData<List<PassengerPassage?>?>
        get() {
            if (passengerPassagesData == null) {
                passengerPassagesData = MutableLiveData()
                passengerPassagesData!!.value = null
            }
            return passengerPassagesData!!
        }

    val additionalPassengerVisibilityLiveData: LiveData<Boolean>
        get() {
            if (additionalPassengerVisibilityData == null) {
                additionalPassengerVisibilityData = MutableLiveData()
                additionalPassengerVisibilityData!!.value = false
            }
            return additionalPassengerVisibilityData!!
        }

    /**
     * Seeded false. As with every Boolean holder here, a non-null seed is what lets the wrapper
     * getters use !! without throwing.
     */
    val isAllowSpamLiveData: LiveData<Boolean>
        get() {
            if (isAllowSpamData == null) {
                isAllowSpamData = MutableLiveData()
                isAllowSpamData!!.value = false
            }
            return isAllowSpamData!!
        }

    var isAllowSpam: Boolean
        get() = isAllowSpamLiveData.value!!
        set(isAllowed) {
            (isAllowSpamLiveData as MutableLiveData<Boolean>).value = isAllowed
        }

    /**
     * This is the only Boolean holder seeded with true, and setDefaults restores the same value.
     */
    val isAllowGrafikAlertsLiveData: LiveData<Boolean>
        get() {
            if (isAllowGrafikAlertData == null) {
                isAllowGrafikAlertData = MutableLiveData()
                isAllowGrafikAlertData!!.value = true
            }
            return isAllowGrafikAlertData!!
        }

    var isAllowGrafikAlerts: Boolean
        get() = isAllowGrafikAlertsLiveData.value!!
        set(isAllowed) {
            (isAllowGrafikAlertsLiveData as MutableLiveData<Boolean>).value = isAllowed
        }

    val isAllowBookingLiveData: LiveData<Boolean>
        get() {
            if (isAllowBookingData == null) {
                isAllowBookingData = MutableLiveData()
                isAllowBookingData!!.value = false
            }
            return isAllowBookingData!!
        }

    var isAllowBooking: Boolean
        get() = isAllowBookingLiveData.value!!
        set(isAllowed) {
            (isAllowBookingLiveData as MutableLiveData<Boolean>).value = isAllowed
        }

    val isInProgressLiveData: LiveData<Boolean>
        get() {
            if (isInProgressData == null) {
                isInProgressData = MutableLiveData()
                isInProgressData!!.value = false
            }
            return isInProgressData!!
        }

    var openBookingConfirmation: Boolean
        get() = openBookingConfirmationLiveData.value!!
        set(validation) {
            (openBookingConfirmationLiveData as MutableLiveData<Boolean>).value = validation
        }

    val openBookingConfirmationLiveData: LiveData<Boolean>
        get() {
            if (openBookingConfirmationData == null) {
                openBookingConfirmationData = MutableLiveData()
                openBookingConfirmationData!!.value = false
            }
            return openBookingConfirmationData!!
        }

    var isInProgress: Boolean
        get() = isInProgressLiveData.value!!
        set(inProgress) {
            (isInProgressLiveData as MutableLiveData<Boolean>).value = inProgress
        }

    var showPDAgreementDialog: Boolean
        get() = showPDAgreementDialogLiveData.value!!
        set(isShow) {
            (showPDAgreementDialogLiveData as MutableLiveData<Boolean>).value = isShow
        }

    val showPDAgreementDialogLiveData: LiveData<Boolean>
        get() {
            if (showPDAgreementDialogData == null) {
                showPDAgreementDialogData = MutableLiveData()
                showPDAgreementDialogData!!.value = false
            }
            return showPDAgreementDialogData!!
        }

    /**
     * Written as a function instead of a property, but it follows the same lazy create-and-seed
     * pattern, starting at false.
     */
    fun getShowKidsTransportstionWithPlaceLiveData(): LiveData<Boolean> {
        if (showKidsTransportstionWithPlaceData == null) {
            showKidsTransportstionWithPlaceData = MutableLiveData()
            showKidsTransportstionWithPlaceData!!.value = false
        }
        return showKidsTransportstionWithPlaceData!!
    }

    /**
     * Builds a two-slot flag array whose index i mirrors index i of the selected wagons array, so
     * the wagons array is expected to hold at most two entries.
     */
    fun showKidsTransportation(): Array<Boolean?> {
        // Slot 0 starts false and slot 1 starts null. Slot 1 stays null when the wagons array is
        // null or has one entry, and isAdditionalPassengerButtonVisible reads that null as "no
        // second value".
        val show: Array<Boolean?> = arrayOf(false, null)
        val wagons = selectedWagonsLiveData.value
        if (wagons != null) {
            for (i in wagons.indices) {
                if (wagons[i] != null) {
                    // The first condition holds when the wagon has a tariff list that does not
                    // contain tariff code 3; a missing tariff list gives false.
                    show[i] = if ((wagons[i]?.availableTariffs != null)) {
                        !wagons[i]!!.availableTariffs!!.contains(3)
                    } else
                        false
                    // The tariff result survives only if the owner string contains the first owner
                    // name checked here; a null owner gives false.
                    show[i] =
                        show[i]!! && (wagons[i]!!.owner != null && wagons[i]!!.owner!!.contains(
                            "ЦППК"
                        ))
                    // Regardless of the tariff check, an owner containing any of the three other
                    // names sets the flag true. Example: tariffs [1, 3] with an owner matching one
                    // of these three gives true, while the same tariffs with an owner matching
                    // only the first name give false.
                    show[i] = show[i]!! || wagons[i]!!.owner != null &&
                            (wagons[i]!!.owner!!.contains("СЗППК") || wagons[i]!!.owner!!.contains("КУЗБАС-ПР") || wagons[i]!!.owner!!.contains("МТППК"))
                } else
                    show[i] = false
            }
        }
        return show
    }

    /**
     * Falls back to false when the holder's value is null, instead of using !! like most wrappers.
     */
    var showKidsTransportstionWithPlace: Boolean
        get() = getShowKidsTransportstionWithPlaceLiveData().value ?: false
        set(showKidsTransportstion) {
            (getShowKidsTransportstionWithPlaceLiveData() as MutableLiveData<Boolean>).value =
                showKidsTransportstion
        }

    fun getShowNeedBookingAgreeDialogLiveData(): LiveData<Boolean> {
        if (showNeedBookingAgreeDialogData == null) {
            showNeedBookingAgreeDialogData = MutableLiveData()
            showNeedBookingAgreeDialogData!!.value = false
        }
        return showNeedBookingAgreeDialogData!!
    }


    /**
     * Uses the same ?: false fallback as showKidsTransportstionWithPlace.
     */
    var showNeedBookingAgreeDialog: Boolean
        get() = getShowNeedBookingAgreeDialogLiveData().value ?: false
        set(showNeedBookingAgreeDialog) {
            (getShowNeedBookingAgreeDialogLiveData() as MutableLiveData<Boolean>).value =
                showNeedBookingAgreeDialog
        }

    val showPDPoliticDialogLiveData: LiveData<Boolean>
        get() {
            if (showPDPoliticDialogData == null) {
                showPDPoliticDialogData = MutableLiveData()
                showPDPoliticDialogData!!.value = false
            }
            return showPDPoliticDialogData!!
        }

    var showPDPoliticDialog: Boolean
        get() = showPDPoliticDialogLiveData.value!!
        set(isShow) {
            (showPDPoliticDialogLiveData as MutableLiveData<Boolean>).value = isShow
        }

    val showADAgreementDialogLiveData: LiveData<Boolean>
        get() {
            if (showADAgreementDialogData == null) {
                showADAgreementDialogData = MutableLiveData()
                showADAgreementDialogData!!.value = false
            }
            return showADAgreementDialogData!!
        }

    var showADAgreementDialog: Boolean
        get() = showADAgreementDialogLiveData.value!!
        set(isShow) {
            (showADAgreementDialogLiveData as MutableLiveData<Boolean>).value = isShow
        }

    val showConfirmationNewSearchDialogLiveData: LiveData<Boolean>
        get() {
            if (showConfirmationNewSearchDialogData == null) {
                showConfirmationNewSearchDialogData = MutableLiveData()
                showConfirmationNewSearchDialogData!!.value = false
            }
            return showConfirmationNewSearchDialogData!!
        }

    var showConfirmationNewSearchDialog: Boolean
        get() = showConfirmationNewSearchDialogLiveData.value!!
        set(isValidate) {
            (showConfirmationNewSearchDialogLiveData as MutableLiveData<Boolean>).value = isValidate
        }

    val isUserDataLoadedLiveData: LiveData<Boolean>
        get() {
            if (isUserDataLoadedData == null) {
                isUserDataLoadedData = MutableLiveData()
                isUserDataLoadedData!!.value = false
            }
            return isUserDataLoadedData!!
        }

    var isUserDataLoaded: Boolean
        get() = isUserDataLoadedLiveData.value!!
        set(isLoaded) {
            (isUserDataLoadedLiveData as MutableLiveData<Boolean>).value = isLoaded
        }

    /**
     * Read by isAdditionalPassengerButtonVisible to pick a default capacity of 4 and the
     * pre-booking table. setDefaults does not reset it.
     */
    val isPreBookingLiveData: LiveData<Boolean>
        get() {
            if (isPreBookingData == null) {
                isPreBookingData = MutableLiveData()
                isPreBookingData!!.value = false
            }
            return isPreBookingData!!
        }

    var isPreBooking: Boolean
        get() = isPreBookingLiveData.value!!
        set(isPreBooking) {
            (isPreBookingLiveData as MutableLiveData<Boolean>).value = isPreBooking
        }

    val isTransferLiveData: LiveData<Boolean>
        get() {
            if (isTransferData == null) {
                isTransferData = MutableLiveData()
                isTransferData!!.value = false
            }
            return isTransferData!!
        }

    var isTransfer: Boolean
        get() = isTransferLiveData.value!!
        set(isTransferValue) {
            (isTransferLiveData as MutableLiveData<Boolean>).value = isTransferValue
        }

    val showNoRegDialogLiveData: LiveData<Boolean>
        get() {
            if (showNoRegDialogData == null) {
                showNoRegDialogData = MutableLiveData()
                showNoRegDialogData!!.value = false
            }
            return showNoRegDialogData!!
        }

    var showNoRegDialog: Boolean
        get() = showNoRegDialogLiveData.value!!
        set(isShow) {
            (showNoRegDialogLiveData as MutableLiveData<Boolean>).value = isShow
        }

    /**
     * Holds an optional transfer model that starts as null; setDefaults leaves it untouched.
     */
    val transferTrainsModelLiveData: LiveData<TransferTrainsModel?>
        get() {
            if (transferTrainsModelData == null) {
                transferTrainsModelData = MutableLiveData()
                transferTrainsModelData!!.value = null
            }
            return transferTrainsModelData!!
        }

    var transferTrainsModel: TransferTrainsModel?
        get() = transferTrainsModelLiveData.value
        set(param) {
            (transferTrainsModelLiveData as MutableLiveData<TransferTrainsModel?>).value = param
        }

    val showSelectTariffDialogLiveData: LiveData<Boolean>
        get() {
            if (showSelectTariffDialogData == null) {
                showSelectTariffDialogData = MutableLiveData()
                showSelectTariffDialogData!!.value = false
            }
            return showSelectTariffDialogData!!
        }

    var showSelectTariffDialog: Boolean
        get() = showSelectTariffDialogLiveData.value!!
        set(isShow) {
            (showSelectTariffDialogLiveData as MutableLiveData<Boolean>).value = isShow
        }

    /**
     * A function-style lazy getter seeded false, which the wrapper below reads with !!.
     */
    fun getShowSelectTariffDialogForBackDirectionLiveData(): LiveData<Boolean> {
        if (showSelectTariffDialogForBackDirectionData == null) {
            showSelectTariffDialogForBackDirectionData = MutableLiveData()
            showSelectTariffDialogForBackDirectionData!!.value = false
        }
        return showSelectTariffDialogForBackDirectionData!!
    }

    var showSelectTariffDialogForBackDirection: Boolean
        get() {
            return getShowSelectTariffDialogForBackDirectionLiveData().value!!
        }
        set(showDialog) {
            (getShowSelectTariffDialogForBackDirectionLiveData() as MutableLiveData<Boolean>).value =
                showDialog
        }

    val showPaymentCancelDialogLiveData: LiveData<Boolean>
        get() {
            if (showPaymentCancelDialogData == null) {
                showPaymentCancelDialogData = MutableLiveData()
                showPaymentCancelDialogData!!.value = false
            }
            return showPaymentCancelDialogData!!
        }

    var showPaymentCancelDialog: Boolean
        get() = showPaymentCancelDialogLiveData.value!!
        set(isShow) {
            (showPaymentCancelDialogLiveData as MutableLiveData<Boolean>).value = isShow
        }

    val showTransactionInfoErrorDialogLiveData: LiveData<Boolean>
        get() {
            if (showTransactionInfoErrorDialogData == null) {
                showTransactionInfoErrorDialogData = MutableLiveData()
                showTransactionInfoErrorDialogData!!.value = false
            }
            return showTransactionInfoErrorDialogData!!
        }

    var showTransactionInfoErrorDialog: Boolean
        get() = showTransactionInfoErrorDialogLiveData.value!!
        set(isShow) {
            (showTransactionInfoErrorDialogLiveData as MutableLiveData<Boolean>).value = isShow
        }

    val showTransactionInfoTimeoutDialogLiveData: LiveData<Boolean>
        get() {
            if (showTransactionInfoTimeoutDialogData == null) {
                showTransactionInfoTimeoutDialogData = MutableLiveData()
                showTransactionInfoTimeoutDialogData!!.value = false
            }
            return showTransactionInfoTimeoutDialogData!!
        }

    var showTransactionInfoTimeoutDialog: Boolean
        get() = showTransactionInfoTimeoutDialogLiveData.value!!
        set(isShow) {
            (showTransactionInfoTimeoutDialogLiveData as MutableLiveData<Boolean>).value = isShow
        }

    val phoneErrorModelLiveData: LiveData<String?>
        get() {
            if (phoneErrorModelData == null) {
                phoneErrorModelData = MutableLiveData()
                phoneErrorModelData!!.value = null
            }
            return phoneErrorModelData!!
        }

    val emailErrorModelLiveData: LiveData<String?>
        get() {
            if (emailErrorModelData == null) {
                emailErrorModelData = MutableLiveData()
                emailErrorModelData!!.value = null
            }
            return emailErrorModelData!!
        }

    val contactPhoneModelLiveData: LiveData<String?>
        get() {
            if (contactPhoneModelData == null) {
                contactPhoneModelData = MutableLiveData()
                contactPhoneModelData!!.value = null
            }
            return contactPhoneModelData!!
        }

    val contactEmailModelLiveData: LiveData<String?>
        get() {
            if (contactEmailModelData == null) {
                contactEmailModelData = MutableLiveData()
                contactEmailModelData!!.value = null
            }
            return contactEmailModelData!!
        }

    /**
     * A non-null wrapper: an unset or null phone reads as the empty string, while an assigned
     * string is stored as it is.
     */
    var contactPhone: String
        get() = contactPhoneModelLiveData.value ?: ""
        set(contactPhone) {
            (contactPhoneModelLiveData as MutableLiveData<String?>).value = contactPhone
        }

    /**
     * Counts how many more extra passengers can be added, using the passages list and the wagons'
     * limit models.
     */
    val availableAdditionalCnt: Int
        get() {
            val passengerPassages = passengerPassagesLiveData.value
            val wagons = selectedWagonsLiveData.value
            // After the loop, limit holds the limit model of the last non-null wagon, and that
            // model may itself be null. The loop changes nothing else that is read later.
            var limit: PassengersNumberLimitModel? = null
            wagons?.forEach {
                it?.let {
                    limit = it.passengersNumberLimitModel
                    limit?.run {
                        val withSeat = this.withSeat
                        val withoutSeat = this.withoutSeat
                    }
                }
            }
            // With no passages list yet, the getter falls through to 1. Entries are dereferenced
            // with !!, so a list that holds null throws NullPointerException.
            if (passengerPassages != null) {
                var passCnt = 0
                passengerPassages.forEach {
                    if (!it!!.isAdditionalPass) passCnt++
                }
                // A known limit takes precedence over the table and returns its withoutSeat count,
                // whatever passCnt is.
                if (limit != null)
                    return limit!!.withoutSeat

                // A fallback table keyed by the number of main passengers. For example, 5 main
                // passes give 3, 6 give 2 and 8 give 0, while 0, 1 or 7 land in else and give 1.
                when (passCnt) {
                    2 -> return 2
                    3, 5 -> return 3
                    4 -> return 4
                    6 -> return 2
                    8 -> return 0
                    else -> return 1
                }
            }
            return 1
        }

    /**
     * Returns the empty string when res is null. Otherwise it picks the generic add text when
     * isMkl holds, the national text for DirectionType.NATIONAL, or else the child text formatted
     * with the infant age, which is 0 until initPassengersAges has stored a result.
     */
    fun getAdditionalPassengerButtonText(res: Resources?, directionType: DirectionType): String {
        return (res?.run { if (isMkl) getString(R.string.passengers_add_button) else if (directionType == DirectionType.NATIONAL) getString(R.string.passenger_add_free_child_national) else String.format(getString(R.string.passenger_add_free_child), additionalPassengerInfantAge) } ?: "")
    }

    /**
     * Reads the pair stored by initPassengersAges; it is null until that result arrives.
     */
    private val additionalPassengerAges: Pair<Int?, Int?>?
        get() = passengerAgesLiveData.value

    /**
     * Takes first from the pair, giving 0 when ages are not loaded or first is null.
     */
    val additionalPassengerInfantAge: Int
        get() {
            val ages = additionalPassengerAges
            return ages?.first ?: 0
        }

    /**
     * Takes second from the pair, with the same 0 fallback as the infant age.
     */
    val additionalPassengerChildAge: Int
        get() {
            val ages = additionalPassengerAges
            return ages?.second ?: 0
        }

    /**
     * True only when at least one non-null wagon exists and every non-null wagon's
     * interServiceClass equals "1/1", ignoring case. A null or empty wagon array, or one holding
     * only nulls, leaves allMkl false.
     */
    val isMkl: Boolean
        get() {
            var allMkl = false
            selectedWagonsLiveData.value?.forEach {
                it?.let { wagon ->
                    allMkl = "1/1".compareTo(wagon.interServiceClass!!, true) == 0
                    // Returns false from the getter at the first mismatch, because a return inside
                    // the inline forEach lambda leaves the enclosing getter. A null
                    // interServiceClass throws through the !! above.
                    if (!allMkl) return false
                }
            }
            return allMkl
        }

    /**
     * Decides whether the add-passenger button shows: first from the kids-transportation flags,
     * then by comparing passenger counts against a capacity or a fixed table.
     */
    val isAdditionalPassengerButtonVisible: Boolean
        get() {
            val show = showKidsTransportation()
            // The button is hidden when slot 0 is true and slot 1 is null, as with a single
            // flagged wagon.
            if (show[0]!! && show[1] == null)
                return false
            // The button is also hidden when both slots are true. Elvis binds tighter than &&, so
            // a null slot 1 counts as false here. Slot 0 true with slot 1 false goes on to the
            // count checks.
            if (show[0]!! && show[1] ?: false)
                return false
            var isButon = false
            val passengerPassages = passengerPassagesLiveData.value
            val wagons = selectedWagonsLiveData.value
            var limit: PassengersNumberLimitModel? = null
            // availableCnt takes withSeat + withoutSeat from the last wagon that has a limit
            // model. limit, however, ends as the last non-null wagon's model, which may be null.
            var availableCnt = if (isPreBooking) 4 else 8
            wagons?.forEach {
                it?.let {
                    limit = it.passengersNumberLimitModel
                    limit?.run {
                        availableCnt = this.withSeat + this.withoutSeat
                    }
                }
            }
            // With no passages list the button stays hidden. Entries are dereferenced with !!, so
            // null entries throw.
            if (passengerPassages != null) {
                var passCnt = 0
                var additionalPassCnt = 0
                passengerPassages.forEach {
                    if (it!!.isAdditionalPass) additionalPassCnt++ else passCnt++
                }

                // With a limit and no pre-booking, the button hides once main plus additional
                // passes equal availableCnt. For example, withSeat 4 and withoutSeat 2 give 6, so
                // 4 main and 2 additional hide it, while 4 main and 1 additional keep it.
                if (limit != null && !isPreBooking)
                    isButon = !(passCnt + additionalPassCnt == availableCnt)
                else if (isPreBooking)
                    // Pre-booking ignores availableCnt and hides the button only at the listed
                    // main/additional pairs, such as 2 and 2 or 4 and 0; 2 main with 1 additional
                    // keeps it visible. The final else, used with no limit and no pre-booking,
                    // hides it at pairs such as 1 and 1, 3 and 3, 4 and 4 or 7 and 1, or at 8 main
                    // passes with any additional count.
                    isButon = !(((passCnt == 1 || passCnt == 3) && additionalPassCnt == 1) ||
                            (passCnt == 2 && additionalPassCnt == 2) ||
                            (passCnt == 4 && additionalPassCnt == 0))
                else
                    isButon = !(((passCnt == 1 || passCnt == 7) && additionalPassCnt == 1) ||
                            ((passCnt == 2 || passCnt == 6) && additionalPassCnt == 2) ||
                            ((passCnt == 3 || passCnt == 5) && additionalPassCnt == 3) ||
                            (passCnt == 4 && additionalPassCnt == 4) ||
                            (passCnt == 8))
            }
            return isButon
        }

    /**
     * Null until initPassengersAges delivers a result. first is read as the infant age and second
     * as the child age.
     */
    val passengerAgesLiveData: LiveData<Pair<Int?, Int?>?>
        get() {
            if (passengerAgesData == null) {
                passengerAgesData = MutableLiveData()
                passengerAgesData!!.value = null
            }
            return passengerAgesData!!
        }

    /**
     * Stores the list, then recomputes the cached visibility, since the button depends on both
     * passages and wagons. setValue notifies observers of the list before the visibility changes.
     */
    fun setPassengerPassagesData(passengerPassages: List<PassengerPassage>?) {
        passengerPassagesLiveData.let { (it as MutableLiveData<List<PassengerPassage?>?>).value = passengerPassages }
        additionalPassengerVisibility = isAdditionalPassengerButtonVisible
    }

    /**
     * Mirrors setPassengerPassagesData for the wagons array. Both setters call setValue, so both
     * must run on the main thread.
     */
    fun setSelectedWagonsData(selectedWagons: Array<WagonModel?>?) {
        selectedWagonsLiveData.let { (it as MutableLiveData<Array<WagonModel?>?>).value = selectedWagons }
        additionalPassengerVisibility = isAdditionalPassengerButtonVisible
    }


    /**
     * Does nothing when the application has no command factory. Otherwise it builds the age
     * request from the selected trains-and-wagons observable, runs it on the io scheduler and
     * delivers on the main thread, which setValue requires. Errors are logged through
     * ThrowableHelper and leave the stored ages unchanged.
     */
    fun initPassengersAges() {
        MTicketingApplication.getInstance().commandFactory?.run {
            userSearchParamsCommand50.selectedTrainsAndWagonsObservable
                .let { selectedTrainsAndWagonsObservable ->
                    ageTypeCalculationCommand50
                        .getInfantChildAgeObservable(selectedTrainsAndWagonsObservable, -1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result -> (passengerAgesLiveData as MutableLiveData<Pair<Int?, Int?>?>).value = result },
                            { e: Throwable? -> e?.run { ThrowableHelper.logError(this, true) } })
                }
        }
    }

    /**
     * Returns screen flags and inputs to their start values. contactPhone, phoneError,
     * isPreBooking, isTransfer, transferTrainsModel, the passenger ages and user are left as they
     * are.
     */
    fun setDefaults() {
        isInProgress = false
        openBookingConfirmation = false
        showPDAgreementDialog = false
        showPDPoliticDialog = false
        showADAgreementDialog = false
        showConfirmationNewSearchDialog = false
        isUserDataLoaded = false
        isAllowBooking = false
        isAllowSpam = false
        isAllowGrafikAlerts = true
        showSelectTariffDialog = false
        showSelectTariffDialogForBackDirection = false
        showPaymentCancelDialog = false
        showTransactionInfoErrorDialog = false
        showTransactionInfoTimeoutDialog = false
        showNoRegDialog = false
        additionalPassengerVisibility = false
        showNeedBookingAgreeDialog = false
        // Email and its error are reset to the empty string, not to the null the holders start
        // with.
        contactEmail = ""
        emailError = ""
        showKidsTransportstionWithPlace = false
        // Clearing wagons and then passages triggers two visibility recomputations. The second
        // sees a null passages list and leaves additionalPassengerVisibility false.
        setSelectedWagonsData(null)
        setPassengerPassagesData(null)
    }

    /**
     * The init block points sharedInstance at every newly constructed instance, so instance
     * returns the most recent one.
     */
    companion object {
        private var sharedInstance: PassengersViewModel? = null
            get() {
                // When nothing has been constructed yet, the getter builds one. That constructor's
                // init also assigns sharedInstance, and the getter then stores the same object.
                if (field == null) field = PassengersViewModel()
                return field
            }

        /**
         * The backing getter creates an instance on demand, so the !! here does not throw.
         */
        val instance: PassengersViewModel
            get() = sharedInstance!!
    }

    /**
     * Runs on every construction, so a later instance replaces the earlier one in sharedInstance.
     */
    init {
        sharedInstance = this
    }
}
