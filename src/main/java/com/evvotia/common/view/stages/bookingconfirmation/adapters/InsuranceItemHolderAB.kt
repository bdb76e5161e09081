/*
 * Shows one insurance offer on the booking confirmation screen as a pair of radio buttons, "risk
 * is mine" and "add", with the offer's price. ButterKnife binds the views when the holder is
 * built. bind() then fills the price text, checks the button that matches the item's selected flag
 * without sending analytics, and sets click listeners. Those listeners keep the two buttons
 * mutually exclusive and log an analytics event on each click.
 */
package com.evvotia.common.view.stages.bookingconfirmation.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.evvotia.common.AB
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.entity.insurance.ui.InsurancePolicyUiEntity
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment

import kotlin.jvm.JvmField

class InsuranceItemHolderAB(
        itemView: View?,
        private val resources: Resources?,
        private val inflater: LayoutInflater?,
        private val insuranceEventListener: BookingConfirmationFragment.InsuranceEventListener?
) : RecyclerView.ViewHolder(itemView!!){

    @BindView(R.id.booking_confirmation_insurance_caption) @JvmField var booking_confirmation_insurance_caption: TextView? = null
    @BindView(R.id.booking_confirmation_insurance_description) @JvmField var booking_confirmation_insurance_description: TextView? = null
    @BindView(R.id.rbRiskIsMine) @JvmField var rbRiskIsMine: RadioButton? = null
    @BindView(R.id.rbAdd) @JvmField var rbAdd: RadioButton? = null
    @BindView(R.id.insuranceDivider0) @JvmField var insuranceDivider0: View? = null

    init {
        ButterKnife.bind(this, itemView!!)
    }

    /**
     * A Firebase event is logged only when sendEvent is true, AB gives a resource id and resources
     * is present. If any of these is missing the event is skipped silently, but the buttons still
     * flip.
     */
    private fun setAdd(sendEvent: Boolean = true) {
        if (sendEvent) AB.addInsuranceEventResId?.also { resId ->
            resources?.getString(resId)?.also { event ->
                MTicketingApplication.trackFirebaseEvent(event, null)
            }
        }
        rbAdd?.isChecked = true
        rbRiskIsMine?.isChecked = false
    }

    private fun setRiskIsMine(sendEvent: Boolean = true) {
        if (sendEvent) AB.riskIsMineEventResId?.also { resId ->
            resources?.getString(resId)?.also { event ->
                MTicketingApplication.trackFirebaseEvent(event, null)
            }
        }
        rbRiskIsMine?.isChecked = true
        rbAdd?.isChecked = false
    }
    
    fun bind(item: InsuranceProductUiEntity?) {
        if (item == null) return
        
        // Takes the last price that is set; a missing price resets a non-positive total to zero
        var insuranceCost = 0.0
        // For example, prices [100, null, 250] give 250, [100, null] give 100, and [null] or an
        // empty list gives 0.0.
        for (policy: InsurancePolicyUiEntity in item.policies) {
            val price = policy.price
            if (price == null) {
                if (insuranceCost <= 0) insuranceCost = 0.0
                continue
            }
            insuranceCost = price
        }
        
        // This throws if the description view was not bound. The format string takes two
        // arguments: the ticket label and the price, formatted with 0 as the second priceD
        // argument.
        booking_confirmation_insurance_description!!.text = String.format(
                resources?.getString(R.string.insurance_total_price_text_ab).defaultValueIfNull(),
                "1 билет всего",
                MvpStringFormatter.priceD(insuranceCost, 0)
        )
        
        // Passing false restores the state stored in the item without counting it as a user
        // choice, so re-binding never sends analytics.
        if (!item.isSelected) setRiskIsMine(false) else setAdd(false)
        
        // Listeners are replaced on every bind. A click changes only the buttons and analytics;
        // item.isSelected is not updated here.
        rbRiskIsMine?.setOnClickListener {
            setRiskIsMine()
        }
        rbAdd?.setOnClickListener {
            setAdd()
        }
    }

    fun recycle() {

    }

}
