/*
 * Binds the view_passenger_ret_warning_layout, a LinearLayout root with one warning text. inflate
 * builds the tree and passes it to bind, which casts the root, finds passengerWarning and throws
 * if it is absent. The root is kept both as rootView and as llPassengerWarningLayout.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

public final class ViewPassengerRetWarningLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout llPassengerWarningLayout;
    public final TextView passengerWarning;

    private ViewPassengerRetWarningLayoutBinding(
            LinearLayout rootView,
            LinearLayout llPassengerWarningLayout,
            TextView passengerWarning) {
        this.rootView = rootView;
        this.llPassengerWarningLayout = llPassengerWarningLayout;
        this.passengerWarning = passengerWarning;
    }

    public static ViewPassengerRetWarningLayoutBinding bind(View rootView) {
        // The cast comes first, so a root of another type throws ClassCastException before the
        // warning lookup runs.
        LinearLayout llPassengerWarningLayout = (LinearLayout) rootView;
        int id = R.id.passengerWarning;
        TextView passengerWarning = ViewBindings.findChildViewById(rootView, id);
        if (passengerWarning != null) {
            return new ViewPassengerRetWarningLayoutBinding((LinearLayout) rootView, llPassengerWarningLayout, passengerWarning);
        }

        // This point is reached only when passengerWarning is absent, so the message always names
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewPassengerRetWarningLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPassengerRetWarningLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only when attachToParent is true; a null parent in that case
        // throws NullPointerException.
        View view = inflater.inflate(R.layout.view_passenger_ret_warning_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
