/*
 * Binds the views of the booking confirmation trip details layout to typed final fields, so
 * callers can set a trip's train, wagon, seat, station and rules views without repeated lookups.
 * Both inflate methods inflate the layout and end in bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up thirteen child views in a fixed order and builds an instance
 * only when all of them are found; otherwise it throws, naming the first missing id. The root must
 * be a ConstraintLayout, because bind casts it to one.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.BookingConfirmationDirectionBlock;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, because the constructor is private; each field is assigned once
 * there and stays final afterwards.
 */
public final class BookingConfirmationTripDetailsItemBinding implements ViewBinding {
  /**
   * This is the same view bind received, held as its ConstraintLayout type and returned by
   * getRoot.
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
  public final View vBlueLine;

  /**
   * Only stores the references; the non-null guarantee comes from bind, which checks every lookup
   * before calling this.
   */
  private BookingConfirmationTripDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDirection, @NonNull AppCompatImageView ivTripRules,
      @NonNull FrameLayout llTicketTop, @NonNull TextView ticketSeatNumbers,
      @NonNull TextView ticketSeatTitle, @NonNull TextView ticketTrainNumber,
      @NonNull TextView ticketWagonNumber, @NonNull BookingConfirmationDirectionBlock trainDateBlock,
      @NonNull TextView tvDirectionTitle, @NonNull TextView tvTripDescriptionStationFrom,
      @NonNull TextView tvTripDescriptionStationTo, @NonNull TextView tvTripRules,
      @NonNull View vBlueLine) {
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
    this.vBlueLine = vBlueLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout attributes that need a parent are not applied, and the caller
   * must add the returned root to a hierarchy.
   */
  @NonNull
  public static BookingConfirmationTripDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static BookingConfirmationTripDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always false here, so inflate returns the new root rather than the parent; attaching, when
    // asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.booking_confirmation_trip_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingConfirmationTripDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if flDirection and ivTripRules are found but llTicketTop is not, id holds
    // R.id.ll_ticket_top when the break leaves this block, the return is skipped, and the
    // exception names that resource.
    missingId: {
      id = R.id.flDirection;
      FrameLayout flDirection = ViewBindings.findChildViewById(rootView, id);
      if (flDirection == null) {
        break missingId;
      }

      id = 2131362657;
      AppCompatImageView ivTripRules = ViewBindings.findChildViewById(rootView, id);
      if (ivTripRules == null) {
        break missingId;
      }

      id = R.id.ll_ticket_top;
      FrameLayout llTicketTop = ViewBindings.findChildViewById(rootView, id);
      if (llTicketTop == null) {
        break missingId;
      }

      id = 2131363555;
      TextView ticketSeatNumbers = ViewBindings.findChildViewById(rootView, id);
      if (ticketSeatNumbers == null) {
        break missingId;
      }

      id = 2131363556;
      TextView ticketSeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketSeatTitle == null) {
        break missingId;
      }

      id = 2131363559;
      TextView ticketTrainNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketTrainNumber == null) {
        break missingId;
      }

      id = 2131363560;
      TextView ticketWagonNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketWagonNumber == null) {
        break missingId;
      }

      id = 2131363629;
      // findChildViewById is generic, so a view of another type under this id passes the null
      // check and fails with a ClassCastException at this assignment instead of producing the
      // missing-view message.
      BookingConfirmationDirectionBlock trainDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (trainDateBlock == null) {
        break missingId;
      }

      id = 2131363762;
      TextView tvDirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionTitle == null) {
        break missingId;
      }

      id = 2131363990;
      TextView tvTripDescriptionStationFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDescriptionStationFrom == null) {
        break missingId;
      }

      id = 2131363991;
      TextView tvTripDescriptionStationTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDescriptionStationTo == null) {
        break missingId;
      }

      id = 2131363992;
      TextView tvTripRules = ViewBindings.findChildViewById(rootView, id);
      if (tvTripRules == null) {
        break missingId;
      }

      id = R.id.v_blue_line;
      View vBlueLine = ViewBindings.findChildViewById(rootView, id);
      if (vBlueLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the root cast here throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new BookingConfirmationTripDetailsItemBinding((ConstraintLayout) rootView, flDirection,
          ivTripRules, llTicketTop, ticketSeatNumbers, ticketSeatTitle, ticketTrainNumber,
          ticketWagonNumber, trainDateBlock, tvDirectionTitle, tvTripDescriptionStationFrom,
          tvTripDescriptionStationTo, tvTripRules, vBlueLine);
    }
    // getResourceName turns the integer id into its full package, type and name form for the
    // message; it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
