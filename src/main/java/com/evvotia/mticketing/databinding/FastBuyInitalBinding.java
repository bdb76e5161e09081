/*
 * Binds fast_buy_inital, exposing its LinearLayout root as llMainContent and three TextViews found
 * by ID. inflate produces the view tree and passes it to bind. bind checks tv0, tv1 and tvGoToApp
 * in that order and stops at the first one missing. Only a tree where all three are present yields
 * a binding object.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FastBuyInitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind fills it by casting the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvGoToApp;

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
    View root = inflater.inflate(R.layout.fast_buy_inital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastBuyInitalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the error can name the missing view.
    int id;
    // The root cast comes first and cannot break out of the block. Each later lookup stores its ID
    // before searching, so a break leaves id pointing at the failed view. For example, if tv0 and
    // tv1 exist but tvGoToApp does not, the error names R.id.tvGoToApp.
    missingId: {
      LinearLayout llMainContent = (LinearLayout) rootView;

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, R.id.tv0);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvGoToApp;
      TextView tvGoToApp = ViewBindings.findChildViewById(rootView, R.id.tvGoToApp);
      if (tvGoToApp == null) {
        break missingId;
      }

      // All three lookups succeeded; the root is cast again for rootView and is the same object as
      // llMainContent.
      return new FastBuyInitalBinding((LinearLayout) rootView, llMainContent, tv0, tv1, tvGoToApp);
    }
    // getResourceName gives the full resource name for the error text and throws
    // Resources.NotFoundException for an ID it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
