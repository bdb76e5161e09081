/*
 * Binds one insurance product into a row that shows a price description and a pair of radio
 * buttons, "risk is mine" and "add". bind derives a price from the product's policies and formats
 * the description from a string resource. It then checks the radio button matching isSelected
 * without sending analytics, and installs click listeners. A click checks the chosen button,
 * unchecks the other, and reports an analytics event named by a string resource.
 */
package com.evvotia.common.view.stages.bookingconfirmation.adapters

import android.content.res.Resources
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull

class InsuranceItemHolder(view: View, private val resources: Resources?) :
    RecyclerView.ViewHolder(view) {

    /**
     * Views are looked up as nullable. The description is dereferenced with !! in bind, while the
     * radio buttons are only used through safe calls.
     */
    var booking_confirmation_insurance_caption =
        view.findViewById<TextView?>(R.id.booking_confirmation_insurance_caption)
    var booking_confirmation_insurance_description =
        view.findViewById<TextView?>(R.id.booking_confirmation_insurance_description)

    var rbRiskIsMine = view.findViewById<RadioButton?>(R.id.rbRiskIsMine)
    var rbAdd = view.findViewById<RadioButton?>(R.id.rbAdd)

    fun bind(item: InsuranceProductUiEntity?) {
        if (item == null) return
        // Takes the last known policy price; a missing price keeps a positive one, otherwise resets to zero
        var price = 0.0
        // For example, prices 300.0, null, 500.0 give 300, then 300, then 500, and a single null
        // price gives 0.
        item.policies.forEach { policy ->
            price = policy.price ?: if (price > 0.0) price else 0.0
        }
        // The template first goes through defaultValueIfNull, then receives the fixed ticket-count
        // text and the formatted price as its two arguments.
        booking_confirmation_insurance_description!!.text =
            String.format(
                defaultValueIfNull(
                    resources?.getString(R.string.insurance_total_price_text_ab)
                ),
                "1 билет всего",
                MvpStringFormatter.priceD(price, 0)
            )

        // A selected product checks "add" without an analytics event. An unselected product checks
        // "risk is mine" without an analytics event.
        if (item.isSelected) {
            setAdd(false)
        } else {
            setRiskIsMine(false)
        }
        // Listeners are set again on every bind, replacing the earlier ones; user clicks use the
        // default sendEvent = true.
        rbRiskIsMine?.run {
            setOnClickListener {
                setRiskIsMine()
            }
        }
        rbAdd?.run {
            setOnClickListener {
                setAdd()
            }
        }
    }

    fun recycle() {
    }

    /**
     * When resources is null no event is sent, but the buttons still switch.
     */
    private fun setRiskIsMine(sendEvent: Boolean = true) {
        if (sendEvent) resources?.getString(R.string.an_risk_is_mine)
            ?.let { MTicketingApplication.INSTANCE.analyticsService.trackAppMetrica(it, null) }
        // Both buttons are set explicitly so that only the chosen one stays checked.
        rbRiskIsMine?.run { isChecked = true }
        rbAdd?.run { isChecked = false }
    }

    private fun setAdd(sendEvent: Boolean = true) {
        if (sendEvent) resources?.getString(R.string.an_add_insurance)
            ?.let { MTicketingApplication.INSTANCE.analyticsService.trackAppMetrica(it, null) }
        rbAdd?.run { isChecked = true }
        rbRiskIsMine?.run { isChecked = false }
    }
}
