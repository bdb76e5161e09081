/*
 * Binds the dialog_server_error layout, whose root is itself the single TextView the binding
 * exposes. inflate builds the view and calls bind, and bind does no child lookup.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

public final class DialogServerErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView errorText;

  /**
   * errorText and rootView receive the same object.
   */
  private DialogServerErrorBinding(@NonNull TextView rootView, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServerErrorBinding bind(@NonNull View rootView) {
    // Fails a null root at once with a message naming rootView, before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the error text view, so setting text on errorText changes the root; a
    // root that is not a TextView throws ClassCastException.
    TextView errorText = (TextView) rootView;

    return new DialogServerErrorBinding((TextView) rootView, errorText);
  }
}
