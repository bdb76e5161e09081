/*
 * Holds shared helpers for the booking confirmation screen: toggling and marking insurance items,
 * polling transaction status through one process-wide subscription, moving a long data text under
 * its caption, opening the payment result screens, sending analytics events and deciding whether
 * the seats actually assigned differ from the booked ones. Transaction polling keeps its state in
 * the object's fields, so checkTransactionStatus, cancelCheckTransactionStatus and
 * checkSbpTransactionStatus all act on the same subscription, whichever screen calls them. Seat
 * checking runs parseSeats on both the booked seat text and the returned passages, then compares
 * the sorted lists or checks them against a search range.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.fragments

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.evvotia.mticketing.AB
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.BookingConfirmationViewModel
import com.evvotia.mticketing.domain.models.to50.PassageModel
import com.evvotia.mticketing.domain.models.to50.PassagesInfoModel
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel
import com.evvotia.mticketing.entity.insurance.domain.InsuranceProductOpResultDomainEntity
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.UnitsHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.navigation.PaymentInProgressNavigationUnit
import com.evvotia.mticketing.view.navigation.PaymentReturnedNavigationUnit
import com.evvotia.mticketing.view.navigation.PaymentSuccessNavigationUnit
import com.evvotia.mticketing.view.navigation.PaymentUnConfirmedNavigationUnit
import com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel

import java.math.BigDecimal
import java.util.Collections
import rx.Subscription
import rx.functions.Action1

object ConfFuncs {

    /**
     * One subscription shared by every caller; checkTransactionStatus replaces it and
     * cancelCheckTransactionStatus sets it to null only while it is still active.
     */
    var transactionStatusSubscription: Subscription? = null
    /**
     * A non-null value makes checkSbpTransactionStatus report true even when no subscription is
     * running.
     */
    var lastSbpOrderId: Long? = null
    var lastSbpSegmentCount: Int = 0

    /**
     * Both values are read once, when the object is first accessed, and kept for the life of the
     * process.
     */
    val app: MTicketingApplication = MTicketingApplication.getInstance()
    val commandFactory: CommandFactory = MTicketingApplication.getInstance().commandFactory

    /**
     * Replaces the item at position with a copy whose isChecked is updated, writes the list back
     * to the view model and saves the new pricing; nothing happens when insurance is null. Only
     * non-null errors reach setError, and the success callback does nothing.
     */
    fun onInsuranceCheckboxClicked(viewModel: BookingConfirmation_ViewModel, position: Int, isChecked: Boolean, setError: (Throwable?) -> Unit) {
        viewModel.insurance?.also {
            val old = it[position]
            (viewModel.insurance as MutableList).run {
                this.removeAt(position)
                val item = old.copy(isChecked = isChecked)
                // The old item's policies are assigned to the new item explicitly after copy(), so
                // both refer to the same policies object.
                item.policies = old.policies
                // Removing and then inserting at the same index keeps the order, e.g. toggling
                // index 2 of a five-item list leaves the other four items where they were.
                this.add(position, item)
                viewModel.insurance = this
                commandFactory.saveInsurancePricingCommand.savePricing(viewModel.insurance, {}, { e -> if (e != null) setError(e) })
            }
        }
    }

    /**
     * True while the shared subscription is live; otherwise true only when lastSbpOrderId is set,
     * so a stored order id keeps this true after the subscription has ended.
     */
    fun checkSbpTransactionStatus(): Boolean {
        return if (transactionStatusSubscription != null && transactionStatusSubscription?.isUnsubscribed == false) true else lastSbpOrderId != null
    }

    /**
     * Cancels any running check first, so at most one status subscription is active. When the
     * device is offline nothing new starts, and the return is whatever cancelling left: null when
     * the old subscription was still active, or the old, already unsubscribed subscription
     * otherwise.
     */
    fun checkTransactionStatus(orderId: Long, onNext: Action1<TransactionStatusModel>, onError: Action1<Throwable?>): Subscription? {
        cancelCheckTransactionStatus()

        if (Utils.isOnline(MTicketingApplication.INSTANCE)) {
            transactionStatusSubscription = commandFactory.transactionInfoCommand
                .checkTransactionsStatus(onNext, onError, MTicketingApplication.INSTANCE, orderId)
        }

        return transactionStatusSubscription
    }

    /**
     * The field becomes null only when the subscription was still active; an already unsubscribed
     * one stays in the field, and checkSbpTransactionStatus treats it as not running.
     */
    fun cancelCheckTransactionStatus() {
        transactionStatusSubscription?.also {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
                transactionStatusSubscription = null
            }
        }
    }

    /**
     * Moves dataView onto its own line under captionView when its text takes more than maxLines
     * lines. Any null argument, a data view that is not a TextView, or a lineCount at or below
     * maxLines leaves the layout unchanged. lineCount is 0 until the TextView has been laid out,
     * so a call made before layout changes nothing.
     */
    fun moveDataUnderCaptionIfHuge(
        constraintLayout: ConstraintLayout?,
        /*View for caption to move on. */
        captionView: View?,
        /*View for data that should be moved a line below the caption.*/
        dataView: View?,
        /*If the data takes no more lines than this threshold, caption and data stay at the same line.*/
        maxLines: Int
    ) {
        constraintLayout ?: return
        captionView ?: return
        dataView ?: return
        if (dataView is TextView) {
            if (dataView.lineCount > maxLines) {
                // The constraint change is posted, so it runs on a later turn of the main thread's
                // queue rather than inside this call.
                dataView.post {
                    val set = ConstraintSet()
                    // Clone the existing constraint set
                    set.clone(constraintLayout)
                    changeConstraints(set, constraintLayout.id, captionView.id, dataView.id)
                    // Apply changes to the original container
                    set.applyTo(constraintLayout)
                }
            }
        }
    }

    /**
     * Only the listed sides change: the caption gets a right edge at the parent, and the data
     * view's top goes 2 dp below the caption with left and right pinned to the parent. Each
     * connect replaces any earlier constraint on that side, such as a data left edge tied to the
     * caption. Both views are forced visible.
     */
    private fun changeConstraints(set: ConstraintSet, parentId: Int, captionId:Int, dataId:Int) {
        // Link caption's right side to parent view
        set.connect(
            captionId,
            ConstraintSet.RIGHT,
            parentId,
            ConstraintSet.RIGHT
        )
        set.setVisibility(captionId, ConstraintSet.VISIBLE)

        // Translate data to be under the caption and use parent view bounds as boundaries
        set.connect(
            dataId,
            ConstraintSet.TOP,
            captionId,
            ConstraintSet.BOTTOM,
            UnitsHelper.convertDpToPixel(2)
        )
        set.connect(
            dataId,
            ConstraintSet.LEFT,
            parentId,
            ConstraintSet.LEFT
        )
        set.connect(
            dataId,
            ConstraintSet.RIGHT,
            parentId,
            ConstraintSet.RIGHT
        )
        set.setVisibility(dataId, ConstraintSet.VISIBLE)
    }

    /**
     * Marks in place every item whose id appears in success as booked and returns the same list;
     * items without a match keep their current isBooked and are not reset to false. Example: items
     * 1, 2, 3 with success ids 2 and 5 set only item 2.
     */
    fun onInsuranceBookingSuccess(success: List<InsuranceProductOpResultDomainEntity>, insurance: List<InsuranceProductUiEntity>): List<InsuranceProductUiEntity> {
        insurance.forEach {
            val bookingProduct: InsuranceProductOpResultDomainEntity? = success.find { x -> x.id == it.id }
            if (bookingProduct != null) it.isBooked = true
        }
        return insurance
    }

    /**
     * Mirror of onInsuranceBookingSuccess that clears isBooked for matched ids; a null list is
     * returned as null.
     */
    fun onCancelInsuranceBookingSuccess(success: List<InsuranceProductOpResultDomainEntity>, insurance: List<InsuranceProductUiEntity>?): List<InsuranceProductUiEntity>? {
        insurance?.forEach {
            val bookingProduct: InsuranceProductOpResultDomainEntity? = success.find { x -> x.id == it.id }
            if (bookingProduct != null) it.isBooked = false
        }
        return insurance
    }

    /**
     * Each open function does nothing when navigation is null; the in-progress and unconfirmed
     * screens get an empty string as the second Data field.
     */
    fun openPaymentInProgress(navigation: Navigation?, orderId: Long, segmentCount: Int) {
        navigation?.open(PaymentInProgressNavigationUnit().apply {
            this.navigationData = PaymentInProgressNavigationUnit.Data(orderId, "", segmentCount)
        })
    }

    fun openPaymentUnConfirmed(navigation: Navigation?, orderId: Long, segmentCount: Int) {
        navigation?.open(PaymentUnConfirmedNavigationUnit().apply {
            this.navigationData = PaymentUnConfirmedNavigationUnit.Data(orderId, "", segmentCount)
        })
    }

    fun openPaymentSuccess(navigation: Navigation?, transactionStatus: TransactionStatusModel, segmentCount: Int) {
        navigation?.open(PaymentSuccessNavigationUnit().apply {
            // A null discountedCommissionFee is passed on as 0.0.
            this.navigationData = PaymentSuccessNavigationUnit.FeeData(transactionStatus.discountedCommissionFee?.toDouble() ?: 0.0, segmentCount)
        })
    }

    fun openPaymentReturned(navigation: Navigation?, segmentCount: Int) {
        navigation?.open(PaymentReturnedNavigationUnit().apply {
            this.navigationData = PaymentReturnedNavigationUnit.Data(segmentCount)
        })
    }

    /**
     * Builds the flags for one analytics event: SuccessfulPay only for SUCCESSFUL, SingleSegment
     * when segmentConunt is exactly 1 and TwoSegment for any other count, including 0, plus each
     * error time that is non-empty.
     */
    fun trackPayment(status: TransactionStatusModel.Status?, segmentConunt: Int, errorCardTime: String?, errorSBPTime: String?) {
        val map = hashMapOf<String, String>()
        when (status) {
            TransactionStatusModel.Status.SUCCESSFUL -> map["SuccessfulPay"] = true.toString()
        }
        if (segmentConunt == 1) {
            map["SingleSegment"] = true.toString()
        } else {
            map["TwoSegment"] = true.toString()
        }
        if (!errorCardTime.isNullOrEmpty()) {
            map["ErrorPay"] = errorCardTime
        }
        if (!errorSBPTime.isNullOrEmpty()) {
            map["ErrorSBPay"] = errorSBPTime
        }
        app.trackFirebaseEvent(app.resources.getString(R.string.anstatuspay), map)
    }

    /**
     * Adds grantedRefundFee once for each passenger that has tariffCategoryTuda set; e.g. three
     * passengers, two of them with it, and a fee of 150.0 give 300.0. A null passengersViewModels
     * gives 0.0.
     */
    fun getGarantyOfReturnPrice(model: BookingConfirmation_ViewModel, grantedRefundFee: Double, bothSegments: Boolean): Double {
        var price = 0.0
        model.passengersViewModels?.let {
            it.forEach { passanger ->
                if (passanger.tariffCategoryTuda != null) {
                    price += grantedRefundFee
                }
            }
        }
        return BigDecimal(price).toDouble()
    }

    /**
     * sbp picks SBPay or PaymentCard, and only a count of exactly 1 gives PaySingleSegment; the
     * guarantee flag is sent as "true" or "false" under a key taken from resources.
     */
    fun trackPaymentMethod(sbp: Boolean, segmentCount: Int, isGVEnabled: Boolean) {
        val map = hashMapOf<String, String>()
        when (sbp) {
            true -> map["SBPay"] = true.toString()
            else -> map["PaymentCard"] = true.toString()
        }
        when (segmentCount) {
            1 -> map["PaySingleSegment"] = true.toString()
            else -> map["PayTwoSegment"] = true.toString()
        }
        map[app.resources.getString(R.string.param_payment_garanty_common)] = isGVEnabled.toString()
        app.trackFirebaseEvent(app.resources.getString(R.string.anpayment), map)
    }

    fun trackABPayment(event: String) {
        val map = hashMapOf<String, String>()
        // The type value follows the AB switch as it reads at the moment of the call.
        map["type"] = if (AB.isBottomSheetPayment()) "bottomsheet" else "webview"
        app.trackFirebaseEvent(event, map)
    }

    /**
     * Walks the trip list, treating index 0 as the outbound leg and every later index as the
     * return leg, and reports whether the booked seats no longer fit. With no passages for a leg,
     * a range search with non-zero bounds flags the leg if any booked seat lies outside [rangeMin,
     * rangeMax] and records those bounds. With passages, the sorted assigned ids are compared with
     * the sorted booked seats position by position. The pair holds the combined flag and the text
     * built from every collected list and range.
     */
    fun isSeatsChanged(
        bookingConfirmationViewModel: BookingConfirmationViewModel,
        passagesInfoModels: Array<PassagesInfoModel?>
    ): Pair<Boolean, String> {
        var listGo: MutableList<Int>? = null
        var listBack: MutableList<Int>? = null
        var listHopeGo: MutableList<Int>? = null
        var listHopeBack: MutableList<Int>? = null
        var isgoMatch = false
        var isHopeBackMatch = false
        var isErrorGoHope = false
        var isErrorBackHope = false

        var rangeMinGo: Int? = null
        var rangeMaxGo: Int? = null
        var rangeMinBack: Int? = null
        var rangeMaxBack: Int? = null

        bookingConfirmationViewModel.tripDetailsViewModelList.forEach {
            // pos comes from indexOf, so a trip equal to an earlier one in the list gets that
            // earlier index.
            val pos = bookingConfirmationViewModel.tripDetailsViewModelList.indexOf(it)
            // Trips at or beyond the length of passagesInfoModels are skipped entirely.
            if (pos < passagesInfoModels.size) {
                when (pos) {
                    0 -> {
                        // The string overload of parseSeats never returns null, so listGo and
                        // listBack are non-null once their leg has been reached.
                        listGo = parseSeats(it.seatsDescription)
                    }
                    else -> {
                        listBack = parseSeats(it.seatsDescription)
                    }
                }

                val item = passagesInfoModels[pos]
                if (item != null) {
                    val passages = item.passages

                    if (passages == null) {

                        //дозапрос

                        if (item.isPassagesSearch &&
                            item.passageSearchModel != null &&
                            (item.passageSearchModel.rangeMin != 0) &&
                            (item.passageSearchModel.rangeMax != 0)
                        ) {
                            //Если изначально был ответ с диапазоном

                            when (pos) {
                                0 -> {
                                    listGo?.forEach {
                                        // Example: rangeMin 10, rangeMax 20 and booked seats [8,
                                        // 15] flag the outbound leg because 8 is below 10.
                                        if (it < item.passageSearchModel.rangeMin ||
                                            it > item.passageSearchModel.rangeMax
                                        ) {
                                            isgoMatch = true
                                            rangeMinGo = item.passageSearchModel.rangeMin
                                            rangeMaxGo = item.passageSearchModel.rangeMax
                                            return@forEach
                                        }
                                    }
                                }
                                else -> {
                                    listBack?.forEach {
                                        if (it < item.passageSearchModel.rangeMin ||
                                            it > item.passageSearchModel.rangeMax
                                        ) {
                                            isHopeBackMatch = true
                                            rangeMinBack = item.passageSearchModel.rangeMin
                                            rangeMaxBack = item.passageSearchModel.rangeMax
                                            return@forEach
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (pos == 0) {
                            // The set overload returns null for an empty set, so an empty passages
                            // set leaves the hope list null and skips the comparison below.
                            listHopeGo = parseSeats(passages)
                        } else {
                            listHopeBack = parseSeats(passages)
                        }
                        if (listGo != null && listGo!!.size > 0 && pos == 0) {
                            Collections.sort(listGo)
                        }
                        if (listBack != null && listBack!!.size > 0 && pos != 0) {
                            Collections.sort(listBack)
                        }
                        if (listHopeGo != null && listHopeGo!!.isNotEmpty() && pos == 0) {
                            Collections.sort(listHopeGo)
                        }
                        if (listHopeBack != null && listHopeBack!!.isNotEmpty() && pos != 0) {
                            Collections.sort(listHopeBack)
                        }
                        // A seat differs when the seat at the same position in the other sorted list is another one
                        if (listHopeGo != null) {
                            // Each assigned id is compared with the booked seat at its own index,
                            // and indexes past the end of the booked list are not checked.
                            // Example: booked [12, 14] and assigned [12, 15] differ at index 1,
                            // while booked [12] and assigned [12, 15] do not flag because index 1
                            // lies past the booked list.
                            if (listGo != null) {
                                listHopeGo?.forEach {
                                    if (listHopeGo!!.size > 0) {
                                        val index = listHopeGo!!.indexOf(it)
                                        if (index < listGo!!.size && it != listGo!![index]) {
                                            isErrorGoHope = true
                                            return@forEach
                                        }
                                    }
                                }
                            }
                        }

                        // isErrorGoHope is never reset, so once the outbound leg differs every
                        // later trip also stops here and the return-leg comparison never runs.
                        if (isErrorGoHope) return@forEach

                        if (listHopeBack != null) {
                            if (listBack != null) {
                                listHopeBack?.forEach {
                                    if (listHopeBack!!.size > 0) {
                                        val index = listHopeBack!!.indexOf(it)
                                        if (index < listBack!!.size && it != listBack!![index]) {
                                            isErrorBackHope = true
                                            return@forEach
                                        }
                                    }
                                }
                            }
                        }
                        if (isErrorBackHope) return@forEach
                    }
                }
            }
        }
        val size = bookingConfirmationViewModel.tripDetailsViewModelList.size
        // The first value is true if any leg has a seat outside its range or a differing seat; the
        // formatter also receives the number of trips.
        return Pair(isgoMatch || isHopeBackMatch || isErrorGoHope || isErrorBackHope, MvpStringFormatter.formatDifferentPlacesString(
            rangeMinGo, rangeMaxGo, listHopeGo, listGo, rangeMinBack, rangeMaxBack, listHopeBack, listBack, size))
    }

    /**
     * Returns the passage ids sorted ascending, or null for a null or empty set, unlike the string
     * overload, which returns an empty list.
     */
    fun parseSeats(passages: Set<PassageModel>?): MutableList<Int>? {
        if (passages != null && passages.size > 0) {
            val list = ArrayList<Int>()
            passages.forEach { passage -> list.add(passage.passageId.toInt()) }
            Collections.sort(list)
            return list
        }
        return null
    }

    fun parseSeats(seatsDescr: String?): MutableList<Int> {
        if (!TextUtils.isEmpty(seatsDescr)) {
            // Drops every parenthesised part before splitting, then treats newlines like commas.
            // Example: "12 (lower),14\n15" becomes "12 ,14,15" and parses to [12, 14, 15].
            val descr = seatsDescr?.replace("\\([^\\)]*\\)".toRegex(), "") ?: return mutableListOf()

            val seats = descr
                .replace("\n", ",")
                .split(",")
                .toTypedArray()
            if (seats != null && seats.isNotEmpty()) {
                val seatsList = ArrayList<Int>()
                for (i in seats.indices) {
                    // Tokens with any non-digit character, such as "12A", are skipped. A
                    // digits-only token too large for Int, or an empty token, which isDigitsOnly
                    // accepts, throws NumberFormatException; the error is logged and the token
                    // dropped.
                    if (TextUtils.isDigitsOnly(seats[i].trim())) {
                        try {
                            val seatInt = seats[i].trim().toInt()
                            seatsList.add(seatInt)
                        } catch (e: NumberFormatException) {
                            ThrowableHelper.logError(e, true)
                        }
                    }
                }
                Collections.sort(seatsList)
                return seatsList
            }
        }
        return mutableListOf()
    }
}
