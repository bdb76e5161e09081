/*
 * Turns the passengers-list layout into an object that holds a typed reference to each of its
 * views, so that callers can reach them without looking them up again. Both inflate overloads
 * create the view tree and then pass its root to bind. bind finds every required child by ID and
 * builds the binding only when all of them exist. If a child is missing, it throws with that
 * view's resource name instead. Instances cannot change, and each field points at a view inside
 * the one tree that getRoot returns.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is filled exactly once in the private constructor, so a binding that exists
 * never has a null view.
 */
public final class FragmentPassengersListBinding {
   /**
    * The CoordinatorLayout at the top of the inflated layout. It is the same object as
    * passengersListScreen, because bind casts the root for both.
    */
   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final TextView authSuggestionText;

   @NonNull
   public final Button btnAddNewPassenger;

   @NonNull
   public final Button btnAddNewPassengerBottom;

   @NonNull
   public final Button btnAddNewPassengerEmptyLoader;

   @NonNull
   public final Button btnAddNewPassengerOnFailure;

   @NonNull
   public final ImageView ivRefreshEmptyAfterSyncError;

   @NonNull
   public final LinearLayout llAddPassenger;

   @NonNull
   public final LinearLayout llPassengersEmptyLoader;

   @NonNull
   public final LinearLayout llPassengersEmptySyncFailure;

   @NonNull
   public final LinearLayout llPassengersListEmptyLayout;

   /**
    * This field is not found by ID. bind sets it to the root view itself, because the child search
    * never returns the root it starts from.
    */
   @NonNull
   public final CoordinatorLayout passengersListScreen;

   @NonNull
   public final ProgressBar pbSyncEmptyProgress;

   @NonNull
   public final RecyclerView rvPassengers;

   @NonNull
   public final SwipeRefreshLayout srlRefresh;

   @NonNull
   public final TextView tvEmptyPassengersText;

   @NonNull
   public final TextView tvPassengersEmptyLoadingText;

   @NonNull
   public final TextView tvPassengersEmptySyncFailureCaption;

   @NonNull
   public final TextView tvPassengersEmptySyncFailureDescription;

   @NonNull
   public final TextView tvPassengersEmptySyncProgressDescription;

   /**
    * The constructor is private, so bind is the only way to build an instance, and bind calls it
    * only after all 18 ID lookups have succeeded.
    */
   private FragmentPassengersListBinding(@NonNull CoordinatorLayout rootView,
       @NonNull TextView authSuggestionText, @NonNull Button btnAddNewPassenger,
       @NonNull Button btnAddNewPassengerBottom, @NonNull Button btnAddNewPassengerEmptyLoader,
       @NonNull Button btnAddNewPassengerOnFailure, @NonNull ImageView ivRefreshEmptyAfterSyncError,
       @NonNull LinearLayout llAddPassenger, @NonNull LinearLayout llPassengersEmptyLoader,
       @NonNull LinearLayout llPassengersEmptySyncFailure,
       @NonNull LinearLayout llPassengersListEmptyLayout,
       @NonNull CoordinatorLayout passengersListScreen, @NonNull ProgressBar pbSyncEmptyProgress,
       @NonNull RecyclerView rvPassengers, @NonNull SwipeRefreshLayout srlRefresh,
       @NonNull TextView tvEmptyPassengersText, @NonNull TextView tvPassengersEmptyLoadingText,
       @NonNull TextView tvPassengersEmptySyncFailureCaption,
       @NonNull TextView tvPassengersEmptySyncFailureDescription,
       @NonNull TextView tvPassengersEmptySyncProgressDescription) {
     this.rootView = rootView;
     this.authSuggestionText = authSuggestionText;
     this.btnAddNewPassenger = btnAddNewPassenger;
     this.btnAddNewPassengerBottom = btnAddNewPassengerBottom;
     this.btnAddNewPassengerEmptyLoader = btnAddNewPassengerEmptyLoader;
     this.btnAddNewPassengerOnFailure = btnAddNewPassengerOnFailure;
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
    * Returns the top-level view, which a fragment would typically return as its content view.
    */
   @NonNull
   public CoordinatorLayout getRoot() {
     return rootView;
   }

   /**
    * With no parent, the inflater has nothing to build the root's layout params from, and the new
    * tree is not attached anywhere.
    */
   @NonNull
   public static FragmentPassengersListBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   /**
    * The inflater is always told not to attach, even when a parent is given. That parent only
    * supplies layout params, and attaching is done below with addView. If attachToParent is true,
    * parent must be non-null, or parent.addView throws NullPointerException.
    */
   @NonNull
   public static FragmentPassengersListBinding inflate(@NonNull LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.fragment_passengers_list, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * Works on any view tree that has this layout's shape, not just one made by inflate. The root
    * must be a CoordinatorLayout, or the casts below throw ClassCastException.
    */
   @NonNull
   public static FragmentPassengersListBinding bind(@NonNull View rootView) {
     // Each lookup records its ID first so a missing view can be reported by name.
     int id;
     // Any break out of this labelled block skips the return and reaches the error path, and id
     // still holds the lookup that failed. Because the checks run in a fixed order, only the first
     // missing view is reported, even when several are absent.
     missingId: {
       id = R.id.authSuggestionText;
       // findChildViewById searches the descendants of rootView and returns null when no view has
       // that ID. The null check is what sends control to the error path.
       TextView authSuggestion = ViewBindings.findChildViewById(rootView, id);
       if (authSuggestion == null) {
         break missingId;
       }

       id = R.id.btnAddNewPassenger;
       Button btnAddNewPassenger = ViewBindings.findChildViewById(rootView, id);
       if (btnAddNewPassenger == null) {
         break missingId;
       }

       id = R.id.btnAddNewPassengerBottom;
       Button btnAddNewPassengerBottom = ViewBindings.findChildViewById(rootView, id);
       if (btnAddNewPassengerBottom == null) {
         break missingId;
       }

       id = R.id.btnAddNewPassengerEmptyLoader;
       Button btnAddNewPassengerEmptyLoader = ViewBindings.findChildViewById(rootView, id);
       if (btnAddNewPassengerEmptyLoader == null) {
         break missingId;
       }

       id = R.id.btnAddNewPassengerOnFailure;
       Button btnAddNewPassengerOnFailure = ViewBindings.findChildViewById(rootView, id);
       if (btnAddNewPassengerOnFailure == null) {
         break missingId;
       }

       id = R.id.ivRefreshEmptyAfterSyncError;
       ImageView ivRefreshEmptyAfterSyncError = ViewBindings.findChildViewById(rootView, id);
       if (ivRefreshEmptyAfterSyncError == null) {
         break missingId;
       }

       id = R.id.llAddPassenger;
       LinearLayout llAddPassenger = ViewBindings.findChildViewById(rootView, id);
       if (llAddPassenger == null) {
         break missingId;
       }

       id = R.id.llPassengersEmptyLoader;
       LinearLayout llPassengersEmptyLoader = ViewBindings.findChildViewById(rootView, id);
       if (llPassengersEmptyLoader == null) {
         break missingId;
       }

       id = R.id.llPassengersEmptySyncFailure;
       LinearLayout llPassengersEmptySyncFailure = ViewBindings.findChildViewById(rootView, id);
       if (llPassengersEmptySyncFailure == null) {
         break missingId;
       }

       id = R.id.llPassengersListEmptyLayout;
       LinearLayout llPassengersListEmptyLayout = ViewBindings.findChildViewById(rootView, id);
       if (llPassengersListEmptyLayout == null) {
         break missingId;
       }

       // The cast fails here if the root is not a CoordinatorLayout. That happens after the first
       // ten lookups and before the remaining eight.
       CoordinatorLayout passengersListScreen = (CoordinatorLayout) rootView;

       id = R.id.pbSyncEmptyProgress;
       ProgressBar pbSyncEmptyProgress = ViewBindings.findChildViewById(rootView, id);
       if (pbSyncEmptyProgress == null) {
         break missingId;
       }

       id = R.id.rvPassengers;
       RecyclerView rvPassengers = ViewBindings.findChildViewById(rootView, id);
       if (rvPassengers == null) {
         break missingId;
       }

       id = R.id.srlRefresh;
       SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
       if (srlRefresh == null) {
         break missingId;
       }

       id = R.id.tvEmptyPassengersText;
       TextView tvEmptyPassengersText = ViewBindings.findChildViewById(rootView, id);
       if (tvEmptyPassengersText == null) {
         break missingId;
       }

       id = R.id.tvPassengersEmptyLoadingText;
       TextView tvPassengersEmptyLoadingText = ViewBindings.findChildViewById(rootView, id);
       if (tvPassengersEmptyLoadingText == null) {
         break missingId;
       }

       id = R.id.tvPassengersEmptySyncFailureCaption;
       TextView tvPassengersEmptySyncFailureCaption = ViewBindings.findChildViewById(rootView, id);
       if (tvPassengersEmptySyncFailureCaption == null) {
         break missingId;
       }

       id = R.id.tvPassengersEmptySyncFailureDescription;
       TextView tvPassengersEmptySyncFailureDescription = ViewBindings.findChildViewById(rootView, id);
       if (tvPassengersEmptySyncFailureDescription == null) {
         break missingId;
       }

       id = R.id.tvPassengersEmptySyncProgressDescription;
       TextView tvPassengersEmptySyncProgressDescription = ViewBindings.findChildViewById(rootView, id);
       if (tvPassengersEmptySyncProgressDescription == null) {
         break missingId;
       }

       // rootView is cast again for the private field, so getRoot and passengersListScreen return
       // the same instance.
       return new FragmentPassengersListBinding((CoordinatorLayout) rootView, authSuggestion,
           btnAddNewPassenger, btnAddNewPassengerBottom, btnAddNewPassengerEmptyLoader,
           btnAddNewPassengerOnFailure, ivRefreshEmptyAfterSyncError, llAddPassenger,
           llPassengersEmptyLoader, llPassengersEmptySyncFailure, llPassengersListEmptyLayout,
           passengersListScreen, pbSyncEmptyProgress, rvPassengers, srlRefresh,
           tvEmptyPassengersText, tvPassengersEmptyLoadingText, tvPassengersEmptySyncFailureCaption,
           tvPassengersEmptySyncFailureDescription, tvPassengersEmptySyncProgressDescription);
     }
     // getResourceName gives the full name in package:type/entry form. For example, if srlRefresh
     // is absent, the message ends in "id/srlRefresh", which names the failing view instead of a
     // bare integer.
     String missingId = rootView.getResources().getResourceName(id);
     // Failing here means callers never receive a binding with some views missing. The exception
     // type is NullPointerException, so code that catches missing views must catch that type.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
