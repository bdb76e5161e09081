/*
 * Wraps the dialog_rate_stars layout in a typed holder of its views. The two inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id, then
 * either returns a binding that holds the root and all eleven children or throws, naming the first
 * id it could not find. Callers read the public final fields to wire the five star buttons, the
 * button and the title and subtitle texts; instances share no state.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRateStarsBinding {
  /**
   * Root of the inflated layout; it is private and reachable only through getRoot, which returns
   * it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout buttons;

  /**
   * star1 to star5 are five separate fields, not an array, so code that treats them as a row of
   * ratings has to map each one to its position itself.
   */
  @NonNull
  public final ImageButton star1;

  @NonNull
  public final ImageButton star2;

  @NonNull
  public final ImageButton star3;

  @NonNull
  public final ImageButton star4;

  @NonNull
  public final ImageButton star5;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout subtitleBlock;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBlock;

  private DialogRateStarsBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull LinearLayout buttons, @NonNull ImageButton star1, @NonNull ImageButton star2,
      @NonNull ImageButton star3, @NonNull ImageButton star4, @NonNull ImageButton star5,
      @NonNull TextView subtitle, @NonNull LinearLayout subtitleBlock, @NonNull TextView title,
      @NonNull LinearLayout titleBlock) {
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

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateStarsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to resolve the root element's layout_
    // attributes against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true: with attach true,
    // LayoutInflater returns the parent instead of the layout root, and bind needs the layout
    // root. Passing parent still lets matching LayoutParams be built for the root.
    View root = inflater.inflate(R.layout.dialog_rate_stars, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateStarsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, so reaching the
    // return means all eleven views were found. Lookups run in field order, so if star3 and
    // subtitle are both missing, the message names only star3.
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

      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_block;
      LinearLayout titleBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, for example when
      // bind is handed the root of a different layout.
      return new DialogRateStarsBinding((LinearLayout) rootView, button, buttons, star1, star2,
          star3, star4, star5, subtitle, subtitleBlock, title, titleBlock);
    }
    // getResourceName turns the int id into a package:type/entry name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
