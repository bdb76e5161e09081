/*
 * Binds the adapter_item_direction_history layout, exposing the LinearLayout root under two names
 * (rootView and directionItemContainer) plus the TextViews text and tvDistance. Callers either
 * inflate, which builds the tree and then calls bind, or call bind directly on a view they already
 * hold. Both routes end in the same lookups.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterItemDirectionHistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout directionItemContainer;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvDistance;

  private AdapterItemDirectionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout directionItemContainer, @NonNull TextView text,
      @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.directionItemContainer = directionItemContainer;
    this.text = text;
    this.tvDistance = tvDistance;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDirectionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDirectionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_direction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDirectionHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // directionItemContainer is the root view cast, not a child found by id, so it and
      // getRootView return the same object.
      LinearLayout directionItemContainer = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // tvDistance is checked only after text is found, so a layout lacking both reports text.
      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      return new AdapterItemDirectionHistoryBinding((LinearLayout) rootView, directionItemContainer,
          text, tvDistance);
    }
    // Reached only through a break, so id holds the id of the lookup that returned null and
    // getResourceName can name it in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
