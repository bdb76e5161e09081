/*
 * Wraps the order_list_item_auth layout: a ConstraintLayout holding two buttons, a text view and
 * three fillers typed as plain View. inflate builds the tree and hands the root to bind, which
 * looks up the six children in a fixed order. The binding is built only if all of them exist;
 * otherwise a NullPointerException names the first missing resource.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class OrderListItemAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button authorizeSuggestionBtnEnter;

  @NonNull
  public final Button authorizeSuggestionBtnHide;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup, and callers get
   * only View methods on it without a cast.
   */
  @NonNull
  public final View bottomFiller;

  @NonNull
  public final View centerFiller;

  @NonNull
  public final TextView suggestionTextView;

  @NonNull
  public final View topFiller;

  /**
   * Private, so a binding exists only after bind has found all six children.
   */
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListItemAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListItemAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root for bind, and not the
    // parent.
    View root = inflater.inflate(R.layout.order_list_item_auth, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListItemAuthBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error path can report the exact view that was
    // absent.
    int id;
    missingId: {
      id = R.id.authorizeSuggestionBtnEnter;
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
      // The fillers are required just like the widgets, so a layout without bottom_filler fails
      // here.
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

      // The cast assumes the layout's root is a ConstraintLayout; the button and filler arguments
      // share types, so their order must match the constructor.
      return new OrderListItemAuthBinding((ConstraintLayout) rootView,
          authorizeSuggestionBtnEnter, authorizeSuggestionBtnHide, bottomFiller, centerFiller,
          suggestionTextView, topFiller);
    }
    // Example: if both buttons are found but bottom_filler is not, id equals R.id.bottom_filler,
    // and the message names that resource; the later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
