/*
 * Inflates the subscription_item layout and binds fourteen child views under a FrameLayout root:
 * two frames, a linear layout, a progress bar, nine text views and one plain view. bind looks the
 * children up one at a time in a fixed order and stops at the first one that is absent. As a
 * result, only that ID appears in the error even when several are missing. Every field is final
 * and set once by the private constructor, which only bind calls, so callers read the public
 * fields to fill in or change the item's views.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvotia.common.R;

public final class SubscriptionItemBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDirection;

  @NonNull
  public final FrameLayout flGreyFrame;

  @NonNull
  public final LinearLayout llLastTextLayout;

  @NonNull
  public final ProgressBar pgActivationProgress;

  @NonNull
  public final TextView tvCityFromTo;

  @NonNull
  public final TextView tvCreationDate;

  @NonNull
  public final TextView tvDeleteSubscription;

  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvSeatsNumber;

  @NonNull
  public final TextView tvSubscriptionItemTitle;

  @NonNull
  public final TextView tvSubscriptionStateChange;

  @NonNull
  public final TextView tvSubscriptionStatus;

  @NonNull
  public final TextView tvTrainName;

  /**
   * Typed only as View, so any view class under v_blue_line satisfies the lookup.
   */
  @NonNull
  public final View vBlueLine;

  /**
   * Private so that instances come only from bind, which has already found every argument.
   */
  private SubscriptionItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDirection,
      @NonNull FrameLayout flGreyFrame, @NonNull LinearLayout llLastTextLayout,
      @NonNull ProgressBar pgActivationProgress, @NonNull TextView tvCityFromTo,
      @NonNull TextView tvCreationDate, @NonNull TextView tvDeleteSubscription,
      @NonNull TextView tvDepartureDate, @NonNull TextView tvSeatsNumber,
      @NonNull TextView tvSubscriptionItemTitle, @NonNull TextView tvSubscriptionStateChange,
      @NonNull TextView tvSubscriptionStatus, @NonNull TextView tvTrainName,
      @NonNull View vBlueLine) {
    this.rootView = rootView;
    this.flDirection = flDirection;
    this.flGreyFrame = flGreyFrame;
    this.llLastTextLayout = llLastTextLayout;
    this.pgActivationProgress = pgActivationProgress;
    this.tvCityFromTo = tvCityFromTo;
    this.tvCreationDate = tvCreationDate;
    this.tvDeleteSubscription = tvDeleteSubscription;
    this.tvDepartureDate = tvDepartureDate;
    this.tvSeatsNumber = tvSeatsNumber;
    this.tvSubscriptionItemTitle = tvSubscriptionItemTitle;
    this.tvSubscriptionStateChange = tvSubscriptionStateChange;
    this.tvSubscriptionStatus = tvSubscriptionStatus;
    this.tvTrainName = tvTrainName;
    this.vBlueLine = vBlueLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload, the parent only supplies layout params. addView runs separately
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemBinding bind(@NonNull View rootView) {
    // id holds the ID searched most recently; each break leaves it on the missing view, and the
    // code after the block turns that ID into a resource name.
    int id;
    missingId: {
      id = R.id.flDirection;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // child with the right ID but a different view class throws ClassCastException instead of
      // breaking out.
      FrameLayout flDirection = ViewBindings.findChildViewById(rootView, id);
      if (flDirection == null) {
        break missingId;
      }

      id = R.id.flGreyFrame;
      FrameLayout flGreyFrame = ViewBindings.findChildViewById(rootView, id);
      if (flGreyFrame == null) {
        break missingId;
      }

      id = R.id.llLastTextLayout;
      LinearLayout llLastTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLastTextLayout == null) {
        break missingId;
      }

      id = R.id.pgActivationProgress;
      ProgressBar pgActivationProgress = ViewBindings.findChildViewById(rootView, id);
      if (pgActivationProgress == null) {
        break missingId;
      }

      id = R.id.tvCityFromTo;
      TextView tvCityFromTo = ViewBindings.findChildViewById(rootView, id);
      if (tvCityFromTo == null) {
        break missingId;
      }

      id = R.id.tvCreationDate;
      TextView tvCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationDate == null) {
        break missingId;
      }

      id = R.id.tvDeleteSubscription;
      TextView tvDeleteSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSubscription == null) {
        break missingId;
      }

      id = R.id.tvDepartureDate;
      TextView tvDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureDate == null) {
        break missingId;
      }

      id = R.id.tvSeatsNumber;
      TextView tvSeatsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsNumber == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionItemTitle;
      TextView tvSubscriptionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionItemTitle == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionStateChange;
      TextView tvSubscriptionStateChange = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStateChange == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionStatus;
      TextView tvSubscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStatus == null) {
        break missingId;
      }

      id = R.id.tvTrainName;
      TextView tvTrainName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainName == null) {
        break missingId;
      }

      // The field is named vBlueLine but the ID is v_blue_line; the layout must keep declaring
      // exactly this ID or bind fails here.
      id = R.id.v_blue_line;
      View vBlueLine = ViewBindings.findChildViewById(rootView, id);
      if (vBlueLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root cast is the last check
      // and throws ClassCastException if the top element of the layout is not a FrameLayout.
      return new SubscriptionItemBinding((FrameLayout) rootView, flDirection, flGreyFrame,
          llLastTextLayout, pgActivationProgress, tvCityFromTo, tvCreationDate, tvDeleteSubscription,
          tvDepartureDate, tvSeatsNumber, tvSubscriptionItemTitle, tvSubscriptionStateChange,
          tvSubscriptionStatus, tvTrainName, vBlueLine);
    }
    // getResourceName gives a package-qualified name of the form package:id/entry, which shows
    // which child is absent. For example, if tvSeatsNumber and tvTrainName are both missing, only
    // tvSeatsNumber is reported because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
