/*
 * Binds the app_link_item layout: a LinearLayout root with a required ImageButton, ibApp, and a
 * TextView, tvLabel. inflate always goes through bind, which finds ibApp, then tvLabel, and throws
 * a NullPointerException naming whichever is missing first.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class AppLinkItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ID; a view with that ID of another class makes the lookup's implicit cast throw
   * ClassCastException.
   */
  @NonNull
  public final ImageButton ibApp;

  @NonNull
  public final TextView tvLabel;

  private AppLinkItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibApp,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ibApp = ibApp;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_link_item, parent, false);
    // Attaching happens here rather than in the inflater call, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLinkItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibApp;
      ImageButton ibApp = ViewBindings.findChildViewById(rootView, id);
      if (ibApp == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root cast comes last, after both lookups, so a missing child is reported before a
      // wrong root type would be.
      return new AppLinkItemBinding((LinearLayout) rootView, ibApp, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
