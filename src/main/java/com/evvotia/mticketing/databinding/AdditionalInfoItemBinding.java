/*
 * Gives typed access to the additional_info_item layout: a LinearLayout root containing a TextView
 * additional_info and a LinearLayout additional_info_container. Both children are required. bind
 * resolves them by id, and either inflate overload funnels into bind after building the tree.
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

public final class AdditionalInfoItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final LinearLayout additionalInfoContainer;

  private AdditionalInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalInfo, @NonNull LinearLayout additionalInfoContainer) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.additionalInfoContainer = additionalInfoContainer;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * This single-argument form inflates with no parent and no attaching, so the root gets no layout
   * parameters derived from a parent.
   */
  @NonNull
  public static AdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.additional_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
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

      // additionalInfoContainer is a separate child found by id, not the root, even though both
      // are LinearLayouts.
      id = R.id.additional_info_container;
      LinearLayout additionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      return new AdditionalInfoItemBinding((LinearLayout) rootView, additionalInfo,
          additionalInfoContainer);
    }
    // Only reachable when a lookup broke out of the block. id holds that lookup's id, for example
    // additional_info when the first search fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
