/*
 * Holds typed references to the views of the dialog_rate_whats_wrong layout: a free-text EditText,
 * a Material email field with its TextInputLayout wrapper, two buttons and the subtitle block.
 * inflate builds the tree and passes its root to bind. bind finds each of the eight required
 * children in field order and either returns a filled binding or throws, naming the first missing
 * id. Reading text, validating the email or handling button clicks is left to the caller.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRateWhatsWrongBinding {
  /**
   * Layout root; exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  /**
   * The editable field itself; contactEmailLayout below is the separate wrapper view, so the text
   * is read from this field while wrapper-level state such as an error is set on the layout.
   */
  @NonNull
  public final TextInputEditText contactEmail;

  @NonNull
  public final TextInputLayout contactEmailLayout;

  @NonNull
  public final EditText editWhatsWrong;

  @NonNull
  public final Button rateNotNowBtn;

  @NonNull
  public final Button rateSendBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout subtitleBlock;

  private DialogRateWhatsWrongBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttons, @NonNull TextInputEditText contactEmail,
      @NonNull TextInputLayout contactEmailLayout, @NonNull EditText editWhatsWrong,
      @NonNull Button rateNotNowBtn, @NonNull Button rateSendBtn, @NonNull TextView subtitle,
      @NonNull LinearLayout subtitleBlock) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.contactEmail = contactEmail;
    this.contactEmailLayout = contactEmailLayout;
    this.editWhatsWrong = editWhatsWrong;
    this.rateNotNowBtn = rateNotNowBtn;
    this.rateSendBtn = rateSendBtn;
    this.subtitle = subtitle;
    this.subtitleBlock = subtitleBlock;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateWhatsWrongBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the returned tree is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateWhatsWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the result, which bind needs; parent is
    // still passed so that LayoutParams suited to it are generated.
    View root = inflater.inflate(R.layout.dialog_rate_whats_wrong, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateWhatsWrongBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set, so the throw after it can name
    // that view; success reaches the return inside.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.contact_email;
      // The declared type is TextInputEditText, so the view under contact_email must be that class
      // or a subclass, or the assignment fails with ClassCastException.
      TextInputEditText contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_email_layout;
      TextInputLayout contactEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailLayout == null) {
        break missingId;
      }

      id = R.id.edit_whats_wrong;
      EditText editWhatsWrong = ViewBindings.findChildViewById(rootView, id);
      if (editWhatsWrong == null) {
        break missingId;
      }

      id = R.id.rateNotNowBtn;
      Button rateNotNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateNotNowBtn == null) {
        break missingId;
      }

      id = R.id.rateSendBtn;
      Button rateSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateSendBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_block;
      LinearLayout subtitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBlock == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogRateWhatsWrongBinding((LinearLayout) rootView, buttons, contactEmail,
          contactEmailLayout, editWhatsWrong, rateNotNowBtn, rateSendBtn, subtitle, subtitleBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
