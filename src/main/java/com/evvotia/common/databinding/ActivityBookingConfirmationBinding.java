/*
 * Binds the activity_booking_confirmation layout, whose root is a LinearLayout and whose content
 * child is a FrameLayout. The inflate overloads produce the root and defer to bind, which resolves
 * content or throws naming R.id.content. The root and child types differ, so they are stored in
 * separately typed fields.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class ActivityBookingConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child FrameLayout found under the LinearLayout root, distinct from the object getRoot()
   * returns.
   */
  @NonNull
  public final FrameLayout content;

  private ActivityBookingConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false so the inflater returns
    // the layout root, which bind requires.
    View root = inflater.inflate(R.layout.activity_booking_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingConfirmationBinding bind(@NonNull View rootView) {
    int id = R.id.content;
    missingId: {
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Cast to LinearLayout, not FrameLayout, because this layout's root is the linear container.
      return new ActivityBookingConfirmationBinding((LinearLayout) rootView, content);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
