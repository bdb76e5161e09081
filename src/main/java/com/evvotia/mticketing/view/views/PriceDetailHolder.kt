/*
 * Holds one price row's name and price views, looked up once in init, and fills them from a
 * PriceDetails; a null item leaves the row's previous text.
 */
package com.evvotia.mticketing.view.views

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.mticketing.R

/**
 * A null view throws at construction, and the casts throw if either id is missing or is not a
 * TextView.
 */
class PriceDetailHolder(v: View?) : RecyclerView.ViewHolder(v!!) {
    var tvPassengerName: TextView? = null
    var tvTicketPrice: TextView? = null
    fun bindData(priceDetails: PriceDetails?) {
        if (priceDetails != null) {
            if (tvPassengerName != null) tvPassengerName!!.text = priceDetails.fio
            if (tvTicketPrice != null) tvTicketPrice!!.text = priceDetails.price
        }
    }

    init {
        tvPassengerName = v!!.findViewById<View>(R.id.tvPassengerName) as TextView
        tvTicketPrice = v.findViewById<View>(R.id.tvTicketPrice) as TextView
    }
}
