/*
 * Binds the dialog_content_terms layout, a LinearLayout with a Button, a divider View and a
 * WebView, to typed fields. inflate builds the tree, and bind resolves the three children or
 * throws, naming the first one that is absent.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class DialogContentTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptTermsBtn;

  /**
   * Typed as View, so any widget with the divider id is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final WebView webview;

  private DialogContentTermsBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptTermsBtn, @NonNull View divider, @NonNull WebView webview) {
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
  public static DialogContentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout's own root; with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_content_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentTermsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is accept_terms_btn, divider, webview; when several are missing, the message
    // names the earliest.
    missingId: {
      id = R.id.accept_terms_btn;
      Button acceptTermsBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose top view is of another type
      // throws ClassCastException, even though all three children were found.
      return new DialogContentTermsBinding((LinearLayout) rootView, acceptTermsBtn, divider,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
