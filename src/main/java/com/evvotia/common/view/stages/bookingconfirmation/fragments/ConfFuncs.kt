/*
 * Gathers helpers for the booking confirmation screen, plus one piece of shared state: the
 * subscription of a running transaction status check. checkTransactionStatus starts that
 * subscription, and disposeTransactionStatusDisposable and isTransactionStatusInProgress end and
 * query it, so only one check runs at a time across every caller of the object. isSeatsChanged
 * compares the seats the user chose, parsed from trip descriptions by the String parseSeats, with
 * the seats assigned in the results, parsed by the Set parseSeats, and returns a flag plus text
 * for the user. The other helpers open navigation targets, set insurance items' booked and
 * selected flags, relayout a constraint layout and send analytics events.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.api18.model.TransactionsStatus
import com.evvotia.common.data.services.mappers.TransactionStatusSimpleMapper
import com.evvotia.common.domain.models.BookingConfirmationViewModel
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.PassagesInfoModel
import com.evvotia.common.domain.models.to50.TransactionStatusModel
import com.evvotia.common.entity.insurance.domain.InsuranceProductOpResultDomainEntity
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.entity.order.domain.OrderItemDomainEntity
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.payment.PaymentInteractor
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.utils.UnitsHelper
import com.evvotia.common.view.navigation.PaymentSuccessNavigationUnit
import com.evvotia.common.view.navigation.SearchNavigationUnit
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.util.Collections

object ConfFuncs {
    /**
     * Read once, when the object is first used; commandFactory is taken from this instance at the
     * same time.
     */
    val app = MTicketingApplication.getInstance()
    val commandFactory = app.commandFactory
    /**
     * Holds the single running status subscription, or null when none runs; checkTransactionStatus
     * sets it and disposeTransactionStatusDisposable clears it.
     */
    private var transactionStatusDisposable: Disposable? = null

    // Moves the data view below the caption and stretches both to the parent's width
    private fun changeConstraints(set: ConstraintSet, parentId: Int, captionId: Int, dataId: Int) {
        set.connect(captionId, ConstraintSet.RIGHT, parentId, ConstraintSet.RIGHT)
        // 0 is View.VISIBLE, so both views are shown even if they were hidden before.
        set.setVisibility(captionId, 0)
        // The 2 dp gap is converted to pixels because ConstraintSet margins are given in pixels.
        set.connect(dataId, ConstraintSet.TOP, captionId, ConstraintSet.BOTTOM, UnitsHelper.convertDpToPixel(2))
        set.connect(dataId, ConstraintSet.LEFT, parentId, ConstraintSet.LEFT)
        set.connect(dataId, ConstraintSet.RIGHT, parentId, ConstraintSet.RIGHT)
        set.setVisibility(dataId, 0)
    }

    /**
     * Opens search with the back stack cleared; nothing happens when navigation is null.
     */
    fun openSearch(navigation: Navigation?, checkNearest: Boolean = false) {
        navigation?.open(
            SearchNavigationUnit().apply {
                setClearStack(true)
                checkNearestTripOrder(checkNearest)
            }
        )
    }

    fun checkTransactionStatus(paymentInteractor: PaymentInteractor,
                                schedulersProvider: SchedulersProvider,
                               orderId: Long,
                               segmentService: OrderItemDomainEntity.SegmentServiceOrderItemEnum?,
                                success: (TransactionStatusModel) -> Unit,
                                failure: (Throwable) -> Unit) {
        // Disposing first means a new call cancels any earlier check, so callbacks from the
        // earlier order stop arriving.
        disposeTransactionStatusDisposable()

        // Only PREBOOKING maps to ONLY_PRE_BOOKING; every other value, null included, yields
        // ONLY_TICKET.
        val statusScenario = when (segmentService) {
            OrderItemDomainEntity.SegmentServiceOrderItemEnum.RAILWAY -> Scenario.ONLY_TICKET
            OrderItemDomainEntity.SegmentServiceOrderItemEnum.PREBOOKING -> Scenario.ONLY_PRE_BOOKING
            OrderItemDomainEntity.SegmentServiceOrderItemEnum.RAILWAYNOTPURCHASEPREBOOKING -> Scenario.ONLY_TICKET
            else -> Scenario.ONLY_TICKET
        }

        // The work is subscribed on the io scheduler and results are observed on ui, so success
        // and failure run on the UI thread.
        val statusObservable =  paymentInteractor
                .checkTransactionStatusWithAuthorization(statusScenario, orderId)
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())

        transactionStatusDisposable = statusObservable
            .subscribe(
                    { paymentResult ->
                        if (paymentResult !is Resource.Loading) {
                            when (paymentResult) {
                                is Resource.Success<TransactionsStatus> -> {
                                    val transactionStatusModel: TransactionStatusModel = TransactionStatusSimpleMapper().map(paymentResult.data)
                                    success(transactionStatusModel)
                                    // Disposing after the callback ends the stream at its first
                                    // final result, so isTransactionStatusInProgress returns false
                                    // from then on.
                                    disposeTransactionStatusDisposable()
                                }
                                is Resource.Failure -> {
                                    // failure receives the cause of the wrapped exception, not the
                                    // exception itself.
                                    failure(paymentResult.exception.cause!!)
                                    disposeTransactionStatusDisposable()
                                }
                                else -> {}
                            }
                        }
                    },
                    { exception ->
                        ThrowableHelper.logError(exception, true)
                        // Errors raised by the stream itself, unlike Failure resources, are logged
                        // before failure is called.
                        failure(exception)
                        disposeTransactionStatusDisposable()
                    }
                )
    }

    fun disposeTransactionStatusDisposable() {
        // The local copy lets the nullable property be smart-cast; the method may be called when
        // nothing runs and leaves the field null in every case.
        val transactionStatusDisposable = this.transactionStatusDisposable
        if (transactionStatusDisposable != null && !transactionStatusDisposable.isDisposed) {
            transactionStatusDisposable.dispose()
        }
        this.transactionStatusDisposable = null
    }

    /**
     * Adds grantedRefundFee once for each passenger whose tariffCategoryTuda is set: three
     * passengers, two with a category, and a fee of 150.0 give 300.0. A null passenger list gives
     * 0.0.
     */
    fun getGarantyOfReturnPrice(model: BookingConfirmation_ViewModel, grantedRefundFee: Double, bothSegments: Boolean): Double {
        var valueRturnGarantyFee = 0.0

        model.passengersViewModels?.forEach { passengerVM ->
            if (passengerVM.tariffCategoryTuda != null) {
                valueRturnGarantyFee += grantedRefundFee
            }
        }
        valueRturnGarantyFee = BigDecimal(valueRturnGarantyFee).toDouble()
        return valueRturnGarantyFee
    }

    /**
     * Returns whether the result seats differ from the chosen ones, paired with the text
     * MvpStringFormatter builds from the collected lists and ranges. The trip at index 0 fills the
     * first lists and ranges; every other index writes the second ones.
     */
    fun isSeatsChanged(
        bookingConfirmationViewModel: BookingConfirmationViewModel,
        passagesInfoModels: Array<out PassagesInfoModel?>,
        isTransfer: Boolean
    ):  Pair<Boolean, String> {
        var isSeatsChange = false

        var rangeMin: Int? = null
        var rangeMax: Int? = null
        var rangeMinReturn: Int? = null
        var rangeMaxReturn: Int? = null
        var seatListFirstType: List<Int>? = null
        var seatListFirstTypeResults: List<Int>? = null
        var seatListSecondType: List<Int>? = null
        var seatListSecondTypeResults: List<Int>? = null

        for (tripDetails in bookingConfirmationViewModel.tripDetailsViewModelList!!) {
            val index = bookingConfirmationViewModel.tripDetailsViewModelList!!.indexOf( tripDetails )
            // Trips without a matching entry in passagesInfoModels are skipped, so their seats are
            // left out of the text as well.
            if ( index >= passagesInfoModels.size ) {
                continue
            }

            // The chosen seats come from the trip's description text, already sorted by
            // parseSeats.
            if ( index == 0 ) { seatListFirstType = parseSeats(tripDetails.seatsDescription) }
            else           { seatListSecondType = parseSeats(tripDetails.seatsDescription) }

            val passagesInfoModel: PassagesInfoModel? = passagesInfoModels[index]
            if (passagesInfoModel != null) {
                // When passages is present the seats are compared one by one; otherwise only a
                // seat range search can mark a change.
                val passengerSeats = passagesInfoModel.passages
                if (passengerSeats != null) {
                    if (index == 0) {
                        seatListFirstTypeResults = parseSeats(passengerSeats)
                    } else {
                        seatListSecondTypeResults = parseSeats(passengerSeats)
                    }
                    if (seatListFirstType != null && seatListFirstType.isNotEmpty() && index == 0) {
                        Collections.sort(seatListFirstType)
                    }
                    if (seatListSecondType != null && seatListSecondType.isNotEmpty() && index != 0) {
                        Collections.sort(seatListSecondType)
                    }
                    if (seatListFirstTypeResults != null && seatListFirstTypeResults.isNotEmpty() && index == 0) {
                        Collections.sort(seatListFirstTypeResults)
                    }
                    if (seatListSecondTypeResults != null && seatListSecondTypeResults.isNotEmpty() && index != 0) {
                        Collections.sort(seatListSecondTypeResults)
                    }

                    // Compares the sorted lists position by position and skips result positions
                    // past the end of the chosen list. Chosen [12, 14] against results [12, 15]
                    // flags a change at position 1, while results [12, 14, 16] against [12, 14] do
                    // not.
                    if (seatListFirstTypeResults != null && seatListFirstType != null && seatListFirstTypeResults.isNotEmpty()) {
                        for (len in seatListFirstTypeResults) {
                            val posi = seatListFirstTypeResults.indexOf(len)
                            if (posi >= seatListFirstType.size) {
                                continue
                            }
                            if (len != seatListFirstType[posi]) {
                                isSeatsChange = true
                                break
                            }
                        }
                    }

                    // The second trip's lists are checked only when the first comparison found no
                    // change.
                    if (!isSeatsChange && seatListSecondTypeResults != null && seatListSecondType != null && seatListSecondTypeResults.isNotEmpty()) {
                        for (len in seatListSecondTypeResults) {
                            val posi = seatListSecondTypeResults.indexOf(len)
                            if (posi >= seatListSecondType.size) {
                                continue
                            }
                            if (len != seatListSecondType[posi]) {
                                isSeatsChange = true
                                break
                            }
                        }
                    }
                } else if ( passagesInfoModel.isPassagesSearch )
                {
                    // поиск мест
                    val passageSearchModel = passagesInfoModel.passageSearchModel
                    // A search with either bound equal to zero is treated as having no range and
                    // cannot mark a change.
                    if ( passageSearchModel != null && passageSearchModel.rangeMin != 0 &&
                            passageSearchModel.rangeMax != 0 )
                    {
                        if ( index == 0 ) {
                            // Any chosen seat outside the inclusive range marks a change and
                            // records the range for the text: range 10..20 with seats [9, 12]
                            // flags one because 9 < 10.
                            if ( seatListFirstType!!.any { selectedSeat ->
                                    selectedSeat < passageSearchModel.rangeMin ||
                                    selectedSeat > passageSearchModel.rangeMax } ) {
                                rangeMin = passageSearchModel.rangeMin
                                rangeMax = passageSearchModel.rangeMax
                                isSeatsChange = true
                            }
                        }
                        else {
                            if ( seatListSecondType!!.any { selectedSeat ->
                                    selectedSeat < passageSearchModel.rangeMin ||
                                    selectedSeat > passageSearchModel.rangeMax } ) {
                                rangeMinReturn = passageSearchModel.rangeMin
                                rangeMaxReturn = passageSearchModel.rangeMax
                                isSeatsChange = true
                            }

                        }
                    }
                }

            }

        }

        // Range values stay null unless a seat fell outside a range; the formatter also receives
        // the trip count and isTransfer.
        val uiText = MvpStringFormatter.formatDifferentPlacesString(
                rangeMin,
                rangeMax,
                seatListFirstTypeResults as MutableList<Int>?,
                seatListFirstType as MutableList<Int>?,

                rangeMinReturn,
                rangeMaxReturn,
                seatListSecondTypeResults as MutableList<Int>?,
                seatListSecondType as MutableList<Int>?,
                bookingConfirmationViewModel.tripDetailsViewModelList!!.size,
                isTransfer)
        return Pair( isSeatsChange, uiText )
    }

    /**
     * Returns each passage's passageId as an Int, sorted ascending; a null or empty set gives
     * null, which isSeatsChanged treats as no result to compare.
     */
    fun parseSeats(passages: Set<PassageModel>?): List<Int>? {
        if (passages != null && passages.isNotEmpty()) {
            val list = ArrayList<Int>()
            for (passage in passages) {
                list.add(passage.passageId.toInt())
            }
            Collections.sort(list)
            return list
        }
        return null
    }

    /**
     * Reads seat numbers from free text: parenthesized parts are removed, line breaks count as
     * commas, and only pieces made of digits after trimming are kept. "12 (lower)\n14, 15a"
     * becomes "12 ,14, 15a" and yields [12, 14].
     */
    fun parseSeats(seatsDescr: String?): List<Int> {

        if (!TextUtils.isEmpty(seatsDescr)) {
            var tmp = Regex("\\([^\\)]*\\)").replace(seatsDescr!!,"")
            tmp = tmp.replace("\n", ",")
            val results = tmp.split(Regex(",")).toTypedArray()
            if (results.isNotEmpty()) {
                val list = ArrayList<Int>()
                for (value in results) {
                    val valueToParseAsTrimmedInt = value.trim { it <= ' ' }
                    if (TextUtils.isDigitsOnly(valueToParseAsTrimmedInt)) {
                        // A digit-only piece too large for Int throws, is logged and skipped, and
                        // the remaining seats are still returned.
                        try {
                            list.add(valueToParseAsTrimmedInt.toInt())
                        } catch (e: NumberFormatException) {
                            ThrowableHelper.logError(e, true)
                        }
                    }
                }
                Collections.sort(list)
                return list
            }
        }
        // A null or empty description yields an empty list, so a range check in isSeatsChanged
        // finds no seat outside the range.
        return emptyList()
    }

    /**
     * True only while a check started by checkTransactionStatus waits for its final result.
     */
    fun isTransactionStatusInProgress(): Boolean {
        val transactionStatus = transactionStatusDisposable
        if (transactionStatus != null) {
            return !transactionStatus.isDisposed
        }
        return false
    }

    /**
     * Relayouts only when all three views are non-null, the data view is a TextView and its
     * lineCount exceeds maxLines. lineCount is 0 before the TextView is laid out, so calling
     * before layout leaves the constraints as they are.
     */
    fun moveDataUnderCaptionIfHuge(constraintLayout: ConstraintLayout?, captionView: View?, dataView: View?, maxLines: Int) {
        if (constraintLayout != null && captionView != null && dataView != null) {
            if (dataView !is TextView) return
            if (dataView.lineCount > maxLines) {
                val set = ConstraintSet()
                // Cloning copies the current constraints, so applying the set changes only the
                // connections that changeConstraints sets.
                set.clone(constraintLayout)
                changeConstraints(set, constraintLayout.id, captionView.id, dataView.id)
                set.applyTo(constraintLayout)
            }
        }
    }

    /**
     * Clears isBooked on each item whose id matches any result id, changing the items in place;
     * returns the same list, or null when insurance is null.
     */
    fun onCancelInsuranceBookingSuccess(success: List<InsuranceProductOpResultDomainEntity>,
                                        insurance: List<InsuranceProductUiEntity>?): List<InsuranceProductUiEntity>? {
        insurance?.forEach { it ->
            if (  success.any{ insuranceProductOpResultDomainEntity ->
                    insuranceProductOpResultDomainEntity.id == it.id
                }  ) it.isBooked = false
        }

        return insurance
    }

    /**
     * Sets isBooked on each item whose id matches any result id, changing the items in place, and
     * returns the same list.
     */
    fun onInsuranceBookingSuccess(success: List<InsuranceProductOpResultDomainEntity>,
                                  insurance: List<InsuranceProductUiEntity>): List<InsuranceProductUiEntity> {
        insurance.forEach { it ->
            if ( success.any { insuranceProductOpResultDomainEntity ->
                        insuranceProductOpResultDomainEntity.id == it.id
                    }) it.isBooked = true
        }

        return insurance
    }

    /**
     * position must index an existing element. The element is replaced by a copy whose isSelected
     * equals isChecked.
     */
    fun onInsuranceCheckboxClicked (viewModel: BookingConfirmation_ViewModel, position: Int, isChecked: Boolean, setError:(Throwable)->Unit) {

        viewModel.insurance?.let { insuranceList ->
            val insuranceElem = insuranceList[position]

            // The list is cast and edited in place, so viewModel.insurance and insuranceList are
            // the same object once the element is replaced.
            val beenUpdatedList = viewModel.insurance as MutableList
            beenUpdatedList.removeAt(position)

            val insurance = insuranceElem.copy(id = insuranceElem.id,
                    title = insuranceElem.title,
                    isSelected = isChecked,
                    price = insuranceElem.price,
                    conditionsUrl = insuranceElem.conditionsUrl,
                    orderId = insuranceElem.orderId,
                    isBooked = insuranceElem.isBooked)
            // policies is copied across by hand because the copy call does not set it.
            insurance.policies = insuranceElem.policies

            beenUpdatedList.add(position, insurance)
            viewModel.insurance = beenUpdatedList

            // Saves the whole updated list; success is ignored and only non-null errors reach
            // setError.
            commandFactory.getSaveInsurancePricingCommand()
                .savePricing(viewModel.insurance,
                        { },
                        { error -> error?.let { setError(it) } })
        }
    }

    /**
     * The fee is the discounted commission as a Double, or 0.0 when it is null, sent together with
     * the segment count and the prebooking flag.
     */
    fun openPaymentSuccess(navigation: Navigation?, transactionStatus: TransactionStatusModel, segmentCount: Int, isPreBooking: Boolean) {
        navigation?.open(
                PaymentSuccessNavigationUnit().apply {
                    setNavigationData(PaymentSuccessNavigationUnit.FeeData(
                            transactionStatus.discountedCommissionFee?.toDouble() ?: 0.0,
                            segmentCount,
                            isPreBooking
                    ))
                }
        )
    }

    /**
     * Sends the given event with a single fixed parameter, type set to bottomsheet.
     */
    fun trackABPayment(event: String) {
        val paramsABP: MutableMap<String, String> = HashMap()
        paramsABP["type"] = "bottomsheet"
        app.analyticsService.trackAppMetrica(event, paramsABP)
    }

    /**
     * SuccessfulPay is added only for SUCCESSFUL. SingleSegment is set for a count of 1 and
     * TwoSegment for any other count, 0 included. Each error time is added only when it is
     * non-empty.
     */
    fun trackPayment(status: TransactionStatusModel.Status?, segmentConunt: Int,  errorCardTime: String?, errorSBPTime: String?) {
        val params: HashMap<String, Any> = HashMap()

        if (status == TransactionStatusModel.Status.SUCCESSFUL) {
            params["SuccessfulPay"] = "true"
        }

        if (segmentConunt == 1) {
            params["SingleSegment"] = "true"
        } else {
            params["TwoSegment"] = "true"
        }

        errorCardTime?.let {
            if (it.isNotEmpty()) {
                params["ErrorPay"] = errorCardTime
            }
        }

        errorSBPTime?.let {
            if (it.isNotEmpty()) {
                params["ErrorSBPay"] = errorSBPTime
            }
        }
        app.analyticsService.trackAppMetricaEvent(R.string.anstatuspay, params)
    }

    /**
     * Sets exactly one of SBPay or PaymentCard and one of PaySingleSegment or PayTwoSegment;
     * isGVEnabled is sent as "true" or "false" under a key read from string resources.
     */
    fun trackPaymentMethod(sbp: Boolean, segmentCount: Int, isGVEnabled: Boolean) {
        val params: HashMap<String, Any> = HashMap()

        if (sbp) {
            params["SBPay"] = "true"
        } else {
            params["PaymentCard"] = "true"
        }

        if (segmentCount == 1) {
            params["PaySingleSegment"] = "true"
        } else {
            params["PayTwoSegment"] = "true"
        }

        val garantyKey = app.resources.getString(R.string.param_payment_garanty_common)
        params[garantyKey] = isGVEnabled.toString()

        app.analyticsService.trackAppMetricaEvent(R.string.anpayment, params)
    }
}
