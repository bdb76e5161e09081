/*
 * Binds the dialog_child5_help layout: a ConstraintLayout root holding a FrameLayout and three
 * TextViews. Callers either inflate it through an inflate overload, which hands the root to bind,
 * or call bind on an existing root. bind resolves the four children in order and throws a
 * NullPointerException with the first missing id's name.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogChild5HelpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout, not a button; any click handling is set on it by the caller.
   */
  @NonNull
  public final FrameLayout flForClose;

  @NonNull
  public final TextView tvHelp0;

  @NonNull
  public final TextView tvHelp1;

  @NonNull
  public final TextView tvTitle;

  private DialogChild5HelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flForClose, @NonNull TextView tvHelp0, @NonNull TextView tvHelp1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flForClose = flForClose;
    this.tvHelp0 = tvHelp0;
    this.tvHelp1 = tvHelp1;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogChild5HelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChild5HelpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is returned for binding; attachToParent true then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_child5_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChild5HelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is flForClose, tvHelp0, tvHelp1, tvTitle, and the first null among them is the
    // one reported.
    missingId: {
      id = R.id.flForClose;
      FrameLayout flForClose = ViewBindings.findChildViewById(rootView, id);
      if (flForClose == null) {
        break missingId;
      }

      id = R.id.tvHelp0;
      TextView tvHelp0 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp0 == null) {
        break missingId;
      }

      id = R.id.tvHelp1;
      TextView tvHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout's top-level element must be that type.
      return new DialogChild5HelpBinding((ConstraintLayout) rootView, flForClose, tvHelp0, tvHelp1,
          tvTitle);
    }
    // id still holds the failed lookup's id here, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
