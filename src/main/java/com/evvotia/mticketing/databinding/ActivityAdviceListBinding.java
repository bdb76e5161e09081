/*
 * Binds the advice-list layout, exposing its RecyclerView, its SwipeRefreshLayout, its empty-state
 * TextView and an included toolbar wrapped in its own ToolbarBinding. inflate hands the tree to
 * bind, which checks the four children in order and throws a NullPointerException naming the first
 * missing id.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAdviceListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAdvice;

  @NonNull
  public final SwipeRefreshLayout srAdvice;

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
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_advice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdviceListBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = 2131363281;
      RecyclerView rvAdvice = ViewBindings.findChildViewById(rootView, 2131363281);
      if (rvAdvice == null) {
        break missingId;
      }

      id = 2131363444;
      SwipeRefreshLayout srAdvice = ViewBindings.findChildViewById(rootView, 2131363444);
      if (srAdvice == null) {
        break missingId;
      }

      id = 2131363609;
      // The toolbar is looked up as a plain View and handed to ToolbarBinding.bind, so this
      // binding holds the nested binding rather than the view itself. That nested binding is
      // created before tvAdviceEmpty is checked.
      View toolbar = ViewBindings.findChildViewById(rootView, 2131363609);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = 2131363673;
      TextView tvAdviceEmpty = ViewBindings.findChildViewById(rootView, 2131363673);
      if (tvAdviceEmpty == null) {
        break missingId;
      }

      // Reached only once all four lookups returned non-null; the root must be a FrameLayout or
      // the cast fails.
      return new ActivityAdviceListBinding((FrameLayout) rootView, rvAdvice, srAdvice,
          binding_toolbar, tvAdviceEmpty);
    }
    // Reached through break with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
