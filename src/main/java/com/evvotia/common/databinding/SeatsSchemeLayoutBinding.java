/*
 * Wraps a layout whose root is itself a SeatsSchemeView. bind does no child lookup: it null-checks
 * and casts the root, and stores that one object in both rootView and seatsScheme.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.common.R;
import com.evvotia.common.view.views.SeatsSchemeView;

public final class SeatsSchemeLayoutBinding implements ViewBinding {
    @NonNull
    private final SeatsSchemeView rootView;

    /**
     * The same object that getRoot returns; there is no separate child view.
     */
    @NonNull
    public final SeatsSchemeView seatsScheme;

    private SeatsSchemeLayoutBinding(@NonNull SeatsSchemeView rootView,
            @NonNull SeatsSchemeView seatsScheme) {
        this.rootView = rootView;
        this.seatsScheme = seatsScheme;
    }

    @Override
    @NonNull
    public SeatsSchemeView getRoot() {
        return rootView;
    }

    @NonNull
    public static SeatsSchemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeatsSchemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.seats_scheme_layout, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeatsSchemeLayoutBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the cast below and produce a binding holding
        // nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a SeatsSchemeView.
        SeatsSchemeView seatsScheme = (SeatsSchemeView) rootView;
        return new SeatsSchemeLayoutBinding((SeatsSchemeView) rootView, seatsScheme);
    }
}
