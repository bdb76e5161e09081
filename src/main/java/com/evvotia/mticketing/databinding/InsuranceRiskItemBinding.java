/*
 * Wraps the insurance_risk_item layout, a LinearLayout root with one required insuranceRiskTitle
 * TextView. inflate creates the view, optionally attaching it to parent, and passes it to bind.
 * bind returns the binding or throws a NullPointerException that names the title id when the title
 * view is absent.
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

public final class InsuranceRiskItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView insuranceRiskTitle;

  private InsuranceRiskItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView insuranceRiskTitle) {
    this.rootView = rootView;
    this.insuranceRiskTitle = insuranceRiskTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceRiskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceRiskItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added with addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.insurance_risk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceRiskItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.insurance_risk_title;
      TextView insuranceRiskTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceRiskTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after the title is found, so a root of another type
      // throws ClassCastException rather than the missing-id error.
      return new InsuranceRiskItemBinding((LinearLayout) rootView, insuranceRiskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
