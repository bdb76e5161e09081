/*
 * Binds the payment-unconfirmed layout. It exposes a refresh button, a help text, a ticket text
 * and a nested ToolbarBinding under a LinearLayout root. inflate creates the tree and defers to
 * bind. bind checks the four required IDs in order, wraps the toolbar view in its own binding, and
 * throws at the first missing one, naming it.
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

public final class FragmentPaymentUnconfirmedBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefreshStatus;

  /**
   * This field holds a binding wrapped around the toolbar view, not the toolbar View itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInTickets;

  private FragmentPaymentUnconfirmedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRefreshStatus, @NonNull ToolbarBinding toolbar, @NonNull TextView tvHelp,
      @NonNull TextView tvInTickets) {
    this.rootView = rootView;
    this.btnRefreshStatus = btnRefreshStatus;
    this.toolbar = toolbar;
    this.tvHelp = tvHelp;
    this.tvInTickets = tvInTickets;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentUnconfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentUnconfirmedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView, so a null parent combined with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_payment_unconfirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentUnconfirmedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks here with id still set, so the error reports only the first missing
    // view.
    missingId: {
      id = R.id.btnRefreshStatus;
      Button btnRefreshStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and checked for null before ToolbarBinding.bind wraps
      // it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_inTickets;
      TextView tvInTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvInTickets == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout. It runs only
      // after all four lookups have succeeded.
      return new FragmentPaymentUnconfirmedBinding((LinearLayout) rootView, btnRefreshStatus,
          binding_toolbar, tvHelp, tvInTickets);
    }
    // The failed ID becomes a resource name, such as one ending in "id/btnRefreshStatus", so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
