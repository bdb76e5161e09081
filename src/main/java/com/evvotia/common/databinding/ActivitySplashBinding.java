/*
 * Binds the activity_splash layout: a root LinearLayout and one required descendant ImageView,
 * ivSplashLogo. Both inflate overloads inflate that layout and pass its root to bind. bind throws
 * a NullPointerException naming the id when the image is absent.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSplashLogo;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSplashLogo) {
    this.rootView = rootView;
    this.ivSplashLogo = ivSplashLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in the return, so control reaches the throw after it only through the break,
    // with id holding the id that was not found.
    missingId: {
      id = R.id.ivSplashLogo;
      // Searches the root's descendants; a non-ImageView under this id fails with
      // ClassCastException rather than returning null.
      ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after ivSplashLogo was found, so a root of another
      // type fails with ClassCastException at this point.
      return new ActivitySplashBinding((LinearLayout) rootView, 
          ivSplashLogo);
    }

    // Missing required view with ID:
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
