/*
 * Caches the show-more row's text and progress views from its view binding, so an adapter can bind
 * them without repeated lookups.
 */
package com.evvotia.common.view.pages.contacts.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.databinding.OrderListItemShowMoreBinding

class ShowMoreViewHolder(
    binding: OrderListItemShowMoreBinding
): RecyclerView.ViewHolder(binding.root) {

    val tvShowMore: TextView = binding.tvShowMore

    val progress: View = binding.progress

}
