/*
 * Binds the views of the orders-archive layout to typed fields: inflate builds the view tree from
 * R.layout.fragment_orders_archive and hands its root to bind. bind looks up the required
 * children, throws if one is absent, and otherwise wraps them in a new instance. The root must be
 * a SwipeRefreshLayout and is stored twice, as rootView and as swipeRefresh, so both refer to one
 * object.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class FragmentOrdersArchiveBinding {
    @NonNull public final TextView emptyText;
    @NonNull public final RecyclerView recyclerView;
    @NonNull private final SwipeRefreshLayout rootView;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    private FragmentOrdersArchiveBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView emptyText, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
    }
    @NonNull
    public static FragmentOrdersArchiveBinding bind(@NonNull View view) {
        int id;
        // Each id is assigned before its lookup, so a break out of this block leaves id holding
        // the first view that was not found, and the message below names it.
        missingId: {
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(view, R.id.empty_text);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }
            // The root is cast rather than searched for, because findChildViewById looks only
            // inside the root's children; a root of another type throws ClassCastException here.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view;
            return new FragmentOrdersArchiveBinding((SwipeRefreshLayout) view, emptyText, recyclerView, swipeRefresh);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @NonNull
    public static FragmentOrdersArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public View getRoot() {
        return getRootView();
    }
    @NonNull
    public static FragmentOrdersArchiveBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root's layout attributes be resolved
        // against parent. Attaching is then done by hand, and with attachToParent true a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_orders_archive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing child throws while the root is already inside
        // parent.
        return bind(root);
    }
    @NonNull
    public SwipeRefreshLayout getRootView() {
        return rootView;
    }
}
