/*
 * Wraps the fullscreen dialog layout, a LinearLayout root around one FrameLayout with ID content,
 * in a typed binding. inflate builds the view tree and passes it to bind. bind looks up content
 * and throws an exception naming it if it is absent. Otherwise it returns a binding whose getRoot
 * is the root cast to LinearLayout.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Private, so bind is the only way to get an instance, and content is never null in one.
   */
  private DialogFullscreenBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout reference is fully qualified; it is the same app R that R.id.content in bind()
    // comes from.
    View root = inflater.inflate(com.evvotia.mticketing.R.layout.dialog_fullscreen, parent, false);
    // The root is added only when asked; if attachToParent is true with a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so the exception after the block can only ever name
      // R.id.content.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      // The lookup has already succeeded here, so a root that is not a LinearLayout fails at this
      // cast with ClassCastException.
      return new DialogFullscreenBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
