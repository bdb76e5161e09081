/*
 * Holds the views of the star-rating dialog. inflate builds dialog_rate_stars and hands its root
 * to bind. bind resolves eleven children: a single button, its buttons container, five star image
 * buttons and the title and subtitle text and blocks. The children are resolved in a fixed order,
 * and bind stops at the first one that is absent. Fields are final and public, so the caller wires
 * listeners directly on them, for example one per star.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

public final class DialogRateStarsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A single Button, distinct from the buttons LinearLayout declared next.
   */
  public final Button button;

  public final LinearLayout buttons;

  /**
   * star1 to star5 are separate fields, so any code handling a star count maps each number to its
   * own field. No array or index is kept here.
   */
  public final ImageButton star1;

  public final ImageButton star2;

  public final ImageButton star3;

  public final ImageButton star4;

  public final ImageButton star5;

  public final TextView subtitle;

  public final LinearLayout subtitleBlock;

  public final TextView title;

  public final LinearLayout titleBlock;

  private DialogRateStarsBinding(LinearLayout rootView, Button button,
      LinearLayout buttons, ImageButton star1, ImageButton star2,
      ImageButton star3, ImageButton star4, ImageButton star5,
      TextView subtitle, LinearLayout subtitleBlock, TextView title,
      LinearLayout titleBlock) {
    this.rootView = rootView;
    this.button = button;
    this.buttons = buttons;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.subtitle = subtitle;
    this.subtitleBlock = subtitleBlock;
    this.title = title;
    this.titleBlock = titleBlock;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to apply to and are
   * ignored.
   */
  public static DialogRateStarsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRateStarsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the inflated root is what gets added and
    // bound. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_rate_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRateStarsBinding bind(View rootView) {
    int id;
    // Lookups run from button through titleBlock, and id is reassigned before each one. After a
    // break, id names the view that was missing. For example, if star1 to star3 are found and
    // star4 is not, the exception reports star4, and star5 onward are skipped.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageButton star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageButton star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageButton star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageButton star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageButton star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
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

      // This line is reached only when all eleven lookups succeeded. The cast requires the layout
      // root to be a LinearLayout.
      return new DialogRateStarsBinding((LinearLayout) rootView, button, buttons, star1, star2,
          star3, star4, star5, subtitle, subtitleBlock, title, titleBlock);
    }
    // getResourceName turns the stored int id back into its resource name, so the message is
    // readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
