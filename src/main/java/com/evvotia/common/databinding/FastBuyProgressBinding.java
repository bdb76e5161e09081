/*
 * Binds the fast_buy_progress layout. Its LinearLayout root doubles as llMainContent and holds a
 * ProgressBar and a TextView found beneath it. inflate creates the layout and passes it to bind.
 * bind casts the root, looks up the two children in order, and throws a NullPointerException
 * naming the first one missing.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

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
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true it must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fast_buy_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastBuyProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is llMainContent, so it is cast rather than looked up, since a lookup
      // below the root cannot return the root. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llMainContent = (LinearLayout) rootView;

      // If progressView is missing, tvProgress is never checked and the message names
      // progressView.
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new FastBuyProgressBinding((LinearLayout) rootView, llMainContent, progressView,
          tvProgress);
    }
    // id still holds the failed lookup's id, turned here into a full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
