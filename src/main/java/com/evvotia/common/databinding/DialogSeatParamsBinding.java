/*
 * Holds the views of the seat-parameters dialog, whose root is a ConstraintLayout. inflate builds
 * dialog_seat_params, and bind resolves a divider view, a close frame, a parameter list and a
 * title. Rows of rv_params are meant to be built with DialogSeatParamsItemBinding, though wiring
 * the adapter is left to the caller.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class DialogSeatParamsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget with the delimiter id satisfies the lookup.
   */
  public final View delimiter;

  public final FrameLayout flForClose;

  public final RecyclerView rvParams;

  public final TextView tvTitle;

  private DialogSeatParamsBinding(ConstraintLayout rootView, View delimiter,
      FrameLayout flForClose, RecyclerView rvParams, TextView tvTitle) {
    this.rootView = rootView;
    this.delimiter = delimiter;
    this.flForClose = flForClose;
    this.rvParams = rvParams;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are ignored by the inflater.
   */
  public static DialogSeatParamsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSeatParamsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_seat_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSeatParamsBinding bind(View rootView) {
    int id;
    // Lookups run delimiter, close frame, list, title. A break leaves id on the first absent one,
    // so if rv_params is missing it is named and tv_title is skipped.
    missingId: {
      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.fl_for_close;
      FrameLayout flForClose = ViewBindings.findChildViewById(rootView, id);
      if (flForClose == null) {
        break missingId;
      }

      id = R.id.rv_params;
      RecyclerView rvParams = ViewBindings.findChildViewById(rootView, id);
      if (rvParams == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws after every child was found.
      return new DialogSeatParamsBinding((ConstraintLayout) rootView, delimiter, flForClose,
          rvParams, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
