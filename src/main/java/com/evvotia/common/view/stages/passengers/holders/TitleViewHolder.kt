/*
 * Holds the single title TextView of a RecyclerView row, bound through ButterKnife when the holder
 * is constructed.
 */
package com.evvotia.common.view.stages.passengers.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.evvotia.common.R
import kotlin.jvm.JvmField

class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    @BindView(R.id.title)
    var title: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }
}
