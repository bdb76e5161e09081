/*
 * Binds the passengers_direction_info_panel layout: a LinearLayout root with seventeen required
 * children. They include frames, icons, departure and arrival weather rows, an error row, ticket
 * sections, title and error texts, a plain line view, and two views of the project classes
 * PassengersDirectionBlock and PassengersDirectionTrainDetailsBlock. inflate builds the layout and
 * hands its root to bind. bind resolves every child by ID and returns the binding only when all of
 * them are found. Otherwise it throws a NullPointerException naming the first missing ID. The
 * layout must declare each child with the type bind casts it to, or the cast fails.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;
import com.evvotia.common.view.views.PassengersDirectionBlock;
import com.evvotia.common.view.views.PassengersDirectionTrainDetailsBlock;

public final class PassengersDirectionInfoPanelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flDirection;

  public final ImageView ivEditRoute;

  public final ImageView ivOrderWeatherArrival;

  public final ImageView ivOrderWeatherDeparture;

  public final LinearLayout llOrderWeatherArrival;

  public final LinearLayout llOrderWeatherDeparture;

  public final LinearLayout llSegmentError;

  public final LinearLayout llTicketMdl;

  /**
   * This is typed FrameLayout, and bind casts to that type. The view with ID ll_ticket_top must
   * therefore be a FrameLayout or a subclass of it.
   */
  public final FrameLayout llTicketTop;

  public final TextView segmentCityFromTo;

  /**
   * The view with ID train_date_block must be a PassengersDirectionBlock, because bind casts to
   * that class.
   */
  public final PassengersDirectionBlock trainDateBlock;

  /**
   * The view with ID train_details_block must be a PassengersDirectionTrainDetailsBlock, because
   * bind casts to that class.
   */
  public final PassengersDirectionTrainDetailsBlock trainDetailsBlock;

  public final TextView tvDirectionTitle;

  public final TextView tvErrorText;

  public final TextView tvOrderWeatherArrival;

  public final TextView tvOrderWeatherDeparture;

  /**
   * This is held as a plain View, so bind does no cast on it. Any view type with ID v_blue_line is
   * accepted.
   */
  public final View vBlueLine;

  private PassengersDirectionInfoPanelBinding(LinearLayout rootView, FrameLayout flDirection,
      ImageView ivEditRoute, ImageView ivOrderWeatherArrival, ImageView ivOrderWeatherDeparture,
      LinearLayout llOrderWeatherArrival, LinearLayout llOrderWeatherDeparture,
      LinearLayout llSegmentError, LinearLayout llTicketMdl, FrameLayout llTicketTop, TextView segmentCityFromTo,
      PassengersDirectionBlock trainDateBlock, PassengersDirectionTrainDetailsBlock trainDetailsBlock,
      TextView tvDirectionTitle, TextView tvErrorText, TextView tvOrderWeatherArrival,
      TextView tvOrderWeatherDeparture, View vBlueLine) {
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

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PassengersDirectionInfoPanelBinding bind(View rootView) {
    int id;
    // The IDs mix styles, for example flDirection and iv_order_weather_arrival. Each field reads
    // the ID shown above its lookup, so renaming an ID in the layout means changing the matching
    // R.id reference here. The seventeen lookups run in the order written.
    missingId: {
      id = R.id.flDirection;
      FrameLayout flDirection = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDirection != null) {
        id = R.id.ivEditRoute;
        ImageView ivEditRoute = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivEditRoute != null) {
          id = R.id.iv_order_weather_arrival;
          ImageView ivOrderWeatherArrival = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivOrderWeatherArrival != null) {
            id = R.id.iv_order_weather_departure;
            ImageView ivOrderWeatherDeparture = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOrderWeatherDeparture != null) {
              id = R.id.ll_order_weather_arrival;
              LinearLayout llOrderWeatherArrival = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
              if (llOrderWeatherArrival != null) {
                id = R.id.ll_order_weather_departure;
                LinearLayout llOrderWeatherDeparture = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llOrderWeatherDeparture != null) {
                  id = R.id.llSegmentError;
                  LinearLayout llSegmentError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                  if (llSegmentError != null) {
                    id = R.id.ll_ticket_mdl;
                    LinearLayout llTicketMdl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llTicketMdl != null) {
                      id = R.id.ll_ticket_top;
                      FrameLayout llTicketTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                      if (llTicketTop != null) {
                        id = R.id.segmentCityFromTo;
                        TextView segmentCityFromTo = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (segmentCityFromTo != null) {
                          id = R.id.train_date_block;
                          // This is a cast to a custom class. If the layout declares a different
                          // class at this ID, a ClassCastException escapes bind instead of the
                          // missing-ID NullPointerException.
                          PassengersDirectionBlock trainDateBlock = (PassengersDirectionBlock) ViewBindings.findChildViewById(rootView, id);
                          if (trainDateBlock != null) {
                            id = R.id.train_details_block;
                            PassengersDirectionTrainDetailsBlock trainDetailsBlock = (PassengersDirectionTrainDetailsBlock) ViewBindings.findChildViewById(rootView, id);
                            if (trainDetailsBlock != null) {
                              id = R.id.tvDirectionTitle;
                              TextView tvDirectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                              if (tvDirectionTitle != null) {
                                id = R.id.tvErrorText;
                                TextView tvErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvErrorText != null) {
                                  id = R.id.tv_order_weather_arrival;
                                  TextView tvOrderWeatherArrival = (TextView) ViewBindings.findChildViewById(rootView, id);
                                  if (tvOrderWeatherArrival != null) {
                                    id = R.id.tv_order_weather_departure;
                                    TextView tvOrderWeatherDeparture = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvOrderWeatherDeparture != null) {
                                      id = R.id.v_blue_line;
                                      // This lookup alone is not cast. A null here, after sixteen
                                      // successful finds, still ends at the break with id set to
                                      // R.id.v_blue_line.
                                      View vBlueLine = ViewBindings.findChildViewById(rootView, id);
                                      if (vBlueLine != null) {
                                        // The root is cast to LinearLayout only now, after all
                                        // seventeen children are found. A root of another type
                                        // fails here with ClassCastException.
                                        return new PassengersDirectionInfoPanelBinding((LinearLayout) rootView,
                                            flDirection, ivEditRoute, ivOrderWeatherArrival,
                                            ivOrderWeatherDeparture, llOrderWeatherArrival,
                                            llOrderWeatherDeparture, llSegmentError, llTicketMdl,
                                            llTicketTop, segmentCityFromTo, trainDateBlock,
                                            trainDetailsBlock, tvDirectionTitle, tvErrorText,
                                            tvOrderWeatherArrival, tvOrderWeatherDeparture, vBlueLine);
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // If, for example, tv_order_weather_arrival is missing, id holds
      // R.id.tv_order_weather_arrival when this break runs. The message then names that resource,
      // while the later checks never run.
      break missingId;
    }
    // This turns the failing int ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PassengersDirectionInfoPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PassengersDirectionInfoPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false, so parent only shapes layout params. It is
    // attached by addView only if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.passengers_direction_info_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
