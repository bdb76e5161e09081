/*
 * Binds the one title TextView from the item view with ButterKnife as soon as the holder is
 * created, so title is set once construction ends.
 */
package com.evvotia.mticketing.view.stages.passengers.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.evvotia.mticketing.R
import kotlin.jvm.JvmField

/**
 * Provides mechanism for title view handling.
 */
class TitleViewHolder(
    itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.title)
    @JvmField var title: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

}
