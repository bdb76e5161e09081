/*
 * Wraps one inflated booking_confirmation_direction_block layout and holds direct references to
 * its nine text views, so callers skip repeated findViewById calls. Both inflate overloads end in
 * bind. bind looks up each child by id, casts the root to ConstraintLayout and passes everything
 * to the private constructor. A child that cannot be found stops bind with a NullPointerException
 * naming that id. The fields are final and set once, so a binding stays tied to the view tree it
 * was built from.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class BookingConfirmationDirectionBlockBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Departure and arrival each get a city, a date and a time text view; travelTime, textView2
     * and textView4 are filled from the ids of the same names.
     */
    @NonNull
    public final TextView arrivalCity;

    @NonNull
    public final TextView arrivalDate;

    @NonNull
    public final TextView arrivalTime;

    @NonNull
    public final TextView departureCity;

    @NonNull
    public final TextView departureDate;

    @NonNull
    public final TextView departureTime;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView travelTime;

    /**
     * Only bind calls this constructor, and its arguments must come in the same order as the
     * fields they fill.
     */
    private BookingConfirmationDirectionBlockBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull TextView arrivalCity, @NonNull TextView arrivalDate, @NonNull TextView arrivalTime,
                                                     @NonNull TextView departureCity, @NonNull TextView departureDate,
                                                     @NonNull TextView departureTime, @NonNull TextView textView2,
                                                     @NonNull TextView textView4, @NonNull TextView travelTime) {
        this.rootView = rootView;
        this.arrivalCity = arrivalCity;
        this.arrivalDate = arrivalDate;
        this.arrivalTime = arrivalTime;
        this.departureCity = departureCity;
        this.departureDate = departureDate;
        this.departureTime = departureTime;
        this.textView2 = textView2;
        this.textView4 = textView4;
        this.travelTime = travelTime;
    }

    /**
     * The return type is ConstraintLayout because bind casts the root to that type before building
     * the binding.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingConfirmationDirectionBlockBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that a missing view can be reported by name.
        int id;
        // Any lookup that returns null breaks out of this block and skips the return, so control
        // falls to the throw below with id still holding the failed lookup. For example, if
        // arrival_city and arrival_date are found but arrival_time is not, the message names
        // arrival_time and the remaining six ids are never searched.
        missingId: {
            id = R.id.arrival_city;
            TextView arrivalCity = ViewBindings.findChildViewById(rootView, id);
            if (arrivalCity == null) {
                break missingId;
            }

            id = R.id.arrival_date;
            TextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
            if (arrivalDate == null) {
                break missingId;
            }

            id = R.id.arrival_time;
            TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
            if (arrivalTime == null) {
                break missingId;
            }

            id = R.id.departure_city;
            TextView departureCity = ViewBindings.findChildViewById(rootView, id);
            if (departureCity == null) {
                break missingId;
            }

            id = R.id.departure_date;
            TextView departureDate = ViewBindings.findChildViewById(rootView, id);
            if (departureDate == null) {
                break missingId;
            }

            id = R.id.departure_time;
            TextView departureTime = ViewBindings.findChildViewById(rootView, id);
            if (departureTime == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.travel_time;
            TextView travelTime = ViewBindings.findChildViewById(rootView, id);
            if (travelTime == null) {
                break missingId;
            }

            // The root is cast here, so a root of another type throws ClassCastException even when
            // all nine children exist.
            return new BookingConfirmationDirectionBlockBinding((ConstraintLayout) rootView,
                    arrivalCity, arrivalDate, arrivalTime, departureCity, departureDate, departureTime,
                    textView2, textView4, travelTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BookingConfirmationDirectionBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookingConfirmationDirectionBlockBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than the parent, which is what bind needs; parent is still passed so the root's
        // layout params are built for it.
        View root = inflater.inflate(R.layout.booking_confirmation_direction_block, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }
}
