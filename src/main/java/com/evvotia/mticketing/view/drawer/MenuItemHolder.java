/*
 * Renders a regular drawer row. bind copies the icon, title and accessibility text from the
 * DrawerItem and colours the text and icon for the active or inactive state. bindListener forwards
 * clicks together with the most recently bound item, and the adapter calls bind before
 * bindListener.
 */
package com.evvotia.mticketing.view.drawer;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvotia.mticketing.R;

public class MenuItemHolder extends MenuHolder {

    private final ImageView icon;
    private final TextView title;
    /**
     * Replaced on every bind because recycled holders show different items. The click handler
     * reads it at click time.
     */
    private DrawerItem drawerItem;

    public MenuItemHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.drawer_icon);
        title = (TextView) itemView.findViewById(R.id.drawer_title);
    }

    @Override
    public void bind(DrawerItem drawerItem, boolean isActiveItem) {
        super.bind(drawerItem, isActiveItem);
        this.drawerItem = drawerItem;


        // The two-argument getDrawable needs API level 21 or later. A null theme resolves the
        // drawable without theme attributes.
        icon.setImageDrawable(icon.getResources().getDrawable(drawerItem.getImageResId(), null));
        title.setText(drawerItem.getTitle());
        title.setContentDescription(drawerItem.getContentDescription());

        int colorText;
        int colorImg;
        int resColorAct;
        int resColorPsv;

        // Active rows use main_color_active for both text and icon. Inactive rows use main_color_b
        // for the text and main_color_g1 for the icon.
        if (isActiveItem) {
            colorText = icon.getContext().getResources().getColor(R.color.main_color_active);
        } else {
            colorText = icon.getContext().getResources().getColor(R.color.main_color_b);
        }

        if (isActiveItem) {
            resColorAct = R.color.main_color_active;
            colorImg = icon.getContext().getResources().getColor(resColorAct);
        } else {
            resColorPsv = R.color.main_color_g1;
            colorImg = icon.getContext().getResources().getColor(resColorPsv);
        }

        // MULTIPLY combines the colour with the icon's own pixels, so transparent areas of the
        // icon stay transparent.
        icon.setColorFilter(colorImg, PorterDuff.Mode.MULTIPLY);
        title.setTextColor(colorText);
    }

    @Override
    public void bindListener(final DrawerAdapter.OnDrawerItemClickListener listener) {
        super.bindListener(listener);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDrawerItemClick(getAdapterPosition(), drawerItem);
            }
        });
    }
}
