/*
 * Inflates or wraps the drawer_list_header layout, a FrameLayout root holding one required
 * ImageView, and exposes both as typed fields. bind is the only path to the private constructor
 * and throws a NullPointerException whose message names that image view's id if it is absent.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evvotia.common.R;

public final class DrawerListHeaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivSysInfo;

  private DrawerListHeaderBinding(FrameLayout rootView, ImageView ivSysInfo) {
    this.rootView = rootView;
    this.ivSysInfo = ivSysInfo;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DrawerListHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DrawerListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_list_header, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DrawerListHeaderBinding bind(View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivSysInfo;
      ImageView ivSysInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSysInfo == null) {
        break missingId;
      }

      // The root cast runs only after the child is found, so a non-FrameLayout root fails here
      // with a ClassCastException.
      return new DrawerListHeaderBinding((FrameLayout) rootView, ivSysInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
