/*
 * Binds the dialog_child5_help layout, a ConstraintLayout root holding a FrameLayout and three
 * text views. Inflating through either overload ends in bind, which finds the four ids in a set
 * order and throws a NullPointerException naming the first absent one. The root is cast rather
 * than looked up, so its type must match ConstraintLayout.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

/**
 * Typed references to the views of R.layout.dialog_child5_help, under a ConstraintLayout
 * root. Every view is required, so no field of a created binding is null.
 */
public final class DialogChild5HelpBinding implements ViewBinding {
  /**
   * The root as bind received it, typed ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChild5HelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the call returns the layout root itself;
   * that root is added to parent only if attachToParent is true, and a null parent then fails at
   * addView.
   */
  @NonNull
  public static DialogChild5HelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_child5_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four ids are searched below rootView, and rootView itself must be a ConstraintLayout for
   * the final cast.
   */
  @NonNull
  public static DialogChild5HelpBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is fl_for_close, tv_help_0, tv_help_1, tv_title; a null at any step breaks out,
    // leaving id on that view, so with tv_help_0 and tv_title both absent only tv_help_0 is named.
    missingId: {
      id = R.id.fl_for_close;
      FrameLayout flForClose = ViewBindings.findChildViewById(rootView, id);
      if (flForClose == null) {
        break missingId;
      }

      id = R.id.tv_help_0;
      TextView tvHelp0 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp0 == null) {
        break missingId;
      }

      id = R.id.tv_help_1;
      TextView tvHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogChild5HelpBinding((ConstraintLayout) rootView, flForClose, tvHelp0, tvHelp1,
          tvTitle);
    }
    // Only runs after a break out of the block; the id's full resource name makes the missing view
    // easy to locate in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
