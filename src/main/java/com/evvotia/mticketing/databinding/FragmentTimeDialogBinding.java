/*
 * Gives typed access to the fragment_time_dialog layout: a Button and two EditText fields under a
 * root LinearLayout. inflate builds the tree and passes it to bind. bind checks ok_view,
 * time_from_view and time_to_view in that order and throws for the first one missing, so a
 * returned binding holds all three.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTimeDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okView;

  @NonNull
  public final EditText timeFromView;

  @NonNull
  public final EditText timeToView;

  private FragmentTimeDialogBinding(@NonNull LinearLayout rootView, @NonNull Button okView,
      @NonNull EditText timeFromView, @NonNull EditText timeToView) {
    this.rootView = rootView;
    this.okView = okView;
    this.timeFromView = timeFromView;
    this.timeToView = timeToView;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the root is always the layout's own LinearLayout.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ok_view;
      Button okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.time_from_view;
      EditText timeFromView = ViewBindings.findChildViewById(rootView, id);
      if (timeFromView == null) {
        break missingId;
      }

      id = R.id.time_to_view;
      EditText timeToView = ViewBindings.findChildViewById(rootView, id);
      if (timeToView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentTimeDialogBinding((LinearLayout) rootView, okView, timeFromView,
          timeToView);
    }
    // If time_from_view and time_to_view are both absent, the lookup stops at time_from_view, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
