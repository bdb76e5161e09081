/*
 * Binds the transfer_stations_title layout: a FrameLayout root with one caption text. inflate
 * builds the layout and passes its root to bind. bind looks up the caption id and either
 * constructs the binding or throws with that id's resource name, so an instance always has a
 * non-null caption.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class TransferStationsTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTransferStationsCaption;

  private TransferStationsTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTransferStationsCaption) {
    this.rootView = rootView;
    this.tvTransferStationsCaption = tvTransferStationsCaption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferStationsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferStationsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.transfer_stations_title, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferStationsTitleBinding bind(@NonNull View rootView) {
    // The id of the view that is not found is reported in the exception.
    int id;
    // With only one lookup, reaching the code after this block always means
    // tvTransferStationsCaption was not found under the root.
    missingId: {
      id = R.id.tvTransferStationsCaption;
      TextView tvTransferStationsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferStationsCaption == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new TransferStationsTitleBinding((FrameLayout) rootView, tvTransferStationsCaption);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
