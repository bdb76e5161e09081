/*
 * Binds the adapter_item_direction_title layout: a LinearLayout root with three required children,
 * the LinearLayout llClearBtn and the TextViews message and tvClearBtn. bind checks them in that
 * order and stops at the first one missing. Only that ID is reported, even if later ones are
 * absent too.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class AdapterItemDirectionTitleBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child looked up by ID, separate from the root.
   */
  @NonNull
  public final LinearLayout llClearBtn;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvClearBtn;

  private AdapterItemDirectionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClearBtn, @NonNull TextView message, @NonNull TextView tvClearBtn) {
    this.rootView = rootView;
    this.llClearBtn = llClearBtn;
    this.message = message;
    this.tvClearBtn = tvClearBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDirectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDirectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_direction_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDirectionTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is generic and its result type is inferred from the variable. A view with this
      // ID that is not a LinearLayout therefore fails with ClassCastException rather than yielding
      // null.
      id = R.id.llClearBtn;
      LinearLayout llClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (llClearBtn == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tvClearBtn;
      TextView tvClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvClearBtn == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must also be a LinearLayout for
      // this cast.
      return new AdapterItemDirectionTitleBinding((LinearLayout) rootView, llClearBtn, message,
          tvClearBtn);
    }
    // Example: with llClearBtn and message present but tvClearBtn absent, id equals
    // R.id.tvClearBtn here and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
