/*
 * Inflates or wraps the advice-detail layout and holds typed references to its close and state
 * images, its scroll view and three text views, with the FrameLayout root behind getRoot. Both
 * inflate overloads end in bind. bind looks each child up in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned instance has every field
 * set.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAdviceDetailBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdviceDetailClose;

  @NonNull
  public final ImageView ivAdviceDetailState;

  @NonNull
  public final ScrollView svAdviceDetail;

  @NonNull
  public final TextView tvAdviceDetailFull;

  @NonNull
  public final TextView tvAdviceDetailHeader;

  @NonNull
  public final TextView tvAdviceDetailShort;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAdviceDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAdviceDetailClose, @NonNull ImageView ivAdviceDetailState,
      @NonNull ScrollView svAdviceDetail, @NonNull TextView tvAdviceDetailFull,
      @NonNull TextView tvAdviceDetailHeader, @NonNull TextView tvAdviceDetailShort) {
    this.rootView = rootView;
    this.ivAdviceDetailClose = ivAdviceDetailClose;
    this.ivAdviceDetailState = ivAdviceDetailState;
    this.svAdviceDetail = svAdviceDetail;
    this.tvAdviceDetailFull = tvAdviceDetailFull;
    this.tvAdviceDetailHeader = tvAdviceDetailHeader;
    this.tvAdviceDetailShort = tvAdviceDetailShort;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is done separately below. Either way the view reaches bind the same way, and with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_advice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdviceDetailBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id always holds the resource id of the lookup in progress, so a break leaves it on the view
    // that was not found. When several views are absent, the lookup order decides which id is
    // reported.
    missingId: {
      id = 2131362660;
      ImageView ivAdviceDetailClose = ViewBindings.findChildViewById(rootView, 2131362660);
      if (ivAdviceDetailClose == null) {
        break missingId;
      }

      id = 2131362661;
      ImageView ivAdviceDetailState = ViewBindings.findChildViewById(rootView, 2131362661);
      if (ivAdviceDetailState == null) {
        break missingId;
      }

      id = R.id.sv_advice_detail;
      ScrollView svAdviceDetail = ViewBindings.findChildViewById(rootView, R.id.sv_advice_detail);
      if (svAdviceDetail == null) {
        break missingId;
      }

      id = 2131364011;
      TextView tvAdviceDetailFull = ViewBindings.findChildViewById(rootView, 2131364011);
      if (tvAdviceDetailFull == null) {
        break missingId;
      }

      id = 2131364012;
      TextView tvAdviceDetailHeader = ViewBindings.findChildViewById(rootView, 2131364012);
      if (tvAdviceDetailHeader == null) {
        break missingId;
      }

      id = 2131364013;
      TextView tvAdviceDetailShort = ViewBindings.findChildViewById(rootView, 2131364013);
      if (tvAdviceDetailShort == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type raises a
      // ClassCastException here instead of the missing-view error.
      return new ActivityAdviceDetailBinding((FrameLayout) rootView, ivAdviceDetailClose,
          ivAdviceDetailState, svAdviceDetail, tvAdviceDetailFull, tvAdviceDetailHeader,
          tvAdviceDetailShort);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
