/*
 * Binds the loyality_spinner_view layout: a LinearLayout root plus two required TextViews,
 * content_text and upper_text. The root doubles as the field inputLayout. bind finds the two
 * TextViews in order and throws with the first missing id, or returns a holder with all three
 * references.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class LoyalitySpinnerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * Holds the root LinearLayout itself, so inputLayout and getRoot return the same object.
   */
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
    // Inflated unattached so parent's type decides the layout params. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.loyality_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyalitySpinnerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // No lookup is made because inputLayout is the root, so id is not changed here. If
      // upper_text is then missing, id is set to upper_text before the check, so the message names
      // upper_text, not content_text.
      LinearLayout inputLayout = (LinearLayout) rootView;

      id = R.id.upper_text;
      TextView upperText = ViewBindings.findChildViewById(rootView, id);
      if (upperText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout already fails the earlier cast with ClassCastException,
      // before this line is reached.
      return new LoyalitySpinnerViewBinding((LinearLayout) rootView, contentText, inputLayout,
          upperText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
