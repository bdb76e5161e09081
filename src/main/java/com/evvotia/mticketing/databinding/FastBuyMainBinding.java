/*
 * Inflates or wraps the fast_buy_main layout and exposes its four required child views as typed
 * final fields on one immutable holder. Both inflate overloads end in bind, the only caller of the
 * constructor, so every path checks that each child exists before a holder is built. bind looks
 * the children up in a fixed order and throws on the first one that is absent, naming it by
 * resource name. The root must be a LinearLayout, because bind casts it without a check.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FastBuyMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fbContainer;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final FrameLayout llGetApp;

  @NonNull
  public final TextView tvActive;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FastBuyMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fbContainer,
      @NonNull ImageView ivRefresh, @NonNull FrameLayout llGetApp, @NonNull TextView tvActive) {
    this.rootView = rootView;
    this.fbContainer = fbContainer;
    this.ivRefresh = ivRefresh;
    this.llGetApp = llGetApp;
    this.tvActive = tvActive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastBuyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastBuyMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout parameters, then
    // attaches by hand below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fast_buy_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastBuyMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view: a layout
    // without ivRefresh ends with id equal to R.id.ivRefresh, the message names that entry, and
    // llGetApp and tvActive are never checked.
    missingId: {
      id = R.id.fbContainer;
      FrameLayout fbContainer = ViewBindings.findChildViewById(rootView, R.id.fbContainer);
      if (fbContainer == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, R.id.ivRefresh);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.llGetApp;
      FrameLayout llGetApp = ViewBindings.findChildViewById(rootView, R.id.llGetApp);
      if (llGetApp == null) {
        break missingId;
      }

      id = R.id.tvActive;
      TextView tvActive = ViewBindings.findChildViewById(rootView, R.id.tvActive);
      if (tvActive == null) {
        break missingId;
      }

      return new FastBuyMainBinding((LinearLayout) rootView, fbContainer, ivRefresh, llGetApp,
          tvActive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
