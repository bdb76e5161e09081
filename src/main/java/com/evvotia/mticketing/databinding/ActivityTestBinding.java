/*
 * Binds the activity_test layout: inflate builds it, and bind looks up the TextViews t1 and t2
 * beneath a LinearLayout root, which is also exposed as testScreen. A missing TextView ends in a
 * NullPointerException naming its id.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView t1;

    @NonNull
    public final TextView t2;

    /**
     * Set from the root rather than from a lookup, so it is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout testScreen;

    private ActivityTestBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView t1,
        @NonNull TextView t2,
        @NonNull LinearLayout testScreen
    ) {
        this.rootView = rootView;
        this.t1 = t1;
        this.t2 = t2;
        this.testScreen = testScreen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View view) {
        int id;
        // t1 is searched first, so when both TextViews are absent the error names t1.
        id = R.id.t1;
        TextView t1 = ViewBindings.findChildViewById(view, R.id.t1);
        if (t1 != null) {
            id = R.id.t2;
            TextView t2 = ViewBindings.findChildViewById(view, R.id.t2);
            if (t2 != null) {
                // Cast once and reused for both rootView and testScreen; the cast runs after the
                // lookups, so missing views are reported before a wrong root type would be.
                LinearLayout linearLayout = (LinearLayout) view;
                return new ActivityTestBinding(linearLayout, t1, t2, linearLayout);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // A null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
