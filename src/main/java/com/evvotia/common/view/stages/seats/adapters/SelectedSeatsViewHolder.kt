/*
 * Fills one selected-seat row: the seat number goes into the selected_seat_number format string,
 * and the price and description are formatted by MvpStringFormatter. Resources and context are
 * taken from itemView once, when the holder is created.
 */
package com.evvotia.common.view.stages.seats.adapters

import android.content.Context
import android.content.res.Resources

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.R
import com.evvotia.common.databinding.SelectedSeatItemBinding
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.mvp.MvpStringFormatter

class SelectedSeatsViewHolder(val binding: SelectedSeatItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val res: Resources = itemView.resources
    val context: Context = itemView.context

    fun bind(wagonTypeStr: String, selectedSeat: PassageModel) {
        // The raw passageId is used here, not just its digits as in GenericSeatsAdapter.
        binding.tvSelectedSeat.text = res.getString(R.string.selected_seat_number).format(selectedSeat.passageId)
        binding.tvSeatPrice.text = MvpStringFormatter.formatSeatPrice(res, selectedSeat.price)
        binding.tvSeatDescription.text = MvpStringFormatter.formatSeatDescription(res,  wagonTypeStr, selectedSeat)
    }
}
