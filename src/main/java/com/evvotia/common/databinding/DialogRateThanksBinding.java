/*
 * Holds the views of the thank-you dialog. inflate builds dialog_rate_thanks, and bind resolves
 * six children by id. These are the buttons container, the OK button, the subtitle text and block,
 * the title block and its image. The resulting object stays immutable. A missing child makes bind
 * throw instead of returning a partially filled binding.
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

public final class DialogRateThanksBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout buttons;

  public final Button okBtn;

  public final TextView subtitle;

  public final LinearLayout subtitleBlock;

  /**
   * Only the title block and its image are bound here. No title TextView field is looked up in
   * this layout.
   */
  public final LinearLayout titleBlock;

  public final ImageView titleDrawable;

  private DialogRateThanksBinding(LinearLayout rootView, LinearLayout buttons,
      Button okBtn, TextView subtitle, LinearLayout subtitleBlock,
      LinearLayout titleBlock, ImageView titleDrawable) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.okBtn = okBtn;
    this.subtitle = subtitle;
    this.subtitleBlock = subtitleBlock;
    this.titleBlock = titleBlock;
    this.titleDrawable = titleDrawable;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are discarded by the inflater.
   */
  public static DialogRateThanksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRateThanksBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is attached manually only when asked. attachToParent true with a null parent ends
    // in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_rate_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRateThanksBinding bind(View rootView) {
    int id;
    // The six lookups run in declaration order. On the first null, control jumps to the throw,
    // with id set to that view's id. For example, a missing subtitle_block stops the search before
    // title_block and title_drawable are checked.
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

      // The cast succeeds only if the layout's root element is a LinearLayout. Otherwise
      // ClassCastException is thrown after all lookups passed.
      return new DialogRateThanksBinding((LinearLayout) rootView, buttons, okBtn, subtitle,
          subtitleBlock, titleBlock, titleDrawable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
