/*
 * Holds typed references to the three required child views of the tickets_additional_info_item
 * layout, which has a LinearLayout root. Inflating and binding an existing view both end in bind.
 * bind looks up additional_info, additional_info_container and additional_info_divider in that
 * order, then calls the private constructor. A missing child produces a NullPointerException
 * naming its resource ID instead of a binding.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class TicketsAdditionalInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final LinearLayout additionalInfoContainer;

  @NonNull
  public final ImageView additionalInfoDivider;

  private TicketsAdditionalInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalInfo, @NonNull LinearLayout additionalInfoContainer,
      @NonNull ImageView additionalInfoDivider) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.additionalInfoContainer = additionalInfoContainer;
    this.additionalInfoDivider = additionalInfoDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsAdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are built for the root and the returned view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsAdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only drives the root's layout params here. The addView below attaches the view only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tickets_additional_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsAdditionalInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Resource IDs here use underscores while the fields use camel case; each underscore ID is
      // stored in the matching camel-case field.
      id = R.id.additional_info;
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.additional_info_container;
      LinearLayout additionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.additional_info_divider;
      ImageView additionalInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoDivider == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, and the cast requires rootView to be a
      // LinearLayout.
      return new TicketsAdditionalInfoItemBinding((LinearLayout) rootView, additionalInfo,
          additionalInfoContainer, additionalInfoDivider);
    }
    // If only additional_info_divider is missing, the first two lookups pass and id still holds
    // the divider's ID when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
