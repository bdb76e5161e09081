/*
 * Compound LinearLayout that inflates its own binding and shows the departure and arrival city,
 * date and time, plus the travel time. The binding is created during construction, so the setters
 * can be called at any point afterwards. The city setters assign the text first and then pass the
 * field to CustomEllipsis, so it works on the new value.
 */
package com.evvotia.common.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvotia.common.databinding.BookingConfirmationDirectionBlockBinding
import com.evvotia.common.mvp.CustomEllipsis

class BookingConfirmationDirectionBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable, but always assigned in init; the setters' !! depend on that.
     */
    private var binding: BookingConfirmationDirectionBlockBinding? = null

    init {
        load()
    }

    private fun load() {
        // attachToParent true adds the inflated views as children of this layout.
        binding = BookingConfirmationDirectionBlockBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setArrivalCityText(text: String) {
        binding!!.arrivalCity.text = text
        val ellipsis = CustomEllipsis()
        ellipsis.getBreakLinedText(binding!!.arrivalCity)
    }

    fun setArrivalDateText(text: String) {
        binding!!.arrivalDate.text = text
    }

    fun setArrivalTimeText(text: String) {
        binding!!.arrivalTime.text = text
    }

    fun setDepartureCityText(text: String) {
        binding!!.departureCity.text = text
        val ellipsis = CustomEllipsis()
        ellipsis.getBreakLinedText(binding!!.departureCity)
    }

    fun setDepartureDateText(text: String) {
        binding!!.departureDate.text = text
    }

    fun setDepartureTimeText(text: String) {
        binding!!.departureTime.text = text
    }

    fun setTravelTimeText(text: String) {
        // Empty text hides the field with GONE, so it takes no space. Any non-empty text makes it
        // visible again.
        if (text.isEmpty()) {
            binding!!.travelTime.visibility = View.GONE
        } else {
            binding!!.travelTime.visibility = View.VISIBLE
        }
        binding!!.travelTime.text = text
    }
}
