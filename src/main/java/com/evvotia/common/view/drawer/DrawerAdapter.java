/*
 * Feeds a RecyclerView with drawer menu rows. setItems puts a header placeholder at position 0
 * before the given items, and each item's stored view type picks which holder onCreateViewHolder
 * inflates. onBindViewHolder then binds the item and the shared click listener. The row whose
 * DrawerItem.Type equals the value given to setCurrentItemType is bound as active.
 * setCurrentItemType does not refresh rows by itself, so a new value shows only on the next bind.
 */
package com.evvotia.common.view.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

import java.util.ArrayList;

public class DrawerAdapter extends RecyclerView.Adapter<MenuHolder> {

    /**
     * Matched against DrawerItem.getRecyclerViewType; DrawerItem.create always uses
     * VIEW_TYPE_ITEM.
     */
    static final int VIEW_TYPE_HEADER = 0;
    static final int VIEW_TYPE_ITEM = 1;
    static final int VIEW_TYPE_IMAGE = 2;

    private final ArrayList<DrawerItem> items = new ArrayList<>();
    private OnDrawerItemClickListener listener;
    private DrawerItem.Type currentItemType;
    private final Context context;

    public DrawerAdapter(Context context, OnDrawerItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getRecyclerViewType();
    }

    public void setCurrentItemType(DrawerItem.Type type) {
        this.currentItemType = type;
    }

    /**
     * Replaces the whole list. The placeholder's view type 0 equals VIEW_TYPE_HEADER, and its null
     * type is never active. For 3 given items getItemCount becomes 4, with the items at positions
     * 1 to 3.
     */
    public void setItems(ArrayList<DrawerItem> drawerItems) {
        items.clear();
        // placeholder item shown as the header at position 0
        items.add(new DrawerItem(null, 0, null, "", 0));
        items.addAll(drawerItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        DrawerItem item = items.get(position);
        // A row is active only when both types are non-null and equal. The listener is bound again
        // on every bind, so a recycled holder that sets a click listener replaces its previous
        // one.
        holder.bind(item, currentItemType != null && item.getType() != null && currentItemType.equals(item.getType()));
        holder.bindListener(listener);
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_TYPE_HEADER) {
            return new MenuHeaderHolder(inflater.inflate(R.layout.drawer_list_header, parent, false));
        }
        if (viewType == VIEW_TYPE_ITEM) {
            return new MenuItemHolder(inflater.inflate(R.layout.drawer_list_item, parent, false));
        }
        // Any view type other than 0 or 1 falls through to the image layout.
        return new MenuImageHolder(inflater.inflate(R.layout.drawer_list_image_item, parent, false));
    }

    public interface OnDrawerItemClickListener {

        void onDrawerItemClick(int position, DrawerItem drawerItem);

    }


}
