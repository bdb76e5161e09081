/*
 * Holds the state of a booking confirmation screen and rebuilds its price model from the
 * passengers' add-ons. Each piece of state is a LiveData created on first access with a default
 * value, plus a plain property that reads it and writes it through a MutableLiveData cast.
 * applyAdditionalServicesDataToPassenger writes baggage and meals choices into
 * passengersViewModels, adjusts free places in baggage wagons, and then calls calculatePrice. The
 * insurance and grantedRefund setters also call calculatePrice. calculatePrice rebuilds the amount
 * groups of promoPrice from bookingConfirmationViewModel, then adds baggage, meals, selected
 * insurance, the refund guarantee fee and the promo discount, in that order.
 */
package com.evvotia.common.view.stages.bookingconfirmation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.api18.model.Baggage
import com.evvotia.common.api18.model.BaggagePreorderItem
import com.evvotia.common.api18.model.BaggageTicket
import com.evvotia.common.api18.model.Meal
import com.evvotia.common.api18.model.MealsPreorder
import com.evvotia.common.api18.model.MealsTickets
import com.evvotia.common.data.services.TimerService
import com.evvotia.common.domain.models.BookingConfirmationPassengersViewModel
import com.evvotia.common.domain.models.BookingConfirmationTripDetailsViewModel
import com.evvotia.common.domain.models.BookingConfirmationViewModel
import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.domain.models.to50.BookingConfirmationPriceModel
import com.evvotia.common.domain.models.to50.ServiceAmountsModel
import com.evvotia.common.domain.models.to50.TransactionStatusModel
import com.evvotia.common.entity.garanty_of_return.UfsGrantedRefund
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.entity.meals.MealsMenuDomainEntity
import com.evvotia.common.entity.order.domain.OrderItemDomainEntity
import com.evvotia.common.entity.promocode.ui.UfsPromoCode
import com.evvotia.common.model.data.AdditionalInfo
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.stages.bookingconfirmation.view.BaggageHandyView
import com.evvotia.common.view.stages.bookingconfirmation.view.BaggageSpecView
import com.evvotia.common.view.stages.bookingconfirmation.view.PetTransportationView
import com.evvotia.common.view.stages.payment.service.DataForAnalytics
import java.math.BigDecimal

/**
 * Screen state holder that also serves as a shared instance through its companion, so callers
 * without a ViewModelProvider reach the same object.
 */
class BookingConfirmation_ViewModel: BaseViewModel() {

    companion object {
        /**
         * The shared instance; it is replaced by every object of this class constructed, not only
         * by the one getInstance creates.
         */
        private var instance: BookingConfirmation_ViewModel? = null

        /**
         * Returns the cached instance, or constructs one when none exists; construction itself
         * stores the new object through init, and the assignment below stores it again.
         */
        fun getInstance(): BookingConfirmation_ViewModel {
            if (instance != null) {
                return instance!!
            }
            instance = BookingConfirmation_ViewModel()

            return instance!!
        }
    }

    init {
        // Every construction overwrites the shared instance, so after two objects exist
        // getInstance returns the later one.
        instance = this
    }

    /**
     * Backing field for the first of many lazily created LiveData pairs: the public getter creates
     * the MutableLiveData on first read and seeds it with a default, so observers get a value at
     * once. The property below casts back to MutableLiveData to write it, and that write uses
     * setValue, which must run on the main thread.
     */
    private var timerStateData: MutableLiveData<TimerService.TimerState>? = null
    val timerStateLiveData: LiveData<TimerService.TimerState>
        get() {
            if (timerStateData == null) {
                timerStateData = MutableLiveData()
                timerStateData!!.value = TimerService.TimerState.STOPPED
            }
            return timerStateData!!
        }
    /**
     * The non-null assertion holds because the lazy getter always seeds STOPPED and the setter
     * only accepts non-null states.
     */
    var timerState: TimerService.TimerState
        get() = timerStateLiveData.value!!
        set(value) {(timerStateLiveData as MutableLiveData<TimerService.TimerState>).value = value}

    /**
     * Seeded with 0, so the timer reads 0 seconds until something sets it; the minutes field below
     * works the same way.
     */
    private var timerSecondsLeftData: MutableLiveData<Int>? = null
    val timerSecondsLeftLiveData: LiveData<Int>
        get() {
            if (timerSecondsLeftData == null) {
                timerSecondsLeftData = MutableLiveData()
                timerSecondsLeftData!!.value = 0
            }
            return timerSecondsLeftData!!
        }
    var timerSecondsLeft: Int
        get() = timerSecondsLeftLiveData.value!!
        set(value) {(timerSecondsLeftLiveData as MutableLiveData<Int>).value = value}

    private var timerMinutesLeftData: MutableLiveData<Int>? = null
    val timerMinutesLeftLiveData: LiveData<Int>
        get() {
            if (timerMinutesLeftData == null) {
                timerMinutesLeftData = MutableLiveData()
                timerMinutesLeftData!!.value = 0
            }
            return timerMinutesLeftData!!
        }
    var timerMinutesLeft: Int
        get() = timerMinutesLeftLiveData.value!!
        set(value) {(timerMinutesLeftLiveData as MutableLiveData<Int>).value = value}

    /**
     * Starts as null and stays null until a list is assigned;
     * applyAdditionalServicesDataToPassenger changes elements of this list in place, and
     * calculatePrice reads their baggage and meals.
     */
    private var passengersViewModelData: MutableLiveData<List<BookingConfirmationPassengersViewModel>?>? = null
    val passengersViewModelLiveData: LiveData<List<BookingConfirmationPassengersViewModel>?>
        get() {
            if (passengersViewModelData == null) {
                passengersViewModelData = MutableLiveData()
                passengersViewModelData!!.value = null
            }
            return passengersViewModelData!!
        }
    var passengersViewModels: List<BookingConfirmationPassengersViewModel>?
        get() = passengersViewModelLiveData.value
        set(value) {(passengersViewModelLiveData as MutableLiveData<List<BookingConfirmationPassengersViewModel>?>).value = value}

    private var tripDetailsViewModelData: MutableLiveData<List<BookingConfirmationTripDetailsViewModel>?>? = null
    val tripDetailsViewModelLiveData: LiveData<List<BookingConfirmationTripDetailsViewModel>?>
        get() {
            if (tripDetailsViewModelData == null) {
                tripDetailsViewModelData = MutableLiveData()
                tripDetailsViewModelData!!.value = null
            }
            return tripDetailsViewModelData!!
        }
    var tripDetailsViewModels: List<BookingConfirmationTripDetailsViewModel>?
        get() = tripDetailsViewModelLiveData.value
        set(value) {(tripDetailsViewModelLiveData as MutableLiveData<List<BookingConfirmationTripDetailsViewModel>?>).value = value}

    /**
     * A pair of nullable strings seeded with null; the pair itself or either element may be null,
     * so readers must check both levels.
     */
    private var clientContactsData: MutableLiveData<Pair<String?,String?>?>? = null
    val clientContactsLiveData: LiveData<Pair<String?,String?>?>
        get() {
            if (clientContactsData == null) {
                clientContactsData = MutableLiveData()
                clientContactsData!!.value = null
            }
            return clientContactsData!!
        }
    var clientContacts: Pair<String?,String?>?
        get() = clientContactsLiveData.value
        set(value) {(clientContactsLiveData as MutableLiveData<Pair<String?,String?>?>).value = value}


    private var additionalInfoData: MutableLiveData<List<AdditionalInfo>?>? = null
    val additionalInfoLiveData: LiveData<List<AdditionalInfo>?>
        get() {
            if (additionalInfoData == null) {
                additionalInfoData = MutableLiveData()
                additionalInfoData!!.value = null
            }
            return additionalInfoData!!
        }
    var additionalInfo: List<AdditionalInfo>?
        get() = additionalInfoLiveData.value
        set(value) {(additionalInfoLiveData as MutableLiveData<List<AdditionalInfo>?>).value = value}

    /**
     * Boolean flags from here on are seeded with false and read back with a false fallback, so an
     * unset or null value reads as false.
     */
    private var showBookingCancelDialogData: MutableLiveData<Boolean>? = null
    val showBookingCancelDialogLiveData: LiveData<Boolean>
        get() {
            if (showBookingCancelDialogData == null) {
                showBookingCancelDialogData = MutableLiveData()
                showBookingCancelDialogData!!.value = false
            }
            return showBookingCancelDialogData!!
        }
    var showBookingCancelDialog: Boolean
        get() = showBookingCancelDialogLiveData.value ?: false
        set(value) {(showBookingCancelDialogLiveData as MutableLiveData<Boolean>).value = value}

    private var isTransferData: MutableLiveData<Boolean>? = null
    val isTransferLiveData: LiveData<Boolean>
        get() {
            if (isTransferData == null) {
                isTransferData = MutableLiveData()
                isTransferData!!.value = false
            }
            return isTransferData!!
        }
    var isTransfer: Boolean
        get() = isTransferLiveData.value ?: false
        set(value) {(isTransferLiveData as MutableLiveData<Boolean>).value = value}

    private var isPreBookingData: MutableLiveData<Boolean>? = null
    val isPreBookingLiveData: LiveData<Boolean>
        get() {
            if (isPreBookingData == null) {
                isPreBookingData = MutableLiveData()
                isPreBookingData!!.value = false
            }
            return isPreBookingData!!
        }
    var isPreBooking: Boolean
        get() = isPreBookingLiveData.value ?: false
        set(value) {(isPreBookingLiveData as MutableLiveData<Boolean>).value = value}

    private var isAuthorizedData: MutableLiveData<Boolean>? = null
    val isAuthorizedLiveData: LiveData<Boolean>
        get() {
            if (isAuthorizedData == null) {
                isAuthorizedData = MutableLiveData()
                isAuthorizedData!!.value = false
            }
            return isAuthorizedData!!
        }
    var isAuthorized: Boolean
        get() = isAuthorizedLiveData.value ?: false
        set(value) {(isAuthorizedLiveData as MutableLiveData<Boolean>).value = value}

    /**
     * Pair of (show, isSbp), matching the argument order of postTransactionStatusProgress; seeded
     * with (false, false) so the non-null assertion in the getter holds.
     */
    private var transactionStatusProgressData: MutableLiveData<Pair<Boolean,Boolean>>? = null
    val transactionStatusProgressLiveData: LiveData<Pair<Boolean,Boolean>>
        get() {
            if (transactionStatusProgressData == null) {
                transactionStatusProgressData = MutableLiveData()
                transactionStatusProgressData!!.value = Pair(false,false)
            }
            return transactionStatusProgressData!!
        }
    var transactionStatusProgress: Pair<Boolean,Boolean>
        get() = transactionStatusProgressLiveData.value!!
        set(value) {(transactionStatusProgressLiveData as MutableLiveData<Pair<Boolean,Boolean>>).value = value}

    /**
     * Uses postValue instead of the setter, so it may be called off the main thread; observers
     * receive the pair later on the main thread, and if several posts come before delivery, only
     * the last is seen.
     */
    fun postTransactionStatusProgress(show: Boolean, isSbp: Boolean) {
        (transactionStatusProgressLiveData as MutableLiveData<Pair<Boolean,Boolean>>).postValue(Pair(show, isSbp))
    }

    private var transactionStatusFromBackgroundData: MutableLiveData<TransactionStatusModel?>? = null
    val transactionStatusFromBackgroundLiveData: LiveData<TransactionStatusModel?>
        get() {
            if (transactionStatusFromBackgroundData == null) {
                transactionStatusFromBackgroundData = MutableLiveData()
                transactionStatusFromBackgroundData!!.value = null
            }
            return transactionStatusFromBackgroundData!!
        }
    var transactionStatusFromBackground: TransactionStatusModel?
        get() = transactionStatusFromBackgroundLiveData.value
        set(value) {(transactionStatusFromBackgroundLiveData as MutableLiveData<TransactionStatusModel?>).value = value}

    private var showUnsuccessPaymentDialogData: MutableLiveData<Boolean>? = null
    val showUnsuccessPaymentDialogLiveData: LiveData<Boolean>
        get() {
            if (showUnsuccessPaymentDialogData == null) {
                showUnsuccessPaymentDialogData = MutableLiveData()
                showUnsuccessPaymentDialogData!!.value = false
            }
            return showUnsuccessPaymentDialogData!!
        }
    var showUnsuccessPaymentDialog: Boolean
        get() = showUnsuccessPaymentDialogLiveData.value ?: false
        set(value) {(showUnsuccessPaymentDialogLiveData as MutableLiveData<Boolean>).value = value}

    private var showTransactionInfoErrorDialogData: MutableLiveData<Boolean>? = null
    val showTransactionInfoErrorDialogLiveData: LiveData<Boolean>
        get() {
            if (showTransactionInfoErrorDialogData == null) {
                showTransactionInfoErrorDialogData = MutableLiveData()
                showTransactionInfoErrorDialogData!!.value = false
            }
            return showTransactionInfoErrorDialogData!!
        }
    var showTransactionInfoErrorDialog: Boolean
        get() = showTransactionInfoErrorDialogLiveData.value ?: false
        set(value) {(showTransactionInfoErrorDialogLiveData as MutableLiveData<Boolean>).value = value}



    /**
     * Seeded with the pair (false, -1), so the getter's non-null assertion holds before anything
     * is set.
     */
    private var showPaymentErrorDialogData: MutableLiveData<Pair<Boolean, Int>>? = null
    val showPaymentErrorDialogLiveData: LiveData<Pair<Boolean, Int>>
        get() {
            if (showPaymentErrorDialogData == null) {
                showPaymentErrorDialogData = MutableLiveData()
                showPaymentErrorDialogData!!.value = Pair(false, -1)
            }
            return showPaymentErrorDialogData!!
        }
    var showPaymentErrorDialog: Pair<Boolean, Int>
        get() = showPaymentErrorDialogLiveData.value!!
        set(value) {(showPaymentErrorDialogLiveData as MutableLiveData<Pair<Boolean, Int>>).value = value}


    /**
     * Nullable pair whose first element may also be null; null means nothing is set.
     */
    private var bottomsheetPaymentData: MutableLiveData<Pair<BookingResultModel?, String>?>? = null
    val bottomsheetPaymentLiveData: LiveData<Pair<BookingResultModel?, String>?>
        get() {
            if (bottomsheetPaymentData == null) {
                bottomsheetPaymentData = MutableLiveData()
                bottomsheetPaymentData!!.value = null
            }
            return bottomsheetPaymentData!!
        }
    var bottomsheetPayment: Pair<BookingResultModel?, String>?
        get() = bottomsheetPaymentLiveData.value
        set(value) {(bottomsheetPaymentLiveData as MutableLiveData<Pair<BookingResultModel?, String>?>).value = value}

    private var bottomsheetPaymentErrorData: MutableLiveData<String?>? = null
    val bottomsheetPaymentErrorLiveData: LiveData<String?>
        get() {
            if (bottomsheetPaymentErrorData == null) {
                bottomsheetPaymentErrorData = MutableLiveData()
                bottomsheetPaymentErrorData!!.value = null
            }
            return bottomsheetPaymentErrorData!!
        }
    var bottomsheetPaymentError: String?
        get() = bottomsheetPaymentErrorLiveData.value
        set(value) {(bottomsheetPaymentErrorLiveData as MutableLiveData<String?>).value = value}


    /**
     * Read with a non-null assertion; this holds because the field is seeded with false and the
     * setter takes only non-null values.
     */
    private var promoApplyedData: MutableLiveData<Boolean>? = null
    val promoApplyedLiveData: LiveData<Boolean>
        get() {
            if (promoApplyedData == null) {
                promoApplyedData = MutableLiveData()
                promoApplyedData!!.value = false
            }
            return promoApplyedData!!
        }
    var isPromoApplyed: Boolean
        get() = promoApplyedLiveData.value!!
        set(value) {(promoApplyedLiveData as MutableLiveData<Boolean>).value = value}


    private var throwableErrorData: MutableLiveData<Throwable?>? = null
    val throwableErrorLiveData: LiveData<Throwable?>
        get() {
            if (throwableErrorData == null) {
                throwableErrorData = MutableLiveData()
                throwableErrorData!!.value = null
            }
            return throwableErrorData!!
        }
    var throwableError: Throwable?
        get() = throwableErrorLiveData.value
        set(value) {(throwableErrorLiveData as MutableLiveData<Throwable?>).value = value}


    /**
     * The price model that calculatePrice and the set or clear methods below edit in place and
     * then reassign, so that observers are notified; while it is null, none of those methods adds
     * anything.
     */
    private var promoPriceData: MutableLiveData<BookingConfirmationPriceModel?>? = null
    val promoPriceLiveData: LiveData<BookingConfirmationPriceModel?>
        get() {
            if (promoPriceData == null) {
                promoPriceData = MutableLiveData()
                promoPriceData!!.value = null
            }
            return promoPriceData!!
        }
    var promoPrice: BookingConfirmationPriceModel?
        get() = promoPriceLiveData.value
        set(value) {(promoPriceLiveData as MutableLiveData<BookingConfirmationPriceModel?>).value = value}


    private var promoCodeCheckedData: MutableLiveData<UfsPromoCode?>? = null
    val promoCodeCheckedLiveData: LiveData<UfsPromoCode?>
        get() {
            if (promoCodeCheckedData == null) {
                promoCodeCheckedData = MutableLiveData()
                promoCodeCheckedData!!.value = null
            }
            return promoCodeCheckedData!!
        }
    var promoCodeChecked: UfsPromoCode?
        get() = promoCodeCheckedLiveData.value
        set(value) {(promoCodeCheckedLiveData as MutableLiveData<UfsPromoCode?>).value = value}


    /**
     * Seeded with null; writes through the insurance property below trigger calculatePrice, but
     * changing items inside the list does not, so callers must reassign or call calculatePrice
     * after toggling a selection.
     */
    private var insuranceData: MutableLiveData<MutableList<InsuranceProductUiEntity>?>? = null
    val insuranceLiveData: LiveData<MutableList<InsuranceProductUiEntity>?>
        get() {
            if (insuranceData == null) {
                insuranceData = MutableLiveData()
                insuranceData!!.value = null
            }
            return insuranceData!!
        }
    /**
     * Selected products only; null when the insurance list is null and empty when none is
     * selected.
     */
    val checkedInsurance: List<InsuranceProductUiEntity>?
        get() = insurance?.filter { it.isSelected }
    /**
     * Selected products that are not yet booked; for example, with three selected and one booked
     * it returns two.
     */
    val checkedNotBookedInsurance: List<InsuranceProductUiEntity>?
        get() = insurance?.filter { it.isSelected && !it.isBooked }
    var insurance: MutableList<InsuranceProductUiEntity>?
        get() = insuranceLiveData.value
        set(value) {
            (insuranceLiveData as MutableLiveData<MutableList<InsuranceProductUiEntity>?>).value = value
            // Runs after the new list is stored, because calculatePrice reads insurance through
            // this same property.
            calculatePrice()
        }
    /**
     * True only when the list has at least one product and the booking is not a pre-booking; an
     * empty list or pre-booking turns it off.
     */
    val isInsurenceEnabled: Boolean
        get() = !insurance.isNullOrEmpty() && !isPreBooking


    /**
     * Seeded with an empty string instead of null, and read with the same fallback.
     */
    private var sbpLinkData: MutableLiveData<String>? = null
    val sbpLinkLiveData: LiveData<String>
        get() {
            if (sbpLinkData == null) {
                sbpLinkData = MutableLiveData()
                sbpLinkData!!.value = ""
            }
            return sbpLinkData!!
        }
    var sbpLink: String
        get() = sbpLinkLiveData.value ?: ""
        set(value) {(sbpLinkLiveData as MutableLiveData<String>).value = value}


    private var showInsuranceTermsDialogData: MutableLiveData<Boolean>? = null
    val showInsuranceTermsDialogLiveData: LiveData<Boolean>
        get() {
            if (showInsuranceTermsDialogData == null) {
                showInsuranceTermsDialogData = MutableLiveData()
                showInsuranceTermsDialogData!!.value = false
            }
            return showInsuranceTermsDialogData!!
        }
    var showInsuranceTermsDialog: Boolean
        get() = showInsuranceTermsDialogLiveData.value ?: false
        set(value) {(showInsuranceTermsDialogLiveData as MutableLiveData<Boolean>).value = value}

    private var openInsuranceTermsProductData: MutableLiveData<InsuranceProductUiEntity?>? = null
    val openInsuranceTermsProductLiveData: LiveData<InsuranceProductUiEntity?>
        get() {
            if (openInsuranceTermsProductData == null) {
                openInsuranceTermsProductData = MutableLiveData()
                openInsuranceTermsProductData!!.value = null
            }
            return openInsuranceTermsProductData!!
        }
    var openInsuranceTermsProduct: InsuranceProductUiEntity?
        get() = openInsuranceTermsProductLiveData.value
        set(value) {(openInsuranceTermsProductLiveData as MutableLiveData<InsuranceProductUiEntity?>).value = value}


    private var showInsuranceBookingErrorData: MutableLiveData<Boolean>? = null
    val showInsuranceBookingErrorLiveData: LiveData<Boolean>
        get() {
            if (showInsuranceBookingErrorData == null) {
                showInsuranceBookingErrorData = MutableLiveData()
                showInsuranceBookingErrorData!!.value = false
            }
            return showInsuranceBookingErrorData!!
        }
    var showInsuranceBookingError: Boolean
        get() = showInsuranceBookingErrorLiveData.value ?: false
        set(value) {(showInsuranceBookingErrorLiveData as MutableLiveData<Boolean>).value = value}


    /**
     * Read with a non-null assertion, which holds because it is seeded with false and the setter
     * takes only non-null values.
     */
    private var registerpaySuccessData: MutableLiveData<Boolean>? = null
    val registerpaySuccessLiveData: LiveData<Boolean>
        get() {
            if (registerpaySuccessData == null) {
                registerpaySuccessData = MutableLiveData()
                registerpaySuccessData!!.value = false
            }
            return registerpaySuccessData!!
        }
    var isRegisterPaySuccess: Boolean
        get() = registerpaySuccessLiveData.value!!
        set(value) {(registerpaySuccessLiveData as MutableLiveData<Boolean>).value = value}


    private var needClearInsuranceViewData: MutableLiveData<Boolean>? = null
    val needClearInsuranceViewLiveData: LiveData<Boolean>
        get() {
            if (needClearInsuranceViewData == null) {
                needClearInsuranceViewData = MutableLiveData()
                needClearInsuranceViewData!!.value = false
            }
            return needClearInsuranceViewData!!
        }
    var needClearInsuranceView: Boolean
        get() = needClearInsuranceViewLiveData.value ?: false
        set(value) {(needClearInsuranceViewLiveData as MutableLiveData<Boolean>).value = value}


    private var prePayOrderIdData: MutableLiveData<Long?>? = null
    val prePayOrderIdLiveData: LiveData<Long?>
        get() {
            if (prePayOrderIdData == null) {
                prePayOrderIdData = MutableLiveData()
                prePayOrderIdData!!.value = null
            }
            return prePayOrderIdData!!
        }
    var prePayOrderId: Long?
        get() = prePayOrderIdLiveData.value
        set(value) {(prePayOrderIdLiveData as MutableLiveData<Long?>).value = value}


    private var insuranceIdsNeedToCancelData: MutableLiveData<List<Long>?>? = null
    val insuranceIdsNeedToCancelLiveData: LiveData<List<Long>?>
        get() {
            if (insuranceIdsNeedToCancelData == null) {
                insuranceIdsNeedToCancelData = MutableLiveData()
                insuranceIdsNeedToCancelData!!.value = null
            }
            return insuranceIdsNeedToCancelData!!
        }
    var insuranceIdsNeedToCancel: List<Long>?
        get() = insuranceIdsNeedToCancelLiveData.value
        set(value) {(insuranceIdsNeedToCancelLiveData as MutableLiveData<List<Long>?>).value = value}


    /**
     * Seeded with false; isApplyPromocodeVisible combines it with isPromoApplyed.
     */
    private var fromPaymentWithErrorData: MutableLiveData<Boolean>? = null
    val fromPaymentWithErrorLiveData: LiveData<Boolean>
        get() {
            if (fromPaymentWithErrorData == null) {
                fromPaymentWithErrorData = MutableLiveData()
                fromPaymentWithErrorData!!.value = false
            }
            return fromPaymentWithErrorData!!
        }
    var isFromPaymentWithError: Boolean
        get() = fromPaymentWithErrorLiveData.value!!
        set(value) {(fromPaymentWithErrorLiveData as MutableLiveData<Boolean>).value = value}

    /**
     * False only when a promo is applied and the screen came from a payment with an error; for
     * example, applied=true and error=false gives true, while applied=true and error=true gives
     * false.
     */
    val isApplyPromocodeVisible: Boolean
        get() = !isPromoApplyed || !isFromPaymentWithError


    private var grantedRefundData: MutableLiveData<UfsGrantedRefund?>? = null
    val grantedRefundLiveData: LiveData<UfsGrantedRefund?>
        get() {
            if (grantedRefundData == null) {
                grantedRefundData = MutableLiveData()
                grantedRefundData!!.value = null
            }
            return grantedRefundData!!
        }
    /**
     * The setter stores the refund first, then recalculates, so calculatePrice sees the new value
     * or null.
     */
    var grantedRefund: UfsGrantedRefund?
        get() = grantedRefundLiveData.value
        set(value) {
            (grantedRefundLiveData as MutableLiveData<UfsGrantedRefund?>).value = value
            calculatePrice()
        }


    /**
     * Typed as nullable but seeded with false, so it reads null only after null is set explicitly.
     */
    private var grantedRefundABErrorData: MutableLiveData<Boolean?>? = null
    val grantedRefundABErrorLiveData: LiveData<Boolean?>
        get() {
            if (grantedRefundABErrorData == null) {
                grantedRefundABErrorData = MutableLiveData()
                grantedRefundABErrorData!!.value = false
            }
            return grantedRefundABErrorData!!
        }
    var grantedRefundABError: Boolean?
        get() = grantedRefundABErrorLiveData.value
        set(value) {(grantedRefundABErrorLiveData as MutableLiveData<Boolean?>).value = value}


    private var showAlphaProgressData: MutableLiveData<Boolean>? = null
    val showAlphaProgressLiveData: LiveData<Boolean>
        get() {
            if (showAlphaProgressData == null) {
                showAlphaProgressData = MutableLiveData()
                showAlphaProgressData!!.value = false
            }
            return showAlphaProgressData!!
        }
    var showAlphaProgress: Boolean
        get() = showAlphaProgressLiveData.value ?: false
        set(value) {(showAlphaProgressLiveData as MutableLiveData<Boolean>).value = value}


    private var showKidsTransportstionWithPlaceData: MutableLiveData<Boolean>? = null
    val showKidsTransportstionWithPlaceLiveData: LiveData<Boolean>
        get() {
            if (showKidsTransportstionWithPlaceData == null) {
                showKidsTransportstionWithPlaceData = MutableLiveData()
                showKidsTransportstionWithPlaceData!!.value = false
            }
            return showKidsTransportstionWithPlaceData!!
        }
    var showKidsTransportstionWithPlace: Boolean
        get() = showKidsTransportstionWithPlaceLiveData.value ?: false
        set(value) {(showKidsTransportstionWithPlaceLiveData as MutableLiveData<Boolean>).value = value}


    /**
     * Seeded with an empty string and read with the same fallback, so callers never get null.
     */
    private var showPromoErrorData: MutableLiveData<String>? = null
    val showPromoErrorLiveData: LiveData<String>
        get() {
            if (showPromoErrorData == null) {
                showPromoErrorData = MutableLiveData()
                showPromoErrorData!!.value = ""
            }
            return showPromoErrorData!!
        }
    var showPromoError: String
        get() = showPromoErrorLiveData.value ?: ""
        set(value) {(showPromoErrorLiveData as MutableLiveData<String>).value = value}


    /**
     * Pair of booleans seeded with (false, false), so the getter's non-null assertion holds.
     */
    private var smallProgressData: MutableLiveData<Pair<Boolean, Boolean>>? = null
    val smallProgressLiveData: LiveData<Pair<Boolean, Boolean>>
        get() {
            if (smallProgressData == null) {
                smallProgressData = MutableLiveData()
                smallProgressData!!.value = Pair(false,false)
            }
            return smallProgressData!!
        }
    var smallProgress: Pair<Boolean, Boolean>
        get() = smallProgressLiveData.value!!
        set(value) {(smallProgressLiveData as MutableLiveData<Pair<Boolean, Boolean>>).value = value}



    /**
     * Writes one segment's baggage and meals choices into each passenger that matches passengerId
     * for that segment, updates free wagon places from booked or cancelled luggage tickets, and
     * then recalculates the price. Every field of the segment's holders is overwritten, so a null
     * argument clears the earlier choice.
     */
    fun applyAdditionalServicesDataToPassenger(
        segmentId: Int,
        passengerId: Long,
        handyBaggagePreorderForSegment: BaggageHandyView.HandyBaggagePreorder?,
        specBaggagePreorderForSegment: BaggageSpecView.SpecBaggagePreorder?,
        petTransportationPreorderForSegment: PetTransportationView.PetTransportationPreorder?,
        handyBaggagePreorderItemForSegment: BaggagePreorderItem?,
        specBaggagePreorderItemForSegment: BaggagePreorderItem?,
        petTransportationPreorderItemForSegment: BaggagePreorderItem?,
        baggageTickets: List<BaggageTicket>?,
        baggageTicketsFromBookBaggage: MutableList<BaggageTicket>?,
        baggageTicketsFromCancelBookBaggage: BaggageTicket?,
        mealsPrice: MealsMenuDomainEntity?,
        mealsPreorderItemForSegment: MealsPreorder?,
        mealsTickets: MealsTickets?
    ) {
        // Takes a local reference so the loop and the final reassignment work on the same list
        // even while the property changes.
        val passengersViewModels = this.passengersViewModels
        // Passengers whose allowBaggage is false are skipped entirely, so neither their baggage
        // nor their meals change.
        passengersViewModels?.forEach { passengersViewModel ->
            if (!passengersViewModel.allowBaggage) return@forEach
            // segment 0 is the trip there, segment 1 the trip back
            val isThere = passengersViewModel.passengerIdThere == passengerId && segmentId == 0
            // A passenger matches only with passengerIdThere on segment 0 or passengerIdBack on
            // segment 1; any other segmentId matches nobody, and the call then changes nothing
            // before recalculating.
            val isBack = passengersViewModel.passengerIdBack == passengerId && segmentId == 1
            // When several passengers share the id, each one receives the same data.
            if (!isThere && !isBack) return@forEach

            // Because of the match above, the else branch runs only for segment 1.
            if (segmentId == 0) {
                // Creates the holder on first use so the null-safe assignments below take effect
                // instead of being skipped.
                if (passengersViewModel.baggageThere == null) {
                    passengersViewModel.baggageThere = BookingConfirmationPassengersViewModel.Baggage()
                }
                // The last value wins: each call replaces the segment's preorders, preorder items
                // and tickets rather than merging them.
                passengersViewModel.baggageThere?.handyBaggagePreorder = handyBaggagePreorderForSegment
                passengersViewModel.baggageThere?.specBaggagePreorder = specBaggagePreorderForSegment
                passengersViewModel.baggageThere?.petTransportationPreorder = petTransportationPreorderForSegment
                passengersViewModel.baggageThere?.handyBaggagePreorderItem = handyBaggagePreorderItemForSegment
                passengersViewModel.baggageThere?.specBaggagePreorderItem = specBaggagePreorderItemForSegment
                passengersViewModel.baggageThere?.petTransportationPreorderItem = petTransportationPreorderItemForSegment
                passengersViewModel.baggageThere?.baggageTickets = baggageTickets
                // Runs after baggageTickets is set and returns the same holder, with its wagon
                // free places adjusted.
                passengersViewModel.baggageThere = calculateFreePlacesInSpecWagon(passengersViewModel.baggageThere, baggageTicketsFromBookBaggage, baggageTicketsFromCancelBookBaggage)

                // Meals use the same lazy holder, and their three fields are likewise replaced on
                // each call.
                if (passengersViewModel.mealsThere == null) {
                    passengersViewModel.mealsThere = BookingConfirmationPassengersViewModel.Meals()
                }
                passengersViewModel.mealsThere?.mealsPrice = mealsPrice
                passengersViewModel.mealsThere?.mealsPreorderItem = mealsPreorderItemForSegment
                passengersViewModel.mealsThere?.mealsTickets = mealsTickets
            } else {
                // Same steps as segment 0, applied to the back holders.
                if (passengersViewModel.baggageBack == null) {
                    passengersViewModel.baggageBack = BookingConfirmationPassengersViewModel.Baggage()
                }
                passengersViewModel.baggageBack?.handyBaggagePreorder = handyBaggagePreorderForSegment
                passengersViewModel.baggageBack?.specBaggagePreorder = specBaggagePreorderForSegment
                passengersViewModel.baggageBack?.petTransportationPreorder = petTransportationPreorderForSegment
                passengersViewModel.baggageBack?.handyBaggagePreorderItem = handyBaggagePreorderItemForSegment
                passengersViewModel.baggageBack?.specBaggagePreorderItem = specBaggagePreorderItemForSegment
                passengersViewModel.baggageBack?.petTransportationPreorderItem = petTransportationPreorderItemForSegment
                passengersViewModel.baggageBack?.baggageTickets = baggageTickets
                // The same booked and cancelled tickets are applied here, so they must belong to
                // the back segment when segmentId is 1.
                passengersViewModel.baggageBack = calculateFreePlacesInSpecWagon(passengersViewModel.baggageBack, baggageTicketsFromBookBaggage, baggageTicketsFromCancelBookBaggage)

                if (passengersViewModel.mealsBack == null) {
                    passengersViewModel.mealsBack = BookingConfirmationPassengersViewModel.Meals()
                }
                passengersViewModel.mealsBack?.mealsPrice = mealsPrice
                passengersViewModel.mealsBack?.mealsPreorderItem = mealsPreorderItemForSegment
                passengersViewModel.mealsBack?.mealsTickets = mealsTickets
            }
        }
        // Reassigns the same list through setValue, which notifies observers even though the
        // reference is unchanged.
        this.passengersViewModels = passengersViewModels
        // Recalculates after all passengers are updated, so the price reflects every change made
        // in this call.
        calculatePrice()
    }

    /**
     * Adjusts freePlaceLeft on the holder's baggage wagons: each booked luggage-room ticket
     * subtracts its placeQuantity from the wagon with the same car number, and a cancelled one
     * adds it back. Wagons are changed in place, and calling it twice with the same tickets
     * subtracts twice, because nothing here records which tickets were counted.
     */
    private fun calculateFreePlacesInSpecWagon(baggage: BookingConfirmationPassengersViewModel.Baggage?, baggageTicketsFromBook: List<BaggageTicket>?, baggageTicketsFromCancelBook: BaggageTicket?): BookingConfirmationPassengersViewModel.Baggage? {
        // A null holder is returned as is, and nothing is adjusted.
        if (baggage == null) return baggage
        // With neither booked nor cancelled tickets, there is nothing to adjust.
        if (baggageTicketsFromBook == null && baggageTicketsFromCancelBook == null) return baggage
        // Only LUGGAGE_IN_BAGGAGE_ROOM tickets change free places; other baggage types are
        // ignored.
        baggageTicketsFromBook?.forEach { baggageTicket ->
            if (baggageTicket.baggage.baggageType == Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM){
                // Wagons are matched by comparing the number and carNumber after toInt; a wagon
                // with a null number never matches, and a ticket with no matching wagon changes
                // nothing.
                val carNumber = baggage.baggageWagons?.find { wagon -> wagon.number?.let { it.toInt() == baggageTicket.baggage.carNumber.toInt() } == true }
                // An unknown free place count stays null. For example, 5 free places minus a
                // ticket for 2 places leaves 3.
                carNumber?.freePlaceLeft = if (carNumber?.freePlaceLeft != null) carNumber?.freePlaceLeft!!.minus(baggageTicket.baggage.placeQuantity.toInt()) else null
            }
        }
        // A cancelled luggage-room ticket returns its places: with 3 free and placeQuantity 2, the
        // wagon goes back to 5.
        baggageTicketsFromCancelBook?.let {
            if (it.baggage.baggageType == Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM){
                val carNumber = baggage.baggageWagons?.find { wagon -> wagon.number?.let { number -> number.toInt() == baggageTicketsFromCancelBook.baggage.carNumber.toInt() } == true }
                carNumber?.freePlaceLeft = if (carNumber?.freePlaceLeft != null) carNumber?.freePlaceLeft!! + baggageTicketsFromCancelBook?.baggage?.placeQuantity!! else null
            }
        }

        // The same holder object passed in is returned, now with the adjusted wagons.
        return baggage
    }

    /**
     * Reverses a promo discount: the discount is added back to totalFee and total, and then the
     * discount is cleared. It requires totalFee and total to be non-null whenever a discount is
     * present.
     */
    fun clearDiscountInPriceModel(){
        // When no price model exists, a fresh model with empty amount groups is used; the discount
        // check below then decides whether anything is changed.
        val promoPrice = if(this.promoPrice != null) this.promoPrice else BookingConfirmationPriceModel(ServiceAmountsModel(), ServiceAmountsModel(), ServiceAmountsModel())
        // No discount means nothing to undo; the method returns without reassigning, so observers
        // are not notified.
        if(promoPrice?.orderAmounts?.total?.discount == null){
           return
        }

        // For example, with total 900, totalFee 950 and discount 100, they become total 1000 and
        // totalFee 1050.
        promoPrice?.orderAmounts?.total?.totalFee = promoPrice?.orderAmounts?.total?.totalFee!! + promoPrice?.orderAmounts?.total?.discount!!
        promoPrice?.orderAmounts?.total?.total = promoPrice?.orderAmounts?.total?.total!! + promoPrice?.orderAmounts?.total?.discount!!
        // Clearing the discount makes a second call return early, so the amount is not added back
        // twice.
        promoPrice?.orderAmounts?.total?.discount = null

        // Reassigns through setValue so observers see the restored totals.
        this.promoPrice = promoPrice
    }

    /**
     * Applies a promo discount once: it stores the amount and subtracts it from both totalFee and
     * total. The arithmetic goes through BigDecimal and is converted back to Double.
     */
    fun setDiscountInPriceModel(amountOfDiscount: Double){
        var promoPrice = this.promoPrice
        // With no price model, the method only reassigns null to promoPrice.
        if(promoPrice != null) {
            // A discount already above zero makes the method return before reassigning, so
            // applying it again does not subtract twice.
            when {
                (promoPrice?.orderAmounts?.total?.discount ?: 0.0) > 0.0 -> return

                else -> {
                    promoPrice?.orderAmounts?.total?.discount = amountOfDiscount
                    // For example, totalFee 1500.0 with a discount of 200.0 gives 1300.0; a null
                    // totalFee is replaced by the value defaultValueIfNull gives.
                    promoPrice?.orderAmounts?.total?.totalFee = BigDecimal(promoPrice?.orderAmounts?.total?.totalFee.defaultValueIfNull())
                        .subtract(
                            BigDecimal(amountOfDiscount)
                        ).toDouble()
                    // The order total is reduced by the same amount as totalFee.
                    promoPrice?.orderAmounts?.total?.total = BigDecimal(promoPrice?.orderAmounts?.total?.total.defaultValueIfNull())
                        .subtract(
                            BigDecimal(amountOfDiscount)
                        ).toDouble()
                }
            }
        }
        // Reassigns even when nothing changed, for example when promoPrice was null.
        this.promoPrice = promoPrice
    }

    /**
     * Writes the refund guarantee fee per segment and multiplies it by segmentCnt for the order
     * line, adding that product to the order total. For example, a fee of 150 with segmentCnt 2
     * sets 150 on there and back, 300 on the order, and raises the total by 300.
     */
    fun setGrantedRefundServiceFeeInPriceModel(grantedRefundServiceFee: Double?, segmentCnt: Int) {
        // A null fee leaves the model untouched and does not reassign it.
        grantedRefundServiceFee ?: return

        val promoPrice = this.promoPrice
        promoPrice?.thereAmounts?.total?.guaranteedFeeRefundService = grantedRefundServiceFee
        // The back segment gets the fee only when segmentCnt is exactly 2; any other count leaves
        // backAmounts unchanged.
        if (segmentCnt == 2) promoPrice?.backAmounts?.total?.guaranteedFeeRefundService = grantedRefundServiceFee
        // The order-level fee is replaced, not added to, so it reflects only the latest call.
        promoPrice?.orderAmounts?.total?.guaranteedFeeRefundService = BigDecimal(grantedRefundServiceFee).multiply(BigDecimal(segmentCnt)).toDouble()

        // The order total is increased rather than replaced, so this must run once per
        // recalculation.
        promoPrice?.orderAmounts?.total?.total = BigDecimal(promoPrice?.orderAmounts?.total?.total.defaultValueIfNull())
            .add(
                BigDecimal(grantedRefundServiceFee).multiply(BigDecimal(segmentCnt))
            ).toDouble()

        // When promoPrice is null, the calls above do nothing and null is reassigned.
        this.promoPrice = promoPrice
    }


    /**
     * Adds one insurance amount to the there, back and order insurance lines and to the order
     * total. For example, 200 added to lines of 0 and a total of 5000 gives 200, 200, 200 and
     * 5200. calculatePrice calls it once for each selected product.
     */
    fun setInsuranceInPriceModel(insuranceAmount: Double?){
        insuranceAmount ?: return
        val promoPrice = this.promoPrice
        // With no price model nothing is added, but promoPrice is still reassigned below.
        if(promoPrice != null) {
            // The amount is added to the there group and the back group alike, whatever the number
            // of segments.
            promoPrice.thereAmounts.apply {
                insurances .amount =
                    BigDecimal(insurances.amount.defaultValueIfNull())
                        .add(BigDecimal(insuranceAmount))
                        .toDouble()
            }
            promoPrice.backAmounts.apply {
                insurances .amount =
                    BigDecimal(insurances.amount.defaultValueIfNull())
                        .add(BigDecimal(insuranceAmount))
                        .toDouble()
            }
            // Only the order group's total is raised; the segment groups' totals are not changed
            // here.
            promoPrice.orderAmounts.apply {
                insurances.amount =
                    BigDecimal(insurances.amount.defaultValueIfNull())
                    .add(BigDecimal(insuranceAmount))
                    .toDouble()
                total.total =
                    BigDecimal(total.total.defaultValueIfNull())
                        .add(BigDecimal(insuranceAmount))
                        .toDouble()
            }

        }
        // Each call reassigns, so observers are notified once for every selected product.
        this.promoPrice = promoPrice
    }

    /**
     * Rebuilds promoPrice: resets its three amount groups from bookingConfirmationViewModel, then
     * adds every passenger's baggage and meal tickets, then selected insurance, then the refund
     * guarantee fee, and finally the promo discount. It publishes the result and its total for
     * analytics, and returns the model, which is null when no price model exists.
     */
    fun calculatePrice(): BookingConfirmationPriceModel? {
        val promoPrice = this.promoPrice
        promoPrice?.let {
            // Each group is replaced with the copy of a fresh ServiceAmountsModel and the matching
            // group of bookingConfirmationViewModel; these are the base amounts that the additions
            // below build on. With bookingConfirmationViewModel null, copy receives null.
            it.orderAmounts = ServiceAmountsModel().copy(bookingConfirmationViewModel?.orderAmounts)
            it.thereAmounts = ServiceAmountsModel().copy(bookingConfirmationViewModel?.thereAmounts)
            it.backAmounts = ServiceAmountsModel().copy(bookingConfirmationViewModel?.backAmounts)
        }
        // Walks every passenger, handling baggage there, baggage back, meals there and meals back
        // in that order; a passenger with none of them adds nothing.
        passengersViewModels?.forEach { passengersViewModel ->

            // BAGGAGE THERE
            passengersViewModel.baggageThere?.baggageTickets?.forEach {
                // Tickets without baggage are skipped, and so is everything when promoPrice is
                // null.
                it.baggage?.let {baggage ->
                    if (promoPrice == null) return@let
                    // Only three baggage types are priced; any other type falls to the empty
                    // branch and adds nothing.
                    when(baggage.baggageType){
                        Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM -> {
                            "LUGGAGE_IN_BAGGAGE_ROOM THERE for ${passengersViewModel.passengerIdThere} amount ${it.amount} fee ${it.fee}"
                            // Each ticket is added to its segment group's line, to the order's
                            // matching line and to the order total, so one ticket counts in three
                            // places.
                            promoPrice?.thereAmounts?.luggageInBaggageRoom?.add(it)
                            promoPrice?.orderAmounts?.luggageInBaggageRoom?.add(it)
                            promoPrice?.orderAmounts?.total?.add(it)
                            promoPrice?.orderAmounts?.total?.total
                        }
                        Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE -> {
                            "EXTRA_HAND_LUGGAGE THERE for ${passengersViewModel.passengerIdThere} amount ${it.amount} fee ${it.fee}"
                            promoPrice?.thereAmounts?.extraHandLuggage?.add(it)
                            promoPrice?.orderAmounts?.extraHandLuggage?.add(it)

                            promoPrice?.orderAmounts?.total?.add(it)
                            promoPrice?.orderAmounts?.total?.total
                        }

                        Baggage.BaggageTypeEnum.PET_TRANSPORTATION -> {
                            "PET_TRANSPORTATION THERE for ${passengersViewModel.passengerIdThere} amount ${it.amount} fee ${it.fee}"
                            promoPrice?.thereAmounts?.petTransportation?.add(it)
                            promoPrice?.orderAmounts?.petTransportation?.add(it)

                            promoPrice?.orderAmounts?.total?.add(it)
                            promoPrice?.orderAmounts?.total?.total
                        }
                        else -> {}
                    }
                }
            }

            // BAGGAGE BACK
            passengersViewModel.baggageBack?.baggageTickets?.forEach {
                // Back tickets go to backAmounts instead of thereAmounts; the order-level
                // additions are the same as for the there segment.
                it.baggage?.let {baggage ->
                    if (promoPrice == null) return@let
                    when(baggage.baggageType){
                        Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM -> {
                            "LUGGAGE_IN_BAGGAGE_ROOM BACK for ${passengersViewModel.passengerIdBack} amount ${it.amount} fee ${it.fee}"
                            promoPrice?.backAmounts?.luggageInBaggageRoom?.add(it)
                            promoPrice?.orderAmounts?.luggageInBaggageRoom?.add(it)
                            promoPrice?.orderAmounts?.total?.add(it)
                            promoPrice?.orderAmounts?.total?.total
                        }
                        Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE -> {
                            "EXTRA_HAND_LUGGAGE BACK for ${passengersViewModel.passengerIdBack} amount ${it.amount} fee ${it.fee}"
                            promoPrice?.backAmounts?.extraHandLuggage?.add(it)
                            promoPrice?.orderAmounts?.extraHandLuggage?.add(it)
                            promoPrice?.orderAmounts?.total?.add(it)
                            promoPrice?.orderAmounts?.total?.total
                        }
                        Baggage.BaggageTypeEnum.PET_TRANSPORTATION -> {
                            "PET_TRANSPORTATION BACK for ${passengersViewModel.passengerIdBack} amount ${it.amount} fee ${it.fee}"
                            promoPrice?.backAmounts?.petTransportation?.add(it)
                            promoPrice?.orderAmounts?.petTransportation?.add(it)
                            promoPrice?.orderAmounts?.total?.add(it)
                            promoPrice?.orderAmounts?.total?.total
                        }
                        else -> {}
                    }
                }
            }
            // MEALS THERE
            passengersViewModel.mealsThere?.mealsTickets?.mealsTickets?.forEach { ticket ->
                if (ticket == null || promoPrice == null) return@forEach
                // Null tickets and a missing price model are skipped; breakfast, lunch and dinner
                // are each added to the there meals line, the order meals line and the order
                // total, and any other meal time adds nothing.
                when(ticket.meal.mealTime){
                    Meal.MealTimeEnum.BREAKFAST -> {
                        "BREAKFAST THERE for ${passengersViewModel.passengerIdThere} amount ${ticket.amount} fee ${ticket.fee}"
                        promoPrice?.thereAmounts?.meals?.add(ticket)
                        promoPrice?.orderAmounts?.meals?.add(ticket)

                        promoPrice?.orderAmounts?.total?.add(ticket)
                        promoPrice?.orderAmounts?.total?.total
                    }
                    Meal.MealTimeEnum.LUNCH -> {
                        "LUNCH THERE for ${passengersViewModel.passengerIdThere} amount ${ticket.amount} fee ${ticket.fee}"
                        promoPrice?.thereAmounts?.meals?.add(ticket)
                        promoPrice?.orderAmounts?.meals?.add(ticket)

                        promoPrice?.orderAmounts?.total?.add(ticket)
                        promoPrice?.orderAmounts?.total?.total
                    }
                    Meal.MealTimeEnum.DINNER -> {
                        "DINNER THERE for ${passengersViewModel.passengerIdThere} amount ${ticket.amount} fee ${ticket.fee}"
                        promoPrice?.thereAmounts?.meals?.add(ticket)
                        promoPrice?.orderAmounts?.meals?.add(ticket)

                        promoPrice?.orderAmounts?.total?.add(ticket)
                        promoPrice?.orderAmounts?.total?.total
                    }
                    else -> {}
                }
            }
            // MEALS BACK
            passengersViewModel.mealsBack?.mealsTickets?.mealsTickets?.forEach { ticket ->
                if (ticket == null || promoPrice == null) return@forEach
                // Back meals follow the same three cases, but add to backAmounts.
                when(ticket.meal.mealTime){
                    Meal.MealTimeEnum.BREAKFAST -> {
                        "BREAKFAST THERE for ${passengersViewModel.passengerIdThere} amount ${ticket.amount} fee ${ticket.fee}"
                        promoPrice?.backAmounts?.meals?.add(ticket)
                        promoPrice?.orderAmounts?.meals?.add(ticket)

                        promoPrice?.orderAmounts?.total?.add(ticket)
                        promoPrice?.orderAmounts?.total?.total
                    }
                    Meal.MealTimeEnum.LUNCH -> {
                        "LUNCH THERE for ${passengersViewModel.passengerIdThere} amount ${ticket.amount} fee ${ticket.fee}"
                        promoPrice?.backAmounts?.meals?.add(ticket)
                        promoPrice?.orderAmounts?.meals?.add(ticket)
                        promoPrice?.orderAmounts?.total?.add(ticket)
                        promoPrice?.orderAmounts?.total?.total
                    }
                    Meal.MealTimeEnum.DINNER -> {
                        "DINNER THERE for ${passengersViewModel.passengerIdThere} amount ${ticket.amount} fee ${ticket.fee}"
                        promoPrice?.backAmounts?.meals?.add(ticket)
                        promoPrice?.orderAmounts?.meals?.add(ticket)

                        promoPrice?.orderAmounts?.total?.add(ticket)
                        promoPrice?.orderAmounts?.total?.total
                    }
                    else -> {}
                }
            }
        }
        // Runs after the reset and the ticket additions; each selected product adds its price
        // once, and products not selected are ignored.
        insurance?.forEach {
            if (it.isSelected) {
                setInsuranceInPriceModel(it.price)
            }
        }
        // The number of segments comes from the trip details list, or 1 when that list is null; a
        // round trip with two entries charges the fee twice at order level.
        grantedRefund?.let { setGrantedRefundServiceFeeInPriceModel(it.grantedRefundPrice, bookingConfirmationViewModel?.tripDetailsViewModelList?.size ?: 1) }

        // The discount is applied last, after all additions, and only when the checked promo
        // code's amount is above zero.
        if ((promoCodeChecked?.amountOfDiscount).defaultValueIfNull() > 0.0) setDiscountInPriceModel(promoCodeChecked?.amountOfDiscount!!)

        // Publishes the result through setValue, notifying observers even when the model object is
        // the same one.
        this.promoPrice = promoPrice

        // Records the order total for analytics as a side effect on every recalculation; with no
        // model, defaultValueIfNull supplies the value.
        DataForAnalytics.totalPrice = promoPrice?.orderAmounts?.total?.total.defaultValueIfNull()
        return promoPrice
    }

    /**
     * Chooses the booking scenario: the railway not-purchased pre-booking service always gives
     * ONLY_TICKET_PRE_BOOKING; otherwise, including a null service, isPreBooking decides between
     * ONLY_PRE_BOOKING and ONLY_TICKET.
     */
    fun getPreBookingScenario(segmentService: OrderItemDomainEntity.SegmentServiceOrderItemEnum?): Scenario {
        return when (segmentService) {
            OrderItemDomainEntity.SegmentServiceOrderItemEnum.RAILWAYNOTPURCHASEPREBOOKING -> Scenario.ONLY_TICKET_PRE_BOOKING
            else -> when (isPreBooking) {
                true -> Scenario.ONLY_PRE_BOOKING
                else -> Scenario.ONLY_TICKET
            }
        }
    }

    /**
     * Source of the base amounts and the trip details list for calculatePrice; if it is still null
     * when that runs, the groups are copied from null and the refund fee counts one segment.
     */
    var bookingConfirmationViewModel: BookingConfirmationViewModel? = null
}
