/*
 * Wraps the inflated filter list item layout so callers reach its FrameLayout root, the inner
 * LinearLayout llFilter and the TextView tvFilterName through typed final fields. Both inflate
 * overloads inflate the layout and hand the root to bind. Callers can also call bind directly on a
 * view inflated elsewhere; bind checks the required children and builds the instance.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so an instance only comes from bind, after every view stored in it
 * has been checked to be non-null.
 */
public final class PersonalCorporateFilterListItemBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flFilterContainer;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final TextView tvFilterName;

    private PersonalCorporateFilterListItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flFilterContainer, @NonNull LinearLayout llFilter,
            @NonNull TextView tvFilterName) {
        this.rootView = rootView;
        this.flFilterContainer = flFilterContainer;
        this.llFilter = llFilter;
        this.tvFilterName = tvFilterName;
    }

    @NonNull
    public View getRoot() {
        // getRoot and getRootLayout return the same object; only the declared type differs.
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static PersonalCorporateFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes from the layout file are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalCorporateFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params; attaching is done
        // by addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.personal_corporate_filter_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalCorporateFilterListItemBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException ahead of any missing-view check; flFilterContainer and the rootView
        // field end up holding the same object.
        FrameLayout flFilterContainer = (FrameLayout) rootView;

        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.llFilter;
            LinearLayout llFilter = ViewBindings.findChildViewById(rootView, R.id.llFilter);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.tvFilterName;
            TextView tvFilterName = ViewBindings.findChildViewById(rootView, R.id.tvFilterName);
            if (tvFilterName == null) {
                break missingId;
            }

            return new PersonalCorporateFilterListItemBinding((FrameLayout) rootView,
                    flFilterContainer, llFilter, tvFilterName);
        }
        // This line is reached only through a break. At that point id still holds the id of the
        // lookup that returned null, so a missing tvFilterName gives a message ending in
        // id/tvFilterName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
