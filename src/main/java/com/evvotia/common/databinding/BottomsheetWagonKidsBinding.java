/*
 * Wraps the bottomsheet_wagon_kids layout in a holder for its root LinearLayout, caption and close
 * text views and scroll view. It looks up the same three ids as the animals bottom sheet binding
 * and differs from it only in the layout resource it inflates. inflate builds the views and
 * delegates to bind, which resolves each id once and either returns the filled holder or throws,
 * naming the first id it could not find.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvotia.common.R;

public final class BottomsheetWagonKidsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final ScrollView wagonInfoScreen;

  private BottomsheetWagonKidsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCaption, @NonNull TextView tvClose, @NonNull ScrollView wagonInfoScreen) {
    this.rootView = rootView;
    this.tvCaption = tvCaption;
    this.tvClose = tvClose;
    this.wagonInfoScreen = wagonInfoScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetWagonKidsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from a container and
    // must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetWagonKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_wagon_kids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetWagonKidsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.wagon_info_screen;
      ScrollView wagonInfoScreen = ViewBindings.findChildViewById(rootView, id);
      if (wagonInfoScreen == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after the lookups; a root of another type throws
      // ClassCastException here, not the missing-view exception.
      return new BottomsheetWagonKidsBinding((LinearLayout) rootView, tvCaption, tvClose,
          wagonInfoScreen);
    }
    // Example: a layout lacking tvCaption stops at the first check, and the message names that id
    // even if tvClose and wagon_info_screen are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
