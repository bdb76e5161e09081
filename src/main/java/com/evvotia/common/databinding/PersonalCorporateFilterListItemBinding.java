/*
 * Binds the personal_corporate_filter_list_item layout. Its FrameLayout root also serves as
 * flFilterContainer, and it holds an inner LinearLayout and a filter name text view. inflate
 * builds the layout and passes its root to bind. bind looks up the two children by ID and throws
 * naming the first one missing.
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

public final class PersonalCorporateFilterListItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * This is the same object as rootView. bind takes it from the root by cast rather than by an
     * ID lookup.
     */
    public final FrameLayout flFilterContainer;

    public final LinearLayout llFilter;

    public final TextView tvFilterName;

    private PersonalCorporateFilterListItemBinding(FrameLayout rootView,
            FrameLayout flFilterContainer, LinearLayout llFilter, TextView tvFilterName) {
        this.rootView = rootView;
        this.flFilterContainer = flFilterContainer;
        this.llFilter = llFilter;
        this.tvFilterName = tvFilterName;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PersonalCorporateFilterListItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast runs before any ID is assigned. A root that is not a FrameLayout therefore
            // fails with ClassCastException rather than the missing-ID error. id is set on every
            // path that reaches the break.
            FrameLayout flFilterContainer = (FrameLayout) rootView;
            id = R.id.llFilter;
            LinearLayout llFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFilter != null) {
                id = R.id.tvFilterName;
                TextView tvFilterName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvFilterName != null) {
                    return new PersonalCorporateFilterListItemBinding((FrameLayout) rootView,
                            flFilterContainer, llFilter, tvFilterName);
                }
            }
            // This is reached only if llFilter or tvFilterName is null. For example, a missing
            // tvFilterName leaves id at R.id.tvFilterName for the message.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PersonalCorporateFilterListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with false and then attached through addView if requested. This needs
     * a non-null parent whenever attachToParent is true.
     */
    public static PersonalCorporateFilterListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.personal_corporate_filter_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
