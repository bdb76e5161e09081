/*
 * Feeds a RecyclerView with drawer menu rows. setItems always puts a header entry at index 0,
 * ahead of the supplied items. getItemViewType reads each entry's recyclerViewType, and
 * onCreateViewHolder uses it to pick a header, item or image holder. On bind, a row is marked
 * active when its Type equals the one given to setCurrentItemType, and every holder receives the
 * same click listener.
 */
package com.evvotia.mticketing.view.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.mticketing.R;

import java.util.ArrayList;

public class DrawerAdapter extends RecyclerView.Adapter<MenuHolder> {
    static final int VIEW_TYPE_HEADER = 0;
    static final int VIEW_TYPE_ITEM = 1;
    static final int VIEW_TYPE_IMAGE = 2;

    private final ArrayList<DrawerItem> items = new ArrayList<>();
    private final Context context;
    private OnDrawerItemClickListener listener;
    private DrawerItem.Type currentItemType;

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

    public void setCurrentItemType(DrawerItem.Type currentItemType) {
        this.currentItemType = currentItemType;
    }

    public void setItems(ArrayList<DrawerItem> list) {
        items.clear();
        // The header has no Type, so it is never highlighted. Positions count it, so the first
        // supplied item is adapter position 1.
        items.add(new DrawerItem(null, 0, null, "", DrawerAdapter.VIEW_TYPE_HEADER));
        items.addAll(list);
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        DrawerItem item = items.get(position);
        // Both null checks mean no row is highlighted until setCurrentItemType has been called.
        boolean isActiveItem = currentItemType != null &&
                item.getType() != null &&
                currentItemType.equals(item.getType());
        holder.bind(item, isActiveItem);
        holder.bindListener(listener);
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than 0 or 1 takes the final branch, so an unknown type gets the
        // image layout instead of an error.
        if (viewType == VIEW_TYPE_HEADER)
            return new MenuHeaderHolder(inflater.inflate(R.layout.drawer_list_header, parent, false));
        else if (viewType == VIEW_TYPE_ITEM)
            return new MenuItemHolder(inflater.inflate(R.layout.drawer_list_item, parent, false));
        else
            return new MenuImageHolder(inflater.inflate(R.layout.drawer_list_image_item, parent, false));
    }

    public interface OnDrawerItemClickListener {
        void onDrawerItemClick(int position, DrawerItem item);
    }
}
