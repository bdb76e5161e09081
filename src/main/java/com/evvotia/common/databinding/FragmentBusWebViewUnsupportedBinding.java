/*
 * Gives typed access to the views of one layout whose root is a LinearLayout. inflate builds the
 * view tree from the layout resource and passes its root to bind. bind finds the one required
 * TextView child by ID and returns a binding that holds both views, or throws a
 * NullPointerException naming the missing ID.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

public final class FragmentBusWebViewUnsupportedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView wvGooglePlayLink;

  private FragmentBusWebViewUnsupportedBinding(LinearLayout rootView,
      TextView wvGooglePlayLink) {
    this.rootView = rootView;
    this.wvGooglePlayLink = wvGooglePlayLink;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBusWebViewUnsupportedBinding bind(View view) {
    int id;
    // The labelled block lets a failed lookup break out while id still holds the ID that was not
    // found, and the code after the block turns that ID into the exception message.
    missingId: {
      id = R.id.wv_google_play_link;
      TextView wvGooglePlayLink = ViewBindings.findChildViewById(view, id);
      if (wvGooglePlayLink == null) {
        break missingId;
      }

      return new FragmentBusWebViewUnsupportedBinding((LinearLayout) view, wvGooglePlayLink);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentBusWebViewUnsupportedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBusWebViewUnsupportedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bus_web_view_unsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
