/*
 * Builds a ticket panel of departure and arrival date, time, station and terminal plus travel
 * time, by inflating its binding once at construction and writing each setter's text into one
 * bound view. Station and terminal setters can reformat their text through CustomEllipsis, and
 * departure time switches between two color resources.
 */
package com.evvotia.common.view.views

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvotia.common.R
import com.evvotia.common.databinding.OrderTicketDateBlockBinding
import com.evvotia.common.mvp.CustomEllipsis

class OrderTicketDateBlock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Set only by load(), which runs from init, so it is ready before any public method can be
     * called.
     */
    private lateinit var binding: OrderTicketDateBlockBinding
    init {
        load()
    }
    private fun load() {
        // Attaches the inflated layout directly to this LinearLayout.
        binding = OrderTicketDateBlockBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Paired with unSelectDepartureTime; both only change the color resource, so the last call
     * decides the color.
     */
    fun selectDepartureTime() {
        binding.departureTime.setTextColor(
            ContextCompat.getColor(
                context, R.color.main_color_active
            )
        )
    }
    fun setArrivalDateText(text: String) {
        binding.arrivalDate.text = text
    }
    fun setArrivalStationText(text: String, breakLine: Boolean = false) {
        binding.arrivalStation.text = text
        // The helper receives the view itself, so the raw text has to be set first; its result
        // then replaces that text.
        if (breakLine) binding.arrivalStation.text = CustomEllipsis().getBreakLinedTextString(binding.arrivalStation)
    }
    fun setArrivalTerminalText(text: String, breakLine: Boolean = false) {
        binding.arrivalTerminal.text = text
        if (breakLine) binding.arrivalTerminal.text = CustomEllipsis().getBreakLinedTextString(binding.arrivalTerminal)
    }
    fun setArrivalTimeText(text: String) {
        binding.arrivalTime.text = text
    }
    fun setDepartureDateText(text: String) {
        binding.departureDate.text = text
    }
    fun setDepartureStationText(text: String, breakLine: Boolean = false) {
        binding.departureStation.text = text
        if (breakLine) binding.departureStation.text = CustomEllipsis().getBreakLinedTextString(binding.departureStation)
    }
    fun setDepartureTerminalText(text: String, breakLine: Boolean = false) {
        binding.departureTerminal.text = text
        if (breakLine) binding.departureTerminal.text = CustomEllipsis().getBreakLinedTextString(binding.departureTerminal)
    }
    fun setDepartureTimeText(text: String) {
        binding.departureTime.text = text
    }
    fun setTravelTimeText(text: String) {
        // Empty text collapses the row with GONE so it leaves no gap; any later non-empty text
        // shows it again.
        binding.travelTime.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        binding.travelTime.text = text
    }
    fun unSelectDepartureTime() {
        binding.departureTime.setTextColor(
            ContextCompat.getColor(
                context, R.color.ticket_text_color
            )
        )
    }
}
