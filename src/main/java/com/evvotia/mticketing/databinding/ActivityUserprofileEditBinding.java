/*
 * Binds the activity_userprofile_edit layout, whose root must be a CoordinatorLayout, to one
 * required FrameLayout child with the content id. inflate builds the tree and passes its root to
 * bind, which looks up only content. bind stores the root twice, as the private root and as the
 * public coordinatorLayout field, so both always refer to the same view.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class ActivityUserprofileEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Not looked up by id. bind fills it with the root itself, so it is identical to what getRoot()
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private ActivityUserprofileEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout content, @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.content = content;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserprofileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserprofileEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.evvotia.mticketing.R.layout.activity_userprofile_edit, parent,
        false);
    // A null parent with attachToParent true fails at addView. If bind throws afterwards, the root
    // stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserprofileEditBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // R is the imported app R, so the content view must carry the app's content id.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this view cannot be missing. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new ActivityUserprofileEditBinding((CoordinatorLayout) rootView, content,
          coordinatorLayout);
    }
    // Reached only when content is absent. The message holds the full resource name of the content
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
