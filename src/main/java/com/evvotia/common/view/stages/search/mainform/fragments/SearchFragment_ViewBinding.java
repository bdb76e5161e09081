/*
 * Connects a screen's toolbar and ten clickable views to the fragment, and each view's click runs
 * one fragment method through a debounced listener. All lookups are required, so construction
 * throws on the first id the inflated layout lacks, leaving the later fields unset. Each clickable
 * view is kept in its own field only so unbind can remove its listener. Unbind nulls the toolbar,
 * then detaches and drops all ten views, and can run only once per binding.
 */
package com.evvotia.common.view.stages.search.mainform.fragments;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.common.R;

public final class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * View fields are declared in the order their listeners are attached below, and each pairs
     * with one set call and one clear call in unbind.
     */
    private View view7f0a04c9;
    private View view7f0a0636;
    private View view7f0a0631;
    private View view7f0a062e;
    private View view7f0a019c;
    private View view7f0a0287;
    private View view7f0a02d7;
    private View view7f0a02d8;
    private View view7f0a02da;
    private View view7f0a0272;

    /**
     * The target parameter is final because every anonymous listener captures it, so these views
     * keep the fragment reachable until unbind removes their listeners.
     */
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        // Each id must be present in the inflated layout.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.mainSearchButton, "method 'onSearchButtonClicked'");
        view7f0a04c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, com.evvotia.common.R.id.search_origin_container, "method 'onOrigiClick'");
        view7f0a0636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrigiClick();
            }
        });
        view = Utils.findRequiredView(source, com.evvotia.common.R.id.search_destination_container, "method 'onDestinationClick'");
        view7f0a0631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDestinationClick();
            }
        });
        // Debouncing drops a second tap until the first has been handled, so a rapid double tap
        // does not run onChangeDirectionClicked twice.
        view = Utils.findRequiredView(source, com.evvotia.common.R.id.search_change_direction, "method 'onChangeDirectionClicked'");
        view7f0a062e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeDirectionClicked();
            }
        });
        // The id clearBackDateView is wired to onClearTimeClicked; the id and the method name
        // differ, so search for both when renaming either.
        view = Utils.findRequiredView(source, R.id.clearBackDateView, "method 'onClearTimeClicked'");
        view7f0a019c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearTimeClicked();
            }
        });
        // This and several other ids are reached through the fully qualified R class, which is the
        // same class as the imported R.
        view = Utils.findRequiredView(source, com.evvotia.common.R.id.flPromoTryAgain, "method 'onPromoTryAgainClicked'");
        view7f0a0287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPromoTryAgainClicked();
            }
        });
        view = Utils.findRequiredView(source, com.evvotia.common.R.id.ibGoToActionsList, "method 'onGoToActionsListClick'");
        view7f0a02d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoToActionsListClick();
            }
        });
        view = Utils.findRequiredView(source, com.evvotia.common.R.id.ibGoToHelp, "method 'onGoToHelpClick'");
        view7f0a02d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoToHelpClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ibNearestStation, "method 'onNearestStationClicked'");
        view7f0a02da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNearestStationClicked();
            }
        });
        // The lookup goes through findViewById on the source view, so the first view with id
        // flClickable in that hierarchy is the one wired to onNearestTripClick.
        view = Utils.findRequiredView(source, com.evvotia.common.R.id.flClickable, "method 'onNearestTripClick'");
        view7f0a0272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNearestTripClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared before the fields are, which makes a
        // second call fail at the null check instead of touching released views.
        SearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the toolbar was assigned to the fragment; the ten clickable views live solely in
        // this binding, so the toolbar is the only fragment field to null.
        target.toolbar = null;

        // Each listener is removed before its reference is dropped; swapping the two steps would
        // throw a NullPointerException.
        view7f0a04c9.setOnClickListener(null);
        view7f0a04c9 = null;
        view7f0a0636.setOnClickListener(null);
        view7f0a0636 = null;
        view7f0a0631.setOnClickListener(null);
        view7f0a0631 = null;
        view7f0a062e.setOnClickListener(null);
        view7f0a062e = null;
        view7f0a019c.setOnClickListener(null);
        view7f0a019c = null;
        view7f0a0287.setOnClickListener(null);
        view7f0a0287 = null;
        view7f0a02d7.setOnClickListener(null);
        view7f0a02d7 = null;
        view7f0a02d8.setOnClickListener(null);
        view7f0a02d8 = null;
        view7f0a02da.setOnClickListener(null);
        view7f0a02da = null;
        view7f0a0272.setOnClickListener(null);
        view7f0a0272 = null;
    }
}
