/*
 * Holds the views of one wagon type filter chip. ButterKnife routes taps on llFilter to
 * filterClick, which forwards them to the listener the adapter sets. setSelected swaps the
 * background and text color using res.
 */
package com.evvotia.mticketing.view.views.train_wagon_filters

import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import com.evvotia.mticketing.R

class WagonTypeFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Both views are looked up lazily, at most once per holder, on first use.
     */
    val llFilter by lazy { itemView.findViewById<LinearLayout>(R.id.llFilter) }
    val tvFilterName by lazy { itemView.findViewById<TextView>(R.id.tvFilterName) }
    private var clickListener: View.OnClickListener? = null
    lateinit var res: Resources

    init {
        // Binding connects the @OnClick method below to llFilter inside itemView.
        ButterKnife.bind(this, itemView)
    }

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    /**
     * A non-null listener must be set through setClickListener before the first tap. The listener
     * receives null rather than the tapped view.
     */
    @OnClick(R.id.llFilter)
    fun filterClick() {
        clickListener!!.onClick(null)
    }

    fun setFilterName(name: String) {
        tvFilterName.text = name
    }

    /**
     * res is lateinit, so it must be assigned before this runs. With no argument, the default
     * false applies the unselected look.
     */
    fun setSelected(selected: Boolean = false) {
        if (selected) {
            llFilter.background = res.getDrawable(R.drawable.rounded_corners_15_selected)
            tvFilterName.setTextColor(res.getColor(R.color.main_color_active))
        } else {
            llFilter.background = res.getDrawable(R.drawable.rounded_corners_15)
            tvFilterName.setTextColor(res.getColor(R.color.main_color_99b))
        }
    }
}
