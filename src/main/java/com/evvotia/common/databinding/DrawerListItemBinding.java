/*
 * Inflates or wraps the drawer_list_item layout, a LinearLayout root with a required icon
 * ImageView and title TextView, and keeps typed references to all three. bind checks the icon
 * first and then the title before building the instance through the private constructor. A missing
 * child ends bind with a NullPointerException carrying that child's resource name.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

public final class DrawerListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView drawerIcon;

  public final TextView drawerTitle;

  private DrawerListItemBinding(LinearLayout rootView, ImageView drawerIcon,
      TextView drawerTitle) {
    this.rootView = rootView;
    this.drawerIcon = drawerIcon;
    this.drawerTitle = drawerTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DrawerListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DrawerListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the row's root; attaching, when
    // requested, happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.drawer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DrawerListItemBinding bind(View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.drawer_icon;
      // A view found under this id but of another class fails the cast with a ClassCastException
      // rather than the missing-view error.
      ImageView drawerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (drawerIcon == null) {
        break missingId;
      }

      id = R.id.drawer_title;
      TextView drawerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drawerTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new DrawerListItemBinding((LinearLayout) rootView, drawerIcon, drawerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
