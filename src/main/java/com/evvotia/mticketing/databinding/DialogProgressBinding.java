/*
 * Binds the dialog_progress layout, a ConstraintLayout root holding a ProgressBar and a TextView,
 * to typed fields. inflate creates the layout and passes it to bind, which throws if either child
 * view is absent.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogProgressBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressDialogBar;

  @NonNull
  public final TextView progressDialogTitle;

  private DialogProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressDialogBar, @NonNull TextView progressDialogTitle) {
    this.rootView = rootView;
    this.progressDialogBar = progressDialogBar;
    this.progressDialogTitle = progressDialogTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the inflated root, then attaches it by hand
    // when asked. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.progressDialogBar;
      ProgressBar progressDialogBar = ViewBindings.findChildViewById(rootView, R.id.progressDialogBar);
      if (progressDialogBar == null) {
        break missingId;
      }

      id = R.id.progressDialogTitle;
      TextView progressDialogTitle = ViewBindings.findChildViewById(rootView, R.id.progressDialogTitle);
      if (progressDialogTitle == null) {
        break missingId;
      }

      // Both child views were found. The cast requires rootView to be a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new DialogProgressBinding((ConstraintLayout) rootView, progressDialogBar,
          progressDialogTitle);
    }
    // Reached when a lookup breaks out. id then holds progressDialogBar or progressDialogTitle,
    // whichever failed first, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
