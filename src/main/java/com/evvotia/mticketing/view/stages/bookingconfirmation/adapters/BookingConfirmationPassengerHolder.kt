package com.evvotia.mticketing.view.stages.bookingconfirmation.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A null itemView throws here; this holder does no binding of its own.
 */
class BookingConfirmationPassengerHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

}
