/*
 * Binds the activity_orders layout, a CoordinatorLayout root containing a ViewPager and a
 * TabLayout. inflate builds the tree, can attach it, and hands the root to bind. bind finds the
 * two children and returns them together with the root.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityOrdersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager contentPager;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout tabs;

  private ActivityOrdersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager contentPager, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.contentPager = contentPager;
    this.coordinatorLayout = coordinatorLayout;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.activity_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersBinding bind(@NonNull View rootView) {
    // id records which lookup is in progress, so the single throw after the labeled block can name
    // the missing view; for example, when tabs is absent, id holds R.id.tabs at the break.
    int id;
    missingId: {
      id = R.id.content_pager;
      ViewPager contentPager = ViewBindings.findChildViewById(rootView, R.id.content_pager);
      if (contentPager == null) {
        break missingId;
      }

      // coordinatorLayout is not looked up but is the root cast, so it and getRoot() are the same
      // object; a root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityOrdersBinding((CoordinatorLayout) rootView, contentPager, coordinatorLayout,
          tabs);
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
