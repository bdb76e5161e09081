/*
 * Binds the fast_buy_inital_arhive layout: a LinearLayout root, exposed through getRoot and as
 * llMainContent, holding one TextView, tv0. inflate builds the tree and calls bind, which looks up
 * tv0 by id and throws if it is absent. A returned binding therefore always has both fields set.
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
public final class FastBuyInitalArhiveBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout llMainContent;

  @NonNull public final TextView tv0;

  private FastBuyInitalArhiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainContent, @NonNull TextView tv0) {
    this.rootView = rootView;
    this.llMainContent = llMainContent;
    this.tv0 = tv0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastBuyInitalArhiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastBuyInitalArhiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand after inflating, so bind receives the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.fast_buy_inital_arhive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastBuyInitalArhiveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Taken from the root by cast rather than by id, so it cannot be missing. A root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout llMainContent = (LinearLayout) rootView;

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      return new FastBuyInitalArhiveBinding((LinearLayout) rootView, llMainContent, tv0);
    }
    // Reached only when tv0 was not found, so the resource name of R.id.tv0 goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
