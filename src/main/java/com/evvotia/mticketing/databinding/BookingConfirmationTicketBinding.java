/*
 * Binds the booking_confirmation_ticket layout, a LinearLayout root with three DotsSeparatedPrice
 * children for the full ticket price, the service price and the ticket price. bind resolves them
 * by id in that order and throws a NullPointerException naming the first id not found. Otherwise
 * bind casts the root and builds the binding. Both inflate overloads end in bind.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.DotsSeparatedPrice;

import androidx.viewbinding.ViewBindings;

public final class BookingConfirmationTicketBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All three fields use the DotsSeparatedPrice view type, so a view of another class under one
     * of these ids makes bind throw ClassCastException when the lookup result is assigned.
     */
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

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingConfirmationTicketBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that a missing view can be reported by name.
        int id;
        // If full_ticket_price and service_price are found but ticket_price is not, id is left at
        // R.id.ticket_price and the exception names it.
        missingId: {
            id = R.id.full_ticket_price;
            DotsSeparatedPrice fullTicketPrice = ViewBindings.findChildViewById(rootView, id);
            if (fullTicketPrice == null) {
                break missingId;
            }

            id = R.id.service_price;
            DotsSeparatedPrice servicePrice = ViewBindings.findChildViewById(rootView, id);
            if (servicePrice == null) {
                break missingId;
            }

            id = R.id.ticket_price;
            DotsSeparatedPrice ticketPrice = ViewBindings.findChildViewById(rootView, id);
            if (ticketPrice == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new BookingConfirmationTicketBinding((LinearLayout) rootView, fullTicketPrice,
                    servicePrice, ticketPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BookingConfirmationTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookingConfirmationTicketBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the layout root rather than parent is returned and handed
        // to bind; attaching, if requested, is done separately below.
        View root = inflater.inflate(R.layout.booking_confirmation_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
