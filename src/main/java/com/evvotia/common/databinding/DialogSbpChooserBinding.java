/*
 * Holds the views of a chooser dialog whose root is a NestedScrollView. inflate builds
 * dialog_sbp_chooser, and bind resolves a container, a RecyclerView and two captions. The
 * RecyclerView gets no adapter or layout manager here, so the caller must supply both before items
 * appear.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class DialogSbpChooserBinding implements ViewBinding {
  /**
   * A NestedScrollView root, so the content can scroll as a whole while the RecyclerView sits
   * inside it.
   */
  private final NestedScrollView rootView;

  public final LinearLayout llContainer;

  public final RecyclerView rvSbpChooser;

  public final TextView tvCaption;

  public final TextView tvDescription;

  private DialogSbpChooserBinding(NestedScrollView rootView,
      LinearLayout llContainer, RecyclerView rvSbpChooser,
      TextView tvCaption, TextView tvDescription) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rvSbpChooser = rvSbpChooser;
    this.tvCaption = tvCaption;
    this.tvDescription = tvDescription;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * A parentless inflate drops the root's layout_ attributes.
   */
  public static DialogSbpChooserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSbpChooserBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_sbp_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSbpChooserBinding bind(View rootView) {
    int id;
    // Ids mix snake_case (ll_container) and camelCase (rvSbpChooser), and each must match the
    // layout exactly. The first id not found breaks out with id still set to it, so a missing
    // tvCaption is named and tvDescription is never searched.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rvSbpChooser;
      RecyclerView rvSbpChooser = ViewBindings.findChildViewById(rootView, id);
      if (rvSbpChooser == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all four children exist. The cast requires a NestedScrollView root.
      return new DialogSbpChooserBinding((NestedScrollView) rootView, llContainer, rvSbpChooser,
          tvCaption, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
