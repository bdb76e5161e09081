/*
 * Binds the filter_list_item layout, whose FrameLayout root is also exposed as flFilterContainer,
 * to its icon, inner LinearLayout and name text. inflate builds the tree and passes it to bind,
 * the only caller of the constructor. bind searches ivFilterIcon, llFilter and tvFilterName in
 * that order and builds the holder only when all three exist; otherwise it throws
 * NullPointerException with the missing view's resource name.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FilterListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFilterContainer;

  @NonNull
  public final ImageView ivFilterIcon;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView tvFilterName;

  /**
   * Private, so a holder exists only after bind has found all three children.
   */
  private FilterListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFilterContainer, @NonNull ImageView ivFilterIcon,
      @NonNull LinearLayout llFilter, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.flFilterContainer = flFilterContainer;
    this.ivFilterIcon = ivFilterIcon;
    this.llFilter = llFilter;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout parameters apply; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup: a layout missing llFilter breaks with id equal to
    // R.id.llFilter, so the message names it and tvFilterName is never checked.
    int id;
    missingId: {
      // The root is taken as flFilterContainer directly, with no lookup or null check; a root that
      // is not a FrameLayout throws ClassCastException here.
      FrameLayout flFilterContainer = (FrameLayout) rootView;

      id = R.id.ivFilterIcon;
      ImageView ivFilterIcon = ViewBindings.findChildViewById(rootView, R.id.ivFilterIcon);
      if (ivFilterIcon == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, R.id.llFilter);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, R.id.tvFilterName);
      if (tvFilterName == null) {
        break missingId;
      }

      return new FilterListItemBinding((FrameLayout) rootView, flFilterContainer, ivFilterIcon,
          llFilter, tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
