/*
 * Wraps the insurance_header layout in a holder with its root LinearLayout, an image view and a
 * caption text view. inflate creates the layout and delegates to bind. bind finds both children by
 * ID and fails with a NullPointerException naming the first one absent. The fields are final and
 * set once in the private constructor, so instances come only from bind.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

public final class InsuranceHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView shapableImageView;

  public final TextView tvInsuranceCaption;

  private InsuranceHeaderBinding(LinearLayout rootView,
      ImageView shapableImageView, TextView tvInsuranceCaption) {
    this.rootView = rootView;
    this.shapableImageView = shapableImageView;
    this.tvInsuranceCaption = tvInsuranceCaption;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InsuranceHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InsuranceHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching, when requested, goes through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.insurance_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InsuranceHeaderBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // shapableImageView is checked before tvInsuranceCaption, so if both are missing the message
    // names shapableImageView.
    missingId: {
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new InsuranceHeaderBinding((LinearLayout) rootView, shapableImageView,
          tvInsuranceCaption);
    }
    // id still holds the ID of the lookup that returned null when control leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
