/*
 * Binds the timer layout. Its root LinearLayout is itself exposed as timerContainter, alongside
 * the single child text view timerTime. The inflate overloads inflate the layout and pass the root
 * to bind. bind fails with a NullPointerException naming the id when the text view is absent.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class TimerBinding {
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

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerBinding bind(@NonNull View rootView) {
    // The container is the root view, not a child, so getRoot and timerContainter return the same
    // object. The cast throws ClassCastException if the root is not a LinearLayout.
    LinearLayout timerContainter = (LinearLayout) rootView;

    int id = R.id.timer_time;
    TextView timerTime = ViewBindings.findChildViewById(rootView, id);
    if (timerTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TimerBinding((LinearLayout) rootView, timerContainter, timerTime);
  }
}
