/*
 * Builds parts of the booking confirmation screen: a refund guarantee block with two radio
 * choices, the promo apply button state, the insurance list with an optional header, and cleanup
 * of payment progress dialogs. getGVView inflates the refund layout and passes it to
 * initGrantedRefundView, which keeps abGvWasDisabled in the presenter's state model in step with
 * the buttons and reports choices through onGvSelected. initRvInsurance builds the insurance
 * adapter, sends its clicks to the presenter or the help sheet, and then calls
 * getInsuranceHeaderViewByAB. insuranceEventListener and onPromoApplyClick are lateinit, so they
 * must be assigned before initRvInsurance or enableApplyPromoButton(true) runs.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.fragments

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvotia.mticketing.AB
import com.evvotia.mticketing.R
import com.evvotia.mticketing.databinding.FragmentBookingConfirmationBinding
import com.evvotia.mticketing.entity.garanty_of_return.UfsGrantedRefund
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.mticketing.view.dialogs.ProgressDialogHelper
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.OnBackPressedListener
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.InsuranceListAdapter
import com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import javax.inject.Inject

class BookingConfirmationFragment :
    BaseFragment<BookingConfirmationFragmentPresenter, BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(),
    OnBackPressedListener,
    PreloadFragment.OnCancelLoadingListener {
    /**
     * While this is null, the refund error flag read in initGrantedRefundView falls back to false.
     */
    private var model: BookingConfirmation_ViewModel? = null

    @Inject
    lateinit var resourceManager: ResourceManager

    private lateinit var binding: FragmentBookingConfirmationBinding

    private lateinit var onPromoApplyClick: View.OnClickListener

    private var insuranceAdapter: InsuranceListAdapter? = null

    /**
     * Passed into the adapter in initRvInsurance, so it must be set before that call or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var insuranceEventListener: InsuranceEventListener

    /**
     * Callbacks the insurance rows use for the info button and for a row's switch, which is
     * identified by adapter position.
     */
    interface InsuranceEventListener {
        fun OnInfoClick(item: InsuranceProductUiEntity)

        fun OnSwitchChanged(position: Int, isChecked: Boolean)
    }


    /**
     * gvView is whatever getGVView got back from inflate; every lookup below searches inside it.
     */
    private fun initGrantedRefundView(gvView: View, grantedRefund: UfsGrantedRefund) {
        with(gvView) {
            setTextViewHTML(
                findViewById<TextView>(R.id.tvGarantyOfReturnDescription),
                getApp().resources.getString(R.string.granted_refund_description_ab)
            )

            findViewById<TextView>(R.id.tvGarantyOfReturnPriceDescription).text = MvpStringFormatter.formatPriceForGrantedRefundAB(getApp().resources, grantedRefund.grantedRefundFee)
                showRefundABError(model?.grantedRefundABError.defaultValueIfNull(false), this)

            findViewById<RadioButton>(R.id.rbNoGv).apply {
                // Restores the "no guarantee" choice from the presenter's state model rather than
                // from the refund entity.
                isChecked = (presenter.getStateModel() as BookingConfirmationFragmentStateModel).abGvWasDisabled
                // The two buttons clear each other by hand on click, so only one of them stays
                // checked.
                setOnClickListener {
                    gvView.findViewById<RadioButton>(R.id.rbAddGV).isChecked = false
                }
                // The flag follows the button both ways, but onGvSelected runs only when the
                // button becomes checked.
                setOnCheckedChangeListener { _, isChecked ->
                    (presenter.getStateModel() as BookingConfirmationFragmentStateModel).abGvWasDisabled = isChecked
                    if (isChecked) {
                        onGvSelected(false, grantedRefund)
                    }
                }
            }

            findViewById<RadioButton>(R.id.rbAddGV).apply {
                // The "add" button starts from the refund entity's own selected flag.
                isChecked = grantedRefund.grantedRefundSelected
                setOnClickListener {
                    gvView.findViewById<RadioButton>(R.id.rbNoGv).isChecked = false
                }
                // Unchecking does nothing here; deselection is reported only through rbNoGv's
                // listener.
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) onGvSelected(isChecked, grantedRefund)
                }
            }
            findViewById<TextView>(R.id.tvGarantyOfReturnDescription)
                .setOnClickListener {
                    // A tag of true makes this click only reset the tag to false; the next click,
                    // with the tag no longer true, selects rbAddGV.
                    if (findViewById<TextView>(R.id.tvGarantyOfReturnDescription).tag == true) {
                        findViewById<TextView>(R.id.tvGarantyOfReturnDescription).tag = false
                    } else {
                        findViewById<RadioButton>(R.id.rbAddGV).isChecked = true
                    }
                }

            // A tap anywhere else in the block also selects the guarantee.
            setOnClickListener { findViewById<RadioButton>(R.id.rbAddGV).isChecked = true }
        }
    }

    /**
     * Besides greying the text, disabling removes the listener, so a click does nothing until this
     * is called again with true; the colour lookup throws if resourceManager returns null.
     */
    private fun enableApplyPromoButton(enable: Boolean) {
        if (enable) {
            binding.bookingConfirmationPromoApply.isEnabled = true
            binding.bookingConfirmationPromoApply.setTextColor(resourceManager.getColor(R.color.link_color_active)!!)
            binding.bookingConfirmationPromoApply.setOnClickListener(onPromoApplyClick)
        } else {
            binding.bookingConfirmationPromoApply.isEnabled = false
            binding.bookingConfirmationPromoApply.setTextColor(resourceManager.getColor(R.color.main_color_g)!!)
            binding.bookingConfirmationPromoApply.setOnClickListener(null)
        }
    }

    private fun getGVView(grantedRefund: UfsGrantedRefund): View {
        // With a non-null root, inflate attaches the layout to llGrantedRefundContainer and
        // returns that container, not the inflated child.
        return LayoutInflater.from(binding.flHeader.context).inflate(R.layout.view_gv_standart, binding.llGrantedRefundContainer)
            .also { initGrantedRefundView(it, grantedRefund) }
    }

    private fun getInsuranceHeaderViewByAB(): View? {
        // Clears any earlier header first, so repeated calls don't stack headers.
        binding.flHeader.removeAllViews()
        val insuranceHeaderLayout = AB.insuranceHeaderLayout
        val insuranceHeaderEventResId = AB.insuranceHeaderEventResId
        // With a header layout from AB, the list gets a drawable with only the bottom corners
        // rounded so it joins the header; without one, it gets a drawable with all corners rounded
        // and null is returned.
        insuranceHeaderLayout?.let { resId ->
            binding.rvInsuranceList.background = getApp().resources.getDrawable(R.drawable.rounded_corners_5_with_fill_bot)
            // This also returns flHeader itself, because the header is attached to it.
            val view = LayoutInflater.from(binding.flHeader.context)
                .inflate(resId, binding.flHeader)
            // The analytics event is sent each time the header is shown, and only if AB supplies
            // its name.
            insuranceHeaderEventResId?.let { resourceId ->
                val eventName = getApp().resources.getString(resourceId)
                getApp().trackFirebaseEvent(eventName, null)
            }

            return view

        } ?: run {
            binding.rvInsuranceList.background = getApp().resources.getDrawable(R.drawable.rounded_corners_5_with_fill)
            return null
        }


    }

    private fun hidePromoIfVniijt() {
        binding.bookingConfirmationDiscountSum.visibility = View.VISIBLE
        binding.llTicketMdl.visibility = View.VISIBLE
        binding.bookingConfirmationPromoInput.visibility = View.VISIBLE
        binding.bookingConfirmationPromoActionsDescription.visibility = View.VISIBLE
    }

    /**
     * Each of the four tagged progress dialogs is hidden only if it is showing now, so it is fine
     * to call this when none are open.
     */
    private fun hideSmallProgress() {
        //SBP
        if (ProgressDialogHelper.isShowNow(
                childFragmentManager,
                "SBP_CHECK_STATUS"
            )
        ) {
            ProgressDialogHelper.hideProgress(childFragmentManager, "SBP_CHECK_STATUS")
        }

        //PAYMENT INIT
        if (ProgressDialogHelper.isShowNow(
                childFragmentManager,
                "PAYMENT_INIT"
            )
        ) {
            ProgressDialogHelper.hideProgress(childFragmentManager, "PAYMENT_INIT")
        }

        //PAYMENT CANCEL
        if (ProgressDialogHelper.isShowNow(
                childFragmentManager,
                "PAYMENT_CANCEL"
            )
        ) {
            ProgressDialogHelper.hideProgress(childFragmentManager, "PAYMENT_CANCEL")
        }

        //PAYMENT IN PROCESS
        if (ProgressDialogHelper.isShowNow(
                childFragmentManager,
                "PAYMENT_IN_PROCESS"
            )
        ) {
            ProgressDialogHelper.hideProgress(childFragmentManager, "PAYMENT_IN_PROCESS")
        }
    }

    private fun initRvInsurance() {
        // Auto-measure plus disabled nested scrolling lets the list take the height of all its
        // rows and scroll with the page.
        binding.rvInsuranceList.layoutManager = LinearLayoutManager(context).apply {
            this.isAutoMeasureEnabled = true
        }
        binding.rvInsuranceList.isNestedScrollingEnabled = false
        binding.rvInsuranceList.isFocusable = false
        insuranceAdapter = InsuranceListAdapter(insuranceEventListener,
            LayoutInflater.from(requireContext()),
            getInsuranceItemClickListener = {
                presenter.onInsuranceConditionsClicked(it)
            },
            getHelpAnchorClickListener = { position, item ->
                val helpEventResId = AB.helpEventResId
                helpEventResId?.let {
                    // The help event is tracked before the bottom sheet opens, and only when AB
                    // gives a resource id.
                    getApp().resources?.getString(it)?.let { eventName -> getApp().trackFirebaseEvent(eventName, null) }
                }
                showInsuranceHelpBottomSheet(position, item)

            }
        )
        binding.rvInsuranceList.adapter = insuranceAdapter
        // Its return value is not needed; the call only sets the header and the list background.
        getInsuranceHeaderViewByAB()
    }
}
