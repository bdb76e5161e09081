package com.evvotia.common.view.stages.trainroute.adapter

import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.databinding.TrainRouteListItemBinding

/**
 * Holds only the row binding. The adapter reaches each child view through it on every bind.
 */
class TrainRouteViewHolder(val binding: TrainRouteListItemBinding) : RecyclerView.ViewHolder(binding.root)
