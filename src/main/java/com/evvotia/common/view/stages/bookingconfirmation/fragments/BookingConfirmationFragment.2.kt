package com.evvotia.common.view.stages.bookingconfirmation.fragments

import preload.PreloadFragment
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.DialogFragment

import com.evvotia.common.ResourceIds
import com.evvotia.common.StaticData
import com.evvotia.common.databinding.FragmentBookingConfirmationBinding
import com.evvotia.common.databinding.ViewGvStandartBinding
import com.evvotia.common.domain.models.BookingConfirmationViewModel
import com.evvotia.common.domain.models.TransactionInfoModel
import com.evvotia.common.domain.models.to50.TransactionStatusModel
import com.evvotia.common.entity.garanty_of_return.UfsGrantedRefund
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.common.view.dialogs.ProgressDialogHelper
import com.evvotia.common.view.stages.bookingconfirmation.dialog.ABTestMotivatorSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.BaggageSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.payment.PaymentBottomSheet
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.common.view.utils.UiUtils

class BookingConfirmationFragment : BaseFragment<BookingConfirmationFragmentPresenter, BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(), OnBackPressedListener, PreloadFragment.DialogResultListener {
    private var baggageBottomSheet: BaggageSheetFragment? = null
    private lateinit var binding: FragmentBookingConfirmationBinding

    var model: BookingConfirmation_ViewModel? = null
    lateinit var resourceManager: ResourceManager

    private var paymentBottomSheet: PaymentBottomSheet? = null
    private var insuhanceHelpBottomSheet: ABTestMotivatorSheetFragment? = null
    private var grantedRefundHelpBottomSheet_AB: ABTestMotivatorSheetFragment? = null
    private var garantyOfReturnHelpBottomSheet: BottomSheetHelpInWebView? = null
    /**
     * A single listener instance is kept so it can be attached and detached repeatedly.
     */
    private val onPromoApplyClick = View.OnClickListener { applyCoupon() }

    private fun dismissGarantyOfReturnHelp() {
        garantyOfReturnHelpBottomSheet = null
    }

    private fun dismissGrantedRefundHelpBottomSheet() {
        grantedRefundHelpBottomSheet_AB = null
        UiUtils.hideSoftKeyboard(getApp(), view)
    }

    private fun dismissInsuranceHelpBottomSheet() {
        insuhanceHelpBottomSheet = null
        UiUtils.hideSoftKeyboard(getApp(), view)
    }

    private fun createTransactionInfoErrorDialog(): BaseDialog {
        // Dismissing the error dialog always routes to onTransactionInfoErrorDialogDismiss.
        return getApp().getDialogFactory().createTransactionInfoErrorDialog(
            resources,
            object : BaseDialog.BaseDialogDismissListener {
                override fun onDismiss(dialog: DialogFragment) {
                    onTransactionInfoErrorDialogDismiss()
                }
            })
    }

    private fun createUnBookedDOPDialog(): BaseDialog {
        return getApp().getDialogFactory().createUnBookedDOPDialog(resources,
            { dialog ->
                baggageBottomSheet?.dismiss()
                dialog!!.dismiss()
            }
        ) { dialog -> dialog!!.dismiss() }
    }

    private fun displayViewModel(viewModel: BookingConfirmationViewModel) {
        binding.llSBPPayPayment.visibility =
            if (viewModel.getShowSBPPayButton()) View.VISIBLE else View.GONE
    }

    private fun doOnPaymentSuccess(transactionStatus: TransactionStatusModel, segmentCount: Int) {
        // Progress is cleared both directly and by posting, before the payment sheet's loader is
        // hidden and the sheet is closed.
        getPresenter().getViewModel().setTransactionStatusProgress(Pair(false, false))
        getPresenter().getViewModel().postTransactionStatusProgress(false, false)
        paymentBottomSheet?.showTransactionStatusLoader(false)
        paymentBottomSheet?.closePaymentDialog()
        // The payment is tracked before navigating to the success screen.
        ConfFuncs.trackPayment(transactionStatus.status, segmentCount, null, null)
        ConfFuncs.openPaymentSuccess(
            getPresenter().getNavigation(),
            transactionStatus,
            segmentCount,
            getPresenter().getViewModel().isPreBooking()
        )
        getApp()
            .bookingConfirmationAnalyticsService.trackTransactionSuccess(
                getPresenter().getStateModel(), segmentCount,
                getPresenter().getViewModel()
            )
        // lucky link
        val orderInfo = getPresenter().getStateModel().viewModel
        if (orderInfo != null) {
            val luckyId = StaticData.luckyId
            if (luckyId != null) {
                // The link is sent only when a lucky id is stored and the first transaction info
                // is non-null. The id passed is the state model's orderId, not one taken from the
                // transaction.
                val order: TransactionInfoModel? = transactionStatus.transactionInfos[0]
                if (order != null) {
                    luckyRepository
                        .trainsLuckyLink(luckyId.toLong(), orderInfo.orderId)
                        .subscribeOn(schedulersProvider.io())
                        .observeOn(schedulersProvider.ui())
                        .subscribe()
                }
            }
            // The event is sent whenever the state model has order info, whether or not a lucky
            // link was sent.
            getApp().getEventStreamerRepository()
                .sendTransactionStatusEventPayload("orderId:" + orderInfo.orderId + ", status:SUCCESSFUL")
        }
    }

    private fun applyCoupon() {
        val promoText = binding.bookingConfirmationPromoInput.text
        getPresenter().setCoupon(promoText.toString())
    }

    /**
     * The click listener is attached and removed along with the enabled state, so a disabled
     * button can't apply a coupon.
     */
    private fun enableApplyPromoButton(enabled: Boolean) {
        if (enabled) {
            binding.bookingConfirmationPromoApply.isEnabled = true
            binding.bookingConfirmationPromoApply.setTextColor(
                resourceManager.getColor(ResourceIds.color.link_color_active)!!
            )
            binding.bookingConfirmationPromoApply.setOnClickListener(onPromoApplyClick)
        } else {
            binding.bookingConfirmationPromoApply.isEnabled = false
            binding.bookingConfirmationPromoApply.setTextColor(
                resourceManager.getColor(ResourceIds.color.main_color_g)!!
            )
            binding.bookingConfirmationPromoApply.setOnClickListener(null)
        }
    }

    private lateinit var gvBinding: ViewGvStandartBinding

    private fun getGVView(uFSGrantedRefund: UfsGrantedRefund): View {
        val inflater = LayoutInflater.from(binding.flHeader.context)
        // Inflating with attachToParent=true adds a new row to llGrantedRefundContainer on every
        // call. gvBinding must be assigned before initGrantedRefundView, which reads it.
        gvBinding = ViewGvStandartBinding.inflate(inflater, binding.llGrantedRefundContainer, true)
        initGrantedRefundView(uFSGrantedRefund)
        return gvBinding.root
    }

    private fun getInsuranceHeaderViewByAB(): View {
        // Views are cleared first so repeated calls don't stack headers. inflate() with a root
        // attaches the layout and returns flHeader itself, not the inflated insurance_header view.
        binding.flHeader.removeAllViews()
        binding.rvInsuranceList.background =
            getApp().resources.getDrawable(ResourceIds.drawable.rounded_corners_5_with_fill_bot)
        val header = LayoutInflater.from(
            binding.flHeader.context
        ).inflate(
            ResourceIds.layout.insurance_header,
            binding.flHeader
        )
        val textToDisplay = getApp().resources.getString(ResourceIds.string.an_insurance_header)
        getApp().analyticsService.trackAppMetrica(textToDisplay, null)
        return header
    }

    private fun hidePromoIfVniijt() {
        binding.bookingConfirmationDiscountSum.visibility = View.VISIBLE
        binding.llTicketMdl.visibility = View.VISIBLE
        binding.bookingConfirmationPromoInput.visibility = View.VISIBLE
        binding.bookingConfirmationPromoActionsDescription.visibility = View.VISIBLE
    }

    private fun hideSmallProgress() {
        val progressHelper: ProgressDialogHelper = ProgressDialogHelper
        // Each tag is checked first, so hideProgress runs only for progress dialogs that are
        // actually showing.
        if (progressHelper.isShowNow(childFragmentManager, SBP_STATUS_CHECK)) {
            progressHelper.hideProgress(childFragmentManager, SBP_STATUS_CHECK)
        }
        if (progressHelper.isShowNow(childFragmentManager, "PAYMENT_INIT")) {
            progressHelper.hideProgress(childFragmentManager, "PAYMENT_INIT")
        }
        if (progressHelper.isShowNow(childFragmentManager, "PAYMENT_CANCEL")) {
            progressHelper.hideProgress(childFragmentManager, "PAYMENT_CANCEL")
        }
        if (progressHelper.isShowNow(childFragmentManager, "PAYMENT_IN_PROCESS")) {
            progressHelper.hideProgress(
                childFragmentManager,
                "PAYMENT_IN_PROCESS"
            )
        }
    }

    private fun initGrantedRefundView(grantedRefund: UfsGrantedRefund) {
        setTextViewHTML(
            gvBinding.tvGarantyOfReturnDescription,
            getApp().getResources().getString(ResourceIds.string.granted_refund_description_ab)
        )
        gvBinding.tvGarantyOfReturnPriceDescription.text =
            MvpStringFormatter.formatPriceForGrantedRefundAB(getApp().getResources(), grantedRefund.grantedRefundFee)

        // A missing error flag counts as no error.
        showRefundABError(model?.grantedRefundABError.defaultValueIfNull(false))

        //-----------------------------------------------------------------------------------------
        // Radio buttons and listeners
        //-----------------------------------------------------------------------------------------

        gvBinding.rbNoGv.isChecked = getPresenter().stateModel.abGvWasDisabled

        // Listeners are attached after the initial checked state is set, so restoring
        // abGvWasDisabled doesn't trigger onGvSelected.
        gvBinding.rbNoGv.setOnClickListener {
            // Unselect yes
            gvBinding.rbAddGV.isChecked = false
        }

        gvBinding.rbNoGv.setOnCheckedChangeListener { _, isChecked ->
            getPresenter().stateModel.abGvWasDisabled = isChecked
            if (isChecked) {
                onGvSelected(false, grantedRefund)
            }
        }

        // The stored selection is applied before the listeners below are attached, so restoring it
        // doesn't call onGvSelected.
        gvBinding.rbAddGV.isChecked = grantedRefund.grantedRefundSelected
        gvBinding.rbAddGV.setOnClickListener {
            UiUtils.hideSoftKeyboard(context, view)
            // When baggage is not booked and refund without baggage is not allowed, the tap is
            // reverted and the dialog explains why.
            if (!StaticData.dopIsBooked && !StaticData.isAllowGrantedRefundWithoutBaggage) {
                createUnBookedDOPDialog().show(childFragmentManager)
                gvBinding.rbAddGV.isChecked = false
            }
        }
        // Check changes made while baggage is not booked and not allowed to be skipped, such as
        // the forced uncheck in the click handlers, never reach onGvSelected.
        gvBinding.rbAddGV.setOnCheckedChangeListener { button, isChecked ->
            if (StaticData.dopIsBooked || StaticData.isAllowGrantedRefundWithoutBaggage) {
                onGvSelected(isChecked, grantedRefund)
                UiUtils.hideSoftKeyboard(context, view)
            }
        }

        // Set listeners
        gvBinding.tvGarantyOfReturnDescription.setOnClickListener {
            showGrantedRefundHelpBottomSheet_AB(CancelReasonRequest())
            // Only the stored reference is cleared and the keyboard hidden. The sheet that was
            // just shown stays open.
            dismissGrantedRefundHelpBottomSheet()
        }

        // Tapping anywhere on the row acts like tapping rbAddGV. Setting isChecked to true goes
        // through the checked-change listener and so calls onGvSelected(true).
        gvBinding.root.setOnClickListener {
            if (!StaticData.dopIsBooked && !StaticData.isAllowGrantedRefundWithoutBaggage) {
                createUnBookedDOPDialog().show(childFragmentManager)
                gvBinding.rbAddGV.isChecked = false
            } else {
                gvBinding.rbAddGV.isChecked = true
                UiUtils.hideSoftKeyboard(context, view)
            }
        }
    }

    companion object {
        @JvmStatic
        fun observeSubviewInsuranceList(subview_insurance_list: List<*>?) {
            onListUpdated(subview_insurance_list)
        }

        @JvmStatic
        fun observePaymentFlag(fragment: BookingConfirmationFragment, flag: Boolean?) {
            fragment.onPaymentFlagChanged(flag)
        }

        @JvmStatic
        fun observeGrantedRefund(fragment: BookingConfirmationFragment, state: UfsGrantedRefund?) {
            fragment.onGrantedRefundUpdated(state)
        }

        @JvmStatic
        fun observeAbGrantedRefund(fragment: BookingConfirmationFragment, state: Boolean?) {
            fragment.onAbFlagChanged(state)
        }
    }
}

/**
 * This is the tag for the SBP status-check progress dialog, and it is used both to show and to
 * hide it.
 */
private const val SBP_STATUS_CHECK = "SBP_CHECK_STATUS"
