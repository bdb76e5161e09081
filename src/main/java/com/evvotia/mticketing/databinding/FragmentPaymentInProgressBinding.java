/*
 * Binds the payment-in-progress layout. It gives typed access to a refresh button, a nested
 * toolbar binding and four text views under a LinearLayout root. inflate builds the tree and hands
 * it to bind. bind checks each required ID in turn and wraps the toolbar's view in its own
 * ToolbarBinding. It throws at the first child it cannot find, naming that child's resource.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentInProgressBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefreshStatus;

  @NonNull
  public final TextView myTickets;

  /**
   * The toolbar is not held as a plain view. It is held as a ToolbarBinding built from the
   * toolbar's view, so its own children are reached through this nested object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvInTickets;

  @NonNull
  public final TextView tvInTickets2;

  @NonNull
  public final TextView tvInTickets3;

  private FragmentPaymentInProgressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRefreshStatus, @NonNull TextView myTickets,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvInTickets, @NonNull TextView tvInTickets2,
      @NonNull TextView tvInTickets3) {
    this.rootView = rootView;
    this.btnRefreshStatus = btnRefreshStatus;
    this.myTickets = myTickets;
    this.toolbar = toolbar;
    this.tvInTickets = tvInTickets;
    this.tvInTickets2 = tvInTickets2;
    this.tvInTickets3 = tvInTickets3;
  }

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
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually, so attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null one breaks out with id still set, so only
    // that first missing view is reported.
    missingId: {
      id = R.id.btnRefreshStatus;
      Button btnRefreshStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshStatus == null) {
        break missingId;
      }

      // The resource ID uses underscores, my_tickets, while the field is myTickets. Renaming the
      // ID in the layout changes this constant but not the field.
      id = R.id.my_tickets;
      TextView myTickets = ViewBindings.findChildViewById(rootView, id);
      if (myTickets == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View, because its concrete type does not matter here. It
      // is checked for null before ToolbarBinding.bind receives it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens before tv_inTickets and the later IDs are checked, so it runs even when
      // one of those later views turns out to be missing.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException. It is reached
      // only after all six lookups have succeeded.
      return new FragmentPaymentInProgressBinding((LinearLayout) rootView, btnRefreshStatus,
          myTickets, binding_toolbar, tvInTickets, tvInTickets2, tvInTickets3);
    }
    // Turns the last tried ID into its resource name, for example one ending in
    // "id/tv_inTickets2", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
