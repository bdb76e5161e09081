/*
 * Wraps the insurance_header_a layout, a LinearLayout root holding one required TextView,
 * tvInsuranceCaption. inflate creates the view, attaching it to parent only on request, and hands
 * it to bind. bind throws a NullPointerException naming the caption id if that view is absent.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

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
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so calling this with attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.insurance_header_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceHeaderABinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvInsuranceCaption;
      TextView tvInsuranceCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceCaption == null) {
        break missingId;
      }

      // The root is cast only after the caption is found, so a root that is not a LinearLayout
      // raises ClassCastException instead of the missing-id error.
      return new InsuranceHeaderABinding((LinearLayout) rootView, tvInsuranceCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
