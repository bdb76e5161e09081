/*
 * Header row holder that ignores bound data and, on click, reports its adapter position together
 * with its own fixed LOGO item, so listeners can recognise the header by Type.
 */
package com.evvotia.mticketing.view.drawer;

import android.view.View;

public class MenuHeaderHolder extends MenuHolder {

    private DrawerItem drawerItem = new DrawerItem(DrawerItem.Type.LOGO, 0, "", "", 0);

    public MenuHeaderHolder(View itemView) {
        super(itemView);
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
