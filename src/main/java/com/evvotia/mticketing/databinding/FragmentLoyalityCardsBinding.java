/*
 * Binds the fragment_loyality_cards layout, whose root is a CoordinatorLayout, into an immutable
 * object with typed references to six child views and one nested binding for the view under
 * R.id.toolbar. Both inflate methods inflate that layout and pass it to bind. bind checks seven
 * ids in order and either returns a fully populated binding or throws, naming the first missing
 * id.
 */
package com.evvotia.mticketing.databinding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoyalityCardsBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton fabAddLoyalityCard;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final RadioButton radioNotUse;

    @NonNull
    public final RecyclerView rvAllowedLoyalityCards;

    @NonNull
    public final RecyclerView rvDisabledLoyalityCards;

    /**
     * Holds a binding object rather than a view. bind builds it from the view found under
     * R.id.toolbar.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvDisabledLoyalityTypesCaption;

    private FragmentLoyalityCardsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton fabAddLoyalityCard, @NonNull LinearLayout llMain,
            @NonNull RadioButton radioNotUse, @NonNull RecyclerView rvAllowedLoyalityCards,
            @NonNull RecyclerView rvDisabledLoyalityCards, @NonNull ToolbarBinding toolbar,
            @NonNull TextView tvDisabledLoyalityTypesCaption) {
        this.rootView = rootView;
        this.fabAddLoyalityCard = fabAddLoyalityCard;
        this.llMain = llMain;
        this.radioNotUse = radioNotUse;
        this.rvAllowedLoyalityCards = rvAllowedLoyalityCards;
        this.rvDisabledLoyalityCards = rvDisabledLoyalityCards;
        this.toolbar = toolbar;
        this.tvDisabledLoyalityTypesCaption = tvDisabledLoyalityTypesCaption;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * id always holds the id of the most recent lookup. The first null stops the chain, and the
     * throw below names that id.
     */
    @NonNull
    public static FragmentLoyalityCardsBinding bind(@NonNull android.view.View view) {
        int id = R.id.fabAddLoyalityCard;
        FloatingActionButton fabAddLoyalityCard = ViewBindings.findChildViewById(view, id);
        if (fabAddLoyalityCard != null) {
            id = R.id.llMain;
            LinearLayout llMain = ViewBindings.findChildViewById(view, id);
            if (llMain != null) {
                id = R.id.radioNotUse;
                RadioButton radioNotUse = ViewBindings.findChildViewById(view, id);
                if (radioNotUse != null) {
                    id = R.id.rvAllowedLoyalityCards;
                    RecyclerView rvAllowedLoyalityCards = ViewBindings.findChildViewById(view, id);
                    if (rvAllowedLoyalityCards != null) {
                        id = R.id.rvDisabledLoyalityCards;
                        RecyclerView rvDisabledLoyalityCards = ViewBindings.findChildViewById(view, id);
                        if (rvDisabledLoyalityCards != null) {
                            id = R.id.toolbar;
                            // Looked up as a plain View because only its presence is checked here.
                            // Typed wrapping is left to ToolbarBinding.bind.
                            android.view.View toolbarView = ViewBindings.findChildViewById(view, id);
                            if (toolbarView != null) {
                                // Runs before the caption lookup, so any exception from
                                // ToolbarBinding.bind propagates out of this method before
                                // tvDisabledLoyalityTypesCaption is checked.
                                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                id = R.id.tvDisabledLoyalityTypesCaption;
                                TextView tvDisabledLoyalityTypesCaption = ViewBindings.findChildViewById(view, id);
                                if (tvDisabledLoyalityTypesCaption != null) {
                                    return new FragmentLoyalityCardsBinding((CoordinatorLayout) view, fabAddLoyalityCard, llMain, radioNotUse, rvAllowedLoyalityCards, rvDisabledLoyalityCards, toolbar, tvDisabledLoyalityTypesCaption);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view is present except rvDisabledLoyalityCards, id holds
        // R.id.rvDisabledLoyalityCards here and the message ends with its resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentLoyalityCardsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, then adds the view by hand when attachToParent is
     * true. That case requires a non-null parent.
     */
    @NonNull
    public static FragmentLoyalityCardsBinding inflate(@NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View view = inflater.inflate(R.layout.fragment_loyality_cards, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
