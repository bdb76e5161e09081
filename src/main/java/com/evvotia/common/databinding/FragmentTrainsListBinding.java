/*
 * Holds typed references to the views of the fragment_trains_list layout, so callers reach them
 * without repeated ID lookups. Instances come only from bind; inflate inflates the layout and
 * hands its root to bind, and the private constructor just stores what bind found. bind needs a
 * CoordinatorLayout root and four child views, and throws if any child is absent, so every public
 * field is non-null in a built instance.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evvotia.common.R;

public final class FragmentTrainsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llAlphaProgress;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final CoordinatorLayout trainListScreen;

  private FragmentTrainsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llAlphaProgress, @NonNull LinearLayout llMainLayout,
      @NonNull ProgressBar progress, @NonNull ToolbarBinding toolbar,
      @NonNull CoordinatorLayout trainListScreen) {
    this.rootView = rootView;
    this.llAlphaProgress = llAlphaProgress;
    this.llMainLayout = llMainLayout;
    this.progress = progress;
    this.toolbar = toolbar;
    this.trainListScreen = trainListScreen;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build layout params; attaching happens below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_trains_list, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainsListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.llAlphaProgress;
      LinearLayout llAlphaProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAlphaProgress == null) {
        break missingId;
      }

      id = R.id.llMainLayout;
      LinearLayout llMainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is an included layout, so it is bound through ToolbarBinding and the
      // field exposes that binding instead of a bare View.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      CoordinatorLayout trainListScreen = (CoordinatorLayout) rootView;

      return new FragmentTrainsListBinding((CoordinatorLayout) rootView, llAlphaProgress,
          llMainLayout, progress, binding_toolbar, trainListScreen);
    }
    // id still holds the ID of the lookup that failed; e.g. if only llMainLayout is absent, the
    // message names llMainLayout in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
