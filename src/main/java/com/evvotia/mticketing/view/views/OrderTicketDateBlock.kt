/*
 * Shows one ticket's departure and arrival details by inflating order_ticket_date_block into
 * itself and exposing setters that write into its TextViews by id. Every constructor calls load
 * first, so the child views exist before any setter runs, and each setter looks its view up with
 * findViewById on every call instead of caching it. The city and station setters can pass their
 * text through CustomEllipsis. An empty travel time hides its view, and the departure time colour
 * and the returned-status label can be switched back and forth.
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

import androidx.core.content.ContextCompat

class OrderTicketDateBlock : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr) {
        load()
    }

    /**
     * The four-argument super constructor exists only from API 21, hence the target annotation;
     * this path must call load as well.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        load()
    }

    private fun load() {
        // attachToRoot is true, so the layout's children become children of this view and the ids
        // used by the setters resolve against it.
        LayoutInflater.from(context).inflate(R.layout.order_ticket_date_block, this, true)
    }

    fun hideReturnedStatusLabel() {
        findViewById<TextView>(R.id.status_returned_tv).visibility = View.GONE
    }

    /**
     * Paired with unSelectDepartureTime, which sets ticket_text_color; the colour is resolved
     * through this view's context.
     */
    fun selectDepartureTime() {
        findViewById<TextView>(R.id.departure_time).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.main_color_active
            )
        )
    }

    fun setArrivalCityText(text: String, breakLine: Boolean = false) {
        findViewById<TextView>(R.id.arrival_city).text = text
        // The plain text is written first so the TextView handed to CustomEllipsis already holds
        // it, and the returned string then replaces that text; the other breakLine setters follow
        // the same two steps.
        if (breakLine) {
            findViewById<TextView>(R.id.arrival_city).text =
                CustomEllipsis()
                    .getBreakLinedTextString(findViewById<TextView>(R.id.arrival_city))
        }
    }

    fun setArrivalDateText(text: String) {
        findViewById<TextView>(R.id.arrival_date).text = text
    }

    fun setArrivalStationText(text: String, breakLine: Boolean = false) {
        findViewById<TextView>(R.id.arrival_station).text = text
        if (breakLine) {
            findViewById<TextView>(R.id.arrival_station).text =
                CustomEllipsis()
                    .getBreakLinedTextString(findViewById<TextView>(R.id.arrival_station))
        }
    }

    fun setArrivalTimeText(text: String) {
        findViewById<TextView>(R.id.arrival_time).text = text
    }

    fun setDepartureCityText(text: String, breakLine: Boolean = false) {
        findViewById<TextView>(R.id.departure_city).text = text
        if (breakLine) {
            findViewById<TextView>(R.id.departure_city).text =
                CustomEllipsis()
                    .getBreakLinedTextString(findViewById<TextView>(R.id.departure_city))
        }
    }

    fun setDepartureDateText(text: String) {
        findViewById<TextView>(R.id.departure_date).text = text
    }

    fun setDepartureStationText(text: String, breakLine: Boolean = false) {
        findViewById<TextView>(R.id.departure_station).text = text
        if (breakLine) {
            findViewById<TextView>(R.id.departure_station).text =
                CustomEllipsis()
                    .getBreakLinedTextString(findViewById<TextView>(R.id.departure_station))
        }
    }

    fun setDepartureTimeText(text: String) {
        findViewById<TextView>(R.id.departure_time).text = text
    }

    fun setTravelTimeText(text: String) {
        // Empty text collapses the view with GONE so it takes no space, and any other text makes
        // it visible again, so repeated calls can switch it either way; the text is assigned in
        // both cases.
        if (text.isEmpty()) {
            findViewById<TextView>(R.id.travel_time).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.travel_time).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.travel_time).text = text
    }

    fun showReturnedStatusLabel() {
        findViewById<TextView>(R.id.status_returned_tv).visibility = View.VISIBLE
    }

    fun unSelectDepartureTime() {
        findViewById<TextView>(R.id.departure_time).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.ticket_text_color
            )
        )
    }

}
