package com.evvotia.mticketing.view.stages.bookingconfirmation.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A null itemView throws NullPointerException at construction.
 */
class BookingConfirmationTripDetailsHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
