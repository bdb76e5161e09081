/*
 * Inflates or wraps the el_reg_sheet layout, a ConstraintLayout root with three required
 * TextViews, and exposes them as typed fields. llMainContainer is not a separate child: bind takes
 * it from the root itself, so it and getRoot refer to one object. bind looks up the three text
 * views in the order tvChangeElRegState, tvClose and tvElRegCaption, and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class ElRegSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the root to it.
   */
  public final ConstraintLayout llMainContainer;

  public final TextView tvChangeElRegState;

  public final TextView tvClose;

  public final TextView tvElRegCaption;

  private ElRegSheetBinding(ConstraintLayout rootView,
      ConstraintLayout llMainContainer, TextView tvChangeElRegState,
      TextView tvClose, TextView tvElRegCaption) {
    this.rootView = rootView;
    this.llMainContainer = llMainContainer;
    this.tvChangeElRegState = tvChangeElRegState;
    this.tvClose = tvClose;
    this.tvElRegCaption = tvElRegCaption;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ElRegSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ElRegSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the sheet's own root comes back; addView attaches it only when asked
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.el_reg_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ElRegSheetBinding bind(View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Casting the root happens before any id is assigned, so a non-ConstraintLayout root throws
      // a ClassCastException here and never reaches the missing-view message, which needs id to be
      // set.
      ConstraintLayout llMainContainer = (ConstraintLayout) rootView;

      id = R.id.tvChangeElRegState;
      TextView tvChangeElRegState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeElRegState == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvElRegCaption;
      TextView tvElRegCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvElRegCaption == null) {
        break missingId;
      }

      return new ElRegSheetBinding((ConstraintLayout) rootView, llMainContainer,
          tvChangeElRegState, tvClose, tvElRegCaption);
    }
    // getResourceName gives a name such as package:id/tvClose; an id without a resource name would
    // raise a Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
