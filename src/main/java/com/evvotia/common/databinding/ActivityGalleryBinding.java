/*
 * Binds the activity_gallery layout, exposing a ScrollingPagerIndicator, a RecyclerView and an
 * appcompat Toolbar found by id under the root. The root is kept as a plain View, so bind never
 * casts it and accepts whatever view type the layout declares. The three lookups run in a fixed
 * order, and the first missing one raises a NullPointerException naming its id.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ActivityGalleryBinding implements ViewBinding {
  /**
   * Declared as View, so getRoot() offers no container-specific methods unless the caller casts
   * it.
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

  @Override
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
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Order here decides which id the error names: with pageIndicator present but rvFullScreen
    // absent, the message names R.id.rvFullScreen and toolbar is never searched.
    int id = R.id.pageIndicator;
    missingId: {
      ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.rvFullScreen;
      RecyclerView rvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (rvFullScreen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed uncast, matching the View-typed field.
      return new ActivityGalleryBinding(rootView, pageIndicator, rvFullScreen, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
