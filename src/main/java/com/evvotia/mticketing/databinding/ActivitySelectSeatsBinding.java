/*
 * Binds the seat-selection layout. inflate builds R.layout.activity_select_seats, and bind finds
 * the TabLayout and the DisablingViewPager below the root LinearLayout, failing on the first one
 * absent. The root is exposed both through getRoot and as selectSeatsScreen.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.DisablingViewPager;

import androidx.viewbinding.ViewBindings;

public final class ActivitySelectSeatsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind casts the root and passes it here, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout selectSeatsScreen;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final DisablingViewPager vpSeats;

    private ActivitySelectSeatsBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout selectSeatsScreen,
        @NonNull TabLayout tabs,
        @NonNull DisablingViewPager vpSeats
    ) {
        this.rootView = rootView;
        this.selectSeatsScreen = selectSeatsScreen;
        this.tabs = tabs;
        this.vpSeats = vpSeats;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectSeatsBinding bind(@NonNull View view) {
        // Records the lookup in progress and is read only on the failure path.
        int id;
        // The cast comes before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when both children exist.
        LinearLayout linearLayout = (LinearLayout) view;
        id = R.id.tabs;
        TabLayout tabs = ViewBindings.findChildViewById(view, R.id.tabs);
        if (tabs != null) {
            id = R.id.vpSeats;
            DisablingViewPager vpSeats = ViewBindings.findChildViewById(view, R.id.vpSeats);
            if (vpSeats != null) {
                return new ActivitySelectSeatsBinding((LinearLayout) view, linearLayout, tabs, vpSeats);
            }
        }
        // Gives a name such as "com.evvotia.mticketing:id/vpSeats" when only the pager is missing.
        String missingId = view.getResources().getResourceName(id);
        // Reached when tabs or vpSeats is null; if both are missing, only tabs is reported,
        // because its lookup runs first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySelectSeatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectSeatsBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_select_seats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
