/*
 * Base holder whose bind and bindListener do nothing. DrawerAdapter calls both on every bind, and
 * subclasses override the ones they need.
 */
package com.evvotia.common.view.drawer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MenuHolder extends RecyclerView.ViewHolder {

    public MenuHolder(View itemView) {
        super(itemView);
    }

    public void bind(DrawerItem drawerItem, boolean isActive){}

    public void bindListener(DrawerAdapter.OnDrawerItemClickListener listener){}

}
