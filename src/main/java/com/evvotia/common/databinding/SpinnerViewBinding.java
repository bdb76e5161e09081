/*
 * Inflates the spinner_view layout and keeps typed references to its LinearLayout root and three
 * child views, so callers do not have to look them up again. Both inflate overloads pass the new
 * view tree to bind. bind finds each required child by ID and then either builds the binding or
 * throws an exception that names the first ID it could not find. The root itself also serves as
 * inputLayout, so the top element of the layout must be a LinearLayout.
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

public final class SpinnerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView contentText;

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
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params; false
    // delays attaching. When attachToParent is true, parent must be non-null or the addView call
    // below throws.
    View root = inflater.inflate(R.layout.spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the missing view.
    // For example, if content_text is absent, the exception message ends with that ID's resource
    // name.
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

      // inputLayout is the root itself rather than a searched child; a root that is not a
      // LinearLayout throws ClassCastException here.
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
