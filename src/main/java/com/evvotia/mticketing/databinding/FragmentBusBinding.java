/*
 * Wraps the fragment_bus layout, a ConstraintLayout root holding a WebView and a ProgressBar, in
 * an object whose fields give typed access to those views. Both inflate overloads end in bind, and
 * bind can also take a view inflated elsewhere. bind builds the binding only when both children
 * are found; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentBusBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView busWebView;

  @NonNull
  public final ProgressBar progress;

  private FragmentBusBinding(@NonNull ConstraintLayout rootView, @NonNull WebView busWebView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.busWebView = busWebView;
    this.progress = progress;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.busWebView;
      WebView busWebView = ViewBindings.findChildViewById(rootView, R.id.busWebView);
      if (busWebView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentBusBinding((ConstraintLayout) rootView, busWebView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
