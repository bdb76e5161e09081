/*
 * Binds the range-dialog layout: a LinearLayout root, exposed both through getRoot and as
 * dialogRangeScreen, that holds two RecyclerViews found by id. inflate builds the tree and passes
 * it to bind, which checks the two lists in a fixed order and throws naming the first absent id.
 * The returned object only holds these references and keeps no other state.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class DialogContentRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final LinearLayout dialogRangeScreen;

  @NonNull
  public final RecyclerView maxSelector;

  @NonNull
  public final RecyclerView minSelector;

  private DialogContentRangeBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout dialogRangeScreen, @NonNull final RecyclerView maxSelector,
      @NonNull final RecyclerView minSelector) {
    this.rootView = rootView;
    this.dialogRangeScreen = dialogRangeScreen;
    this.maxSelector = maxSelector;
    this.minSelector = minSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentRangeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentRangeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent sizes the root from its layout parameters; with attachToParent true the
    // parent must be non-null, or addView below fails.
    final View root = inflater.inflate(R.layout.dialog_content_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentRangeBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when a list is also missing.
      final LinearLayout dialogRangeScreen = (LinearLayout) rootView;
      id = R.id.max_selector;
      // Searched first, so when both lists are absent the message names max_selector.
      final RecyclerView maxSelector = ViewBindings.findChildViewById(rootView, id);
      if (maxSelector == null) {
        break missingId;
      }

      id = R.id.min_selector;
      final RecyclerView minSelector = ViewBindings.findChildViewById(rootView, id);
      if (minSelector == null) {
        break missingId;
      }

      return new DialogContentRangeBinding((LinearLayout) rootView, dialogRangeScreen, maxSelector,
          minSelector);
    }
    // id still holds the value set just before the failing lookup, for example R.id.min_selector
    // when only the second search returns null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
