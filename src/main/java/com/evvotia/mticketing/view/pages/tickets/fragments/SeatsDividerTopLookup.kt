/*
 * Returns the top seats divider image view from a ticket item view, looked up on each call.
 */
package com.evvotia.mticketing.view.pages.tickets.fragments

import android.view.View
import android.widget.ImageView
import com.evvotia.mticketing.R

class SeatsDividerTopLookup(private val itemView: View) : () -> ImageView {
    override fun invoke(): ImageView = itemView.findViewById(R.id.seatsDividerTop)
}
