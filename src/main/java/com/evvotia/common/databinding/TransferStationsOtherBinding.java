/*
 * Binds the transfer_stations_other layout: a FrameLayout root around a main LinearLayout that
 * holds a city text and two time texts. inflate builds the layout from resources and hands its
 * root to bind. bind looks up the four child ids in order and constructs the binding only if all
 * four are found; otherwise it throws, naming the first one missing.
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

public final class TransferStationsOtherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final TextView tvCityFrom;

  @NonNull
  public final TextView tvTransferTime;

  @NonNull
  public final TextView tvTripTime;

  private TransferStationsOtherBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMainLayout, @NonNull TextView tvCityFrom,
      @NonNull TextView tvTransferTime, @NonNull TextView tvTripTime) {
    this.rootView = rootView;
    this.llMainLayout = llMainLayout;
    this.tvCityFrom = tvCityFrom;
    this.tvTransferTime = tvTransferTime;
    this.tvTripTime = tvTripTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferStationsOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferStationsOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root itself rather than the parent depends on this false; attaching, when
    // requested, is done separately.
    View root = inflater.inflate(R.layout.transfer_stations_other, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers must pass both or neither.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferStationsOtherBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception.
    int id;
    // On a miss, id keeps the last id tried; for instance, a missing tvTransferTime stops the
    // search before tvTripTime, and the exception names tvTransferTime.
    missingId: {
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

      // Throws ClassCastException if the root is not a FrameLayout.
      return new TransferStationsOtherBinding((FrameLayout) rootView, llMainLayout, tvCityFrom,
          tvTransferTime, tvTripTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
