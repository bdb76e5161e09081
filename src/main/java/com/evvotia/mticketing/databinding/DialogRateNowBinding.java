/*
 * Binds the dialog_rate_now layout to typed fields: a LinearLayout root with two buttons, title
 * and subtitle text, their container blocks and a title image. inflate builds the hierarchy and
 * passes the root to bind. bind finds each of the eight child views by id in a fixed order and
 * throws on the first one that is missing. Callers reach the views through the final fields and
 * the root through getRoot.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRateNowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final Button rateBtn;

  @NonNull
  public final Button rateNotNowBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout subtitleBlock;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBlock;

  @NonNull
  public final ImageView titleDrawable;

  private DialogRateNowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttons,
      @NonNull Button rateBtn, @NonNull Button rateNotNowBtn, @NonNull TextView subtitle,
      @NonNull LinearLayout subtitleBlock, @NonNull TextView title,
      @NonNull LinearLayout titleBlock, @NonNull ImageView titleDrawable) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.rateBtn = rateBtn;
    this.rateNotNowBtn = rateNotNowBtn;
    this.subtitle = subtitle;
    this.subtitleBlock = subtitleBlock;
    this.title = title;
    this.titleBlock = titleBlock;
    this.titleDrawable = titleDrawable;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateNowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the return value, which bind needs,
    // while a given parent still supplies its layout params. Attaching then happens below, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rate_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateNowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order only decides which id the error names when several views are absent. All
      // eight must be present for the binding to be built.
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, R.id.buttons);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.rateBtn;
      Button rateBtn = ViewBindings.findChildViewById(rootView, R.id.rateBtn);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.rateNotNowBtn;
      Button rateNotNowBtn = ViewBindings.findChildViewById(rootView, R.id.rateNotNowBtn);
      if (rateNotNowBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_block;
      LinearLayout subtitleBlock = ViewBindings.findChildViewById(rootView, R.id.subtitle_block);
      if (subtitleBlock == null) {
        break missingId;
      }

      // Unlike the other lookups, this one uses the id constant from butterknife.R rather than the
      // app's R. The title view is found only if its id has that constant's value.
      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, butterknife.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_block;
      LinearLayout titleBlock = ViewBindings.findChildViewById(rootView, R.id.title_block);
      if (titleBlock == null) {
        break missingId;
      }

      id = R.id.title_drawable;
      ImageView titleDrawable = ViewBindings.findChildViewById(rootView, R.id.title_drawable);
      if (titleDrawable == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and throws ClassCastException otherwise.
      // The views found above are passed in the constructor's parameter order.
      return new DialogRateNowBinding((LinearLayout) rootView, buttons, rateBtn, rateNotNowBtn,
          subtitle, subtitleBlock, title, titleBlock, titleDrawable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
