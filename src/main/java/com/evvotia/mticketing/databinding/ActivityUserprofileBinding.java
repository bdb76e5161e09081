/*
 * Binds the activity_userprofile layout. inflate builds the view tree, and bind requires a
 * FrameLayout child with the content id under a FrameLayout root, returning a binding that holds
 * both. A missing child ends in a NullPointerException naming the id, and a root of another type
 * fails at the cast.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class ActivityUserprofileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private ActivityUserprofileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content) {
    // The root and content are separate views, because the lookup searches for the content id
    // below the root.
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserprofileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.evvotia.mticketing.R.layout.activity_userprofile, parent, false);
    // Attaching happens before bind, so if bind then throws, the root remains added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserprofileBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // R here is the app's R, which inflate also names in full.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityUserprofileBinding((FrameLayout) rootView, content);
    }
    // getResourceName gives the full name of the content id, for example one ending in id/content,
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
