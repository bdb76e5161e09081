/*
 * Binds the fast_buy_progress layout, whose LinearLayout root also serves as llMainContent, to a
 * ProgressBar and a TextView found beneath it. inflate creates the tree and hands it to bind. bind
 * casts the root, looks up progressView and then tvProgress, and throws on the first one missing.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FastBuyProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvProgress;

  private FastBuyProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainContent, @NonNull ProgressBar progressView,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.llMainContent = llMainContent;
    this.progressView = progressView;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastBuyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastBuyProgressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout parameters apply, then attaches by hand; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fast_buy_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastBuyProgressBinding bind(@NonNull View rootView) {
    // id keeps the id last searched: if progressView is missing, the exception names progressView
    // and tvProgress is never checked.
    int id;
    missingId: {
      // llMainContent is the root itself rather than a found child, so it gets no null check, and
      // it and rootView refer to one object; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llMainContent = (LinearLayout) rootView;

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, R.id.progressView);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tvProgress);
      if (tvProgress == null) {
        break missingId;
      }

      return new FastBuyProgressBinding((LinearLayout) rootView, llMainContent, progressView,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
