/*
 * Binds the dialog_sbp_chooser layout, rooted in a NestedScrollView, to a holder of four required
 * children: a container, a RecyclerView and two text views. inflate creates the tree unattached,
 * adds it to parent on request and hands the layout root to bind. bind finds the children in field
 * order and either returns the binding or throws, naming the first missing id. The binding only
 * locates rvSbpChooser; it sets no adapter or layout manager, so the list shows nothing until the
 * caller does.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSbpChooserBinding {
  /**
   * Layout root, typed as NestedScrollView by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvSbpChooser;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvDescription;

  private DialogSbpChooserBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvSbpChooser,
      @NonNull TextView tvCaption, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rvSbpChooser = rvSbpChooser;
    this.tvCaption = tvCaption;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSbpChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is not attached and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSbpChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the layout root, which bind needs; the attach, if
    // asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.dialog_sbp_chooser, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSbpChooserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup leaves this block with id pointing at that view, and control reaches
    // the throw below.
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

      // tvCaption and tvDescription use int literal ids, unlike the R fields above; the failure
      // path resolves them to names the same way.
      id = 2131363704;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = 2131363752;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root and throws ClassCastException otherwise.
      return new DialogSbpChooserBinding((NestedScrollView) rootView, llContainer, rvSbpChooser,
          tvCaption, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
