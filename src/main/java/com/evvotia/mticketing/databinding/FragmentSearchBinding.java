/*
 * Binds fragment_search, a LinearLayout-rooted layout holding a FrameLayout and an
 * InterceptingNestedScrollView. bind looks up those two children by id, exposes the root a second
 * time as llMainLayout, and throws a NullPointerException naming the first missing id. The inflate
 * overloads inflate the layout and route its root through bind.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.utils.InterceptingNestedScrollView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout busContainer;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final InterceptingNestedScrollView sScroll;

  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout busContainer, @NonNull LinearLayout llMainLayout,
      @NonNull InterceptingNestedScrollView sScroll) {
    this.rootView = rootView;
    this.busContainer = busContainer;
    this.llMainLayout = llMainLayout;
    this.sScroll = sScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.busContainer;
      FrameLayout busContainer = ViewBindings.findChildViewById(view, id);
      if (busContainer == null) {
        break missingId;
      }

      // llMainLayout is the root cast, not a search, so it adds no missing-view case; a root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout llMainLayout = (LinearLayout) view;

      id = R.id.sScroll;
      // The view under this id must be an InterceptingNestedScrollView, otherwise the assignment
      // throws ClassCastException instead of breaking out.
      InterceptingNestedScrollView sScroll = ViewBindings.findChildViewById(view, id);
      if (sScroll == null) {
        break missingId;
      }

      return new FragmentSearchBinding((LinearLayout) view, busContainer, llMainLayout, sScroll);
    }
    // Reached only after a break, with id equal to R.id.busContainer or R.id.sScroll.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
