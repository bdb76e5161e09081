/*
 * Binds the order_ticket_template layout, a LinearLayout root whose descendants include a button,
 * text views, paired weather rows, status views and two custom block views. Both inflate overloads
 * inflate the layout detached, optionally append it to a parent, and pass the root to bind. bind
 * resolves every required id in a fixed order and stores the results in public final fields, so
 * callers read views from the holder without further lookups. bind stops at the first missing id
 * and throws; it never returns a partially filled holder.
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

/**
 * Each public field is non-null once a holder exists, because bind constructs it only after every
 * lookup succeeded; the fields are final and tied to one inflated tree.
 */
public final class OrderTicketTemplateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's LinearLayout root so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ConstraintLayout clDirection;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final FrameLayout flTicketTopWithoutBlueHeader;

  @NonNull
  public final FrameLayout flTicketTrainBlock;

  /**
   * The weather views come in arrival and departure sets of icon, row and text; renaming one in
   * the layout means changing its matching lookup in bind.
   */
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
   * Typed as a custom view class, so the layout must declare that class or a subclass at this id,
   * or the assignment in bind throws ClassCastException.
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
  public final TextView tvRoute;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTransit;

  @NonNull
  public final TextView tvTripType;

  @NonNull
  public final View vHeaderLine;

  @NonNull
  public final View vStatus0;

  @NonNull
  public final View vStatus1;

  @NonNull
  public final View vTransferKostyl;

  @NonNull
  public final TextView weatherDots;

  /**
   * Private so holders come only from bind, which guarantees every argument was found; the
   * constructor just stores the references.
   */
  private OrderTicketTemplateBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull ConstraintLayout clDirection, @NonNull ConstraintLayout clStatus,
      @NonNull FrameLayout flTicketTopWithoutBlueHeader, @NonNull FrameLayout flTicketTrainBlock,
      @NonNull ImageView ivOrderWeatherArrival, @NonNull ImageView ivOrderWeatherDeparture,
      @NonNull LinearLayout llOrderWeatherArrival, @NonNull LinearLayout llOrderWeatherDeparture,
      @NonNull LinearLayout llTicketMdl, @NonNull LinearLayout llTicketTop,
      @NonNull LinearLayout llTransit, @NonNull TextView segmentCityFromTo,
      @NonNull OrderTicketDateBlock ticketDateBlock, @NonNull OrderTicketTrainBlock ticketTrainBlock,
      @NonNull TextView tvOrderWeatherArrival, @NonNull TextView tvOrderWeatherDeparture,
      @NonNull TextView tvRoute, @NonNull TextView tvStatus, @NonNull TextView tvTicketPrice,
      @NonNull TextView tvTransit, @NonNull TextView tvTripType, @NonNull View vHeaderLine,
      @NonNull View vStatus0, @NonNull View vStatus1, @NonNull View vTransferKostyl,
      @NonNull TextView weatherDots) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clDirection = clDirection;
    this.clStatus = clStatus;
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
    this.tvOrderWeatherArrival = tvOrderWeatherArrival;
    this.tvOrderWeatherDeparture = tvOrderWeatherDeparture;
    this.tvRoute = tvRoute;
    this.tvStatus = tvStatus;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTransit = tvTransit;
    this.tvTripType = tvTripType;
    this.vHeaderLine = vHeaderLine;
    this.vStatus0 = vStatus0;
    this.vStatus1 = vStatus1;
    this.vTransferKostyl = vTransferKostyl;
    this.weatherDots = weatherDots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTicketTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTicketTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the template root; with true, inflate would
    // return the parent, and bind would search under it and cast the parent to LinearLayout.
    View root = inflater.inflate(R.layout.order_ticket_template, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; addView places the root
      // after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view; ids are searched below rootView, and rootView itself must be a LinearLayout
   * for the final cast to succeed.
   */
  @NonNull
  public static OrderTicketTemplateBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first missing one decides the error: if btnBuy and
      // clDirection were both absent, only btnBuy would be named.
      id = R.id.btnBuy;
      // The lookup result is generic, so a view of another class under this id throws
      // ClassCastException at this assignment rather than reaching the null check.
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.clDirection;
      ConstraintLayout clDirection = ViewBindings.findChildViewById(rootView, id);
      if (clDirection == null) {
        break missingId;
      }

      id = R.id.clStatus;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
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

      id = R.id.ticket_date_block;
      OrderTicketDateBlock ticketDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (ticketDateBlock == null) {
        break missingId;
      }

      id = R.id.ticket_train_block;
      // The same type rule applies here: only the custom train block class or a subclass passes.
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

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.tvTripType;
      TextView tvTripType = ViewBindings.findChildViewById(rootView, id);
      if (tvTripType == null) {
        break missingId;
      }

      id = R.id.vHeaderLine;
      // The views from here to vTransferKostyl are plain View lookups, so any widget type
      // satisfies them and only their presence is checked.
      View vHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderLine == null) {
        break missingId;
      }

      id = R.id.vStatus0;
      View vStatus0 = ViewBindings.findChildViewById(rootView, id);
      if (vStatus0 == null) {
        break missingId;
      }

      id = R.id.vStatus1;
      View vStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (vStatus1 == null) {
        break missingId;
      }

      id = R.id.vTransferKostyl;
      View vTransferKostyl = ViewBindings.findChildViewById(rootView, id);
      if (vTransferKostyl == null) {
        break missingId;
      }

      id = R.id.weatherDots;
      TextView weatherDots = ViewBindings.findChildViewById(rootView, id);
      if (weatherDots == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout, so changing the root type needs a matching change
      // here.
      return new OrderTicketTemplateBinding((LinearLayout) rootView, btnBuy, clDirection, clStatus,
          flTicketTopWithoutBlueHeader, flTicketTrainBlock, ivOrderWeatherArrival,
          ivOrderWeatherDeparture, llOrderWeatherArrival, llOrderWeatherDeparture, llTicketMdl,
          llTicketTop, llTransit, segmentCityFromTo, ticketDateBlock, ticketTrainBlock,
          tvOrderWeatherArrival, tvOrderWeatherDeparture, tvRoute, tvStatus, tvTicketPrice,
          tvTransit, tvTripType, vHeaderLine, vStatus0, vStatus1, vTransferKostyl, weatherDots);
    }
    // id still holds the failing lookup's resource id; for example, if tvStatus is the first one
    // absent, getResourceName yields a name of the form package:id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not a resource exception, so callers that
    // catch layout errors must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
