/*
 * Binds nearest_trip_template, a LinearLayout root holding buttons, text and image views, nested
 * layouts, and the two custom views OrderTicketDateBlock and OrderTicketTrainBlock. inflate
 * produces the tree and passes it to bind, which resolves all eighteen children by ID in
 * alphabetical field order and builds the instance through the private constructor. The first
 * absent child stops the search and raises a NullPointerException naming that ID. As a result, an
 * instance is only created when every field is non-null.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;
import com.evvotia.common.view.views.OrderTicketDateBlock;
import com.evvotia.common.view.views.OrderTicketTrainBlock;

public final class NearestTripTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ConstraintLayout clDirection;

  @NonNull
  public final FrameLayout flTimeLeftBkGnd;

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
   * Declared as FrameLayout despite the ll prefix; bind looks it up as FrameLayout, so the view
   * under ll_ticket_top must be a FrameLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llTicketTop;

  @NonNull
  public final TextView statusReturnedTv;

  /**
   * A custom view type from com.evvotia.common.view.views; the lookup's generic result is cast to
   * this class at the assignment in bind.
   */
  @NonNull
  public final OrderTicketDateBlock ticketDateBlock;

  @NonNull
  public final OrderTicketTrainBlock ticketTrainBlock;

  @NonNull
  public final TextView tvOrderWeatherArrival;

  @NonNull
  public final TextView tvOrderWeatherDeparture;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTimeToTrip;

  @NonNull
  public final TextView tvTripType;

  /**
   * Typed as plain View, so any view class under R.id.vHeaderLine satisfies the lookup.
   */
  @NonNull
  public final View vHeaderLine;

  /**
   * Parameters arrive in the same order as the fields. Six share the TextView type, three share
   * LinearLayout besides the root, and two each share FrameLayout and ImageView, so swapping two
   * same-typed arguments compiles but binds the wrong views.
   */
  private NearestTripTemplateBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull ConstraintLayout clDirection, @NonNull FrameLayout flTimeLeftBkGnd,
      @NonNull ImageView ivOrderWeatherArrival, @NonNull ImageView ivOrderWeatherDeparture,
      @NonNull LinearLayout llOrderWeatherArrival, @NonNull LinearLayout llOrderWeatherDeparture,
      @NonNull LinearLayout llTicketMdl, @NonNull FrameLayout llTicketTop,
      @NonNull TextView statusReturnedTv, @NonNull OrderTicketDateBlock ticketDateBlock,
      @NonNull OrderTicketTrainBlock ticketTrainBlock, @NonNull TextView tvOrderWeatherArrival,
      @NonNull TextView tvOrderWeatherDeparture, @NonNull TextView tvTicketPrice,
      @NonNull TextView tvTimeToTrip, @NonNull TextView tvTripType, @NonNull View vHeaderLine) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clDirection = clDirection;
    this.flTimeLeftBkGnd = flTimeLeftBkGnd;
    this.ivOrderWeatherArrival = ivOrderWeatherArrival;
    this.ivOrderWeatherDeparture = ivOrderWeatherDeparture;
    this.llOrderWeatherArrival = llOrderWeatherArrival;
    this.llOrderWeatherDeparture = llOrderWeatherDeparture;
    this.llTicketMdl = llTicketMdl;
    this.llTicketTop = llTicketTop;
    this.statusReturnedTv = statusReturnedTv;
    this.ticketDateBlock = ticketDateBlock;
    this.ticketTrainBlock = ticketTrainBlock;
    this.tvOrderWeatherArrival = tvOrderWeatherArrival;
    this.tvOrderWeatherDeparture = tvOrderWeatherDeparture;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTimeToTrip = tvTimeToTrip;
    this.tvTripType = tvTripType;
    this.vHeaderLine = vHeaderLine;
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
    // Passing parent gives the root layout params matching that parent, while false keeps the
    // returned view the root rather than the parent; the explicit attach follows.
    View root = inflater.inflate(R.layout.nearest_trip_template, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearestTripTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: with tv_ticketPrice and vHeaderLine both absent, the first fourteen lookups
    // succeed, the fifteenth breaks with id set to R.id.tv_ticketPrice, and the exception names
    // only that ID; vHeaderLine is never checked.
    missingId: {
      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.clDirection;
      ConstraintLayout clDirection = ViewBindings.findChildViewById(rootView, id);
      if (clDirection == null) {
        break missingId;
      }

      id = R.id.flTimeLeftBkGnd;
      FrameLayout flTimeLeftBkGnd = ViewBindings.findChildViewById(rootView, id);
      if (flTimeLeftBkGnd == null) {
        break missingId;
      }

      // Resource IDs here are snake_case while the fields are camelCase; the lookups depend only
      // on the R.id names, so renaming an ID in the layout must be matched here.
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

      id = R.id.status_returned_tv;
      TextView statusReturnedTv = ViewBindings.findChildViewById(rootView, id);
      if (statusReturnedTv == null) {
        break missingId;
      }

      // Both custom-view lookups throw ClassCastException, not the missing-view exception, if the
      // view under the ID has a different class.
      id = R.id.ticket_date_block;
      OrderTicketDateBlock ticketDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (ticketDateBlock == null) {
        break missingId;
      }

      id = R.id.ticket_train_block;
      OrderTicketTrainBlock ticketTrainBlock = ViewBindings.findChildViewById(rootView, id);
      if (ticketTrainBlock == null) {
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

      id = R.id.tv_ticketPrice;
      TextView tvTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      id = R.id.tvTimeToTrip;
      TextView tvTimeToTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToTrip == null) {
        break missingId;
      }

      id = R.id.tvTripType;
      TextView tvTripType = ViewBindings.findChildViewById(rootView, id);
      if (tvTripType == null) {
        break missingId;
      }

      id = R.id.vHeaderLine;
      View vHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderLine == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null; the root is cast to
      // LinearLayout and throws ClassCastException if it is another class.
      return new NearestTripTemplateBinding((LinearLayout) rootView, btnBuy, clDirection,
          flTimeLeftBkGnd, ivOrderWeatherArrival, ivOrderWeatherDeparture, llOrderWeatherArrival,
          llOrderWeatherDeparture, llTicketMdl, llTicketTop, statusReturnedTv, ticketDateBlock,
          ticketTrainBlock, tvOrderWeatherArrival, tvOrderWeatherDeparture, tvTicketPrice,
          tvTimeToTrip, tvTripType, vHeaderLine);
    }
    // getResourceName converts the integer still held in id into its package:id/name form, so the
    // message shows which ID stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
