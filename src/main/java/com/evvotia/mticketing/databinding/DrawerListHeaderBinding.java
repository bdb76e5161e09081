/*
 * Wraps the drawer_list_header layout, a FrameLayout holding one ImageView. inflate always
 * finishes in bind, which looks that ImageView up beneath the root. bind either wraps the root and
 * the ImageView together or throws, naming the absent ID.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DrawerListHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSysInfo;

  private DrawerListHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSysInfo) {
    this.rootView = rootView;
    this.ivSysInfo = ivSysInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the FrameLayout root for bind's cast. The parent,
    // which must be non-null when attaching, is joined explicitly below.
    View root = inflater.inflate(R.layout.drawer_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path can only report R.id.ivSysInfo.
    missingId: {
      id = R.id.ivSysInfo;
      ImageView ivSysInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSysInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new DrawerListHeaderBinding((FrameLayout) rootView, ivSysInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
