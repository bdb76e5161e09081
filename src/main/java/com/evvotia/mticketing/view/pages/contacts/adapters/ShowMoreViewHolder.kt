/*
 * Holds the views of a "show more" list row, looked up by id inside itemView.
 */
package com.evvotia.mticketing.view.pages.contacts.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.mticketing.R

class ShowMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * With lazy, findViewById runs only on first access and its result is then reused.
     */
    val tvShowMore: TextView by lazy { itemView.findViewById(R.id.tvShowMore) }
    val progress: View by lazy { itemView.findViewById(R.id.progress) }
}
