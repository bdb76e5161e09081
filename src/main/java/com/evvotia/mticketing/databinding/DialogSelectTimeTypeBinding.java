/*
 * Binds the dialog_select_time_type layout, a ConstraintLayout with a title, a close frame, a
 * delimiter view and two rows, each carrying a text view for its selected time. inflate builds the
 * tree and passes the root to bind. bind looks up all seven children by id, stops at the first
 * that is missing, and passes the views it found to the private constructor. The result exposes
 * the views as final fields, and getRoot returns the container.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the seven children and the root, all set once and never replaced.
 */
public final class DialogSelectTimeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View delimiter;

  @NonNull
  public final FrameLayout flForClose;

  @NonNull
  public final LinearLayout llLocalTime;

  @NonNull
  public final LinearLayout llMoscowTime;

  @NonNull
  public final TextView tvSelectedLocalTime;

  @NonNull
  public final TextView tvSelectedMoscowTime;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectTimeTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View delimiter,
      @NonNull FrameLayout flForClose, @NonNull LinearLayout llLocalTime,
      @NonNull LinearLayout llMoscowTime, @NonNull TextView tvSelectedLocalTime,
      @NonNull TextView tvSelectedMoscowTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.delimiter = delimiter;
    this.flForClose = flForClose;
    this.llLocalTime = llLocalTime;
    this.llMoscowTime = llMoscowTime;
    this.tvSelectedLocalTime = tvSelectedLocalTime;
    this.tvSelectedMoscowTime = tvSelectedMoscowTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; getRoot() has to be added to a container or dialog by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is a separate addView on parent, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_time_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The ids mix camel case such as llLocalTime with snake case such as tv_selected_local_time;
    // each must match the id declared in the layout exactly, or bind throws at that lookup.
    missingId: {
      // delimiter is bound as a plain View, so any view type carrying this id satisfies the
      // lookup.
      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.flForClose;
      FrameLayout flForClose = ViewBindings.findChildViewById(rootView, id);
      if (flForClose == null) {
        break missingId;
      }

      id = R.id.llLocalTime;
      LinearLayout llLocalTime = ViewBindings.findChildViewById(rootView, id);
      if (llLocalTime == null) {
        break missingId;
      }

      id = R.id.llMoscowTime;
      LinearLayout llMoscowTime = ViewBindings.findChildViewById(rootView, id);
      if (llMoscowTime == null) {
        break missingId;
      }

      id = R.id.tv_selected_local_time;
      TextView tvSelectedLocalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLocalTime == null) {
        break missingId;
      }

      id = R.id.tv_selected_moscow_time;
      TextView tvSelectedMoscowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedMoscowTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new DialogSelectTimeTypeBinding((ConstraintLayout) rootView, delimiter, flForClose,
          llLocalTime, llMoscowTime, tvSelectedLocalTime, tvSelectedMoscowTime, tvTitle);
    }
    // id holds the id of the failed lookup, for example the tvTitle id if every lookup before it
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
