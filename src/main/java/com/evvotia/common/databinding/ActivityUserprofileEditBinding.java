/*
 * Binds the activity_userprofile_edit layout, whose CoordinatorLayout root holds a required
 * FrameLayout child with ID content. bind checks for that child first and only then builds the
 * holder. A layout lacking it therefore fails with a NullPointerException naming the ID, rather
 * than yielding a half-filled object.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class ActivityUserprofileEditBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Same object as rootView: bind fills both from the one root cast, so the root also gets a
   * public field of its own.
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
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_userprofile_edit, parent, false);
    // The view was inflated with attach false, so attaching is done by hand here, and
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserprofileEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new ActivityUserprofileEditBinding((CoordinatorLayout) rootView, content,
          coordinatorLayout);
    }
    // id is still the content ID here, since that is the only lookup that can break out; its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
