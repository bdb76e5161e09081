/*
 * Binds the dialog_booking_error_noseats layout: two buttons and two text views under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind, which
 * looks up the four ids in order and throws a NullPointerException naming the first one it cannot
 * find. The root is cast, not looked up, so it must be a LinearLayout.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

/**
 * Typed references to the four views of R.layout.dialog_booking_error_noseats. All are
 * required, so a binding never holds a null field.
 */
public final class DialogBookingErrorNoseatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Private and only called from bind, once all four views have been found.
   */
  private DialogBookingErrorNoseatsBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookingErrorNoseatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so the returned view is its own root, and it is
   * added to parent only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogBookingErrorNoseatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_booking_error_noseats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the root's descendants are searched for the four ids; the root view itself then goes
   * through the LinearLayout cast.
   */
  @NonNull
  public static DialogBookingErrorNoseatsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run btnNo, btnYes, content, title; the first null breaks out with id naming that
    // view, so if btnYes and title are both absent only btnYes is reported.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogBookingErrorNoseatsBinding((LinearLayout) rootView, btnNo, btnYes, content,
          title);
    }
    // Reached only after a break; getResourceName turns id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
