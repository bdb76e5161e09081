/*
 * Binds the views of the category bottom sheet to typed fields, so callers can reach them without
 * their own lookups. A caller gets an instance from an inflate overload, which inflates
 * R.layout.bottomsheet_category and hands the root to bind, or calls bind on a view tree it
 * already has. bind resolves every required child by id and either builds the object with all of
 * them or throws, naming the first id it could not find. After construction the fields never
 * change, and getRoot returns the LinearLayout the lookups ran against.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

/**
 * The constructor is private, so instances exist only through bind, and bind has checked that
 * every field below is non-null before it returns an object.
 */
public final class BottomsheetCategoryBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind fills it by casting the view it was given to LinearLayout, and
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These are ten LinearLayouts numbered 1 to 10, declared in text order, so 10 sits after 1
   * rather than after 9, matching the lookup order in bind.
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
   * These are ten RadioButtons numbered like the LinearLayouts above. Each number from 1 to 10 has
   * one LinearLayout, one RadioButton and one tvCategory TextView field.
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

  /**
   * The numbered TextViews again follow the text order 1, 10, 2 to 9. tvCaption, tvCategoryHelp,
   * tvClose and tvDescription are the four unnumbered TextViews.
   */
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
   * Many parameters share a type, so swapping two arguments in bind's call would still compile but
   * put a view in the wrong field. Keep the parameter list and that call in the same order.
   */
  private BottomsheetCategoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRadio1,
      @NonNull LinearLayout llRadio10, @NonNull LinearLayout llRadio2,
      @NonNull LinearLayout llRadio3, @NonNull LinearLayout llRadio4,
      @NonNull LinearLayout llRadio5, @NonNull LinearLayout llRadio6,
      @NonNull LinearLayout llRadio7, @NonNull LinearLayout llRadio8,
      @NonNull LinearLayout llRadio9, @NonNull RadioButton rb1, @NonNull RadioButton rb10,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioButton rb5, @NonNull RadioButton rb6, @NonNull RadioButton rb7,
      @NonNull RadioButton rb8, @NonNull RadioButton rb9, @NonNull TextView tvCaption,
      @NonNull TextView tvCategory1, @NonNull TextView tvCategory10,
      @NonNull TextView tvCategory2, @NonNull TextView tvCategory3,
      @NonNull TextView tvCategory4, @NonNull TextView tvCategory5,
      @NonNull TextView tvCategory6, @NonNull TextView tvCategory7,
      @NonNull TextView tvCategory8, @NonNull TextView tvCategory9,
      @NonNull TextView tvCategoryHelp, @NonNull TextView tvClose,
      @NonNull TextView tvDescription) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself and not
    // parent, and bind needs that root. A non-null parent only lets the inflater build layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.bottomsheet_category, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static BottomsheetCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block is the only way to reach the throw below. A full pass ends
    // at the return inside the block, so the code after it runs only when a view is missing.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed and the
      // message can name it.
      id = R.id.llRadio1;
      LinearLayout llRadio1 = ViewBindings.findChildViewById(rootView, R.id.llRadio1);
      // A null result means no view with this id was found under rootView. The remaining lookups
      // are skipped.
      if (llRadio1 == null) {
        break missingId;
      }

      id = R.id.llRadio10;
      LinearLayout llRadio10 = ViewBindings.findChildViewById(rootView, R.id.llRadio10);
      if (llRadio10 == null) {
        break missingId;
      }

      id = R.id.llRadio2;
      LinearLayout llRadio2 = ViewBindings.findChildViewById(rootView, R.id.llRadio2);
      if (llRadio2 == null) {
        break missingId;
      }

      id = R.id.llRadio3;
      LinearLayout llRadio3 = ViewBindings.findChildViewById(rootView, R.id.llRadio3);
      if (llRadio3 == null) {
        break missingId;
      }

      id = R.id.llRadio4;
      LinearLayout llRadio4 = ViewBindings.findChildViewById(rootView, R.id.llRadio4);
      if (llRadio4 == null) {
        break missingId;
      }

      id = R.id.llRadio5;
      LinearLayout llRadio5 = ViewBindings.findChildViewById(rootView, R.id.llRadio5);
      if (llRadio5 == null) {
        break missingId;
      }

      id = R.id.llRadio6;
      LinearLayout llRadio6 = ViewBindings.findChildViewById(rootView, R.id.llRadio6);
      if (llRadio6 == null) {
        break missingId;
      }

      id = R.id.llRadio7;
      LinearLayout llRadio7 = ViewBindings.findChildViewById(rootView, R.id.llRadio7);
      if (llRadio7 == null) {
        break missingId;
      }

      id = R.id.llRadio8;
      LinearLayout llRadio8 = ViewBindings.findChildViewById(rootView, R.id.llRadio8);
      if (llRadio8 == null) {
        break missingId;
      }

      id = R.id.llRadio9;
      LinearLayout llRadio9 = ViewBindings.findChildViewById(rootView, R.id.llRadio9);
      if (llRadio9 == null) {
        break missingId;
      }

      // Lookups run in field order, so the id reported is the earliest missing one in that order.
      // If both rb3 and tvClose are absent, the break at rb3 comes first and tvClose is never
      // looked up.
      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, R.id.rb1);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb10;
      RadioButton rb10 = ViewBindings.findChildViewById(rootView, R.id.rb10);
      if (rb10 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, R.id.rb2);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, R.id.rb3);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, R.id.rb4);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb5;
      RadioButton rb5 = ViewBindings.findChildViewById(rootView, R.id.rb5);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rb6;
      RadioButton rb6 = ViewBindings.findChildViewById(rootView, R.id.rb6);
      if (rb6 == null) {
        break missingId;
      }

      id = R.id.rb7;
      RadioButton rb7 = ViewBindings.findChildViewById(rootView, R.id.rb7);
      if (rb7 == null) {
        break missingId;
      }

      id = R.id.rb8;
      RadioButton rb8 = ViewBindings.findChildViewById(rootView, R.id.rb8);
      if (rb8 == null) {
        break missingId;
      }

      id = R.id.rb9;
      RadioButton rb9 = ViewBindings.findChildViewById(rootView, R.id.rb9);
      if (rb9 == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, R.id.tvCaption);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvCategory1;
      TextView tvCategory1 = ViewBindings.findChildViewById(rootView, R.id.tvCategory1);
      if (tvCategory1 == null) {
        break missingId;
      }

      id = R.id.tvCategory10;
      TextView tvCategory10 = ViewBindings.findChildViewById(rootView, R.id.tvCategory10);
      if (tvCategory10 == null) {
        break missingId;
      }

      id = R.id.tvCategory2;
      TextView tvCategory2 = ViewBindings.findChildViewById(rootView, R.id.tvCategory2);
      if (tvCategory2 == null) {
        break missingId;
      }

      id = R.id.tvCategory3;
      TextView tvCategory3 = ViewBindings.findChildViewById(rootView, R.id.tvCategory3);
      if (tvCategory3 == null) {
        break missingId;
      }

      id = R.id.tvCategory4;
      TextView tvCategory4 = ViewBindings.findChildViewById(rootView, R.id.tvCategory4);
      if (tvCategory4 == null) {
        break missingId;
      }

      id = R.id.tvCategory5;
      TextView tvCategory5 = ViewBindings.findChildViewById(rootView, R.id.tvCategory5);
      if (tvCategory5 == null) {
        break missingId;
      }

      id = R.id.tvCategory6;
      TextView tvCategory6 = ViewBindings.findChildViewById(rootView, R.id.tvCategory6);
      if (tvCategory6 == null) {
        break missingId;
      }

      id = R.id.tvCategory7;
      TextView tvCategory7 = ViewBindings.findChildViewById(rootView, R.id.tvCategory7);
      if (tvCategory7 == null) {
        break missingId;
      }

      id = R.id.tvCategory8;
      TextView tvCategory8 = ViewBindings.findChildViewById(rootView, R.id.tvCategory8);
      if (tvCategory8 == null) {
        break missingId;
      }

      id = R.id.tvCategory9;
      TextView tvCategory9 = ViewBindings.findChildViewById(rootView, R.id.tvCategory9);
      if (tvCategory9 == null) {
        break missingId;
      }

      id = R.id.tvCategoryHelp;
      TextView tvCategoryHelp = ViewBindings.findChildViewById(rootView, R.id.tvCategoryHelp);
      if (tvCategoryHelp == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, R.id.tvClose);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast assumes rootView is itself a LinearLayout. A root of any other type fails here
      // with ClassCastException, after all lookups have succeeded.
      return new BottomsheetCategoryBinding((LinearLayout) rootView, llRadio1, llRadio10, llRadio2,
          llRadio3, llRadio4, llRadio5, llRadio6, llRadio7, llRadio8, llRadio9, rb1, rb10, rb2,
          rb3, rb4, rb5, rb6, rb7, rb8, rb9, tvCaption, tvCategory1, tvCategory10, tvCategory2,
          tvCategory3, tvCategory4, tvCategory5, tvCategory6, tvCategory7, tvCategory8, tvCategory9,
          tvCategoryHelp, tvClose, tvDescription);
    }
    // getResourceName turns the int id into its full name in the form package:type/entry. If these
    // resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces here as a NullPointerException with a message,
    // instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
