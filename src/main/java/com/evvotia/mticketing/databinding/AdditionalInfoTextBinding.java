/*
 * Maps the additional_info_text layout to four TextView fields under a LinearLayout root:
 * additional_info_sub_title, additional_info_text, dots and srv_dot. bind looks them up in that
 * order and stops at the first one not found. inflate builds the tree, adds it to the parent only
 * when asked, and then calls bind.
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

public final class AdditionalInfoTextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalInfoSubTitle;

  @NonNull
  public final TextView additionalInfoText;

  @NonNull
  public final TextView dots;

  @NonNull
  public final TextView srvDot;

  /**
   * The constructor is private, so instances come only from bind, after every child has been found
   * non-null.
   */
  private AdditionalInfoTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalInfoSubTitle, @NonNull TextView additionalInfoText,
      @NonNull TextView dots, @NonNull TextView srvDot) {
    this.rootView = rootView;
    this.additionalInfoSubTitle = additionalInfoSubTitle;
    this.additionalInfoText = additionalInfoText;
    this.dots = dots;
    this.srvDot = srvDot;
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
  public static AdditionalInfoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.additional_info_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalInfoTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first and then searches. If dots is absent while the two earlier views
      // exist, the exception names dots.
      id = R.id.additional_info_sub_title;
      TextView additionalInfoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoSubTitle == null) {
        break missingId;
      }

      id = R.id.additional_info_text;
      TextView additionalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoText == null) {
        break missingId;
      }

      id = R.id.dots;
      TextView dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      // srv_dot is checked last, so reaching the return means all four lookups succeeded.
      id = R.id.srv_dot;
      TextView srvDot = ViewBindings.findChildViewById(rootView, id);
      if (srvDot == null) {
        break missingId;
      }

      return new AdditionalInfoTextBinding((LinearLayout) rootView, additionalInfoSubTitle,
          additionalInfoText, dots, srvDot);
    }
    // The message joins a fixed prefix with the resolved resource name. The exception is thrown as
    // a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
