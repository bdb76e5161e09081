/*
 * Binds the fragment_time_dialog layout: a LinearLayout root holding a Button and two EditTexts,
 * exposed as final non-null fields. Either inflate overload builds the tree and calls bind, which
 * finds each child by id and passes them to the private constructor. A missing child makes bind
 * throw a NullPointerException naming its id, so a returned binding always holds all three views.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evvotia.common.R;

public final class FragmentTimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okView;

  @NonNull
  public final EditText timeFromView;

  @NonNull
  public final EditText timeToView;

  /**
   * timeFromView and timeToView share the EditText type. Swapping them in bind's call would still
   * compile but would exchange the two fields.
   */
  private FragmentTimeDialogBinding(@NonNull LinearLayout rootView, @NonNull Button okView,
      @NonNull EditText timeFromView, @NonNull EditText timeToView) {
    this.rootView = rootView;
    this.okView = okView;
    this.timeFromView = timeFromView;
    this.timeToView = timeToView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately, and then only when
    // parent is non-null.
    View root = inflater.inflate(R.layout.fragment_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    missingId: {
      // Checked in order ok_view, time_from_view, time_to_view; the first missing one is the id
      // named in the exception.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have passed.
      return new FragmentTimeDialogBinding((LinearLayout) rootView, okView, timeFromView,
          timeToView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
