/*
 * Exposes typed references to the views of fragment_postmessage under a LinearLayout root: an
 * AutoCompleteTextView and a TextInputEditText, each with a TextInputLayout, plus a Button, a
 * NestedScrollView and three TextViews. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up all nine children in a fixed order and either returns an instance
 * with every field set or throws a NullPointerException naming the first missing id. The instance
 * holds nothing but these final references.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;

public final class FragmentPostmessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvPostMessageContactEmail;

  @NonNull
  public final Button btnPostMessageSend;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final NestedScrollView nsvMessageScroll;

  @NonNull
  public final TextInputLayout tilPostMessageContactEmail;

  @NonNull
  public final TextInputLayout tilPostMessageMessage;

  @NonNull
  public final TextView tvPostMessageCaption;

  @NonNull
  public final TextView tvPostMessageCaption1;

  @NonNull
  public final TextView tvPostMessageDescription;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentPostmessageBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actvPostMessageContactEmail,
      @NonNull Button btnPostMessageSend, @NonNull TextInputEditText etMessage,
      @NonNull NestedScrollView nsvMessageScroll,
      @NonNull TextInputLayout tilPostMessageContactEmail,
      @NonNull TextInputLayout tilPostMessageMessage,
      @NonNull TextView tvPostMessageCaption, @NonNull TextView tvPostMessageCaption1,
      @NonNull TextView tvPostMessageDescription) {
    this.rootView = rootView;
    this.actvPostMessageContactEmail = actvPostMessageContactEmail;
    this.btnPostMessageSend = btnPostMessageSend;
    this.etMessage = etMessage;
    this.nsvMessageScroll = nsvMessageScroll;
    this.tilPostMessageContactEmail = tilPostMessageContactEmail;
    this.tilPostMessageMessage = tilPostMessageMessage;
    this.tvPostMessageCaption = tvPostMessageCaption;
    this.tvPostMessageCaption1 = tvPostMessageCaption1;
    this.tvPostMessageDescription = tvPostMessageDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostmessageBinding bind(@NonNull View view) {
    // Set before each lookup so that, when a lookup fails, the code after the labeled block
    // reports the id that was being searched for.
    int id;
    missingId: {
      id = R.id.actvPostMessageContactEmail;
      // findChildViewById searches the descendants of view and returns null when none carries the
      // id; the result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of taking the missing-view path.
      AutoCompleteTextView actvPostMessageContactEmail = ViewBindings.findChildViewById(view, id);
      if (actvPostMessageContactEmail == null) {
        break missingId;
      }

      id = R.id.btnPostMessageSend;
      Button btnPostMessageSend = ViewBindings.findChildViewById(view, id);
      if (btnPostMessageSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(view, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.nsvMessageScroll;
      NestedScrollView nsvMessageScroll = ViewBindings.findChildViewById(view, id);
      if (nsvMessageScroll == null) {
        break missingId;
      }

      id = R.id.tilPostMessageContactEmail;
      TextInputLayout tilPostMessageContactEmail = ViewBindings.findChildViewById(view, id);
      if (tilPostMessageContactEmail == null) {
        break missingId;
      }

      id = R.id.tilPostMessageMessage;
      TextInputLayout tilPostMessageMessage = ViewBindings.findChildViewById(view, id);
      if (tilPostMessageMessage == null) {
        break missingId;
      }

      id = R.id.tvPostMessageCaption;
      TextView tvPostMessageCaption = ViewBindings.findChildViewById(view, id);
      if (tvPostMessageCaption == null) {
        break missingId;
      }

      id = R.id.tvPostMessageCaption1;
      TextView tvPostMessageCaption1 = ViewBindings.findChildViewById(view, id);
      if (tvPostMessageCaption1 == null) {
        break missingId;
      }

      id = R.id.tvPostMessageDescription;
      TextView tvPostMessageDescription = ViewBindings.findChildViewById(view, id);
      if (tvPostMessageDescription == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout without a lookup; a layout whose root is another
      // class throws ClassCastException here, after all nine children were found.
      return new FragmentPostmessageBinding((LinearLayout) view, actvPostMessageContactEmail,
          btnPostMessageSend, etMessage, nsvMessageScroll, tilPostMessageContactEmail,
          tilPostMessageMessage, tvPostMessageCaption, tvPostMessageCaption1,
          tvPostMessageDescription);
    }
    // Reached only by a break: if etMessage is absent, the first two lookups succeed, id still
    // equals R.id.etMessage, and the message ends with a resource name of the form
    // package:id/etMessage.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPostmessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostmessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is false: a given parent only supplies layout parameters here, and
    // attaching is done below so the same root can then go to bind.
    View root = inflater.inflate(R.layout.fragment_postmessage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
