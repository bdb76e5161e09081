/*
 * Connects four add-passenger buttons (main, empty-loader, bottom and on-failure) to the
 * fragment's single onNewPassengerClicked handler. Each button must exist in the layout, since a
 * required lookup throws otherwise. Each gets its own debouncing listener and its own field, so
 * unbind can detach all four. Unbind clears the target first and throws on a repeat call.
 */
package com.evvotia.common.view.stages.passengers.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.common.R;

public final class PassengersListFragment_ViewBinding implements Unbinder {
  private PassengersListFragment target;

  private View addNewPassengerButton;

  private View addNewPassengerEmptyLoaderButton;

  private View addNewPassengerBottomButton;

  private View addNewPassengerOnFailureButton;

  public PassengersListFragment_ViewBinding(final PassengersListFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup, so each field must take its view before the next
    // lookup reassigns the local.
    View view;
    view = Utils.findRequiredView(source, R.id.btnAddNewPassenger, "method 'onNewPassengerClicked'");
    addNewPassengerButton = view;
    // All four listeners call the same handler, so the fragment cannot tell which button was
    // pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewPassengerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddNewPassenger_emptyLoader, "method 'onNewPassengerClicked'");
    addNewPassengerEmptyLoaderButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewPassengerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddNewPassengerBottom, "method 'onNewPassengerClicked'");
    addNewPassengerBottomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewPassengerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddNewPassengerOnFailure, "method 'onNewPassengerClicked'");
    addNewPassengerOnFailureButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewPassengerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // All four must be detached; skipping one leaves that view holding the fragment through its
    // listener.
    addNewPassengerButton.setOnClickListener(null);
    addNewPassengerButton = null;
    addNewPassengerEmptyLoaderButton.setOnClickListener(null);
    addNewPassengerEmptyLoaderButton = null;
    addNewPassengerBottomButton.setOnClickListener(null);
    addNewPassengerBottomButton = null;
    addNewPassengerOnFailureButton.setOnClickListener(null);
    addNewPassengerOnFailureButton = null;
  }
}
