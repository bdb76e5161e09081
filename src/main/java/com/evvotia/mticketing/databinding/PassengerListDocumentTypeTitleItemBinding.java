/*
 * Binds the passenger_list_document_type_title_item layout, whose only required child is one
 * TextView. inflate builds the tree, and bind checks for that view before wrapping it together
 * with the LinearLayout root.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class PassengerListDocumentTypeTitleItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPassengerDocumentType;

  private PassengerListDocumentTypeTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPassengerDocumentType) {
    this.rootView = rootView;
    this.tvPassengerDocumentType = tvPassengerDocumentType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerListDocumentTypeTitleItemBinding bind(@NonNull View rootView) {
    // With a single lookup there is nothing to skip, so the missing-view error is thrown directly
    // instead of through a labeled block.
    int id = R.id.tvPassengerDocumentType;
    TextView tvPassengerDocumentType = ViewBindings.findChildViewById(rootView, id);
    if (tvPassengerDocumentType == null) {
      // getResourceName gives the package:type/entry form, so the message ends in
      // id/tvPassengerDocumentType.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PassengerListDocumentTypeTitleItemBinding((LinearLayout) rootView,
        tvPassengerDocumentType);
  }

  @NonNull
  public static PassengerListDocumentTypeTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerListDocumentTypeTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root is returned for bind. parent, if given,
    // supplies LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.passenger_list_document_type_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
