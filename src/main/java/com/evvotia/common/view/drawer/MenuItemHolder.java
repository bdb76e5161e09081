/*
 * Holder for regular drawer rows. bind shows the item's icon, title and content description and
 * colors them by active state. bindListener reports the last bound item with its current position
 * on click.
 */
package com.evvotia.common.view.drawer;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvotia.common.AppId;
import com.evvotia.common.R;

public class MenuItemHolder extends MenuHolder {
    private final TextView title;
    private final ImageView icon;
    private DrawerItem drawerItem;

    public MenuItemHolder(View itemView) {
        super(itemView);
        icon  = itemView.findViewById(R.id.drawer_icon);

        // Icon visibility is fixed once per holder at creation: hidden when
        // AppId.INSTANCE.isSapsan() is true, shown otherwise.
        if(AppId.INSTANCE.isSapsan()) {
            icon.setVisibility(View.GONE);
        }else {
            icon.setVisibility(View.VISIBLE);
        }

        title = itemView.findViewById(R.id.drawer_title);
    }

    @Override
    public void bind(DrawerItem drawerItem, boolean isActive) {
        super.bind(drawerItem, isActive);
        this.drawerItem = drawerItem;
        icon.setImageDrawable(icon.getResources().getDrawable(drawerItem.getImageResId(), null ));
        title.setText(drawerItem.getTitle());
        title.setContentDescription(drawerItem.getContentDescription());

        // Active rows use main_color_active for both text and icon; inactive rows use main_color_b
        // for text and main_color_g for the icon.
        int tc = icon.getContext().getResources().getColor(isActive ? R.color.main_color_active : R.color.main_color_b);
        int ic = icon.getContext().getResources().getColor(isActive ? R.color.main_color_active : R.color.main_color_g);
        // The color filter call is skipped for ALTUPDATE, so this bind does not tint that icon.
        if (drawerItem.getType() != DrawerItem.Type.ALTUPDATE) icon.setColorFilter(ic, PorterDuff.Mode.SRC_IN);
        title.setTextColor(tc);
    }

    @Override
    public void bindListener(final DrawerAdapter.OnDrawerItemClickListener listener) {
        super.bindListener(listener);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads drawerItem at click time, so bind must have run first; otherwise null is
                // passed.
                listener.onDrawerItemClick(getAdapterPosition(), getDrawerItem(MenuItemHolder.this));
            }
        });
    }

    public static DrawerItem getDrawerItem(MenuItemHolder holder) {
        return holder.drawerItem;
    }
}
