/*
 * Inflates the booking-confirmation direction layout into this LinearLayout and exposes setters
 * that write departure, arrival and travel-time strings into its TextViews. Both constructors call
 * load(), so the children exist before any setter runs. Each setter finds its TextView by id on
 * every call, and the city setters then hand the view to CustomEllipsis.
 */
package com.evvotia.mticketing.view.views

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.CustomEllipsis

class BookingConfirmationDirectionBlock: LinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        load()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        load()
    }

    private fun load() {
        val inflater = LayoutInflater.from(context)
        // attachToRoot true adds the inflated views as children of this layout.
        inflater.inflate(R.layout.booking_confirmation_direction_block, this, true)
    }

    fun setArrivalCityText(text: String) {
        findViewById<TextView>(R.id.arrival_city).text = text
        CustomEllipsis().getBreakLinedText(findViewById<TextView>(R.id.arrival_city))
    }

    fun setArrivalDateText(text: String) {
        findViewById<TextView>(R.id.arrival_date).text = text
    }

    fun setArrivalTimeText(text: String) {
        findViewById<TextView>(R.id.arrival_time).text = text
    }

    fun setDepartureCityText(text: String) {
        findViewById<TextView>(R.id.departure_city).text = text
        CustomEllipsis().getBreakLinedText(findViewById<TextView>(R.id.departure_city))
    }

    fun setDepartureDateText(text: String) {
        findViewById<TextView>(R.id.departure_date).text = text
    }

    fun setDepartureTimeText(text: String) {
        findViewById<TextView>(R.id.departure_time).text = text
    }

    fun setTravelTimeText(text: String) {
        // Empty text hides the view with GONE, which frees its space; any other text makes it
        // visible again.
        if (text.isEmpty()) {
            findViewById<TextView>(R.id.travel_time).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.travel_time).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.travel_time).text = text
    }
}
