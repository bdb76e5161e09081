/*
 * Binds the dialog_seat_params layout, rooted in a ConstraintLayout, to a holder of four required
 * children: a divider view, a FrameLayout, a RecyclerView and a title. inflate builds the tree
 * unattached, optionally adds it to parent and passes the layout root to bind. bind looks the
 * children up in field order and either returns the binding or throws, naming the first missing
 * id. Rows for rvParams can be built with DialogSeatParamsItemBinding; this class sets no adapter
 * on the list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSeatParamsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type under this id satisfies the lookup.
   */
  @NonNull
  public final View delimiter;

  @NonNull
  public final FrameLayout flForClose;

  @NonNull
  public final RecyclerView rvParams;

  @NonNull
  public final TextView tvTitle;

  private DialogSeatParamsBinding(@NonNull ConstraintLayout rootView, @NonNull View delimiter,
      @NonNull FrameLayout flForClose, @NonNull RecyclerView rvParams, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.delimiter = delimiter;
    this.flForClose = flForClose;
    this.rvParams = rvParams;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeatParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeatParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that bind gets the layout root and not parent; the attach is done by
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_seat_params, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeatParamsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      // The same int literals appear for flForClose and tvTitle in DialogReturnTicketHelpBinding,
      // so both layouts must give these views the same ids.
      id = 2131362450;
      FrameLayout flForClose = ViewBindings.findChildViewById(rootView, id);
      if (flForClose == null) {
        break missingId;
      }

      id = R.id.rv_params;
      RecyclerView rvParams = ViewBindings.findChildViewById(rootView, id);
      if (rvParams == null) {
        break missingId;
      }

      id = 2131364045;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogSeatParamsBinding((ConstraintLayout) rootView, delimiter, flForClose,
          rvParams, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
