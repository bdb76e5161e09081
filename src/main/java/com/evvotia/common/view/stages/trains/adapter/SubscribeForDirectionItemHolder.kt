/*
 * Holds one list row that contains a single subscribe button and exposes that button directly so
 * callers can wire it up.
 */
package com.evvotia.common.view.stages.trains.adapter

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.databinding.TrainListItemSubscribeForDirectionBinding

class SubscribeForDirectionItemHolder(
    val binding: TrainListItemSubscribeForDirectionBinding,
) : RecyclerView.ViewHolder(binding.root) {
    val btnSubscribeForDirection: Button = binding.btnSubscribeForDirection
}
