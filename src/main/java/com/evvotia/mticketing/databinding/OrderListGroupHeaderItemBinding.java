/*
 * Wraps a layout whose root is a single TextView, so callers get it as a typed field. inflate
 * builds the view from R.layout.order_list_group_header_item and passes it to bind, which casts
 * the root. The same view object is stored both as the root and as orderGroupHeader.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

public final class OrderListGroupHeaderItemBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView orderGroupHeader;

  private OrderListGroupHeaderItemBinding(@NonNull TextView rootView,
      @NonNull TextView orderGroupHeader) {
    this.rootView = rootView;
    this.orderGroupHeader = orderGroupHeader;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListGroupHeaderItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search happens here. The root must itself be a TextView, otherwise this cast throws
    // ClassCastException.
    TextView textView = (TextView) rootView;


    return new OrderListGroupHeaderItemBinding((TextView) rootView, textView);
  }

  @NonNull
  public static OrderListGroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListGroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_list_group_header_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
