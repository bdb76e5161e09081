package com.evvotia.common.databinding;

import X0.a_2;
import X0.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.ResourceIds;

/**
 * Holds the views of bottomsheet_chapter: one container, radio button and caption for each of the
 * suffixes BUS and JDB, plus the caption, close and description texts. All of them are required.
 */
public final class BottomsheetChapterBinding implements a_2 {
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
   * The order must match the call in bind. Both RadioButtons, both LinearLayouts and all five
   * TextViews share a type, so a swapped argument compiles without error.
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
    // attachToRoot stays false so the returned view is the layout root and not parent. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.bottomsheet_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChapterBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the code leaves the block with id still naming that view, and
    // the throw below reports it. Only the first missing view in lookup order is reported.
    missingId: {
      id = ResourceIds.id.llRadioBUS;
      LinearLayout llRadioBUS = (LinearLayout) b_2.a(rootView, id);
      if (llRadioBUS == null) {
        break missingId;
      }

      id = ResourceIds.id.llRadioJDB;
      LinearLayout llRadioJDB = (LinearLayout) b_2.a(rootView, id);
      if (llRadioJDB == null) {
        break missingId;
      }

      id = ResourceIds.id.rbBUS;
      RadioButton rbBUS = (RadioButton) b_2.a(rootView, id);
      if (rbBUS == null) {
        break missingId;
      }

      id = ResourceIds.id.rbJDB;
      RadioButton rbJDB = (RadioButton) b_2.a(rootView, id);
      if (rbJDB == null) {
        break missingId;
      }

      id = ResourceIds.id.tvBUSCaption;
      TextView tvBUSCaption = (TextView) b_2.a(rootView, id);
      if (tvBUSCaption == null) {
        break missingId;
      }

      id = ResourceIds.id.tvCaption;
      TextView tvCaption = (TextView) b_2.a(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = ResourceIds.id.tvClose;
      TextView tvClose = (TextView) b_2.a(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = ResourceIds.id.tvDescription;
      TextView tvDescription = (TextView) b_2.a(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ResourceIds.id.tvJDBCaption;
      TextView tvJDBCaption = (TextView) b_2.a(rootView, id);
      if (tvJDBCaption == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new BottomsheetChapterBinding((LinearLayout) rootView, llRadioBUS, llRadioJDB, rbBUS,
          rbJDB, tvBUSCaption, tvCaption, tvClose, tvDescription, tvJDBCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
