/*
 * Binds the fast_buy_inital layout: a LinearLayout root, also exposed as llMainContent, holding
 * the TextViews tv0, tv1 and tvGoToApp. inflate builds the tree and calls bind. bind resolves the
 * three TextViews by id in that order and throws on the first one not found.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

@SuppressWarnings("all")
public final class FastBuyInitalBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout llMainContent;

  @NonNull public final TextView tv0;

  @NonNull public final TextView tv1;

  @NonNull public final TextView tvGoToApp;

  private FastBuyInitalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMainContent,
      @NonNull TextView tv0, @NonNull TextView tv1, @NonNull TextView tvGoToApp) {
    this.rootView = rootView;
    this.llMainContent = llMainContent;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tvGoToApp = tvGoToApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastBuyInitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastBuyInitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view to parent only if asked, so bind sees the inflated
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fast_buy_inital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastBuyInitalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // This is the root itself, obtained by cast rather than by lookup, so it has no missing-id
      // branch.
      LinearLayout llMainContent = (LinearLayout) rootView;

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      // Each step sets id before its lookup, so after a break id names the view that failed. For
      // example, if tv1 is missing, id is left equal to R.id.tv1.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvGoToApp;
      TextView tvGoToApp = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToApp == null) {
        break missingId;
      }

      return new FastBuyInitalBinding((LinearLayout) rootView, llMainContent, tv0, tv1, tvGoToApp);
    }
    // getResourceName gives the package:type/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
