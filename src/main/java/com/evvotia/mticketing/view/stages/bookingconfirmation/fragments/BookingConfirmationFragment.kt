/*
 * Shows the booking confirmation screen and coordinates its dialogs, bottom sheets and the SBP
 * payment status check with the presenter's state. Choosing a bank in the SBP chooser stores the
 * order id and segment count, then raises the status-check flag and the small progress indicator.
 * The two Action1 fields handle the transaction status result. A status result is tracked and
 * mapped to one navigation target or to the unsuccessful-payment dialog. An error resets the
 * progress flags and leaves the screen, but only on a timeout. The private factory methods build
 * each dialog through the app's dialog factory and wire its buttons and dismissal to handlers in
 * this fragment.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.fragments

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.URLSpan
import android.view.View
import androidx.fragment.app.DialogFragment
import com.evvotia.mticketing.R
import com.evvotia.mticketing.StaticData
import com.evvotia.mticketing.databinding.FragmentBookingConfirmationBinding
import com.evvotia.mticketing.domain.models.BookingConfirmationViewModel
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel.Status.IN_PROGRESS
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel.Status.RETURNED
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel.Status.SUCCESSFUL
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel.Status.UNCONFIRMED
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel.Status.UNSUCCESSFUL
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.payment.PaymentInteractor
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor
import com.evvotia.mticketing.model.repository.baggage.BaggageRepository
import com.evvotia.mticketing.model.repository.booking.BookingRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.model.repository.meals.MealsRepository
import com.evvotia.mticketing.utils.sbp.SbpBank
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.OnBackPressedListener
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.BookingConfirmationPassengersListAdapter
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.BookingConfirmationTripDetailsListAdapter
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.InsuranceListAdapter
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.SbpAppItem
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.ABTestMotivatorSheetFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.AdditionalInfoSheetFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.BaggageSheetFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.SbpChooserSheetFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.payment.PaymentBottomSheet
import com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.HorizontalSnapHelper
import java.util.concurrent.TimeoutException
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import rx.functions.Action1

/** M(x)VP - Booking Confirmation fragment */
class BookingConfirmationFragment :
    BaseFragment<BookingConfirmationFragmentPresenter,
            BookingConfirmationFragmentStateModel,
            BookingConfirmation_ViewModel>(), OnBackPressedListener, PreloadFragment.OnCancelLoadingListener  {

    /**
     * Tags that identify each dialog or sheet. All twelve values differ, so a lookup by one tag
     * cannot return another dialog.
     */
    companion object {

        private const val BAGGAGE_SHEET_TAG = "BAGGAGE_SHEET_TAG"
        private const val ADDITIONAL_INFO_SHEET_TAG = "ADDITIONAL_INFO_SHEET_TAG"
        private const val HELP_DIALOG_TAG = "HELP_DIALOG_TAG"
        private const val PRICE_DETAILS_DIALOG_TAG = "PriceDetailsDialog"
        private const val INSURANCE_BOOKING_ERROR_DIALOG_TAG = "InsuranceBookingErrorDialog"
        private const val BOOKING_CANCEL_DIALOG_TAG = "ConfirmationBookingCancelDialog"
        private const val TIME_EXPIRED_DIALOG_TAG = "TimeExpiredDialog"
        private const val SEATS_REPLACED_DIALOG_TAG = "SEATS_REPLACED_DIALOG_TAG"
        private const val SBP_CHOOSER_TAG = "SBP_CHOOSER_TAG"
        private const val TRANSACTION_INFO_ERROR_DIALOG_TAG = "TransactionInfoErrorDialog"
        private const val PAYMENT_ERROR_DIALOG_TAG = "PaymentErrorDialog"
        private const val UNSUCCESS_PAYMENT_DIALOG_TAG = "UNSUCCESS_PAYMENT_DIALOG_TAG"
    }

    /**
     * References to open sheets and dialogs. The dismiss helpers below set the sheet references
     * back to null, so a null value means that sheet is not currently held.
     */
    private var grantedRefundHelpBottomSheet_AB: ABTestMotivatorSheetFragment? = null
    private var insuhanceHelpBottomSheet: ABTestMotivatorSheetFragment? = null
    private var garantyOfReturnHelpBottomSheet: BottomSheetHelpInWebView? = null
    private var cancelDialog: BaseDialog? = null
    private var connectionErrorDialog: BaseDialog? = null
    private var baggageBottomSheet: BaggageSheetFragment? = null
    private var insuranceBookingErrorDialog: BaseDialog? = null
    private var timeExpiredDialog: BaseDialog? = null
    private var paymentBottomSheet: PaymentBottomSheet? = null
    private var transactionInfoErrorDialog: BaseDialog? = null
    private var paymentErrorDialog: BaseDialog? = null
    private var promoErrorDialog: BaseDialog? = null
    private var passengersAdapter: BookingConfirmationPassengersListAdapter? = null
    private var tripDetailsAdapter: BookingConfirmationTripDetailsListAdapter? = null
    private var insuranceAdapter: InsuranceListAdapter? = null
    /**
     * Public and nullable. The insurance listener and the promo watcher reach it only through safe
     * calls, so while it is null their events do nothing.
     */
    var model: BookingConfirmation_ViewModel? = null
    private var gvView: View? = null

    /**
     * Must be assigned before displayViewModel runs. Reading a lateinit property before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBookingConfirmationBinding

    /**
     * Dependencies assigned from outside the fragment. Each must be set before first use, for the
     * same lateinit reason as binding.
     */
    lateinit var clientSettingsRepository: ClientSettingsRepository
    lateinit var preferenceInteractor: PreferenceInteractor
    lateinit var paymentInteractor: PaymentInteractor
    lateinit var schedulersProvider: SchedulersProvider
    lateinit var resourceManager: ResourceManager
    lateinit var bookingRepository: BookingRepository
    lateinit var orderCachedInteractor: OrderCachedInteractor
    lateinit var baggageRepository: BaggageRepository
    @JvmField var mealsRepository: MealsRepository? = null

    private val onPromoApplyClick =
        View.OnClickListener {
            view ->
            handlePromoApplyClick(view)
        }
    /**
     * Each horizontal list gets its own helper instance rather than sharing one.
     */
    private val snapHelperTripDetails: HorizontalSnapHelper =
        HorizontalSnapHelper(false)
    private val snapHelperPassengers: HorizontalSnapHelper =
        HorizontalSnapHelper(false)

    /**
     * Callbacks from the insurance list rows. The row passes either the whole product, for its
     * conditions, or its adapter position and the new switch state.
     */
    interface InsuranceEventListener {
        fun OnInfoClick(item: InsuranceProductUiEntity)
        fun OnSwitchChanged(position: Int, isChecked: Boolean)
    }

    /**
     * A conditions click goes straight to the presenter. A switch change goes to ConfFuncs
     * together with the current model and insuranceSwitchCallback, and is dropped when model is
     * null.
     */
    private val insuranceEventListener: InsuranceEventListener =
        object : InsuranceEventListener {
            override fun OnInfoClick(item: InsuranceProductUiEntity) {
                presenter.onInsuranceConditionsClicked(item)
            }

            override fun OnSwitchChanged(position: Int, isChecked: Boolean) {
                model?.let {
                    ConfFuncs.onInsuranceCheckboxClicked(
                        model = it, position = position, isChecked = isChecked,
                        insuranceSwitchCallback = insuranceSwitchCallback
                    )
                }
            }
        }
    private val promoWatcher: TextWatcher =
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Any edit in the promo field clears the shown promo error, so an old error disappears
            // as soon as the user types again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                model?.showPromoError = ""
            }
        }

    /**
     * Callbacks from the SBP bank chooser sheet: a bank was picked, or payment was abandoned.
     */
    interface StartSBPayListener{
        fun onBankChoosed(sbpApp: SbpAppItem)
        fun onCancelPay()
    }

    private val sbpayListener =
        object : StartSBPayListener {

            // The order id and segment count are stored before the status check starts. The check
            // can then be tied back to this order.
            override fun onBankChoosed(sbpApp: SbpAppItem) {
                ConfFuncs.setLastSbpOrderId(presenter.stateModel.viewModel.orderId)
                ConfFuncs.setLastSbpSegmentCount(presenter.segmentCount)
                checkTransactionStatus()
            }
            // Clears the status-check flag and the small progress indicator. It is also reused as
            // the final reset after every handled transaction status.
            override fun onCancelPay() {
                presenter.stateModel.checkTransactionStatus = false
                presenter.viewModel.smallProgress = false
            }
        }
    /**
     * Turns off the transaction-status progress first, then reads segmentCount once for every
     * branch. A status that matches none of the five cases skips navigation but still reaches the
     * reset at the end.
     */
    private val onTransactionSuccess: Action1<TransactionStatusModel> =
        Action1 {
                transactionStatus: TransactionStatusModel ->
            presenter.viewModel.transactionStatusProgress = false
            val segmentCount = presenter.segmentCount
            when {
                // Only a successful status records a payment event with no throwable or time
                // before it opens the success screen.
                transactionStatus.status === SUCCESSFUL -> {
                    ConfFuncs.trackPayment(
                        status = transactionStatus.status,
                        segmentCount = segmentCount,
                        throwable = null,
                        operationTime = null
                    )
                    ConfFuncs.openPaymentSuccess(
                        navigation = presenter.getNavigation(),
                        model = transactionStatus,
                        segmentCount = segmentCount
                    )
                }
                // There is no navigation here; the flag asks the view to show the
                // unsuccessful-payment dialog while the user stays on this screen.
                transactionStatus.status === UNSUCCESSFUL -> {
                    ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))
                    presenter.viewModel.isShowUnsuccessPaymentDialog = true
                }
                // Unconfirmed and in-progress statuses both pass the order id, so the next screen
                // can look up the same order.
                transactionStatus.status === UNCONFIRMED -> {
                    ConfFuncs.openPaymentUnConfirmed(
                        navigation = presenter.getNavigation(),
                        orderId = presenter.stateModel.viewModel.orderId,
                        segmentCount = segmentCount
                    )
                }
                transactionStatus.status === IN_PROGRESS -> {
                    ConfFuncs.openPaymentInProgress(
                        navigation = presenter.getNavigation(),
                        orderId = presenter.stateModel.viewModel.orderId,
                        segmentCount = segmentCount
                    )
                }
                // Records the same failed-purchase A/B event as the unsuccessful case, but then
                // navigates to the returned-payment screen instead of showing a dialog.
                transactionStatus.status === RETURNED -> {
                    ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))
                    ConfFuncs.openPaymentReturned(
                        navigation = presenter.getNavigation(),
                        segmentCount = segmentCount
                    )
                }
            }
            // Runs after whichever branch was taken, so the status-check flag and small progress
            // never stay set once a status has arrived.
            sbpayListener.onCancelPay()
        }
    /**
     * The timestamp is taken in the user's time zone. It is recorded with a null status, marking
     * this as an error rather than a status result.
     */
    private val onTransactionError: Action1<Throwable> = Action1 { throwable: Throwable ->
        val timeNow = DateTime(System.currentTimeMillis(),
            DateTimeZone.forTimeZone(StaticData.getUserTimeZone())).toString()
        ConfFuncs.trackPayment(
            status = null,
            segmentCount = presenter.segmentCount,
            throwable = null,
            operationTime = timeNow
        )
        // All four progress and check flags are cleared and then pushed with sendStateModel, so
        // the view leaves its loading state before any navigation.
        presenter.viewModel.transactionStatusProgress = false
        presenter.stateModel.checkTransactionStatus = false
        presenter.viewModel.smallProgress = false
        presenter.stateModel.isInProgress = false
        presenter.sendStateModel()
        // Only a timeout leaves the screen, and it opens the same unconfirmed screen that an
        // UNCONFIRMED status does. Other errors keep the user here.
        if (throwable is TimeoutException) {
            ConfFuncs.openPaymentUnConfirmed(
                navigation = presenter.getNavigation(),
                orderId = presenter.stateModel.viewModel.orderId, segmentCount = presenter.segmentCount
            )
        }
    }

    private fun createAdditionalInfoSheet(): AdditionalInfoSheetFragment {
        return app.getDialogFactory().createAdditionalInfoSheetDialog(
            resources
        )
    }

    private fun handlePromoApplyClick(view: View) {
    }

    /**
     * This is the counterpart of onCancelPay: it sets the same two values to true.
     */
    private fun checkTransactionStatus() {
        presenter.stateModel.checkTransactionStatus = true
        presenter.viewModel.smallProgress = true
    }

    /**
     * Closing the dialog by any means routes to onTransactionInfoErrorDialogDismiss.
     */
    private fun createTransactionInfoErrorDialog(): BaseDialog {
        return app.getDialogFactory().createTransactionInfoErrorDialog(
            resources,
            object : BaseDialog.BaseDialogDismissListener {
                    override fun onDismiss(dialog: DialogFragment) {
                        onTransactionInfoErrorDialogDismiss()
                    }
                }
            )
    }

    /**
     * errorMessageId selects the message text. The OK button and dismissal are wired to separate
     * handlers, so pressing OK can trigger both if the press also dismisses the dialog.
     */
    private fun createPaymentErrorDialog(errorMessageId: Int): BaseDialog {
        return app.getDialogFactory().createPaymentErrorDialog(
            resources, errorMessageId,
            object: BaseDialog.BaseDialogButtonClickListener{
                override fun onClick(dialog: DialogFragment) {
                    onPaymentErrorOkClick()
                }
            },
            object : BaseDialog.BaseDialogDismissListener {
                override fun onDismiss(dialog: DialogFragment) {
                    onPaymentErrorDismiss()
                }
            }
        )
    }

    /**
     * The sheet gets its callbacks before its data, so it already has a listener once the bank
     * list and link are set.
     */
    private fun createSbpChooserSheet(listener: StartSBPayListener,
                                      sbpApps: List<SbpBank>, sbpLink: String): SbpChooserSheetFragment {
        val sheet = app.getDialogFactory().createSbpChooserSheetDialog(resources)
        sheet.setSbpCallbacks(listener)
        sheet.setSbpData(sbpApps, sbpLink)
        return sheet
    }

    private fun createInsuranceBookingErrorDialog(): BaseDialog {
        return app.getDialogFactory().createInsuranceBookingErrorDialog(resources,
            { onInsuranceBookingErrorOkClick() },
            { onInsuranceBookingErrorDismiss() }
        )
    }

    private fun createTimeExpiredDialog(): BaseDialog {
        return app.getDialogFactory().createTimeExpiredDialog(
            resources
        ) {
            onTimeExpiredOkClicked()
        }
    }

    /**
     * Proceeding dismisses the dialog before calling onBookingCancelProceed. The dialog!!
     * assertion throws if the factory passes null.
     */
    private fun createBookingCancelDialog(): BaseDialog {
        return app.getDialogFactory().createBookingCancelDialog(
            resources,
            { dialog ->
                dialog!!.dismiss()
                onBookingCancelProceed()
            },
            { onBookingCancelClose() }
        )
    }

    /**
     * Disposes the presenter's next-click, insurance-booking and payment-init subscriptions, so
     * none of them delivers a result after the sheet is gone. The reference is dropped afterwards.
     */
    private fun dismissPaymentBottomSheet() {
        presenter.disposeNextClickDisposable()
        presenter.disposeBookInsuranceDisposable()
        presenter.disposeInitPaymentDisposable()
        paymentBottomSheet = null
    }

    /**
     * Also hides the soft keyboard, since the sheet may have left it open.
     */
    private fun dismissInsuranceHelpBottomSheet() {
        insuhanceHelpBottomSheet = null
        UiUtils.hideSoftKeyboard(app, view)
    }

    private fun dismissGrantedRefundHelpBottomSheet() {
        grantedRefundHelpBottomSheet_AB = null
        UiUtils.hideSoftKeyboard(app, view)
    }

    private fun dismissGarantyOfReturnHelp() {
        garantyOfReturnHelpBottomSheet = null
    }

    /**
     * Reads start, end and flags before calling removeSpan, because once a span is detached
     * getSpanStart and getSpanEnd return -1. A URLSpan covering 10..18 is replaced by a clickable
     * span and an underline span over 10..18 with the same flags.
     */
    private fun createClickableLink(span: SpannableStringBuilder, url: URLSpan) {
        val start = span.getSpanStart(url)
        val end = span.getSpanEnd(url)
        val flags = span.getSpanFlags(url)
        span.setSpan(clickableLinkSpan(url, this), start, end, flags)
        span.setSpan(underlineLinkSpan(), start, end, flags)
        span.removeSpan(url)
    }

    /**
     * GONE, unlike INVISIBLE, also removes the SBP button's space from the layout when
     * showSBPPayButton is false.
     */
    private fun displayViewModel(viewModel: BookingConfirmationViewModel) {
        binding.llSBPPayPayment.visibility = if (viewModel.showSBPPayButton) View.VISIBLE else View.GONE
    }
}
