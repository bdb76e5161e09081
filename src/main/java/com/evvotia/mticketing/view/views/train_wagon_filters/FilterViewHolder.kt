/*
 * Holds the views of one filter chip in a list, lets a caller set its icon, name and selected
 * look, and passes clicks on the chip to a listener. The caller must set res and call
 * setClickListener first: setSelected reads res, and filterClick throws if no listener is set.
 */
package com.evvotia.mticketing.view.views.train_wagon_filters

import android.content.res.Resources
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import com.evvotia.mticketing.R

class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Views are looked up lazily on first access and are then reused.
     */
    val llFilter: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.llFilter) }
    val tvFilterName: TextView by lazy { itemView.findViewById<TextView>(R.id.tvFilterName) }
    val ivFilterIcon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ivFilterIcon) }
    private var clickListener: View.OnClickListener? = null
    lateinit var res: Resources

    init {
        // Binding here wires the @OnClick handler for llFilter to filterClick.
        ButterKnife.bind(this, itemView)
    }

    @OnClick(R.id.llFilter)
    fun filterClick() {
        // Passes null as the view, so listeners cannot rely on the view argument.
        clickListener!!.onClick(null)
    }

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    fun setFilterIcon(icon: Int) {
        ivFilterIcon.setImageResource(icon)
    }

    fun setFilterName(name: String) {
        tvFilterName.text = name
    }

    fun setSelected(selected: Boolean = false) {
        if (selected) {
            llFilter.background = res.getDrawable(R.drawable.rounded_corners_15_selected)
            tvFilterName.setTextColor(res.getColor(R.color.main_color_active))
            // MULTIPLY tints the icon with the active color; setting the filter to null below
            // removes the tint.
            ivFilterIcon.setColorFilter(ContextCompat.getColor(
                    itemView.context,
                    R.color.main_color_active),
                    PorterDuff.Mode.MULTIPLY)
        } else {
            llFilter.background = res.getDrawable(R.drawable.rounded_corners_15)
            tvFilterName.setTextColor(res.getColor(R.color.main_color_99b))
            ivFilterIcon.colorFilter = null
        }
    }
}
