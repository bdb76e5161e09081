/*
 * Binds the activity_advice_list layout: a FrameLayout root with a RecyclerView, a
 * SwipeRefreshLayout, an included toolbar and a TextView. bind finds each child by id and throws
 * on the first missing one. The toolbar view is found as a plain View and handed to
 * ToolbarBinding.bind, so this binding exposes a nested binding rather than the view itself.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class ActivityAdviceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAdvice;

  @NonNull
  public final SwipeRefreshLayout srAdvice;

  /**
   * A nested binding over the included toolbar view, built inside bind from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAdviceEmpty;

  private ActivityAdviceListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvAdvice,
      @NonNull SwipeRefreshLayout srAdvice, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvAdviceEmpty) {
    this.rootView = rootView;
    this.rvAdvice = rvAdvice;
    this.srAdvice = srAdvice;
    this.toolbar = toolbar;
    this.tvAdviceEmpty = tvAdviceEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_advice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdviceListBinding bind(@NonNull View rootView) {
    int id = R.id.rvAdvice;
    missingId: {
      RecyclerView rvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvice == null) {
        break missingId;
      }

      id = R.id.srAdvice;
      SwipeRefreshLayout srAdvice = ViewBindings.findChildViewById(rootView, id);
      if (srAdvice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is passed straight to ToolbarBinding.bind rather than
      // stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before tvAdviceEmpty is checked, so a missing tvAdviceEmpty
      // still throws after this call has run.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvAdviceEmpty;
      TextView tvAdviceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceEmpty == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are resolved.
      return new ActivityAdviceListBinding((FrameLayout) rootView, rvAdvice, srAdvice,
          binding_toolbar, tvAdviceEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
