/*
 * Inflates or wraps the drawer layout, whose root is a NavigationView, and holds typed references
 * to it and to a RecyclerView and a TextView found beneath it. Both inflate overloads route
 * through bind, which fills the private constructor. If bind cannot find one of the two looked-up
 * children, it throws a NullPointerException naming the first missing id.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.evvotia.common.R;

public final class DrawerBinding implements ViewBinding {
  private final NavigationView rootView;

  public final RecyclerView leftDrawer;

  public final NavigationView navView;

  public final TextView tvRZDInfo;

  private DrawerBinding(NavigationView rootView, RecyclerView leftDrawer,
      NavigationView navView, TextView tvRZDInfo) {
    this.rootView = rootView;
    this.leftDrawer = leftDrawer;
    this.navView = navView;
    this.tvRZDInfo = tvRZDInfo;
  }

  @Override
  public NavigationView getRoot() {
    return rootView;
  }

  public static DrawerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DrawerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the inflater returns the NavigationView root itself; when asked, addView
    // attaches it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DrawerBinding bind(View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.left_drawer;
      RecyclerView leftDrawer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      // navView is the root cast, not a lookup, so it can never be missing and is the same object
      // getRoot returns. A root that is not a NavigationView fails with a ClassCastException
      // instead of the missing-view message.
      NavigationView navView = (NavigationView) rootView;

      id = R.id.tvRZDInfo;
      TextView tvRZDInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRZDInfo == null) {
        break missingId;
      }

      // rootView and navView are passed the same object here.
      return new DrawerBinding((NavigationView) rootView, leftDrawer, navView, tvRZDInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
