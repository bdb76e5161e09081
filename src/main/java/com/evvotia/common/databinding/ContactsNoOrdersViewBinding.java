/*
 * Binds the contacts_no_orders_view layout, a LinearLayout root holding two TextViews with IDs
 * empty_text and empty_text_caption. inflate builds the tree and always ends in bind. bind looks
 * up both children under the given root and returns a holder of all three views, or throws
 * NullPointerException naming the first ID it could not find.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsNoOrdersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.contacts_no_orders_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsNoOrdersViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the failure path below sees the ID that just
      // failed. For example, if empty_text is found but empty_text_caption is not, the message
      // names empty_text_caption.
      id = R.id.empty_text_caption;
      TextView emptyTextCaption = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextCaption == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires a LinearLayout root.
      return new ContactsNoOrdersViewBinding((LinearLayout) rootView, emptyText, emptyTextCaption);
    }
    // getResourceName turns the integer ID into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
