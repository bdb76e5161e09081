/*
 * Inflates or wraps the bottomsheet_wagon_animals layout and holds direct references to its
 * caption text, close text and scroll view, so callers reach them without their own id lookups.
 * Both inflate overloads end in bind, which resolves each child by id once and throws if any is
 * absent. Only then does it cast the root to LinearLayout and build the holder, whose fields are
 * final.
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

public final class BottomsheetWagonAnimalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final ScrollView wagonInfoScreen;

  private BottomsheetWagonAnimalsBinding(@NonNull LinearLayout rootView,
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
  public static BottomsheetWagonAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetWagonAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it without adding it; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.bottomsheet_wagon_animals, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetWagonAnimalsBinding bind(@NonNull View rootView) {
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

      return new BottomsheetWagonAnimalsBinding((LinearLayout) rootView, tvCaption, tvClose, wagonInfoScreen);
    }
    // getResourceName gives the full package:type/entry name, so when the close view is absent the
    // message ends in :id/tvClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
