/*
 * Reacts to view-model updates and user actions on the booking confirmation screen, covering
 * payment method choice, the payment bottom sheet, the SBP bank chooser, promo codes, the granted
 * refund option, insurance errors and the countdown timer. Most handlers change
 * presenter.stateModel or presenter.viewModel and then call presenter.sendStateModel() to push the
 * new state out. The binding must be initialized before any handler that touches views runs, and
 * several handlers dereference model with !!, so they need it to be set.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.fragments

import android.view.View
import android.widget.RadioButton

import com.evvotia.mticketing.R
import com.evvotia.mticketing.databinding.FragmentBookingConfirmationBinding
import com.evvotia.mticketing.domain.models.BookingResultModel
import com.evvotia.mticketing.domain.models.PaymentDataModel
import com.evvotia.mticketing.entity.garanty_of_return.UfsGrantedRefund
import com.evvotia.mticketing.model.common.ConnectionModel
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.utils.sbp.SBPBanks
import com.evvotia.mticketing.utils.sbp.SbpBank
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.OnBackPressedListener
import com.evvotia.mticketing.view.navigation.SearchNavigationUnit
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.rangeseekbar.util.PixelUtil
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.payment.PaymentBottomSheet
import com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.mticketing.view.utils.UiUtils

/**
 * Acts as the back-press listener and as the listener for cancelled preloading, on top of the
 * presenter, state model and view model supplied by BaseFragment.
 */
class BookingConfirmationFragment :
    BaseFragment<BookingConfirmationFragmentPresenter, BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(),
    OnBackPressedListener,
    PreloadFragment.OnCancelLoadingListener {

    /**
     * Read by showPaymentError and handlePaymentBottomSheet; while it is null the safe calls skip,
     * so payment errors are dropped without being shown.
     */
    private var paymentBottomSheet: PaymentBottomSheet? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * view-touching handlers must not run before the view exists.
     */
    private lateinit var binding: FragmentBookingConfirmationBinding

    /**
     * Holds the rbNoGv and rbAddGV radio buttons; if it is null, onGvSelected still updates the
     * refund but skips the radio buttons.
     */
    private var gvView: View? = null

    private fun onBookingCancelProceed() {
        presenter.onBookingCancelProceed()
    }

    private fun onBookingCancelClose() {
        presenter.onBookingCancelClose()
    }

    /**
     * Nullable, yet the timer, connection, insurance-error and promo-refresh handlers use !! on it
     * and throw a NullPointerException while it is null.
     */
    var model: BookingConfirmation_ViewModel? = null

    private fun onTimerStopped() {
        // Nothing to do when the timer stops.
    }

    private fun onTimerRunning() {
        binding.toolbar.toolbarTimerTime.text = MvpStringFormatter.formatTimerTime(model!!.timerMinutesLeft, model!!.timerSecondsLeft)
    }

    private fun onTimeExpiredOkClicked() {
        presenter.onTimeExpired()
    }

    private fun onTransactionInfoErrorDialogDismiss() {
        presenter.viewModel.setShowTransactionInfoErrorDialog(false)
    }

    /**
     * Each listener passes a fixed payment type, so the two buttons differ only in the type they
     * select.
     */
    private var selectSbpPay = View.OnClickListener { selectPaymentMethod(PaymentDataModel.Type.SBP_PAY) }

    private var selectCreditCard = View.OnClickListener { selectPaymentMethod(PaymentDataModel.Type.CREDITCARD) }

    private fun onSmallProgressChanged(smallProgress: Boolean) {
        // The loader decision combines the incoming flag with the four payment and
        // transaction-status flags from the state model, not the flag alone.
        showLoader(
            smallProgress,
            presenter.stateModel.paymentInit,
            presenter.stateModel.paymentInitForSBP,
            presenter.stateModel.paymentInitForBottomSheet,
            presenter.stateModel.checkTransactionStatus
        )
    }

    private fun onTransactionStatusProgressChanged(showProgress: Boolean) {
        showTransactionStatusProgress(showProgress)
    }

    // Intentionally left empty: list updates need no handling here.
    private fun onListUpdated(list: List<*>?) {}

    private fun showAdditionalInfo(additionalInfo: List<AdditionalInfo>?) {
        if (additionalInfo != null) {
            showAdditionalInfoSheet(additionalInfo)
        }
    }

    private fun setPresenterError(error: Throwable?) {
        if (error != null) {
            presenter.setError(error)
        }
    }

    private fun showSbpChooser(sbpLink: String?) {
        if (!sbpLink.isNullOrEmpty()) {
            val sbpApps: List<SbpBank> = SBPBanks.isSbpAppsExists()
            // The chooser opens only when the link is non-empty and at least one installed SBP
            // bank app is found; otherwise nothing happens.
            if (sbpApps.size >= 1) {
                showSbpChooserSheet(sbpApps, sbpLink)
            }
        }
    }

    private fun handlePaymentBottomSheet(paymentData: Pair<BookingResultModel, String?>?) {
        // A pair with a non-empty URL opens the sheet, and a pair with a null or empty URL does
        // nothing. A null pair closes the sheet only if it is added and visible, then calls
        // dismissPaymentBottomSheet in every null case.
        paymentData?.let {
            val paymentUrl = it.second
            if (!paymentUrl.isNullOrEmpty()) {
                showPaymentBottomSheet(it.first, paymentUrl)
            }
        } ?: run {
            paymentBottomSheet?.let {
                if (it.isAdded && it.isVisible) {
                    it.dismiss()
                }
            }
            dismissPaymentBottomSheet()
        }
    }

    private fun showPaymentError(errorMessage: String?) {
        paymentBottomSheet?.showError(errorMessage)
    }

    private fun showBookingCancel(show: Boolean?) {
        // A null value throws here instead of hiding the dialog.
        showBookingCancelDialog(show!!)
    }

    /**
     * Called when connection state changed.
     *
     * @param connectionModel
     */
    private fun onConnectionChanged(connectionModel: ConnectionModel?) {
        // Only a lost connection is handled, by clearing the progress flag; regaining the
        // connection leaves progress unchanged.
        if (!connectionModel!!.isConnected) {
            // Without a connection the progress indicator is hidden.
            presenter.stateModel.isInProgress = false
            presenter.sendStateModel()
        }
    }

    private fun applyPromoHint(hint: String?) {
        binding.bookingConfirmationPromoHintError.text = hint
        // An empty or null hint means the promo code is acceptable, so the apply button is enabled
        // and the normal style is used; any text disables the button and switches to the error
        // background and colour.
        enableApplyPromoButton(hint.isNullOrEmpty())
        if (hint.isNullOrEmpty()) {
            binding.bookingConfirmationPromo.background = resources.getDrawable(R.drawable.rounded_corners_5)
            binding.bookingConfirmationPromo.setTextColor(resources.getColor(R.color.main_color_b))
        } else {
            binding.bookingConfirmationPromo.background = resources.getDrawable(R.drawable.rounded_corners_5_error)
            binding.bookingConfirmationPromo.setTextColor(resources.getColor(R.color.main_color_active))
        }
        // Padding is set again after the background swap because setting a background drawable can
        // replace the view's padding; 10 dp becomes 30 px on a display with density 3.
        val padding = PixelUtil.dpToPx(requireContext(), 10)
        binding.bookingConfirmationPromo.setPadding(padding, padding, padding, padding)
    }

    private fun onGrantedRefundSelected(isSelected: Boolean, grantedRefund: UfsGrantedRefund) {
        model?.setGrantedRefundABError(false)
        val currentRefund = model?.grantedRefund
        // Skipped when model or its grantedRefund is null, and null is then still stored and
        // passed on.
        currentRefund?.apply {
            setGrantedRefundSelected(isSelected)
            if (isSelected) {
                // When refundServiceWithInsurance is set, selecting the refund also selects every
                // insurance item. The flag is cleared below on both branches, so this happens at
                // most once per setting of the flag.
                if (presenter.stateModel.refundServiceWithInsurance) {
                    val insurance = presenter.viewModel.insurance
                    insurance?.forEach {
                        it.isSelected = true
                    }
                    presenter.viewModel.setInsurance(insurance)
                }
                setGrantedRefundPrice(ConfFuncs.getGarantyOfReturnPrice(model!!, grantedRefund.grantedRefundFee, grantedRefund.isForBothSegments))
            } else {
                // Deselecting resets the refund price to 0.0 rather than keeping the previous fee.
                setGrantedRefundPrice(0.0)
            }
            presenter.stateModel.refundServiceWithInsurance = false
        }
        model?.grantedRefund = currentRefund
        presenter.storeAdditionalServices(model?.grantedRefund)
    }

    private fun onGvSelected(isSelected: Boolean, grantedRefund: UfsGrantedRefund) {
        if (isSelected) {
            // The radio buttons are only switched on selection; on deselection they stay as they
            // are.
            gvView?.findViewById<RadioButton>(R.id.rbNoGv)?.isChecked = false
            gvView?.findViewById<RadioButton>(R.id.rbAddGV)?.isChecked = true
        }
        onGrantedRefundSelected(isSelected, grantedRefund)
    }

    private fun onPaymentErrorOkClick() {
        presenter.navigation?.open(SearchNavigationUnit())
    }

    private fun onPaymentErrorDismiss() {
        presenter.viewModel.setShowPaymentErrorDialog(Pair(false, -1))
    }

    private fun onInsuranceBookingErrorDismiss() {
        // Dismissing drops the insurance (cancelInsurance(false)), stops progress and resumes the
        // timer before pushing state.
        model!!.showInsuranceBookingError = false
        presenter.stateModel.isInProgress = false
        presenter.cancelInsurance(false)
        presenter.resumeTimer()
        presenter.sendStateModel()
    }

    private fun onInsuranceBookingErrorOkClick() {
        model!!.showInsuranceBookingError = false
        val paymentType: PaymentDataModel.Type? = presenter.stateModel.paymentTypeForInsuranceTrouble
        // Confirming retries the next step with the payment type saved when the insurance error
        // happened; with none saved, the insurance is cancelled with true.
        if (paymentType != null) {
            presenter.onNextClick(paymentType)
        } else {
            presenter.cancelInsurance(true)
        }
    }

    private fun moveContactsCaption() {
        ConfFuncs.moveDataUnderCaptionIfHuge(binding.bookingConfirmationContacts, binding.bookingConfirmationContactsEmailCaption,
                binding.bookingConfirmationContactsEmail, 5)
    }

    private fun onOrderPriceClick(view: View) {
        onOrderPriceClicked()
    }

    private fun onOrderPriceClicked() {
        presenter.onOrderPriceClicked()
    }

    private var onPromoFocusChanged = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
        if (hasFocus) {
            // Gaining focus clears the hint. Losing focus clears the error text and brings the
            // hint back only if the field is still empty.
            binding.bookingConfirmationPromo.hint = ""
        } else {
            binding.bookingConfirmationPromoHintError.text = ""
            if (binding.bookingConfirmationPromo.text.isNullOrEmpty()) {
                binding.bookingConfirmationPromo.hint = resources.getString(R.string.promocode_title)
            }
        }
    }

    private fun onPromoStateRefreshed(refreshed: Boolean?) {
        presenter.stateModel.isInProgress = false
        presenter.sendStateModel()
        // The apply button follows the model's isApplyPromocodeVisible flag once the promo refresh
        // is done.
        enableApplyPromoButton(model!!.isApplyPromocodeVisible)
    }

    private fun onPromoApplyClicked(v: View?) {
        // The button is disabled first so repeated taps cannot send duplicate requests;
        // applyPromoHint and onPromoStateRefreshed enable it again.
        binding.bookingConfirmationPromoApply.isEnabled = false
        UiUtils.hideSoftKeyboard(context, view)
        presenter.stateModel.nextClicked = true
        // The button label selects the mode: the apply label means check the entered code, and any
        // other label removes the promo by clearing the check result and the discount.
        if (binding.bookingConfirmationPromoApply.text.toString() == getString(R.string.promo_apply)) {
            if (Utils.isOnline(context)) {
                // Trimming drops every character up to and including a space, so "  ABC\n" becomes
                // "ABC".
                presenter.stateModel.promoCode = binding.bookingConfirmationPromo.text.toString().trim { it <= ' ' }
                if (presenter.stateModel.promoCode != null && presenter.stateModel.promoCode!!.isNotEmpty()) {
                    presenter.viewModel.setShowAlphaProgress(true)
                    presenter.getOrderGuidAndCheckoutPromocode()
                    model?.setShowPromoError("")
                } else {
                    presenter.viewModel.setShowAlphaProgress(false)
                    presenter.viewModel.setPromoCodeChecked(null)
                    // An empty code clears the check result and shows the promo code title as the
                    // error, without any request.
                    model?.setShowPromoError(resources.getString(R.string.promocode_title))
                }
            } else {
                presenter.viewModel.setShowAlphaProgress(false)
                presenter.setOfflineError()
            }
        } else {
            presenter.viewModel.setShowAlphaProgress(false)
            presenter.viewModel.setPromoCodeChecked(null)
            presenter.viewModel.clearDiscountInPriceModel()
        }
        // State is pushed on every path, so nextClicked = true always reaches the presenter's
        // listeners.
        presenter.sendStateModel()
    }
}
