/*
 * Keeps direct references to the views of the dialog_base layout, so callers can reach the two
 * buttons, both title blocks, the dividers and the content frame without searching again. A caller
 * either inflates the layout through an inflate overload, which hands the new root to bind, or
 * passes an already inflated root straight to bind. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent, throwing with that id's resource name.
 * Otherwise it builds an instance whose fields are final and never change afterwards.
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

public final class DialogBaseBinding {
  /**
   * The inflated root itself. It is private and reached only through getRoot and getRootLayout,
   * which return this same object.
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
   * Found by an id taken from a library R class rather than the app's own, so the frame in the
   * layout must carry exactly that id.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View dialogButtonsDivider;

  @NonNull
  public final View dialogTitleDivider;

  /**
   * bind requires all four title views and both title blocks, so the layout must contain every one
   * of them for binding to succeed.
   */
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

  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout as getRootLayout, typed as View for callers that need only a
    // plain View.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no LayoutParams from a container and nothing
    // attaches it; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. A given parent still
    // lets the inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding right after inflating means a layout without a required id fails at this point
    // instead of later, when a field is used.
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the one error path below, with id still
    // holding the id that failed. Success returns from inside the block, so the code after it runs
    // only on failure.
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

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new DialogBaseBinding((LinearLayout) rootView, btnNo, btnYes, buttons, content,
          dialogButtonsDivider, dialogTitleDivider, titleDrawable, titleSimple, titleUnderDrawable,
          titleWithImageBlock, titleWithoutImageBlock);
    }
    // If btnYes is absent, for example, id still equals R.id.btnYes, so the message names that
    // resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
