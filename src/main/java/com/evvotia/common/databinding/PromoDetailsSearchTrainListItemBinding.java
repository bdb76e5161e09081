/*
 * Holds the views of a promo details row for choosing a train: a search field, an icon, a
 * directions container and two text views. The root LinearLayout is also exposed as llSelectTrain.
 * inflate builds the tree from the layout resource, and bind finds each required descendant, casts
 * the root, and passes all of them to the private constructor. If any lookup fails, bind throws an
 * exception naming the first id that was not found.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.evvotia.common.R;

public final class PromoDetailsSearchTrainListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchDirection;

  @NonNull
  public final ImageView ivLupa;

  @NonNull
  public final LinearLayout llSearchDirections;

  @NonNull
  public final LinearLayout llSelectTrain;

  @NonNull
  public final AppCompatTextView tvNoDirections;

  @NonNull
  public final AppCompatTextView tvSelectTrainCaption;

  private PromoDetailsSearchTrainListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearchDirection, @NonNull ImageView ivLupa,
      @NonNull LinearLayout llSearchDirections, @NonNull LinearLayout llSelectTrain,
      @NonNull AppCompatTextView tvNoDirections, @NonNull AppCompatTextView tvSelectTrainCaption) {
    this.rootView = rootView;
    this.etSearchDirection = etSearchDirection;
    this.ivLupa = ivLupa;
    this.llSearchDirections = llSearchDirections;
    this.llSelectTrain = llSelectTrain;
    this.tvNoDirections = tvNoDirections;
    this.tvSelectTrainCaption = tvSelectTrainCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoDetailsSearchTrainListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoDetailsSearchTrainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching happens below
    // and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.promo_details_search_train_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoDetailsSearchTrainListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id set to the view that could
    // not be found.
    missingId: {
      id = R.id.etSearchDirection;
      AppCompatEditText etSearchDirection = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDirection == null) {
        break missingId;
      }

      id = R.id.ivLupa;
      ImageView ivLupa = ViewBindings.findChildViewById(rootView, id);
      if (ivLupa == null) {
        break missingId;
      }

      id = R.id.llSearchDirections;
      LinearLayout llSearchDirections = ViewBindings.findChildViewById(rootView, id);
      if (llSearchDirections == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast here. This cast runs
      // only after the first three lookups succeed, so a root of the wrong type fails here with
      // ClassCastException.
      LinearLayout llSelectTrain = (LinearLayout) rootView;

      id = R.id.tvNoDirections;
      AppCompatTextView tvNoDirections = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDirections == null) {
        break missingId;
      }

      id = R.id.tvSelectTrainCaption;
      AppCompatTextView tvSelectTrainCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTrainCaption == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object as llSelectTrain.
      return new PromoDetailsSearchTrainListItemBinding((LinearLayout) rootView, etSearchDirection,
          ivLupa, llSearchDirections, llSelectTrain, tvNoDirections, tvSelectTrainCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
