/*
 * Holder for the header row. It ignores the bound item and, on click, reports its adapter position
 * together with a fixed LOGO item of header view type that it creates itself.
 */
package com.evvotia.common.view.drawer;

import android.view.View;

public class MenuHeaderHolder extends MenuHolder {
    private DrawerItem drawerItem;

    public MenuHeaderHolder(View itemView) {
        super(itemView);
        drawerItem = new DrawerItem(DrawerItem.Type.LOGO, 0, "", "", DrawerAdapter.VIEW_TYPE_HEADER);
    }

    @Override
    public void bindListener(final DrawerAdapter.OnDrawerItemClickListener listener) {
        super.bindListener(listener);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so it can be RecyclerView.NO_POSITION
                // while the adapter is changing.
                listener.onDrawerItemClick(getAdapterPosition(), getDrawerItem(MenuHeaderHolder.this));
            }
        });
    }

    public static DrawerItem getDrawerItem(MenuHeaderHolder holder) {
        return holder.drawerItem;
    }
}
