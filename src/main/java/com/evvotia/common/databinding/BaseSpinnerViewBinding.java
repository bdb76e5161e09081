/*
 * Binds the base_spinner_view layout: a LinearLayout root with required TextViews content_text and
 * upper_text, the root also exposed as inputLayout. bind finds content_text, casts the root, then
 * finds upper_text. It throws a NullPointerException with the resource name of the first absent
 * TextView.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class BaseSpinnerViewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * Same object as the root, taken by a cast in bind rather than looked up.
   */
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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

      // This cast sits between the two lookups, so a root of the wrong type throws
      // ClassCastException only after content_text was found. If content_text is missing, the
      // missing-view exception comes first.
      LinearLayout inputLayout = (LinearLayout) rootView;

      id = R.id.upper_text;
      TextView upperText = ViewBindings.findChildViewById(rootView, id);
      if (upperText == null) {
        break missingId;
      }

      return new BaseSpinnerViewBinding((LinearLayout) rootView, contentText, inputLayout,
          upperText);
    }
    // Example: with content_text present but upper_text absent, id is R.id.upper_text here and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
