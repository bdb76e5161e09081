/*
 * Binds a header layout that pairs an image with a caption under a LinearLayout root. Inflation
 * always goes through bind, which looks up the image first and then the caption, and fails on the
 * first one absent. The binding is built and returned only when both views exist.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class InsuranceHeaderBBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so any ImageView subclass placed under this ID binds here.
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
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the root is attached only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.insurance_header_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceHeaderBBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.shapableImageView;
      ImageView shapableImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapableImageView == null) {
        break missingId;
      }

      id = R.id.tvInsuranceCaption;
      TextView tvInsuranceCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceCaption == null) {
        break missingId;
      }

      return new InsuranceHeaderBBinding((LinearLayout) rootView, shapableImageView,
          tvInsuranceCaption);
    }
    // If the image is missing, id still holds shapableImageView's ID and the caption is never
    // looked up, so each call reports only one absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
