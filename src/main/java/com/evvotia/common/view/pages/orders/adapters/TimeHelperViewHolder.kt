/*
 * Wraps the time-helper row's root view; the binding itself is not kept as a property.
 */
package com.evvotia.common.view.pages.orders.adapters

import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.databinding.OrderListItemTimeHelperBinding

class TimeHelperViewHolder(binding: OrderListItemTimeHelperBinding): RecyclerView.ViewHolder(binding.root)
