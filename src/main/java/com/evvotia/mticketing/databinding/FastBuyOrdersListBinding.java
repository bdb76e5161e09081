/*
 * Wraps the fast_buy_orders_list layout, whose root is itself a ListView, so there are no child
 * lookups: fbOrdersList and the root are the same object. inflate creates the view and passes it
 * to bind, which only validates and casts it.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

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
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fast_buy_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastBuyOrdersListBinding bind(@NonNull View rootView) {
    // No lookup follows that would dereference rootView, so without this check a null root would
    // yield a holder whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unchecked cast: a root that is not a ListView throws ClassCastException here.
    ListView fbOrdersList = (ListView) rootView;

    return new FastBuyOrdersListBinding((ListView) rootView, fbOrdersList);
  }
}
