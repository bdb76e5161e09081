/*
 * Binds the app_link_item layout, a LinearLayout root with an ImageButton ibApp and a TextView
 * tvLabel. inflate creates the view tree and passes it to bind, which requires both children and
 * throws naming the first absent id.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class AppLinkItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibApp;

  @NonNull
  public final TextView tvLabel;

  /**
   * The fields are final and set once here, so a binding always refers to the views found at bind
   * time.
   */
  private AppLinkItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibApp,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ibApp = ibApp;
    this.tvLabel = tvLabel;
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
  public static AppLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_link_item, parent, false);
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
      // findChildViewById is generic over the view type, so this assignment casts without a check;
      // a child of another type carrying this id fails with ClassCastException at this line.
      ImageButton ibApp = ViewBindings.findChildViewById(rootView, id);
      if (ibApp == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new AppLinkItemBinding((LinearLayout) rootView, ibApp, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
