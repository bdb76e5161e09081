/*
 * Shows a trip's departure and arrival cities, stations, dates and times by inflating
 * passengers_direction_block into itself. It has a setter for each TextView, and each setter looks
 * its view up by id on every call. Both constructors inflate the layout, so the setters can be
 * called right after construction.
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

class PassengersDirectionBlock : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr) {
        load()
    }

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
        // The root is attached, so the inflated children live in this LinearLayout and
        // findViewById in the setters finds them.
        LayoutInflater.from(context).inflate(R.layout.passengers_direction_block, this, true)
    }

    fun setArrivalCityText(text: String) {
        findViewById<TextView>(R.id.arrival_city).text = text
    }

    fun setArrivalDateText(text: String) {
        findViewById<TextView>(R.id.arrival_date).text = text
    }

    fun setArrivalStationText(text: String) {
        findViewById<TextView>(R.id.arrival_station).text = text
    }

    fun setArrivalTimeText(text: String) {
        findViewById<TextView>(R.id.arrival_time).text = text
    }

    fun setDepartureCityText(text: String) {
        findViewById<TextView>(R.id.departure_city).text = text
    }

    fun setDepartureDateText(text: String) {
        findViewById<TextView>(R.id.departure_date).text = text
    }

    fun setDepartureStationText(text: String) {
        findViewById<TextView>(R.id.departure_station).text = text
    }

    fun setDepartureTimeText(text: String) {
        findViewById<TextView>(R.id.departure_time).text = text
    }

    fun setTravelTimeText(text: String) {
        // Empty text collapses the travel time with GONE, and other text shows it again, so one
        // instance can be reused for trips with and without a duration.
        if (text.isEmpty()) {
            findViewById<TextView>(R.id.travel_time).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.travel_time).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.travel_time).text = text
    }
}
