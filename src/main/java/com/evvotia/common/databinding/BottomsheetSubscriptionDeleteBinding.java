/*
 * Binds the bottomsheet_subscription_delete layout, a LinearLayout root, to typed fields for a
 * button, a progress bar and three TextViews. inflate builds the tree and passes it to bind, which
 * finds the five children by id in a fixed order. bind throws a NullPointerException naming the
 * first id it cannot find and otherwise builds the holder through the private constructor.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class BottomsheetSubscriptionDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Bound from R.id.progress; the field keeps the id's name exactly.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDeleteCaption;

  @NonNull
  public final TextView tvSuccessText;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private BottomsheetSubscriptionDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOk, @NonNull ProgressBar progress, @NonNull TextView tvClose,
      @NonNull TextView tvDeleteCaption, @NonNull TextView tvSuccessText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.progress = progress;
    this.tvClose = tvClose;
    this.tvDeleteCaption = tvDeleteCaption;
    this.tvSuccessText = tvSuccessText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSubscriptionDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root, so its layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached; parent only supplies layout params, and addView runs
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static BottomsheetSubscriptionDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_subscription_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSubscriptionDeleteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The block ends at the first null lookup with id still set to that view's id; reaching the
    // return means btnOk, progress and the three TextViews were all found.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDeleteCaption;
      TextView tvDeleteCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCaption == null) {
        break missingId;
      }

      id = R.id.tvSuccessText;
      TextView tvSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup succeeded, so a wrong root type
      // throws ClassCastException here rather than earlier.
      return new BottomsheetSubscriptionDeleteBinding((LinearLayout) rootView, btnOk, progress,
          tvClose, tvDeleteCaption, tvSuccessText);
    }
    // Example: with tvDeleteCaption absent, the first three lookups pass, id is
    // R.id.tvDeleteCaption, and the message ends in :id/tvDeleteCaption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
