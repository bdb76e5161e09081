/*
 * Shows a segment's train number, wagon and seats, and picks each caption from resources. The seat
 * caption is a count caption for pre-booking and a range caption when the seat numbers contain a
 * hyphen. Otherwise it is a plural form chosen by the number of listed seats. The binding is
 * created in init, and the setters rely on it being present.
 */
package com.evvotia.common.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evvotia.common.R
import com.evvotia.common.databinding.PassengersDirectionTrainDetailsBlockBinding
import com.evvotia.common.mvp.MvpStringFormatter

class PassengersDirectionTrainDetailsBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var binding: PassengersDirectionTrainDetailsBlockBinding? = null

    init {
        this.load()
    }

    private fun load() {
        binding = PassengersDirectionTrainDetailsBlockBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setSeatNumbersText(seatNumbers: String, preBooking: Boolean = false, passengersCount: Int = 0) {
        // Pre-booking shows passengersCount instead of the seat numbers, so a count of 3 appears
        // as "3".
        binding!!.ticketSeatNumbers.setText(if (preBooking) "$passengersCount" else seatNumbers)

        var hasRange = seatNumbers.contains("-")

        if (preBooking) {
            binding!!.ticketSeatTitle.setText(resources.getString(R.string.places_count))
        }
        else if (hasRange) {
            binding!!.ticketSeatTitle.setText(resources.getString(R.string.diapason_places))
        }
        else {
            // Seats are counted as commas plus one: "12,13,14" gives 3, and a single seat or an
            // empty string gives 1, which selects the plural form.
            var countMultipleVal: Int = 1
            for (ch in seatNumbers) {
                if (ch==',') {
                    countMultipleVal += 1
                }
            }
            binding!!.ticketSeatTitle.setText(MvpStringFormatter.capitalizeStationName(resources.getQuantityText(R.plurals.passenger_seats,countMultipleVal).toString()))
        }
    }

    fun setTrainNumberText(text: String) {
        binding!!.ticketTrainNumber.setText(text)
    }

    fun setWagonNumberText(wagonNumber: String, preBooking: Boolean = false, wagonType: String = "") {
        // Pre-booking switches both the caption and the value to the wagon type.
        binding!!.tvWagon.setText(resources.getString(if (preBooking) R.string.ticket_wagon_type_title else R.string.ticket_wagon_title))
        binding!!.ticketWagonNumber.setText(if (preBooking) wagonType else wagonNumber)
    }

}
