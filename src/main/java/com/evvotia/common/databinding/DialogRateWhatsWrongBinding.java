/*
 * Holds the views of the what's-wrong feedback dialog. inflate builds dialog_rate_whats_wrong and
 * bind resolves eight children. These are the buttons container, a Material email field and its
 * wrapping layout, a free-text field, not-now and send buttons, and the subtitle text and block.
 * Callers read the text inputs and attach click handling through these public final fields. bind
 * throws on the first missing id rather than producing a binding with a null field.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.common.R;

public final class DialogRateWhatsWrongBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout buttons;

  /**
   * The inner Material TextInputEditText where the email text is read or set.
   */
  public final TextInputEditText contactEmail;

  /**
   * The TextInputLayout that wraps contactEmail. It is a separate view, and this wrapper is the
   * one used for hint and error display in that library.
   */
  public final TextInputLayout contactEmailLayout;

  /**
   * A plain EditText rather than a Material input, so it has no wrapping layout field.
   */
  public final EditText editWhatsWrong;

  public final Button rateNotNowBtn;

  public final Button rateSendBtn;

  public final TextView subtitle;

  public final LinearLayout subtitleBlock;

  private DialogRateWhatsWrongBinding(LinearLayout rootView, LinearLayout buttons,
      TextInputEditText contactEmail, TextInputLayout contactEmailLayout,
      EditText editWhatsWrong, Button rateNotNowBtn, Button rateSendBtn,
      TextView subtitle, LinearLayout subtitleBlock) {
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

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout_ attributes are not applied.
   */
  public static DialogRateWhatsWrongBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRateWhatsWrongBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_rate_whats_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRateWhatsWrongBinding bind(View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id is the first view not found.
    // For example, if contact_email exists but contact_email_layout does not, the exception names
    // contact_email_layout, and edit_whats_wrong and the later views are never looked up.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.contact_email;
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

      // Reached only after all eight views resolved. The root must be a LinearLayout for this cast
      // to succeed.
      return new DialogRateWhatsWrongBinding((LinearLayout) rootView, buttons, contactEmail,
          contactEmailLayout, editWhatsWrong, rateNotNowBtn, rateSendBtn, subtitle, subtitleBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
