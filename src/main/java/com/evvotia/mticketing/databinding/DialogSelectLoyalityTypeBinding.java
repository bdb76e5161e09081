/*
 * Turns the dialog_select_loyality_type layout into one object with a typed field for each child
 * view it needs. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind finds seven child views by id and gives them, with the root, to the private
 * constructor. A caller can also inflate the tree some other way and call bind on it directly.
 * Both paths end in the same lookups, so an id that is absent from the tree fails the same way,
 * with a NullPointerException that names that id.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * it found at bind time and is never refreshed if the tree is later changed.
 */
public final class DialogSelectLoyalityTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View div0;

  @NonNull
  public final LinearLayout llBonusType;

  @NonNull
  public final LinearLayout llRoadType;

  @NonNull
  public final TextView tvBonusDescription;

  @NonNull
  public final TextView tvBonusTitle;

  @NonNull
  public final TextView tvRoadDescription;

  @NonNull
  public final TextView tvRoadTitle;

  private DialogSelectLoyalityTypeBinding(@NonNull LinearLayout rootView, @NonNull View div0,
      @NonNull LinearLayout llBonusType, @NonNull LinearLayout llRoadType,
      @NonNull TextView tvBonusDescription, @NonNull TextView tvBonusTitle,
      @NonNull TextView tvRoadDescription, @NonNull TextView tvRoadTitle) {
    this.rootView = rootView;
    this.div0 = div0;
    this.llBonusType = llBonusType;
    this.llRoadType = llRoadType;
    this.tvBonusDescription = tvBonusDescription;
    this.tvBonusTitle = tvBonusTitle;
    this.tvRoadDescription = tvRoadDescription;
    this.tvRoadTitle = tvRoadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLoyalityTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root is not added to any hierarchy and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLoyalityTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and attaching is done separately, so the view
    // returned is the layout's own root and not the parent; parent still supplies layout params.
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_select_loyality_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLoyalityTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this labelled block, past the return, while id still holds the
    // id being searched; if llRoadType is absent, for example, div0 and llBonusType are found and
    // the exception names the llRoadType resource.
    missingId: {
      id = R.id.div0;
      View div0 = ViewBindings.findChildViewById(rootView, id);
      if (div0 == null) {
        break missingId;
      }

      id = R.id.llBonusType;
      LinearLayout llBonusType = ViewBindings.findChildViewById(rootView, id);
      if (llBonusType == null) {
        break missingId;
      }

      id = R.id.llRoadType;
      LinearLayout llRoadType = ViewBindings.findChildViewById(rootView, id);
      if (llRoadType == null) {
        break missingId;
      }

      id = R.id.tvBonusDescription;
      TextView tvBonusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusDescription == null) {
        break missingId;
      }

      id = R.id.tvBonusTitle;
      TextView tvBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusTitle == null) {
        break missingId;
      }

      id = R.id.tvRoadDescription;
      TextView tvRoadDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadDescription == null) {
        break missingId;
      }

      id = R.id.tvRoadTitle;
      TextView tvRoadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be a LinearLayout; any
      // other root type throws ClassCastException here, after every lookup has succeeded.
      return new DialogSelectLoyalityTypeBinding((LinearLayout) rootView, div0, llBonusType,
          llRoadType, tvBonusDescription, tvBonusTitle, tvRoadDescription, tvRoadTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
