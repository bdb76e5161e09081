/*
 * Binds the fragment_help layout, whose root is a FrameLayout, to two final fields: a loading
 * overlay View and a WebView. It follows the same path as the other bindings here: inflate calls
 * bind, and bind returns a binding only when both children are found.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View loadingOverlay;

  @NonNull
  public final WebView webViewHelp;

  private FragmentHelpBinding(@NonNull FrameLayout rootView, @NonNull View loadingOverlay,
      @NonNull WebView webViewHelp) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
    this.webViewHelp = webViewHelp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root for bind. The parent, if
    // any, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order shown, so if both children are missing, the exception names
    // loadingOverlay, the first one tried.
    missingId: {
      id = R.id.loadingOverlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.webViewHelp;
      WebView webViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (webViewHelp == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException even after
      // both children were found.
      return new FragmentHelpBinding((FrameLayout) rootView, loadingOverlay, webViewHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
