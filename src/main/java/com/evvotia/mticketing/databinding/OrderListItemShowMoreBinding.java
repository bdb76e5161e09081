/*
 * Binds the order_list_item_show_more layout, exposing a progress view and the show-more TextView
 * beneath a FrameLayout root. inflate creates the views, and bind checks that both children exist,
 * in that order, before building the holder. Any absence ends in a NullPointerException naming the
 * missing id.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class OrderListItemShowMoreBinding {
  @NonNull
  private final FrameLayout rootView;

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

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListItemShowMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      // progress is kept as a plain View, so this lookup accepts any view type with that id.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, and only after both
      // children were found.
      return new OrderListItemShowMoreBinding((FrameLayout) rootView, progress, tvShowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderListItemShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListItemShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than parent because attachToRoot is false, so
    // bind receives the FrameLayout.
    View root = inflater.inflate(R.layout.order_list_item_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
