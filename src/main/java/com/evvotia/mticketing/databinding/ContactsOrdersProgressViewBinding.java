/*
 * Ties the contacts_orders_progress_view layout to typed fields: inflate builds the view tree and
 * hands its root to bind, which finds the single ProgressBar by id, casts the root to LinearLayout
 * and wraps both in a binding whose fields never change. A missing child stops binding with a
 * NullPointerException naming the resource, so callers get either a binding with every field set
 * or none at all.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ContactsOrdersProgressViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbOrdersProgress;

  private ContactsOrdersProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbOrdersProgress) {
    this.rootView = rootView;
    this.pbOrdersProgress = pbOrdersProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsOrdersProgressViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = com.evvotia.mticketing.R.id.pbOrdersProgress;
      ProgressBar pbOrdersProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbOrdersProgress == null) {
        break missingId;
      }

      return new ContactsOrdersProgressViewBinding((LinearLayout) rootView, pbOrdersProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ContactsOrdersProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsOrdersProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params suited to it; attaching is done separately
    // below and only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.contacts_orders_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
