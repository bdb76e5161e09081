/*
 * Shows a variant insurance row where the user picks one of two radio buttons, adding insurance or
 * taking the risk. bind shows a price line, sets the starting radio state from the item's
 * selection without sending analytics, and attaches click listeners that switch the state and
 * track an event. Code keeps the two buttons exclusive, because each setter checks one button and
 * unchecks the other. Event names come from string resource ids held by AB. When an id or
 * resources is null, the state still changes but no event is tracked.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.evvotia.mticketing.AB
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment
import kotlin.jvm.JvmField

class InsuranceItemHolderAB(
    itemView: View?,
    private val resources: Resources?,
    private val inflater: LayoutInflater?,
    private val insuranceEventListener: BookingConfirmationFragment.InsuranceEventListener?
) : RecyclerView.ViewHolder(itemView!!) {
    @BindView(R.id.booking_confirmation_insurance_caption)
    @JvmField var booking_confirmation_insurance_caption: TextView? = null
    @BindView(R.id.booking_confirmation_insurance_description)
    @JvmField var booking_confirmation_insurance_description: TextView? = null
    @BindView(R.id.rbAdd)
    @JvmField var rbAdd: RadioButton? = null
    @BindView(R.id.rbRiskIsMine)
    @JvmField var rbRiskIsMine: RadioButton? = null
    @BindView(R.id.insuranceDivider0)
    @JvmField var insuranceDivider0: View? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    fun recycle() {
    }

    /**
     * Taps use the default of true, while bind passes false so that restoring the saved state
     * sends no event.
     */
    private fun setRiskIsMine(sendEvent: Boolean = true) {
        if (sendEvent) {
            val resId = AB.riskIsMineEventResId
            if (resId != null)
                resources?.getString(resId)?.let {
                    MTicketingApplication.INSTANCE.trackFirebaseEvent(it, null)
                }
        }
        // Both buttons are set here, which keeps exactly one of them checked.
        rbRiskIsMine?.isChecked = true
        rbAdd?.isChecked = false
    }

    private fun setAdd(sendEvent: Boolean = true) {
        if (sendEvent) {
            val resId = AB.addInsuranceEventResId
            if (resId != null)
                resources?.getString(resId)?.let {
                    MTicketingApplication.INSTANCE.trackFirebaseEvent(it, null)
                }
        }
        rbAdd?.isChecked = true
        rbRiskIsMine?.isChecked = false
    }

    fun bind(item: InsuranceProductUiEntity?)
    {
        if (item != null) {
            // Prices 900, null and 1200 give 1200, and 900 followed by null stays at 900. Unlike
            // InsuranceItemHolder, this is not a sum.
            var sumPrice = 0.0
            // Keeps the last known price; a missing price keeps a positive value and resets anything else
            item.policies.forEach{ sumPrice = it.price ?: if (sumPrice > 0.0) sumPrice else 0.0 }
            // The format is filled with a fixed literal and the price formatted by priceD; the
            // caption view is not set in this bind.
            booking_confirmation_insurance_description!!.text = String.format(
                defaultValueIfNull(resources?.getString(R.string.insurance_total_price_text_ab)),
                "1 билет всего", MvpStringFormatter.priceD(sumPrice, 0))

            // The starting state mirrors isSelected, with events suppressed.
            if (item.isSelected)
                setAdd(false)
            else
                setRiskIsMine(false)

            // Listeners are attached again on every bind, and each tap sends the event even if
            // that button was already checked.
            rbRiskIsMine?.setOnClickListener {
                setRiskIsMine()
            }
            rbAdd?.setOnClickListener {
                setAdd()
            }
        }
    }
}
