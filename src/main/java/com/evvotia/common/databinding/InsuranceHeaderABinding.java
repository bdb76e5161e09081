/*
 * Binds a header layout made of a LinearLayout root and one caption text view, which bind finds by
 * ID after either inflate overload has built the tree.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class InsuranceHeaderABinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInsuranceCaption;

  private InsuranceHeaderABinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInsuranceCaption) {
    this.rootView = rootView;
    this.tvInsuranceCaption = tvInsuranceCaption;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceHeaderABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceHeaderABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params, so attachToParent true needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.insurance_header_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceHeaderABinding bind(@NonNull View rootView) {
    // With only one required view, the check is done directly without a labelled block, and a
    // missing caption throws NullPointerException naming its resource.
    TextView tvInsuranceCaption = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvInsuranceCaption);
    if (tvInsuranceCaption == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvInsuranceCaption);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout, so any other root type throws
    // ClassCastException.
    return new InsuranceHeaderABinding((LinearLayout) rootView, tvInsuranceCaption);
  }
}
