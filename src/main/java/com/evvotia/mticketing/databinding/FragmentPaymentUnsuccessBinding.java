/*
 * Holds typed references to the root LinearLayout of fragment_payment_unsuccess and to its
 * toolbar, obtained by inflating that layout or by binding an existing view. Both inflate
 * overloads end in bind, which finds the toolbar child and passes it to ToolbarBinding.bind before
 * building the instance.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class FragmentPaymentUnsuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentPaymentUnsuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentUnsuccessBinding bind(@NonNull View view) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor call while id still holds
    // the resource id that was not found.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentPaymentUnsuccessBinding((LinearLayout) view, binding_toolbar);
    }
    // Reached only after a break; getResourceName turns the integer id into a name of the form
    // package:id/toolbar, so the message points at the absent view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPaymentUnsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentUnsuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false argument lets a given parent supply layout parameters without attaching the root;
    // attaching happens next, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_payment_unsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
