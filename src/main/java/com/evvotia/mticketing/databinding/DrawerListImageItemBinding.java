/*
 * Gives typed access to the drawer_list_image_item layout: a LinearLayout root with an ImageView
 * icon and a TextView title. Both inflate overloads end in bind. bind looks up the two children
 * beneath the root, icon first, and builds the binding only if both exist.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DrawerListImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrawerIcon;

  @NonNull
  public final TextView tvDrawerTitle;

  private DrawerListImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrawerIcon,
      @NonNull TextView tvDrawerTitle) {
    this.rootView = rootView;
    this.ivDrawerIcon = ivDrawerIcon;
    this.tvDrawerTitle = tvDrawerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListImageItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the LinearLayout rather than the parent, as bind's cast
    // requires. Attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_list_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerListImageItemBinding bind(@NonNull View rootView) {
    int id;
    // If the icon is missing, id stays R.id.iv_drawer_icon and the title is never searched. If
    // only the title is missing, id has already moved on to R.id.tv_drawer_title. Either way, the
    // message names the view that failed first.
    missingId: {
      id = R.id.iv_drawer_icon;
      ImageView ivDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerIcon == null) {
        break missingId;
      }

      id = R.id.tv_drawer_title;
      TextView tvDrawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerTitle == null) {
        break missingId;
      }

      return new DrawerListImageItemBinding((LinearLayout) rootView, ivDrawerIcon, tvDrawerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
