/*
 * Binds the dialog_seat_params_item layout, a FrameLayout holding a check ImageView and a title
 * TextView. inflate builds the tree, attaching it only if asked, and bind looks up both children,
 * throwing a NullPointerException that names the first one missing.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSeatParamsItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemCheck;

  @NonNull
  public final TextView tvTitle;

  private DialogSeatParamsItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemCheck, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivItemCheck = ivItemCheck;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeatParamsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeatParamsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a RecyclerView row, call with the RecyclerView as parent and attachToParent false, since
    // RecyclerView adds rows itself and passing parent gives the row proper LayoutParams.
    View root = inflater.inflate(R.layout.dialog_seat_params_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeatParamsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_item_check;
      ImageView ivItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCheck == null) {
        break missingId;
      }

      // tvTitle is looked up by an int literal id; if it is missing, the message below shows its
      // resolved name.
      id = 2131364045;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new DialogSeatParamsItemBinding((FrameLayout) rootView, ivItemCheck, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
