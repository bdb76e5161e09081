/*
 * Runs the booking confirmation screen's payment flow. It shows the total price and the promo
 * discount, and opens a payment bottom sheet. It checks the transaction status and reacts to the
 * result. It also manages the insurance help sheet, the gift voucher choice, the payment error
 * dialog and the loaders. Status checks go through ConfFuncs.checkTransactionStatus with the two
 * Action1 callbacks below, and their handlers either report success and open the success screen or
 * reset the order fields in the view model. Bottom sheets and dialogs are kept in nullable fields
 * or found by tag, so a repeated request reuses or skips the one already shown.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.fragments

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.evvotia.mticketing.R
import com.evvotia.mticketing.databinding.FragmentBookingConfirmationBinding
import com.evvotia.mticketing.domain.models.BookingResultModel
import com.evvotia.mticketing.domain.models.PaymentDataModel
import com.evvotia.mticketing.domain.models.to50.BookingConfirmationPriceModel
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.ProgressDialogHelper
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.OnBackPressedListener
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.ABTestMotivatorSheetFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.payment.PaymentBottomSheet
import com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.mticketing.view.utils.UiUtils
import rx.functions.Action1

class BookingConfirmationFragment :
    BaseFragment<BookingConfirmationFragmentPresenter, BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(),
    OnBackPressedListener,
    PreloadFragment.OnCancelLoadingListener {

    /**
     * These tags are used to look up a dialog already added to a fragment manager, so the same
     * dialog is not added a second time.
     */
    companion object {
        private const val PAYMENT_ERROR_DIALOG_TAG = "PAYMENT_ERROR_DIALOG"
        private const val PRICE_DETAILS_DIALOG_TAG = "PRICE_DETAILS_DIALOG"
    }

    /**
     * Gets the result of a status check and branches on the status string. "success", "in_process"
     * and "error" are handled, and any other value, null included, does nothing.
     */
    val onTransactionSuccess: Action1<TransactionStatusModel> = Action1 { model ->
        when (model.status) {
            "success" -> {
                // For a null or PAYMENT bookingAction, the event takes the order data from the
                // transaction model, with a missing order number sent as "" and a missing price as
                // 0.0. Any other action sends the order id, price and expiry time cached in the
                // view model.
                if (stateModel.viewModel.bookingAction == null || stateModel.viewModel.bookingAction == BookingAction.PAYMENT) {
                    presenter.sendPaymentSuccessEvent(model.orderNumber ?: "", model.price
                            ?: 0.0, model.systemTime?.toBookingExpiredTimer())
                } else {
                    presenter.sendPaymentSuccessEvent(stateModel.viewModel.orderId ?: "",
                            stateModel.viewModel.cachedPrice
                                    ?: 0.0, stateModel.viewModel.orderExpiredTime)
                }
                // The success screen opens after the event in both branches.
                UiUtils.openPaymentSuccess(requireActivity())
            }
            "in_process" -> {
                // While the payment is in process, only setEnabledPaymentsForSP(null, false) is
                // called. No event is sent and no loader is changed.
                presenter.viewModel.setEnabledPaymentsForSP(null, false)
            }
            "error" -> {
                // On error, Samsung Pay rebuilds its payment button with the current email, or ""
                // if there is none. Every other subtype refetches the price, expires the payment
                // and updates the timer.
                when (stateModel.viewModel.paymentSubtype) {
                    PaymentDataModel.Subtype.SAMSUNG_PAY -> {
                        presenter.prepareSamsungPaymentButton(activity as AppCompatActivity,
                                findNavController(), stateModel.viewModel, presenter.viewModel.email ?: "")
                    }
                    else -> {
                        presenter.viewModel.fetchPriceBooking()
                        presenter.viewModel.expirePayment()
                        presenter.updateTimerIfNeed()
                    }
                }
                // These three fields are cleared after either error branch. A later status check
                // or Samsung Pay attempt then starts with no order id, an EMPTY subtype and no
                // token.
                stateModel.viewModel.orderId = null
                stateModel.viewModel.paymentSubtype = PaymentDataModel.Subtype.EMPTY
                stateModel.viewModel.samsungPayPaymentToken = null

                // The error event and toast appear only when a price is present and no greater
                // than 0.1. For example, 0.05 shows them, while 100.0 or null skips them.
                if (model.price != null && model.price <= 0.1) {
                    presenter.sendPaymentErrorEvent("Событие времени загрузки страницы оплаты", "Ошибка оплаты железнодорожного билета")
                    Toast.makeText(app, getString(R.string.page_payment_error_process_payment_msg), Toast.LENGTH_LONG).show()

                }
            }
            else -> {
            }
        }
    }
    /**
     * Any throwable from the status check opens the payment error dialog with the status-error
     * message.
     */
    val onTransactionError: Action1<Throwable> = Action1 {
        showPaymentErrorDialog(true, R.string.sbp_payment_transaction_status_error)
    }

    private lateinit var binding: FragmentBookingConfirmationBinding
    lateinit var resourceManager: ResourceManager
    private var sbpQrCodeFragment: SBPQrCibillFragment? = null
    /**
     * Kept so that showPaymentErrorDialog can reuse or dismiss it and the dialog buttons can close
     * it.
     */
    private var paymentErrorDialog: BaseDialog? = null
    private var showPriceDetailsDialog = false;
    /**
     * Non-null while a sheet is shown. showPaymentBottomSheet uses it to decide between creating a
     * sheet and updating the one already shown.
     */
    private var paymentBottomSheet: PaymentBottomSheet? = null;
    /**
     * Non-null while the insurance help sheet is shown, which blocks a second sheet from opening.
     */
    private var insuhanceHelpBottomSheet: ABTestMotivatorSheetFragment? = null;

    /**
     * Switch changes go straight to the presenter. A help tap opens the help sheet for the item at
     * that position in insuranceUiList, so the position must be a valid index of that list.
     */
    private val insuranceEventListener: InsuranceEventListener = object : InsuranceEventListener {
        override fun OnSwitchChanged(insuranceItemPos: Int, check: Boolean) {
            presenter.onInsuranceSwitchChanged(insuranceItemPos, check);
        }

        override fun OnSwitchHelplicked(insuranceItemPos: Int) {
            showInsuranceHelpBottomSheet(insuranceItemPos, stateModel.viewModel.insuranceUiList[insuranceItemPos]);
        }
    }

    /**
     * A sheet is created only when none is shown, so a tap while one is open is ignored. Its
     * confirm callback turns on the switch at the same position, the conditions callback goes to
     * the presenter and the close callback dismisses the sheet and clears the field.
     */
    private fun showInsuranceHelpBottomSheet(insuranceItemPos: Int, insurenceItem: InsuranceProductUiEntity) {
        if (insuhanceHelpBottomSheet == null) {
            insuhanceHelpBottomSheet = ABTestMotivatorSheetFragment.newInstance(true,
                    insurenceItem,
                    null,
                    { insuranceEventListener.OnSwitchChanged(insuranceItemPos, true) },
                    { presenter.onInsuranceConditionsClicked(insurenceItem) },
                    { dismissInsuranceHelpBottomSheet() });
            insuhanceHelpBottomSheet?.show(this.childFragmentManager, "INSURANCE_HELP");
        }
    }

    /**
     * The radio buttons are found with safe calls, so if the view lacks either one, that listener
     * is simply not set.
     */
    private fun setGiftVoucherListener(refundView: View) {
        refundView.findViewById<RadioButton>(R.id.rbAddGV)?.setOnClickListener {
            presenter.setGiftVoucherChecked(true)
        }
        refundView.findViewById<RadioButton>(R.id.rbNoGv)?.setOnClickListener {
            presenter.setGiftVoucherChecked(false)
        }
    }

    /**
     * The two buttons carry different labels but have the same action: each one only dismisses the
     * dialog.
     */
    private fun createPaymentErrorDialog(errorResId: Int): BaseDialog {
        val onPositiveClickListener: (Int) -> Unit = {
            paymentErrorDialog?.dismiss()
        }

        val onNegativeClickListener: (Int) -> Unit = {
            paymentErrorDialog?.dismiss()
        }
        return getMatchedDialog(
                childFragmentManager,
                getString(errorResId),
                getString(R.string.page_payment_error_dialog_btn_repeat_payment),
                getString(R.string.page_payment_error_dialog_btn_other_payment),
                onPositiveClickListener,
                onNegativeClickListener,
                null,
                ViewUtils.X_Icon_Inner)
    }

    private fun selectPaymentMethod(paymentType: PaymentDataModel.Type?) {
    }

    /**
     * Clearing the field lets the next showPaymentBottomSheet call create and show a new sheet.
     */
    private fun dismissPaymentBottomSheet() {
        if (paymentBottomSheet != null) {
            paymentBottomSheet?.dismiss()
            paymentBottomSheet = null;
        }
    }

    /**
     * Clearing the field lets the next help tap open a new sheet.
     */
    private fun dismissInsuranceHelpBottomSheet() {
        if (insuhanceHelpBottomSheet != null) {
            insuhanceHelpBottomSheet?.dismiss()
            insuhanceHelpBottomSheet = null;
        }
    }

    /**
     * The progress flag is set before the check starts. The outcome arrives through
     * onTransactionSuccess or onTransactionError.
     */
    private fun checkTransactionStatus() {
        presenter.viewModel.setTransactionStatusProgress(true)
        ConfFuncs.checkTransactionStatus(stateModel.viewModel.orderId,
                onTransactionSuccess,
                onTransactionError)
    }


    /**
     * The isAdded guard returns early because childFragmentManager cannot be used while the
     * fragment is not attached.
     */
    private fun hideSmallProgress() {
        if (!isAdded) {
            return
        }
        ProgressDialogHelper.hideProgress(childFragmentManager)
    }

    /**
     * Any shown progress is hidden first, so only one shows at a time. The message is chosen by
     * priority: a status check wins over an SBP init, which wins over a plain init or cancel. For
     * example, isProgress=true, checkTransactionStatus=false, paymentInitForSBP=false and
     * init=true gives the "PAYMENT_INIT" tag.
     */
    private fun showLoader(isProgress: Boolean, init: Boolean, paymentInitForSBP: Boolean, paymentInitForBottomSheet: Boolean, checkTransactionStatus: Boolean) {
        if (!isAdded) {
            return
        }
        if (isProgress) {
            hideSmallProgress()
            if (checkTransactionStatus) {
                ProgressDialogHelper.showProgress(resourceManager.getString(R.string.samsung_pay_loader_getting_payment_status), childFragmentManager, false, true, "SBP_CHECK_STATUS") {
                }
            } else if (paymentInitForSBP) {
                ProgressDialogHelper.showProgress(resourceManager.getString(R.string.samsung_pay_loader_payment_init_after_sp), childFragmentManager, false, "PAYMENT_IN_PROCESS")
            } else {
                ProgressDialogHelper.showProgress(resourceManager.getString(if (init) R.string.samsung_pay_loader_payment_init else R.string.samsung_pay_loader_payment_cancel),
                        childFragmentManager,
                        false,
                        if (init) "PAYMENT_INIT" else "PAYMENT_CANCEL")

            }
        } else {
            hideSmallProgress()
        }
    }

    /**
     * The flag works once. It is set to false after the terms activity is started, so another
     * render with the same state does not open it again.
     */
    private fun showOfertaDialog(state: BookingConfirmationFragmentStateModel) {
        if (state.showOfertaDialog) {
            val intent = app.dialogFactory.createTermsPDADDialogIntent(
                    "https://static.tickets.example/offers/mobile/railway-tickets/railway-tickets-public-offer.pdf",
                    resources.getString(R.string.dialog_title_terms_ofer))
            startActivity(intent)
            state.showOfertaDialog = false
        }
    }

    /**
     * The first call creates and shows the sheet. Later calls while it is open only pass the new
     * booking result and payment URL to setForm.
     */
    private fun showPaymentBottomSheet(bookingResultModel: BookingResultModel, paymentUrl: String) {
        if (paymentBottomSheet == null) {

            paymentBottomSheet = PaymentBottomSheet.newInstance(this.presenter.viewModel,
                    bookingResultModel,
                    paymentUrl,
                    { dismissPaymentBottomSheet() },
                    {
                        // This starts the same status check as checkTransactionStatus, but reads
                        // the order id through presenter.stateModel.
                        presenter.viewModel.setTransactionStatusProgress(true)
                        ConfFuncs.checkTransactionStatus(presenter.stateModel.viewModel.orderId,
                                onTransactionSuccess,
                                onTransactionError)
                    },
                    { selectPaymentMethod(PaymentDataModel.Type.CREDITCARD); });
            // This sheet is added to the parent fragment manager, while the insurance help sheet
            // uses childFragmentManager.
            paymentBottomSheet?.show(requireFragmentManager(), "PAYMENT_BOTTOM_SHEET")
        } else {
            paymentBottomSheet?.setForm(bookingResultModel, paymentUrl);
        }
    }

    private fun showPaymentErrorDialog(showDialogFlag: Boolean, errorResId: Int) {
        if (showDialogFlag) {
            val fm = childFragmentManager
            // A dialog already registered under the tag is reused as it is, so in that case
            // errorResId does not change its message.
            paymentErrorDialog = fm.findFragmentByTag(PAYMENT_ERROR_DIALOG_TAG) as BaseDialog?
            if (paymentErrorDialog == null) {
                paymentErrorDialog = createPaymentErrorDialog(errorResId)
            }
            if (!paymentErrorDialog!!.isAdded) {
                paymentErrorDialog!!.show(fm, PAYMENT_ERROR_DIALOG_TAG)
                // Executing pending transactions commits the show at once, so isAdded is already
                // true for the next call and the dialog is not shown twice.
                fm.executePendingTransactions()
            }
        } else {
            // Hiding does nothing unless the dialog exists and is added.
            if (paymentErrorDialog != null && paymentErrorDialog!!.isAdded) {
                paymentErrorDialog!!.dismiss()
            }
        }

    }

    private fun showPaymentProgress(showProgress: Boolean) {
        if (showProgress) {
            // The full-screen dialog goes on the activity's fragment manager, with this fragment
            // as its cancel-loading listener.
            app.preloadController.showFullScreenDialog(getString(R.string.page_payment_progress_message),requireActivity().supportFragmentManager, this, false)
        } else {
            app.preloadController.dismissFullScreenDialog(requireActivity().supportFragmentManager)
        }
    }

    /**
     * The total comes from orderAmounts.total.total. A discount of zero or less resets the promo
     * UI and enables the promo field. A positive discount shows the discount text and a
     * crossed-out pre-discount price, and it locks the promo field while the apply button turns
     * into cancel.
     */
    private fun showPrice(priceModel: BookingConfirmationPriceModel) {
        binding.bookingConfirmationTotalPrice.text = (getString(R.string.booking_confirmation_total_price_to_pay) + " "
                + MvpStringFormatter.priceD(priceModel.orderAmounts.total.total.defaultValueIfNull()))
        val discountSum = priceModel.orderAmounts.total.discount.defaultValueIfNull()
        if (discountSum <= 0.0) {
            binding.bookingConfirmationDiscountSum.setVisibility(View.GONE)
            binding.bookingConfirmationDiscountSum.setText("")
            binding.priceBeforePromo.visibility = View.INVISIBLE
            binding.priceBeforePromo.text = ""
            binding.bookingConfirmationPromocodeSuccess.visibility = View.GONE
            binding.bookingConfirmationPromoApply.text = getString(R.string.promo_apply)
            UiUtils.setEditTextEnabled(binding.bookingConfirmationPromo, true)
        } else {
            binding.bookingConfirmationDiscountSum.visibility = View.VISIBLE
            val text = String.format(app.resources.getString(R.string.promo_info), discountSum)
            binding.bookingConfirmationDiscountSum.text = text
            binding.priceBeforePromo.run {
                // OR-ing the flag keeps any paint flags already set on the view.
                paintFlags = paintFlags or (Paint.STRIKE_THRU_TEXT_FLAG)// Set strikethrough
                visibility = View.VISIBLE
            }
            // The pre-discount price is total plus discount. For example, a total of 900.0 and a
            // discount of 100.0 shows the formatted 1000.0 followed by the ruble sign.
            binding.priceBeforePromo.text = (MvpStringFormatter.priceD(priceModel.orderAmounts.total.total.defaultValueIfNull() + priceModel.orderAmounts.total.discount.defaultValueIfNull())
                    + " "
                    + MvpStringFormatter.rubSign(app.resources))
            binding.bookingConfirmationPromocodeSuccess.visibility = View.VISIBLE
            binding.bookingConfirmationPromoApply.text = getString(R.string.promo_cancel)
            UiUtils.setEditTextEnabled(binding.bookingConfirmationPromo, false)
        }
    }

    /**
     * The flag is reset before anything else, so each request opens the dialog at most once.
     */
    private fun showPriceDetailsDialog(state: BookingConfirmationFragmentStateModel) {
        if (state.showPriceDetails) {
            state.showPriceDetails = false;
            val fm = requireActivity().supportFragmentManager
            var priceDetailsDialog: BaseDialog? = fm.findFragmentByTag(PRICE_DETAILS_DIALOG_TAG) as BaseDialog?
            if (priceDetailsDialog == null) {
                // The dialog is created only when none is found under the tag on the activity's
                // fragment manager. It is built from the state's view model and the presenter's
                // promo price.
                priceDetailsDialog = app.dialogFactory.createPriceDetailsDialogForBooking(resources, state.viewModel, presenter.viewModel.promoPrice)
            }
            if (!priceDetailsDialog!!.isAdded) {
                priceDetailsDialog.show(requireActivity().supportFragmentManager, PRICE_DETAILS_DIALOG_TAG)
            }
        }
    }

    /**
     * A null flag counts as false. The error state shows the error text, tints the bottom block
     * and both radio labels, and scrolls the container to the voucher view. The normal state
     * undoes all of these except the scroll.
     */
    private fun showRefundABError(isGrantedRefundABError: Boolean?, gvView: View) {
        if (!isGrantedRefundABError.defaultValueIfNull(false)) {
            gvView.findViewById<TextView>(R.id.tvGVError)?.visibility = View.GONE
            gvView.findViewById<LinearLayout>(R.id.llGVBottom)?.background = null
            gvView.findViewById<RadioButton>(R.id.rbNoGv)?.setTextColor(app.resources.getColor(R.color.main_color_b))
            gvView.findViewById<RadioButton>(R.id.rbAddGV)?.setTextColor(app.resources.getColor(R.color.main_color_b))
        } else {
            gvView.findViewById<TextView>(R.id.tvGVError)?.visibility = View.VISIBLE
            gvView.findViewById<LinearLayout>(R.id.llGVBottom)?.setBackgroundColor(app.resources.getColor(R.color.main_color_active_C1))
            UiUtils.scrollToView(binding.container, gvView)
            gvView.findViewById<RadioButton>(R.id.rbNoGv)?.setTextColor(app.resources.getColor(R.color.main_color_active))
            gvView.findViewById<RadioButton>(R.id.rbAddGV)?.setTextColor(app.resources.getColor(R.color.main_color_active))
        }
    }

}
