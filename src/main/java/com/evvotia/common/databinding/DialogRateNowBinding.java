/*
 * Holds the views of the rate-now dialog layout. The inflate overloads build the tree from
 * dialog_rate_now and pass its root to bind. bind looks up eight child views by id and stores
 * them, with the root, in final fields. Callers read widgets from the public fields and show
 * getRoot(). A binding is never built with a missing child, because bind throws instead.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

public final class DialogRateNowBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose override narrows the ViewBinding return type
   * to LinearLayout.
   */
  private final LinearLayout rootView;

  public final LinearLayout buttons;

  public final Button rateBtn;

  public final Button rateNotNowBtn;

  public final TextView subtitle;

  public final LinearLayout subtitleBlock;

  public final TextView title;

  public final LinearLayout titleBlock;

  public final ImageView titleDrawable;

  private DialogRateNowBinding(LinearLayout rootView, LinearLayout buttons,
      Button rateBtn, Button rateNotNowBtn, TextView subtitle,
      LinearLayout subtitleBlock, TextView title,
      LinearLayout titleBlock, ImageView titleDrawable) {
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

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no LayoutParams to build, so the root's layout_ attributes
   * are dropped.
   */
  public static DialogRateNowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRateNowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rate_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRateNowBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below. id still holds the last id
    // tried, so the message names the first missing view. For example, if rateBtn is found but
    // rateNotNowBtn is not, the message names rateNotNowBtn, and subtitle and the later views are
    // never searched.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.rateBtn;
      Button rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.rateNotNowBtn;
      Button rateNotNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateNotNowBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_block;
      LinearLayout subtitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBlock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_block;
      LinearLayout titleBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }

      id = R.id.title_drawable;
      ImageView titleDrawable = ViewBindings.findChildViewById(rootView, id);
      if (titleDrawable == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new DialogRateNowBinding((LinearLayout) rootView, buttons, rateBtn, rateNotNowBtn,
          subtitle, subtitleBlock, title, titleBlock, titleDrawable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
