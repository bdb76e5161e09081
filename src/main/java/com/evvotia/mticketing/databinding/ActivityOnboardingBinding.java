package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivLogo;
  @NonNull
  public final ImageView onBoardCloseBtn;
  @NonNull
  public final TabLayout onBoardTabLayout;
  @NonNull
  public final ViewPager onBoardViewPager;
  @NonNull
  public final TextView tvCopyright;

  private ActivityOnboardingBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo,
      @NonNull ImageView onBoardCloseBtn,
      @NonNull TabLayout onBoardTabLayout,
      @NonNull ViewPager onBoardViewPager,
      @NonNull TextView tvCopyright
  ) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.onBoardCloseBtn = onBoardCloseBtn;
    this.onBoardTabLayout = onBoardTabLayout;
    this.onBoardViewPager = onBoardViewPager;
    this.tvCopyright = tvCopyright;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params based on the parent;
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View view) {
    ImageView ivLogo = ViewBindings.findChildViewById(view, R.id.ivLogo);
    if (ivLogo == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ivLogo));
    } else {
      // This lookup and the next two use literal integer IDs instead of R fields, so they match
      // only while the generated resource IDs keep those values; each error message resolves the
      // same integer.
      ImageView onBoardCloseBtn = ViewBindings.findChildViewById(view, 2131363102);
      if (onBoardCloseBtn == null) {
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363102));
      } else {
        TabLayout onBoardTabLayout = ViewBindings.findChildViewById(view, 2131363105);
        if (onBoardTabLayout == null) {
          throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363105));
        } else {
          ViewPager onBoardViewPager = ViewBindings.findChildViewById(view, 2131363107);
          if (onBoardViewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363107));
          } else {
            TextView tvCopyright = ViewBindings.findChildViewById(view, R.id.tvCopyright);
            if (tvCopyright == null) {
              throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvCopyright));
            } else {
              // The cast assumes the inflated root is a ConstraintLayout; any other root type
              // throws ClassCastException.
              return new ActivityOnboardingBinding((ConstraintLayout) view, ivLogo, onBoardCloseBtn, onBoardTabLayout, onBoardViewPager, tvCopyright);
            }
          }
        }
      }
    }
  }
}
