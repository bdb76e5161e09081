/*
 * Binds the date chooser dialog layout, a DatePicker and a Button under a FrameLayout root,
 * through the same path as the other bindings: inflate feeds bind, and bind throws a
 * NullPointerException naming the first id it cannot find. The fields are final and set once in
 * the private constructor.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDateChooserDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final Button okView;

  private FragmentDateChooserDialogBinding(@NonNull FrameLayout rootView,
      @NonNull DatePicker datePicker, @NonNull Button okView) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.okView = okView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateChooserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateChooserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_date_chooser_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateChooserDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // date_picker is checked before ok_view, so if both are absent the error names date_picker.
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.ok_view;
      Button okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found. A root of another type
      // throws ClassCastException here instead of the missing-id error.
      return new FragmentDateChooserDialogBinding((FrameLayout) rootView, datePicker, okView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
