/*
 * Gives typed access to a panel layout under a LinearLayout root. The panel holds a title, a
 * from-to text, an edit image, departure and arrival weather rows (an image and a text each), an
 * error row with its text, a line view, and two custom views, PassengersDirectionBlock and
 * PassengersDirectionTrainDetailsBlock. bind resolves seventeen child views in a fixed order and
 * builds the instance only if every one is present. The two inflate overloads create
 * R.layout.passengers_direction_info_panel and then call bind, so they share its checks and its
 * error.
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

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.PassengersDirectionBlock;
import com.evvotia.mticketing.view.views.PassengersDirectionTrainDetailsBlock;

import androidx.viewbinding.ViewBindings;

public final class PassengersDirectionInfoPanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDirection;

  @NonNull
  public final ImageView ivEditRoute;

  @NonNull
  public final ImageView ivOrderWeatherArrival;

  @NonNull
  public final ImageView ivOrderWeatherDeparture;

  @NonNull
  public final LinearLayout llOrderWeatherArrival;

  @NonNull
  public final LinearLayout llOrderWeatherDeparture;

  @NonNull
  public final LinearLayout llSegmentError;

  @NonNull
  public final LinearLayout llTicketMdl;

  /**
   * Declared as FrameLayout, not LinearLayout; the view found under ll_ticket_top must be a
   * FrameLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llTicketTop;

  @NonNull
  public final TextView segmentCityFromTo;

  /**
   * These are the app's own view classes; the layout must declare these exact types, or
   * subclasses, under trainDateBlock and trainDetailsBlock for the casts in bind to succeed.
   */
  @NonNull
  public final PassengersDirectionBlock trainDateBlock;

  @NonNull
  public final PassengersDirectionTrainDetailsBlock trainDetailsBlock;

  @NonNull
  public final TextView tvDirectionTitle;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvOrderWeatherArrival;

  @NonNull
  public final TextView tvOrderWeatherDeparture;

  /**
   * Held as a plain View, so any widget with the v_blue_line ID satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View vBlueLine;

  private PassengersDirectionInfoPanelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDirection, @NonNull ImageView ivEditRoute,
      @NonNull ImageView ivOrderWeatherArrival, @NonNull ImageView ivOrderWeatherDeparture,
      @NonNull LinearLayout llOrderWeatherArrival, @NonNull LinearLayout llOrderWeatherDeparture,
      @NonNull LinearLayout llSegmentError, @NonNull LinearLayout llTicketMdl,
      @NonNull FrameLayout llTicketTop, @NonNull TextView segmentCityFromTo,
      @NonNull PassengersDirectionBlock trainDateBlock,
      @NonNull PassengersDirectionTrainDetailsBlock trainDetailsBlock,
      @NonNull TextView tvDirectionTitle, @NonNull TextView tvErrorText,
      @NonNull TextView tvOrderWeatherArrival, @NonNull TextView tvOrderWeatherDeparture,
      @NonNull View vBlueLine) {
    this.rootView = rootView;
    this.flDirection = flDirection;
    this.ivEditRoute = ivEditRoute;
    this.ivOrderWeatherArrival = ivOrderWeatherArrival;
    this.ivOrderWeatherDeparture = ivOrderWeatherDeparture;
    this.llOrderWeatherArrival = llOrderWeatherArrival;
    this.llOrderWeatherDeparture = llOrderWeatherDeparture;
    this.llSegmentError = llSegmentError;
    this.llTicketMdl = llTicketMdl;
    this.llTicketTop = llTicketTop;
    this.segmentCityFromTo = segmentCityFromTo;
    this.trainDateBlock = trainDateBlock;
    this.trainDetailsBlock = trainDetailsBlock;
    this.tvDirectionTitle = tvDirectionTitle;
    this.tvErrorText = tvErrorText;
    this.tvOrderWeatherArrival = tvOrderWeatherArrival;
    this.tvOrderWeatherDeparture = tvOrderWeatherDeparture;
    this.vBlueLine = vBlueLine;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengersDirectionInfoPanelBinding bind(@NonNull View view) {
    int id;
    // Seventeen lookups run in field order, and id is reassigned before each one. When several
    // views are missing, only the first is reported (for instance flDirection ahead of
    // v_blue_line), and no later lookup runs.
    missingId: {
      id = R.id.flDirection;
      FrameLayout flDirection = ViewBindings.findChildViewById(view, id);
      if (flDirection == null) {
        break missingId;
      }

      id = R.id.ivEditRoute;
      ImageView ivEditRoute = ViewBindings.findChildViewById(view, id);
      if (ivEditRoute == null) {
        break missingId;
      }

      // Snake_case resource IDs such as iv_order_weather_arrival map to camelCase field and local
      // names. Renaming the ID in the layout removes this R.id constant and breaks compilation of
      // this line.
      id = R.id.iv_order_weather_arrival;
      ImageView ivOrderWeatherArrival = ViewBindings.findChildViewById(view, id);
      if (ivOrderWeatherArrival == null) {
        break missingId;
      }

      id = R.id.iv_order_weather_departure;
      ImageView ivOrderWeatherDeparture = ViewBindings.findChildViewById(view, id);
      if (ivOrderWeatherDeparture == null) {
        break missingId;
      }

      id = R.id.ll_order_weather_arrival;
      LinearLayout llOrderWeatherArrival = ViewBindings.findChildViewById(view, id);
      if (llOrderWeatherArrival == null) {
        break missingId;
      }

      id = R.id.ll_order_weather_departure;
      LinearLayout llOrderWeatherDeparture = ViewBindings.findChildViewById(view, id);
      if (llOrderWeatherDeparture == null) {
        break missingId;
      }

      id = R.id.llSegmentError;
      LinearLayout llSegmentError = ViewBindings.findChildViewById(view, id);
      if (llSegmentError == null) {
        break missingId;
      }

      id = R.id.ll_ticket_mdl;
      LinearLayout llTicketMdl = ViewBindings.findChildViewById(view, id);
      if (llTicketMdl == null) {
        break missingId;
      }

      id = R.id.ll_ticket_top;
      FrameLayout llTicketTop = ViewBindings.findChildViewById(view, id);
      if (llTicketTop == null) {
        break missingId;
      }

      id = R.id.segmentCityFromTo;
      TextView segmentCityFromTo = ViewBindings.findChildViewById(view, id);
      if (segmentCityFromTo == null) {
        break missingId;
      }

      id = R.id.trainDateBlock;
      PassengersDirectionBlock trainDateBlock = ViewBindings.findChildViewById(view, id);
      if (trainDateBlock == null) {
        break missingId;
      }

      id = R.id.trainDetailsBlock;
      PassengersDirectionTrainDetailsBlock trainDetailsBlock = ViewBindings.findChildViewById(view, id);
      if (trainDetailsBlock == null) {
        break missingId;
      }

      id = R.id.tvDirectionTitle;
      TextView tvDirectionTitle = ViewBindings.findChildViewById(view, id);
      if (tvDirectionTitle == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      TextView tvErrorText = ViewBindings.findChildViewById(view, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_order_weather_arrival;
      TextView tvOrderWeatherArrival = ViewBindings.findChildViewById(view, id);
      if (tvOrderWeatherArrival == null) {
        break missingId;
      }

      id = R.id.tv_order_weather_departure;
      TextView tvOrderWeatherDeparture = ViewBindings.findChildViewById(view, id);
      if (tvOrderWeatherDeparture == null) {
        break missingId;
      }

      id = R.id.v_blue_line;
      View vBlueLine = ViewBindings.findChildViewById(view, id);
      if (vBlueLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field name.
      // Several neighbours share a type, such as the two weather TextViews, so swapping them would
      // still compile but bind each field to the wrong view.
      return new PassengersDirectionInfoPanelBinding((LinearLayout) view, flDirection, ivEditRoute,
          ivOrderWeatherArrival, ivOrderWeatherDeparture, llOrderWeatherArrival,
          llOrderWeatherDeparture, llSegmentError, llTicketMdl, llTicketTop, segmentCityFromTo,
          trainDateBlock, trainDetailsBlock, tvDirectionTitle, tvErrorText, tvOrderWeatherArrival,
          tvOrderWeatherDeparture, vBlueLine);
    }
    // Reached only by break, with id naming the failed lookup. For example, a layout missing
    // tvErrorText yields a message ending in that view's full resource name, after flDirection
    // through tvDirectionTitle were all found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PassengersDirectionInfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached panel with no parent, for when the caller adds the root itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengersDirectionInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView afterwards attaches the
    // panel when attachToParent is true, and a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.passengers_direction_info_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
