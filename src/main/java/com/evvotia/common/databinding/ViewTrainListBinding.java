/*
 * Binds the train-list layout, which is inflated straight into a caller-supplied parent, so the
 * binding's root is that parent. inflate adds the layout's views under the parent and then calls
 * bind on the parent. bind finds twelve required descendants by id: the lists, date strip,
 * filters, header, refresh wrapper and status texts. A missing descendant aborts with an exception
 * naming it, so a returned binding has no null fields.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvotia.common.R;
import com.evvotia.common.view.views.InfoHeaderView;
import com.evvotia.common.view.views.train_wagon_filters.FiltersView;

// Generated view binding for view_train_list.xml
public final class ViewTrainListBinding implements ViewBinding {
    /**
     * Declared as a plain View because it is the parent passed to inflate or the view passed to
     * bind, and this class never relies on its concrete type.
     */
    private final View rootView;
    public final Button btnStartLucky;
    public final ConstraintLayout clMainLayout;
    public final FiltersView filtersView;
    public final InfoHeaderView infoHeaderView;
    public final LinearLayout llTrainsCnt;
    public final LinearLayout llTrainsList;
    public final RecyclerView recyclerViewDates;
    public final RecyclerView rvTrains;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvErrorText;
    public final TextView tvNoData;
    public final TextView tvTrainsCnt;

    /**
     * Only bind calls this, after every lookup has succeeded; the values are stored unchanged.
     */
    private ViewTrainListBinding(
            View rootView,
            Button btnStartLucky,
            ConstraintLayout clMainLayout,
            FiltersView filtersView,
            InfoHeaderView infoHeaderView,
            LinearLayout llTrainsCnt,
            LinearLayout llTrainsList,
            RecyclerView recyclerViewDates,
            RecyclerView rvTrains,
            SwipeRefreshLayout swipeRefreshLayout,
            TextView tvErrorText,
            TextView tvNoData,
            TextView tvTrainsCnt) {
        this.rootView = rootView;
        this.btnStartLucky = btnStartLucky;
        this.clMainLayout = clMainLayout;
        this.filtersView = filtersView;
        this.infoHeaderView = infoHeaderView;
        this.llTrainsCnt = llTrainsCnt;
        this.llTrainsList = llTrainsList;
        this.recyclerViewDates = recyclerViewDates;
        this.rvTrains = rvTrains;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvErrorText = tvErrorText;
        this.tvNoData = tvNoData;
        this.tvTrainsCnt = tvTrainsCnt;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings here, rootView is never cast, so any ViewGroup that contains the
     * expected ids works, including a parent that also holds other content. Lookups run in
     * declaration order and stop at the first null, leaving id on that view.
     */
    public static ViewTrainListBinding bind(View rootView) {
        int id = R.id.btnStartLucky;
        // findChildViewById walks the root's children in order and returns the first match. If the
        // parent already holds a view with one of these ids, an earlier child can be bound instead
        // of the one from this layout.
        Button btnStartLucky = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnStartLucky != null) {
            id = R.id.clMainLayout;
            ConstraintLayout clMainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clMainLayout != null) {
                id = R.id.filtersView;
                FiltersView filtersView = (FiltersView) ViewBindings.findChildViewById(rootView, id);
                if (filtersView != null) {
                    id = R.id.infoHeaderView;
                    InfoHeaderView infoHeaderView = (InfoHeaderView) ViewBindings.findChildViewById(rootView, id);
                    if (infoHeaderView != null) {
                        id = R.id.llTrainsCnt;
                        LinearLayout llTrainsCnt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llTrainsCnt != null) {
                            id = R.id.llTrainsList;
                            LinearLayout llTrainsList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llTrainsList != null) {
                                id = R.id.recyclerViewDates;
                                RecyclerView recyclerViewDates =
                                        (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (recyclerViewDates != null) {
                                    id = R.id.rvTrains;
                                    RecyclerView rvTrains = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (rvTrains != null) {
                                        id = R.id.swipeRefreshLayout;
                                        SwipeRefreshLayout swipeRefreshLayout =
                                                (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (swipeRefreshLayout != null) {
                                            id = R.id.tvErrorText;
                                            TextView tvErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvErrorText != null) {
                                                id = R.id.tvNoData;
                                                TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvNoData != null) {
                                                    id = R.id.tvTrainsCnt;
                                                    TextView tvTrainsCnt =
                                                            (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTrainsCnt != null) {
                                                        // Reached only when all twelve lookups have
                                                        // succeeded; the constructor receives rootView
                                                        // unchanged.
                                                        return new ViewTrainListBinding(
                                                                rootView,
                                                                btnStartLucky,
                                                                clMainLayout,
                                                                filtersView,
                                                                infoHeaderView,
                                                                llTrainsCnt,
                                                                llTrainsList,
                                                                recyclerViewDates,
                                                                rvTrains,
                                                                swipeRefreshLayout,
                                                                tvErrorText,
                                                                tvNoData,
                                                                tvTrainsCnt);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if eleven views are found but tvTrainsCnt is missing, id equals
        // R.id.tvTrainsCnt and the exception message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent is required because the layout is attached to it at once. A null parent is rejected,
     * before anything is inflated, with a NullPointerException whose message is the word parent.
     */
    public static ViewTrainListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent when parent is non-null, which
        // the check above guarantees, so no separate addView is needed.
        inflater.inflate(R.layout.view_train_list, parent);
        // Binding the parent rather than an inflated root means getRoot returns the caller's own
        // container.
        return bind(parent);
    }
}
