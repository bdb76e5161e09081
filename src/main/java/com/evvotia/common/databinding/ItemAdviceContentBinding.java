/*
 * Gives typed access to the item_advice_content layout: two buttons, a state image and two text
 * views inside a ConstraintLayout root. inflate inflates detached, optionally attaches, and always
 * ends in bind. bind resolves the five children in a fixed order and throws a NullPointerException
 * naming the first ID that is not found. Fields are final and assigned only in the private
 * constructor.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class ItemAdviceContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnAdviceItemState;

  public final Button btnAdviceMore;

  public final ImageView ivAdviceItemState;

  public final TextView tvAdviceItemHeader;

  public final TextView tvAdviceItemShort;

  private ItemAdviceContentBinding(ConstraintLayout rootView,
      Button btnAdviceItemState, Button btnAdviceMore,
      ImageView ivAdviceItemState, TextView tvAdviceItemHeader,
      TextView tvAdviceItemShort) {
    this.rootView = rootView;
    this.btnAdviceItemState = btnAdviceItemState;
    this.btnAdviceMore = btnAdviceMore;
    this.ivAdviceItemState = ivAdviceItemState;
    this.tvAdviceItemHeader = tvAdviceItemHeader;
    this.tvAdviceItemShort = tvAdviceItemShort;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAdviceContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAdviceContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; the flag below decides attaching, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_advice_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAdviceContentBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks follow field order, so for example a layout missing both btn_advice_more and
    // tv_advice_item_short reports btn_advice_more.
    missingId: {
      id = R.id.btn_advice_item_state;
      Button btnAdviceItemState = ViewBindings.findChildViewById(rootView, id);
      if (btnAdviceItemState == null) {
        break missingId;
      }

      id = R.id.btn_advice_more;
      Button btnAdviceMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAdviceMore == null) {
        break missingId;
      }

      id = R.id.iv_advice_item_state;
      ImageView ivAdviceItemState = ViewBindings.findChildViewById(rootView, id);
      if (ivAdviceItemState == null) {
        break missingId;
      }

      id = R.id.tv_advice_item_header;
      TextView tvAdviceItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceItemHeader == null) {
        break missingId;
      }

      id = R.id.tv_advice_item_short;
      TextView tvAdviceItemShort = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceItemShort == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null, and the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ItemAdviceContentBinding((ConstraintLayout) rootView, btnAdviceItemState,
          btnAdviceMore, ivAdviceItemState, tvAdviceItemHeader, tvAdviceItemShort);
    }
    // id is whatever was assigned just before the failing check, so it names the child view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
