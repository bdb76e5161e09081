/*
 * Binds the nearest_trip_template layout: a LinearLayout root and fourteen required children.
 * These include weather rows for departure and arrival, a time-left frame and text, two
 * app-specific ticket block views, and two plain Views. inflate builds the tree and passes it to
 * bind. bind looks every child up in a fixed order and throws at the first one missing, or passes
 * them all to the private constructor. The resulting final fields stay tied to that one tree for
 * the life of the binding.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.OrderTicketDateBlock;
import com.evvotia.mticketing.view.views.OrderTicketTrainBlock;

import androidx.viewbinding.ViewBindings;

public final class NearestTripTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTimeLeft;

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

  /**
   * Declared as a FrameLayout, so the view with id ll_ticket_top must be a FrameLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llTicketTop;

  /**
   * Uses the app's own OrderTicketDateBlock type. The view at ticket_date_block must be that class
   * or a subclass.
   */
  @NonNull
  public final OrderTicketDateBlock ticketDateBlock;

  @NonNull
  public final OrderTicketTrainBlock ticketTrainBlock;

  /**
   * Typed as plain View, so any kind of view with the timeLeftSpacer id satisfies the lookup.
   */
  @NonNull
  public final View timeLeftSpacer;

  @NonNull
  public final TextView tvOrderWeatherArrival;

  @NonNull
  public final TextView tvOrderWeatherDeparture;

  @NonNull
  public final TextView tvTimeToTrip;

  /**
   * Also a plain View, so the only requirement is that some view with id v_green_line exists.
   */
  @NonNull
  public final View vGreenLine;

  /**
   * Several neighbouring parameters share a type: the two weather ImageViews, the weather
   * TextViews and the two plain Views. Reordering them, here or in the call in bind, compiles
   * without error but assigns views to the wrong fields.
   */
  private NearestTripTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTimeLeft, @NonNull ImageView ivOrderWeatherArrival,
      @NonNull ImageView ivOrderWeatherDeparture, @NonNull LinearLayout llOrderWeatherArrival,
      @NonNull LinearLayout llOrderWeatherDeparture, @NonNull LinearLayout llTicketMdl,
      @NonNull FrameLayout llTicketTop, @NonNull OrderTicketDateBlock ticketDateBlock,
      @NonNull OrderTicketTrainBlock ticketTrainBlock, @NonNull View timeLeftSpacer,
      @NonNull TextView tvOrderWeatherArrival, @NonNull TextView tvOrderWeatherDeparture,
      @NonNull TextView tvTimeToTrip, @NonNull View vGreenLine) {
    this.rootView = rootView;
    this.flTimeLeft = flTimeLeft;
    this.ivOrderWeatherArrival = ivOrderWeatherArrival;
    this.ivOrderWeatherDeparture = ivOrderWeatherDeparture;
    this.llOrderWeatherArrival = llOrderWeatherArrival;
    this.llOrderWeatherDeparture = llOrderWeatherDeparture;
    this.llTicketMdl = llTicketMdl;
    this.llTicketTop = llTicketTop;
    this.ticketDateBlock = ticketDateBlock;
    this.ticketTrainBlock = ticketTrainBlock;
    this.timeLeftSpacer = timeLeftSpacer;
    this.tvOrderWeatherArrival = tvOrderWeatherArrival;
    this.tvOrderWeatherDeparture = tvOrderWeatherDeparture;
    this.tvTimeToTrip = tvTimeToTrip;
    this.vGreenLine = vGreenLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearestTripTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearestTripTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root gets layout params for parent's type. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.nearest_trip_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearestTripTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run in the order listed, and a break skips all of the rest. For
    // example, if ll_ticket_mdl is absent, id stays on that entry, and ll_ticket_top and
    // everything after it are never searched.
    missingId: {
      id = R.id.flTimeLeft;
      FrameLayout flTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (flTimeLeft == null) {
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
      FrameLayout llTicketTop = ViewBindings.findChildViewById(rootView, id);
      if (llTicketTop == null) {
        break missingId;
      }

      id = R.id.ticket_date_block;
      // findChildViewById is generic, so the check against OrderTicketDateBlock happens at this
      // assignment. A view of another type with this id throws ClassCastException here, not the
      // missing-view error below.
      OrderTicketDateBlock ticketDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (ticketDateBlock == null) {
        break missingId;
      }

      id = R.id.ticket_train_block;
      // The same rule applies: the view at ticket_train_block must be an OrderTicketTrainBlock.
      OrderTicketTrainBlock ticketTrainBlock = ViewBindings.findChildViewById(rootView, id);
      if (ticketTrainBlock == null) {
        break missingId;
      }

      id = R.id.timeLeftSpacer;
      View timeLeftSpacer = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftSpacer == null) {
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

      id = R.id.tv_time_to_trip;
      TextView tvTimeToTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToTrip == null) {
        break missingId;
      }

      id = R.id.v_green_line;
      View vGreenLine = ViewBindings.findChildViewById(rootView, id);
      if (vGreenLine == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new NearestTripTemplateBinding((LinearLayout) rootView, flTimeLeft,
          ivOrderWeatherArrival, ivOrderWeatherDeparture, llOrderWeatherArrival,
          llOrderWeatherDeparture, llTicketMdl, llTicketTop, ticketDateBlock, ticketTrainBlock,
          timeLeftSpacer, tvOrderWeatherArrival, tvOrderWeatherDeparture, tvTimeToTrip, vGreenLine);
    }
    // Reached only by a break. getResourceName turns id into a full name such as
    // package:id/tv_time_to_trip for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
