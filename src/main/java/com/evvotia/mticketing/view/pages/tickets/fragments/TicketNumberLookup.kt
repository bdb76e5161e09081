/*
 * Returns the ticket number text view from a ticket item view, looked up again on every call.
 */
package com.evvotia.mticketing.view.pages.tickets.fragments

import android.view.View
import android.widget.TextView
import com.evvotia.mticketing.R

class TicketNumberLookup(private val itemView: View) : () -> TextView {
    override fun invoke(): TextView = itemView.findViewById(R.id.ticket_number)
}
