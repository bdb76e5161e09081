/*
 * Wraps the activity_orders layout, exposing a ViewPager, a TabLayout and the root
 * CoordinatorLayout. Both inflate overloads create the tree, attach it to a parent only on
 * request, and pass it to bind. bind looks up content_pager and then tabs in that order, and
 * throws naming the first one it cannot find.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evvotia.common.R;

public final class ActivityOrdersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager contentPager;

  /**
   * Same object as the root view; bind assigns the root here rather than looking up a child.
   */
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
    // Inflating with parent but without attaching lets the root take layout params from parent,
    // while addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id set to the view just searched, e.g. if
    // content_pager is found but tabs is not, id is R.id.tabs and the message names that resource.
    missingId: {
      id = R.id.content_pager;
      ViewPager contentPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, which happens
      // before tabs is searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityOrdersBinding((CoordinatorLayout) rootView, contentPager, coordinatorLayout, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
