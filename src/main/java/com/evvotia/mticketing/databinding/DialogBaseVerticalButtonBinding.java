/*
 * Holds references to the views of the dialog_base_vertical_button layout, which has the same
 * eleven required children, with the same field types, as dialog_base. An inflate overload
 * inflates the layout, may attach it to a parent, and passes the root to bind. bind resolves each
 * child in order and returns a fully populated instance. If any id is missing, it throws a
 * NullPointerException that names the first missing id. The root must be a LinearLayout for the
 * final cast to succeed.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBaseVerticalButtonBinding {
  /**
   * Same object that getRoot and getRootLayout return; the constructor stores it and nothing
   * reassigns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final LinearLayout buttons;

  /**
   * Its id comes from a library R class, not the app's R, so the layout must use that same id for
   * the lookup to find it.
   */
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

  private DialogBaseVerticalButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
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

  @NonNull
  public View getRoot() {
    // Delegates to getRootLayout, so both getters always return the same root instance.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogBaseVerticalButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither attached nor given parent-based
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseVerticalButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets this method return the layout's own root rather than
    // the parent, which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.dialog_base_vertical_button, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseVerticalButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first missing child, control breaks out of this block with id unchanged, so the error
    // below names the exact view that was not found.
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

      // Views are checked in this fixed order, so when several are missing, only the first of them
      // in this sequence is reported.
      id = com.appsflyer.R.id.content;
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

      // Reached only after all eleven lookups returned non-null views; the root is cast to
      // LinearLayout, which throws ClassCastException for any other root type.
      return new DialogBaseVerticalButtonBinding((LinearLayout) rootView, btnNo, btnYes, buttons,
          content, dialogButtonsDivider, dialogTitleDivider, titleDrawable, titleSimple,
          titleUnderDrawable, titleWithImageBlock, titleWithoutImageBlock);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
