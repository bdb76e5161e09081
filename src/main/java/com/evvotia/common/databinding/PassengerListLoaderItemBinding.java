/*
 * Binds the passenger_list_loader_item layout, giving typed access to its loader image, progress
 * text and progress bar. inflate builds the layout and passes its root to bind. bind looks the
 * three children up by ID in order and throws with the resource name of the first one missing. The
 * text field is not looked up at all: it is the root FrameLayout itself.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvotia.common.R;

public final class PassengerListLoaderItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView loaderImageView;

  public final TextView loaderProgressText;

  public final ProgressBar loaderProgressView;

  /**
   * This is the same object as rootView, because bind assigns the cast root here. If the layout's
   * root stops being a FrameLayout, both fields fail with a ClassCastException.
   */
  public final FrameLayout text;

  private PassengerListLoaderItemBinding(FrameLayout rootView, ImageView loaderImageView,
      TextView loaderProgressText, ProgressBar loaderProgressView, FrameLayout text) {
    this.rootView = rootView;
    this.loaderImageView = loaderImageView;
    this.loaderProgressText = loaderProgressText;
    this.loaderProgressView = loaderProgressView;
    this.text = text;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PassengerListLoaderItemBinding bind(View rootView) {
    int id;
    // The lookups run in the order image, text, progress bar. If several are missing, only the
    // first missing one is reported, because id is not reassigned after a failed check.
    missingId: {
      id = R.id.loaderImageView;
      ImageView loaderImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loaderImageView != null) {
        id = R.id.loaderProgressText;
        TextView loaderProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (loaderProgressText != null) {
          id = R.id.loaderProgressView;
          ProgressBar loaderProgressView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
          if (loaderProgressView != null) {
            FrameLayout text = (FrameLayout) rootView;

            return new PassengerListLoaderItemBinding((FrameLayout) rootView, loaderImageView, loaderProgressText, loaderProgressView, text);
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * This passes a null parent, so the layout_ attributes on the root in XML are not turned into
   * layout params. The caller must supply params before adding the view to a container.
   */
  public static PassengerListLoaderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PassengerListLoaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.passenger_list_loader_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
