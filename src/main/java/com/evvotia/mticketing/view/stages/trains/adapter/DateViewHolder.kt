/*
 * Holds the views of one date cell and forwards taps on the day container to a listener that the
 * caller supplies. Views are looked up lazily on first access. ButterKnife binding in init
 * connects the click handler.
 */
package com.evvotia.mticketing.view.stages.trains.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import com.evvotia.mticketing.R

class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each view is found by findViewById on first access and then cached, so a wrong id only fails
     * when that property is first read.
     */
    val clDay: ConstraintLayout by lazy {
        itemView.findViewById<ConstraintLayout>(R.id.clDay)
    }
    val tvWeekDay: TextView by lazy {
        itemView.findViewById<TextView>(R.id.tvWeekDay)
    }

    val tvDayNumber: TextView by lazy {
        itemView.findViewById<TextView>(R.id.tvDayNumber)
    }

    val tvMonth: TextView by lazy {
        itemView.findViewById<TextView>(R.id.tvMonth)
    }

    val tvPercent: TextView by lazy {
        itemView.findViewById<TextView>(R.id.tvPercent)
    }

    val tvPrice : TextView by lazy {
        itemView.findViewById<TextView>(R.id.tvPrice)
    }

    /**
     * Stays null until setDayOnClickListener is called.
     */
    private var dayClickListener : View.OnClickListener? = null

    init {
        // Connects the @OnClick annotation so that taps on clDay reach routeClick.
        ButterKnife.bind(this,itemView)
    }

    @OnClick(R.id.clDay)
    fun routeClick() {
        // Throws if no listener has been set, and the listener receives a null view rather than
        // the tapped one.
        dayClickListener!!.onClick(null)
    }

    fun setDayOnClickListener(listener: View.OnClickListener?) {
        dayClickListener = listener
    }

    fun setMonth(month: String) {
        if(month.isEmpty()) {
            tvMonth.visibility = View.INVISIBLE
            tvMonth.text = ""
        } else {
            tvMonth.visibility = View.INVISIBLE
            tvMonth.text = month
        }
    }

    fun setPrice(price: String?) {
        // A null or empty price shows a dash placeholder, and any other string is shown as given.
        if (price == null || price.isEmpty()) {
            tvPrice.visibility = View.VISIBLE
            tvPrice.text = "—"
        } else {
            tvPrice.visibility = View.VISIBLE
            tvPrice.text = price
        }
    }
}
