/*
 * Wraps the progress-and-failure item layout so callers can reach its views without repeated
 * lookups. Either inflate method builds the view tree and hands it to bind. bind finds five
 * required children by ID and stores them, together with the root LinearLayout, in final fields.
 * getRoot exposes the top view so it can be added to a hierarchy. If any child is missing, binding
 * stops with an exception that names that ID.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ViewSuncProgressItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPassengersRefreshAfterSyncError;

  @NonNull
  public final LinearLayout passengersListEmptyLayout;

  @NonNull
  public final ProgressBar pbPassengersSyncProgress;

  @NonNull
  public final TextView tvPassengersRefreshOrFailureCaption;

  @NonNull
  public final TextView tvPassengersRefreshOrFailureDescription;

  /**
   * Private, so instances come only from bind, which has already checked that every child was
   * found.
   */
  private ViewSuncProgressItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPassengersRefreshAfterSyncError,
      @NonNull LinearLayout passengersListEmptyLayout, @NonNull ProgressBar pbPassengersSyncProgress,
      @NonNull TextView tvPassengersRefreshOrFailureCaption,
      @NonNull TextView tvPassengersRefreshOrFailureDescription) {
    this.rootView = rootView;
    this.ivPassengersRefreshAfterSyncError = ivPassengersRefreshAfterSyncError;
    this.passengersListEmptyLayout = passengersListEmptyLayout;
    this.pbPassengersSyncProgress = pbPassengersSyncProgress;
    this.tvPassengersRefreshOrFailureCaption = tvPassengersRefreshOrFailureCaption;
    this.tvPassengersRefreshOrFailureDescription = tvPassengersRefreshOrFailureDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuncProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuncProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and attaching is done by hand
    // below; passing true for attachToParent requires a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.view_sunc_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuncProgressItemBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so a break out of the labelled block
    // leaves the throw below reporting the first view not found; for example, if
    // pbPassengersSyncProgress is absent, lookups stop there and the last two are never tried.
    int id;
    missingId: {
      id = R.id.ivPassengersRefreshAfterSyncError;
      ImageView ivPassengersRefreshAfterSyncError = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengersRefreshAfterSyncError == null) {
        break missingId;
      }

      id = R.id.passengersListEmptyLayout;
      LinearLayout passengersListEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengersListEmptyLayout == null) {
        break missingId;
      }

      id = R.id.pbPassengersSyncProgress;
      ProgressBar pbPassengersSyncProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbPassengersSyncProgress == null) {
        break missingId;
      }

      id = R.id.tvPassengersRefreshOrFailureCaption;
      TextView tvPassengersRefreshOrFailureCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengersRefreshOrFailureCaption == null) {
        break missingId;
      }

      id = R.id.tvPassengersRefreshOrFailureDescription;
      TextView tvPassengersRefreshOrFailureDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengersRefreshOrFailureDescription == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ViewSuncProgressItemBinding((LinearLayout) rootView,
          ivPassengersRefreshAfterSyncError, passengersListEmptyLayout, pbPassengersSyncProgress,
          tvPassengersRefreshOrFailureCaption, tvPassengersRefreshOrFailureDescription);
    }
    // getResourceName turns the numeric ID back into its package:type/name string so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
