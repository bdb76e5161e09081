package com.evvotia.common.view.stages.bookingconfirmation.fragments

import preload.PreloadFragment
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.URLSpan
import android.view.View
import androidx.fragment.app.DialogFragment
import com.evvotia.common.databinding.FragmentBookingConfirmationBinding
import com.evvotia.common.databinding.ViewGvStandartBinding
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.payment.PaymentInteractor
import com.evvotia.common.model.interactor.preference.PreferenceInteractor
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.baggage.BaggageRepository
import com.evvotia.common.model.repository.booking.BookingRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.lucky.LuckyRepository
import com.evvotia.common.model.repository.meals.MealsRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.utils.sbp.SbpBank
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.common.view.stages.bookingconfirmation.adapters.BookingConfirmationPassengersListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.adapters.BookingConfirmationTripDetailsListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.adapters.InsuranceListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.adapters.SbpAppItem
import com.evvotia.common.view.stages.bookingconfirmation.dialog.ABTestMotivatorSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.AdditionalInfoSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.BaggageSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.SbpChooserSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.payment.PaymentBottomSheet
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.common.view.views.HorizontalSnapHelper

class BookingConfirmationFragment : BaseFragment<BookingConfirmationFragmentPresenter, BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(), OnBackPressedListener, PreloadFragment.DialogResultListener {

    interface InsuranceEventListener {
        fun OnInfoClick(item: InsuranceProductUiEntity)
        fun OnSwitchChanged(position: Int, isChecked: Boolean)
    }

    interface StartSBPayListener {
        fun onBankChoosed(sbpApp: SbpAppItem)
        fun onCancelPay()
    }

    private var gvView: View? = null
    private var binding: FragmentBookingConfirmationBinding? = null
    internal var gvBinding: ViewGvStandartBinding? = null
    private var insuranceAdapter: InsuranceListAdapter? = null

    internal var model: BookingConfirmation_ViewModel? = null

    private var garantyOfReturnHelpBottomSheet: BottomSheetHelpInWebView? = null
    private var grantedRefundHelpBottomSheet_AB: ABTestMotivatorSheetFragment? = null
    private var insuhanceHelpBottomSheet: ABTestMotivatorSheetFragment? = null
    lateinit var mealsRepository: MealsRepository
    lateinit var luckyRepository: LuckyRepository
    lateinit var bookingRepository: BookingRepository
    lateinit var clientSettingsRepository: ClientSettingsRepository
    lateinit var preferenceInteractor: PreferenceInteractor
    lateinit var paymentInteractor: PaymentInteractor
    lateinit var baggageRepository: BaggageRepository
    lateinit var resourceManager: ResourceManager
    lateinit var orderCachedInteractor: OrderCachedInteractor
    lateinit var authorizationRepository: AuthorizationRepository
    lateinit var schedulersProvider: SchedulersProvider

    private var paymentBottomSheet: PaymentBottomSheet? = null
    private var baggageBottomSheet: BaggageSheetFragment? = null
    /**
     * Readable from outside, but only this fragment assigns it.
     */
    var sbpChooserSheet: SbpChooserSheetFragment? = null
        private set
    private var connectionErrorDialog: BaseDialog? = null
    private var cancelDialog: BaseDialog? = null
    private var timeExpiredDialog: BaseDialog? = null
    private var insuranceBookingErrorDialog: BaseDialog? = null
    private var transactionInfoErrorDialog: BaseDialog? = null
    private var paymentErrorDialog: BaseDialog? = null
    private var promoErrorDialog: BaseDialog? = null
    private var unbookedDopDialog: BaseDialog? = null

    /**
     * Any edit to the promo field clears the shown promo error, so a stale error never stays
     * beside new input.
     */
    private val promoWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            model?.showPromoError = ""
        }
    }

    /**
     * Toggles the promo code. When a code is already applied, the saved code is cleared first and
     * the field's text is saved after it; the flag is flipped last, whatever the outcome of the
     * save.
     */
    private val onPromoApplyClick = View.OnClickListener { view ->
        if (model?.isPromoApplied == true) {
            model?.savePromoCode(null)
        }
        model?.savePromoCode(binding?.etPromo?.text.toString())
        model?.isPromoApplied = !(model?.isPromoApplied ?: false)
    }

    private val snapHelperTripDetails = HorizontalSnapHelper(false)
    private val snapHelperPassengers = HorizontalSnapHelper(false)

    private val insuranceEventListener = object : InsuranceEventListener {
        override fun OnInfoClick(item: InsuranceProductUiEntity) {
            presenter.onInsuranceConditionsClicked(item)
        }


        // Switch changes are ignored while no view model is attached.
        override fun OnSwitchChanged(position: Int, isChecked: Boolean) {
            model?.let {
                ConfFuncs.onInsuranceCheckboxClicked(
                    it, position, isChecked,
                    InsuranceSwitchChangedCallback(this@BookingConfirmationFragment)
                )
            }

        }
    }

    private val sbpayListener = object : StartSBPayListener {
        // The chooser is dismissed before polling starts. The bank-selected event is sent only
        // when the state model holds a view model; the status check runs in either case, flagged
        // as SBP.
        override fun onBankChoosed(sbpApp: SbpAppItem) {
            sbpChooserSheet?.dismiss()
            (presenter.stateModel as BookingConfirmationFragmentStateModel).viewModel?.let {
                app.eventStreamerRepository.sendSBPBankSelectedEventPayload("orderId:${it.orderId}, bank:${sbpApp.bank.bankName}")
            }
            checkBottomsheetTransactionStatus(true)
        }

        override fun onCancelPay() {}
    }

    private var passengersAdapter: BookingConfirmationPassengersListAdapter? = null
    private var tripDetailsAdapter: BookingConfirmationTripDetailsListAdapter? = null

    companion object {
        private const val BAGGAGE_SHEET_TAG = "BAGGAGE_SHEET_TAG"
        private const val ADDITIONAL_INFO_SHEET_TAG = "ADDITIONAL_INFO_SHEET_TAG"

        private const val HELP_DIALOG_TAG = "HELP_DIALOG_TAG"

        private const val PRICE_DETAILS_DIALOG_TAG = "PriceDetailsDialog"
        private const val INSURANCE_BOOKING_ERROR_DIALOG_TAG = "InsuranceBookingErrorDialog"
        private const val BOOKING_CANCEL_DIALOG_TAG = "ConfirmationBookingCancelDialog"
        private const val UNBOOKED_DOP_DIALOG_TAG = "UNBOOKED_DOP_DIALOG_TAG"
        private const val TIME_EXPIRED_DIALOG_TAG = "TimeExpiredDialog"
        private const val SEATS_REPLACED_DIALOG_TAG = "SEATS_REPLACED_DIALOG_TAG"

        private const val SBP_CHOOSER_TAG = "SBP_CHOOSER_TAG"

        private const val TRANSACTION_INFO_ERROR_DIALOG_TAG = "TransactionInfoErrorDialog"
        private const val PAYMENT_ERROR_DIALOG_TAG = "PaymentErrorDialog"
        private const val UNSUCCESS_PAYMENT_DIALOG_TAG = "UNSUCCESS_PAYMENT_DIALOG_TAG"
        private const val PREORDER_INFO_DIALOG_TAG = "PreorderInfoDialog"
    }

    /**
     * Payment and insurance error handlers do nothing while no view model is attached.
     */
    private fun onPaymentErrorOkClick() {
        this.model?.let {
            presenter.onPaymentErrorOkClicked(it)
        }
    }

    private fun onPaymentErrorDismiss() {
        this.model?.let {
            presenter.onPaymentErrorDismiss(it)
        }
    }

    private fun onInsuranceBookingErrorOkClick() {
        model?.let {
            presenter.onInsuranceErrorOkClicked(it)
        }
    }


    private fun onInsuranceBookingErrorDismiss() {
        model?.let {
            presenter.onInsuranceErrorDismiss(it)
        }
    }

    private fun onTimeExpiredOkClicked() {
        getPresenter().onTimeExpiredOk()
    }

    /**
     * Resets the finish-loading counter to 0. The order is saved as registered unless it is a
     * preorder without seats; a missing view model also counts as not such a preorder, so it is
     * saved then too.
     */
    private fun onBookingCancelClose() {
        model?.bookingFinishLoading = 0
        if ((presenter.stateModel as? BookingConfirmationFragmentStateModel)?.viewModel?.preOrderWithoutSeats != true)
            getPresenter().saveOrderStatus(registered = true)
        getPresenter().onBookingCancelCloseClicked()
    }

    /**
     * Cleanup after the payment sheet closes. It resets the progress pair, disposes pending
     * status, next-click, insurance and payment-init work, and drops the sheet reference, so a
     * reopened sheet starts fresh.
     */
    private fun afterDismissPaymentBottomSheet() {
        presenter.viewModel.transactionStatusProgress = Pair(false, false)
        ConfFuncs.disposeTransactionStatusDisposable()
        getPresenter().disposeNextClickDisposable()
        getPresenter().disposeBookInsuranceDisposable()
        getPresenter().disposeInitPaymentDisposable()
        paymentBottomSheet = null

        // A non-empty SBP link means an SBP payment had started; closing the sheet counts as
        // cancelling it. The link is cleared before the event is sent, so a second close sends no
        // second cancel event.
        if (!presenter.viewModel.sbpLink.isNullOrEmpty()) {
            presenter.viewModel.sbpLink = ""

            (presenter.stateModel as BookingConfirmationFragmentStateModel).viewModel?.let {
                app.eventStreamerRepository.sendSBPPaymentCancelEventPayload("orderId:${it.orderId}")
            }
        }
    }

    /**
     * The first element of the pair is set true while the status check runs; cleanup resets it to
     * false. The second element records whether the check follows an SBP bank choice.
     */
    private fun checkBottomsheetTransactionStatus(isSbpTransaction: Boolean = false) {
        presenter.viewModel.transactionStatusProgress = Pair(true, isSbpTransaction)
        ConfFuncs.checkTransactionStatus(paymentInteractor, schedulersProvider, presenter.stateModel.viewModel.orderId, presenter.viewModel.bookingConfirmationViewModel?.segmentService,
                ::onTransactionSuccess,
                ::onTransactionError
        )
    }

    /**
     * Dismisses only a sheet that is attached and showing, but runs the cleanup whenever a sheet
     * reference exists. It does nothing when no sheet is held.
     */
    private fun closePaymentBottomSheet() {
        paymentBottomSheet?.apply {
            if (isAdded && isVisible) {
                dismiss()
            }
            afterDismissPaymentBottomSheet()
        }
    }

    private fun createSbpChooserSheet(listener: StartSBPayListener, sbpApps: List<SbpBank>, sbpLink: String): SbpChooserSheetFragment {
        val sheet = app.dialogFactory.createSbpChooserSheetDialog(resources)

        sheet.setSbpCallbacks(listener)

        sheet.setSbpData(sbpApps, sbpLink)

        return sheet!!
    }


    private fun createAdditionalInfoSheet(): AdditionalInfoSheetFragment {
        return app.dialogFactory.createAdditionalInfoSheetDialog(resources)!!
    }

    /**
     * The confirm button dismisses the dialog before the presenter proceeds, passing both flags
     * through. The other button takes the same path as closing without cancelling.
     */
    private fun createBookingCancelDialog(doCancelBooking: Boolean = true, openSearch: Boolean = false): BaseDialog {
        return app.dialogFactory.createBookingCancelDialog(resources,
                { dialog ->
                    dialog!!.dismiss()
                    getPresenter().onBookingCancelProceed(doCancelBooking, openSearch)
                },
                { dialog ->
                    onBookingCancelClose()
                })
    }

    private fun createInsuranceBookingErrorDialog(): BaseDialog {
        return app.dialogFactory.createInsuranceBookingErrorDialog(resources,
                { onInsuranceBookingErrorOkClick() },
                { onInsuranceBookingErrorDismiss() })
    }

    private fun createTimeExpiredDialog(): BaseDialog {
        return app.dialogFactory.createTimeExpiredDialog(resources,
                { dialog -> onTimeExpiredOkClicked() })
    }

    private fun createPaymentErrorDialog(errorResId: Int): BaseDialog {
        return app.dialogFactory.createPaymentErrorDialog(resources, errorResId,
                object : BaseDialog.BaseDialogButtonClickListener {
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
     * Swaps the plain URL span for a clickable span and an underline span over the same range with
     * the same flags. The URL span is then removed, so its default link handling does not also
     * react to a tap.
     */
    private fun createClickableLink(builder: SpannableStringBuilder, url: URLSpan) {
        val start = builder.getSpanStart(url)
        val end = builder.getSpanEnd(url)
        val flags = builder.getSpanFlags(url)

        val clickable = ClickableLinkSpan(url, this)

        builder.setSpan(clickable, start, end, flags)
        builder.setSpan(UnderlineLinkSpan(), start, end, flags)
        builder.removeSpan(url)
    }

}
