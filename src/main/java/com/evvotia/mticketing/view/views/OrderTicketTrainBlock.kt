/*
 * Shows a ticket's train, wagon and seat numbers by inflating order_ticket_train_block into
 * itself, and each setter writes to a TextView found by id on every call. Setting the seat numbers
 * also rewrites the seat title, choosing a plural form from the number of seats in the text.
 */
package com.evvotia.mticketing.view.views

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.MvpStringFormatter

class OrderTicketTrainBlock : LinearLayout {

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
        LayoutInflater.from(context).inflate(R.layout.order_ticket_train_block, this, true)
    }

    fun setSeatNumbersText(text: String) {
        findViewById<TextView>(R.id.ticket_seat_numbers).text = text

        // seats are comma separated, so the count is commas + 1
        var seatsNumber = 0
        for (i in text.indices) {
            if ((text[i] == ',')) seatsNumber++
        }
        // Example: "12, 13, 14" has two commas, so quantity 3 selects the plural form from
        // R.plurals.seats; an empty string has no commas and still counts as one seat.
        val seatText =
            resources.getQuantityText(R.plurals.seats, seatsNumber + 1)
        findViewById<TextView>(R.id.ticket_seat_title).text =
            MvpStringFormatter.capitalizeStationName(
                seatText.toString()
            )
    }

    fun setTrainNumberText(text: String) {
        findViewById<TextView>(R.id.ticket_train_number).text = text
    }

    fun setWagonNumberText(text: String) {
        findViewById<TextView>(R.id.ticket_wagon_number).text = text
    }
}
