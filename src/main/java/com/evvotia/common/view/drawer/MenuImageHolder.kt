/*
 * Binds one drawer row with an icon and a title, colors both by highlight state, and forwards
 * clicks to the adapter's listener. bind stores the item, so the click handler set up in
 * bindListener reports whichever item was bound last.
 */
package com.evvotia.common.view.drawer

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.evvotia.common.R

class MenuImageHolder(itemView: View) : MenuHolder(itemView) {

    /**
     * Looked up on first access, so each view is found once per holder, during the first bind.
     */
    private val icon: AppCompatImageView by lazy {
        itemView.findViewById(R.id.iv_drawer_icon)
    }
    private val title: TextView by lazy {
        itemView.findViewById(R.id.tv_drawer_title)
    }

    private var drawerItem: DrawerItem? = null

    override fun bind(drawerItem: DrawerItem, isHighLighted: Boolean) {
        super.bind(drawerItem, isHighLighted)

        this.drawerItem = drawerItem as DrawerItem
        icon.setImageResource(drawerItem.imageResId)
        title.setText(drawerItem.title)
        title.contentDescription = drawerItem.contentDescription

        // Highlighted rows use the active color for both text and icon; otherwise text and icon
        // each get their own color.
        val textColor = if (isHighLighted)
            ContextCompat.getColor(icon.context, R.color.main_color_active)
        else
            ContextCompat.getColor(icon.context, R.color.main_color_b)

        val iconColor =  if (isHighLighted)
            ContextCompat.getColor(icon.context, R.color.main_color_active)
        else
            ContextCompat.getColor(icon.context, R.color.main_color_g)

        // ALTUPDATE icons get no tint and keep the drawable's own colors. BlendModeColorFilter
        // needs API 29 (Q); older versions use the PorterDuff overload with the same SRC_IN mode.
        if (drawerItem.type != DrawerItem.Type.ALTUPDATE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                icon.setColorFilter(
                    BlendModeColorFilter(iconColor, BlendMode.SRC_IN)
                )
            } else {
                icon.setColorFilter(
                    iconColor,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }

        title.setTextColor(textColor)
    }

    override fun bindListener(listener: DrawerAdapter.OnDrawerItemClickListener) {
        super.bindListener(listener)
        itemView.setOnClickListener { listener.onDrawerItemClick(adapterPosition, drawerItem) }
    }
}
