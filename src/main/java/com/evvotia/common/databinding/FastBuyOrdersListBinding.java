/*
 * Wraps the fast_buy_orders_list layout, whose root is itself a ListView. That one view is exposed
 * both through getRoot and as fbOrdersList. inflate builds the layout and passes it to bind, which
 * does no child lookups, only a null check and a cast.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.common.R;

public final class FastBuyOrdersListBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView fbOrdersList;

  private FastBuyOrdersListBinding(@NonNull ListView rootView, @NonNull ListView fbOrdersList) {
    this.rootView = rootView;
    this.fbOrdersList = fbOrdersList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FastBuyOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastBuyOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fast_buy_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastBuyOrdersListBinding bind(@NonNull View rootView) {
    // Fails at once with a message naming the argument, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ListView. rootView and fbOrdersList end up as
    // the same object.
    ListView fbOrdersList = (ListView) rootView;

    return new FastBuyOrdersListBinding((ListView) rootView, fbOrdersList);
  }
}
