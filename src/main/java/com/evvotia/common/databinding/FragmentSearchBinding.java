/*
 * Binds the search layout to typed fields: a LinearLayout root plus a FrameLayout and an
 * InterceptingNestedScrollView found beneath it. inflate builds the tree and defers to bind, which
 * finds both children by id, casts the root and builds the instance; a missing child aborts with
 * an exception naming its id.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;
import com.evvotia.common.view.utils.InterceptingNestedScrollView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout busContainer;

  /**
   * Same view as rootView; bind takes it from a cast of the root rather than a lookup.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final InterceptingNestedScrollView sScroll;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout busContainer,
      @NonNull LinearLayout llMainLayout, @NonNull InterceptingNestedScrollView sScroll) {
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
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams here; adding happens below, so the returned root is the
    // layout's own.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.busContainer;
      FrameLayout busContainer = ViewBindings.findChildViewById(rootView, id);
      if (busContainer == null) {
        break missingId;
      }

      // Placed between the two lookups: a root that is not a LinearLayout fails with
      // ClassCastException only after busContainer is found.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.sScroll;
      InterceptingNestedScrollView sScroll = ViewBindings.findChildViewById(rootView, id);
      if (sScroll == null) {
        break missingId;
      }

      return new FragmentSearchBinding((LinearLayout) rootView, busContainer, llMainLayout, sScroll);
    }
    // Only two ids can reach here, busContainer or sScroll, whichever lookup broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
