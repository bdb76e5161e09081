/*
 * Binds the dialog_return_ticket_help layout, whose root is a ConstraintLayout, to a holder of
 * four required children. inflate builds the tree unattached, optionally adds it to parent, and
 * passes the layout root to bind. bind resolves each child by id in field order and returns the
 * binding, or throws a NullPointerException that names the first id it could not find.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogReturnTicketHelpBinding {
  /**
   * Layout root, returned by getRoot as a ConstraintLayout.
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

  private DialogReturnTicketHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flForClose, @NonNull TextView tvHelp0, @NonNull TextView tvHelp1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flForClose = flForClose;
    this.tvHelp0 = tvHelp0;
    this.tvHelp1 = tvHelp1;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnTicketHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnTicketHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is the layout root and not parent; attaching is
    // done by the addView below instead.
    View root = inflater.inflate(R.layout.dialog_return_ticket_help, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnTicketHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids in this method are int literals, not R fields; on a failed lookup they are still
      // resolved by getResourceName below, so the error shows a name.
      id = 2131362450;
      FrameLayout flForClose = ViewBindings.findChildViewById(rootView, id);
      if (flForClose == null) {
        break missingId;
      }

      id = 2131364018;
      TextView tvHelp0 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp0 == null) {
        break missingId;
      }

      id = 2131364019;
      TextView tvHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp1 == null) {
        break missingId;
      }

      id = 2131364045;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException if rootView is not a ConstraintLayout.
      return new DialogReturnTicketHelpBinding((ConstraintLayout) rootView, flForClose, tvHelp0,
          tvHelp1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException instead if the literal id is unknown to
    // these resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
