/*
 * Holds the single text view of a range item layout with a LinearLayout root. inflate builds the
 * tree from the layout resource, and bind looks up the text view and wraps it with the root. If
 * the text view is missing, bind throws an exception naming its id.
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
    // The inflater uses parent only for layout params. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.range_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeItemLeftBinding bind(@NonNull View rootView) {
    // With a single required view there is only one lookup, so no labelled block is needed. The
    // exception is thrown directly if the lookup finds nothing.
    int id = R.id.range_item_text;
    TextView rangeItemText = ViewBindings.findChildViewById(rootView, id);
    if (rangeItemText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens only after the text view is found, so a missing view is reported ahead
    // of a wrong root type.
    return new RangeItemLeftBinding((LinearLayout) rootView, rangeItemText);
  }
}
