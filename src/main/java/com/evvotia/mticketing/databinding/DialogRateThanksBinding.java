/*
 * Binds the dialog_rate_thanks layout to a holder of six required child views plus its
 * LinearLayout root. inflate creates the tree without attaching it, attaches it by hand if asked,
 * and hands the layout root to bind. bind resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first missing one. Callers then use fields such as okBtn
 * directly; the binding does no wiring of its own.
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
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRateThanksBinding {
  /**
   * Layout root, returned as a LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout subtitleBlock;

  @NonNull
  public final LinearLayout titleBlock;

  @NonNull
  public final ImageView titleDrawable;

  private DialogRateThanksBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttons,
      @NonNull Button okBtn, @NonNull TextView subtitle, @NonNull LinearLayout subtitleBlock,
      @NonNull LinearLayout titleBlock, @NonNull ImageView titleDrawable) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.okBtn = okBtn;
    this.subtitle = subtitle;
    this.subtitleBlock = subtitleBlock;
    this.titleBlock = titleBlock;
    this.titleDrawable = titleDrawable;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateThanksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not resolved and the view is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so that bind receives the layout root and not the parent; the attach
    // is done by the addView below when requested.
    View root = inflater.inflate(R.layout.dialog_rate_thanks, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateThanksBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null lookup jumps past the return to the throw below, with id still holding the failed
    // lookup's id.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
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

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new DialogRateThanksBinding((LinearLayout) rootView, buttons, okBtn, subtitle,
          subtitleBlock, titleBlock, titleDrawable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name, which makes a layout missing, say, okBtn
    // show up by name rather than by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
