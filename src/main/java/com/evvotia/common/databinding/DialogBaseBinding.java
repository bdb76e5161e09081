/*
 * Wraps the dialog_base layout so callers get its twelve views as typed, final fields instead of
 * repeated id lookups. Callers either inflate the layout through one of the inflate overloads,
 * both of which end in bind, or hand an already inflated view straight to bind. bind looks up
 * eleven child ids in a fixed order and stops at the first missing one, throwing with that id's
 * resource name. Only when all are found does it build the binding, casting the root to
 * LinearLayout. The binding holds no other state, and its references never change after
 * construction.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

/**
 * Typed references to the views of R.layout.dialog_base that bind looks up by id.
 * Instances come only from bind, so every field is non-null once a binding exists.
 */
public final class DialogBaseBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot hands back this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View dialogButtonsDivider;

  @NonNull
  public final View dialogTitleDivider;

  @NonNull
  public final ImageView titleDrawable;

  @NonNull
  public final TextView titleSimple;

  @NonNull
  public final TextView titleUnderDrawable;

  @NonNull
  public final LinearLayout titleWithImageBlock;

  @NonNull
  public final FrameLayout titleWithoutImageBlock;

  /**
   * Private, so bind is the sole caller; it only stores references and does no checking of its
   * own, relying on bind having already rejected nulls.
   */
  private DialogBaseBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull LinearLayout buttons, @NonNull FrameLayout content,
      @NonNull View dialogButtonsDivider, @NonNull View dialogTitleDivider,
      @NonNull ImageView titleDrawable, @NonNull TextView titleSimple,
      @NonNull TextView titleUnderDrawable, @NonNull LinearLayout titleWithImageBlock,
      @NonNull FrameLayout titleWithoutImageBlock) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.buttons = buttons;
    this.content = content;
    this.dialogButtonsDivider = dialogButtonsDivider;
    this.dialogTitleDivider = dialogTitleDivider;
    this.titleDrawable = titleDrawable;
    this.titleSimple = titleSimple;
    this.titleUnderDrawable = titleUnderDrawable;
    this.titleWithImageBlock = titleWithImageBlock;
    this.titleWithoutImageBlock = titleWithoutImageBlock;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the views with no parent: no container supplies layout params and nothing is attached,
   * so the caller must place getRoot somewhere itself, for example as dialog content.
   */
  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while a
    // non-null parent still supplies layout params; attaching is done separately below so that
    // root is the view passed to bind either way.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the ids below; the cast at the end also requires
   * rootView itself to be a LinearLayout, or a ClassCastException follows.
   */
  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A lookup that returns null breaks out of this labeled block, skipping the return, so control
    // falls to the throw with id still naming the failed lookup. Lookups run in field order, so
    // only the first missing view is reported: if btnNo is found but btnYes is not, the message
    // names btnYes even when later ids are missing too.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_buttons_divider;
      View dialogButtonsDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonsDivider == null) {
        break missingId;
      }

      id = R.id.dialog_title_divider;
      View dialogTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleDivider == null) {
        break missingId;
      }

      id = R.id.title_drawable;
      ImageView titleDrawable = ViewBindings.findChildViewById(rootView, id);
      if (titleDrawable == null) {
        break missingId;
      }

      id = R.id.title_simple;
      TextView titleSimple = ViewBindings.findChildViewById(rootView, id);
      if (titleSimple == null) {
        break missingId;
      }

      id = R.id.title_under_drawable;
      TextView titleUnderDrawable = ViewBindings.findChildViewById(rootView, id);
      if (titleUnderDrawable == null) {
        break missingId;
      }

      id = R.id.title_with_image_block;
      LinearLayout titleWithImageBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleWithImageBlock == null) {
        break missingId;
      }

      id = R.id.title_without_image_block;
      FrameLayout titleWithoutImageBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleWithoutImageBlock == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, which is what lets every field be marked
      // NonNull.
      return new DialogBaseBinding((LinearLayout) rootView, btnNo, btnYes, buttons, content,
          dialogButtonsDivider, dialogTitleDivider, titleDrawable, titleSimple, titleUnderDrawable,
          titleWithImageBlock, titleWithoutImageBlock);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
