/*
 * Binds base_spinner_view: a LinearLayout root, also exposed as inputLayout, holding the TextViews
 * content_text and upper_text. bind checks content_text, takes the root as inputLayout, then
 * checks upper_text. inflate creates the tree and hands it to bind.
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

public final class BaseSpinnerViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView upperText;

  private BaseSpinnerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull LinearLayout inputLayout, @NonNull TextView upperText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.inputLayout = inputLayout;
    this.upperText = upperText;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static BaseSpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSpinnerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // inputLayout is the root cast, placed between the two lookups. It does not touch id, so a
      // missing upper_text still reports its own id.
      LinearLayout inputLayout = (LinearLayout) rootView;

      id = R.id.upper_text;
      TextView upperText = ViewBindings.findChildViewById(rootView, id);
      if (upperText == null) {
        break missingId;
      }

      // rootView and inputLayout are the same object, passed twice.
      return new BaseSpinnerViewBinding((LinearLayout) rootView, contentText, inputLayout,
          upperText);
    }
    // If content_text is absent, the exception names it and upper_text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
