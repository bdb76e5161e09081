/*
 * Binds the activity_about_transfer_trains layout, whose CoordinatorLayout root holds a ViewPager
 * with id content_pager and a TabLayout with id tabs. bind checks the two children in that order
 * and throws on the first one missing, naming its resource. The root itself also serves as the
 * coordinatorLayout field.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evvotia.common.R;

public final class ActivityAboutTransferTrainsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager contentPager;

  /**
   * Not a child view: bind assigns the cast root here, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout tabs;

  private ActivityAboutTransferTrainsBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityAboutTransferTrainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutTransferTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_transfer_trains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutTransferTrainsBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so if content_pager is present but tabs is not, the
    // exception message names R.id.tabs.
    int id = R.id.content_pager;
    missingId: {
      ViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // The cast happens only after content_pager is found, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityAboutTransferTrainsBinding((CoordinatorLayout) rootView, contentPager, coordinatorLayout, tabs);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
