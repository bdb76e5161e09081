/*
 * Binds the additional_info_item layout: a LinearLayout root holding a required TextView,
 * additional_info, and a LinearLayout, additional_info_container. bind looks them up in that order
 * and throws on the first one missing, naming it by resource name.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class AdditionalInfoItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalInfo;

  /**
   * A child found by ID, not the root, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout additionalInfoContainer;

  private AdditionalInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalInfo, @NonNull LinearLayout additionalInfoContainer) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.additionalInfoContainer = additionalInfoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.additional_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every instance comes from bind, so once this returns, all of the holder's view fields are
    // non-null.
    return bind(root);
  }

  @NonNull
  public static AdditionalInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.additional_info;
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.additional_info_container;
      // If additional_info_container exists but is some other view class, the generic lookup's
      // implicit cast throws ClassCastException, not the missing-view NullPointerException.
      LinearLayout additionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      return new AdditionalInfoItemBinding((LinearLayout) rootView, additionalInfo,
          additionalInfoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
