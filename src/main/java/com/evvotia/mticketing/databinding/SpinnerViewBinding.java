/*
 * Binds the spinner_view layout, a LinearLayout root that holds an upper label, a content text and
 * a bottom line view, to typed fields. The inflate overloads inflate the layout and hand the root
 * to bind, which looks up the three children by id and throws with the resource name of the first
 * missing one.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class SpinnerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView contentText;

  /**
   * This is the same object as getRoot(), because bind takes it from the root rather than by id.
   */
  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView upperText;

  private SpinnerViewBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView contentText, @NonNull LinearLayout inputLayout,
      @NonNull TextView upperText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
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
  public static SpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand so that bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run bottomLine, content_text, upper_text; if content_text and upper_text are both
    // absent, the message names content_text.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // There is no id lookup because the root is the input layout, so this step cannot break out,
      // but the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout inputLayout = (LinearLayout) rootView;

      id = R.id.upper_text;
      TextView upperText = ViewBindings.findChildViewById(rootView, id);
      if (upperText == null) {
        break missingId;
      }

      return new SpinnerViewBinding((LinearLayout) rootView, bottomLine, contentText, inputLayout,
          upperText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
