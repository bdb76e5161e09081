/*
 * Binds the range_item_right layout, a LinearLayout root holding one text view, into typed fields.
 * The inflate overloads create the view tree and pass it to bind. bind looks up the child by ID
 * and either builds the binding or throws an exception that names the missing ID. bind can also be
 * called on a view that was inflated elsewhere.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class RangeItemRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID range_item_text, which bind finds among the root's descendants.
   */
  @NonNull
  public final TextView rangeItemText;

  private RangeItemRightBinding(@NonNull LinearLayout rootView, @NonNull TextView rangeItemText) {
    this.rootView = rootView;
    this.rangeItemText = rangeItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // the parent without adding it. Attaching is done by hand below, so attachToParent may be true
    // only when parent is non-null.
    View root = inflater.inflate(R.layout.range_item_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeItemRightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.range_item_text;
      TextView rangeItemText = ViewBindings.findChildViewById(rootView, id);
      if (rangeItemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the view passed in is not a
      // LinearLayout.
      return new RangeItemRightBinding((LinearLayout) rootView, rangeItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
