/*
 * Caches the show-more row's progress indicator and label for binding a load-more row.
 */
package com.evvotia.mticketing.view.pages.orders.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R

class ShowMoreViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Lazy lookups run findViewById once, on first access, and then reuse that view.
     */
    val progress by lazy { itemView.findViewById<View>(R.id.progress) }
    val tvShowMore by lazy { itemView.findViewById<TextView>(R.id.tv_show_more) }
}
