/*
 * Binds the chapter bottom sheet's views to fields: a LinearLayout, RadioButton and caption
 * TextView each for BUS and for JDB, plus tvCaption, tvClose and tvDescription. inflate builds the
 * tree from R.layout.bottomsheet_chapter and passes the root to bind. bind resolves the nine child
 * views or throws for the first one it cannot find.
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

public final class BottomsheetChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The BUS and JDB views are declared in the text order of their names, matching the lookups in
   * bind, so each set is split across the list rather than grouped.
   */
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
   * The constructor is private, so its only caller is bind, which has null-checked all nine views
   * before passing them in this parameter order.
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
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated LinearLayout that bind needs,
    // even when parent is given. parent then only supplies layout parameters.
    View root = inflater.inflate(R.layout.bottomsheet_chapter, parent, false);
    // parent must be non-null when this is true. The view is added before bind runs, so it stays
    // attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out to the throw after this block. The return inside is reached
    // only when all nine views were found.
    missingId: {
      id = R.id.llRadioBUS;
      LinearLayout llRadioBUS = ViewBindings.findChildViewById(rootView, R.id.llRadioBUS);
      if (llRadioBUS == null) {
        break missingId;
      }

      id = R.id.llRadioJDB;
      LinearLayout llRadioJDB = ViewBindings.findChildViewById(rootView, R.id.llRadioJDB);
      if (llRadioJDB == null) {
        break missingId;
      }

      id = R.id.rbBUS;
      RadioButton rbBUS = ViewBindings.findChildViewById(rootView, R.id.rbBUS);
      if (rbBUS == null) {
        break missingId;
      }

      id = R.id.rbJDB;
      RadioButton rbJDB = ViewBindings.findChildViewById(rootView, R.id.rbJDB);
      if (rbJDB == null) {
        break missingId;
      }

      id = R.id.tvBUSCaption;
      TextView tvBUSCaption = ViewBindings.findChildViewById(rootView, R.id.tvBUSCaption);
      if (tvBUSCaption == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, R.id.tvCaption);
      if (tvCaption == null) {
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

      id = R.id.tvJDBCaption;
      TextView tvJDBCaption = ViewBindings.findChildViewById(rootView, R.id.tvJDBCaption);
      if (tvJDBCaption == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type fails with
      // ClassCastException.
      return new BottomsheetChapterBinding((LinearLayout) rootView, llRadioBUS, llRadioJDB, rbBUS,
          rbJDB, tvBUSCaption, tvCaption, tvClose, tvDescription, tvJDBCaption);
    }
    // id still holds the value set just before the failing lookup. For example, a missing rbJDB
    // breaks right after id = R.id.rbJDB, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
