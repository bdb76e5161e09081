/*
 * Connects a SearchFragment to its inflated view tree with ButterKnife: the constructor finds the
 * toolbar and ten clickable views under the given root and wires each click to a no-argument
 * handler on the fragment. References to the clickable views are kept so unbind can detach the
 * listeners and drop both the views and the fragment, which can happen at most once per binding.
 */
package com.evvotia.mticketing.view.stages.search.mainform.fragments;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public final class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its being null is how unbind detects a second
   * call.
   */
  private SearchFragment target;

  /**
   * Held only so unbind can remove this view's listener; this class assigns no fragment field for
   * it.
   */
  private View viewSearchButton;

  private View viewOriginContainer;

  private View viewDestinationContainer;

  private View viewChangeDirection;

  private View viewClearTime;

  private View viewPromoTryAgain;

  private View viewGoToActionsList;

  private View viewGoToHelp;

  private View viewNearestStation;

  private View viewNearestTrip;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    // The only view stored on the fragment itself; findRequiredViewAsType throws if R.id.toolbar
    // is absent or is not a Toolbar, and the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // findRequiredView throws when the id is missing, so a layout lacking any of these views fails
    // here at bind time rather than on click; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.ibSearch, "method 'onSearchButtonClicked'");
    viewSearchButton = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a fast double tap does
    // not run the handler twice; every binding below uses the same listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_origin_container, "method 'onOrigiClick'");
    viewOriginContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler name onOrigiClick is used as spelled on the fragment; renaming it there
        // requires changing this call.
        target.onOrigiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_destination_container, "method 'onDestinationClick'");
    viewDestinationContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDestinationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_change_direction, "method 'onChangeDirectionClicked'");
    viewChangeDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeDirectionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClearTime, "method 'onClearTimeClicked'");
    viewClearTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.flPromoTryAgain, "method 'onPromoTryAgainClicked'");
    viewPromoTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPromoTryAgainClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibGoToActionsList, "method 'onGoToActionsListClick'");
    viewGoToActionsList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoToActionsListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibGoToHelp, "method 'onGoToHelpClick'");
    viewGoToHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoToHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gps, "method 'onNearestStationClicked'");
    viewNearestStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNearestStationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.flClickable, "method 'onNearestTripClick'");
    viewNearestTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNearestTripClick();
      }
    });
  }

  /**
   * Nulls target first so a second call throws IllegalStateException, then clears the toolbar
   * field and removes every click listener before dropping the view references, so a view that
   * outlives the fragment no longer holds it through the listener.
   */
  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    viewSearchButton.setOnClickListener(null);
    viewSearchButton = null;
    viewOriginContainer.setOnClickListener(null);
    viewOriginContainer = null;
    viewDestinationContainer.setOnClickListener(null);
    viewDestinationContainer = null;
    viewChangeDirection.setOnClickListener(null);
    viewChangeDirection = null;
    viewClearTime.setOnClickListener(null);
    viewClearTime = null;
    viewPromoTryAgain.setOnClickListener(null);
    viewPromoTryAgain = null;
    viewGoToActionsList.setOnClickListener(null);
    viewGoToActionsList = null;
    viewGoToHelp.setOnClickListener(null);
    viewGoToHelp = null;
    viewNearestStation.setOnClickListener(null);
    viewNearestStation = null;
    viewNearestTrip.setOnClickListener(null);
    viewNearestTrip = null;
  }
}
