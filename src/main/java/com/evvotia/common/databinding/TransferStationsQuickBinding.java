/*
 * Binds the transfer_stations_quick layout: a FrameLayout root with a direction frame, a main
 * LinearLayout, four texts and a plain line view. inflate builds the layout and passes its root to
 * bind. bind resolves the seven child ids in a fixed order and stops at the first absent one,
 * throwing with that id's resource name. A binding is created only when every lookup succeeds, so
 * callers can use all fields without null checks.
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

public final class TransferStationsQuickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDirection;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final TextView tvCityFrom;

  @NonNull
  public final TextView tvSubscriptionItemTitle;

  @NonNull
  public final TextView tvTransferTime;

  @NonNull
  public final TextView tvTripTime;

  /**
   * Declared as plain View, so any view class with the v_blue_line id satisfies the lookup, and
   * only View methods are available without a cast.
   */
  @NonNull
  public final View vBlueLine;

  /**
   * Private; bind is the only path that creates an instance, after all seven lookups have
   * succeeded.
   */
  private TransferStationsQuickBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDirection, @NonNull LinearLayout llMainLayout,
      @NonNull TextView tvCityFrom, @NonNull TextView tvSubscriptionItemTitle,
      @NonNull TextView tvTransferTime, @NonNull TextView tvTripTime, @NonNull View vBlueLine) {
    this.rootView = rootView;
    this.flDirection = flDirection;
    this.llMainLayout = llMainLayout;
    this.tvCityFrom = tvCityFrom;
    this.tvSubscriptionItemTitle = tvSubscriptionItemTitle;
    this.tvTransferTime = tvTransferTime;
    this.tvTripTime = tvTripTime;
    this.vBlueLine = vBlueLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferStationsQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the caller adds
    // it somewhere with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferStationsQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting LayoutParams; false keeps the
    // return value as the layout root that bind searches.
    View root = inflater.inflate(R.layout.transfer_stations_quick, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferStationsQuickBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception.
    int id;
    // If flDirection, llMainLayout and tvCityFrom are found but tvSubscriptionItemTitle is not, id
    // stays R.id.tvSubscriptionItemTitle, the remaining three lookups are skipped, and the
    // exception reports that id.
    missingId: {
      id = R.id.flDirection;
      // A view with this id but of another class fails at this assignment with ClassCastException,
      // not through the null path.
      FrameLayout flDirection = ViewBindings.findChildViewById(rootView, id);
      if (flDirection == null) {
        break missingId;
      }

      id = R.id.llMainLayout;
      LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.tvCityFrom;
      TextView tvCityFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvCityFrom == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionItemTitle;
      TextView tvSubscriptionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionItemTitle == null) {
        break missingId;
      }

      id = R.id.tvTransferTime;
      TextView tvTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTime == null) {
        break missingId;
      }

      id = R.id.tvTripTime;
      TextView tvTripTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTime == null) {
        break missingId;
      }

      // This id's resource name differs in spelling from the field, so the exception message shows
      // v_blue_line rather than vBlueLine.
      id = R.id.v_blue_line;
      View vBlueLine = ViewBindings.findChildViewById(rootView, id);
      if (vBlueLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-FrameLayout root; the arguments must
      // stay in constructor order, and the four TextViews could be swapped without a compile
      // error.
      return new TransferStationsQuickBinding((FrameLayout) rootView, flDirection, llMainLayout,
          tvCityFrom, tvSubscriptionItemTitle, tvTransferTime, tvTripTime, vBlueLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
