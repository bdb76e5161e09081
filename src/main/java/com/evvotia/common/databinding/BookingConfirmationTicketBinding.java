/*
 * Holds the views of a booking confirmation ticket layout: a LinearLayout root and three
 * DotsSeparatedPrice children exposed as final fields. An instance comes from inflate, which
 * builds R.layout.booking_confirmation_ticket and passes its root to bind, or from bind called on
 * a view that is already inflated. bind finds every child before the private constructor runs, so
 * a returned binding never holds a null field; if a child is absent it throws instead of
 * returning.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;
import com.evvotia.common.view.views.DotsSeparatedPrice;

/**
 * A view binding class for the layout R.layout.booking_confirmation_ticket
 */
public final class BookingConfirmationTicketBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to LinearLayout, so a layout whose root has
     * another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DotsSeparatedPrice fullTicketPrice;

    @NonNull
    public final DotsSeparatedPrice servicePrice;

    @NonNull
    public final DotsSeparatedPrice ticketPrice;

    private BookingConfirmationTicketBinding(@NonNull LinearLayout rootView,
                                             @NonNull DotsSeparatedPrice fullTicketPrice, @NonNull DotsSeparatedPrice servicePrice,
                                             @NonNull DotsSeparatedPrice ticketPrice) {
        this.rootView = rootView;
        this.fullTicketPrice = fullTicketPrice;
        this.servicePrice = servicePrice;
        this.ticketPrice = ticketPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingConfirmationTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookingConfirmationTicketBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the inflater returns the layout root, not the parent, which
        // is the view bind needs. A given parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.booking_confirmation_ticket, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingConfirmationTicketBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.full_ticket_price;
            DotsSeparatedPrice fullTicketPrice = (DotsSeparatedPrice) ViewBindings.findChildViewById(rootView, id);
            if (fullTicketPrice == null) {
                break missingId;
            }

            id = R.id.service_price;
            DotsSeparatedPrice servicePrice = (DotsSeparatedPrice) ViewBindings.findChildViewById(rootView, id);
            if (servicePrice == null) {
                break missingId;
            }

            id = R.id.ticket_price;
            DotsSeparatedPrice ticketPrice = (DotsSeparatedPrice) ViewBindings.findChildViewById(rootView, id);
            if (ticketPrice == null) {
                break missingId;
            }

            return new BookingConfirmationTicketBinding((LinearLayout) rootView, fullTicketPrice,
                    servicePrice, ticketPrice);
        }
        // Reached only through a break, so id holds the lookup that failed. For example, if only
        // service_price is absent, full_ticket_price is found, id ends as R.id.service_price and
        // ticket_price is never checked. The message then ends with a resource name such as
        // package:id/service_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
