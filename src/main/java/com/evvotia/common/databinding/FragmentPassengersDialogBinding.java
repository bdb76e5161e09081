/*
 * Holds typed references to the four views of the passengers dialog layout, whose root must be a
 * LinearLayout. The inflate overloads build the tree and hand it to bind. bind looks up three
 * EditText fields and one Button by id in a fixed order and throws a NullPointerException naming
 * the first one absent.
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

public final class FragmentPassengersDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names are camelCase forms of the snake_case ids used in bind, for example
   * adultCountView from adult_count_view.
   */
  @NonNull
  public final EditText adultCountView;

  @NonNull
  public final EditText children10CountView;

  @NonNull
  public final EditText children5CountView;

  @NonNull
  public final Button okView;

  private FragmentPassengersDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText adultCountView, @NonNull EditText children10CountView,
      @NonNull EditText children5CountView, @NonNull Button okView) {
    this.rootView = rootView;
    this.adultCountView = adultCountView;
    this.children10CountView = children10CountView;
    this.children5CountView = children5CountView;
    this.okView = okView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassengersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching during inflation would make inflate return
    // the parent instead of the LinearLayout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_passengers_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengersDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Lookup order decides which id is reported: if both children count views are missing, the
    // message names children_10_count_view.
    missingId: {
      id = R.id.adult_count_view;
      EditText adultCountView = ViewBindings.findChildViewById(rootView, id);
      if (adultCountView == null) {
        break missingId;
      }

      id = R.id.children_10_count_view;
      EditText children10CountView = ViewBindings.findChildViewById(rootView, id);
      if (children10CountView == null) {
        break missingId;
      }

      id = R.id.children_5_count_view;
      EditText children5CountView = ViewBindings.findChildViewById(rootView, id);
      if (children5CountView == null) {
        break missingId;
      }

      id = R.id.ok_view;
      Button okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups, so a root of another type that holds
      // every child fails here with ClassCastException.
      return new FragmentPassengersDialogBinding((LinearLayout) rootView, adultCountView,
          children10CountView, children5CountView, okView);
    }
    // Reached only by a break, with id holding the first missing view's resource id. That id is
    // turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
