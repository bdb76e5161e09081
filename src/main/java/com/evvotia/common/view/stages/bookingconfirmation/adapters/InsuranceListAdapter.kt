/*
 * Inflates rows with the inflater given in the constructor, binds each one through
 * InsuranceItemHolder, and re-attaches all listeners on every bind. Positions given to the
 * listeners are read from bindingAdapterPosition when an event fires. They therefore follow the
 * adapter's current list rather than the position at bind time.
 */
package com.evvotia.common.view.stages.bookingconfirmation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvotia.common.R
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.mvp.BaseRecyclerAdapter
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment

/**
 * Insurance products of the booking, one insurance_item row each. Choosing "add" or "risk is mine"
 * is reported to insuranceEventListener with the row's position; the caption opens the product's
 * conditions and the help anchor (insuranceDivider0) the help sheet.
 */
class InsuranceListAdapter(
    private val insuranceEventListener: BookingConfirmationFragment.InsuranceEventListener?,
    private val inflater: LayoutInflater,
    private val getInsuranceItemClickListener: (InsuranceProductUiEntity) -> Unit,
    private val getHelpAnchorClickListener: (Int, InsuranceProductUiEntity) -> Unit
) : BaseRecyclerAdapter<InsuranceProductUiEntity, InsuranceItemHolder>() {

    /**
     * The same row layout is used for every view type.
     */
    override fun getItemLayoutId(viewType: Int): Int = R.layout.insurance_item

    override fun onGetViewHolderInstance(view: View, viewType: Int): InsuranceItemHolder =
        InsuranceItemHolder(view, view.resources)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsuranceItemHolder =
        onGetViewHolderInstance(inflater.inflate(getItemLayoutId(viewType), parent, false), viewType)

    override fun onBindViewHolder(holder: InsuranceItemHolder, position: Int) {
        val item = getItem(position)
        // Listeners from an earlier bind are dropped first, so restoring the buttons in bind
        // reports nothing.
        holder.rbAdd?.setOnCheckedChangeListener(null)
        holder.rbRiskIsMine?.setOnCheckedChangeListener(null)

        holder.booking_confirmation_insurance_caption?.text = item.title
        // This runs while the radio buttons have no listener, so checking the stored choice here
        // is not reported.
        holder.bind(item)

        // The holder's click listeners only switch the buttons; the choice itself is reported
        // when a button becomes checked.
        holder.rbAdd?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) insuranceEventListener?.OnSwitchChanged(holder.bindingAdapterPosition, true)
        }
        // Only the button that becomes checked reports, and the other one's unchecking stays
        // silent, so one switch is reported once.
        holder.rbRiskIsMine?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) insuranceEventListener?.OnSwitchChanged(holder.bindingAdapterPosition, false)
        }
        holder.booking_confirmation_insurance_caption?.setOnClickListener {
            // Passes the item captured at this bind, not one looked up again by position.
            getInsuranceItemClickListener(item)
        }
        // The view is looked up on each bind; if the row has no such view, no listener is set.
        holder.itemView.findViewById<View>(R.id.insuranceDivider0)?.setOnClickListener {
            getHelpAnchorClickListener(holder.bindingAdapterPosition, item)
        }
    }

    override fun onViewRecycled(holder: InsuranceItemHolder) {
        // The holder is cleaned up before the base adapter's own recycling.
        holder.recycle()
        super.onViewRecycled(holder)
    }
}
