/*
 * Holds the bindings for the low-speed train message row and exposes its close icon so callers can
 * attach handlers.
 */
package com.evvotia.common.view.stages.trains.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.databinding.LowSpeedTrainMessageItemBinding

class LowSpeedViewHolder (val binding: LowSpeedTrainMessageItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val ivCloseLowSpeed: ImageView = binding.ivCloseLowSpeed
}
