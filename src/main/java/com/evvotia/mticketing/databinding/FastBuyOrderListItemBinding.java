/*
 * Binds the fast_buy_order_list_item layout, whose root is a LinearLayout, to twenty-three typed
 * child views held in final fields. The children are TextViews, FrameLayouts and nested
 * LinearLayouts, each declared with the exact widget class that bind assigns its lookup to.
 * inflate creates the view tree and hands it to bind. bind searches for each child id in turn, in
 * the same order as the constructor parameters, and builds the holder only when all twenty-three
 * were found. A missing child stops the search at once and raises NullPointerException naming it,
 * so a layout edit that drops or renames an id fails on the first bind rather than later when a
 * field is used.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FastBuyOrderListItemBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself, returned by getRoot; it is not among the looked-up children
   * and is never null-checked.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * The three ll_ticket FrameLayouts are found by underscored ids (R.id.ll_ticket_bot,
   * R.id.ll_ticket_mdl, R.id.ll_ticket_top) but stored under camelCase names. The same mapping
   * holds for repeat_trip, status_returned_tv, the ticket_ ids and travel_time.
   */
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

  /**
   * textView2 and textView4 keep their raw id names and are required like every other child.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  /**
   * ticketDateBlock, ticketShort and ticketTrainBlock are LinearLayouts. bind assigns the lookup
   * result to that type, so a layout that changes their widget class makes bind throw
   * ClassCastException.
   */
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
   * Takes all twenty-four views positionally, and most share the TextView type, so type checking
   * would not catch two swapped arguments; this order and the one in the call at the end of bind
   * must stay aligned.
   */
  private FastBuyOrderListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView arrivalCity,
      @NonNull TextView arrivalDate, @NonNull TextView arrivalTime,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastBuyOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout parameters come from a parent and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastBuyOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout parameters, then adds the
    // root by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fast_buy_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastBuyOrderListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched. Trace: a layout lacking ll_ticket_mdl passes the
    // first seven lookups, breaks with id equal to R.id.ll_ticket_mdl, and the exception names
    // that entry; ll_ticket_top and every later id are never checked.
    missingId: {
      id = R.id.arrivalCity;
      TextView arrivalCity = ViewBindings.findChildViewById(rootView, R.id.arrivalCity);
      if (arrivalCity == null) {
        break missingId;
      }

      id = R.id.arrivalDate;
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, R.id.arrivalDate);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, R.id.arrivalTime);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.departureCity;
      TextView departureCity = ViewBindings.findChildViewById(rootView, R.id.departureCity);
      if (departureCity == null) {
        break missingId;
      }

      id = R.id.departureDate;
      TextView departureDate = ViewBindings.findChildViewById(rootView, R.id.departureDate);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TextView departureTime = ViewBindings.findChildViewById(rootView, R.id.departureTime);
      if (departureTime == null) {
        break missingId;
      }

      // Here the stored name and the id differ: the field is llTicketBot, the id is ll_ticket_bot.
      id = R.id.ll_ticket_bot;
      FrameLayout llTicketBot = ViewBindings.findChildViewById(rootView, R.id.ll_ticket_bot);
      if (llTicketBot == null) {
        break missingId;
      }

      id = R.id.ll_ticket_mdl;
      FrameLayout llTicketMdl = ViewBindings.findChildViewById(rootView, R.id.ll_ticket_mdl);
      if (llTicketMdl == null) {
        break missingId;
      }

      id = R.id.ll_ticket_top;
      FrameLayout llTicketTop = ViewBindings.findChildViewById(rootView, R.id.ll_ticket_top);
      if (llTicketTop == null) {
        break missingId;
      }

      id = R.id.repeat_trip;
      FrameLayout repeatTrip = ViewBindings.findChildViewById(rootView, R.id.repeat_trip);
      if (repeatTrip == null) {
        break missingId;
      }

      id = R.id.status_returned_tv;
      TextView statusReturnedTv = ViewBindings.findChildViewById(rootView, R.id.status_returned_tv);
      if (statusReturnedTv == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.ticket_date_block;
      LinearLayout ticketDateBlock = ViewBindings.findChildViewById(rootView, R.id.ticket_date_block);
      if (ticketDateBlock == null) {
        break missingId;
      }

      id = R.id.ticket_seat_numbers;
      TextView ticketSeatNumbers = ViewBindings.findChildViewById(rootView, R.id.ticket_seat_numbers);
      if (ticketSeatNumbers == null) {
        break missingId;
      }

      id = R.id.ticket_seat_title;
      TextView ticketSeatTitle = ViewBindings.findChildViewById(rootView, R.id.ticket_seat_title);
      if (ticketSeatTitle == null) {
        break missingId;
      }

      id = R.id.ticket_short;
      LinearLayout ticketShort = ViewBindings.findChildViewById(rootView, R.id.ticket_short);
      if (ticketShort == null) {
        break missingId;
      }

      id = R.id.ticket_train_block;
      LinearLayout ticketTrainBlock = ViewBindings.findChildViewById(rootView, R.id.ticket_train_block);
      if (ticketTrainBlock == null) {
        break missingId;
      }

      id = R.id.ticket_train_number;
      TextView ticketTrainNumber = ViewBindings.findChildViewById(rootView, R.id.ticket_train_number);
      if (ticketTrainNumber == null) {
        break missingId;
      }

      id = R.id.ticket_wagon_number;
      TextView ticketWagonNumber = ViewBindings.findChildViewById(rootView, R.id.ticket_wagon_number);
      if (ticketWagonNumber == null) {
        break missingId;
      }

      id = R.id.travel_time;
      TextView travelTime = ViewBindings.findChildViewById(rootView, R.id.travel_time);
      if (travelTime == null) {
        break missingId;
      }

      id = R.id.tvTrainCaption;
      TextView tvTrainCaption = ViewBindings.findChildViewById(rootView, R.id.tvTrainCaption);
      if (tvTrainCaption == null) {
        break missingId;
      }

      id = R.id.tvWagonCaption;
      TextView tvWagonCaption = ViewBindings.findChildViewById(rootView, R.id.tvWagonCaption);
      if (tvWagonCaption == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null; the cast requires the root
      // itself to be a LinearLayout.
      return new FastBuyOrderListItemBinding((LinearLayout) rootView, arrivalCity, arrivalDate,
          arrivalTime, departureCity, departureDate, departureTime, llTicketBot, llTicketMdl,
          llTicketTop, repeatTrip, statusReturnedTv, textView2, textView4, ticketDateBlock,
          ticketSeatNumbers, ticketSeatTitle, ticketShort, ticketTrainBlock, ticketTrainNumber,
          ticketWagonNumber, travelTime, tvTrainCaption, tvWagonCaption);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
