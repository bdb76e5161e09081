package com.evvotia.mticketing.view.pages.orders.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Exposes no child views, so callers work with itemView only.
 */
class TimeHelperViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
