/*
 * Holds typed references to the views of the order_list_item_auth layout: two buttons, a text view
 * and three filler views under a ConstraintLayout root. inflate creates the view tree and passes
 * it to bind. bind looks up every required child by id and fails with a NullPointerException
 * naming the first one it cannot find. Callers then read the public fields instead of calling
 * findViewById.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class OrderListItemAuthBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button authorizeSuggestionBtnEnter;

  @NonNull
  public final Button authorizeSuggestionBtnHide;

  @NonNull
  public final View bottomFiller;

  @NonNull
  public final View centerFiller;

  @NonNull
  public final TextView suggestionTextView;

  @NonNull
  public final View topFiller;

  private OrderListItemAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button authorizeSuggestionBtnEnter, @NonNull Button authorizeSuggestionBtnHide,
      @NonNull View bottomFiller, @NonNull View centerFiller,
      @NonNull TextView suggestionTextView, @NonNull View topFiller) {
    this.rootView = rootView;
    this.authorizeSuggestionBtnEnter = authorizeSuggestionBtnEnter;
    this.authorizeSuggestionBtnHide = authorizeSuggestionBtnHide;
    this.bottomFiller = bottomFiller;
    this.centerFiller = centerFiller;
    this.suggestionTextView = suggestionTextView;
    this.topFiller = topFiller;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListItemAuthBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed and can be turned into a resource name for the error.
    int id;
    missingId: {
      id = R.id.authorizeSuggestionBtnEnter;
      // Lookups run in field order and stop at the first null. If both bottom_filler and
      // top_filler are absent, the message names only bottom_filler.
      Button authorizeSuggestionBtnEnter = ViewBindings.findChildViewById(rootView, id);
      if (authorizeSuggestionBtnEnter == null) {
        break missingId;
      }

      id = R.id.authorizeSuggestionBtnHide;
      Button authorizeSuggestionBtnHide = ViewBindings.findChildViewById(rootView, id);
      if (authorizeSuggestionBtnHide == null) {
        break missingId;
      }

      id = R.id.bottom_filler;
      View bottomFiller = ViewBindings.findChildViewById(rootView, id);
      if (bottomFiller == null) {
        break missingId;
      }

      id = R.id.center_filler;
      View centerFiller = ViewBindings.findChildViewById(rootView, id);
      if (centerFiller == null) {
        break missingId;
      }

      id = R.id.suggestionTextView;
      TextView suggestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTextView == null) {
        break missingId;
      }

      id = R.id.top_filler;
      View topFiller = ViewBindings.findChildViewById(rootView, id);
      if (topFiller == null) {
        break missingId;
      }

      // The root cast happens only after every child was found. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new OrderListItemAuthBinding((ConstraintLayout) rootView,
          authorizeSuggestionBtnEnter, authorizeSuggestionBtnHide, bottomFiller, centerFiller,
          suggestionTextView, topFiller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderListItemAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListItemAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while inflate
    // returns the layout root itself, which is what bind expects. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.order_list_item_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
