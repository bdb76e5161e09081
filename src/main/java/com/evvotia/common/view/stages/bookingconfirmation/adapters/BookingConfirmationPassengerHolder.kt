package com.evvotia.common.view.stages.bookingconfirmation.adapters

import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.databinding.BookingConfirmationPassengerItemBinding

/**
 * Keeps the row binding; the adapter fills its views, this holder does no binding of its own.
 */
class BookingConfirmationPassengerHolder(val binding: BookingConfirmationPassengerItemBinding) : RecyclerView.ViewHolder(binding.root) {

}
