/*
 * Binds a timer layout whose LinearLayout root doubles as the timer container and holds one
 * required TextView for the time. inflate creates the tree and passes it to bind. bind casts the
 * root and looks up the single child, throwing a NullPointerException named after its ID if
 * absent.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

public final class TimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout timerContainter;

  @NonNull
  public final TextView timerTime;

  private TimerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout timerContainter,
      @NonNull TextView timerTime) {
    this.rootView = rootView;
    this.timerContainter = timerContainter;
    this.timerTime = timerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only; a true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and cannot be reported missing.
      // timerContainter and getRoot return the same object, and a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout timerContainter = (LinearLayout) rootView;
      // timer_time is the only ID that can reach the throw below.
      id = R.id.timer_time;
      TextView timerTime = ViewBindings.findChildViewById(rootView, id);
      if (timerTime == null) {
        break missingId;
      }

      return new TimerBinding((LinearLayout) rootView, timerContainter, timerTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
