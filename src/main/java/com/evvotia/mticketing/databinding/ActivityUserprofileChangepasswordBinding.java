/*
 * Binds the activity_userprofile_changepassword layout to its FrameLayout root and one required
 * FrameLayout child found by the content id. inflate builds the tree and passes the root to bind,
 * which returns a binding only if that child exists and the root is a FrameLayout. Otherwise it
 * throws a NullPointerException or a ClassCastException.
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

public final class ActivityUserprofileChangepasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private ActivityUserprofileChangepasswordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserprofileChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserprofileChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the full app R name; bare R in this file is the same class.
    View root = inflater.inflate(com.evvotia.mticketing.R.layout.activity_userprofile_changepassword,
        parent, false);
    // With attachToParent true, parent must not be null, or addView throws. The root stays
    // attached even if bind later fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserprofileChangepasswordBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Set before the lookup so that the error below can name the id that was not found.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Reached only when content was found. The cast throws ClassCastException for a root of any
      // other type.
      return new ActivityUserprofileChangepasswordBinding((FrameLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
