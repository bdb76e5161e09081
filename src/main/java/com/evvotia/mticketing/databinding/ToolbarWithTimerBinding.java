/*
 * Binds the toolbar_with_timer layout, whose root is itself the Toolbar, to typed fields for its
 * timer and title text views. Inflate builds the tree and hands it to bind, which looks up each
 * required child and throws if any is absent.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_with_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithTimerBinding bind(@NonNull View rootView) {
    // The root is also the toolbar field, so a root that is not a Toolbar fails here with a
    // ClassCastException before any child lookup runs.
    Toolbar toolbar = (Toolbar) rootView;
    int id = R.id.toolbar_timer_time;
    // id is reassigned before each lookup, so leaving this block by a break leaves it on the first
    // missing view; if toolbar_timer_time exists but toolbar_title0 does not, the exception
    // carries toolbar_title0's full resource name.
    missingId: {
      TextView toolbarTimerTime = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTimerTime == null) {
        break missingId;
      }

      id = R.id.toolbar_title0;
      TextView toolbarTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle0 == null) {
        break missingId;
      }

      return new ToolbarWithTimerBinding((Toolbar) rootView, toolbar, toolbarTimerTime,
          toolbarTitle0);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
