/*
 * Holds the two text views of one price row and fills them from a PriceDetails entry.
 */
package com.evvotia.common.view.views

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.R

class PriceDetailHolder(v: View) : RecyclerView.ViewHolder(v) {

    var tvPassengerName: TextView? = null
    var tvTicketPrice:TextView? = null

    init {
        tvPassengerName = v.findViewById<View>(R.id.tvPassengerName) as TextView
        tvTicketPrice = v.findViewById<View>(R.id.tvTicketPrice) as TextView
    }

    fun bindData(item: PriceDetails?) {
        // A null item leaves the views as they are, so a recycled row keeps its previous texts.
        item?.let {
            tvPassengerName?.text = item.fio
            tvTicketPrice?.text = item.price
        }
    }
}
