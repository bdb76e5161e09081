/*
 * Binds the train_list_item_subscribe_for_direction row, a LinearLayout root that holds a button
 * and a description text. inflate reads the layout, optionally adds it to a parent, and passes the
 * root to bind, which returns a binding only when both children are present.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class TrainListItemSubscribeForDirectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubscribeForDirection;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llLuckyTrain;

  @NonNull
  public final TextView tvLuckyTrainDescription;

  private TrainListItemSubscribeForDirectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubscribeForDirection, @NonNull LinearLayout llLuckyTrain,
      @NonNull TextView tvLuckyTrainDescription) {
    this.rootView = rootView;
    this.btnSubscribeForDirection = btnSubscribeForDirection;
    this.llLuckyTrain = llLuckyTrain;
    this.tvLuckyTrainDescription = tvLuckyTrainDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainListItemSubscribeForDirectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainListItemSubscribeForDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the layout params suit that parent;
    // addView below does any attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.train_list_item_subscribe_for_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainListItemSubscribeForDirectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out here with id naming the missing view. For example, if the button is
    // found but the description is not, id is R.id.tvLuckyTrainDescription when the exception is
    // built.
    missingId: {
      id = R.id.btnSubscribeForDirection;
      Button btnSubscribeForDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeForDirection == null) {
        break missingId;
      }

      // Not looked up by id: the root is used as llLuckyTrain, because findChildViewById searches
      // only the root's children; a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      LinearLayout llLuckyTrain = (LinearLayout) rootView;

      id = R.id.tvLuckyTrainDescription;
      TextView tvLuckyTrainDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyTrainDescription == null) {
        break missingId;
      }

      return new TrainListItemSubscribeForDirectionBinding((LinearLayout) rootView,
          btnSubscribeForDirection, llLuckyTrain, tvLuckyTrainDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
