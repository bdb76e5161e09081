/*
 * Wraps a layout whose root is itself the group header TextView; bind casts the root instead of
 * searching its children, so rootView and orderGroupHeader refer to the same object.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.common.R;

public final class OrderListGroupHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView orderGroupHeader;

  private OrderListGroupHeaderItemBinding(@NonNull TextView rootView,
      @NonNull TextView orderGroupHeader) {
    this.rootView = rootView;
    this.orderGroupHeader = orderGroupHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListGroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListGroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_list_group_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListGroupHeaderItemBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the lookup failures used by the other bindings,
    // because no child search happens here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView orderGroupHeader = (TextView) rootView;

    return new OrderListGroupHeaderItemBinding((TextView) rootView, orderGroupHeader);
  }
}
