/*
 * Binds the terms-dialog layout: a LinearLayout root containing an accept button, a divider view
 * and a WebView. inflate builds the tree, and bind collects the three children in that order and
 * throws with the first missing id, so a returned binding always holds all three. No state is kept
 * beyond these references.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.evvotia.common.R;

public final class DialogContentTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptTermsBtn;

  /**
   * Typed as a plain View, so any kind of widget with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final WebView webview;

  private DialogContentTermsBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button acceptTermsBtn, @NonNull final View divider,
      @NonNull final WebView webview) {
    this.rootView = rootView;
    this.acceptTermsBtn = acceptTermsBtn;
    this.divider = divider;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentTermsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentTermsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout parameters here; with attachToParent true it must be
    // non-null for the addView below.
    final View root = inflater.inflate(R.layout.dialog_content_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentTermsBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.accept_terms_btn;
      // Looked up first; if the button is absent, the other two ids are never searched.
      final Button acceptTermsBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the target type is View, this search can fail only through absence, never through
      // a type mismatch.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.webview;
      final WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, so a root of another type throws
      // ClassCastException only after all three children were found.
      return new DialogContentTermsBinding((LinearLayout) rootView, acceptTermsBtn, divider,
          webview);
    }
    // For example, if only the WebView is missing, id was last set to R.id.webview, and the
    // message names it.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
