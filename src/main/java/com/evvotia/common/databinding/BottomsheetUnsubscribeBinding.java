/*
 * Binds the bottomsheet_unsubscribe layout, whose LinearLayout root holds an OK button, a progress
 * bar and the close, success-caption and success-text views. Both inflate overloads inflate the
 * layout without attaching it through the inflater and then call bind. bind finds the five views
 * in a fixed order, casts each one, and builds the binding only if all are present.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class BottomsheetUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSuccessCaption;

  @NonNull
  public final TextView tvSuccessText;

  private BottomsheetUnsubscribeBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ProgressBar progress, @NonNull TextView tvClose,
      @NonNull TextView tvSuccessCaption, @NonNull TextView tvSuccessText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.progress = progress;
    this.tvClose = tvClose;
    this.tvSuccessCaption = tvSuccessCaption;
    this.tvSuccessText = tvSuccessText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the returned binding always wraps the layout's
    // own root. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.bottomsheet_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetUnsubscribeBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves the failing id for the exception below.
      id = R.id.btnOk;
      Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view under this id that is not a ProgressBar throws ClassCastException instead of the
      // missing-view exception.
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvSuccessCaption;
      TextView tvSuccessCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessCaption == null) {
        break missingId;
      }

      id = R.id.tvSuccessText;
      TextView tvSuccessText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; unlike the children, it is only checked by this cast.
      return new BottomsheetUnsubscribeBinding((LinearLayout) rootView, btnOk, progress, tvClose,
          tvSuccessCaption, tvSuccessText);
    }
    // Reached only through a break. For example, if btnOk is found but progress is not, id holds
    // the progress id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
