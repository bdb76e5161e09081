/*
 * Gives typed, null-checked access to the views of the fragment_passengers_list layout, whose root
 * must be a CoordinatorLayout. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which finds every
 * required view by ID and builds the holder through the private constructor. The holder keeps only
 * final references, so it reflects the view tree at bind time and never looks it up again. A
 * missing view stops binding with a NullPointerException that names the absent resource.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvotia.common.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Each public field is a
 * view reference that bind has already checked for null, so none is null once an instance exists.
 */
public final class FragmentPassengersListBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot; bind stores the same object here and in
     * passengersListScreen.
     */
    private final CoordinatorLayout rootView;
    public final TextView authSuggestionText;
    public final Button btnAddNewPassengerBottom;
    public final ImageView ivRefreshEmptyAfterSyncError;
    public final LinearLayout llAddPassenger;
    public final LinearLayout llPassengersEmptyLoader;
    public final LinearLayout llPassengersEmptySyncFailure;
    public final LinearLayout llPassengersListEmptyLayout;
    /**
     * Not looked up by ID: bind casts the root view itself into this field, so it and getRoot()
     * refer to the same CoordinatorLayout.
     */
    public final CoordinatorLayout passengersListScreen;
    public final ProgressBar pbSyncEmptyProgress;
    public final RecyclerView rvPassengers;
    public final SwipeRefreshLayout srlRefresh;
    public final TextView tvEmptyPassengersText;
    public final TextView tvPassengersEmptyLoadingText;
    public final TextView tvPassengersEmptySyncFailureCaption;
    public final TextView tvPassengersEmptySyncFailureDescription;
    public final TextView tvPassengersEmptySyncProgressDescription;

    /**
     * Private, so instances come only from bind, after each view argument has passed its null
     * check; callers can rely on every field being set.
     */
    private FragmentPassengersListBinding(CoordinatorLayout rootView, TextView authSuggestionText, Button btnAddNewPassengerBottom, ImageView ivRefreshEmptyAfterSyncError, LinearLayout llAddPassenger, LinearLayout llPassengersEmptyLoader, LinearLayout llPassengersEmptySyncFailure, LinearLayout llPassengersListEmptyLayout, CoordinatorLayout passengersListScreen, ProgressBar pbSyncEmptyProgress, RecyclerView rvPassengers, SwipeRefreshLayout srlRefresh, TextView tvEmptyPassengersText, TextView tvPassengersEmptyLoadingText, TextView tvPassengersEmptySyncFailureCaption, TextView tvPassengersEmptySyncFailureDescription, TextView tvPassengersEmptySyncProgressDescription) {
        this.rootView = rootView;
        this.authSuggestionText = authSuggestionText;
        this.btnAddNewPassengerBottom = btnAddNewPassengerBottom;
        this.ivRefreshEmptyAfterSyncError = ivRefreshEmptyAfterSyncError;
        this.llAddPassenger = llAddPassenger;
        this.llPassengersEmptyLoader = llPassengersEmptyLoader;
        this.llPassengersEmptySyncFailure = llPassengersEmptySyncFailure;
        this.llPassengersListEmptyLayout = llPassengersListEmptyLayout;
        this.passengersListScreen = passengersListScreen;
        this.pbSyncEmptyProgress = pbSyncEmptyProgress;
        this.rvPassengers = rvPassengers;
        this.srlRefresh = srlRefresh;
        this.tvEmptyPassengersText = tvEmptyPassengersText;
        this.tvPassengersEmptyLoadingText = tvPassengersEmptyLoadingText;
        this.tvPassengersEmptySyncFailureCaption = tvPassengersEmptySyncFailureCaption;
        this.tvPassengersEmptySyncFailureDescription = tvPassengersEmptySyncFailureDescription;
        this.tvPassengersEmptySyncProgressDescription = tvPassengersEmptySyncProgressDescription;
    }

    /**
     * Looks up each required view by ID in a fixed order, with one nested null check per view, and
     * reaches the constructor only when the last lookup succeeds. The local id is reassigned
     * before each lookup, so when any lookup returns null the nest unwinds with id still holding
     * the ID that failed.
     */
    public static FragmentPassengersListBinding bind(View rootView) {
        int id = R.id.authSuggestionText;
        TextView authSuggestionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (authSuggestionText != null) {
            id = R.id.btnAddNewPassengerBottom;
            Button btnAddNewPassengerBottom = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAddNewPassengerBottom != null) {
                id = R.id.ivRefreshEmptyAfterSyncError;
                ImageView ivRefreshEmptyAfterSyncError = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivRefreshEmptyAfterSyncError != null) {
                    id = R.id.llAddPassenger;
                    LinearLayout llAddPassenger = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llAddPassenger != null) {
                        id = R.id.llPassengersEmptyLoader;
                        LinearLayout llPassengersEmptyLoader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llPassengersEmptyLoader != null) {
                            id = R.id.llPassengersEmptySyncFailure;
                            LinearLayout llPassengersEmptySyncFailure = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llPassengersEmptySyncFailure != null) {
                                id = R.id.llPassengersListEmptyLayout;
                                LinearLayout llPassengersListEmptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llPassengersListEmptyLayout != null) {
                                    // The root doubles as the passengersListScreen field. A root
                                    // that is not a CoordinatorLayout fails here with
                                    // ClassCastException rather than the missing-view exception.
                                    CoordinatorLayout passengersListScreen = (CoordinatorLayout) rootView;
                                    id = R.id.pbSyncEmptyProgress;
                                    ProgressBar pbSyncEmptyProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (pbSyncEmptyProgress != null) {
                                        id = R.id.rvPassengers;
                                        RecyclerView rvPassengers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                        if (rvPassengers != null) {
                                            id = R.id.srlRefresh;
                                            SwipeRefreshLayout srlRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (srlRefresh != null) {
                                                id = R.id.tvEmptyPassengersText;
                                                TextView tvEmptyPassengersText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvEmptyPassengersText != null) {
                                                    id = R.id.tvPassengersEmptyLoadingText;
                                                    TextView tvPassengersEmptyLoadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvPassengersEmptyLoadingText != null) {
                                                        id = R.id.tvPassengersEmptySyncFailureCaption;
                                                        TextView tvPassengersEmptySyncFailureCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvPassengersEmptySyncFailureCaption != null) {
                                                            id = R.id.tvPassengersEmptySyncFailureDescription;
                                                            TextView tvPassengersEmptySyncFailureDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvPassengersEmptySyncFailureDescription != null) {
                                                                id = R.id.tvPassengersEmptySyncProgressDescription;
                                                                TextView tvPassengersEmptySyncProgressDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvPassengersEmptySyncProgressDescription != null) {
                                                                    // Casting rootView again gives the private root
                                                                    // field the same object already stored as
                                                                    // passengersListScreen.
                                                                    return new FragmentPassengersListBinding((CoordinatorLayout) rootView, authSuggestionText, btnAddNewPassengerBottom, ivRefreshEmptyAfterSyncError, llAddPassenger, llPassengersEmptyLoader, llPassengersEmptySyncFailure, llPassengersListEmptyLayout, passengersListScreen, pbSyncEmptyProgress, rvPassengers, srlRefresh, tvEmptyPassengersText, tvPassengersEmptyLoadingText, tvPassengersEmptySyncFailureCaption, tvPassengersEmptySyncFailureDescription, tvPassengersEmptySyncProgressDescription);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. Example: if authSuggestionText,
        // btnAddNewPassengerBottom and ivRefreshEmptyAfterSyncError are found but llAddPassenger
        // is not, id is R.id.llAddPassenger here. getResourceName turns that ID into the
        // package:type/name string used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * For a detached view: with no parent the inflater has nothing to derive layout params from,
     * and nothing is attached.
     */
    public static FragmentPassengersListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root to parent itself when asked. This
     * way bind receives the layout root rather than the parent that inflate would return when
     * attaching. Passing parent still lets the inflater build layout params suited to it.
     * attachToParent true needs a non-null parent, because addView is called on it.
     */
    public static FragmentPassengersListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_passengers_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The covariant return narrows ViewBinding's View to CoordinatorLayout, so callers get the
     * concrete type without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
