/*
 * Holds the drawer layout: a NavigationView root containing a RecyclerView, a LinearLayout, name
 * and email TextViews, an ImageView, an IconView and a second TextView. bind looks up seven
 * children by ID and reuses the root itself as navView, so navView and getRoot() return the same
 * object. Any absent child stops construction with a NullPointerException naming the first missing
 * ID.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.IconView;

import androidx.viewbinding.ViewBindings;

public final class DrawerBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final LinearLayout btnLk;

  @NonNull
  public final RecyclerView leftDrawer;

  @NonNull
  public final TextView lkEmail;

  @NonNull
  public final ImageView lkEnterBtnImg;

  @NonNull
  public final TextView lkName;

  @NonNull
  public final IconView menuSettings;

  /**
   * This is the same object as rootView: bind sets it from a cast of the root, not from a child
   * lookup.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView tvRZDInfo;

  private DrawerBinding(@NonNull NavigationView rootView, @NonNull LinearLayout btnLk,
      @NonNull RecyclerView leftDrawer, @NonNull TextView lkEmail, @NonNull ImageView lkEnterBtnImg,
      @NonNull TextView lkName, @NonNull IconView menuSettings, @NonNull NavigationView navView,
      @NonNull TextView tvRZDInfo) {
    this.rootView = rootView;
    this.btnLk = btnLk;
    this.leftDrawer = leftDrawer;
    this.lkEmail = lkEmail;
    this.lkEnterBtnImg = lkEnterBtnImg;
    this.lkName = lkName;
    this.menuSettings = menuSettings;
    this.navView = navView;
    this.tvRZDInfo = tvRZDInfo;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the NavigationView instead of the parent, which both
    // casts in bind need. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still naming that view, and
    // later views are never searched.
    missingId: {
      id = R.id.btnLk;
      LinearLayout btnLk = ViewBindings.findChildViewById(rootView, id);
      if (btnLk == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      RecyclerView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.lkEmail;
      TextView lkEmail = ViewBindings.findChildViewById(rootView, id);
      if (lkEmail == null) {
        break missingId;
      }

      id = R.id.lkEnterBtnImg;
      ImageView lkEnterBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (lkEnterBtnImg == null) {
        break missingId;
      }

      id = R.id.lkName;
      TextView lkName = ViewBindings.findChildViewById(rootView, id);
      if (lkName == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      IconView menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      // findChildViewById only searches beneath the root, so the root is cast directly. A root
      // that is not a NavigationView throws ClassCastException here, before tvRZDInfo is looked
      // up.
      NavigationView navView = (NavigationView) rootView;

      id = R.id.tvRZDInfo;
      TextView tvRZDInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRZDInfo == null) {
        break missingId;
      }

      // This cast matches the one above, so rootView and navView hold one instance.
      return new DrawerBinding((NavigationView) rootView, btnLk, leftDrawer, lkEmail, lkEnterBtnImg,
          lkName, menuSettings, navView, tvRZDInfo);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
