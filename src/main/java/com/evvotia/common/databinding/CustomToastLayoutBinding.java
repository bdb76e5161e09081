/*
 * Binds custom_toast_layout, a FrameLayout root with one TextView for the toast message. inflate
 * creates the views and hands the root to bind, which looks up the text view under R.id.toast_text
 * and either returns the binding or throws naming that ID.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvotia.common.R;

/**
 * Custom toast layout.
 */
public final class CustomToastLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Looked up by the ID toast_text, so the field name and the resource ID differ in spelling.
   */
  public final TextView toastText;

  private CustomToastLayoutBinding(FrameLayout rootView, TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CustomToastLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since the true branch calls
   * parent.addView.
   */
  public static CustomToastLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast_layout, parent, false
        );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomToastLayoutBinding bind(View rootView) {
    // A missing required view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.toast_text;
      TextView toastText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new CustomToastLayoutBinding((FrameLayout) rootView, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
