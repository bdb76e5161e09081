/*
 * Binds one filter chip: views are looked up lazily from itemView, a tap on the container goes to
 * the listener set by setClickListener, and setSelected switches the background and text color
 * using res.
 */
package com.evvotia.common.view.views.train_wagon_filters

import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R

/**
 * View holder for [WagonTypeFilterItem]
 * */
@Suppress("KDocMissingDocumentation")
class WagonTypeFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Must be non-null before the first tap, since the container's click handler calls it with !!
     * and passes null as the View.
     */
    private var clickListener: View.OnClickListener? = null

    val llFilter: LinearLayout by lazy {
        itemView.findViewById(R.id.llFilter)
    }
    val tvFilterName: TextView by lazy {
        itemView.findViewById(R.id.tvFilterName)
    }

    val flFilterContainer: FrameLayout by lazy {
        itemView.findViewById(R.id.flFilterContainer)
    }

    /**
     * Must be assigned before setSelected, which reads drawables and colors from it.
     */
    lateinit var res: Resources

    /**
     * Touching flFilterContainer here forces its lazy lookup during construction, unlike the other
     * two views.
     */
    init {
        flFilterContainer?.setOnClickListener {
            clickListener!!.onClick(null)
        }
    }

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    fun setFilterName(name: String) {
        tvFilterName.text = name
    }

    /**
     * With no argument this applies the unselected drawable and color.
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
