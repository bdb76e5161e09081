/*
 * Wraps the thin_divider layout, whose root is a plain View with no bound children, so the binding
 * keeps only that root. Both inflate overloads end in bind, which rejects only a null view.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

public final class ThinDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ThinDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThinDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThinDividerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.thin_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThinDividerBinding bind(@NonNull View rootView) {
    // Even though the parameter is annotated non-null, a null is caught here and reported with the
    // parameter name, so a binding never holds a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ThinDividerBinding(rootView);
  }
}
