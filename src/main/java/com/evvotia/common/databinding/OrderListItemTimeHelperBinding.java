/*
 * Wraps the order_list_item_time_helper layout, a FrameLayout root whose one required child is the
 * tvLocalTimeCaption TextView. bind returns the binding when that child is found and throws a
 * NullPointerException naming it otherwise.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class OrderListItemTimeHelperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLocalTimeCaption;

  private OrderListItemTimeHelperBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLocalTimeCaption) {
    this.rootView = rootView;
    this.tvLocalTimeCaption = tvLocalTimeCaption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListItemTimeHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListItemTimeHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root for bind.
    View root = inflater.inflate(R.layout.order_list_item_time_helper, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListItemTimeHelperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child; when it is absent, or when the root is not a ViewGroup,
      // the lookup returns null and bind throws.
      id = R.id.tvLocalTimeCaption;
      TextView tvLocalTimeCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTimeCaption == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new OrderListItemTimeHelperBinding((FrameLayout) rootView, tvLocalTimeCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
