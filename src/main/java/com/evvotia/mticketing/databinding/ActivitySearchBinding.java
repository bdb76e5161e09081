/*
 * Binds the search layout, whose root FrameLayout is the only view it exposes; inflate builds
 * R.layout.activity_search, and bind wraps the result without any child lookup.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final FrameLayout content;

    private ActivitySearchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        // With no child lookup, this check and the FrameLayout cast below are the only ways bind
        // fails; a root that is not a FrameLayout throws ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout frameLayout = (FrameLayout) view;

        return new ActivitySearchBinding((FrameLayout) view, frameLayout);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
