/*
 * Binds the adapter_item_direction row layout: a LinearLayout root, exposed both as the root and
 * as directionItemContainer, plus two required TextViews, direction_text and tvDistance. bind
 * looks them up in that order and builds the holder only once both are present.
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

public final class AdapterItemDirectionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a looked-up child but the root itself, cast in bind, so this field and getRoot return the
   * same view.
   */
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      // The cast needs no lookup and cannot trigger the missing-ID break; a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout directionItemContainer = (LinearLayout) rootView;

      id = R.id.direction_text;
      TextView directionText = ViewBindings.findChildViewById(rootView, id);
      if (directionText == null) {
        break missingId;
      }

      // id is reassigned before each lookup so it names the view being sought. If direction_text
      // is absent, the break happens above and this line is never reached, so the message names
      // direction_text.
      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      return new AdapterItemDirectionBinding((LinearLayout) rootView, directionItemContainer,
          directionText, tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
