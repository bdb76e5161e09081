/*
 * Base for drawer row holders. bind and bindListener do nothing here, so the adapter can call both
 * on any row type.
 */
package com.evvotia.mticketing.view.drawer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MenuHolder extends RecyclerView.ViewHolder {
    public MenuHolder(View itemView) {
        super(itemView);
    }

    public void bind(DrawerItem drawerItem, boolean isActiveItem) {
    }

    public void bindListener(DrawerAdapter.OnDrawerItemClickListener listener) {
    }
}
