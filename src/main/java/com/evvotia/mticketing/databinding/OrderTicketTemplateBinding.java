/*
 * Turns an order-ticket layout into one object with a typed reference to each of its named child
 * views, so callers can set texts, images and blocks without repeated lookups. Both inflate
 * overloads build the layout and then call bind, and bind is also the entry point for a view tree
 * that already exists. bind resolves the children in a fixed order, stops at the first one it
 * cannot find, and only builds the object once all twenty-two children and the root are in hand.
 * Nothing changes after construction, so every reference stays tied to the one view tree it was
 * bound from.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.OrderTicketDateBlock;
import com.evvotia.mticketing.view.views.OrderTicketTrainBlock;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, directly or via inflate, so every public field refers to a
 * view inside the same root, and a second bind on the same tree yields a second holder of the same
 * views.
 */
public final class OrderTicketTemplateBinding {
  /**
   * Kept private and typed as LinearLayout; callers reach it through getRoot or getRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBlueHeader;

  @NonNull
  public final FrameLayout flDirection;

  @NonNull
  public final FrameLayout flTicketTopWithoutBlueHeader;

  @NonNull
  public final FrameLayout flTicketTrainBlock;

  @NonNull
  public final ImageView ivOrderWeatherArrival;

  @NonNull
  public final ImageView ivOrderWeatherDeparture;

  @NonNull
  public final LinearLayout llOrderWeatherArrival;

  @NonNull
  public final LinearLayout llOrderWeatherDeparture;

  @NonNull
  public final LinearLayout llTicketMdl;

  @NonNull
  public final LinearLayout llTicketTop;

  @NonNull
  public final LinearLayout llTransit;

  @NonNull
  public final TextView segmentCityFromTo;

  /**
   * These two fields use the app's own view classes, so the layout must declare those exact types
   * under these IDs, or the typed lookup in bind fails at run time.
   */
  @NonNull
  public final OrderTicketDateBlock ticketDateBlock;

  @NonNull
  public final OrderTicketTrainBlock ticketTrainBlock;

  @NonNull
  public final TextView tvDirectionTitle;

  @NonNull
  public final TextView tvOrderWeatherArrival;

  @NonNull
  public final TextView tvOrderWeatherDeparture;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTransit;

  @NonNull
  public final View vBlueLine;

  @NonNull
  public final TextView weatherDots;

  /**
   * Private, so the only path in is bind, which has already checked each argument for null; the
   * constructor just stores them.
   */
  private OrderTicketTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBlueHeader, @NonNull FrameLayout flDirection,
      @NonNull FrameLayout flTicketTopWithoutBlueHeader, @NonNull FrameLayout flTicketTrainBlock,
      @NonNull ImageView ivOrderWeatherArrival, @NonNull ImageView ivOrderWeatherDeparture,
      @NonNull LinearLayout llOrderWeatherArrival, @NonNull LinearLayout llOrderWeatherDeparture,
      @NonNull LinearLayout llTicketMdl, @NonNull LinearLayout llTicketTop,
      @NonNull LinearLayout llTransit, @NonNull TextView segmentCityFromTo,
      @NonNull OrderTicketDateBlock ticketDateBlock,
      @NonNull OrderTicketTrainBlock ticketTrainBlock, @NonNull TextView tvDirectionTitle,
      @NonNull TextView tvOrderWeatherArrival, @NonNull TextView tvOrderWeatherDeparture,
      @NonNull TextView tvRoute, @NonNull TextView tvTicketPrice, @NonNull TextView tvTransit,
      @NonNull View vBlueLine, @NonNull TextView weatherDots) {
    this.rootView = rootView;
    this.flBlueHeader = flBlueHeader;
    this.flDirection = flDirection;
    this.flTicketTopWithoutBlueHeader = flTicketTopWithoutBlueHeader;
    this.flTicketTrainBlock = flTicketTrainBlock;
    this.ivOrderWeatherArrival = ivOrderWeatherArrival;
    this.ivOrderWeatherDeparture = ivOrderWeatherDeparture;
    this.llOrderWeatherArrival = llOrderWeatherArrival;
    this.llOrderWeatherDeparture = llOrderWeatherDeparture;
    this.llTicketMdl = llTicketMdl;
    this.llTicketTop = llTicketTop;
    this.llTransit = llTransit;
    this.segmentCityFromTo = segmentCityFromTo;
    this.ticketDateBlock = ticketDateBlock;
    this.ticketTrainBlock = ticketTrainBlock;
    this.tvDirectionTitle = tvDirectionTitle;
    this.tvOrderWeatherArrival = tvOrderWeatherArrival;
    this.tvOrderWeatherDeparture = tvOrderWeatherDeparture;
    this.tvRoute = tvRoute;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTransit = tvTransit;
    this.vBlueLine = vBlueLine;
    this.weatherDots = weatherDots;
  }

  /**
   * Returns the same object as getRootLayout, widened to View for callers that only need a plain
   * view.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until someone adds it to one.
   */
  @NonNull
  public static OrderTicketTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTicketTemplateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when asked to, so the parent only supplies layout
    // params here; attaching is done by hand below so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.order_ticket_template, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a NullPointerException
    // after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTicketTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the return, and falls through to
    // the throw below, with id still holding the ID that was just tried.
    missingId: {
      // Example: if flBlueHeader and flDirection are found but flTicketTopWithoutBlueHeader is
      // not, id is left at R.id.flTicketTopWithoutBlueHeader, the remaining nineteen lookups are
      // never tried, and the message names that one resource.
      id = R.id.flBlueHeader;
      FrameLayout flBlueHeader = ViewBindings.findChildViewById(rootView, id);
      if (flBlueHeader == null) {
        break missingId;
      }

      id = R.id.flDirection;
      FrameLayout flDirection = ViewBindings.findChildViewById(rootView, id);
      if (flDirection == null) {
        break missingId;
      }

      id = R.id.flTicketTopWithoutBlueHeader;
      FrameLayout flTicketTopWithoutBlueHeader = ViewBindings.findChildViewById(rootView, id);
      if (flTicketTopWithoutBlueHeader == null) {
        break missingId;
      }

      id = R.id.flTicketTrainBlock;
      FrameLayout flTicketTrainBlock = ViewBindings.findChildViewById(rootView, id);
      if (flTicketTrainBlock == null) {
        break missingId;
      }

      id = R.id.iv_order_weather_arrival;
      ImageView ivOrderWeatherArrival = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderWeatherArrival == null) {
        break missingId;
      }

      id = R.id.iv_order_weather_departure;
      ImageView ivOrderWeatherDeparture = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderWeatherDeparture == null) {
        break missingId;
      }

      id = R.id.ll_order_weather_arrival;
      LinearLayout llOrderWeatherArrival = ViewBindings.findChildViewById(rootView, id);
      if (llOrderWeatherArrival == null) {
        break missingId;
      }

      id = R.id.ll_order_weather_departure;
      LinearLayout llOrderWeatherDeparture = ViewBindings.findChildViewById(rootView, id);
      if (llOrderWeatherDeparture == null) {
        break missingId;
      }

      id = R.id.ll_ticket_mdl;
      LinearLayout llTicketMdl = ViewBindings.findChildViewById(rootView, id);
      if (llTicketMdl == null) {
        break missingId;
      }

      id = R.id.ll_ticket_top;
      LinearLayout llTicketTop = ViewBindings.findChildViewById(rootView, id);
      if (llTicketTop == null) {
        break missingId;
      }

      id = R.id.llTransit;
      LinearLayout llTransit = ViewBindings.findChildViewById(rootView, id);
      if (llTransit == null) {
        break missingId;
      }

      id = R.id.segmentCityFromTo;
      TextView segmentCityFromTo = ViewBindings.findChildViewById(rootView, id);
      if (segmentCityFromTo == null) {
        break missingId;
      }

      id = R.id.ticketDateBlock;
      OrderTicketDateBlock ticketDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (ticketDateBlock == null) {
        break missingId;
      }

      id = R.id.ticketTrainBlock;
      OrderTicketTrainBlock ticketTrainBlock = ViewBindings.findChildViewById(rootView, id);
      if (ticketTrainBlock == null) {
        break missingId;
      }

      id = R.id.tvDirectionTitle;
      TextView tvDirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_weather_arrival;
      TextView tvOrderWeatherArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWeatherArrival == null) {
        break missingId;
      }

      id = R.id.tv_order_weather_departure;
      TextView tvOrderWeatherDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWeatherDeparture == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_ticketPrice;
      TextView tvTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      id = R.id.tvTransit;
      TextView tvTransit = ViewBindings.findChildViewById(rootView, id);
      if (tvTransit == null) {
        break missingId;
      }

      id = R.id.v_blue_line;
      View vBlueLine = ViewBindings.findChildViewById(rootView, id);
      if (vBlueLine == null) {
        break missingId;
      }

      id = R.id.weatherDots;
      TextView weatherDots = ViewBindings.findChildViewById(rootView, id);
      if (weatherDots == null) {
        break missingId;
      }

      // The cast needs the passed view to be a LinearLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new OrderTicketTemplateBinding((LinearLayout) rootView, flBlueHeader, flDirection,
          flTicketTopWithoutBlueHeader, flTicketTrainBlock, ivOrderWeatherArrival,
          ivOrderWeatherDeparture, llOrderWeatherArrival, llOrderWeatherDeparture, llTicketMdl,
          llTicketTop, llTransit, segmentCityFromTo, ticketDateBlock, ticketTrainBlock,
          tvDirectionTitle, tvOrderWeatherArrival, tvOrderWeatherDeparture, tvRoute, tvTicketPrice,
          tvTransit, vBlueLine, weatherDots);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, not a checked exception, so callers get no compile-time
    // prompt to handle a layout that is missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
