/*
 * Holds the bindings for one calendar day cell, forwards taps on the day area to a replaceable
 * listener, and shows the month label and price text. The adapter installs the listener on every
 * bind, so a tap always reaches the listener from the latest bind.
 */
package com.evvotia.common.view.stages.trains.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.databinding.DateListItemBinding

class DateViewHolder(val binding: DateListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    private var dayClickListener: View.OnClickListener? = null


    init {
        binding.clDay?.setOnClickListener {
            // The listener receives null instead of the tapped view, and the !! throws if a tap
            // comes before setDayOnClickListener has been called.
            dayClickListener!!.onClick(null)
        }
    }


    fun setDayOnClickListener(listener: View.OnClickListener?) {
        dayClickListener = listener
    }

    fun setMonth(month: String) {
        binding.tvMonth.visibility = if (month.isEmpty()) View.INVISIBLE else View.INVISIBLE
        binding.tvMonth.text = if (month.isEmpty()) "" else month
    }

    fun setPrice(price: String?, isTransfer: Boolean) {
        // A missing price shows a dash for ordinary searches, while transfer searches hide the
        // price line entirely.
        if (price.isNullOrEmpty()) {
            if (!isTransfer) {
                binding.tvPrice.visibility = View.VISIBLE
                binding.tvPrice.text = "—"
            } else {
                binding.tvPrice.visibility = View.GONE
            }
        } else {
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvPrice.text = price
        }
    }
}
