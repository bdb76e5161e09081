package com.evvotia.common.view.stages.trains.adapter

import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.databinding.TrainsTitleBinding

/**
 * Row with the title of a train section (available or unavailable trains).
 */
class TrainsTitleViewHolder(val binding: TrainsTitleBinding) : RecyclerView.ViewHolder(binding.root)
