/*
 * Holds one inflated show-more row and keeps its label and progress view from the binding.
 */
package com.evvotia.common.view.pages.orders.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.databinding.OrderListItemShowMoreBinding

class ShowMoreViewHolder(val binding: OrderListItemShowMoreBinding) : RecyclerView.ViewHolder(binding.root) {
    val tvShowMore: TextView = binding.tvShowMore
    /**
     * Typed as a plain View, so callers can only use generic calls such as visibility.
     */
    val progress: View = binding.progress
}
