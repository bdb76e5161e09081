/*
 * Wraps the help-dialog layout, a LinearLayout root holding one WebView, so callers reach both
 * without their own lookups. Either inflate overload builds the view tree and hands it to bind,
 * which finds the WebView below the root and throws if it is absent. bind can also be called on a
 * tree that was inflated elsewhere.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.evvotia.common.R;

public final class DialogContentHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webview;

  /**
   * Private, so every instance comes from bind, which has already checked that both references are
   * present.
   */
  private DialogContentHelpBinding(@NonNull final LinearLayout rootView,
      @NonNull final WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentHelpBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentHelpBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from the
    // parent without adding the view. The add happens next, only on request, and a null parent
    // with attachToParent true fails there.
    final View root = inflater.inflate(R.layout.dialog_content_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentHelpBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first view that is not found.
    final int id;
    missingId: {
      id = R.id.webview;
      final WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though the
      // WebView was found.
      return new DialogContentHelpBinding((LinearLayout) rootView, webview);
    }
    // getResourceName turns the int id into a readable name of the form package:id/webview for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
