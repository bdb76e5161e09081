/*
 * Binds the payment-returned layout. It exposes a try-again button, a help text, two ticket texts
 * and a nested ToolbarBinding under a LinearLayout root. inflate creates the tree and delegates to
 * bind. bind looks up each ID in order, wraps the toolbar view in its own binding, and throws,
 * naming the first view it cannot find.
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

public final class FragmentPaymentReturnedBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  /**
   * This field holds a nested binding wrapped around the toolbar view, not the raw View that bind
   * finds.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInTickets;

  @NonNull
  public final TextView tvInTickets2;

  private FragmentPaymentReturnedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTryAgain, @NonNull ToolbarBinding toolbar, @NonNull TextView tvHelp,
      @NonNull TextView tvInTickets, @NonNull TextView tvInTickets2) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.toolbar = toolbar;
    this.tvHelp = tvHelp;
    this.tvInTickets = tvInTickets;
    this.tvInTickets2 = tvInTickets2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentReturnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentReturnedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A true attachToParent needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_returned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentReturnedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return and lands on the error path, with id naming
    // the view that failed.
    missingId: {
      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View and only wrapped once it is known to be non-null.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind receives the found toolbar view before tvHelp and the two ticket texts
      // are checked.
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

      id = R.id.tv_inTickets2;
      TextView tvInTickets2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInTickets2 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another type. This
      // happens only after all five lookups have passed.
      return new FragmentPaymentReturnedBinding((LinearLayout) rootView, btnTryAgain,
          binding_toolbar, tvHelp, tvInTickets, tvInTickets2);
    }
    // Gives a readable name such as one ending in "id/tvHelp", so the exception names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
