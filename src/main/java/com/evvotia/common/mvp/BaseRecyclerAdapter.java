/*
 * Keeps an adapter's items in one list it owns and turns changes to that list into RecyclerView
 * notify calls. setItems and removeAll redraw everything, while setItemsWithDifference compares
 * position by position so only changed, removed or added rows are updated. Subclasses supply the
 * layout and the holder, and binding stays with them.
 */
package com.evvotia.common.mvp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. A subclass names the row layout for a view type and
 * makes the holder for an inflated row, or overrides onCreateViewHolder itself.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * setItems copies the passed list's contents, so later changes to the caller's list do not
     * reach the adapter.
     */
    private final List<T> items = new ArrayList<>();

    public abstract int getItemLayoutId(int viewType);

    public abstract VH onGetViewHolderInstance(View view, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutId(viewType), parent, false);
        return onGetViewHolderInstance(view, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        // Throws for a position outside 0 to getItemCount() - 1.
        return items.get(position);
    }

    /**
     * The adapter's own list; changes to it are shown after the matching notify call.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces all items; null leaves the adapter empty.
     */
    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the items position by position and redraws only the rows whose item changed; rows
     * beyond the new list are removed, new ones inserted.
     */
    public void setItemsWithDifference(List<T> newItems) {
        if (newItems == null) {
            removeAll();
            return;
        }
        int common = Math.min(items.size(), newItems.size());
        for (int i = 0; i < common; i++) {
            T item = newItems.get(i);
            // Rows are compared with equals, null-aware, so items need a fitting equals. For
            // example, old [A,B,C] and new [A,X] change position 1, then remove one row at
            // position 2.
            if (item == null ? items.get(i) != null : !item.equals(items.get(i))) {
                items.set(i, item);
                notifyItemChanged(i);
            }
        }
        if (items.size() > common) {
            int removed = items.size() - common;
            items.subList(common, items.size()).clear();
            notifyItemRangeRemoved(common, removed);
        } else if (newItems.size() > common) {
            items.addAll(newItems.subList(common, newItems.size()));
            notifyItemRangeInserted(common, newItems.size() - common);
        }
    }

    public void removeAll() {
        items.clear();
        notifyDataSetChanged();
    }
}
