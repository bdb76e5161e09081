/*
 * Binds the tablet search layout, a LinearLayout root holding two FrameLayout panes,
 * left_container and right_container. inflate builds R.layout.activity_tablet_search and hands the
 * root to bind. bind looks up the left pane first and then the right, and builds the binding only
 * when both exist.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityTabletSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field names are camel-case forms of the snake_case ids left_container and
     * right_container, which bind uses for its lookups.
     */
    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout rightContainer;

    private ActivityTabletSearchBinding(
        @NonNull LinearLayout rootView,
        @NonNull FrameLayout leftContainer,
        @NonNull FrameLayout rightContainer
    ) {
        this.rootView = rootView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTabletSearchBinding bind(@NonNull View view) {
        // Set before each lookup so the failure path reports the pane that was null; if both panes
        // are absent, the left one is named.
        int id;
        id = R.id.left_container;
        FrameLayout leftContainer = ViewBindings.findChildViewById(view, R.id.left_container);
        if (leftContainer != null) {
            id = R.id.right_container;
            FrameLayout rightContainer = ViewBindings.findChildViewById(view, R.id.right_container);
            if (rightContainer != null) {
                // The root cast runs only after both panes are found; a root of the wrong type
                // then throws ClassCastException.
                return new ActivityTabletSearchBinding((LinearLayout) view, leftContainer, rightContainer);
            }
        }
        // For example, "com.evvotia.mticketing:id/right_container" when only the right pane is
        // missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityTabletSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTabletSearchBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated detached and added to parent afterward when requested, so bind always receives
        // the layout root.
        View root = inflater.inflate(R.layout.activity_tablet_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
