/*
 * Binds the dialog_change_url layout, whose root is a TextInputLayout, to its one required
 * TextInputEditText. The inflate overloads build the view tree and hand its root to bind, which
 * needs no labeled block since there is a single id to check.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.common.R;

/**
 * The root of R.layout.dialog_change_url is a TextInputLayout holding one required edit
 * text. Because bind is the only way to create an instance, localServerUrl is never null.
 */
public final class DialogChangeUrlBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText localServerUrl;

  private DialogChangeUrlBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText localServerUrl) {
    this.rootView = rootView;
    this.localServerUrl = localServerUrl;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root is what bind receives; a true attachToParent
   * then adds it to parent, which must not be null.
   */
  @NonNull
  public static DialogChangeUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the TextInputLayout root itself, not a wrapper around it, or the cast below
   * throws ClassCastException.
   */
  @NonNull
  public static DialogChangeUrlBinding bind(@NonNull View rootView) {
    int id = R.id.local_server_url;
    TextInputEditText localServerUrl = ViewBindings.findChildViewById(rootView, id);
    // A missing field is reported by its resource name, in package:type/entry form, inside a
    // NullPointerException instead of returning a half-filled binding.
    if (localServerUrl == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogChangeUrlBinding((TextInputLayout) rootView, localServerUrl);
  }
}
