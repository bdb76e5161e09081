/*
 * Binds the fast_buy_main layout: a LinearLayout root holding fbContainer, ivRefresh, llGetApp and
 * tvActive. inflate builds the tree and calls bind. bind finds the four children by id in that
 * order, throws on the first missing one, and otherwise passes them with the root to the private
 * constructor.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

@SuppressWarnings("all")
public final class FastBuyMainBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final FrameLayout fbContainer;

  @NonNull public final ImageView ivRefresh;

  @NonNull public final FrameLayout llGetApp;

  @NonNull public final TextView tvActive;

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
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflated root, not parent, reaches bind. The view is added to
    // parent only when attachToParent is true, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fast_buy_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported. If both ivRefresh and tvActive are
   * absent, the exception names ivRefresh.
   */
  @NonNull
  public static FastBuyMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // A null result sends control to the throw below, with id still holding this resource id.
      id = R.id.fbContainer;
      FrameLayout fbContainer = ViewBindings.findChildViewById(rootView, id);
      if (fbContainer == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.llGetApp;
      FrameLayout llGetApp = ViewBindings.findChildViewById(rootView, id);
      if (llGetApp == null) {
        break missingId;
      }

      id = R.id.tvActive;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed. A root of another
      // ViewGroup type that contains every child therefore fails here with ClassCastException
      // rather than with a missing-id error.
      return new FastBuyMainBinding((LinearLayout) rootView, fbContainer, ivRefresh, llGetApp,
          tvActive);
    }
    // Builds the message from the resource name of the failing id rather than from its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
