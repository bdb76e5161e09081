/*
 * Inflates or wraps the drawer_list_image_item layout: a LinearLayout root with a required
 * AppCompatImageView and TextView. The inflate overloads hand the new root to bind, which looks up
 * the icon and then the title. Because the lookups run in that order, a layout missing both
 * reports only iv_drawer_icon in the NullPointerException.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evvotia.common.R;

public final class DrawerListImageItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivDrawerIcon;

  public final TextView tvDrawerTitle;

  private DrawerListImageItemBinding(LinearLayout rootView,
      AppCompatImageView ivDrawerIcon, TextView tvDrawerTitle) {
    this.rootView = rootView;
    this.ivDrawerIcon = ivDrawerIcon;
    this.tvDrawerTitle = tvDrawerTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DrawerListImageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DrawerListImageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item's own root because attach is false; addView attaches it only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_list_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DrawerListImageItemBinding bind(View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_drawer_icon;
      // The cast throws a ClassCastException if the view with this id is not an
      // AppCompatImageView; a null result passes through the cast and is caught by the check
      // below.
      AppCompatImageView ivDrawerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerIcon == null) {
        break missingId;
      }

      id = R.id.tv_drawer_title;
      TextView tvDrawerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerTitle == null) {
        break missingId;
      }

      // Cast last, after both children are found, so a wrong root type surfaces as a
      // ClassCastException only for an otherwise complete layout.
      return new DrawerListImageItemBinding((LinearLayout) rootView, ivDrawerIcon, tvDrawerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
