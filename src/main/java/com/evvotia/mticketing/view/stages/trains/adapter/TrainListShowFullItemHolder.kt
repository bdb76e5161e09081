/*
 * Holds the show-all-trains row. Its container is found by id on first access and then reused.
 */
package com.evvotia.mticketing.view.stages.trains.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R

internal class TrainListShowFullItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

   val llShowAllTrains by lazy { itemView.findViewById<LinearLayout>(R.id.llShowAllTrains) }

}
