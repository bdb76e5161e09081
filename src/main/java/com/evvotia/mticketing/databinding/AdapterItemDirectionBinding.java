/*
 * Holds typed references to the adapter_item_direction layout: its LinearLayout root, which
 * doubles as directionItemContainer, and two TextViews, direction_text and tvDistance. The inflate
 * overloads create the tree and delegate to bind. bind resolves the children in order and either
 * builds the binding or throws, naming the first id it could not find.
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

public final class AdapterItemDirectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout directionItemContainer;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final TextView tvDistance;

  private AdapterItemDirectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout directionItemContainer, @NonNull TextView directionText,
      @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.directionItemContainer = directionItemContainer;
    this.directionText = directionText;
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
  public static AdapterItemDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDirectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDirectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself cast to LinearLayout, so no lookup is done for it. A root
      // of another type fails here with ClassCastException rather than with the missing-id error.
      LinearLayout directionItemContainer = (LinearLayout) rootView;

      id = R.id.direction_text;
      TextView directionText = ViewBindings.findChildViewById(rootView, id);
      if (directionText == null) {
        break missingId;
      }

      // Setting id before each lookup is what lets the error path name exactly the child that
      // failed. If both children are absent, only direction_text is reported because it is checked
      // first.
      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      return new AdapterItemDirectionBinding((LinearLayout) rootView, directionItemContainer,
          directionText, tvDistance);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
