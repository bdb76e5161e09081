/*
 * Fills one baggage wagon list row from a BaggageWagonModel. The wagon number and the remaining
 * free baggage places go into two text views through formatted string resources. The container
 * background and both text colors switch between a highlighted style and a normal style. The
 * highlight is used only when the list is enabled and the model is marked selected, so a selected
 * wagon looks unselected while the list is disabled.
 */
package com.evvotia.common.view.stages.bookingconfirmation.adapters

import android.content.res.Resources

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.R
import com.evvotia.common.databinding.BaggageWagonListItemBinding
import com.evvotia.common.domain.models.to50.BaggageWagonModel

class BaggageWagonViewHolder(val binding: BaggageWagonListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(res: Resources, baggageWagonModel: BaggageWagonModel, isEnabled: Boolean) {
        binding.tvWagonName.text =
            res.getString(R.string.baggage_wagon_number, baggageWagonModel.number)
        binding.tvBaggagePlaces.text = res.getString(
            R.string.baggage_wagon_baggage_places,
            baggageWagonModel.freePlaceLeft
        )

        // Both branches set the background and both text colors, so a recycled holder never keeps
        // the previous row's style.
        if (isEnabled && baggageWagonModel.isSelected) {
            binding.clBaggageWagonContainer.background =
                res.getDrawable(R.drawable.rounded_corners_5_error)
            binding.tvWagonName.setTextColor(
                res.getColor(R.color.main_color_active)
            )
            binding.tvBaggagePlaces.setTextColor(
                res.getColor(R.color.main_color_active)
            )
        }
        else {
            binding.clBaggageWagonContainer.background =
                res.getDrawable(R.drawable.rounded_corners_5)
            binding.tvWagonName.setTextColor(
                res.getColor(R.color.main_color_b)
            )
            binding.tvBaggagePlaces.setTextColor(
                res.getColor(R.color.main_color_b)
            )
        }
    }

}
