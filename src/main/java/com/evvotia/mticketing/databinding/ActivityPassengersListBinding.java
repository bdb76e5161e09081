/*
 * Binds the activity_passengers_list layout, a LinearLayout root with a ViewPager and a TabLayout
 * beneath it. inflate creates the tree and can attach it. bind then finds the pager first and the
 * tabs second, and returns a holder only when both exist. The holder keeps references only and
 * does not link the tabs to the pager.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPassengersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager contentPager;

  @NonNull
  public final TabLayout tabs;

  private ActivityPassengersListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager contentPager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.contentPager = contentPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassengersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassengersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params with attach false; when attachToParent is true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_passengers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassengersListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the throw after the labeled block names the first missing
    // view; for example, content_pager when both are absent.
    int id;
    missingId: {
      id = R.id.content_pager;
      ViewPager contentPager = ViewBindings.findChildViewById(rootView, R.id.content_pager);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException, even after both children were
      // found.
      return new ActivityPassengersListBinding((LinearLayout) rootView, contentPager, tabs);
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
