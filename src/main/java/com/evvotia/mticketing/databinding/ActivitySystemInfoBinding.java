/*
 * Binds the system-info layout: inflate builds R.layout.activity_system_info, and bind requires
 * one FrameLayout child, content, under a LinearLayout root.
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

/**
 * R here is the app's R: R.id.content and the layout both come from it.
 */
public final class ActivitySystemInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout content;

    private ActivitySystemInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySystemInfoBinding bind(@NonNull View view) {
        // With only one lookup there is no id variable; the failure path below names R.id.content
        // directly.
        FrameLayout content = ViewBindings.findChildViewById(view, R.id.content);
        if (content == null) {
            String missingId = view.getResources().getResourceName(R.id.content);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast happens after the lookup, so a missing content view is reported before a
        // non-LinearLayout root would raise ClassCastException.
        return new ActivitySystemInfoBinding((LinearLayout) view, content);
    }

    @NonNull
    public static ActivitySystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySystemInfoBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Uses the fully qualified name of the same R class that is imported, so this is the
        // layout reference the short form would give. As in the other inflate overloads,
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(com.evvotia.mticketing.R.layout.activity_system_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
