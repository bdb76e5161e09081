/*
 * Holds the views of one row in the seat-parameters list: a FrameLayout root with a check image
 * and a title. bind resolves both children, and any missing one makes it throw.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvotia.common.R;

public final class DialogSeatParamsItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivItemCheck;

  public final TextView tvTitle;

  private DialogSeatParamsItemBinding(FrameLayout rootView,
      ImageView ivItemCheck, TextView tvTitle) {
    this.rootView = rootView;
    this.ivItemCheck = ivItemCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are dropped. List rows normally use
   * the three-argument form with the RecyclerView as parent and attachToParent false.
   */
  public static DialogSeatParamsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSeatParamsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_seat_params_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSeatParamsItemBinding bind(View rootView) {
    int id;
    // If iv_item_check is missing, id still holds it at the break, so it is reported and tv_title
    // is never searched.
    missingId: {
      id = R.id.iv_item_check;
      ImageView ivItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a FrameLayout.
      return new DialogSeatParamsItemBinding((FrameLayout) rootView, ivItemCheck, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
