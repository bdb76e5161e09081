/*
 * Bare RecyclerView holder that only wraps an item view and adds no behaviour.
 */
package com.evvotia.mticketing.view.stages.trains.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TimeHelperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
