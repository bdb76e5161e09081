/*
 * Binds the dialog_change_url layout, whose root is a TextInputLayout wrapping one
 * TextInputEditText. Inflating goes through bind, which either returns both views or throws,
 * naming the missing id.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogChangeUrlBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText localServerUrl;

  /**
   * Both arguments come from bind, which supplies them only after the child lookup has succeeded.
   */
  private DialogChangeUrlBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText localServerUrl) {
    this.rootView = rootView;
    this.localServerUrl = localServerUrl;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public TextInputLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogChangeUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeUrlBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when requested, the root is added to the parent by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeUrlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single required child, the error path below can only report local_server_url.
    missingId: {
      id = R.id.local_server_url;
      TextInputEditText localServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (localServerUrl == null) {
        break missingId;
      }

      // The root itself is the TextInputLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogChangeUrlBinding((TextInputLayout) rootView, localServerUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
