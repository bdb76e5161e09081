/*
 * Holds typed references to a loader row made of an image, a progress text and a progress bar
 * inside a FrameLayout root. Inflating R.layout.passenger_list_loader_item goes through bind,
 * which looks up the three children in order and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class PassengerListLoaderItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loaderImageView;

  @NonNull
  public final TextView loaderProgressText;

  @NonNull
  public final ProgressBar loaderProgressView;

  /**
   * Refers to the same FrameLayout object as rootView; bind takes it from the root itself, not
   * from a child lookup.
   */
  @NonNull
  public final FrameLayout text;

  private PassengerListLoaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView loaderImageView, @NonNull TextView loaderProgressText,
      @NonNull ProgressBar loaderProgressView, @NonNull FrameLayout text) {
    this.rootView = rootView;
    this.loaderImageView = loaderImageView;
    this.loaderProgressText = loaderProgressText;
    this.loaderProgressView = loaderProgressView;
    this.text = text;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerListLoaderItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.loaderImageView;
      ImageView loaderImageView = ViewBindings.findChildViewById(view, id);
      if (loaderImageView == null) {
        break missingId;
      }

      id = R.id.loaderProgressText;
      TextView loaderProgressText = ViewBindings.findChildViewById(view, id);
      if (loaderProgressText == null) {
        break missingId;
      }

      id = R.id.loaderProgressView;
      ProgressBar loaderProgressView = ViewBindings.findChildViewById(view, id);
      if (loaderProgressView == null) {
        break missingId;
      }

      // No lookup is made here, so this field can never cause the missing-view error, but the cast
      // still requires a FrameLayout root.
      FrameLayout text = (FrameLayout) view;

      return new PassengerListLoaderItemBinding((FrameLayout) view, loaderImageView,
          loaderProgressText, loaderProgressView, text);
    }
    // Reached only through break. id holds the ID of the first lookup that returned null, and
    // getResourceName turns it into its full package:type/name form for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PassengerListLoaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerListLoaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passenger_list_loader_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
