/*
 * Binds the trains_title layout, whose LinearLayout root holds a title text, three description
 * texts and a container for them. inflate builds the layout and forwards its root to bind. bind
 * resolves each child id in order and throws on the first miss, so every constructed instance has
 * all five child fields non-null.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class TrainsTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTrainsDescriptions;

  @NonNull
  public final TextView tvDescription0;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvTrainsTitle;

  private TrainsTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTrainsDescriptions, @NonNull TextView tvDescription0,
      @NonNull TextView tvDescription1, @NonNull TextView tvDescription2,
      @NonNull TextView tvTrainsTitle) {
    this.rootView = rootView;
    this.llTrainsDescriptions = llTrainsDescriptions;
    this.tvDescription0 = tvDescription0;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvTrainsTitle = tvTrainsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes yield no LayoutParams until a caller
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent, which bind needs;
    // attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.trains_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainsTitleBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception.
    int id;
    // If llTrainsDescriptions and tvDescription0 are found but tvDescription1 is missing, the
    // break leaves id at R.id.tvDescription1, tvDescription2 and tvTrainsTitle are never searched,
    // and the exception names tvDescription1.
    missingId: {
      id = R.id.llTrainsDescriptions;
      LinearLayout llTrainsDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (llTrainsDescriptions == null) {
        break missingId;
      }

      id = R.id.tvDescription0;
      TextView tvDescription0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription0 == null) {
        break missingId;
      }

      id = R.id.tvDescription1;
      TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvTrainsTitle;
      TextView tvTrainsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainsTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; the argument order must match
      // the constructor's.
      return new TrainsTitleBinding((LinearLayout) rootView, llTrainsDescriptions, tvDescription0,
          tvDescription1, tvDescription2, tvTrainsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing id by its resource name as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
