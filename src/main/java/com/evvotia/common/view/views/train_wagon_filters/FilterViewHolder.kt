/*
 * Row view holder for one fast filter. The adapter sets res right after construction and sets a
 * click listener on each bind, then calls the setters to show the name, icon and selected styling.
 * A tap anywhere on the container is forwarded to the current listener.
 */
package com.evvotia.common.view.views.train_wagon_filters

import androidx.core.content.ContextCompat

import android.content.res.Resources
import android.graphics.PorterDuff
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.R

class FilterViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val llFilter: LinearLayout by lazy { itemView.findViewById(R.id.llFilter) }

    val tvFilterName: TextView by lazy { itemView.findViewById(R.id.tvFilterName) }

    val ivFilterIcon: ImageView by lazy { itemView.findViewById(R.id.ivFilterIcon) }

    val flFilterContainer: FrameLayout by lazy { itemView.findViewById(R.id.flFilterContainer) }

    private var clickListener: View.OnClickListener? = null

    lateinit var res: Resources

    /**
     * flFilterContainer is looked up here, at construction. A listener must be set before the
     * first tap because of the !!, and the View passed on is null.
     */
    init {
        flFilterContainer.setOnClickListener {
            clickListener!!.onClick(null)
        }
    }

    fun setClickListener(listener: View.OnClickListener?) {
        this.clickListener = listener
    }

    fun setFilterIcon(@DrawableRes iconRes: Int) {
        ivFilterIcon.setImageResource(iconRes)
    }

    fun setFilterName(name: String) {
        tvFilterName.text = name
    }

    /**
     * Selected rows get the highlighted background, the active text colour and an icon tinted with
     * MULTIPLY. Unselected rows restore the plain background and remove the tint. res must be set
     * before this is called.
     */
    fun setSelected(selected: Boolean = false) {
        if (selected) {
            llFilter.background = res.getDrawable(R.drawable.rounded_corners_15_selected)
            tvFilterName.setTextColor(res.getColor(R.color.main_color_active))
            ivFilterIcon.setColorFilter(ContextCompat.getColor(itemView.context, R.color.main_color_active), PorterDuff.Mode.MULTIPLY)
        } else {
            llFilter.background = res.getDrawable(R.drawable.rounded_corners_15)
            tvFilterName.setTextColor(res.getColor(R.color.main_color_99b))
            ivFilterIcon.colorFilter = null
        }
    }
}
