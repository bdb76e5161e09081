/*
 * Binds the additional_info_text layout: a LinearLayout root with four required TextViews,
 * additional_info_sub_title, additional_info_text, dots and srvDot. bind looks them up in that
 * fixed order and builds the holder only when all four exist. The first absent one ends the
 * search, and its ID goes into the thrown message.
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

public final class AdditionalInfoTextBinding implements ViewBinding {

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
   * Private so that only bind, after checking every view, can create an instance; hence none of
   * the public fields is ever null.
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalInfoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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

      // The id variable is rewritten before every lookup. For example, if dots is absent, the
      // break leaves id equal to R.id.dots, and srvDot is never looked for.
      id = R.id.dots;
      TextView dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.srvDot;
      TextView srvDot = ViewBindings.findChildViewById(rootView, id);
      if (srvDot == null) {
        break missingId;
      }

      return new AdditionalInfoTextBinding((LinearLayout) rootView, additionalInfoSubTitle,
          additionalInfoText, dots, srvDot);
    }
    // Only a missing view reaches this line; a wrong root type throws ClassCastException at the
    // cast above instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
