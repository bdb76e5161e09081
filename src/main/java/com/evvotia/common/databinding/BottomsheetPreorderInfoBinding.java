/*
 * Binds the bottomsheet_preorder_info layout, a LinearLayout root, to typed fields for three
 * TextViews and one ScrollView. inflate builds the tree and passes it to bind, which looks up each
 * child by id and throws a NullPointerException naming the first id it cannot find. Otherwise bind
 * returns a holder whose fields are all non-null.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class BottomsheetPreorderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText3;

  /**
   * Bound from R.id.wagon_info_screen; the field is the camel-case form of that id.
   */
  @NonNull
  public final ScrollView wagonInfoScreen;

  private BottomsheetPreorderInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvText1, @NonNull TextView tvText3, @NonNull ScrollView wagonInfoScreen) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvText1 = tvText1;
    this.tvText3 = tvText3;
    this.wagonInfoScreen = wagonInfoScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPreorderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and then added with addView only when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static BottomsheetPreorderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_preorder_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPreorderInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Order is tvClose, tvText1, tvText3, wagon_info_screen; the block exits at the first lookup
    // that returns null.
    missingId: {
      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.wagon_info_screen;
      ScrollView wagonInfoScreen = ViewBindings.findChildViewById(rootView, id);
      if (wagonInfoScreen == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all four children were found, so a wrong
      // root type throws ClassCastException at this point.
      return new BottomsheetPreorderInfoBinding((LinearLayout) rootView, tvClose, tvText1, tvText3,
          wagonInfoScreen);
    }
    // Example: with only tvText3 absent, id holds R.id.tvText3 and the message ends in
    // :id/tvText3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
