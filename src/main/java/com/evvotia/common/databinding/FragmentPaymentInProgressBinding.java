/*
 * Binds the fragment_payment_in_progress layout, a LinearLayout root with a refresh Button, four
 * TextViews and an included toolbar. inflate builds the tree and passes its root to bind. bind
 * finds the six children in order and wraps the toolbar in its own ToolbarBinding. It returns a
 * holder of final fields, or throws NullPointerException naming the first ID it could not find.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class FragmentPaymentInProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefreshStatus;

  @NonNull
  public final TextView myTickets;

  /**
   * Nested binding over the include with ID toolbar; callers reach the toolbar's views through it,
   * not through a raw View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvInTickets;

  @NonNull
  public final TextView tvInTickets2;

  @NonNull
  public final TextView tvInTickets3;

  /**
   * Private, so only bind creates instances. Four parameters are TextViews, so a swapped order
   * would still compile; the order must match the call in bind.
   */
  private FragmentPaymentInProgressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRefreshStatus, @NonNull TextView myTickets, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvInTickets, @NonNull TextView tvInTickets2, @NonNull TextView tvInTickets3) {
    this.rootView = rootView;
    this.btnRefreshStatus = btnRefreshStatus;
    this.myTickets = myTickets;
    this.toolbar = toolbar;
    this.tvInTickets = tvInTickets;
    this.tvInTickets2 = tvInTickets2;
    this.tvInTickets3 = tvInTickets3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The ID constants mix camelCase and snake_case (btnRefreshStatus, my_tickets, tv_inTickets)
      // and must match the layout's view IDs exactly.
      id = R.id.btnRefreshStatus;
      Button btnRefreshStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshStatus == null) {
        break missingId;
      }

      id = R.id.my_tickets;
      TextView myTickets = ViewBindings.findChildViewById(rootView, id);
      if (myTickets == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound third of six. If any of the three later text views is missing, this
      // ToolbarBinding is built and then dropped when the exception is thrown.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_inTickets;
      TextView tvInTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvInTickets == null) {
        break missingId;
      }

      id = R.id.tv_inTickets2;
      TextView tvInTickets2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInTickets2 == null) {
        break missingId;
      }

      id = R.id.tv_inTickets3;
      TextView tvInTickets3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInTickets3 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a LinearLayout root.
      return new FragmentPaymentInProgressBinding((LinearLayout) rootView, btnRefreshStatus,
          myTickets, binding_toolbar, tvInTickets, tvInTickets2, tvInTickets3);
    }
    // id still holds the failed lookup's ID. For example, a layout lacking only tv_inTickets2 gets
    // through the first four lookups, and the message names tv_inTickets2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
