/*
 * Gives typed, final references to the views of the bottomsheet_category layout, so callers need
 * no findViewById calls or casts of their own. Either inflate overload inflates that layout and
 * hands the root to bind, or a caller passes an already inflated root straight to bind. bind looks
 * up all thirty-four child views in a fixed order and only then calls the private constructor, so
 * every object it returns has all fields set. The first id that cannot be found stops the lookups
 * and makes bind throw a NullPointerException naming that id, so a half-filled binding is never
 * returned.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

/**
 * Instances are created only through bind, which both inflate overloads call; the constructor is
 * private and the class final, so no caller can build one with unchecked fields.
 */
public final class BottomsheetCategoryBinding implements ViewBinding {
  /**
   * The root is private and is never looked up by id, because it is the view passed to bind
   * itself, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * llRadio1 to llRadio10 hold whatever LinearLayouts carry those ids. Like every view field here,
   * each is final, set once by the constructor and never null in a returned binding, because bind
   * throws before constructing when any lookup fails.
   */
  @NonNull
  public final LinearLayout llRadio1;

  @NonNull
  public final LinearLayout llRadio10;

  @NonNull
  public final LinearLayout llRadio2;

  @NonNull
  public final LinearLayout llRadio3;

  @NonNull
  public final LinearLayout llRadio4;

  @NonNull
  public final LinearLayout llRadio5;

  @NonNull
  public final LinearLayout llRadio6;

  @NonNull
  public final LinearLayout llRadio7;

  @NonNull
  public final LinearLayout llRadio8;

  @NonNull
  public final LinearLayout llRadio9;

  /**
   * If a view with one of the rb ids exists but is not a RadioButton, the cast in bind fails with
   * ClassCastException, not with the missing-view NullPointerException.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb10;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioButton rb6;

  @NonNull
  public final RadioButton rb7;

  @NonNull
  public final RadioButton rb8;

  @NonNull
  public final RadioButton rb9;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCategory1;

  @NonNull
  public final TextView tvCategory10;

  @NonNull
  public final TextView tvCategory2;

  @NonNull
  public final TextView tvCategory3;

  @NonNull
  public final TextView tvCategory4;

  @NonNull
  public final TextView tvCategory5;

  @NonNull
  public final TextView tvCategory6;

  @NonNull
  public final TextView tvCategory7;

  @NonNull
  public final TextView tvCategory8;

  @NonNull
  public final TextView tvCategory9;

  @NonNull
  public final TextView tvCategoryHelp;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDescription;

  /**
   * The parameters come in the same order bind passes them, with 1 and 10 mixed lexically
   * (llRadio1, llRadio10, llRadio2). Reordering them without changing the call in bind would
   * silently swap views of the same type, since the compiler cannot catch two LinearLayouts traded
   * for each other.
   */
  private BottomsheetCategoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRadio1,
      @NonNull LinearLayout llRadio10, @NonNull LinearLayout llRadio2, @NonNull LinearLayout llRadio3,
      @NonNull LinearLayout llRadio4, @NonNull LinearLayout llRadio5, @NonNull LinearLayout llRadio6,
      @NonNull LinearLayout llRadio7, @NonNull LinearLayout llRadio8, @NonNull LinearLayout llRadio9,
      @NonNull RadioButton rb1, @NonNull RadioButton rb10, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioButton rb4, @NonNull RadioButton rb5,
      @NonNull RadioButton rb6, @NonNull RadioButton rb7, @NonNull RadioButton rb8,
      @NonNull RadioButton rb9, @NonNull TextView tvCaption, @NonNull TextView tvCategory1,
      @NonNull TextView tvCategory10, @NonNull TextView tvCategory2, @NonNull TextView tvCategory3,
      @NonNull TextView tvCategory4, @NonNull TextView tvCategory5, @NonNull TextView tvCategory6,
      @NonNull TextView tvCategory7, @NonNull TextView tvCategory8, @NonNull TextView tvCategory9,
      @NonNull TextView tvCategoryHelp, @NonNull TextView tvClose, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.llRadio1 = llRadio1;
    this.llRadio10 = llRadio10;
    this.llRadio2 = llRadio2;
    this.llRadio3 = llRadio3;
    this.llRadio4 = llRadio4;
    this.llRadio5 = llRadio5;
    this.llRadio6 = llRadio6;
    this.llRadio7 = llRadio7;
    this.llRadio8 = llRadio8;
    this.llRadio9 = llRadio9;
    this.rb1 = rb1;
    this.rb10 = rb10;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rb6 = rb6;
    this.rb7 = rb7;
    this.rb8 = rb8;
    this.rb9 = rb9;
    this.tvCaption = tvCaption;
    this.tvCategory1 = tvCategory1;
    this.tvCategory10 = tvCategory10;
    this.tvCategory2 = tvCategory2;
    this.tvCategory3 = tvCategory3;
    this.tvCategory4 = tvCategory4;
    this.tvCategory5 = tvCategory5;
    this.tvCategory6 = tvCategory6;
    this.tvCategory7 = tvCategory7;
    this.tvCategory8 = tvCategory8;
    this.tvCategory9 = tvCategory9;
    this.tvCategoryHelp = tvCategoryHelp;
    this.tvClose = tvClose;
    this.tvDescription = tvDescription;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return type, so callers can use the root
   * as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a parent and is attached
   * nowhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static BottomsheetCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws NullPointerException.
   */
  @NonNull
  public static BottomsheetCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. The parent therefore only
    // supplies the root's layout parameters, and LayoutInflater returns the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.bottomsheet_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView itself must be a LinearLayout, or the cast at construction throws ClassCastException;
   * that cast runs only after all child lookups succeed.
   */
  @NonNull
  public static BottomsheetCategoryBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just made. After a break it names the first view, in
    // this order, for which ViewBindings.findChildViewById returned null.
    int id;
    // The labelled block is the single exit for failures: each failed lookup breaks out to the
    // throw below, while success returns from inside it, so code after the block runs only when a
    // view is missing.
    missingId: {
      id = R.id.llRadio1;
      // findChildViewById searches below rootView and signals an absent id by returning null, not
      // by throwing.
      LinearLayout llRadio1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRadio1 == null) {
        break missingId;
      }

      // Because lookups run in this fixed order, only the first absent view is reported: with
      // llRadio2 and llRadio10 both missing, the break happens here and the exception names
      // llRadio10, hiding llRadio2 until llRadio10 is restored.
      id = R.id.llRadio10;
      LinearLayout llRadio10 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRadio10 == null) {
        break missingId;
      }

      id = R.id.llRadio2;
      LinearLayout llRadio2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRadio2 == null) {
        break missingId;
      }

      id = R.id.llRadio3;
      LinearLayout llRadio3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRadio3 == null) {
        break missingId;
      }

      id = R.id.llRadio4;
      LinearLayout llRadio4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRadio4 == null) {
        break missingId;
      }

      id = R.id.llRadio5;
      LinearLayout llRadio5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRadio5 == null) {
        break missingId;
      }

      id = R.id.llRadio6;
      LinearLayout llRadio6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRadio6 == null) {
        break missingId;
      }

      id = R.id.llRadio7;
      LinearLayout llRadio7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRadio7 == null) {
        break missingId;
      }

      id = R.id.llRadio8;
      LinearLayout llRadio8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRadio8 == null) {
        break missingId;
      }

      id = R.id.llRadio9;
      LinearLayout llRadio9 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRadio9 == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb10;
      RadioButton rb10 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb10 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb5;
      RadioButton rb5 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rb6;
      RadioButton rb6 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb6 == null) {
        break missingId;
      }

      id = R.id.rb7;
      RadioButton rb7 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb7 == null) {
        break missingId;
      }

      id = R.id.rb8;
      RadioButton rb8 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb8 == null) {
        break missingId;
      }

      id = R.id.rb9;
      RadioButton rb9 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb9 == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvCategory1;
      TextView tvCategory1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory1 == null) {
        break missingId;
      }

      id = R.id.tvCategory10;
      TextView tvCategory10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory10 == null) {
        break missingId;
      }

      id = R.id.tvCategory2;
      TextView tvCategory2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory2 == null) {
        break missingId;
      }

      id = R.id.tvCategory3;
      TextView tvCategory3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory3 == null) {
        break missingId;
      }

      id = R.id.tvCategory4;
      TextView tvCategory4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory4 == null) {
        break missingId;
      }

      id = R.id.tvCategory5;
      TextView tvCategory5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory5 == null) {
        break missingId;
      }

      id = R.id.tvCategory6;
      TextView tvCategory6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory6 == null) {
        break missingId;
      }

      id = R.id.tvCategory7;
      TextView tvCategory7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory7 == null) {
        break missingId;
      }

      id = R.id.tvCategory8;
      TextView tvCategory8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory8 == null) {
        break missingId;
      }

      id = R.id.tvCategory9;
      TextView tvCategory9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory9 == null) {
        break missingId;
      }

      id = R.id.tvCategoryHelp;
      TextView tvCategoryHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryHelp == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned views; the argument order must match
      // the constructor's parameter order exactly.
      return new BottomsheetCategoryBinding((LinearLayout) rootView, llRadio1, llRadio10, llRadio2,
          llRadio3, llRadio4, llRadio5, llRadio6, llRadio7, llRadio8, llRadio9, rb1, rb10, rb2, rb3,
          rb4, rb5, rb6, rb7, rb8, rb9, tvCaption, tvCategory1, tvCategory10, tvCategory2,
          tvCategory3, tvCategory4, tvCategory5, tvCategory6, tvCategory7, tvCategory8, tvCategory9,
          tvCategoryHelp, tvClose, tvDescription);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message names
    // the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
