/*
 * Wraps the range_item_left layout, whose LinearLayout root must contain one TextView with id
 * range_item_text. inflate builds the tree and passes its root to bind, which finds that child and
 * keeps both in the binding. Its steps match the right-hand range binding; only the layout
 * resource it inflates is different.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class RangeItemLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rangeItemText;

  private RangeItemLeftBinding(@NonNull LinearLayout rootView, @NonNull TextView rangeItemText) {
    this.rootView = rootView;
    this.rangeItemText = rangeItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent. The
    // parent is attached to below, and only when attachToParent is set, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.range_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeItemLeftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With only one required child, a break here can only mean range_item_text was not found, and
    // the message below names it.
    missingId: {
      id = R.id.range_item_text;
      TextView rangeItemText = ViewBindings.findChildViewById(rootView, id);
      if (rangeItemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new RangeItemLeftBinding((LinearLayout) rootView, rangeItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
