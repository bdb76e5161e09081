/*
 * Recycler view holder that keeps an OrderListItemTimeHelperBinding and uses its root as the item
 * view.
 */
package com.evvotia.common.view.stages.trains.adapter

import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.databinding.OrderListItemTimeHelperBinding

class TimeHelperViewHolder(val binding: OrderListItemTimeHelperBinding) : RecyclerView.ViewHolder(binding.root)
