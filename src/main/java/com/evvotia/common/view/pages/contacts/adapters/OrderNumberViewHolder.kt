/*
 * Caches the views of one order row from its binding, so OrderNumberListAdapter can set the
 * number, route, departure, arrival and selection on each bind without looking them up again;
 * flClickable and rbSelect both receive the row's click listener.
 */
package com.evvotia.common.view.pages.contacts.adapters

import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.databinding.ContactsOrderNumberItemBinding

class OrderNumberViewHolder (binding: ContactsOrderNumberItemBinding) : RecyclerView.ViewHolder(binding.root) {

        val tvOrderNumber: TextView = binding.tvOrderNumber
        val tvRoute: TextView =  binding.tvRoute
        val tvDeparture: TextView =  binding.tvDeparture
        val tvArrival: TextView =  binding.tvArrival
        val flClickable: FrameLayout = binding.flClickable
        val rbSelect: RadioButton = binding.rbSelect
}
