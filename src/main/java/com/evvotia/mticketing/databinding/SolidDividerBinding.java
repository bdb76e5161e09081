/*
 * Wraps the solid_divider layout, whose root is a plain View with no bound children, so the
 * binding holds only that root. Both inflate overloads end in bind, which rejects only a null
 * view.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

public final class SolidDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SolidDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolidDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolidDividerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.solid_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolidDividerBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but a null that still reaches here fails at once with
    // the parameter name instead of producing a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SolidDividerBinding(rootView);
  }
}
