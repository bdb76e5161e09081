/*
 * Binds the bus layout's web view and progress bar to final fields of a binding whose root must be
 * a ConstraintLayout. The inflate overloads build the tree and pass it to bind, which looks up
 * busWebView and then progress, throwing a NullPointerException that names the first absent id;
 * otherwise the private constructor stores both views.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class FragmentBusBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final WebView busWebView;

  public final ProgressBar progress;

  private FragmentBusBinding(ConstraintLayout rootView, WebView busWebView,
      ProgressBar progress) {
    this.rootView = rootView;
    this.busWebView = busWebView;
    this.progress = progress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBusBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.busWebView;
      WebView busWebView = ViewBindings.findChildViewById(rootView, id);
      if (busWebView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another class fails with
      // ClassCastException.
      return new FragmentBusBinding((ConstraintLayout) rootView, busWebView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
