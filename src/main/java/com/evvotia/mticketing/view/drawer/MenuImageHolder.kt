/*
 * Binds one drawer row that has an icon: it fills in the icon, title and accessibility text from a
 * DrawerItem and tints both by highlight state. bind stores the item so the click handler from
 * bindListener reports the most recently bound item, or null if no bind has happened yet.
 */
package com.evvotia.mticketing.view.drawer

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evvotia.mticketing.R

import androidx.core.content.ContextCompat

/**
 * Viewholder for Menu Item that has image
 */
class MenuImageHolder(itemView: View) : MenuHolder(itemView) {
    private val icon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.iv_drawer_icon) }
    private val title: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_drawer_title) }
    private var drawerItem: DrawerItem? = null

    override fun bind(drawerItem: DrawerItem, isHighLighted: Boolean) {
        super.bind(drawerItem, isHighLighted)

        this.drawerItem = drawerItem

        icon.setImageResource(drawerItem.imageResId)
        title.text = drawerItem.title
        title.contentDescription = drawerItem.contentDescription

        val ctx = icon.context
        // Highlighted rows use the active color for both icon and title; otherwise the title uses
        // main_color_b and the icon main_color_g.
        val color = if (isHighLighted)
            ContextCompat.getColor(ctx, R.color.main_color_active)
        else
            ContextCompat.getColor(ctx, R.color.main_color_b)

        val imgColor = if (isHighLighted)
            ContextCompat.getColor(icon.context, R.color.main_color_active)
        else
            ContextCompat.getColor(icon.context, R.color.main_color_g)

        // SRC_ATOP paints the color only over the drawable's opaque pixels, so the icon keeps its
        // shape.
        icon.setColorFilter(imgColor, PorterDuff.Mode.SRC_ATOP)

        title.setTextColor(color)
    }

    override fun bindListener(listener: DrawerAdapter.OnDrawerItemClickListener) {
        super.bindListener(listener)
        // adapterPosition and drawerItem are read at click time, not when the listener is set.
        itemView.setOnClickListener { listener.onDrawerItemClick(adapterPosition, drawerItem) }
    }
}
