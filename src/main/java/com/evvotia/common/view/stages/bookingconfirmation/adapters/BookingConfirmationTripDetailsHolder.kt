package com.evvotia.common.view.stages.bookingconfirmation.adapters

import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.databinding.BookingConfirmationTripDetailsItemBinding

/**
 * Keeps the row binding for the adapter to fill.
 */
class BookingConfirmationTripDetailsHolder(val binding: BookingConfirmationTripDetailsItemBinding) : RecyclerView.ViewHolder(binding.root)
