/*
 * Binds a wagon-type filter item whose FrameLayout root also serves as the filter container. An
 * inner LinearLayout and a name text view are the two children looked up by id; inflate builds the
 * tree and passes it to bind.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

// Generated view binding for wagon_type_filter_list_item.xml
public final class WagonTypeFilterListItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * The same view as rootView; bind fills both from the root.
     */
    public final FrameLayout flFilterContainer;
    public final LinearLayout llFilter;
    public final TextView tvFilterName;

    private WagonTypeFilterListItemBinding(
            FrameLayout rootView,
            FrameLayout flFilterContainer,
            LinearLayout llFilter,
            TextView tvFilterName) {
        this.rootView = rootView;
        this.flFilterContainer = flFilterContainer;
        this.llFilter = llFilter;
        this.tvFilterName = tvFilterName;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WagonTypeFilterListItemBinding bind(View rootView) {
        // The cast happens before any lookup, so a root that is not a FrameLayout fails at once
        // with a ClassCastException rather than with the missing-view message.
        FrameLayout flFilterContainer = (FrameLayout) rootView;
        int id = R.id.llFilter;
        LinearLayout llFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llFilter != null) {
            id = R.id.tvFilterName;
            TextView tvFilterName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFilterName != null) {
                return new WagonTypeFilterListItemBinding(
                        (FrameLayout) rootView, flFilterContainer, llFilter, tvFilterName);
            }
        }
        // id names the first missing child: R.id.llFilter if the inner layout is absent, otherwise
        // R.id.tvFilterName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WagonTypeFilterListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WagonTypeFilterListItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching. The addView below runs only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.wagon_type_filter_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
