/*
 * Binds the passenger-count dialog layout: inflate builds R.layout.fragment_passengers_dialog and
 * passes its root to bind. bind requires a LinearLayout root holding three EditText fields and one
 * Button, and throws naming the first missing id.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class FragmentPassengersDialogBinding {
    /**
     * Only the views are held; this class never reads their text, so any entry, empty or not,
     * reaches callers unchanged.
     */
    @NonNull public final EditText adultCountView;
    @NonNull public final EditText children10CountView;
    @NonNull public final EditText children5CountView;
    @NonNull public final Button okView;
    @NonNull private final LinearLayout rootView;
    private FragmentPassengersDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText adultCountView,
            @NonNull EditText children10CountView, @NonNull EditText children5CountView, @NonNull Button okView) {
        this.rootView = rootView;
        this.adultCountView = adultCountView;
        this.children10CountView = children10CountView;
        this.children5CountView = children5CountView;
        this.okView = okView;
    }
    @NonNull
    public static FragmentPassengersDialogBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // id tracks the lookup in progress, so the exception after the block can report which
            // of the four children was missing; lookups stop at the first null.
            id = R.id.adult_count_view;
            EditText adultCountView = ViewBindings.findChildViewById(view, R.id.adult_count_view);
            if (adultCountView == null) {
                break missingId;
            }
            id = R.id.children_10_count_view;
            EditText children10CountView = ViewBindings.findChildViewById(view, R.id.children_10_count_view);
            if (children10CountView == null) {
                break missingId;
            }
            id = R.id.children_5_count_view;
            EditText children5CountView = ViewBindings.findChildViewById(view, R.id.children_5_count_view);
            if (children5CountView == null) {
                break missingId;
            }
            id = R.id.ok_view;
            Button okView = ViewBindings.findChildViewById(view, R.id.ok_view);
            if (okView == null) {
                break missingId;
            }
            // Casting the root to LinearLayout throws ClassCastException if the layout's top view
            // has another type, even after all four children were found.
            return new FragmentPassengersDialogBinding((LinearLayout) view, adultCountView, children10CountView, children5CountView, okView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @NonNull
    public static FragmentPassengersDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public View getRoot() {
        return getRootView();
    }
    @NonNull
    public static FragmentPassengersDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only for layout parameters; when attachToParent is true it must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_passengers_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }
}
