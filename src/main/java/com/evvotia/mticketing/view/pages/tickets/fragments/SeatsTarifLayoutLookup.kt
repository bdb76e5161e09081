/*
 * Returns the seats and tariff container layout from a ticket item view, looked up again on every
 * call.
 */
package com.evvotia.mticketing.view.pages.tickets.fragments

import android.view.View
import android.widget.LinearLayout
import com.evvotia.mticketing.R

class SeatsTarifLayoutLookup(private val itemView: View) : () -> LinearLayout {
    override fun invoke(): LinearLayout = itemView.findViewById(R.id.llseatsTarifLayout)
}
