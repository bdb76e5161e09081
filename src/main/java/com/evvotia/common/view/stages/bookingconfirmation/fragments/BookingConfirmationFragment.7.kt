package com.evvotia.common.view.stages.bookingconfirmation.fragments

import android.graphics.Paint
import android.view.View
import preload.PreloadFragment
import com.evvotia.common.R
import com.evvotia.common.StaticData
import com.evvotia.common.databinding.FragmentBookingConfirmationBinding
import com.evvotia.common.databinding.ViewGvStandartBinding
import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.domain.models.PaymentDataModel
import com.evvotia.common.domain.models.to50.BookingConfirmationPriceModel
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.ProgressDialogHelper
import com.evvotia.common.view.stages.bookingconfirmation.dialog.ABTestMotivatorSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.payment.PaymentBottomSheet
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.common.view.utils.UiUtils

private const val INSURANCE_HELP_TAG = "INSURANCE_HELP"
private const val PAYMENT_BOTTOM_SHEET_TAG = "PAYMENT_BOTTOM_SHEET"
private const val PAYMENT_INIT_LOADER_TAG = "PAYMENT_INIT"
private const val PAYMENT_CANCEL_LOADER_TAG = "PAYMENT_CANCEL"

class BookingConfirmationFragment :
    BaseFragment<BookingConfirmationFragmentPresenter, BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(),
        OnBackPressedListener,
        PreloadFragment.DialogResultListener {

    private lateinit var binding: FragmentBookingConfirmationBinding

    private lateinit var insuranceEventListener: InsuranceEventListener

    private var paymentBottomSheet: PaymentBottomSheet? = null

    private var paymentErrorDialog: BaseDialog? = null

    internal lateinit var gvBinding: ViewGvStandartBinding

    private var insuhanceHelpBottomSheet: ABTestMotivatorSheetFragment? = null

    private fun showInsuranceHelpBottomSheet(insuranceItemPos: Int, insurenceItem: InsuranceProductUiEntity) {

        // While a sheet is held in this field, further calls are ignored, so repeated taps do not
        // stack sheets.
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

    private fun showLoader(isProgress: Boolean, init: Boolean) {
        // When the fragment is detached, resources and childFragmentManager cannot be used, so
        // nothing is shown.
        if (!isAdded) {
            return
        }

        if (isProgress) {
            // The small progress is always hidden first, so it never shows together with the
            // full-screen loader. Init and cancel loaders use separate tags.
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

    private fun showOfertaDialog(stateModel: BookingConfirmationFragmentStateModel) {
        if (stateModel.showOfertaDialog) {
            startActivity(
                    app.dialogFactory.createTermsPDADDialogIntent(
                            StaticData.ofertaUrl,
                            resources.getString(R.string.dialog_title_terms_ofer)
                    )
            )
            // Reset after starting the activity so that the next render of this state does not
            // open the terms again.
            stateModel.showOfertaDialog = false
        }
    }

    private fun showPaymentBottomSheet(
            bookingResultModel: BookingResultModel,
            paymentUrl: String,
            isSbpTransaction: Boolean = false
    ) {

        // Создаем BS, если его еще нет; иначе передаем в него новый URL для WebForm
        if (paymentBottomSheet == null) {
            val viewModel = presenter.viewModel
            // The sheet is built only once; later calls reuse it and hand it the new booking and
            // URL.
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

    private fun showPaymentErrorDialog(showPaymentErrorDialog: Boolean, errorResId: Int) {
        if (showPaymentErrorDialog) {
            // The dialog is looked up by tag first, so an instance the fragment manager already
            // holds is reused and not stacked with a new one.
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
                // Commits the show right away, so a quick second call already finds the dialog by
                // tag and sees isAdded, and does not add a second copy.
                childFragmentManager.executePendingTransactions()
            }
        } else if (paymentErrorDialog != null && paymentErrorDialog!!.isAdded) {
            paymentErrorDialog!!.dismiss()

        }
    }

    private fun showPaymentProgress(isProgress: Boolean) {
        if (isProgress) {
            // This fragment is passed as the dialog result listener, so the preload dialog reports
            // back through PreloadFragment.DialogResultListener.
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
        // Any non-positive discount resets the promo block: the field is editable again and the
        // button reverts to "apply".
        if (discount <= 0.0) {
            with(binding.bookingConfirmationDiscountSum) {
                visibility = View.GONE
                text = ""
            }
            with(binding.priceBeforePromo) {
                // INVISIBLE, unlike GONE, keeps the space reserved, so the price row does not
                // shift when a promo is added or removed.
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

            with(binding.priceBeforePromo) {
                // The strike-through flag is OR-ed in, so other paint flags stay, and setting it
                // again changes nothing.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                visibility = View.VISIBLE
                // Shows the price before the promo as total plus discount, e.g. total 900 and
                // discount 100 give 1000 struck through.
                text = MvpStringFormatter.priceD(
                        priceModel.orderAmounts.total.total.defaultValueIfNull()
                                + priceModel.orderAmounts.total.discount.defaultValueIfNull()
                ) + " " + MvpStringFormatter.rubSign(app.resources)
            }

            binding.bookingConfirmationPromocodeSuccess.visibility = View.VISIBLE
            binding.bookingConfirmationPromoApply.text = getString(R.string.promo_cancel)
            // While a discount is applied, the promo field is locked and the button turns into
            // "cancel".
            UiUtils.setEditTextEnabled(binding.bookingConfirmationPromo, false)
        }
    }

    private fun showPriceDetailsDialog(stateModel: BookingConfirmationFragmentStateModel) {
        if (stateModel.showPriceDetails) {
            // The one-shot flag is cleared before the dialog is built, so rendering the same state
            // again does not reopen it.
            stateModel.showPriceDetails = false

            // This dialog lives in the activity's fragment manager, so the tag lookup also finds
            // an instance left from an earlier render.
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

    private fun showRefundABError(isRefundABError: Boolean?) {
        // Null counts as no error.
        if (!isRefundABError.defaultValueIfNull(false)) {
            gvBinding.tvGVError.visibility = View.GONE
            gvBinding.llGVBottom.background = null

            gvBinding.rbNoGv.setTextColor(app.resources.getColor(R.color.main_color_b))
            gvBinding.rbAddGV.setTextColor(app.resources.getColor(R.color.main_color_b))
        } else {
            gvBinding.tvGVError.visibility = View.VISIBLE
            gvBinding.llGVBottom.setBackgroundColor(app.resources.getColor(R.color.main_color_active_C1))

            // Scrolls the container to the block so the error that was just shown is in view.
            UiUtils.scrollToView(binding.container, gvBinding.root)
            gvBinding.rbNoGv.setTextColor(app.resources.getColor(R.color.main_color_active))
            gvBinding.rbAddGV.setTextColor(app.resources.getColor(R.color.main_color_active))
        }

    }

    companion object {
        private const val PRICE_DETAILS_DIALOG_TAG = "PRICE_DETAILS_DIALOG_TAG"
        private const val PAYMENT_ERROR_DIALOG_TAG = "PAYMENT_ERROR_DIALOG_TAG"
    }

}
