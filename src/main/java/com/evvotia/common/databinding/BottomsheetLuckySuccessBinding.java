/*
 * Binds the four views of the bottomsheet_lucky_success layout under a LinearLayout root. inflate
 * builds the tree and passes its root to bind. bind checks btnOk, tvClose, tvSuccessCaption and
 * tvSuccessText in that order and either returns a complete binding or throws an error naming the
 * first id it could not find.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class BottomsheetLuckySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSuccessCaption;

  @NonNull
  public final TextView tvSuccessText;

  private BottomsheetLuckySuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView tvClose, @NonNull TextView tvSuccessCaption,
      @NonNull TextView tvSuccessText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvClose = tvClose;
    this.tvSuccessCaption = tvSuccessCaption;
    this.tvSuccessText = tvSuccessText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLuckySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLuckySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies the root's layout params, and attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_lucky_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLuckySuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // The first null breaks out with id still set to that view's id; for example, a layout without
    // tvSuccessCaption produces a message ending in id/tvSuccessCaption.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvSuccessCaption;
      TextView tvSuccessCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessCaption == null) {
        break missingId;
      }

      id = R.id.tvSuccessText;
      TextView tvSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, so this binding fits
      // only layouts whose top element is one.
      return new BottomsheetLuckySuccessBinding((LinearLayout) rootView, btnOk, tvClose,
          tvSuccessCaption, tvSuccessText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
