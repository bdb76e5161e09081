/*
 * Binds a layout whose root is itself a TextView and exposes it twice, through getRoot and as
 * contentText. With no children to find, bind only validates and casts the root.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvotia.common.R;

public final class DialogContentTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView contentText;

  private DialogContentTextBinding(@NonNull final TextView rootView,
      @NonNull final TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentTextBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToParent true, the root is added to parent, which must then be non-null.
    final View root = inflater.inflate(R.layout.dialog_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentTextBinding bind(@NonNull final View rootView) {
    // Explicit check because no lookup dereferences rootView here. Without it, a null would pass
    // through the casts into the binding, since casting null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same object, so text set through contentText shows on the root. A
    // root of another type throws ClassCastException here.
    return new DialogContentTextBinding((TextView) rootView, (TextView) rootView);
  }
}
