/*
 * Binds the view_authorize_suggestion layout, a ConstraintLayout root holding an ImageView and a
 * TextView, to typed fields. Callers either inflate the layout through one of the inflate
 * overloads, all of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up each child by id and throws as soon as one is absent, so a constructed binding has
 * every field set.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class ViewAuthorizeSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPassengersAuthSuggestionBtnHide;

  @NonNull
  public final TextView tvPassengersAuthSuggestion;

  private ViewAuthorizeSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPassengersAuthSuggestionBtnHide,
      @NonNull TextView tvPassengersAuthSuggestion) {
    this.rootView = rootView;
    this.ivPassengersAuthSuggestionBtnHide = ivPassengersAuthSuggestionBtnHide;
    this.tvPassengersAuthSuggestion = tvPassengersAuthSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthorizeSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthorizeSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so it uses parent only to build layout params
    // and the attaching is done by addView below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_authorize_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthorizeSuggestionBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the view that was not found; a layout
    // without tvPassengersAuthSuggestion passes the first check, breaks on the second, and that id
    // is reported.
    int id;
    missingId: {
      id = R.id.ivPassengersAuthSuggestionBtnHide;
      ImageView ivPassengersAuthSuggestionBtnHide = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengersAuthSuggestionBtnHide == null) {
        break missingId;
      }

      id = R.id.tvPassengersAuthSuggestion;
      TextView tvPassengersAuthSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengersAuthSuggestion == null) {
        break missingId;
      }

      return new ViewAuthorizeSuggestionBinding((ConstraintLayout) rootView,
          ivPassengersAuthSuggestionBtnHide, tvPassengersAuthSuggestion);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the failure
    // surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
