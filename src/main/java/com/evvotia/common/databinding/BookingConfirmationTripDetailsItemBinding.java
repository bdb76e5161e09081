/*
 * Holds the views of a booking confirmation trip details item: a ConstraintLayout root with
 * fourteen required children exposed as final fields. The children are frames, an image, text
 * views, a BookingConfirmationDirectionBlock and a plain View. inflate builds
 * R.layout.booking_confirmation_trip_details_item and hands its root to bind, and bind can also be
 * called on a view inflated elsewhere. bind resolves the children one by one in field order and
 * only then calls the private constructor. A returned binding therefore has every field set, while
 * a missing child ends in a NullPointerException naming that id.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;
import com.evvotia.common.view.views.BookingConfirmationDirectionBlock;

/**
 * A view binding class for the layout R.layout.booking_confirmation_trip_details_item
 */
public final class BookingConfirmationTripDetailsItemBinding implements ViewBinding {
    /**
     * The same object getRoot returns. bind casts the incoming view to ConstraintLayout only after
     * all children are found, so a wrong root type surfaces as ClassCastException after the
     * missing-view checks have passed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flDirection;

    @NonNull
    public final AppCompatImageView ivTripRules;

    @NonNull
    public final FrameLayout llTicketTop;

    @NonNull
    public final TextView ticketSeatNumbers;

    @NonNull
    public final TextView ticketSeatTitle;

    @NonNull
    public final TextView ticketTrainNumber;

    @NonNull
    public final TextView ticketWagonNumber;

    /**
     * A custom view found by id like the stock widgets. Because bind casts to this type, the view
     * under train_date_block must be a BookingConfirmationDirectionBlock or a subclass of it.
     */
    @NonNull
    public final BookingConfirmationDirectionBlock trainDateBlock;

    @NonNull
    public final TextView tvDirectionTitle;

    @NonNull
    public final TextView tvTripDescriptionStationFrom;

    @NonNull
    public final TextView tvTripDescriptionStationTo;

    @NonNull
    public final TextView tvTripRules;

    @NonNull
    public final TextView tvWagon;

    /**
     * Kept as a plain View, so bind accepts any widget under v_blue_line without a cast.
     */
    @NonNull
    public final View vBlueLine;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after all
     * fourteen lookups have returned non-null views.
     */
    private BookingConfirmationTripDetailsItemBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull FrameLayout flDirection, @NonNull AppCompatImageView ivTripRules,
                                                      @NonNull FrameLayout llTicketTop, @NonNull TextView ticketSeatNumbers,
                                                      @NonNull TextView ticketSeatTitle, @NonNull TextView ticketTrainNumber,
                                                      @NonNull TextView ticketWagonNumber,
                                                      @NonNull BookingConfirmationDirectionBlock trainDateBlock,
                                                      @NonNull TextView tvDirectionTitle,
                                                      @NonNull TextView tvTripDescriptionStationFrom,
                                                      @NonNull TextView tvTripDescriptionStationTo, @NonNull TextView tvTripRules,
                                                      @NonNull TextView tvWagon, @NonNull View vBlueLine) {
        this.rootView = rootView;
        this.flDirection = flDirection;
        this.ivTripRules = ivTripRules;
        this.llTicketTop = llTicketTop;
        this.ticketSeatNumbers = ticketSeatNumbers;
        this.ticketSeatTitle = ticketSeatTitle;
        this.ticketTrainNumber = ticketTrainNumber;
        this.ticketWagonNumber = ticketWagonNumber;
        this.trainDateBlock = trainDateBlock;
        this.tvDirectionTitle = tvDirectionTitle;
        this.tvTripDescriptionStationFrom = tvTripDescriptionStationFrom;
        this.tvTripDescriptionStationTo = tvTripDescriptionStationTo;
        this.tvTripRules = tvTripRules;
        this.tvWagon = tvWagon;
        this.vBlueLine = vBlueLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingConfirmationTripDetailsItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookingConfirmationTripDetailsItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so inflate returns the layout root itself rather than the
        // parent. A given parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.booking_confirmation_trip_details_item, parent,
                false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingConfirmationTripDetailsItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            // Each step records its id before searching, so a break leaves id naming exactly the
            // absent view. Later lookups are skipped, so only the first missing id in this order
            // is ever reported.
            id = R.id.flDirection;
            // findChildViewById searches below the root, not the root itself. A found view of the
            // wrong class throws ClassCastException here rather than the missing-view error.
            FrameLayout flDirection = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flDirection == null) {
                break missingId;
            }

            id = R.id.ivTripRules;
            AppCompatImageView ivTripRules = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTripRules == null) {
                break missingId;
            }

            id = R.id.ll_ticket_top;
            FrameLayout llTicketTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTicketTop == null) {
                break missingId;
            }

            id = R.id.ticket_seat_numbers;
            TextView ticketSeatNumbers = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ticketSeatNumbers == null) {
                break missingId;
            }

            id = R.id.ticket_seat_title;
            TextView ticketSeatTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ticketSeatTitle == null) {
                break missingId;
            }

            id = R.id.ticket_train_number;
            TextView ticketTrainNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ticketTrainNumber == null) {
                break missingId;
            }

            id = R.id.ticket_wagon_number;
            TextView ticketWagonNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ticketWagonNumber == null) {
                break missingId;
            }

            id = R.id.train_date_block;
            // The cast ties this lookup to the custom type; a stock view left under this id fails
            // here.
            BookingConfirmationDirectionBlock trainDateBlock = (BookingConfirmationDirectionBlock) ViewBindings.findChildViewById(rootView, id);
            if (trainDateBlock == null) {
                break missingId;
            }

            id = R.id.tvDirectionTitle;
            TextView tvDirectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDirectionTitle == null) {
                break missingId;
            }

            id = R.id.tvTripDescriptionStationFrom;
            TextView tvTripDescriptionStationFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTripDescriptionStationFrom == null) {
                break missingId;
            }

            id = R.id.tvTripDescriptionStationTo;
            TextView tvTripDescriptionStationTo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTripDescriptionStationTo == null) {
                break missingId;
            }

            id = R.id.tvTripRules;
            TextView tvTripRules = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTripRules == null) {
                break missingId;
            }

            id = R.id.tvWagon;
            TextView tvWagon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWagon == null) {
                break missingId;
            }

            id = R.id.v_blue_line;
            // There is no cast here, matching the plain View field.
            View vBlueLine = ViewBindings.findChildViewById(rootView, id);
            if (vBlueLine == null) {
                break missingId;
            }

            // The root cast happens last, so a missing child is reported before a wrong root type.
            return new BookingConfirmationTripDetailsItemBinding((ConstraintLayout) rootView,
                    flDirection, ivTripRules, llTicketTop, ticketSeatNumbers, ticketSeatTitle,
                    ticketTrainNumber, ticketWagonNumber, trainDateBlock, tvDirectionTitle,
                    tvTripDescriptionStationFrom, tvTripDescriptionStationTo, tvTripRules, tvWagon,
                    vBlueLine);
        }
        // For example, if every view except tvWagon is present, the first twelve lookups succeed
        // and id ends as R.id.tvWagon. v_blue_line is never searched, and the message gives
        // tvWagon's resource name, such as package:id/tvWagon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
