/*
 * Holds references to a ScrollView root and 23 TextViews from the serial-number help layout.
 * inflate creates the tree, and bind walks it, fetching each text view by id one after another and
 * stopping at the first one that is absent. The binding is built only when all 23 are found. The
 * fields are final and set once in the private constructor, so a binding never changes after bind
 * returns, and no further calls are needed before its views are used.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvotia.common.R;

/**
 * Field, parameter and lookup order follows name sorting as text rather than number: tv0, tv1,
 * tv10 to tv19, tv2, tv20, tv22, tv23, then tv3 to tv9.
 */
public final class DialogContentSerialnumberHelpBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose ScrollView return type narrows the View
   * that ViewBinding declares.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public TextView is the child found under its matching R.id, and none is null once bind
   * returns.
   */
  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv16;

  @NonNull
  public final TextView tv17;

  @NonNull
  public final TextView tv18;

  @NonNull
  public final TextView tv19;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * The arguments are positional and all of one type, so swapping two here, or in the call in
   * bind, still compiles but wires a field to the wrong view. Keep both lists in the same order.
   */
  private DialogContentSerialnumberHelpBinding(@NonNull final ScrollView rootView,
      @NonNull final TextView tv0, @NonNull final TextView tv1, @NonNull final TextView tv10,
      @NonNull final TextView tv11, @NonNull final TextView tv12, @NonNull final TextView tv13,
      @NonNull final TextView tv14, @NonNull final TextView tv15, @NonNull final TextView tv16,
      @NonNull final TextView tv17, @NonNull final TextView tv18, @NonNull final TextView tv19,
      @NonNull final TextView tv2, @NonNull final TextView tv20, @NonNull final TextView tv22,
      @NonNull final TextView tv23, @NonNull final TextView tv3, @NonNull final TextView tv4,
      @NonNull final TextView tv5, @NonNull final TextView tv6, @NonNull final TextView tv7,
      @NonNull final TextView tv8, @NonNull final TextView tv9) {
    this.rootView = rootView;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv17 = tv17;
    this.tv18 = tv18;
    this.tv19 = tv19;
    this.tv2 = tv2;
    this.tv20 = tv20;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogContentSerialnumberHelpBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentSerialnumberHelpBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is always false here, so the parent serves only for layout parameters, and
    // attaching is left to the explicit addView below.
    final View root = inflater.inflate(R.layout.dialog_content_serialnumber_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentSerialnumberHelpBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break jumps straight to the error path with id set. The success path returns from inside
    // the block, so the code after it runs only on a miss.
    missingId: {
      // id is reassigned before each search, so after a break it names exactly the lookup that
      // returned null.
      id = R.id.tv0;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // The generic result is cast to TextView at this assignment, so a view of another type with
      // this id throws ClassCastException here.
      final TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      final TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Because of the text ordering, tv10 is sought third; if tv2 and tv10 were both absent, the
      // message would name tv10, not tv2.
      id = R.id.tv10;
      final TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      final TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      final TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      final TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      final TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv15;
      final TextView tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv16;
      final TextView tv16 = ViewBindings.findChildViewById(rootView, id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tv17;
      final TextView tv17 = ViewBindings.findChildViewById(rootView, id);
      if (tv17 == null) {
        break missingId;
      }

      id = R.id.tv18;
      final TextView tv18 = ViewBindings.findChildViewById(rootView, id);
      if (tv18 == null) {
        break missingId;
      }

      id = R.id.tv19;
      final TextView tv19 = ViewBindings.findChildViewById(rootView, id);
      if (tv19 == null) {
        break missingId;
      }

      id = R.id.tv2;
      final TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv20;
      final TextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv22;
      final TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv23;
      final TextView tv23 = ViewBindings.findChildViewById(rootView, id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv3;
      final TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      final TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      final TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      final TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      final TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      final TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      // Last of the 23 lookups; passing this check means every text view was found.
      id = R.id.tv9;
      final TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      // The ScrollView cast comes only after all lookups succeed, so a wrong root type is reported
      // after a missing id, never instead of it.
      return new DialogContentSerialnumberHelpBinding((ScrollView) rootView, tv0, tv1, tv10, tv11,
          tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv2, tv20, tv22, tv23, tv3, tv4, tv5, tv6,
          tv7, tv8, tv9);
    }
    // getResourceName maps the int id to a name such as package:id/tv5 for the message. It throws
    // Resources.NotFoundException itself if the id is unknown.
    final String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
