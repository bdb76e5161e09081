/*
 * Connects a NewPassengerFragment to its layout: the constructor finds nine views by id, stores
 * them in the fragment's fields and wires the pick-date button to onPickDateButtonClick, and
 * unbind reverses all of it. The constructor must run once the view hierarchy exists, and unbind
 * once the fragment is done with those views.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;

public final class NewPassengerFragment_ViewBinding implements Unbinder {
  private NewPassengerFragment target;

  /**
   * The button is kept only so unbind can detach its listener; it has no field on the fragment.
   */
  private View pickDateView;

  public NewPassengerFragment_ViewBinding(final NewPassengerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout change fails here rather than later.
    target.tilDocumentNumberLayout = Utils.findRequiredViewAsType(source, R.id.tilDocumentNumberLayout, "field 'tilDocumentNumberLayout'", TextInputLayout.class);
    target.tietDocumentNumber = Utils.findRequiredViewAsType(source, R.id.tietDocumentNumber, "field 'tietDocumentNumber'", TextInputEditText.class);
    target.tietLastName = Utils.findRequiredViewAsType(source, R.id.tietLastName, "field 'tietLastName'", TextInputEditText.class);
    target.tietFirstName = Utils.findRequiredViewAsType(source, R.id.tietFirstName, "field 'tietFirstName'", TextInputEditText.class);
    target.tietMiddleName = Utils.findRequiredViewAsType(source, R.id.tietMiddleName, "field 'tietMiddleName'", TextInputEditText.class);
    target.tietBirthDate = Utils.findRequiredViewAsType(source, R.id.tietBirthDate, "field 'tietBirthDate'", TextInputEditText.class);
    target.cbMale = Utils.findRequiredViewAsType(source, R.id.cbMale, "field 'cbMale'", CheckBox.class);
    target.cbFemale = Utils.findRequiredViewAsType(source, R.id.cbFemale, "field 'cbFemale'", CheckBox.class);
    target.tvGenderError = Utils.findRequiredViewAsType(source, R.id.tvGenderError, "field 'tvGenderError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPickDate, "method 'onPickDateButtonClick'");
    pickDateView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps reaches
    // onPickDateButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickDateButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewPassengerFragment target = this.target;
    // A second unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilDocumentNumberLayout = null;
    target.tietDocumentNumber = null;
    target.tietLastName = null;
    target.tietFirstName = null;
    target.tietMiddleName = null;
    target.tietBirthDate = null;
    target.cbMale = null;
    target.cbFemale = null;
    target.tvGenderError = null;

    // The anonymous listener captures target, so removing it stops the button from holding on to
    // the fragment.
    pickDateView.setOnClickListener(null);
    pickDateView = null;
  }
}
