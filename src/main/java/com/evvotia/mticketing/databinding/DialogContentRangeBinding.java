/*
 * Binds the dialog_content_range layout, a root LinearLayout holding two RecyclerViews,
 * minSelector and maxSelector, to typed fields. inflate hands the new tree to bind, which throws
 * if either list is absent.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class DialogContentRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set by bind from the root itself.
   */
  @NonNull
  public final LinearLayout dialogRangeScreen;

  @NonNull
  public final RecyclerView maxSelector;

  @NonNull
  public final RecyclerView minSelector;

  private DialogContentRangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogRangeScreen, @NonNull RecyclerView maxSelector,
      @NonNull RecyclerView minSelector) {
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
  public static DialogContentRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added afterwards, so bind receives the layout's root;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_content_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentRangeBinding bind(@NonNull View rootView) {
    // The root is cast rather than searched for, since findChildViewById looks among descendants
    // and the root is the view itself. A root that is not a LinearLayout throws ClassCastException
    // before any child lookup.
    LinearLayout dialogRangeScreen = (LinearLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    // max_selector is checked before min_selector, so when both are missing the message names
    // max_selector.
    missingId: {
      id = R.id.max_selector;
      RecyclerView maxSelector = ViewBindings.findChildViewById(rootView, id);
      if (maxSelector == null) {
        break missingId;
      }

      id = R.id.min_selector;
      RecyclerView minSelector = ViewBindings.findChildViewById(rootView, id);
      if (minSelector == null) {
        break missingId;
      }

      return new DialogContentRangeBinding((LinearLayout) rootView, dialogRangeScreen, maxSelector,
          minSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
