/*
 * Exposes the views of the dialog_base_central_vertical_button layout as typed final fields,
 * filled in one pass when the layout is inflated or bound. Both inflate overloads feed the
 * inflated root into bind, which checks eleven child ids one after another and builds the object
 * only if none is missing. A missing id ends the lookups at once and becomes a
 * NullPointerException that names it. Nothing is cached or shared between instances: each bind
 * call does fresh lookups and returns a new object whose root must be a LinearLayout.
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
 * Typed references to the views of R.layout.dialog_base_central_vertical_button. It
 * binds the same eleven ids, with the same types, as DialogBaseBinding, and instances exist only
 * through bind, so no field is null.
 */
public final class DialogBaseCentralVerticalButtonBinding implements ViewBinding {
  /**
   * Holds the bound root after its cast to LinearLayout; it is the same object passed to bind, not
   * a copy.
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
   * Reachable only from bind, which has already checked every argument, so the constructor just
   * assigns.
   */
  private DialogBaseCentralVerticalButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull LinearLayout buttons,
      @NonNull FrameLayout content, @NonNull View dialogButtonsDivider,
      @NonNull View dialogTitleDivider, @NonNull ImageView titleDrawable,
      @NonNull TextView titleSimple, @NonNull TextView titleUnderDrawable,
      @NonNull LinearLayout titleWithImageBlock,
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
   * Returns the stored root typed as LinearLayout, narrowing the ViewBinding signature so no cast
   * is needed at the call site.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the returned root has no container
   * and no layout params from one until the caller places it.
   */
  @NonNull
  public static DialogBaseCentralVerticalButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseCentralVerticalButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose, so inflate returns the layout's root and not
    // parent, which keeps bind working on the right view; parent, if given, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.dialog_base_central_vertical_button, parent, false);
    // With attachToParent true the root is added as the last child of parent, so parent cannot be
    // null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as long as its subtree holds all eleven ids and the view
   * itself is a LinearLayout, since the final cast fails with ClassCastException otherwise.
   */
  @NonNull
  public static DialogBaseCentralVerticalButtonBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup exits this block early through break, bypassing the return below and
    // leaving id set to the view that was not found. Order matters for the message: if both
    // content and title_simple are absent, content is checked first, so it alone is named.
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

      // Only reached after every lookup returned a view, so each field is non-null from the start.
      return new DialogBaseCentralVerticalButtonBinding((LinearLayout) rootView, btnNo, btnYes,
          buttons, content, dialogButtonsDivider, dialogTitleDivider, titleDrawable, titleSimple,
          titleUnderDrawable, titleWithImageBlock, titleWithoutImageBlock);
    }
    // The resource name of the missing id, in package:type/entry form, completes the exception
    // message so the absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
