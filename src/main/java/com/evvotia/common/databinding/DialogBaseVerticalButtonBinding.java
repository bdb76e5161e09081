/*
 * Turns the dialog_base_vertical_button layout into an object with typed final references to its
 * root and eleven child views. The two inflate overloads build the view tree and then delegate to
 * bind; bind also serves callers that already hold an inflated view. bind walks the ids in a fixed
 * sequence, aborts on the first one it cannot find and reports it by resource name in a
 * NullPointerException. After construction the binding only hands out the references it was given
 * and keeps no other state.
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
 * Typed references to the views of R.layout.dialog_base_vertical_button. It uses the
 * same ids and view types as DialogBaseBinding, and because bind is the only way to create one,
 * all fields are non-null.
 */
public final class DialogBaseVerticalButtonBinding implements ViewBinding {
  /**
   * Same object that bind received, stored after the LinearLayout cast and returned unchanged by
   * getRoot.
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
   * Only bind calls this, after confirming each view exists, so no argument is checked again here.
   */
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

  /**
   * The covariant LinearLayout return type lets callers add children or set orientation on the
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the inflated root stands alone and the
   * caller is responsible for attaching it.
   */
  @NonNull
  public static DialogBaseVerticalButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseVerticalButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root itself; with true it
    // would return parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.dialog_base_vertical_button, parent, false);
    // Adds the root to parent only on request; a true flag with a null parent reaches
    // parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain all eleven ids among its descendants and must itself be a LinearLayout,
   * because of the cast when the binding is built.
   */
  @NonNull
  public static DialogBaseVerticalButtonBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null from any lookup triggers break, which leaves this block before the return, so the
    // code after it throws. Because id is reassigned just before each lookup, it holds the first
    // view missing in declaration order: for example, with btnNo, btnYes and buttons present but
    // content absent, the exception names content.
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

      // Only reached once all eleven lookups returned views, so every field of the new binding is
      // non-null.
      return new DialogBaseVerticalButtonBinding((LinearLayout) rootView, btnNo, btnYes, buttons,
          content, dialogButtonsDivider, dialogTitleDivider, titleDrawable, titleSimple,
          titleUnderDrawable, titleWithImageBlock, titleWithoutImageBlock);
    }
    // Converts the failed numeric id into its package:type/entry resource name so the exception
    // text names the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
