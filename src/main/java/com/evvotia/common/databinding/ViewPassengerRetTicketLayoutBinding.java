/*
 * Binds the view_passenger_ret_ticket_layout, a LinearLayout root holding a check box and two
 * texts. inflate builds the tree and hands it to bind, which requires cbCheckPassenger,
 * passengerAgeHint and passengerName in that order and throws on the first one absent. The root is
 * stored twice, as rootView and as llPassengerRefundLayout.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

public final class ViewPassengerRetTicketLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CheckBox cbCheckPassenger;
    /**
     * This is the same object as the view returned by getRoot; bind assigns it by casting the root
     * rather than finding it by id.
     */
    public final LinearLayout llPassengerRefundLayout;
    public final TextView passengerAgeHint;
    public final TextView passengerName;

    private ViewPassengerRetTicketLayoutBinding(
            LinearLayout rootView,
            CheckBox cbCheckPassenger,
            LinearLayout llPassengerRefundLayout,
            TextView passengerAgeHint,
            TextView passengerName) {
        this.rootView = rootView;
        this.cbCheckPassenger = cbCheckPassenger;
        this.llPassengerRefundLayout = llPassengerRefundLayout;
        this.passengerAgeHint = passengerAgeHint;
        this.passengerName = passengerName;
    }

    public static ViewPassengerRetTicketLayoutBinding bind(View rootView) {
        int id = R.id.cbCheckPassenger;
        CheckBox cbCheckPassenger = ViewBindings.findChildViewById(rootView, id);
        if (cbCheckPassenger != null) {
            // The cast runs only after the check box lookup succeeds. With the check box absent,
            // the NullPointerException for cbCheckPassenger comes first, even if the root is not a
            // LinearLayout.
            LinearLayout llPassengerRefundLayout = (LinearLayout) rootView;
            id = R.id.passengerAgeHint;
            TextView passengerAgeHint = ViewBindings.findChildViewById(rootView, id);
            if (passengerAgeHint != null) {
                // If passengerAgeHint is found but passengerName is not, id stays
                // R.id.passengerName and the message names it.
                id = R.id.passengerName;
                TextView passengerName = ViewBindings.findChildViewById(rootView, id);
                if (passengerName != null) {
                    return new ViewPassengerRetTicketLayoutBinding((LinearLayout) rootView, cbCheckPassenger, llPassengerRefundLayout, passengerAgeHint, passengerName);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewPassengerRetTicketLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPassengerRetTicketLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater; attaching happens through addView,
        // which fails with NullPointerException when attachToParent is true and parent is null.
        View view = inflater.inflate(R.layout.view_passenger_ret_ticket_layout, parent, false);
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
