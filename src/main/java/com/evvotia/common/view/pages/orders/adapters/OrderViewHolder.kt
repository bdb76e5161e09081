/*
 * Holds one inflated order row and keeps its first ticket view and its ticket container as typed
 * fields.
 */
package com.evvotia.common.view.pages.orders.adapters

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.databinding.OrderListItemBinding
import com.evvotia.common.view.views.OrderTicketTemplate

class OrderViewHolder(val binding: OrderListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Both fields are read from the binding once at construction, so binding a row needs no new
     * view lookups.
     */
    val firstTicket: OrderTicketTemplate = binding.ticketFirst
    val ticketsContainer: LinearLayout = binding.llTicketsContainer
}
