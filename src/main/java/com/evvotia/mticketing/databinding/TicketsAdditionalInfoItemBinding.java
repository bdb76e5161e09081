/*
 * Binds the tickets_additional_info_item layout, a LinearLayout root holding a text view, an inner
 * container and an image used as a divider, to typed fields. Both inflate overloads reduce to
 * bind, which resolves the three children by id in order. It either returns a complete binding or
 * throws a NullPointerException naming the first missing resource.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsAdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed so the item's layout params suit its container, but attaching is left to
    // the explicit addView below, so bind always works on the item root.
    View root = inflater.inflate(R.layout.tickets_additional_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsAdditionalInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run additional_info, additional_info_container, additional_info_divider; if only the
    // divider is missing, the first two succeed and the message names additional_info_divider.
    missingId: {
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

      // The root cast throws ClassCastException for a root that is not a LinearLayout, and it runs
      // only after all three lookups have succeeded.
      return new TicketsAdditionalInfoItemBinding((LinearLayout) rootView, additionalInfo,
          additionalInfoContainer, additionalInfoDivider);
    }
    // getResourceName gives the readable name of the failed id for the message, and it throws
    // instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
