/*
 * Binds a toolbar layout whose root Toolbar holds two required TextViews, one for a timer value
 * and one for a title. bind casts the root to Toolbar, then looks up the timer text and the title
 * in that order. It throws a NullPointerException naming the first absent ID, and toolbar and
 * getRoot refer to the same object.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evvotia.common.R;

public final class ToolbarWithTimerBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTimerTime;

  @NonNull
  public final TextView toolbarTitle0;

  private ToolbarWithTimerBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTimerTime, @NonNull TextView toolbarTitle0) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTimerTime = toolbarTimerTime;
    this.toolbarTitle0 = toolbarTitle0;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; a true attachToParent with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_with_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a Toolbar throws ClassCastException
      // rather than a missing-view error.
      Toolbar toolbar = (Toolbar) rootView;
      // Checked before toolbar_title0, so when both are missing the message names
      // toolbar_timer_time.
      id = R.id.toolbar_timer_time;
      TextView toolbarTimerTime = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTimerTime == null) {
        break missingId;
      }

      id = R.id.toolbar_title0;
      TextView toolbarTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle0 == null) {
        break missingId;
      }

      // Passes the root twice, once as the private root and once as the public toolbar field.
      return new ToolbarWithTimerBinding((Toolbar) rootView, toolbar, toolbarTimerTime,
          toolbarTitle0);
    }
    // Resolves the recorded ID to its resource name, such as id/toolbar_title0, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
