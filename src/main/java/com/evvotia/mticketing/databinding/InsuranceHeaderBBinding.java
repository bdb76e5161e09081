/*
 * Binds the insurance_header_b layout, a LinearLayout root with an ImageView and the
 * tvInsuranceCaption TextView, both required. The inflate overloads inflate the view detached,
 * optionally add it to parent, and then call bind. bind checks shapableImageView first and
 * tvInsuranceCaption second and stops at the first one that is missing.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class InsuranceHeaderBBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is declared as ImageView, so only ImageView members are reachable through it without
   * a cast.
   */
  @NonNull
  public final ImageView shapableImageView;

  @NonNull
  public final TextView tvInsuranceCaption;

  private InsuranceHeaderBBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shapableImageView, @NonNull TextView tvInsuranceCaption) {
    this.rootView = rootView;
    this.shapableImageView = shapableImageView;
    this.tvInsuranceCaption = tvInsuranceCaption;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceHeaderBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceHeaderBBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters here, and addView does the attaching, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.insurance_header_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceHeaderBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, the message names shapableImageView, because it is checked
      // first and id still holds its value at the break.
      id = R.id.shapableImageView;
      ImageView shapableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapableImageView == null) {
        break missingId;
      }

      id = R.id.tvInsuranceCaption;
      TextView tvInsuranceCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceCaption == null) {
        break missingId;
      }

      return new InsuranceHeaderBBinding((LinearLayout) rootView, shapableImageView,
          tvInsuranceCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
