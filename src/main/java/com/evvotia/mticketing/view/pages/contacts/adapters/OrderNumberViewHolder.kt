/*
 * Holds the views of one order row: the number, route, times, a clickable frame and a selection
 * radio button. Each lookup runs once, on first access.
 */
package com.evvotia.mticketing.view.pages.contacts.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R

/**
 * The adapter binds all fields and attaches the same select action to both flClickable and
 * rbSelect.
 */
class OrderNumberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvOrderNumber: TextView by lazy { itemView.findViewById<TextView>(R.id.tvOrderNumber)}
    val tvRoute: TextView by lazy { itemView.findViewById<TextView>(R.id.tvRoute)}
    val tvDeparture: TextView by lazy { itemView.findViewById<TextView>(R.id.tvDeparture)}
    val tvArrival: TextView by lazy { itemView.findViewById<TextView>(R.id.tvArrival)}

    val flClickable: FrameLayout by lazy { itemView.findViewById<FrameLayout>(R.id.flClickable) }
    val rbSelect: RadioButton by lazy { itemView.findViewById<RadioButton>(R.id.rbSelect) }
}
