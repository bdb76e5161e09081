package com.evvotia.mticketing.view.stages.trainroute.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds only the inflated row. The adapter looks up each child view by id on every bind.
 */
class TrainRouteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
