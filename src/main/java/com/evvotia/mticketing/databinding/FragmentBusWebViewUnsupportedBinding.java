/*
 * Binds the fragment_bus_web_view_unsupported layout, a LinearLayout root holding one TextView, so
 * callers reach that TextView through a typed field. Both inflate overloads end in bind, which
 * also accepts a view inflated elsewhere. bind returns a binding only when the TextView is found,
 * and otherwise throws a NullPointerException naming its id.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentBusWebViewUnsupportedBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wvGooglePlayLink;

  private FragmentBusWebViewUnsupportedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wvGooglePlayLink) {
    this.rootView = rootView;
    this.wvGooglePlayLink = wvGooglePlayLink;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusWebViewUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusWebViewUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bus_web_view_unsupported, parent, false);
    // Inflation never attaches the view itself, so passing attachToParent true requires a non-null
    // parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusWebViewUnsupportedBinding bind(@NonNull View rootView) {
    // With only one required view there is no running id to track, so the error names this id
    // directly.
    TextView wvGooglePlayLink = ViewBindings.findChildViewById(rootView, R.id.wv_google_play_link);
    if (wvGooglePlayLink == null) {
      String missingId = rootView.getResources().getResourceName(R.id.wv_google_play_link);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the layout root is not a LinearLayout.
    return new FragmentBusWebViewUnsupportedBinding((LinearLayout) rootView, wvGooglePlayLink);
  }
}
