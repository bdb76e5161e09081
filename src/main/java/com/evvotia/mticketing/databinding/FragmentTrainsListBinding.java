/*
 * Gives typed access to the fragment_trains_list layout: a CoordinatorLayout root, a LinearLayout,
 * a ProgressBar and a toolbar wrapped in its own ToolbarBinding. bind looks up those three
 * children in order and throws, naming the id, for the first one missing. It then wraps the
 * toolbar view in a nested binding and reuses the root itself as trainListScreen.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTrainsListBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llAlphaProgress;

  @NonNull
  public final ProgressBar progress;

  /**
   * Holds a nested binding rather than a view. The toolbar view itself is found by bind and
   * wrapped by ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The same object as rootView and getRootLayout. It is taken from the root in bind, not looked
   * up by id.
   */
  @NonNull
  public final CoordinatorLayout trainListScreen;

  private FragmentTrainsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llAlphaProgress, @NonNull ProgressBar progress,
      @NonNull ToolbarBinding toolbar, @NonNull CoordinatorLayout trainListScreen) {
    this.rootView = rootView;
    this.llAlphaProgress = llAlphaProgress;
    this.progress = progress;
    this.toolbar = toolbar;
    this.trainListScreen = trainListScreen;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trains_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainsListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llAlphaProgress;
      LinearLayout llAlphaProgress = ViewBindings.findChildViewById(rootView, id);
      if (llAlphaProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only its presence is checked here. The typed wrapping
      // happens in the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // No lookup here: the root itself becomes trainListScreen, so a root that is not a
      // CoordinatorLayout throws ClassCastException at this cast.
      CoordinatorLayout trainListScreen = (CoordinatorLayout) rootView;

      return new FragmentTrainsListBinding((CoordinatorLayout) rootView, llAlphaProgress, progress,
          binding_toolbar, trainListScreen);
    }
    // For example, if llAlphaProgress is found but progress is not, id still holds R.id.progress.
    // The message names progress, and toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
