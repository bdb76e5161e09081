/*
 * Binds the empty-state view for contacts without orders, a LinearLayout with two TextViews, to
 * typed fields. inflate builds the view tree from the layout resource and passes it to bind. bind
 * finds both texts by ID, in order, and returns a binding holding them and the root. It throws on
 * the first ID it cannot find.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class ContactsNoOrdersViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTextCaption;

  private ContactsNoOrdersViewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull TextView emptyTextCaption) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptyTextCaption = emptyTextCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsNoOrdersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the view is added
    // to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsNoOrdersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching happens below on request and
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.contacts_no_orders_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsNoOrdersViewBinding bind(@NonNull View rootView) {
    int id;
    // emptyText is resolved first. If it is missing, the break skips emptyTextCaption and the
    // exception names emptyText even when both are absent.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyTextCaption;
      TextView emptyTextCaption = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextCaption == null) {
        break missingId;
      }

      // Reached only after both lookups return views; the cast requires the layout's root to be a
      // LinearLayout.
      return new ContactsNoOrdersViewBinding((LinearLayout) rootView, emptyText, emptyTextCaption);
    }
    // getResourceName converts the failing integer ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
