/*
 * Wraps the sync-progress item layout in one object that holds typed references to its image,
 * empty-state container, progress bar and two text views. A binding comes only from bind, which
 * takes an existing view tree, or from an inflate overload, which builds the tree from the layout
 * resource and hands it to bind. bind resolves every required child before constructing, so a
 * returned binding never holds a null field.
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

// Generated view binding for view_sync_progress_item.xml
public final class ViewSyncProgressItemBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot typed as LinearLayout.
     */
    private final LinearLayout rootView;
    public final ImageView ivPassengersRefreshAfterSyncError;
    public final LinearLayout passengersListEmptyLayout;
    public final ProgressBar pbPassengersSyncProgress;
    public final TextView tvPassengersRefreshOrFailureCaption;
    public final TextView tvPassengersRefreshOrFailureDescription;

    /**
     * Private, so every instance has passed the lookups in bind; each argument is stored as given
     * in its matching field.
     */
    private ViewSyncProgressItemBinding(
            LinearLayout rootView,
            ImageView ivPassengersRefreshAfterSyncError,
            LinearLayout passengersListEmptyLayout,
            ProgressBar pbPassengersSyncProgress,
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

    /**
     * Looks up each required child in a fixed order and sets id before every lookup. The nested
     * ifs stop at the first null, so id still names the view that was not found. The root is cast
     * to LinearLayout only after all five children exist, so a root of the wrong type fails with a
     * ClassCastException after the lookups.
     */
    public static ViewSyncProgressItemBinding bind(View rootView) {
        int id = R.id.ivPassengersRefreshAfterSyncError;
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // when rootView is not a ViewGroup, which leads straight to the exception below.
        ImageView ivPassengersRefreshAfterSyncError = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivPassengersRefreshAfterSyncError != null) {
            id = R.id.passengersListEmptyLayout;
            LinearLayout passengersListEmptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (passengersListEmptyLayout != null) {
                id = R.id.pbPassengersSyncProgress;
                ProgressBar pbPassengersSyncProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (pbPassengersSyncProgress != null) {
                    id = R.id.tvPassengersRefreshOrFailureCaption;
                    TextView tvPassengersRefreshOrFailureCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvPassengersRefreshOrFailureCaption != null) {
                        id = R.id.tvPassengersRefreshOrFailureDescription;
                        TextView tvPassengersRefreshOrFailureDescription =
                                (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvPassengersRefreshOrFailureDescription != null) {
                            return new ViewSyncProgressItemBinding(
                                    (LinearLayout) rootView,
                                    ivPassengersRefreshAfterSyncError,
                                    passengersListEmptyLayout,
                                    pbPassengersSyncProgress,
                                    tvPassengersRefreshOrFailureCaption,
                                    tvPassengersRefreshOrFailureDescription);
                        }
                    }
                }
            }
        }
        // Example: if the caption text view is absent, id still holds
        // R.id.tvPassengersRefreshOrFailureCaption, so the message ends with that view's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Builds a detached tree with no parent, so the caller must add the returned root to a
     * container itself.
     */
    public static ViewSyncProgressItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewSyncProgressItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root layout params suited to
        // that parent without adding it. The addView below attaches it only on request, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.view_sync_progress_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
