/*
 * Binds country_row, a LinearLayout root containing the tvCountry TextView. The two inflate
 * overloads both end in bind, which requires tvCountry to be present and throws a
 * NullPointerException naming the ID when it is not, so a returned binding never has a null
 * tvCountry.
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

/**
 * View of single country row.
 */
public final class CountryRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCountry;

  private CountryRowBinding(LinearLayout rootView, TextView tvCountry) {
    this.rootView = rootView;
    this.tvCountry = tvCountry;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CountryRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching so it gets the parent's layout params;
   * it is attached afterwards only if attachToParent is true.
   */
  public static CountryRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CountryRowBinding bind(View rootView) {
    // A missing required view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tvCountry;
      TextView tvCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child lookup
      // has already succeeded.
      return new CountryRowBinding((LinearLayout) rootView, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
