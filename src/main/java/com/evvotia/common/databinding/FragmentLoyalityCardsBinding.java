/*
 * Holds typed references to the views of the fragment_loyality_cards layout, whose top view is a
 * CoordinatorLayout. Either inflate overload builds the view tree and passes it to bind, or a
 * caller with an existing tree calls bind directly. bind looks up each child by id in a fixed
 * order and only then calls the private constructor, so every public field is set and non-null. A
 * missing child stops binding with a NullPointerException naming the first absent id. The toolbar
 * entry is a nested ToolbarBinding built over the view found for it.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evvotia.common.R;

public final class FragmentLoyalityCardsBinding implements ViewBinding {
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
   * Not a view but a nested binding, so the toolbar's own children are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDisabledLoyalityTypesCaption;

  /**
   * Private so that bind is the only way to create an instance, and bind calls it only after every
   * lookup has succeeded; that is what lets all fields be marked NonNull.
   */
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyalityCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyalityCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the parent can supply layout parameters for
    // the root while adding it is left to addView below. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_loyality_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyalityCardsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // holding exactly that id. With several children missing, the one earliest in this order is
    // the one reported.
    missingId: {
      id = R.id.fabAddLoyalityCard;
      FloatingActionButton fabAddLoyalityCard = ViewBindings.findChildViewById(rootView, id);
      if (fabAddLoyalityCard == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.radioNotUse;
      RadioButton radioNotUse = ViewBindings.findChildViewById(rootView, id);
      if (radioNotUse == null) {
        break missingId;
      }

      id = R.id.rvAllowedLoyalityCards;
      RecyclerView rvAllowedLoyalityCards = ViewBindings.findChildViewById(rootView, id);
      if (rvAllowedLoyalityCards == null) {
        break missingId;
      }

      id = R.id.rvDisabledLoyalityCards;
      RecyclerView rvDisabledLoyalityCards = ViewBindings.findChildViewById(rootView, id);
      if (rvDisabledLoyalityCards == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is only handed to ToolbarBinding.bind. Any exception
      // from that call propagates out of this method unchanged, not through the missing-view
      // message below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDisabledLoyalityTypesCaption;
      TextView tvDisabledLoyalityTypesCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabledLoyalityTypesCaption == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a CoordinatorLayout,
      // and that check happens only after every child was found.
      return new FragmentLoyalityCardsBinding((CoordinatorLayout) rootView, fabAddLoyalityCard,
          llMain, radioNotUse, rvAllowedLoyalityCards, rvDisabledLoyalityCards, binding_toolbar,
          tvDisabledLoyalityTypesCaption);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, so
    // the error names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
