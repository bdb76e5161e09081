/*
 * Holds typed references to the views of the train_wagon_seat_view layout, so callers can reach
 * each widget without repeated id lookups. Either inflate overload builds the layout from
 * resources and passes the resulting root to bind. bind resolves every required child id in a
 * fixed order and calls the private constructor only after all lookups succeed, so an instance
 * never exists with a null field. The root must be a ConstraintLayout, and getRoot returns that
 * same instance for attaching to a window, dialog or parent. All fields are final and set once, so
 * the references stay tied to the tree they were found in.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class TrainWagonSeatViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTrainRoute;

  @NonNull
  public final ImageView ivTrainRoute;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llStartEndCity;

  /**
   * Typed as plain View, unlike the LinearLayout fields, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View llTrainRoute;

  @NonNull
  public final ProgressBar pbTrainRoute;

  /**
   * Nothing in this class attaches an adapter to this list, so callers must set one before any
   * items can be shown.
   */
  @NonNull
  public final RecyclerView rvAdditionalInfoList;

  @NonNull
  public final LinearLayout stationsLayout;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView trainDateEnd;

  @NonNull
  public final TextView trainDateStart;

  @NonNull
  public final ImageView trainLogo;

  @NonNull
  public final TextView trainName;

  @NonNull
  public final TextView trainTimeEnd;

  @NonNull
  public final TextView trainTimeStart;

  @NonNull
  public final TextView trainTimeTrip;

  @NonNull
  public final TextView trainTwoStoreyText;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvPlacesCaption;

  @NonNull
  public final TextView tvSeatsDescription;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvStartStation;

  @NonNull
  public final TextView tvWagonCaption;

  @NonNull
  public final TextView tvWagonDescription;

  /**
   * Private so that instances come only from bind, which checks each argument for null before this
   * runs.
   */
  private TrainWagonSeatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTrainRoute, @NonNull ImageView ivTrainRoute,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llStartEndCity, @NonNull View llTrainRoute,
      @NonNull ProgressBar pbTrainRoute, @NonNull RecyclerView rvAdditionalInfoList,
      @NonNull LinearLayout stationsLayout, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView trainDateEnd, @NonNull TextView trainDateStart, @NonNull ImageView trainLogo,
      @NonNull TextView trainName, @NonNull TextView trainTimeEnd, @NonNull TextView trainTimeStart,
      @NonNull TextView trainTimeTrip, @NonNull TextView trainTwoStoreyText,
      @NonNull TextView tvCaption, @NonNull TextView tvEndCity, @NonNull TextView tvEndStation,
      @NonNull TextView tvPlacesCaption, @NonNull TextView tvSeatsDescription,
      @NonNull TextView tvStartCity, @NonNull TextView tvStartStation,
      @NonNull TextView tvWagonCaption, @NonNull TextView tvWagonDescription) {
    this.rootView = rootView;
    this.flTrainRoute = flTrainRoute;
    this.ivTrainRoute = ivTrainRoute;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.llStartEndCity = llStartEndCity;
    this.llTrainRoute = llTrainRoute;
    this.pbTrainRoute = pbTrainRoute;
    this.rvAdditionalInfoList = rvAdditionalInfoList;
    this.stationsLayout = stationsLayout;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.trainDateEnd = trainDateEnd;
    this.trainDateStart = trainDateStart;
    this.trainLogo = trainLogo;
    this.trainName = trainName;
    this.trainTimeEnd = trainTimeEnd;
    this.trainTimeStart = trainTimeStart;
    this.trainTimeTrip = trainTimeTrip;
    this.trainTwoStoreyText = trainTwoStoreyText;
    this.tvCaption = tvCaption;
    this.tvEndCity = tvEndCity;
    this.tvEndStation = tvEndStation;
    this.tvPlacesCaption = tvPlacesCaption;
    this.tvSeatsDescription = tvSeatsDescription;
    this.tvStartCity = tvStartCity;
    this.tvStartStation = tvStartStation;
    this.tvWagonCaption = tvWagonCaption;
    this.tvWagonDescription = tvWagonDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; this is the view to add to a hierarchy, not any of the
    // child fields.
    return rootView;
  }

  @NonNull
  public static TrainWagonSeatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams for the root's
    // layout_ attributes, so the caller must supply params when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves two roles: it lets the inflater create matching LayoutParams for the root,
   * and, when attachToParent is true, it receives the root. That second role needs a non-null
   * parent, because addView is called on it directly.
   */
  @NonNull
  public static TrainWagonSeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes the inflater return the layout root itself rather
    // than the parent, which is the view bind has to search and cast.
    View root = inflater.inflate(R.layout.train_wagon_seat_view, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child, using the LayoutParams created during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on its own when the view tree was inflated elsewhere, as long as the root is a
   * ConstraintLayout and every id below is present.
   */
  @NonNull
  public static TrainWagonSeatViewBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, while full success
    // returns from inside the block, so the code after it runs only on a miss. For example, if
    // fl_train_route and iv_train_route are found but linearLayout2 is not, id equals
    // R.id.linearLayout2 at the break, no later lookup runs, and the message names linearLayout2.
    missingId: {
      id = R.id.fl_train_route;
      // findChildViewById returns null when the id is absent, which takes the error path. The
      // local's declared type fixes the expected class, so a view with this id but another class
      // fails here with ClassCastException rather than through the null check.
      FrameLayout flTrainRoute = ViewBindings.findChildViewById(rootView, id);
      if (flTrainRoute == null) {
        break missingId;
      }

      id = R.id.iv_train_route;
      ImageView ivTrainRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainRoute == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_start_end_city;
      LinearLayout llStartEndCity = ViewBindings.findChildViewById(rootView, id);
      if (llStartEndCity == null) {
        break missingId;
      }

      id = R.id.llTrainRoute;
      // Declared as View, so any view class carrying this id is accepted.
      View llTrainRoute = ViewBindings.findChildViewById(rootView, id);
      if (llTrainRoute == null) {
        break missingId;
      }

      id = R.id.pb_train_route;
      ProgressBar pbTrainRoute = ViewBindings.findChildViewById(rootView, id);
      if (pbTrainRoute == null) {
        break missingId;
      }

      id = R.id.rvAdditionalInfoList;
      RecyclerView rvAdditionalInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalInfoList == null) {
        break missingId;
      }

      id = R.id.stationsLayout;
      LinearLayout stationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationsLayout == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.train_date_end;
      TextView trainDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (trainDateEnd == null) {
        break missingId;
      }

      id = R.id.train_date_start;
      TextView trainDateStart = ViewBindings.findChildViewById(rootView, id);
      if (trainDateStart == null) {
        break missingId;
      }

      id = R.id.train_logo;
      ImageView trainLogo = ViewBindings.findChildViewById(rootView, id);
      if (trainLogo == null) {
        break missingId;
      }

      id = R.id.train_name;
      TextView trainName = ViewBindings.findChildViewById(rootView, id);
      if (trainName == null) {
        break missingId;
      }

      id = R.id.train_time_end;
      TextView trainTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeEnd == null) {
        break missingId;
      }

      id = R.id.train_time_start;
      TextView trainTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeStart == null) {
        break missingId;
      }

      id = R.id.train_time_trip;
      TextView trainTimeTrip = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeTrip == null) {
        break missingId;
      }

      id = R.id.train_two_storey_text;
      TextView trainTwoStoreyText = ViewBindings.findChildViewById(rootView, id);
      if (trainTwoStoreyText == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvEndCity;
      TextView tvEndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCity == null) {
        break missingId;
      }

      id = R.id.tvEndStation;
      TextView tvEndStation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tvPlacesCaption;
      TextView tvPlacesCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacesCaption == null) {
        break missingId;
      }

      id = R.id.tvSeatsDescription;
      TextView tvSeatsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsDescription == null) {
        break missingId;
      }

      id = R.id.tvStartCity;
      TextView tvStartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCity == null) {
        break missingId;
      }

      id = R.id.tvStartStation;
      TextView tvStartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartStation == null) {
        break missingId;
      }

      id = R.id.tvWagonCaption;
      TextView tvWagonCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonCaption == null) {
        break missingId;
      }

      id = R.id.tvWagonDescription;
      TextView tvWagonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonDescription == null) {
        break missingId;
      }

      // All locals are non-null at this point. The cast throws ClassCastException if the root is
      // not a ConstraintLayout. Arguments must follow the constructor's parameter order; because
      // many share the TextView type, two swapped entries would still compile and would bind the
      // wrong views.
      return new TrainWagonSeatViewBinding((ConstraintLayout) rootView, flTrainRoute, ivTrainRoute,
          linearLayout2, linearLayout3, llStartEndCity, llTrainRoute, pbTrainRoute,
          rvAdditionalInfoList, stationsLayout, textView6, textView7, trainDateEnd, trainDateStart,
          trainLogo, trainName, trainTimeEnd, trainTimeStart, trainTimeTrip, trainTwoStoreyText,
          tvCaption, tvEndCity, tvEndStation, tvPlacesCaption, tvSeatsDescription, tvStartCity,
          tvStartStation, tvWagonCaption, tvWagonDescription);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as NullPointerException, not as a resource exception, so any
    // caller that handles it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
