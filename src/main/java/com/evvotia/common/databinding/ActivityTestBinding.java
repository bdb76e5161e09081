/*
 * Binds the activity_test layout to two TextViews, t1 and t2, and to its LinearLayout root.
 * inflate builds the view tree, and bind finds t1 and then t2 by id. If either is absent, bind
 * throws a NullPointerException carrying the first missing id's resource name.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  /**
   * Refers to the root view, so testScreen and getRoot() are the same object.
   */
  @NonNull
  public final LinearLayout testScreen;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull TextView t1,
      @NonNull TextView t2, @NonNull LinearLayout testScreen) {
    this.rootView = rootView;
    this.t1 = t1;
    this.t2 = t2;
    this.testScreen = testScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.t1;
      // If a view with this id exists but is not a TextView, the assignment throws
      // ClassCastException instead of reaching the missing-id report.
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      // Reuses the root rather than looking it up; this cast runs only after both text views are
      // found.
      LinearLayout testScreen = (LinearLayout) rootView;

      return new ActivityTestBinding((LinearLayout) rootView, t1, t2, testScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
