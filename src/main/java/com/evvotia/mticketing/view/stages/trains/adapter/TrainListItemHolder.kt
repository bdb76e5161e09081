/*
 * Holds the view for one train row and switches its cheapest and quickest badges and its
 * owner-and-types line on or off. Each setter looks up its views by id on every call. Because of
 * this, a recycled row can be set again when it is rebound.
 */
package com.evvotia.mticketing.view.stages.trains.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R

internal class TrainListItemHolder(itemView: View, var wagonViews: List<View> = listOf()) : RecyclerView.ViewHolder(itemView) {

    /**
     * One visibility value drives both the badge background and its label, so View.GONE hides both
     * together.
     */
    fun setCheapestChipVisibility(visibility: Int) {
        itemView.findViewById<FrameLayout>(R.id.flCheapestBg).visibility = visibility
        itemView.findViewById<TextView>(R.id.tvCheapest).visibility = visibility
    }

    /**
     * Null or empty text clears the line and hides it. This keeps a recycled row from showing the
     * previous train's text.
     */
    fun setOwnerAndTypes(text: String?) {
        if (text != null && text.isNotEmpty()) {
            itemView.findViewById<TextView>(R.id.train_owner_and_types_text).text = text
            itemView.findViewById<TextView>(R.id.train_owner_and_types_text).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.train_owner_and_types_text).text = ""
            itemView.findViewById<TextView>(R.id.train_owner_and_types_text).visibility = View.GONE
        }

    }

    fun setQuickestChipVisibility(visibility: Int) {
        itemView.findViewById<FrameLayout>(R.id.flQuickestBg).visibility = visibility
        itemView.findViewById<TextView>(R.id.tvQuickest).visibility = visibility
    }

}
