/*
 * Holds typed references to the five child views of the item_advice_content layout, which has a
 * ConstraintLayout root, so callers need no findViewById calls of their own. Both inflate
 * overloads end in bind. bind looks the children up in a fixed order and either builds the holder
 * through the private constructor or throws, naming the first view it could not find. Every field
 * is final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAdviceContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdviceItemState;

  @NonNull
  public final Button btnAdviceMore;

  @NonNull
  public final ImageView ivAdviceItemState;

  @NonNull
  public final TextView tvAdviceItemHeader;

  @NonNull
  public final TextView tvAdviceItemShort;

  /**
   * Private, so the only way to get an instance is bind, which passes a view it has found for
   * every argument.
   */
  private ItemAdviceContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAdviceItemState, @NonNull Button btnAdviceMore,
      @NonNull ImageView ivAdviceItemState, @NonNull TextView tvAdviceItemHeader,
      @NonNull TextView tvAdviceItemShort) {
    this.rootView = rootView;
    this.btnAdviceItemState = btnAdviceItemState;
    this.btnAdviceMore = btnAdviceMore;
    this.ivAdviceItemState = ivAdviceItemState;
    this.tvAdviceItemHeader = tvAdviceItemHeader;
    this.tvAdviceItemShort = tvAdviceItemShort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdviceContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdviceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater still builds layout params for the
    // parent's type but does not add the view. Attaching happens in the step below, and parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_advice_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdviceContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last resource looked up, so a break leaves it naming the missing view.
    // For example, if btn_advice_more is absent, the lookup stops there and the message ends with
    // its full resource name, in the form package:id/btn_advice_more.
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

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemAdviceContentBinding((ConstraintLayout) rootView, btnAdviceItemState,
          btnAdviceMore, ivAdviceItemState, tvAdviceItemHeader, tvAdviceItemShort);
    }
    // Reached only through a break, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
