/*
 * Binds the views of the fast_buy_order_list_item layout to typed fields, so callers can reach
 * each child without repeated lookups. The inflate methods build the layout and pass its root to
 * bind, or a caller can pass an already inflated root straight to bind. bind looks up twenty-three
 * children by id in a fixed order. Only when every one is found does it build an instance that
 * holds them together with the LinearLayout root. If any child is absent, the lookups stop and a
 * NullPointerException names the first id that was missing.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class FastBuyOrderListItemBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns. bind casts it from its argument rather than
   * looking it up, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and is set once by the constructor from bind's lookups, so
   * callers can read it directly and never see null.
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
  public final FrameLayout llTicketBot;

  @NonNull
  public final FrameLayout llTicketMdl;

  @NonNull
  public final FrameLayout llTicketTop;

  @NonNull
  public final FrameLayout repeatTrip;

  @NonNull
  public final TextView statusReturnedTv;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout ticketDateBlock;

  @NonNull
  public final TextView ticketSeatNumbers;

  @NonNull
  public final TextView ticketSeatTitle;

  @NonNull
  public final LinearLayout ticketShort;

  @NonNull
  public final LinearLayout ticketTrainBlock;

  @NonNull
  public final TextView ticketTrainNumber;

  @NonNull
  public final TextView ticketWagonNumber;

  @NonNull
  public final TextView travelTime;

  @NonNull
  public final TextView tvTrainCaption;

  @NonNull
  public final TextView tvWagonCaption;

  /**
   * Private, so instances come only from bind, which passes a view here only after it has been
   * found.
   */
  private FastBuyOrderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arrivalCity, @NonNull TextView arrivalDate, @NonNull TextView arrivalTime,
      @NonNull TextView departureCity, @NonNull TextView departureDate,
      @NonNull TextView departureTime, @NonNull FrameLayout llTicketBot,
      @NonNull FrameLayout llTicketMdl, @NonNull FrameLayout llTicketTop,
      @NonNull FrameLayout repeatTrip, @NonNull TextView statusReturnedTv,
      @NonNull TextView textView2, @NonNull TextView textView4,
      @NonNull LinearLayout ticketDateBlock, @NonNull TextView ticketSeatNumbers,
      @NonNull TextView ticketSeatTitle, @NonNull LinearLayout ticketShort,
      @NonNull LinearLayout ticketTrainBlock, @NonNull TextView ticketTrainNumber,
      @NonNull TextView ticketWagonNumber, @NonNull TextView travelTime,
      @NonNull TextView tvTrainCaption, @NonNull TextView tvWagonCaption) {
    this.rootView = rootView;
    this.arrivalCity = arrivalCity;
    this.arrivalDate = arrivalDate;
    this.arrivalTime = arrivalTime;
    this.departureCity = departureCity;
    this.departureDate = departureDate;
    this.departureTime = departureTime;
    this.llTicketBot = llTicketBot;
    this.llTicketMdl = llTicketMdl;
    this.llTicketTop = llTicketTop;
    this.repeatTrip = repeatTrip;
    this.statusReturnedTv = statusReturnedTv;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.ticketDateBlock = ticketDateBlock;
    this.ticketSeatNumbers = ticketSeatNumbers;
    this.ticketSeatTitle = ticketSeatTitle;
    this.ticketShort = ticketShort;
    this.ticketTrainBlock = ticketTrainBlock;
    this.ticketTrainNumber = ticketTrainNumber;
    this.ticketWagonNumber = ticketWagonNumber;
    this.travelTime = travelTime;
    this.tvTrainCaption = tvTrainCaption;
    this.tvWagonCaption = tvWagonCaption;
  }

  /**
   * Returns the same object that bind received, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false): the root gets no layout params from a
   * container and stays detached.
   */
  @NonNull
  public static FastBuyOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FastBuyOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater use parent only to build the
    // root's layout params. Attaching is done separately below, so bind works on the same root in
    // both cases.
    View root = inflater.inflate(R.layout.fast_buy_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups happen in bind, so a layout that lacks one of the ids makes inflate throw
    // from here.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or of an equivalent tree. It is cast to LinearLayout
   * only after every lookup succeeds.
   */
  @NonNull
  public static FastBuyOrderListItemBinding bind(@NonNull View rootView) {
    // Always holds the last id tried, so after a break it names the child that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path below. The
    // block is left normally only by the return.
    missingId: {
      id = R.id.arrival_city;
      // findChildViewById returns null when no view under rootView carries the id.
      TextView arrivalCity = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCity == null) {
        break missingId;
      }

      // The order of checks decides the error message: if both arrival_date and travel_time are
      // missing, the message names arrival_date because it is checked first.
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

      id = R.id.ll_ticket_bot;
      FrameLayout llTicketBot = ViewBindings.findChildViewById(rootView, id);
      if (llTicketBot == null) {
        break missingId;
      }

      id = R.id.ll_ticket_mdl;
      FrameLayout llTicketMdl = ViewBindings.findChildViewById(rootView, id);
      if (llTicketMdl == null) {
        break missingId;
      }

      id = R.id.ll_ticket_top;
      FrameLayout llTicketTop = ViewBindings.findChildViewById(rootView, id);
      if (llTicketTop == null) {
        break missingId;
      }

      id = R.id.repeat_trip;
      FrameLayout repeatTrip = ViewBindings.findChildViewById(rootView, id);
      if (repeatTrip == null) {
        break missingId;
      }

      id = R.id.status_returned_tv;
      TextView statusReturnedTv = ViewBindings.findChildViewById(rootView, id);
      if (statusReturnedTv == null) {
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

      id = R.id.ticket_date_block;
      LinearLayout ticketDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (ticketDateBlock == null) {
        break missingId;
      }

      id = R.id.ticket_seat_numbers;
      TextView ticketSeatNumbers = ViewBindings.findChildViewById(rootView, id);
      if (ticketSeatNumbers == null) {
        break missingId;
      }

      id = R.id.ticket_seat_title;
      TextView ticketSeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketSeatTitle == null) {
        break missingId;
      }

      id = R.id.ticket_short;
      LinearLayout ticketShort = ViewBindings.findChildViewById(rootView, id);
      if (ticketShort == null) {
        break missingId;
      }

      id = R.id.ticket_train_block;
      LinearLayout ticketTrainBlock = ViewBindings.findChildViewById(rootView, id);
      if (ticketTrainBlock == null) {
        break missingId;
      }

      id = R.id.ticket_train_number;
      TextView ticketTrainNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketTrainNumber == null) {
        break missingId;
      }

      id = R.id.ticket_wagon_number;
      TextView ticketWagonNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketWagonNumber == null) {
        break missingId;
      }

      id = R.id.travel_time;
      TextView travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

      id = R.id.tvTrainCaption;
      TextView tvTrainCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCaption == null) {
        break missingId;
      }

      id = R.id.tvWagonCaption;
      TextView tvWagonCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonCaption == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FastBuyOrderListItemBinding((LinearLayout) rootView, arrivalCity, arrivalDate,
          arrivalTime, departureCity, departureDate, departureTime, llTicketBot, llTicketMdl,
          llTicketTop, repeatTrip, statusReturnedTv, textView2, textView4, ticketDateBlock,
          ticketSeatNumbers, ticketSeatTitle, ticketShort, ticketTrainBlock, ticketTrainNumber,
          ticketWagonNumber, travelTime, tvTrainCaption, tvWagonCaption);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing arrival_city
    // yields a message ending in id/arrival_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
