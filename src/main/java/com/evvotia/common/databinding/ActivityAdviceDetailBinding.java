/*
 * Binds the activity_advice_detail layout, a FrameLayout root holding two ImageViews, a ScrollView
 * and three TextViews. bind looks the six children up one after another. Each lookup reuses the id
 * variable, and the first null result breaks out to a single throw that reports that id. The
 * constructor only stores the references, so every public field is set once and never changes.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class ActivityAdviceDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are final and filled only from bind, so a binding instance never has a missing view;
   * absence surfaces as the exception in bind instead.
   */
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

  @Override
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
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_advice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdviceDetailBinding bind(@NonNull View rootView) {
    // Lookup order matters only for the error message: with three views absent, the exception
    // names whichever comes first in this sequence.
    int id = R.id.iv_advice_detail_close;
    missingId: {
      ImageView ivAdviceDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdviceDetailClose == null) {
        break missingId;
      }

      id = R.id.iv_advice_detail_state;
      ImageView ivAdviceDetailState = ViewBindings.findChildViewById(rootView, id);
      if (ivAdviceDetailState == null) {
        break missingId;
      }

      // Example: if both ImageViews are found but sv_advice_detail is not, id equals
      // R.id.sv_advice_detail at the break and the remaining three lookups never run.
      id = R.id.sv_advice_detail;
      ScrollView svAdviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (svAdviceDetail == null) {
        break missingId;
      }

      id = R.id.tv_advice_detail_full;
      TextView tvAdviceDetailFull = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceDetailFull == null) {
        break missingId;
      }

      id = R.id.tv_advice_detail_header;
      TextView tvAdviceDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceDetailHeader == null) {
        break missingId;
      }

      id = R.id.tv_advice_detail_short;
      TextView tvAdviceDetailShort = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceDetailShort == null) {
        break missingId;
      }

      // All six references are non-null at this point; the root is cast to FrameLayout to match
      // the declared type of getRoot().
      return new ActivityAdviceDetailBinding((FrameLayout) rootView, ivAdviceDetailClose,
          ivAdviceDetailState, svAdviceDetail, tvAdviceDetailFull, tvAdviceDetailHeader,
          tvAdviceDetailShort);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // runs only on the failure path.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
