/*
 * Shows a passenger route summary with city, station, date and time for departure and arrival plus
 * travel time, by inflating its binding in init and sending each setter's text to one TextView.
 * None of the setters reformat the text; they assign it as given.
 */
package com.evvotia.common.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvotia.common.databinding.PassengersDirectionBlockBinding

class PassengersDirectionBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once by load() from init, before any setter can run.
     */
    private lateinit var binding: PassengersDirectionBlockBinding

    init {
        load()
    }
    private fun load() {
        binding =
            PassengersDirectionBlockBinding.inflate(LayoutInflater.from(context), this, true)
    }
    fun setArrivalCityText(text: String) {
        binding.arrivalCity.text = text
    }
    fun setArrivalDateText(text: String) {
        binding.arrivalDate.text = text
    }
    fun setArrivalStationText(text: String) {
        binding.arrivalStation.text = text
    }
    fun setArrivalTimeText(text: String) {
        binding.arrivalTime.text = text
    }
    fun setDepartureCityText(text: String) {
        binding.departureCity.text = text
    }
    fun setDepartureDateText(text: String) {
        binding.departureDate.text = text
    }
    fun setDepartureStationText(text: String) {
        binding.departureStation.text = text
    }
    fun setDepartureTimeText(text: String) {
        binding.departureTime.text = text
    }
    fun setTravelTimeText(text: String) {
        // Empty text collapses the view with GONE so it leaves no gap; setting non-empty text
        // later makes it visible again.
        binding.travelTime.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        binding.travelTime.text = text
    }
}
