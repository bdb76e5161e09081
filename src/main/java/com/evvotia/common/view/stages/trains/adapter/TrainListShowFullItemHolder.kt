/*
 * Wraps the show-full-list row binding and exposes its llShowAllTrains layout directly to whoever
 * binds the row.
 */
package com.evvotia.common.view.stages.trains.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.databinding.TrainListItemShowFullBinding

class TrainListShowFullItemHolder(val binding: TrainListItemShowFullBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val llShowAllTrains: LinearLayout = binding.llShowAllTrains
}
