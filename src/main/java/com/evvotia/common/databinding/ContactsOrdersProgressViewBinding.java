/*
 * Binds the contacts_orders_progress_view layout, a LinearLayout root holding one ProgressBar, to
 * typed fields. Both inflate overloads end in bind, which looks up the ProgressBar by ID and
 * throws if it is absent, so any instance that exists holds a non-null pbOrdersProgress.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.evvotia.common.R;

/**
 * View for orders progress.
 */
public final class ContactsOrdersProgressViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar pbOrdersProgress;

  private ContactsOrdersProgressViewBinding(LinearLayout rootView,
      ProgressBar pbOrdersProgress) {
    this.rootView = rootView;
    this.pbOrdersProgress = pbOrdersProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ContactsOrdersProgressViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach set to false so the inflater can build layout params from it,
   * then the view is added by hand; attachToParent true needs a non-null parent, since only that
   * branch calls parent.addView.
   */
  public static ContactsOrdersProgressViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contacts_orders_progress_view, parent, false
        );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactsOrdersProgressViewBinding bind(View rootView) {
    // A missing required view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.pbOrdersProgress;
      ProgressBar pbOrdersProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbOrdersProgress == null) {
        break missingId;
      }

      return new ContactsOrdersProgressViewBinding((LinearLayout) rootView, pbOrdersProgress);
    }
    // The message carries the full resource name, of the form package:id/pbOrdersProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
