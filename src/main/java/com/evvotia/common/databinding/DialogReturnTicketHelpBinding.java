/*
 * Holds the views of the return-ticket help dialog, whose root is a ConstraintLayout. inflate
 * builds dialog_return_ticket_help, and bind resolves four children: a close frame, two help texts
 * and a title. The result is immutable and exposes the widgets as public final fields.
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

import com.evvotia.common.R;

public final class DialogReturnTicketHelpBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout, not a Button, so any close action must be set as a click listener on this
   * frame.
   */
  public final FrameLayout flForClose;

  public final TextView tvHelp0;

  public final TextView tvHelp1;

  public final TextView tvTitle;

  private DialogReturnTicketHelpBinding(ConstraintLayout rootView,
      FrameLayout flForClose, TextView tvHelp0, TextView tvHelp1,
      TextView tvTitle) {
    this.rootView = rootView;
    this.flForClose = flForClose;
    this.tvHelp0 = tvHelp0;
    this.tvHelp1 = tvHelp1;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are dropped during inflation.
   */
  public static DialogReturnTicketHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogReturnTicketHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_return_ticket_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogReturnTicketHelpBinding bind(View rootView) {
    int id;
    // Lookups go close frame, help texts, then title. The first null breaks out with id naming it,
    // so a missing tv_help_1 is reported and tv_title is not checked.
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

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new DialogReturnTicketHelpBinding((ConstraintLayout) rootView, flForClose, tvHelp0,
          tvHelp1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
