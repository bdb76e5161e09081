/*
 * Keeps the views of one recycled order row: a first ticket template, a linear tickets container
 * and a clickable frame.
 */
package com.evvotia.mticketing.view.pages.orders.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.views.OrderTicketTemplate

class OrderViewHolder constructor(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * Lazy delegates look each view up only on first access. Later reads of the same holder
         * reuse that view without searching again.
         */
        val firstTicket: OrderTicketTemplate by lazy { itemView.findViewById(R.id.ticket_first) }
        val ticketsContainer: LinearLayout by lazy { itemView.findViewById(R.id.ll_tickets_container) }
        val flClickable: FrameLayout by lazy { itemView.findViewById(R.id.flClickable) }
}
