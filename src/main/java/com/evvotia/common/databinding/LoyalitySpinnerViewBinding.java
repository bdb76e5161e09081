/*
 * Binds loyality_spinner_view: a LinearLayout root holding two TextViews, found by the IDs
 * content_text and upper_text. inflate produces the tree, and bind resolves the two text views,
 * failing on the first absent one. The root itself is also exposed as inputLayout.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class LoyalitySpinnerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView upperText;

  private LoyalitySpinnerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull LinearLayout inputLayout,
      @NonNull TextView upperText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.inputLayout = inputLayout;
    this.upperText = upperText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyalitySpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyalitySpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the new root, while false keeps the returned view the
    // root; attaching happens only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.loyality_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyalitySpinnerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, since findChildViewById searches only
      // beneath the view it is given; this step fails only with ClassCastException when the root
      // is not a LinearLayout.
      LinearLayout inputLayout = (LinearLayout) rootView;

      // This runs only after content_text was found; if upper_text is absent, id holds
      // R.id.upper_text at the break and the exception names that ID.
      id = R.id.upper_text;
      TextView upperText = ViewBindings.findChildViewById(rootView, id);
      if (upperText == null) {
        break missingId;
      }

      return new LoyalitySpinnerViewBinding((LinearLayout) rootView, contentText, inputLayout,
          upperText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
