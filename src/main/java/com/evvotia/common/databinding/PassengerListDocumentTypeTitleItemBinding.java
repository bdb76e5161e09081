/*
 * Binds the passenger_list_document_type_title_item layout to its single TextView, with a
 * LinearLayout root. inflate loads the layout and calls bind, which looks up
 * tvPassengerDocumentType and throws a NullPointerException naming that ID when it is absent.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

/**
 * Класс ViewBinding для заголовка типа документа.
 */
public final class PassengerListDocumentTypeTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPassengerDocumentType;

  private PassengerListDocumentTypeTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPassengerDocumentType) {
    this.rootView = rootView;
    this.tvPassengerDocumentType = tvPassengerDocumentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerListDocumentTypeTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerListDocumentTypeTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passenger_list_document_type_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerListDocumentTypeTitleItemBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: the check and the throw sit inline, and id is
    // still used to name the resource.
    int id = R.id.tvPassengerDocumentType;
    TextView tvPassengerDocumentType = ViewBindings.findChildViewById(rootView, id);
    if (tvPassengerDocumentType == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to LinearLayout runs only after the text view is found. A wrong root type therefore
    // shows up as ClassCastException, not as the missing-view message.
    return new PassengerListDocumentTypeTitleItemBinding((LinearLayout) rootView,
        tvPassengerDocumentType);
  }
}
