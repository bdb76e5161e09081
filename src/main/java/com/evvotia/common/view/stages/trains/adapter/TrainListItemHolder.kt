/*
 * Wraps one train list row and gives callers setters for its parts. Each chip setter applies the
 * same visibility to both the chip's background and its label. setOwnerAndTypes hides the owner
 * text when it is given null or empty text.
 */
package com.evvotia.common.view.stages.trains.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.databinding.TrainListItemBinding

class TrainListItemHolder(
    val binding: TrainListItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun setQuickestChipVisibility(visibility: Int) {
        binding.flQuickestBg.visibility = visibility
        binding.tvQuickest.visibility = visibility
    }

    fun setCheapestChipVisibility(visibility: Int) {
        binding.flCheapestBg.visibility = visibility
        binding.tvCheapest.visibility = visibility
    }

    fun setOwnerAndTypes(text: String?) {
        if (text.isNullOrEmpty()) {
            // The text is cleared as well as hidden, so a recycled row does not keep the old text.
            binding.trainOwnerAndTypesText.text = ""
            binding.trainOwnerAndTypesText.visibility = View.GONE
        } else {
            binding.trainOwnerAndTypesText.text = text
            binding.trainOwnerAndTypesText.visibility = View.VISIBLE
        }
    }
}
