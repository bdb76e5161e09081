/*
 * Drives the booking confirmation screen. It shows trip details and passenger carousels, an
 * insurance list, a granted-refund choice, a promo code field, the client's contacts and the total
 * price, and it starts card or SBP payment. The presenter's BookingConfirmation_ViewModel feeds
 * LiveData that initViewModel observes, and the companion handlers turn each emission into view
 * updates. onStateChanged runs on every state-model change and opens or closes the price details,
 * time-expired, oferta, help and seats-replaced dialogs. After a payment starts,
 * ConfFuncs.checkTransactionStatus reports back through onTransactionSuccess and
 * onTransactionError into the payment bottom sheet. The pair transactionStatusProgress (in
 * progress, is SBP) on the view model links these steps.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.AppStateService
import com.evvotia.common.R
import com.evvotia.common.StaticData
import com.evvotia.common.data.services.TimerService
import com.evvotia.common.data.services.web.WebServiceException
import com.evvotia.common.databinding.FragmentBookingConfirmationBinding
import com.evvotia.common.databinding.ViewGvStandartBinding
import com.evvotia.common.domain.models.BookingConfirmationPassengersViewModel
import com.evvotia.common.domain.models.BookingConfirmationTripDetailsViewModel
import com.evvotia.common.domain.models.BookingConfirmationViewModel
import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.domain.models.PaymentDataModel
import com.evvotia.common.domain.models.TransactionInfoModel
import com.evvotia.common.domain.models.to50.BookingConfirmationPriceModel
import com.evvotia.common.domain.models.to50.TransactionStatusModel
import com.evvotia.common.entity.garanty_of_return.UfsGrantedRefund
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.entity.order.domain.OrderItemDomainEntity
import com.evvotia.common.entity.promocode.ui.UfsPromoCode
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.data.AdditionalInfo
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
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.utils.sbp.SBPBanks
import com.evvotia.common.utils.sbp.SbpBank
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.common.view.dialogs.FullScreenDialog
import com.evvotia.common.view.dialogs.ProgressDialogHelper
import com.evvotia.common.view.navigation.SearchNavigationUnit
import com.evvotia.common.view.preloader.fragment.PreloadFragment
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.stages.bookingconfirmation.adapters.BookingConfirmationPassengersListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.adapters.BookingConfirmationTripDetailsListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.adapters.InsuranceListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.adapters.SbpAppItem
import com.evvotia.common.view.stages.bookingconfirmation.dialog.ABTestMotivatorSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.AdditionalInfoSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.BaggageSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.SbpChooserSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.payment.PaymentBottomSheet
import com.evvotia.common.view.stages.bookingconfirmation.dialog.preorder.PreorderInfoBottomSheet
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.common.view.utils.Anim
import com.evvotia.common.view.utils.PhoneHelper
import com.evvotia.common.view.utils.StringClickableUtils
import com.evvotia.common.view.utils.UiUtils
import com.evvotia.common.view.views.DotsIndicatorDecoration
import com.evvotia.common.view.views.HorizontalSnapHelper
import com.evvotia.common.view.views.WagonListItemDecoration
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeoutException
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Fragment tags for the payment sheet and the progress loaders. showLoader shows the init and
 * cancel loaders under these tags, and hideSmallProgress looks them up again by the same tags.
 */
private const val INSURANCE_HELP_TAG = "INSURANCE_HELP"
private const val PAYMENT_BOTTOM_SHEET_TAG = "PAYMENT_BOTTOM_SHEET"
private const val PAYMENT_INIT_LOADER_TAG = "PAYMENT_INIT"
private const val PAYMENT_CANCEL_LOADER_TAG = "PAYMENT_CANCEL"

/**
 * The fragment is the back-press target, and every back press goes to presenter.onBackPressed. It
 * also passes itself to the preload controller as the cancel listener.
 */
class BookingConfirmationFragment : BaseFragment<BookingConfirmationFragmentPresenter, BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(), OnBackPressedListener, PreloadFragment.OnCancelLoadingListener {

    /**
     * Callbacks from InsuranceListAdapter rows. insuranceEventListener implements them: an info
     * tap opens the product's conditions, and a switch change goes to
     * ConfFuncs.onInsuranceCheckboxClicked.
     */
    interface InsuranceEventListener {
        fun OnInfoClick(item: InsuranceProductUiEntity)
        fun OnSwitchChanged(position: Int, isChecked: Boolean)
    }

    /**
     * Passed to the SBP chooser sheet. sbpayListener implements it. Choosing a bank starts an SBP
     * transaction status check, and showTimeExpiredDialog calls onCancelPay.
     */
    interface StartSBPayListener {
        fun onBankChoosed(sbpApp: SbpAppItem)
        fun onCancelPay()
    }

    /**
     * Root of the granted-refund block. It is set only in setGrantedRefundVisibility when a refund
     * exists. onGrantedRefundABError uses it as the sign that gvBinding has been inflated.
     */
    private var gvView: View? = null
    private lateinit var binding: FragmentBookingConfirmationBinding
    /**
     * Assigned only by getGVView. Any access to it before a non-null refund has been shown throws
     * UninitializedPropertyAccessException, and showRefundABError reads it.
     */
    internal lateinit var gvBinding: ViewGvStandartBinding
    private var insuranceAdapter: InsuranceListAdapter? = null

    /**
     * The same object as presenter.viewModel, assigned at the start of initViewModel. Until then
     * it is null, so code that uses model!! must not run before the view is created.
     */
    internal var model: BookingConfirmation_ViewModel? = null

    /**
     * The three help sheets follow one rule. A non-null field means the sheet is on screen, and
     * each sheet's dismiss callback sets its field back to null so the next request can build a
     * new one.
     */
    private var garantyOfReturnHelpBottomSheet: BottomSheetHelpInWebView? = null
    private var grantedRefundHelpBottomSheet_AB: ABTestMotivatorSheetFragment? = null
    private var insuhanceHelpBottomSheet: ABTestMotivatorSheetFragment? = null
    /**
     * Injected by AndroidSupportInjection in onCreate. onCreatePresenter and the sheets built here
     * read them, so nothing may touch them before onCreate.
     */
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

    /**
     * Non-null while a payment sheet exists. The code that shows or updates the sheet checks it to
     * decide between creating a new sheet and updating the current one. It is cleared only in
     * afterDismissPaymentBottomSheet.
     */
    private var paymentBottomSheet: PaymentBottomSheet? = null
    private var baggageBottomSheet: BaggageSheetFragment? = null
    /**
     * Other classes may read the current SBP chooser. Only showSbpChooserSheet assigns it.
     */
    var sbpChooserSheet: SbpChooserSheetFragment? = null
        private set
    /**
     * Cached dialog instances. Most show methods first look the dialog up by its tag, so a dialog
     * the fragment manager restored is reused rather than shown twice.
     */
    private var connectionErrorDialog: BaseDialog? = null
    private var cancelDialog: BaseDialog? = null
    private var timeExpiredDialog: BaseDialog? = null
    private var insuranceBookingErrorDialog: BaseDialog? = null
    private var transactionInfoErrorDialog: BaseDialog? = null
    private var paymentErrorDialog: BaseDialog? = null
    private var promoErrorDialog: BaseDialog? = null
    private var unbookedDopDialog: BaseDialog? = null

    /**
     * Every edit of the promo field resets showPromoError on model to an empty string.
     * onShowPromoError reads an empty value as "no error", restores the normal styling and enables
     * the apply button.
     */
    private val promoWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            model?.showPromoError = ""
        }
    }

    /**
     * Kept as a single instance so that enableApplyPromoButton can attach the listener again after
     * it has detached it.
     */
    private val onPromoApplyClick = View.OnClickListener { onPromoApplyClicked(this, it) }

    /**
     * Each carousel gets its own snap helper, because attachToRecyclerView binds a helper to one
     * list.
     */
    private val snapHelperTripDetails = HorizontalSnapHelper(false)
    private val snapHelperPassengers = HorizontalSnapHelper(false)

    /* Страховая ветка*/
    private val insuranceEventListener = object : InsuranceEventListener {
        override fun OnInfoClick(item: InsuranceProductUiEntity) {
            presenter.onInsuranceConditionsClicked(item)
        }


        // Does nothing until initViewModel has set model. Each change passes a new error handler
        // bound to this fragment, which lets the insurance logic report booking problems back to
        // it.
        override fun OnSwitchChanged(position: Int, isChecked: Boolean) {
            model?.let {
                ConfFuncs.onInsuranceCheckboxClicked(
                    it, position, isChecked,
                    BookingConfirmationInsuranceErrorHandler(this@BookingConfirmationFragment)
                )
            }

        }
    }

    /**
     * Choosing a bank dismisses the chooser and logs the bank name with the order id. It then
     * starts a status check with the SBP flag set, which stores Pair(true, true) as the
     * transaction progress.
     */
    private val sbpayListener = object : StartSBPayListener {
        override fun onBankChoosed(sbpApp: SbpAppItem) {
            sbpChooserSheet?.dismiss()
            presenter.stateModel.viewModel?.let {
                app.eventStreamerRepository.sendSBPBankSelectedEventPayload("orderId:${it.orderId}, bank:${sbpApp.bank.bankName}")
            }
            checkBottomsheetTransactionStatus(true)
        }

        override fun onCancelPay() {}
    }

    /**
     * Created in initRvPassengers and initRvTripDetails, or taken from the RecyclerView when it
     * already holds an adapter. The observers use ?. on these fields and do nothing while they are
     * null.
     */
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

        // Observer callbacks registered in initViewModel
        private fun onShowAlphaProgress(fragment: BookingConfirmationFragment, show: Boolean?) {
            fragment.showAlphaProgress(show!!)
        }

        /**
         * Only a true emission opens the dialog. showUnsuccessPaymentDialog resets the flag to
         * false itself, so a redelivered value does not open it again.
         */
        private fun onShowUnsuccessPaymentDialog(fragment: BookingConfirmationFragment, show: Boolean?) {
            if (show!!) {
                fragment.showUnsuccessPaymentDialog()
            }
        }

        private fun onTimerState(fragment: BookingConfirmationFragment, state: TimerService.TimerState?) {
            fragment.showTimer(state!!)
        }

        /**
         * A null list is ignored. Each non-null list is set together with a new
         * BookingConfirmationAdditionalInfoListener bound to this fragment.
         */
        private fun onTripDetails(fragment: BookingConfirmationFragment, list: List<BookingConfirmationTripDetailsViewModel>?) {
            if (list != null) {
                fragment.tripDetailsAdapter?.setItems(list, BookingConfirmationAdditionalInfoListener(fragment))
            }
        }

        /**
         * The adapter is told whether the order has more than one segment.
         * showKidsTransportationByTariff runs for every non-null list, even if the adapter has not
         * been created yet.
         */
        private fun onPassengers(fragment: BookingConfirmationFragment, list: List<BookingConfirmationPassengersViewModel>?) {
            if (list != null) {
                fragment.passengersAdapter?.let { passengersAdapter ->
                    val rvBookingConfirmationPassengers: RecyclerView = fragment.binding.rvBookingConfirmationPassengers
                    passengersAdapter.setItems(rvBookingConfirmationPassengers, fragment.presenter.segmentCount > 1,
                            list, BookingConfirmationBaggageSheetAction(fragment))
                }
                fragment.presenter.showKidsTransportationByTariff(list)
            }
        }

        /**
         * model!! is set at this point, because initViewModel assigns model before it registers
         * this observer. The container is hidden unless the list is non-empty and
         * isInsurenceEnabled is true.
         */
        private fun onInsurance(fragment: BookingConfirmationFragment, list: List<InsuranceProductUiEntity>?) {
            fragment.showInsurance(list, fragment.model!!.isInsurenceEnabled)
        }

        /**
         * The needClear value itself is not read. Any emission renders model.insurance again with
         * the current enabled flag.
         */
        private fun onNeedClearInsuranceView(fragment: BookingConfirmationFragment, needClear: Boolean?) {
            val insurance: List<InsuranceProductUiEntity>? = fragment.model!!.insurance
            fragment.showInsurance(insurance, fragment.model!!.isInsurenceEnabled)
        }

        /**
         * Only true opens the terms screen. The flag is then reset on model so the same request
         * does not open the screen a second time.
         */
        private fun onShowInsuranceTermsDialog(fragment: BookingConfirmationFragment, show: Boolean?) {
            if (show == true) {
                fragment.showTermsDialog(show!!)
                fragment.model!!.showInsuranceTermsDialog = false
            }
        }

        /**
         * show!! throws on a null emission. true shows the insurance booking error dialog and
         * false dismisses it.
         */
        private fun onShowInsuranceBookingError(fragment: BookingConfirmationFragment, show: Boolean?) {
            fragment.showInsuranceBookingErrorDialog(show!!)
        }

        /**
         * A null pair leaves the contacts as they are.
         */
        private fun onClientContacts(fragment: BookingConfirmationFragment, pair: Pair<String, String>?) {
            if (pair != null) {
                fragment.showContacts(pair)
            }
        }

        private fun onPromoPrice(fragment: BookingConfirmationFragment, priceModel: BookingConfirmationPriceModel?) {
            if (priceModel != null) {
                fragment.showPrice(priceModel)
            }
        }

        /**
         * A null refund empties and hides the granted-refund container.
         */
        private fun onGrantedRefund(fragment: BookingConfirmationFragment, refund: UfsGrantedRefund?) {
            fragment.setGrantedRefundVisibility(refund)
        }

        /**
         * Checking gvView first avoids touching gvBinding before it has been inflated.
         */
        private fun onGrantedRefundABError(fragment: BookingConfirmationFragment, isError: Boolean?) {
            if (fragment.gvView != null) {
                fragment.showRefundABError(isError)
            }
        }

        /**
         * A non-empty message disables the apply button and gives the field the error background
         * and the active colour. A null or empty message does the reverse.
         */
        private fun onShowPromoError(fragment: BookingConfirmationFragment, s: String?) {
            fragment.binding.bookingConfirmationPromoHintError.text = s
            fragment.enableApplyPromoButton(s.isNullOrEmpty())
            if (!s.isNullOrEmpty()) {
                fragment.binding.bookingConfirmationPromo.background = fragment.resources.getDrawable(R.drawable.rounded_corners_5_error)
                fragment.binding.bookingConfirmationPromo.setTextColor(fragment.resources.getColor(R.color.main_color_active))
            } else {
                fragment.binding.bookingConfirmationPromo.background = fragment.resources.getDrawable(R.drawable.rounded_corners_5)
                fragment.binding.bookingConfirmationPromo.setTextColor(fragment.resources.getColor(R.color.main_color_b))
            }
            // The padding is set again to 10 dp after the background changes, because setting a
            // background drawable can replace the view's padding with the drawable's own padding.
            val context: Context = fragment.requireContext()
            val dpToPx = PixelUtil.dpToPx(context, 10)
            fragment.binding.bookingConfirmationPromo.setPadding(dpToPx, dpToPx, dpToPx, dpToPx)
        }

        /**
         * The pair is (isProgress, init). For example, (true, true) shows the payment-init loader,
         * (true, false) shows the cancel loader, and (false, _) hides all loaders.
         */
        private fun onSmallProgress(fragment: BookingConfirmationFragment, pair: Pair<Boolean, Boolean>) {
            fragment.showLoader(pair.first, pair.second)
        }

        /**
         * Only emissions with first == true are acted on, and a false value never closes the
         * sheet. With no sheet yet, one is opened with the literal "Loading" as its paymentUrl and
         * the SBP flag from second.
         */
        private fun onTransactionStatusProgress(fragment: BookingConfirmationFragment, pair: Pair<Boolean, Boolean>) {
            if (pair.first) {
                if (fragment.paymentBottomSheet == null) {
                    fragment.showPaymentBottomSheet(null, "Loading", pair.second)
                } else {
                    fragment.paymentBottomSheet?.showTransactionStatusLoader(pair.first)
                }
            }
        }
    }

    /**
     * Runs from the sheet's own dismiss callback and from closePaymentBottomSheet. It resets the
     * progress pair, disposes the status, next-click, insurance-booking and payment-init
     * subscriptions, and forgets the sheet.
     */
    private fun afterDismissPaymentBottomSheet() {
        presenter.viewModel.transactionStatusProgress = Pair(false, false)
        ConfFuncs.disposeTransactionStatusDisposable()
        getPresenter().disposeNextClickDisposable()
        getPresenter().disposeBookInsuranceDisposable()
        getPresenter().disposeInitPaymentDisposable()
        paymentBottomSheet = null

        // A non-empty sbpLink means an SBP payment was pending. The link is cleared and a cancel
        // event with the order id is sent.
        if (!presenter.viewModel.sbpLink.isNullOrEmpty()) {
            presenter.viewModel.sbpLink = ""

            presenter.stateModel.viewModel?.let {
                app.eventStreamerRepository.sendSBPPaymentCancelEventPayload("orderId:${it.orderId}")
            }
        }
    }

    /**
     * The progress pair is set before the request starts, so the transactionStatusProgress
     * observer shows the sheet's loader. The order id and the segment service go to
     * ConfFuncs.checkTransactionStatus, and the result returns through the two method references.
     */
    private fun checkBottomsheetTransactionStatus(isSbpTransaction: Boolean = false) {
        presenter.viewModel.transactionStatusProgress = Pair(true, isSbpTransaction)
        ConfFuncs.checkTransactionStatus(paymentInteractor, schedulersProvider, presenter.stateModel.viewModel.orderId, presenter.viewModel.bookingConfirmationViewModel?.segmentService,
                ::onTransactionSuccess,
                ::onTransactionError
        )
    }

    /**
     * dismiss is called only when the sheet is attached and visible. The cleanup in
     * afterDismissPaymentBottomSheet runs whenever the field is non-null.
     */
    private fun closePaymentBottomSheet() {
        paymentBottomSheet?.apply {
            if (isAdded && isVisible) {
                dismiss()
            }
            afterDismissPaymentBottomSheet()
        }
    }

    /**
     * The sheet gets the listener and the data before it is shown by showSbpChooserSheet.
     */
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
     * The flags are fixed when the dialog is built. The positive button dismisses the dialog and
     * forwards them to onBookingCancelProceed. The negative button calls the presenter's
     * onBookingCancelClose.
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

    /**
     * The OK button either retries the payment or cancels the insurance, as
     * onInsuranceBookingErrorOkClick decides. Dismissing cancels the insurance and resumes the
     * timer.
     */
    private fun createInsuranceBookingErrorDialog(): BaseDialog {
        return app.dialogFactory.createInsuranceBookingErrorDialog(resources,
                { onInsuranceBookingErrorOkClick() },
                { onInsuranceBookingErrorDismiss() })
    }

    private fun createTimeExpiredDialog(): BaseDialog {
        return app.dialogFactory.createTimeExpiredDialog(resources,
                { dialog -> onTimeExpiredOkClicked() })
    }

    /**
     * Both buttons route to presenter-backed handlers. OK opens search, and dismiss resets
     * showPaymentErrorDialog to (false, -1).
     */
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
     * The URLSpan is replaced by a BookingConfirmationClickableSpan and an underline span over the
     * same range and with the same flags. Because the original span is removed, LinkMovementMethod
     * only sees the fragment's own span for that link.
     */
    private fun createClickableLink(builder: SpannableStringBuilder, url: URLSpan) {
        val start = builder.getSpanStart(url)
        val end = builder.getSpanEnd(url)
        val flags = builder.getSpanFlags(url)

        val clickable = BookingConfirmationClickableSpan(url, this)

        builder.setSpan(clickable, start, end, flags)
        builder.setSpan(BookingConfirmationUnderlineSpan(), start, end, flags)
        builder.removeSpan(url)
    }

    /**
     * Clearing the field lets showGarantyOfReturnHelpBottomSheet build a new sheet next time.
     */
    private fun dismissGarantyOfReturnHelp() {
        garantyOfReturnHelpBottomSheet = null
    }

    /**
     * Called from the sheet's dismiss callback. It also hides the soft keyboard for this
     * fragment's view.
     */
    private fun dismissGrantedRefundHelpBottomSheet() {
        grantedRefundHelpBottomSheet_AB = null
        UiUtils.hideSoftKeyboard(app, view)
    }

    private fun dismissInsuranceHelpBottomSheet() {
        insuhanceHelpBottomSheet = null
        UiUtils.hideSoftKeyboard(app, view)
    }

    private fun createTransactionInfoErrorDialog(): BaseDialog {
        return app.getDialogFactory().createTransactionInfoErrorDialog(
            resources,
            object : BaseDialog.BaseDialogDismissListener {
                override fun onDismiss(dialog: DialogFragment) {
                    onTransactionInfoErrorDialogDismiss()
                }
            })
    }

    /**
     * The positive button also dismisses the baggage sheet when one is open. The negative button
     * only closes the dialog.
     */
    private fun createUnBookedDOPDialog(): BaseDialog {
        return app.getDialogFactory().createUnBookedDOPDialog(resources,
            { dialog ->
                baggageBottomSheet?.dismiss()
                dialog!!.dismiss()
            }
        ) { dialog -> dialog!!.dismiss() }
    }

    /**
     * The SBP pay row is shown only when the order view model asks for it.
     */
    private fun displayViewModel(viewModel: BookingConfirmationViewModel) {
        binding.llSBPPayPayment.visibility =
            if (viewModel.showSBPPayButton) View.VISIBLE else View.GONE
    }

    /**
     * Shows the outcome of a successful payment. The progress is reset twice, directly and by
     * post, the sheet's loader is stopped and the sheet closed, the payment is tracked, and the
     * success screen opens with the pre-booking flag.
     */
    private fun doOnPaymentSuccess(transactionStatus: TransactionStatusModel, segmentCount: Int) {
        getPresenter().getViewModel().transactionStatusProgress = Pair(false, false)
        getPresenter().getViewModel().postTransactionStatusProgress(false, false)
        paymentBottomSheet?.showTransactionStatusLoader(false)
        paymentBottomSheet?.closePaymentDialog()
        ConfFuncs.trackPayment(transactionStatus.status, segmentCount, null, null)
        ConfFuncs.openPaymentSuccess(
            getPresenter().getNavigation(),
            transactionStatus,
            segmentCount,
            getPresenter().getViewModel().isPreBooking
        )
        app
            .bookingConfirmationAnalyticsService.trackTransactionSuccess(
                getPresenter().getStateModel(), segmentCount,
                getPresenter().getViewModel()
            )
        // lucky link
        val orderInfo = getPresenter().getStateModel().viewModel
        if (orderInfo != null) {
            val luckyId = StaticData.luckyId
            if (luckyId != null) {
                val order: TransactionInfoModel? = transactionStatus.transactionInfos[0]
                if (order != null) {
                    luckyRepository
                        .trainsLuckyLink(luckyId.toLong(), orderInfo.orderId)
                        .subscribeOn(schedulersProvider.io())
                        .observeOn(schedulersProvider.ui())
                        .subscribe({}, {})
                }
            }
            app.getEventStreamerRepository()
                .sendTransactionStatusEventPayload("orderId:" + orderInfo.orderId + ", status:SUCCESSFUL")
        }
    }

    /**
     * The enabled state controls the colour and whether the click listener is attached at all. A
     * disabled button has no listener, so taps do nothing even if something changes isEnabled
     * later.
     */
    private fun enableApplyPromoButton(enabled: Boolean) {
        if (enabled) {
            binding.bookingConfirmationPromoApply.isEnabled = true
            binding.bookingConfirmationPromoApply.setTextColor(
                resourceManager.getColor(R.color.link_color_active)!!
            )
            binding.bookingConfirmationPromoApply.setOnClickListener(onPromoApplyClick)
        } else {
            binding.bookingConfirmationPromoApply.isEnabled = false
            binding.bookingConfirmationPromoApply.setTextColor(
                resourceManager.getColor(R.color.main_color_g)!!
            )
            binding.bookingConfirmationPromoApply.setOnClickListener(null)
        }
    }

    /**
     * Inflating with attachToParent = true adds the view to llGrantedRefundContainer. Each call
     * replaces gvBinding, so the binding always refers to the latest inflated block.
     */
    private fun getGVView(uFSGrantedRefund: UfsGrantedRefund): View {
        val inflater = LayoutInflater.from(binding.flHeader.context)
        gvBinding = ViewGvStandartBinding.inflate(inflater, binding.llGrantedRefundContainer, true)
        initGrantedRefundView(uFSGrantedRefund)
        return gvBinding.root
    }

    /**
     * Empties flHeader before inflating into it, so the header never appears twice. Inflating with
     * a root attaches the layout. The header string resource is used as the analytics event name.
     */
    private fun getInsuranceHeaderViewByAB(): View {
        binding.flHeader.removeAllViews()
        binding.rvInsuranceList.background =
            app.resources.getDrawable(R.drawable.rounded_corners_5_with_fill_bot)
        val header = LayoutInflater.from(
            binding.flHeader.context
        ).inflate(
            R.layout.insurance_header,
            binding.flHeader
        )
        val textToDisplay = app.resources.getString(R.string.an_insurance_header)
        app.analyticsService.trackAppMetrica(textToDisplay, null)
        return header
    }

    /**
     * Makes the discount sum, the ticket row, the promo input and its description visible.
     * setShowPromoCode hides the last three again for segment services other than RAILWAY.
     */
    private fun hidePromoIfVniijt() {
        binding.bookingConfirmationDiscountSum.visibility = View.VISIBLE
        binding.llTicketMdl.visibility = View.VISIBLE
        binding.bookingConfirmationPromoInput.visibility = View.VISIBLE
        binding.bookingConfirmationPromoActionsDescription.visibility = View.VISIBLE
    }

    /**
     * Each of the four loader tags is checked separately, so any mix of loaders that are currently
     * shown is closed.
     */
    private fun hideSmallProgress() {
        val progressHelper: ProgressDialogHelper = ProgressDialogHelper
        if (progressHelper.isShowNow(childFragmentManager, SBP_STATUS_CHECK)) {
            progressHelper.hideProgress(childFragmentManager, SBP_STATUS_CHECK)
        }
        if (progressHelper.isShowNow(childFragmentManager, PAYMENT_INIT_LOADER_TAG)) {
            progressHelper.hideProgress(childFragmentManager, PAYMENT_INIT_LOADER_TAG)
        }
        if (progressHelper.isShowNow(childFragmentManager, PAYMENT_CANCEL_LOADER_TAG)) {
            progressHelper.hideProgress(childFragmentManager, PAYMENT_CANCEL_LOADER_TAG)
        }
        if (progressHelper.isShowNow(childFragmentManager, "PAYMENT_IN_PROCESS")) {
            progressHelper.hideProgress(
                childFragmentManager,
                "PAYMENT_IN_PROCESS"
            )
        }
    }

    /**
     * Fills the refund block from the refund's fee and the current AB error state. It then
     * restores the two choices: "no" from stateModel.abGvWasDisabled and "add" from
     * grantedRefund.grantedRefundSelected.
     */
    private fun initGrantedRefundView(grantedRefund: UfsGrantedRefund) {
        setTextViewHTML(
            gvBinding.tvGarantyOfReturnDescription,
            app.getResources().getString(R.string.granted_refund_description_ab)
        )
        gvBinding.tvGarantyOfReturnPriceDescription.text =
            MvpStringFormatter.formatPriceForGrantedRefundAB(app.getResources(), grantedRefund.grantedRefundFee)

        showRefundABError(model?.grantedRefundABError.defaultValueIfNull(false))

        //-----------------------------------------------------------------------------------------
        // Radio buttons and listeners
        //-----------------------------------------------------------------------------------------

        gvBinding.rbNoGv.isChecked = getPresenter().stateModel.abGvWasDisabled

        // The two choices are kept mutually exclusive by these listeners. Tapping "no" unchecks
        // "add".
        gvBinding.rbNoGv.setOnClickListener {
            // Unselect yes
            gvBinding.rbAddGV.isChecked = false
        }

        // This listener is attached after isChecked has been restored, so restoring does not fire
        // it. Each change is stored in stateModel, and only a change to checked applies the "no
        // refund" choice.
        gvBinding.rbNoGv.setOnCheckedChangeListener { _, isChecked ->
            getPresenter().stateModel.abGvWasDisabled = isChecked
            if (isChecked) {
                onGvSelected(false, grantedRefund)
            }
        }

        // Restored before the listener below is attached, so the initial state does not re-run
        // onGvSelected.
        gvBinding.rbAddGV.isChecked = grantedRefund.grantedRefundSelected
        // A tap on rbAddGV unchecks rbNoGv. That fires rbNoGv's listener with false, which stores
        // abGvWasDisabled = false.
        gvBinding.rbAddGV.setOnClickListener { onGrantedRefundNoGvClick(it) }
        // Only the change to checked reaches onGvSelected.
        gvBinding.rbAddGV.setOnCheckedChangeListener { button, isChecked ->
            onGrantedRefundSelectionChanged(grantedRefund, button, isChecked)
        }

        // Set listeners
        gvBinding.tvGarantyOfReturnDescription.setOnClickListener { onGrantedRefundDescriptionClick(it) }

        gvBinding.root.setOnClickListener { onGrantedRefundAddGvClick(it) }
    }

    private fun onGrantedRefundNoGvClick(view: View) = with(gvBinding) {
        rbNoGv.isChecked = false
    }


    private fun onGrantedRefundSelectionChanged(grantedRefund: UfsGrantedRefund, button: CompoundButton, isChecked: Boolean) {
        if (isChecked) onGvSelected(isChecked, grantedRefund)
    }


    /**
     * When the description's tag is true, the tap only resets the tag to false. Any other tag
     * value selects the "add" option.
     */
    private fun onGrantedRefundDescriptionClick(view: View) {
        with(gvBinding.tvGarantyOfReturnDescription) {
            if (tag == true) tag = false
            else gvBinding.rbAddGV.isChecked = true
        }
    }

    /**
     * A tap anywhere on the refund block selects the "add" option.
     */
    private fun onGrantedRefundAddGvClick(view: View) {
        gvBinding.rbAddGV.isChecked = true
    }


    /**
     * The list is measured inside the outer scroll with nested scrolling and focus off. Help taps
     * log an analytics event and open the insurance help sheet for that row.
     */
    private fun initRvInsurance() {
        val layoutManagerInsurance = LinearLayoutManager(context)
        layoutManagerInsurance.isAutoMeasureEnabled = true

        binding.rvInsuranceList.layoutManager = layoutManagerInsurance
        binding.rvInsuranceList.isNestedScrollingEnabled = false
        binding.rvInsuranceList.isFocusable = false

        insuranceAdapter =
            InsuranceListAdapter(insuranceEventListener, LayoutInflater.from(requireContext()),
                { e -> presenter.onInsuranceConditionsClicked(e) },
                { i, e ->
                    app.resources?.getString(R.string.an_help)?.let {
                        app.analyticsService.trackAppMetrica(it, null)
                    }
                    showInsuranceHelpBottomSheet(
                        i,
                        e
                    )
                })
        binding.rvInsuranceList.adapter = insuranceAdapter

        

        
        getInsuranceHeaderViewByAB()
    }

    /**
     * A horizontal carousel with a dot indicator. The dots are spaced by radius * 4, so a 3 px
     * radius gives 12 px. An adapter already attached to the list is reused and not replaced.
     */
    private fun initRvPassengers() {
        binding.rvBookingConfirmationPassengers.setHasFixedSize(true)

        // добавление индикатора-точек у списка
        val dotsRad = resources.getDimensionPixelSize(R.dimen.radius)
        val dotsMargins = resources.getDimensionPixelSize(R.dimen.dots_height)
        val dotsIndicatorDecorationColor = ContextCompat.getColor(requireContext(), R.color.dot_color)
        val activeDotIndicatorDecorationColor = ContextCompat.getColor(requireContext(), R.color.main_color_b)

        binding.rvBookingConfirmationPassengers.addItemDecoration(
            DotsIndicatorDecoration(
                radius = dotsRad,
                padding = dotsRad * 4,
                indicatorHeight = dotsMargins,
                indicatorPadding = dotsMargins,
                colorInactive = dotsIndicatorDecorationColor,
                colorActive = activeDotIndicatorDecorationColor
            )
        )
        binding.rvBookingConfirmationPassengers.addItemDecoration(WagonListItemDecoration())
        snapHelperPassengers.attachToRecyclerView(binding.rvBookingConfirmationPassengers)
        binding.rvBookingConfirmationPassengers.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)


        if (binding.rvBookingConfirmationPassengers.adapter == null) {
            passengersAdapter = BookingConfirmationPassengersListAdapter(resources)
            binding.rvBookingConfirmationPassengers.adapter = passengersAdapter
        } else {
            passengersAdapter = binding.rvBookingConfirmationPassengers.adapter as BookingConfirmationPassengersListAdapter
        }
    }

    /**
     * Set up the same way as the passenger carousel: dots, item decoration, snap helper and a
     * horizontal layout. An adapter that already exists is kept.
     */
    private fun initRvTripDetails() {
        binding.rvBookingConfirmationTripDetails.setHasFixedSize(true)

        // добавление индикатора-точек у списка
        val dotsRad = resources.getDimensionPixelSize(R.dimen.radius)
        val dotsMargins = resources.getDimensionPixelSize(R.dimen.dots_height)
        val dotsIndicatorDecorationColor = ContextCompat.getColor(requireContext(), R.color.dot_color)
        val activeDotIndicatorDecorationColor = ContextCompat.getColor(requireContext(), R.color.main_color_b)

        binding.rvBookingConfirmationTripDetails.addItemDecoration(
            DotsIndicatorDecoration(
                radius = dotsRad,
                padding = dotsRad * 4,
                indicatorHeight = dotsMargins,
                indicatorPadding = dotsMargins,
                colorInactive = dotsIndicatorDecorationColor,
                colorActive = activeDotIndicatorDecorationColor
            )
        )
        binding.rvBookingConfirmationTripDetails.addItemDecoration(WagonListItemDecoration())
        snapHelperTripDetails.attachToRecyclerView(binding.rvBookingConfirmationTripDetails)
        binding.rvBookingConfirmationTripDetails.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        if (binding.rvBookingConfirmationTripDetails.adapter == null) {
            tripDetailsAdapter = BookingConfirmationTripDetailsListAdapter(resources)
            binding.rvBookingConfirmationTripDetails.adapter = tripDetailsAdapter
        } else {
            tripDetailsAdapter =
                binding.rvBookingConfirmationTripDetails.adapter as BookingConfirmationTripDetailsListAdapter
        }
    }

    /**
     * model is assigned before any observer is registered, because the handlers dereference
     * model!!. Every observer is bound to viewLifecycleOwner, so it stops when the view is
     * destroyed.
     */
    private fun initViewModel() {
        model = presenter.viewModel
        model!!.showAlphaProgressLiveData.observe(viewLifecycleOwner) { onShowAlphaProgress(this, it) }
        model!!.showUnsuccessPaymentDialogLiveData.observe(viewLifecycleOwner) { onShowUnsuccessPaymentDialog(this, it) }
        model!!.timerStateLiveData.observe(viewLifecycleOwner) { onTimerState(this, it) }
        model!!.tripDetailsViewModelLiveData.observe(viewLifecycleOwner) { onTripDetails(this, it) }
        model!!.passengersViewModelLiveData.observe(viewLifecycleOwner) { onPassengers(this, it) }
        model!!.insuranceLiveData.observe(viewLifecycleOwner) { list -> onInsurance(this, list) }
        model!!.needClearInsuranceViewLiveData.observe(viewLifecycleOwner) { onNeedClearInsuranceView(this, it) }
        model!!.showInsuranceTermsDialogLiveData.observe(viewLifecycleOwner) { onShowInsuranceTermsDialog(this, it) }
        model!!.showInsuranceBookingErrorLiveData.observe(viewLifecycleOwner) { onShowInsuranceBookingError(this, it) }
        // The cast assumes both parts are non-null strings. onClientContacts ignores null.
        model!!.clientContactsLiveData.observe(viewLifecycleOwner) { onClientContacts(this, it as Pair<String, String>?) }
        model!!.promoPriceLiveData.observe(viewLifecycleOwner) { onPromoPrice(this, it) }
        model!!.grantedRefundLiveData.observe(viewLifecycleOwner) { onGrantedRefund(this, it) }
        model!!.grantedRefundABErrorLiveData.observe(viewLifecycleOwner) { onGrantedRefundABError(this, it) }
        model!!.showPromoErrorLiveData.observe(viewLifecycleOwner) { onShowPromoError(this, it) }
        model!!.smallProgressLiveData.observe(viewLifecycleOwner) { onSmallProgress(this, it as Pair<Boolean, Boolean>) }
        model!!.transactionStatusProgressLiveData.observe(viewLifecycleOwner) { onTransactionStatusProgress(this, it as Pair<Boolean, Boolean>) }
        // The fromPaymentWithError value itself is not read. The apply button is set again from
        // isApplyPromocodeVisible.
        model!!.fromPaymentWithErrorLiveData.observe(viewLifecycleOwner) { onFromPaymentWithError(this, it) }
        model!!.insuranceIdsNeedToCancelLiveData.observe(viewLifecycleOwner) { onInsuranceIdsNeedToCancel(it) }
        model!!.throwableErrorLiveData.observe(viewLifecycleOwner) { onThrowableError(this, it) }
        model!!.additionalInfoLiveData.observe(viewLifecycleOwner) { onAdditionalInfo(this, it) }
        model!!.sbpLinkLiveData.observe(viewLifecycleOwner) { onSbpLink(this, it) }
        model!!.bottomsheetPaymentLiveData.observe(viewLifecycleOwner) { onBottomsheetPayment(this, it) }
        model!!.bottomsheetPaymentErrorLiveData.observe(viewLifecycleOwner) { onBottomsheetPaymentError(this, it) }
        model!!.showBookingCancelDialogLiveData.observe(viewLifecycleOwner) { onShowBookingCancelDialog(this, it) }
        // The flag shows or dismisses the transaction-info error dialog.
        model!!.showTransactionInfoErrorDialogLiveData.observe(viewLifecycleOwner) { showError ->
            showTransactionInfoErrorDialog(showError)
        }
        // The pair is (show, error string resource id). The id is used only when a new dialog has
        // to be created.
        model!!.showPaymentErrorDialogLiveData.observe(viewLifecycleOwner) { errorDialogState ->
            showPaymentErrorDialog(errorDialogState.first, errorDialogState.second)
        }
        // Pre-booking switches the trip details caption and shows the pre-booking info
        model!!.isPreBookingLiveData.observe(viewLifecycleOwner) { isPreBooking ->
            if (isPreBooking!!) {
                binding.tvBookingConfirmationCaptionTripDetails.text = app.resources.getString(R.string.tickets_trip_details_caption)
                binding.tvPreBookingInfo.visibility = View.VISIBLE
            } else {
                binding.tvBookingConfirmationCaptionTripDetails.text = app.resources.getString(R.string.booking_confirmation_trip_details)
                binding.tvPreBookingInfo.visibility = View.GONE
            }
        }
        // Null counts as false. The block and its description are shown or hidden together, and
        // the description text is set from HTML on every emission.
        model!!.showKidsTransportstionWithPlaceLiveData.observe(viewLifecycleOwner) { showKidsTransportation: Boolean? ->
            val llKidsTransportationWithPlace: View = binding.llKidsTransportationWithPlace
            llKidsTransportationWithPlace.visibility = if (showKidsTransportation.defaultValueIfNull()) View.VISIBLE else View.GONE
            binding.tvKidsDescriptionWithPlace.visibility = if (!showKidsTransportation.defaultValueIfNull()) View.GONE else View.VISIBLE
            binding.tvKidsDescriptionWithPlace.text = Html.fromHtml(app.getString(R.string.childs_with_seats_gr_rf))
        }
    }

    private fun onInsuranceIdsNeedToCancel(list: List<*>?) {}

    /**
     * Reads model!!, so it relies on initViewModel having set model.
     */
    private fun onFromPaymentWithError(
        fragment: BookingConfirmationFragment,
        fromPaymentWithError: Boolean?,
    ) {
        fragment.enableApplyPromoButton(
            fragment.model!!.isApplyPromocodeVisible
        )
    }

    /**
     * A null throwable is ignored, and any other is passed to presenter.setError.
     */
    private fun onThrowableError(
        fragment: BookingConfirmationFragment,
        e: Throwable?,
    ) {
        if (e != null) {
            fragment.presenter.setError(
                e
            )
        }
    }

    private fun onAdditionalInfo(
        fragment: BookingConfirmationFragment,
        list: List<AdditionalInfo>?,
    ) {
        if (list != null) {
            fragment.showAdditionalInfoSheet(
                list
            )
        }
    }

    /**
     * A null or empty link does nothing. With at least one SBP bank app found, a "shown" event is
     * sent and the chooser opens. With none, only a "not found" event is sent and no chooser
     * appears.
     */
    private fun onSbpLink(
        fragment: BookingConfirmationFragment,
        s: String?,
    ) {
        if (s != null && s.length != 0) {
            val sbpApps = SBPBanks.isSbpAppsExists()
            if (sbpApps.size >= 1) {
                if (fragment.presenter.stateModel.viewModel != null) {
                    val viewModel = fragment.presenter.stateModel.viewModel
                    fragment.app.eventStreamerRepository
                        .sendSBPBanksShownEventPayload("orderId:" + viewModel!!.orderId)
                }
                fragment.showSbpChooserSheet(
                    sbpApps,
                    s
                )
            } else {
                if (fragment.presenter.stateModel.viewModel != null) {
                    val viewModel = fragment.presenter.stateModel.viewModel
                    fragment.app.eventStreamerRepository
                        .sendSBPBanksNotFoundEventPayload("orderId:" + viewModel!!.orderId)
                }
            }
        }
    }

    private fun onBottomsheetPayment(
        fragment: BookingConfirmationFragment,
        pair: Pair<BookingResultModel?, String?>?,
    ) {
        if (pair != null) {
            // A null pair closes the sheet. A pair with a null or empty link does nothing. A
            // non-empty link with a null result opens the sheet in its loading state.
            if (pair.second != null && pair.second!!.isNotEmpty()) {
                fragment.showPaymentBottomSheet(
                    pair.first, pair.second!!
                )
            }
        } else {
            fragment.closePaymentBottomSheet()
        }
    }

    /**
     * Without a payment sheet the message is dropped.
     */
    private fun onBottomsheetPaymentError(
        fragment: BookingConfirmationFragment,
        s: String?,
    ) {
        if (fragment.paymentBottomSheet != null) {
            fragment.paymentBottomSheet!!.showPaymentStatus(
                paymentStatusText = s
            )
        }
    }

    private fun onShowBookingCancelDialog(
        fragment: BookingConfirmationFragment,
        show: Boolean?,
    ) {
        // A null emission throws at `show!!`.
        fragment.showBookingCancelDialog(
            show!!
        )
    }

    /**
     * Uses the same arguments as the posted call in showContacts.
     */
    private fun adjustContactsEmail() {
        ConfFuncs.moveDataUnderCaptionIfHuge(
            binding.bookingConfirmationContacts,
            binding.bookingConfirmationContactsEmailCaption,
            binding.bookingConfirmationContactsEmail,
            5
        )
    }

    private fun onPriceLayoutClicked(
        fragment: BookingConfirmationFragment,
        view: View,
    ) {
        fragment.onOrderPriceClicked()
    }

    /**
     * While the field has focus its hint is blank. Losing focus clears the error text and brings
     * back the hint only if the field is empty.
     */
    private fun onPromoFocusChanged(
        fragment: BookingConfirmationFragment,
        view: View,
        hasFocus: Boolean,
    ) {
        if (hasFocus) {
            fragment.binding.bookingConfirmationPromo.hint = ""
        } else {
            fragment.binding.bookingConfirmationPromoHintError.text = ""
            val text: CharSequence? = fragment.binding.bookingConfirmationPromo.text
            if (text.isNullOrEmpty()) {
                fragment.binding.bookingConfirmationPromo.hint =
                    fragment.resources.getString(R.string.promocode_title)
            }
        }
    }

    /**
     * The button is disabled first, which blocks double taps. Its label selects the action:
     * showPrice sets promo_apply when there is no discount and promo_cancel when there is one. In
     * every branch the state model is sent at the end.
     */
    private fun onPromoApplyClicked(
        fragment: BookingConfirmationFragment,
        view: View,
    ) {
        fragment.binding.bookingConfirmationPromoApply.isEnabled = false
        UiUtils.hideSoftKeyboard(fragment.context, fragment.view)
        fragment.presenter.stateModel.nextClicked = true
        if (fragment.binding.bookingConfirmationPromoApply.text.toString() ==
            fragment.getString(R.string.promo_apply)
        ) {
            if (fragment.app.networkHelper.isConnected("BookingConfirmationFragment")) {
                val stateModel = fragment.presenter.stateModel
                // trim { it <= ' ' } removes spaces and control characters at both ends. For
                // example, "  ABC12 " is stored as "ABC12". An input of only spaces becomes empty
                // and takes the error branch.
                stateModel.promoCode = fragment.binding.bookingConfirmationPromo.text.toString().trim { it <= ' ' }
                if (!fragment.presenter.stateModel.promoCode.isNullOrEmpty()) {
                    fragment.presenter.viewModel.showAlphaProgress = true
                    fragment.presenter.orderGuidAndCheckoutPromocode
                    fragment.model?.showPromoError = ""
                } else {
                    fragment.presenter.viewModel.showAlphaProgress = false
                    fragment.presenter.viewModel.promoCodeChecked = null
                    if (fragment.model != null) {
                        fragment.model!!.showPromoError =
                            fragment.resources.getString(R.string.promocode_title)
                    }
                }
            } else {
                // Offline: no request is made and the presenter shows its offline error.
                fragment.presenter.viewModel.showAlphaProgress = false
                fragment.presenter.setOfflineError()
            }
        } else {
            // The button currently acts as "cancel promo code"
            fragment.presenter.viewModel.showAlphaProgress = false
            fragment.presenter.viewModel.promoCodeChecked = null
            fragment.presenter.viewModel.clearDiscountInPriceModel()
        }
        fragment.presenter.sendStateModel()
    }

    private fun onOrderPriceClicked() {
        presenter.onOrderPriceClicked()
    }

    /**
     * The container is always emptied first, so repeated emissions never stack several refund
     * blocks.
     */
    private fun setGrantedRefundVisibility(grantedRefund: UfsGrantedRefund?) {
        binding.llGrantedRefundContainer.removeAllViews()
        if (grantedRefund != null) {
            gvView = getGVView(
                grantedRefund
            )
            binding.llGrantedRefundContainer.visibility = View.VISIBLE
        } else {
            binding.llGrantedRefundContainer.visibility = View.GONE
        }
    }

    /**
     * Clears the AB error, then writes the choice into model.grantedRefund. When the refund is
     * selected and refundServiceWithInsurance is set, every insurance product is selected as well.
     * The flag is cleared whenever a refund exists.
     */
    private fun onGrantedRefundSelected(isSelected: Boolean, grantedRefund: UfsGrantedRefund) {
        if (this.model != null) {
            model!!.grantedRefundABError = false
        }
        var modelGrantedRefund: UfsGrantedRefund? = null
        if (this.model != null) {
            modelGrantedRefund = this.model!!.grantedRefund
        }
        if (modelGrantedRefund != null) {
            modelGrantedRefund.grantedRefundSelected = isSelected
            if (isSelected) {
                if (presenter.stateModel.refundServiceWithInsurance) {
                    val insuranceProducts = presenter.getViewModel().insurance
                    if (insuranceProducts != null) {
                        for (insuranceProduct in insuranceProducts) {
                            insuranceProduct.isSelected = true
                        }
                    }
                    presenter.getViewModel().insurance = insuranceProducts
                }
                // The price comes from ConfFuncs.getGarantyOfReturnPrice using the fee and whether
                // it covers both segments. Deselecting sets the price to 0.0.
                val grantedRefundPrice = ConfFuncs.getGarantyOfReturnPrice(
                    this.model!!, grantedRefund.grantedRefundFee,
                    grantedRefund.isForBothSegments
                )
                modelGrantedRefund.grantedRefundPrice = grantedRefundPrice
            } else {
                modelGrantedRefund.grantedRefundPrice = 0.0
            }
            presenter.stateModel.refundServiceWithInsurance = false
        }
        model?.grantedRefund = modelGrantedRefund
        // The presenter always receives the current refund, or null when there is no model, so the
        // additional services match the UI.
        if (this.model != null) {
            presenter.storeAdditionalServices(
                this.model!!.grantedRefund
            )
        } else {
            presenter.storeAdditionalServices(
                null
            )
        }
    }

    /**
     * Setting rbAddGV to checked fires its listener when it was unchecked, and that calls this
     * method once more. A CompoundButton notifies only on a real change, so the recursion stops
     * after one level.
     */
    private fun onGvSelected(isSelected: Boolean, grantedRefund: UfsGrantedRefund) {
        if (isSelected) {
            gvBinding.rbNoGv.isChecked = false
            gvBinding.rbAddGV.isChecked = true
        }
        onGrantedRefundSelected(isSelected, grantedRefund)
    }

    private fun onPayByCardClicked(
        fragment: BookingConfirmationFragment,
        view: View,
    ) {
        fragment.selectPaymentMethod(PaymentDataModel.Type.CREDITCARD)
    }

    /**
     * Sends an SBP button tap event with the order id, if the order is known, before it starts SBP
     * payment.
     */
    private fun onPayBySbpClicked(
        fragment: BookingConfirmationFragment,
        view: View,
    ) {
        val viewModel = fragment.presenter.stateModel.viewModel
        if (viewModel != null) {
            fragment.app.eventStreamerRepository
                .sendSBPButtonTapEventPayload("orderId:" + viewModel.orderId)
        }
        fragment.selectPaymentMethod(PaymentDataModel.Type.SBP_PAY)
    }

    fun setTitle(text: String?) {
        binding.toolbar.toolbarTitle0.text = text
    }

    /**
     * Recalculates the price only when both a checked promo code and model are present.
     */
    private fun setOrderSumWithInsuranceAndPromo(promoCodeChecked: UfsPromoCode?) {
        if (promoCodeChecked != null && model != null) {
            model!!.calculatePrice(
            )
        }
    }

    /**
     * While a refund is on offer but no choice is stored in the additional services, payment is
     * blocked. The AB error is raised instead, and showRefundABError scrolls to the refund block.
     */
    private fun selectPaymentMethod(paymentType: PaymentDataModel.Type) {
        if (presenter.viewModel.grantedRefund != null) {
            if (presenter.getAdditionalServices().garantyOfRefund == null) {
                if (model != null) {
                    model!!.grantedRefundABError = true
                }
                return
            }
        }
        presenter.onNextClick(paymentType)
    }

    private fun onBookingCancelClose() {
        presenter.onBookingCancelClose()
    }

    private fun onPaymentErrorDismiss() {
        val model = presenter.viewModel
        model.showPaymentErrorDialog = Pair(false, -1)
    }

    private fun onPaymentErrorOkClick() {
        val navigation = presenter.navigation
        navigation?.open(SearchNavigationUnit())
    }

    private fun onTransactionInfoErrorDialogDismiss() {
        presenter.viewModel.showTransactionInfoErrorDialog = false
    }

    /**
     * Dismissing the error cancels the insurance without the alternate flag, resumes the timer and
     * pushes the state.
     */
    private fun onInsuranceBookingErrorDismiss() {
        model!!.showInsuranceBookingError = false
        presenter.cancelInsurance(false)
        presenter.resumeTimer()
        presenter.sendStateModel()
    }

    /**
     * If a payment type was saved when the insurance failed, payment is retried with it. Otherwise
     * the insurance is cancelled with flag true.
     */
    private fun onInsuranceBookingErrorOkClick() {
        model!!.showInsuranceBookingError = false
        if (presenter.stateModel.paymentTypeForInsuranceTrouble != null) {
            presenter.onNextClick(
                (presenter.stateModel
                    .paymentTypeForInsuranceTrouble)
            )
        } else {
            presenter.cancelInsurance(true)
        }
    }

    private fun onTimeExpiredOkClicked() {
        presenter.onTimeExpired()
    }

    /**
     * The tag lookup keeps a second preorder info sheet from opening while one is already shown.
     */
    private fun openPreorderInfoSheet() {
        val fm = childFragmentManager
        val dialog = fm.findFragmentByTag(PREORDER_INFO_DIALOG_TAG) as PreorderInfoBottomSheet?
        if (dialog == null) {
            PreorderInfoBottomSheet.newInstance(
                presenter.navigation
            ).show(childFragmentManager, PREORDER_INFO_DIALOG_TAG)
        }
    }

    /**
     * The remaining minutes and seconds come from model. The formatter also gets whether the
     * segment service is RAILWAYNOTPURCHASEPREBOOKING.
     */
    private fun onTimerRunning() {
        binding.toolbar.toolbarTimerTime.text =
            MvpStringFormatter.formatTimerTimeForBooking(
                model!!.timerMinutesLeft, model!!.timerSecondsLeft,
                presenter.viewModel.bookingConfirmationViewModel?.segmentService ==
                    OrderItemDomainEntity.SegmentServiceOrderItemEnum.RAILWAYNOTPURCHASEPREBOOKING
            )
    }

    /**
     * Passes the card payment button to EasterEggHelper.setSnowStyle on every resume.
     */
    private fun setPashalka() {
        // CHECK PASHALKA
        EasterEggHelper.setSnowStyle(binding.btnCardPayment)
    }

    /**
     * The promo block is shown only for the RAILWAY segment service. In that case the total price
     * block's bottom padding is set to 7 dp and its other padding is kept.
     */
    private fun setShowPromoCode() {
        val viewModel = presenter.viewModel.bookingConfirmationViewModel
        if (viewModel?.segmentService == OrderItemDomainEntity.SegmentServiceOrderItemEnum.RAILWAY) {
            binding.bookingConfirmationPromoInput.visibility = View.VISIBLE
            binding.bookingConfirmationPromoActionsDescription.visibility = View.VISIBLE
            binding.llTicketMdl.visibility = View.VISIBLE
            binding.clbookingConfirmationTotalPrice.setPadding(binding.clbookingConfirmationTotalPrice.paddingLeft, binding.clbookingConfirmationTotalPrice.paddingTop,
                    binding.clbookingConfirmationTotalPrice.paddingRight, PixelUtil.dpToPx(requireContext(), 7))
        } else {
            binding.bookingConfirmationPromoInput.visibility = View.GONE
            binding.bookingConfirmationPromoActionsDescription.visibility = View.GONE
            binding.llTicketMdl.visibility = View.GONE
        }
    }

    /**
     * Uses FROM_HTML_MODE_LEGACY on Android N and later and the older overload below that. An
     * empty parse result, or a null TextView, leaves the text as it is.
     */
    private fun setTextViewHTML(
            text: TextView?,
            errorMsg: String
    ) {
        val sequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_LEGACY)
        else
            Html.fromHtml(errorMsg)
        text?.let {
            if (sequence?.isNotEmpty() == true) {

                val strBuilder = SpannableStringBuilder(sequence)
                val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
                for (span in urls) {
                    createClickableLink(strBuilder, span)
                }
                it.text = strBuilder
                it.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Works as a toggle. If the sheet is already in the activity's fragment manager, it is
     * dismissed and nothing new is shown.
     */
    private fun showAdditionalInfoSheet(additionalInfoIt: List<AdditionalInfo>) {
        val additionalInfoSheetFragment =
                requireActivity().supportFragmentManager.findFragmentByTag(ADDITIONAL_INFO_SHEET_TAG) as AdditionalInfoSheetFragment?
        if (additionalInfoSheetFragment != null) {
            additionalInfoSheetFragment.dismiss()
        } else {
            val fragment = createAdditionalInfoSheet()
            if (fragment.isAdded) {
                return
            }
            fragment.setAdditionalInfo(additionalInfoIt)
            fragment.show(requireActivity().supportFragmentManager, ADDITIONAL_INFO_SHEET_TAG)
        }
    }

    /**
     * Fades the overlay in or out over 250 ms. Hiding ends with GONE.
     */
    private fun showAlphaProgress(show: Boolean) {
        if (show) {
            Anim.showView_Alpha(binding.llAlphaProgress, 250, 250)
        } else {
            Anim.hideView_Alpha(binding.llAlphaProgress, 250, 250, View.GONE)
        }
    }

    internal fun showBaggageBottomSheet(
            segmentId: Int,
            hasBackSegment: Boolean,
            passengerId: Long,
            baggages: BookingConfirmationPassengersViewModel.Baggage?,
            meals: BookingConfirmationPassengersViewModel.Meals?,
            isTransfer: Boolean
    ) {
        // At most one baggage sheet is shown through this field. The second callback clears
        // baggageBottomSheet when the sheet is done, so the next call can build a new one.
        if (baggageBottomSheet == null) {
            // The first callback opens the unbooked-services dialog. The second forgets the sheet
            // so that a later call can build a new one.
            baggageBottomSheet = BaggageSheetFragment.newInstance(presenter.stateModel.viewModel.orderId, passengerId, segmentId,
                    hasBackSegment, baggageRepository, mealsRepository, baggages, meals, isTransfer, schedulersProvider,
                    {
                        showUnBookedDOPDialog(true)
                    },
                    {
                        baggageBottomSheet = null
                    })
            baggageBottomSheet?.show(requireFragmentManager(), BAGGAGE_SHEET_TAG)
        }
    }

    /**
     * The lookup by tag runs before the show/hide decision, so a dialog the fragment manager
     * restored can also be dismissed. The two flags affect only a newly built dialog. A cached one
     * keeps the flags it was built with.
     */
    private fun showBookingCancelDialog(show: Boolean, doCancelBooking: Boolean = true, openSearch: Boolean = false) {
        if (cancelDialog == null)
            cancelDialog = childFragmentManager.findFragmentByTag(BOOKING_CANCEL_DIALOG_TAG) as BaseDialog?
        if (!show) {
            cancelDialog?.let {
                it.dismiss()
                cancelDialog = null
            }
            return
        }
        if (cancelDialog == null) {
            this.cancelDialog = createBookingCancelDialog(doCancelBooking, openSearch)
        }

        cancelDialog?.let { dialog ->
            if (!dialog.isAdded) {
                // show commits a fragment transaction, which throws IllegalStateException once the
                // state has been saved. The exception is caught and printed.
                try {
                    dialog.show(childFragmentManager, BOOKING_CANCEL_DIALOG_TAG)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A phone that contains "+7" and is longer than 12 characters is shown as it is. For example,
     * "+7 900 123-45-67" (16 characters) is kept. "79001234567" (11 characters) goes through
     * PhoneHelper's mask. A null or empty phone leaves the field unchanged.
     */
    private fun showContacts(clientContacts: Pair<String, String?>) {
        binding.bookingConfirmationContactsEmail.text = clientContacts.first

        clientContacts.second?.let {
            if (it.isNotEmpty()) {
                if (it.contains("+7") && it.length > 12) {
                    binding.bookingConfirmationContactsPhone.text = it
                } else {
                    binding.bookingConfirmationContactsPhone.text = PhoneHelper.formatWithMaskForConfirmation(it)
                }
            }
        }


        binding.bookingConfirmationContactsEmail.invalidate()

        // Posted so that the email has been laid out before ConfFuncs.moveDataUnderCaptionIfHuge
        // measures it.
        binding.bookingConfirmationContactsEmail.post {
            ConfFuncs.moveDataUnderCaptionIfHuge(binding.bookingConfirmationContacts, binding.bookingConfirmationContactsEmailCaption, binding.bookingConfirmationContactsEmail, 5)
        }
    }

    /**
     * The field guards against a second web help sheet. Its dismiss callback clears the field.
     */
    private fun showGarantyOfReturnHelpBottomSheet() {
        if (garantyOfReturnHelpBottomSheet == null) {
            val caption = resources.getString(R.string.garanty_of_return_help_caption)
            garantyOfReturnHelpBottomSheet =
                    BottomSheetHelpInWebView.newInstance(
                            caption,
                            "https://static.rail-booking.example/mobile/android/guaranteedrefund.html",
                            false,
                            {
                                dismissGarantyOfReturnHelp()
                            })
            garantyOfReturnHelpBottomSheet?.show(requireFragmentManager(), "GARANTY_OF_RETURN")
        }
    }



    /**
     * The help dialog follows stateModel.showHelpDialog. false dismisses a shown dialog, and true
     * creates one only if none is attached. Closing it notifies the presenter.
     */
    private fun showHelpDialog(stateModel: BookingConfirmationFragmentStateModel) {
        val helpDialog = childFragmentManager.findFragmentByTag(HELP_DIALOG_TAG) as FullScreenDialog?
        if (!stateModel.showHelpDialog) {
            helpDialog?.dismiss()
        } else if (helpDialog == null) {
            app.dialogFactory.createHelpDialog(null, {
                presenter.onHelpClosed()
            },
                    false)
                    .show(childFragmentManager, HELP_DIALOG_TAG)
        }
    }


    /**
     * A null or empty list, or insurance being disabled, hides the container. Otherwise the items
     * are posted to the list's queue and set after the current UI work.
     */
    private fun showInsurance(
            insuranceProductModel: List<InsuranceProductUiEntity>?,
            insuranceEnabled: Boolean
    ) {
        if (insuranceProductModel == null || insuranceProductModel.isEmpty() || !insuranceEnabled)
            binding.llInsuranceContainer.visibility = View.GONE
        else {
            binding.llInsuranceContainer.visibility = View.VISIBLE

            binding.rvInsuranceList.post {
                    insuranceAdapter?.setItems(insuranceProductModel)
            }
        }

    }

    /**
     * executePendingTransactions runs the show at once, so isAdded is already true on the next
     * call and the dialog is not shown twice.
     */
    private fun showInsuranceBookingErrorDialog(showInsuranceBookingErrorDialog: Boolean) {
        if (showInsuranceBookingErrorDialog) {
            insuranceBookingErrorDialog =
                    childFragmentManager.findFragmentByTag(INSURANCE_BOOKING_ERROR_DIALOG_TAG) as BaseDialog?
            if (insuranceBookingErrorDialog == null)
                insuranceBookingErrorDialog = createInsuranceBookingErrorDialog()
            insuranceBookingErrorDialog?.let { dialog ->
                if (!dialog.isAdded) {
                    dialog.show(childFragmentManager, INSURANCE_BOOKING_ERROR_DIALOG_TAG)
                    childFragmentManager.executePendingTransactions()
                }
            }
        } else {
            insuranceBookingErrorDialog?.let { dialog ->
                if (dialog.isAdded) {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * The sheet's accept action turns on the switch for that row through the same listener the
     * adapter uses. Its conditions action opens the product's terms.
     */
    private fun showInsuranceHelpBottomSheet(insuranceItemPos: Int, insurenceItem: InsuranceProductUiEntity) {

        if (insuhanceHelpBottomSheet == null) {
            insuhanceHelpBottomSheet = ABTestMotivatorSheetFragment.newInstance(
                    true,
                    insurenceItem,
                    null,
                    { insuranceEventListener.OnSwitchChanged(insuranceItemPos, true) },
                    { presenter.onInsuranceConditionsClicked(insurenceItem) },
                    { dismissInsuranceHelpBottomSheet() }
            )

            insuhanceHelpBottomSheet?.show(childFragmentManager, INSURANCE_HELP_TAG)
        }
    }

    /**
     * Returns early when the fragment is not added, because childFragmentManager cannot be used
     * then. Existing loaders are always hidden first, so at most one of the init and cancel
     * loaders is visible.
     */
    private fun showLoader(isProgress: Boolean, init: Boolean) {
        if (!isAdded) {
            return
        }

        if (isProgress) {
            hideSmallProgress()
            if (init) {
                ProgressDialogHelper.showProgress(
                        resourceManager.getString(R.string.samsung_pay_loader_payment_init),
                        childFragmentManager,
                        false,
                        PAYMENT_INIT_LOADER_TAG
                )
            } else {
                ProgressDialogHelper.showProgress(
                        resourceManager.getString(R.string.samsung_pay_loader_payment_cancel),
                        childFragmentManager,
                        false,
                        PAYMENT_CANCEL_LOADER_TAG
                )
            }

        } else {
            hideSmallProgress()
        }
    }

    /**
     * Works once per request. The flag is cleared after the terms screen has started.
     */
    private fun showOfertaDialog(stateModel: BookingConfirmationFragmentStateModel) {
        if (stateModel.showOfertaDialog) {
            startActivity(
                    app.dialogFactory.createTermsPDADDialogIntent(
                            StaticData.getOfertaUrl(),
                            resources.getString(R.string.dialog_title_terms_ofer)
                    )
            )
            stateModel.showOfertaDialog = false
        }
    }

    /**
     * The three callbacks do the following: dismissal runs afterDismissPaymentBottomSheet, the
     * status action starts a non-SBP status check, and the retry action restarts card payment
     * through selectPaymentMethod.
     */
    private fun showPaymentBottomSheet(
            bookingResultModel: BookingResultModel?,
            paymentUrl: String,
            isSbpTransaction: Boolean = false
    ) {

        // Создаем BS, если его еще нет; иначе передаем в него новый URL для WebForm
        if (paymentBottomSheet == null) {
            val viewModel = presenter.viewModel
            paymentBottomSheet = PaymentBottomSheet.newInstance(
                viewModel /* Всегда актуальный view model */,
                bookingResultModel,
                paymentUrl,
                isSbpTransaction,
                { afterDismissPaymentBottomSheet() },
                { checkBottomsheetTransactionStatus() },
                { selectPaymentMethod(PaymentDataModel.Type.CREDITCARD) }
            )

            paymentBottomSheet?.show(requireFragmentManager(), PAYMENT_BOTTOM_SHEET_TAG)
        } else {
            if (!isSbpTransaction) { // Переинициализируем WebForm только не для SBP. Для SBP - используем старую
                paymentBottomSheet?.setForm(bookingResultModel, paymentUrl)
            }
        }
    }

    /**
     * The lookup by tag reuses a restored dialog. In that case errorResId is not applied, because
     * it only matters when a new dialog is built.
     */
    private fun showPaymentErrorDialog(showPaymentErrorDialog: Boolean, errorResId: Int) {
        if (showPaymentErrorDialog) {
            paymentErrorDialog = childFragmentManager.findFragmentByTag(
                    PAYMENT_ERROR_DIALOG_TAG
            ) as BaseDialog?
            if (paymentErrorDialog == null) {
                paymentErrorDialog = createPaymentErrorDialog(errorResId)
            }

            if (!paymentErrorDialog!!.isAdded) {
                paymentErrorDialog!!.show(childFragmentManager,
                        PAYMENT_ERROR_DIALOG_TAG
                )
                childFragmentManager.executePendingTransactions()
            }
        } else if (paymentErrorDialog != null && paymentErrorDialog!!.isAdded) {
            paymentErrorDialog!!.dismiss()

        }
    }

    /**
     * Shows the preloader with this fragment as its cancel listener, or hides it.
     */
    private fun showPaymentProgress(isProgress: Boolean) {
        if (isProgress) {
            app.preloadController.show(
                    getString(R.string.page_payment_progress_message),
                    null,
                    null,
                    requireActivity().supportFragmentManager,
                    this,
                    false
            )
        } else {
            app.preloadController.hide(requireActivity().supportFragmentManager)
        }
    }

    /**
     * Pre-booking changes the caption and formats the total with the extra 0 argument. A discount
     * of zero or less puts the promo block back into "apply" mode and enables the field.
     */
    private fun showPrice(priceModel: BookingConfirmationPriceModel) {

        binding.tvBookingConfirmationCaptionPrice.text =
                if (presenter.viewModel.isPreBooking) {
                    resources.getString(R.string.booking_confirmation_price_preorder)
                } else {
                    resources.getString(R.string.booking_confirmation_price)
                }

        binding.bookingConfirmationTotalPrice.text =
                (getString(R.string.booking_confirmation_total_price_to_pay) + " " +
                        if (presenter.viewModel.isPreBooking) {
                            MvpStringFormatter.priceD(priceModel.orderAmounts.total.total.defaultValueIfNull(), 0)
                        } else {
                            MvpStringFormatter.priceD(priceModel.orderAmounts.total.total.defaultValueIfNull())
                        })

        val discount = priceModel.orderAmounts.total.discount.defaultValueIfNull()
        if (discount <= 0.0) {
            with(binding.bookingConfirmationDiscountSum) {
                visibility = View.GONE
                text = ""
            }
            with(binding.priceBeforePromo) {
                visibility = View.INVISIBLE
                text = ""
            }
            binding.bookingConfirmationPromocodeSuccess.visibility = View.GONE
            binding.bookingConfirmationPromoApply.text = getString(R.string.promo_apply)
            UiUtils.setEditTextEnabled(binding.bookingConfirmationPromo, true)
        } else {

            with(binding.bookingConfirmationDiscountSum) {
                visibility = View.VISIBLE
                text = String.format(
                        app.resources.getString(R.string.promo_info),
                        discount
                )
            }

            // The price before the promo is total + discount, struck through. For example, a total
            // of 1800 with a discount of 200 shows 2000 crossed out, followed by the rouble sign.
            with(binding.priceBeforePromo) {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                visibility = View.VISIBLE
                text = MvpStringFormatter.priceD(
                        priceModel.orderAmounts.total.total.defaultValueIfNull()
                                + priceModel.orderAmounts.total.discount.defaultValueIfNull()
                ) + " " + MvpStringFormatter.rubSign(app.resources)
            }

            binding.bookingConfirmationPromocodeSuccess.visibility = View.VISIBLE
            // The promo_cancel label is what onPromoApplyClicked checks to take its cancel branch.
            // The field is locked while the discount applies.
            binding.bookingConfirmationPromoApply.text = getString(R.string.promo_cancel)
            UiUtils.setEditTextEnabled(binding.bookingConfirmationPromo, false)
        }
    }

    /**
     * The flag is cleared before the dialog is shown, so later state changes do not open it again.
     * The dialog lives in the activity's fragment manager.
     */
    private fun showPriceDetailsDialog(stateModel: BookingConfirmationFragmentStateModel) {
        if (stateModel.showPriceDetails) {
            stateModel.showPriceDetails = false

            var priceDetailsDialog: BaseDialog? =
                    requireActivity().supportFragmentManager.findFragmentByTag(
                            PRICE_DETAILS_DIALOG_TAG
                    ) as BaseDialog?
            if (priceDetailsDialog == null) {
                priceDetailsDialog =
                        app.dialogFactory.createPriceDetailsDialogForBooking(
                                resources,
                                stateModel.viewModel,
                                presenter.viewModel.promoPrice,
                                presenter.viewModel.isTransfer,
                                presenter.viewModel.isPreBooking
                        )
            }

            if (!priceDetailsDialog!!.isAdded) {
                priceDetailsDialog.show(requireActivity().supportFragmentManager,
                        PRICE_DETAILS_DIALOG_TAG
                )
            }
        }
    }

    /**
     * Null counts as no error. With an error, the message is shown, the block gets the highlight
     * colour, both choices turn the active colour and the screen scrolls to the block.
     */
    private fun showRefundABError(isRefundABError: Boolean?) {
        if (!isRefundABError.defaultValueIfNull(false)) {
            gvBinding.tvGVError.visibility = View.GONE
            gvBinding.llGVBottom.background = null

            gvBinding.rbNoGv.setTextColor(app.resources.getColor(R.color.main_color_b))
            gvBinding.rbAddGV.setTextColor(app.resources.getColor(R.color.main_color_b))
        } else {
            gvBinding.tvGVError.visibility = View.VISIBLE
            gvBinding.llGVBottom.setBackgroundColor(app.resources.getColor(R.color.main_color_active_C1))

            UiUtils.scrollToView(binding.container, gvBinding.root)
            gvBinding.rbNoGv.setTextColor(app.resources.getColor(R.color.main_color_active))
            gvBinding.rbAddGV.setTextColor(app.resources.getColor(R.color.main_color_active))
        }

    }

    /**
     * Works as a toggle. If a chooser is already in the activity's fragment manager, it is
     * dismissed and the method returns without showing a new one.
     */
    private fun showSbpChooserSheet(sbpApps: List<SbpBank>, sbpLink: String) {
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag(
            SBP_CHOOSER_TAG) as SbpChooserSheetFragment?
        sbpChooserSheet = fragment

        if(sbpChooserSheet != null){
            sbpChooserSheet?.dismiss()
            return
        }

        sbpChooserSheet = createSbpChooserSheet(
            sbpayListener,
            sbpApps,
            sbpLink)
        if (sbpChooserSheet?.isAdded != true) {
            sbpChooserSheet?.show(requireActivity().supportFragmentManager, SBP_CHOOSER_TAG)
        }
        return
    }

    /**
     * The flag is cleared before the dialog is shown. The dialog's second callback pushes the
     * state model again.
     */
    private fun showSeatsReplacedDialog(stateModel: BookingConfirmationFragmentStateModel) {
        val isShowSeatsReplaceDialog = stateModel.isShowSeatsReplacedDialog
        if (isShowSeatsReplaceDialog) {
            stateModel.isShowSeatsReplacedDialog = false
            val manager = childFragmentManager
            var dialog: BaseDialog? =
                manager.findFragmentByTag(SEATS_REPLACED_DIALOG_TAG) as BaseDialog?
            if (dialog == null) {
                dialog = app.dialogFactory.createSeatsReplacedDialog(resources,
                    { dialogFragment: DialogFragment -> dialogFragment.dismiss() },
                    { presenter.sendStateModel() },
                    stateModel.seatsReplacedDialogText)
            }
            if (!dialog!!.isAdded) {
                dialog.show(manager, SEATS_REPLACED_DIALOG_TAG)
            }
        }
    }

    private fun showTermsDialog(showInsuranceDialog: Boolean) {
        if (showInsuranceDialog) {
            val dialogFactory = app.dialogFactory
            val intent = dialogFactory.createInsuranceTermsDialogIntent(
                model!!.openInsuranceTermsProduct?.conditionsUrl,
                resources.getString(R.string.insurance_terms_caption)
            )
            startActivity(intent)
        }
    }

    /**
     * While the flag stays true, any open payment sheet is dismissed and the dialog is shown. The
     * flag is not cleared here, so after onPause closes the dialog the next state change shows it
     * again.
     */
    private fun showTimeExpiredDialog(stateModel: BookingConfirmationFragmentStateModel) {
        if (stateModel.showTimeExpiredDialog) {
            if(paymentBottomSheet != null){
                paymentBottomSheet!!.dismiss()
            }
            sbpayListener.onCancelPay()
            this.timeExpiredDialog =
                childFragmentManager.findFragmentByTag(TIME_EXPIRED_DIALOG_TAG) as BaseDialog?
            if (timeExpiredDialog == null) {
                timeExpiredDialog = createTimeExpiredDialog()
            }
            if (!this.timeExpiredDialog!!.isAdded) {
                timeExpiredDialog!!.show(childFragmentManager, TIME_EXPIRED_DIALOG_TAG)
                childFragmentManager.executePendingTransactions()
            }
        } else if (this.timeExpiredDialog != null && timeExpiredDialog!!.isAdded) {
            timeExpiredDialog!!.dismiss()
        }
    }

    /**
     * Only RUNNING and STOPPED are handled. Any other state leaves the toolbar timer as it is.
     */
    private fun showTimer(state: TimerService.TimerState) {
        when (state) {
            TimerService.TimerState.RUNNING -> onTimerRunning()
            TimerService.TimerState.STOPPED -> onTimerStopped()
            else -> {}
        }
    }

    /**
     * true shows the dialog once. false dismisses it only if it is attached.
     */
    private fun showTransactionInfoErrorDialog(showTransactionInfoErrorDialog: Boolean) {
        if (showTransactionInfoErrorDialog) {
            this.transactionInfoErrorDialog =
                childFragmentManager.findFragmentByTag(TRANSACTION_INFO_ERROR_DIALOG_TAG) as BaseDialog?
            if (this.transactionInfoErrorDialog == null) {
                transactionInfoErrorDialog = createTransactionInfoErrorDialog()
            }
            if (!transactionInfoErrorDialog!!.isAdded) {
                transactionInfoErrorDialog!!.show(childFragmentManager,
                    TRANSACTION_INFO_ERROR_DIALOG_TAG)
                childFragmentManager.executePendingTransactions()
            }
        } else if (this.transactionInfoErrorDialog != null && transactionInfoErrorDialog!!.isAdded) {
            transactionInfoErrorDialog!!.dismiss()
        }
    }

    /**
     * Shows the default preloader without a cancel listener, or hides it.
     */
    private fun showTransactionStatusProgress(isProgress: Boolean) {
        if (isProgress) {
            app.preloadController.show(getString(R.string.default_preloader_message),
                null,
                null,
                requireActivity().supportFragmentManager,
                null,
                true)
        } else {
            app.preloadController.hide(requireActivity().supportFragmentManager)
        }
    }

    /**
     * The cached field is filled from the tag lookup only when it is empty. Hiding dismisses the
     * dialog and forgets it, so the next show builds a new one.
     */
    private fun showUnBookedDOPDialog(show: Boolean) {
        if (unbookedDopDialog == null) {
            unbookedDopDialog =
                childFragmentManager.findFragmentByTag(UNBOOKED_DOP_DIALOG_TAG) as BaseDialog?
        }
        if (!show) {
            if (unbookedDopDialog != null) {
                unbookedDopDialog!!.dismiss()
                unbookedDopDialog = null
            }
            return
        } else {
            if (unbookedDopDialog == null) {
                unbookedDopDialog = createUnBookedDOPDialog()
            }
            if (!unbookedDopDialog!!.isAdded) {
                try {
                    unbookedDopDialog!!.show(childFragmentManager, UNBOOKED_DOP_DIALOG_TAG)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The flag is reset before the dialog is shown, so a redelivered true does not show it again.
     * A dialog already found by tag is reused.
     */
    private fun showUnsuccessPaymentDialog() {
        presenter.viewModel.showUnsuccessPaymentDialog = false
        val manager: FragmentManager = childFragmentManager
        var dialog: BaseDialog? =
            manager.findFragmentByTag(UNSUCCESS_PAYMENT_DIALOG_TAG) as BaseDialog?
        if (dialog == null) {
            dialog = app.dialogFactory.createUnsuccessPaymentDialog(resources,
                { dialogFragment: DialogFragment -> dialogFragment.dismiss() })
        }
        if (!dialog!!.isAdded) {
            dialog.show(manager, UNSUCCESS_PAYMENT_DIALOG_TAG)
        }
    }

    /**
     * The accept action selects the refund through onGvSelected, so
     * presenter.viewModel.grantedRefund must still be non-null when it is tapped. The info action
     * opens the web help sheet.
     */
    internal fun showgrantedRefundHelpBottomSheet_AB() {
        if (grantedRefundHelpBottomSheet_AB == null) {
            grantedRefundHelpBottomSheet_AB = ABTestMotivatorSheetFragment.newInstance(
                true,
                null,
                presenter.viewModel.grantedRefund,
                { onGvSelected(true, presenter.viewModel.grantedRefund!!) },
                {
                    showGarantyOfReturnHelpBottomSheet()
                },
                { dismissGrantedRefundHelpBottomSheet() })

            grantedRefundHelpBottomSheet_AB?.show(childFragmentManager, "GRANTED_REFUND_HELP")
        }
    }

    /**
     * timerStart == 0 means no running timer. Expiry holds when timerStart + timeLimit is earlier
     * than now. For example, a start of 1 000 000 ms with a limit of 900 000 ms expires at 1 900
     * 001 ms. Resetting timerStart to 0 makes this fire only once.
     */
    private fun timerExpired(currentState: BookingConfirmationFragmentStateModel?) {
        if (currentState != null) {
            if (currentState.timerStart != 0L && currentState.timerStart + currentState.timeLimit < System.currentTimeMillis()) {
                currentState.timerStart = 0
                model!!.timerMinutesLeft = 0
                model!!.timerSecondsLeft = 0
                // onStateChanged calls showTimeExpiredDialog after this method on the same
                // stateModel, so the dialog appears in the same pass.
                currentState.showTimeExpiredDialog = true
                model!!.timerState = TimerService.TimerState.STOPPED
                presenter.sendStateModel()
            }
        }
    }

    /**
     * Injection runs before super.onCreate, so the lateinit dependencies are set before any
     * base-class setup that builds the presenter. Cached baggage prices are cleared on each
     * creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        baggageRepository?.clearCachedPrices()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBookingConfirmationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Sets up the toolbar and the promo listeners. clearFocus at the end leaves the promo field
     * unfocused when the screen opens.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)

        ToolbarBinder().bind(activity as AppCompatActivity, R.id.toolbar, "", true)
        binding.toolbar.toolbarTitle0.text = getString(R.string.booking_confirmation_title)

        binding.bookingConfirmationPriceInfo.setOnClickListener {
            onPriceLayoutClicked(this, it)
        }
        binding.bookingConfirmationPromo.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onPromoFocusChanged(this, v, hasFocus) }
        binding.bookingConfirmationPromo.addTextChangedListener (promoWatcher)
        binding.bookingConfirmationPromo.clearFocus()
    }

    override fun onStart() {
        super.onStart()
        // Attached here and detached in onDestroy, so preloader calls in between have a fragment
        // manager to work with.
        app.preloadController.attach(requireActivity().supportFragmentManager)
    }

    /**
     * If a status check is still running, the sheet is rebuilt or its loader restored. A success
     * that arrived while the app was in the background is handled now, and the stored status is
     * then cleared so it is handled only once.
     */
    override fun onResume() {
        super.onResume()
        if (ConfFuncs.isTransactionStatusInProgress() && presenter.viewModel.transactionStatusProgress.first) {
            if (paymentBottomSheet == null) {
                showPaymentBottomSheet(null, "Loading", presenter.viewModel.transactionStatusProgress.second)
            } else {
                paymentBottomSheet?.showTransactionStatusLoader(presenter.viewModel.transactionStatusProgress.first)
            }
        }
        val transactionStatusFromBackground = presenter.viewModel.transactionStatusFromBackground
        if (transactionStatusFromBackground != null) {
            doOnPaymentSuccess(transactionStatusFromBackground, presenter.segmentCount)
            presenter.viewModel.transactionStatusFromBackground = null
        }
        setPashalka()
        binding.bookingConfirmationContacts.invalidate()
        binding.bookingConfirmationContactsEmail.post {
            binding.bookingConfirmationContacts.requestLayout()
        }
        app.preloadController.attachListener(requireActivity().supportFragmentManager, this)
    }

    /**
     * The dismiss listener is removed before dismissing, so closing the dialog on pause does not
     * trigger its callback. The dialog comes back on the next state change while the expiry flag
     * stays set.
     */
    override fun onPause() {
        timeExpiredDialog = childFragmentManager.findFragmentByTag(TIME_EXPIRED_DIALOG_TAG) as BaseDialog?
        if (timeExpiredDialog != null) {
            timeExpiredDialog!!.setDismissListener(null)
            if (timeExpiredDialog!!.isAdded) {
                timeExpiredDialog!!.dismiss()
            }
        }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        app.preloadController.detach(requireActivity().supportFragmentManager)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * The loader is stopped first. A SUCCESSFUL status while the app is in the background is
     * stored for onResume rather than handled now. Each other status gives the sheet its own three
     * actions and sends a status event with the order id.
     */
    fun onTransactionSuccess(transactionStatus: TransactionStatusModel) {
        presenter.viewModel.transactionStatusProgress = Pair(false, false)
        presenter.viewModel.postTransactionStatusProgress(false, isSbp = false)
        paymentBottomSheet?.showTransactionStatusLoader(false)
        val segmentsCount = presenter.segmentCount

        if (transactionStatus.status == TransactionStatusModel.Status.SUCCESSFUL) {
            if (AppStateService.isAppInForeground()) {
                doOnPaymentSuccess(transactionStatus, segmentsCount)
            } else {
                presenter.viewModel.transactionStatusFromBackground = transactionStatus
                return
            }
        } else if (transactionStatus.status == TransactionStatusModel.Status.UNSUCCESSFUL) {
            ConfFuncs.trackABPayment(app.getString(R.string.ab_purchase_faild))
            paymentBottomSheet?.setPaymentStatus(
                transactionStatus.status!!,
                {
                    paymentBottomSheet?.dismiss()
                },
                {
                    presenter.onHelpFromPaymentClicked()
                },
                { openSearch ->
                    showBookingCancelDialog(true, false, !openSearch)
                }
            )
            val viewModel = presenter.stateModel.viewModel
            if (viewModel != null) {
                val sendPayload =
                    "orderId:${viewModel.orderId}, status:UNSUCCESSFUL"
                app.eventStreamerRepository.sendTransactionStatusEventPayload(sendPayload)
            }
        } else if (transactionStatus.status == TransactionStatusModel.Status.UNCONFIRMED) {
            // UNCONFIRMED gives the user three actions: check the status again, ask for help, or
            // proceed to cancellation with doCancelBooking false and openSearch true.
            paymentBottomSheet?.setPaymentStatus(
                transactionStatus.status!!,
                {
                    checkBottomsheetTransactionStatus()
                },
                {
                    presenter.onHelpFromPaymentClicked()
                },
                { presenter.onBookingCancelProceed(false, true) }
            )
            val viewModel = presenter.stateModel.viewModel
            if (viewModel != null) {
                val sendPayload =
                    "orderId:${viewModel.orderId}, status:UNCONFIRMED"
                app.eventStreamerRepository.sendTransactionStatusEventPayload(sendPayload)
            }
        } else if (transactionStatus.status == TransactionStatusModel.Status.IN_PROGRESS) {
            // IN_PROGRESS has an empty help action. The user can only check again or proceed to
            // cancellation.
            paymentBottomSheet?.setPaymentStatus(
                transactionStatus.status!!,
                {
                    checkBottomsheetTransactionStatus()
                },
                {
                },
                { presenter.onBookingCancelProceed(false, true) }
            )
            val viewModel = presenter.stateModel.viewModel
            if (viewModel != null) {
                val sendPayload =
                    "orderId:${viewModel.orderId}, status:IN_PROGRESS"
                app.eventStreamerRepository.sendTransactionStatusEventPayload(sendPayload)
            }
        } else if (transactionStatus.status == TransactionStatusModel.Status.RETURNED) {
            // RETURNED cancels the booking in both actions, and only the third opens search.
            paymentBottomSheet?.setPaymentStatus(
                transactionStatus.status!!,
                {
                    presenter.onBookingCancelProceed(true, false)
                },
                {
                    presenter.onHelpFromPaymentClicked()
                },
                { presenter.onBookingCancelProceed(true, true) }
            )
            val viewModel = presenter.stateModel.viewModel
            if (viewModel != null) {
                val sendPayload =
                    "orderId:${viewModel.orderId}, status:RETURNED"
                app.eventStreamerRepository.sendTransactionStatusEventPayload(sendPayload)
            }
        }
    }

    /**
     * The failure is tracked with the current time in the user's time zone, and both progress
     * pairs are reset. Only timeouts and WebServiceException put the sheet into UNCONFIRMED with a
     * retry. Other errors just stop the loader.
     */
    fun onTransactionError(throwable: Throwable) {
        "${BookingConfirmationFragment::class.java.name} ${throwable.localizedMessage}"
        ConfFuncs.trackPayment(null, presenter.segmentCount, null, DateTime(System.currentTimeMillis(), DateTimeZone.forTimeZone(StaticData.userTimeZone)).toString())
        presenter.viewModel.transactionStatusProgress = Pair(false, false)
        presenter.viewModel.smallProgress = Pair(false, false)
        paymentBottomSheet?.showTransactionStatusLoader(false)
        if (throwable is TimeoutException || throwable is WebServiceException) {
            paymentBottomSheet?.setPaymentStatus(
                TransactionStatusModel.Status.UNCONFIRMED,
                { checkBottomsheetTransactionStatus() },
                { presenter.onHelpFromPaymentClicked() },
                { ConfFuncs.openSearch(presenter.navigation) }
            )
        }
    }

    override fun onPreloaderCancelled() {
    }

    private fun onTimerStopped() {
    }

    /**
     * The carousels and the insurance list are set up before initViewModel, so their adapters
     * exist by the time the observers deliver values. agreementText!! relies on the string
     * resource being present.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRvTripDetails()
        initRvPassengers()
        initRvInsurance()
        hidePromoIfVniijt()
        initViewModel()
        val agreementText = if (presenter.viewModel.isPreBooking) {
            app.resources.getString(R.string.booking_screen_preorder_oferta)
        } else {
            app.resources.getString(R.string.booking_screen_oferta)
        }
        setTextViewHTML(binding.tvBookingPaymentAgreement, agreementText!!)
        binding.bookingConfirmationPromoApply.setOnClickListener(onPromoApplyClick)
        setTextViewHTML(
            binding.tvRZDInfo,
            app.resources.getString(R.string.rzd_wagons_info_text),
            null
        )
        // The preorder link in the text opens the preorder info sheet
        StringClickableUtils.setTextViewHTML(
            binding.tvPreBookingInfo,
            app.resources.getString(R.string.preorder_booking_text),
            mapOf("rzdticketapp://preorderInfo" to { openPreorderInfoSheet() }),
            ContextCompat.getColor(requireContext(), R.color.link_color_active)
        )
    }

    /**
     * Hands the injected dependencies to the presenter from the factory, so it must run after the
     * injection in onCreate.
     */
    override fun onCreatePresenter(): BookingConfirmationFragmentPresenter {
        val presenter: BookingConfirmationFragmentPresenter =
            app.getPresenterFactory().bookingConfirmationFragmentPresenter
        presenter.setSchedulersProvider(schedulersProvider)
        presenter.setOrderInteractor(orderCachedInteractor)
        presenter.setPaymentInteractor(paymentInteractor)
        presenter.setClientSettingsRepository(clientSettingsRepository)
        presenter.setBookingRepository(bookingRepository)
        presenter.setAuthorizationRepository(authorizationRepository)
        return presenter
    }

    override fun onCreateStateModel(): BookingConfirmationFragmentStateModel {
        return app.getStateModelFactory().bookingConfirmationFragmentStateModel
    }

    /**
     * Scoped to this fragment, so the same instance survives configuration changes for as long as
     * the fragment does.
     */
    override fun onCreateViewModel(): BookingConfirmation_ViewModel {
        return ViewModelProvider(this).get(
            BookingConfirmation_ViewModel::class.java
        )
    }

    /**
     * Runs on every state change. The timer check comes first, so an expiry it detects is shown by
     * showTimeExpiredDialog in the same pass. The dialog helpers read and clear their one-shot
     * flags on the same stateModel.
     */
    override fun onStateChanged(stateModel: BookingConfirmationFragmentStateModel) {
        super.onStateChanged(stateModel)

        timerExpired(stateModel)
        stateModel.viewModel?.let { displayViewModel(it) }
        setShowPromoCode()
        showPriceDetailsDialog(
            stateModel
        )
        showTimeExpiredDialog(
            stateModel
        )
        showOfertaDialog(
            stateModel
        )
        showHelpDialog(stateModel)
        // The apply button stays disabled while the alpha progress overlay is shown.
        binding.bookingConfirmationPromoApply.isEnabled = !presenter.viewModel.showAlphaProgress


        binding.btnCardPayment.setText(R.string.card_payment_text)
        // Card payment and SBP payment. These listeners are set again on every state change.
        binding.btnCardPayment.setOnClickListener { v: View ->
            onPayByCardClicked(
                this, v
            )
        }

        binding.llSBPPayPayment.setOnClickListener { v: View ->
            onPayBySbpClicked(
                this, v
            )
        }

        binding.bookingConfirmationPriceInfo.setVisibility(View.VISIBLE)

        showSeatsReplacedDialog(
            stateModel
        )

        // The price is recalculated on each state change, but only when the order view model and
        // model both exist.
        if ((stateModel.viewModel) != null) {
            if (model != null) {
                model!!.calculatePrice()
            }
        }
    }
}

/**
 * The loader tag that hideSmallProgress checks besides the payment init and cancel tags.
 */
private const val SBP_STATUS_CHECK = "SBP_CHECK_STATUS"
