/*
 * Wraps the booking_confirmation_section_title layout, whose root is itself a single TextView, so
 * the binding has no child fields and bind only checks and casts the root.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

public final class BookingConfirmationSectionTitleBinding {
    @NonNull
    private final TextView rootView;

    private BookingConfirmationSectionTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingConfirmationSectionTitleBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime and casting null succeeds, so without this check
        // bind(null) would return a binding whose getRoot is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a TextView.
        return new BookingConfirmationSectionTitleBinding((TextView) rootView);
    }

    @NonNull
    public static BookingConfirmationSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookingConfirmationSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.booking_confirmation_section_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
