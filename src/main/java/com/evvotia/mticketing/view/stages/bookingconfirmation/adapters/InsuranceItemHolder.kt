/*
 * Shows one insurance product row on the booking confirmation screen, with its views bound by
 * ButterKnife during construction. bind adds up the prices of all policies, counting a missing
 * price as 0, and shows the product title plus a formatted line with the passenger count and the
 * total. The checkbox mirrors the item's selection. The info icon appears only when a conditions
 * URL is present, and tapping it hands the item to the conditions callback.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.evvotia.mticketing.R
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment
import kotlin.jvm.JvmField

/**
 * itemView is asserted non-null before it reaches the base class, so a null view throws at
 * construction.
 */
class InsuranceItemHolder(
    itemView: View?,
    private val resources: Resources?,
    private val inflater: LayoutInflater?,
    private val insuranceEventListener: BookingConfirmationFragment.InsuranceEventListener?
) : RecyclerView.ViewHolder(itemView!!) {
    @BindView(R.id.cbEnableInsurance)
    @JvmField var cbEnableInsurance: CheckBox? = null
    @BindView(R.id.booking_confirmation_insurance_caption)
    @JvmField var booking_confirmation_insurance_caption: TextView? = null
    @BindView(R.id.booking_confirmation_insurance_description)
    @JvmField var booking_confirmation_insurance_description: TextView? = null
    @BindView(R.id.booking_confirmation_insurance_info)
    @JvmField var booking_confirmation_insurance_info: ImageView? = null
    @BindView(R.id.insuranceDivider)
    @JvmField var insuranceDivider: View? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    fun recycle() {
    }

    /**
     * A null item leaves every view with whatever it showed before.
     */
    fun bind(
        item: InsuranceProductUiEntity?,
        conditions: ((item: InsuranceProductUiEntity) -> Unit)
    )
    {
        if (item != null) {
            var sumPrice = 0.0
            // Policies priced 1500 and 2000 plus one with no price give a sum of 3500.
            item.policies.forEach{ sumPrice += it.price?.toDouble() ?: 0.0 }
            booking_confirmation_insurance_caption!!.text = item.title
            // The format receives, in order, the passenger plural built from the policy count and
            // the total formatted by priceD with 0 as its second argument; defaultValueIfNull
            // supplies the format when resources is null.
            booking_confirmation_insurance_description!!.text = String.format(
                defaultValueIfNull(resources?.getString(R.string.insurance_total_price_text)),
                resources?.getQuantityString(
                    R.plurals.insurance_passengers,
                    item.policies.size,
                    item.policies.size), MvpStringFormatter.priceD(sumPrice, 0))
            cbEnableInsurance?.isChecked = item.isSelected
            booking_confirmation_insurance_info?.visibility = if (item.conditionsUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The listener is attached even when the icon is hidden.
            booking_confirmation_insurance_info?.setOnClickListener {
                conditions.invoke(item)
            }
        }
    }
}
