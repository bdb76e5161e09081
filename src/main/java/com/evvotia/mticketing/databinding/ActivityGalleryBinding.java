/*
 * Binds the gallery layout: a full-screen RecyclerView, a ScrollingPagerIndicator and a Toolbar,
 * held under a root typed only as View. inflate delegates to bind, which looks up the three
 * children in that order. It throws a NullPointerException naming the first one absent, so a
 * returned binding has all three set.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.mticketing.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import androidx.viewbinding.ViewBindings;

public final class ActivityGalleryBinding {
  /**
   * Typed as View rather than a layout class, so getRoot works whatever container the layout's
   * root is and bind needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  @NonNull
  public final RecyclerView rvFullScreen;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGalleryBinding(@NonNull View rootView,
      @NonNull ScrollingPagerIndicator pageIndicator, @NonNull RecyclerView rvFullScreen,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.rvFullScreen = rvFullScreen;
    this.toolbar = toolbar;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView runs only when attachToParent is true, and the parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = 2131363122;
      ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, 2131363122);
      if (pageIndicator == null) {
        break missingId;
      }

      id = 2131363293;
      RecyclerView rvFullScreen = ViewBindings.findChildViewById(rootView, 2131363293);
      if (rvFullScreen == null) {
        break missingId;
      }

      id = 2131363609;
      // Found directly as a Toolbar, not wrapped in a nested binding as the advice-list toolbar
      // is.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, 2131363609);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGalleryBinding(rootView, pageIndicator, rvFullScreen, toolbar);
    }
    // id still holds the lookup that failed when the break jumped here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
