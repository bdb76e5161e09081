/*
 * Gives typed, final references to the nine child views of the bottomsheet_chapter layout. The
 * inflate overloads inflate the layout and pass the root to bind, which looks up each child by id
 * in a fixed order and constructs the binding only when all of them are found. A missing id ends
 * the lookups, and bind throws a NullPointerException naming it.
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
 * Every field is final and set once by the private constructor, so a returned binding never holds
 * a null view.
 */
public final class BottomsheetChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRadioBUS;

  @NonNull
  public final LinearLayout llRadioJDB;

  @NonNull
  public final RadioButton rbBUS;

  @NonNull
  public final RadioButton rbJDB;

  @NonNull
  public final TextView tvBUSCaption;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvJDBCaption;

  /**
   * The parameter order must match the call in bind: two LinearLayouts, two RadioButtons and five
   * TextViews sit side by side, so a swap would compile unnoticed.
   */
  private BottomsheetChapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRadioBUS, @NonNull LinearLayout llRadioJDB,
      @NonNull RadioButton rbBUS, @NonNull RadioButton rbJDB, @NonNull TextView tvBUSCaption,
      @NonNull TextView tvCaption, @NonNull TextView tvClose, @NonNull TextView tvDescription,
      @NonNull TextView tvJDBCaption) {
    this.rootView = rootView;
    this.llRadioBUS = llRadioBUS;
    this.llRadioJDB = llRadioJDB;
    this.rbBUS = rbBUS;
    this.rbJDB = rbJDB;
    this.tvBUSCaption = tvBUSCaption;
    this.tvCaption = tvCaption;
    this.tvClose = tvClose;
    this.tvDescription = tvDescription;
    this.tvJDBCaption = tvJDBCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters; attaching, when
    // requested, is done by the addView below.
    View root = inflater.inflate(R.layout.bottomsheet_chapter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. That cast runs only after all nine lookups succeed, so a
   * wrong root type gives ClassCastException, not the missing-view error.
   */
  @NonNull
  public static BottomsheetChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the first absent view in this order is reported: with rbJDB and tvClose both missing,
      // the exception names rbJDB.
      id = R.id.llRadioBUS;
      LinearLayout llRadioBUS = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRadioBUS == null) {
        break missingId;
      }

      id = R.id.llRadioJDB;
      LinearLayout llRadioJDB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRadioJDB == null) {
        break missingId;
      }

      id = R.id.rbBUS;
      RadioButton rbBUS = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBUS == null) {
        break missingId;
      }

      id = R.id.rbJDB;
      RadioButton rbJDB = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbJDB == null) {
        break missingId;
      }

      id = R.id.tvBUSCaption;
      TextView tvBUSCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBUSCaption == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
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

      id = R.id.tvJDBCaption;
      TextView tvJDBCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJDBCaption == null) {
        break missingId;
      }

      return new BottomsheetChapterBinding((LinearLayout) rootView, llRadioBUS, llRadioJDB, rbBUS,
          rbJDB, tvBUSCaption, tvCaption, tvClose, tvDescription, tvJDBCaption);
    }
    // Resolves the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
