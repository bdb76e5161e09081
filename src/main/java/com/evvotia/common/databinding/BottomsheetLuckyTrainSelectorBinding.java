/*
 * Binds the bottomsheet_lucky_train_selector layout, which holds a RecyclerView and three text
 * views under a LinearLayout root. inflate builds the tree and passes the root to bind. bind looks
 * up rvTrainSelector, tvCancel, tvCaption and tvReady in that order and returns a binding only
 * when all four are found; otherwise it throws an error naming the first one missing.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class BottomsheetLuckyTrainSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is stored here; the binding sets no adapter or layout manager, so the
   * caller has to supply both.
   */
  @NonNull
  public final RecyclerView rvTrainSelector;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvReady;

  private BottomsheetLuckyTrainSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTrainSelector, @NonNull TextView tvCancel,
      @NonNull TextView tvCaption, @NonNull TextView tvReady) {
    this.rootView = rootView;
    this.rvTrainSelector = rvTrainSelector;
    this.tvCancel = tvCancel;
    this.tvCaption = tvCaption;
    this.tvReady = tvReady;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLuckyTrainSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLuckyTrainSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the root is added to parent by hand, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_lucky_train_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLuckyTrainSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // If, say, tvReady is absent, the three earlier lookups pass, id is left as R.id.tvReady, and
    // the message ends in id/tvReady.
    missingId: {
      id = R.id.rvTrainSelector;
      RecyclerView rvTrainSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainSelector == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvReady;
      TextView tvReady = ViewBindings.findChildViewById(rootView, id);
      if (tvReady == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class fails here with
      // ClassCastException after all four lookups have passed.
      return new BottomsheetLuckyTrainSelectorBinding((LinearLayout) rootView, rvTrainSelector,
          tvCancel, tvCaption, tvReady);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
