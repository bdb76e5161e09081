/*
 * Wraps the range_item_right layout, whose LinearLayout root must contain a TextView with id
 * range_item_text. Either inflate method passes the inflated root to bind, which looks up that
 * single child and builds the binding. The lookup uses the same id as the left-hand binding, but
 * searches only under this layout's root.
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

public final class RangeItemRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // A null parent means no layout params are taken from any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view equal to this layout's root, so bind casts the
    // right object. Attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.range_item_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeItemRightBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break can happen only when range_item_text is absent, so id still holds that id when the
    // error is built.
    missingId: {
      id = R.id.range_item_text;
      TextView rangeItemText = ViewBindings.findChildViewById(rootView, id);
      if (rangeItemText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
      // missing-view error.
      return new RangeItemRightBinding((LinearLayout) rootView, rangeItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
