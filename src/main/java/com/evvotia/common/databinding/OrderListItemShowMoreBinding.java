/*
 * Wraps the order_list_item_show_more layout: a FrameLayout root holding a progress view and a
 * tvShowMore TextView. inflate builds the tree without attaching it and passes it to bind. bind
 * requires both children and throws a NullPointerException naming the first one that is missing.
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

public final class OrderListItemShowMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so the layout may use any view class under this ID, and callers get
   * only View methods on it.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final TextView tvShowMore;

  private OrderListItemShowMoreBinding(@NonNull FrameLayout rootView, @NonNull View progress,
      @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListItemShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListItemShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this item's root, which bind then casts.
    View root = inflater.inflate(R.layout.order_list_item_show_more, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListItemShowMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new OrderListItemShowMoreBinding((FrameLayout) rootView, progress, tvShowMore);
    }
    // Example: if progress is found but tvShowMore is not, id holds R.id.tvShowMore, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
