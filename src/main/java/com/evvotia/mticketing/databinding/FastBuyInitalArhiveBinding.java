/*
 * Binds fast_buy_inital_arhive. The LinearLayout root is exposed both as getRoot and
 * llMainContent, and one TextView, tv0, is found by ID. inflate creates the tree and delegates to
 * bind, which throws a NullPointerException naming the ID if tv0 is absent.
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

public final class FastBuyInitalArhiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets it from a cast of the root, not a lookup.
   */
  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final TextView tv0;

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
    View root = inflater.inflate(R.layout.fast_buy_inital_arhive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastBuyInitalArhiveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the error can name the missing view.
    int id;
    // The cast runs before any ID is recorded, so a wrong root type throws ClassCastException
    // rather than the missing-view error. A failed tv0 lookup breaks out of this block to the
    // throw, with id set to R.id.tv0.
    missingId: {
      LinearLayout llMainContent = (LinearLayout) rootView;

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, R.id.tv0);
      if (tv0 == null) {
        break missingId;
      }

      // Reached only when tv0 was found.
      return new FastBuyInitalArhiveBinding((LinearLayout) rootView, llMainContent, tv0);
    }
    // Builds the message from the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
