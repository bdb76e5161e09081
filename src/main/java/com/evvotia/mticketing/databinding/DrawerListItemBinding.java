/*
 * Wraps the drawer_list_item layout, a LinearLayout with an ImageView and a TextView, exposed as
 * drawerIcon and drawerTitle. Each inflate path ends in bind, which looks both children up beneath
 * the root. bind either returns the binding or throws a NullPointerException naming the first
 * missing ID.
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

public final class DrawerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView drawerIcon;

  @NonNull
  public final TextView drawerTitle;

  private DrawerListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView drawerIcon,
      @NonNull TextView drawerTitle) {
    this.rootView = rootView;
    this.drawerIcon = drawerIcon;
    this.drawerTitle = drawerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout instead of the parent, which the cast in bind relies
    // on. Attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawer_icon;
      ImageView drawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerIcon == null) {
        break missingId;
      }

      id = R.id.drawer_title;
      TextView drawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerTitle == null) {
        break missingId;
      }

      return new DrawerListItemBinding((LinearLayout) rootView, drawerIcon, drawerTitle);
    }
    // getResourceName maps the numeric ID to its full resource name, such as the drawer_title
    // entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
