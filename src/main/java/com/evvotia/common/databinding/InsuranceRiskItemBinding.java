/*
 * Binds the insurance_risk_item layout: a LinearLayout root with one required title text view.
 * inflate inflates the layout and passes its root to bind. bind returns a holder when the title is
 * found and otherwise throws a NullPointerException naming the missing ID.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

public final class InsuranceRiskItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView insuranceRiskTitle;

  private InsuranceRiskItemBinding(LinearLayout rootView,
      TextView insuranceRiskTitle) {
    this.rootView = rootView;
    this.insuranceRiskTitle = insuranceRiskTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InsuranceRiskItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InsuranceRiskItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; the flag only controls the explicit addView that follows,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.insurance_risk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InsuranceRiskItemBinding bind(View rootView) {
    int id;
    // With a single lookup, the only way to reach the throw is a missing insurance_risk_title.
    missingId: {
      id = R.id.insurance_risk_title;
      TextView insuranceRiskTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceRiskTitle == null) {
        break missingId;
      }

      // Casting here requires the layout root to be a LinearLayout; another type throws
      // ClassCastException.
      return new InsuranceRiskItemBinding((LinearLayout) rootView, insuranceRiskTitle);
    }
    // Builds the message from the resource name rather than the integer ID, so it can be read
    // without an ID lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
