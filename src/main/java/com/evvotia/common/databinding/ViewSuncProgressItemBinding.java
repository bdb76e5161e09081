/*
 * Wraps the view_sunc_progress_item layout: it either inflates the layout or takes a view that is
 * already inflated, looks up five child views by ID, and keeps them in final fields next to the
 * LinearLayout root. Both inflate overloads end in bind, which either returns a binding with every
 * field set or throws.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvotia.common.R;

public final class ViewSuncProgressItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivPassengersRefreshAfterSyncError;

  public final LinearLayout passengersListEmptyLayout;

  public final ProgressBar pbPassengersSyncProgress;

  public final TextView tvPassengersRefreshOrFailureCaption;

  public final TextView tvPassengersRefreshOrFailureDescription;

  private ViewSuncProgressItemBinding(LinearLayout rootView,
      ImageView ivPassengersRefreshAfterSyncError,
      LinearLayout passengersListEmptyLayout, ProgressBar pbPassengersSyncProgress,
      TextView tvPassengersRefreshOrFailureCaption,
      TextView tvPassengersRefreshOrFailureDescription) {
    this.rootView = rootView;
    this.ivPassengersRefreshAfterSyncError = ivPassengersRefreshAfterSyncError;
    this.passengersListEmptyLayout = passengersListEmptyLayout;
    this.pbPassengersSyncProgress = pbPassengersSyncProgress;
    this.tvPassengersRefreshOrFailureCaption = tvPassengersRefreshOrFailureCaption;
    this.tvPassengersRefreshOrFailureDescription = tvPassengersRefreshOrFailureDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewSuncProgressItemBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ViewSuncProgressItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and attaching happens afterwards through
    // addView. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_sunc_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSuncProgressItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path. At that point
    // id still holds the ID that was just looked up; for example, a missing progress bar leaves id
    // at R.id.pbPassengersSyncProgress.
    missingId: {
      id = R.id.ivPassengersRefreshAfterSyncError;
      ImageView ivPassengersRefreshAfterSyncError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPassengersRefreshAfterSyncError == null) {
        break missingId;
      }

      id = R.id.passengersListEmptyLayout;
      LinearLayout passengersListEmptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (passengersListEmptyLayout == null) {
        break missingId;
      }

      id = R.id.pbPassengersSyncProgress;
      ProgressBar pbPassengersSyncProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbPassengersSyncProgress == null) {
        break missingId;
      }

      id = R.id.tvPassengersRefreshOrFailureCaption;
      TextView tvPassengersRefreshOrFailureCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPassengersRefreshOrFailureCaption == null) {
        break missingId;
      }

      id = R.id.tvPassengersRefreshOrFailureDescription;
      TextView tvPassengersRefreshOrFailureDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPassengersRefreshOrFailureDescription == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout's root view to be
      // a LinearLayout.
      return new ViewSuncProgressItemBinding((LinearLayout) rootView,
          ivPassengersRefreshAfterSyncError, passengersListEmptyLayout, pbPassengersSyncProgress,
          tvPassengersRefreshOrFailureCaption, tvPassengersRefreshOrFailureDescription);
    }
    // Converts the numeric ID into its resource name so the exception message names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
