/*
 * Inflates a layout for the train number, wagon number and seat numbers, and sets the seat caption
 * to match the seat text. Every constructor path inflates exactly once: the shorter constructors
 * chain into the three-argument one, and the four-argument one calls load() itself.
 */
package com.evvotia.mticketing.view.views

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.MvpStringFormatter

class PassengersDirectionTrainDetailsBlock : LinearLayout {
    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        load()
    }

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        load()
    }

    private fun load() {
        LayoutInflater.from(context).inflate(R.layout.passengers_direction_train_details_block, this, true)
    }

    /**
     * Text with a hyphen gets the diapason_places caption. Otherwise the seat count is the number
     * of commas plus one: "12,14,15" has 2 commas, so quantity 3 picks the plural form, while "7"
     * gives 1.
     */
    fun setSeatNumbersText(text: String) {
        findViewById<TextView>(R.id.ticket_seat_numbers).text = text
        if (!text.contains("-")) {
            var cnt = 0
            for (i in text.indices) {
                if (text[i] == ',') {
                    cnt++
                }
            }
            val wordCount = resources.getQuantityText(R.plurals.passenger_seats, cnt + 1)
            findViewById<TextView>(R.id.ticket_seat_title).text = MvpStringFormatter.capitalizeStationName(wordCount.toString())
        } else {
            findViewById<TextView>(R.id.ticket_seat_title).text = resources.getString(R.string.diapason_places)
        }
    }

    fun setTrainNumberText(text: String) {
        findViewById<TextView>(R.id.ticket_train_number).text = text
    }

    fun setWagonNumberText(text: String) {
        findViewById<TextView>(R.id.ticket_wagon_number).text = text
    }
}
