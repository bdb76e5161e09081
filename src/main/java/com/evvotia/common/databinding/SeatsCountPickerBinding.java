/*
 * Binds a small layout with a LinearLayout root that holds a decrement button, an increment button
 * and a value text. Both inflate overloads create the view detached, optionally add it to a
 * parent, and then pass it to bind. bind resolves the three children in order and throws naming
 * the first id it cannot find.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class SeatsCountPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton decrementButton;

    @NonNull
    public final ImageButton incrementButton;

    @NonNull
    public final TextView valueText;

    private SeatsCountPickerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton decrementButton, @NonNull ImageButton incrementButton,
            @NonNull TextView valueText) {
        this.rootView = rootView;
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeatsCountPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for creating the view with no parent, so it gets no layout params from a
        // parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeatsCountPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params from it; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.seats_count_picker, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this call
            // fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeatsCountPickerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Same break-with-id pattern as in the search binding: id always holds the id of the
        // lookup that just failed.
        missingId: {
            id = R.id.decrement_button;
            ImageButton decrementButton = ViewBindings.findChildViewById(rootView, id);
            if (decrementButton == null) {
                break missingId;
            }

            id = R.id.increment_button;
            ImageButton incrementButton = ViewBindings.findChildViewById(rootView, id);
            if (incrementButton == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; a root of any other class
            // throws ClassCastException here.
            return new SeatsCountPickerBinding((LinearLayout) rootView, decrementButton, incrementButton,
                    valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
