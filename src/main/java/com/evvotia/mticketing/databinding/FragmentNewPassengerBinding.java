package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.utils.InterceptingNestedScrollView;

import views.ViewFinder;

/**
 * Holds the view references for the fragment_new_passenger layout. Every field is non-null. The
 * constructor is private and only bind creates instances, and bind throws before construction if
 * any listed view is absent.
 */
public final class FragmentNewPassengerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvContactEmail;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbFemale;

  @NonNull
  public final CheckBox cbMale;

  @NonNull
  public final CheckBox cbMiddlenameExists;

  @NonNull
  public final LinearLayout contactsLayout;

  @NonNull
  public final ImageView ivArrowCountry;

  @NonNull
  public final ImageView ivArrowDocType;

  @NonNull
  public final ImageView ivPickDateButton;

  @NonNull
  public final ImageView ivSnHelp;

  @NonNull
  public final LinearLayout llBirthDay;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llDocNumber;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llFirstName;

  @NonNull
  public final LinearLayout llGenders;

  @NonNull
  public final LinearLayout llLastName;

  @NonNull
  public final LinearLayout llLoyalicyCardNumber;

  @NonNull
  public final LinearLayout llLoyality;

  @NonNull
  public final LinearLayout llLoyalityLayout;

  @NonNull
  public final LinearLayout llMiddleName;

  @NonNull
  public final LinearLayout llMiddleNameExists;

  @NonNull
  public final LinearLayout llPassengerDocType;

  @NonNull
  public final LinearLayout llPhone;

  /**
   * This is the root view itself, not a child; it is the same object as rootView and as the value
   * of getRootLayout().
   */
  @NonNull
  public final FrameLayout passengerEditScreen;

  @NonNull
  public final InterceptingNestedScrollView svScrollNewPassenger;

  @NonNull
  public final TextInputEditText tietBirthDate;

  @NonNull
  public final TextInputEditText tietContactPhoneEdit;

  @NonNull
  public final TextInputEditText tietCountry;

  @NonNull
  public final TextInputEditText tietDocType;

  @NonNull
  public final TextInputEditText tietDocumentNumber;

  @NonNull
  public final TextInputEditText tietFirstName;

  @NonNull
  public final TextInputEditText tietLastName;

  @NonNull
  public final TextInputEditText tietLoyalityCardNumber;

  @NonNull
  public final TextInputEditText tietMiddleName;

  @NonNull
  public final TextInputLayout tilBirthDateLayout;

  @NonNull
  public final TextInputLayout tilContactEmailLayout;

  @NonNull
  public final TextInputLayout tilContactPhoneLayout;

  @NonNull
  public final TextInputLayout tilCountryLayout;

  @NonNull
  public final TextInputLayout tilDocTypeLayout;

  @NonNull
  public final TextInputLayout tilDocumentNumberLayout;

  @NonNull
  public final TextInputLayout tilFirstNameLayout;

  @NonNull
  public final TextInputLayout tilLastNameLayout;

  @NonNull
  public final TextInputLayout tilLoyalityCardNumberLayout;

  @NonNull
  public final TextInputLayout tilMiddleNameLayout;

  @NonNull
  public final TextView tvDeleteLoyality;

  @NonNull
  public final TextView tvGenderError;

  @NonNull
  public final TextView tvLoyalityType;

  @NonNull
  public final TextView tvMiddlenameExistsCaption;

  @NonNull
  public final TextView tvPassengerContacts;

  @NonNull
  public final TextView tvPassengerData;

  @NonNull
  public final TextView tvSetLoyality;

  @NonNull
  public final TextView tvTransliteMiddlename;

  @NonNull
  public final View vBirthDayDiv;

  @NonNull
  public final View vDocCountryDiv;

  @NonNull
  public final View vDocNumberDiv;

  @NonNull
  public final View vDocTypeDiv;

  @NonNull
  public final View vFirstNameDiv;

  @NonNull
  public final View vLastNameDiv;

  @NonNull
  public final View vMiddleNameDiv;

  @NonNull
  public final View vPhoneDiv;

  private FragmentNewPassengerBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView actvContactEmail, @NonNull Button btnSave,
      @NonNull CheckBox cbFemale, @NonNull CheckBox cbMale, @NonNull CheckBox cbMiddlenameExists,
      @NonNull LinearLayout contactsLayout, @NonNull ImageView ivArrowCountry,
      @NonNull ImageView ivArrowDocType, @NonNull ImageView ivPickDateButton,
      @NonNull ImageView ivSnHelp, @NonNull LinearLayout llBirthDay, @NonNull LinearLayout llCountry,
      @NonNull LinearLayout llDocNumber, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llFirstName, @NonNull LinearLayout llGenders,
      @NonNull LinearLayout llLastName, @NonNull LinearLayout llLoyalicyCardNumber,
      @NonNull LinearLayout llLoyality, @NonNull LinearLayout llLoyalityLayout,
      @NonNull LinearLayout llMiddleName, @NonNull LinearLayout llMiddleNameExists,
      @NonNull LinearLayout llPassengerDocType, @NonNull LinearLayout llPhone,
      @NonNull FrameLayout passengerEditScreen,
      @NonNull InterceptingNestedScrollView svScrollNewPassenger,
      @NonNull TextInputEditText tietBirthDate, @NonNull TextInputEditText tietContactPhoneEdit,
      @NonNull TextInputEditText tietCountry, @NonNull TextInputEditText tietDocType,
      @NonNull TextInputEditText tietDocumentNumber, @NonNull TextInputEditText tietFirstName,
      @NonNull TextInputEditText tietLastName, @NonNull TextInputEditText tietLoyalityCardNumber,
      @NonNull TextInputEditText tietMiddleName, @NonNull TextInputLayout tilBirthDateLayout,
      @NonNull TextInputLayout tilContactEmailLayout,
      @NonNull TextInputLayout tilContactPhoneLayout, @NonNull TextInputLayout tilCountryLayout,
      @NonNull TextInputLayout tilDocTypeLayout, @NonNull TextInputLayout tilDocumentNumberLayout,
      @NonNull TextInputLayout tilFirstNameLayout, @NonNull TextInputLayout tilLastNameLayout,
      @NonNull TextInputLayout tilLoyalityCardNumberLayout,
      @NonNull TextInputLayout tilMiddleNameLayout, @NonNull TextView tvDeleteLoyality,
      @NonNull TextView tvGenderError, @NonNull TextView tvLoyalityType,
      @NonNull TextView tvMiddlenameExistsCaption, @NonNull TextView tvPassengerContacts,
      @NonNull TextView tvPassengerData, @NonNull TextView tvSetLoyality,
      @NonNull TextView tvTransliteMiddlename, @NonNull View vBirthDayDiv,
      @NonNull View vDocCountryDiv, @NonNull View vDocNumberDiv, @NonNull View vDocTypeDiv,
      @NonNull View vFirstNameDiv, @NonNull View vLastNameDiv, @NonNull View vMiddleNameDiv,
      @NonNull View vPhoneDiv) {
    this.rootView = rootView;
    this.actvContactEmail = actvContactEmail;
    this.btnSave = btnSave;
    this.cbFemale = cbFemale;
    this.cbMale = cbMale;
    this.cbMiddlenameExists = cbMiddlenameExists;
    this.contactsLayout = contactsLayout;
    this.ivArrowCountry = ivArrowCountry;
    this.ivArrowDocType = ivArrowDocType;
    this.ivPickDateButton = ivPickDateButton;
    this.ivSnHelp = ivSnHelp;
    this.llBirthDay = llBirthDay;
    this.llCountry = llCountry;
    this.llDocNumber = llDocNumber;
    this.llEmail = llEmail;
    this.llFirstName = llFirstName;
    this.llGenders = llGenders;
    this.llLastName = llLastName;
    this.llLoyalicyCardNumber = llLoyalicyCardNumber;
    this.llLoyality = llLoyality;
    this.llLoyalityLayout = llLoyalityLayout;
    this.llMiddleName = llMiddleName;
    this.llMiddleNameExists = llMiddleNameExists;
    this.llPassengerDocType = llPassengerDocType;
    this.llPhone = llPhone;
    this.passengerEditScreen = passengerEditScreen;
    this.svScrollNewPassenger = svScrollNewPassenger;
    this.tietBirthDate = tietBirthDate;
    this.tietContactPhoneEdit = tietContactPhoneEdit;
    this.tietCountry = tietCountry;
    this.tietDocType = tietDocType;
    this.tietDocumentNumber = tietDocumentNumber;
    this.tietFirstName = tietFirstName;
    this.tietLastName = tietLastName;
    this.tietLoyalityCardNumber = tietLoyalityCardNumber;
    this.tietMiddleName = tietMiddleName;
    this.tilBirthDateLayout = tilBirthDateLayout;
    this.tilContactEmailLayout = tilContactEmailLayout;
    this.tilContactPhoneLayout = tilContactPhoneLayout;
    this.tilCountryLayout = tilCountryLayout;
    this.tilDocTypeLayout = tilDocTypeLayout;
    this.tilDocumentNumberLayout = tilDocumentNumberLayout;
    this.tilFirstNameLayout = tilFirstNameLayout;
    this.tilLastNameLayout = tilLastNameLayout;
    this.tilLoyalityCardNumberLayout = tilLoyalityCardNumberLayout;
    this.tilMiddleNameLayout = tilMiddleNameLayout;
    this.tvDeleteLoyality = tvDeleteLoyality;
    this.tvGenderError = tvGenderError;
    this.tvLoyalityType = tvLoyalityType;
    this.tvMiddlenameExistsCaption = tvMiddlenameExistsCaption;
    this.tvPassengerContacts = tvPassengerContacts;
    this.tvPassengerData = tvPassengerData;
    this.tvSetLoyality = tvSetLoyality;
    this.tvTransliteMiddlename = tvTransliteMiddlename;
    this.vBirthDayDiv = vBirthDayDiv;
    this.vDocCountryDiv = vDocCountryDiv;
    this.vDocNumberDiv = vDocNumberDiv;
    this.vDocTypeDiv = vDocTypeDiv;
    this.vFirstNameDiv = vFirstNameDiv;
    this.vLastNameDiv = vLastNameDiv;
    this.vMiddleNameDiv = vMiddleNameDiv;
    this.vPhoneDiv = vPhoneDiv;
  }

  /**
   * Returns the same FrameLayout as getRootLayout and passengerEditScreen, widened to View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container. The caller must
    // add the returned root to a view hierarchy itself if it is to be shown.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentNewPassengerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attachToParent is true. With true, inflate
    // would return the parent instead of the layout root, and bind below needs the root. Passing
    // parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_new_passenger, parent, false);
    // The attach is done by hand after inflation. parent may be null only when attachToParent is
    // false; with true and a null parent this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView is a FrameLayout and holds a view for every id looked up below. If any
   * lookup yields null, this throws instead of returning, so the result is never partial.
   */
  @NonNull
  public static FragmentNewPassengerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block straight to the throw below, and the
    // only normal exit is the return at its end. Before each lookup, id is set to the id being
    // sought, so after a break it still holds the id whose lookup came back null. Lookups run in
    // this fixed order, so when several views are absent only the first one in this sequence is
    // reported.
    missingId: {
      id = R.id.actv_contact_email;
      AutoCompleteTextView actvContactEmail = ViewFinder.findChildViewById(rootView, id);
      if (actvContactEmail == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewFinder.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_female;
      CheckBox cbFemale = ViewFinder.findChildViewById(rootView, id);
      if (cbFemale == null) {
        break missingId;
      }

      id = R.id.cb_male;
      CheckBox cbMale = ViewFinder.findChildViewById(rootView, id);
      if (cbMale == null) {
        break missingId;
      }

      id = R.id.cb_middlename_exists;
      CheckBox cbMiddlenameExists = ViewFinder.findChildViewById(rootView, id);
      if (cbMiddlenameExists == null) {
        break missingId;
      }

      // This id, and several below, come from R.ViewIds rather than R.id. Whichever class holds
      // it, the value must match the id given to the view in fragment_new_passenger. Otherwise the
      // lookup yields null and binding stops with the exception at the end.
      id = R.ViewIds.contactsLayout;
      LinearLayout contactsLayout = ViewFinder.findChildViewById(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow_country;
      ImageView ivArrowCountry = ViewFinder.findChildViewById(rootView, id);
      if (ivArrowCountry == null) {
        break missingId;
      }

      id = R.id.iv_arrow_doc_type;
      ImageView ivArrowDocType = ViewFinder.findChildViewById(rootView, id);
      if (ivArrowDocType == null) {
        break missingId;
      }

      id = R.id.iv_pick_date_button;
      ImageView ivPickDateButton = ViewFinder.findChildViewById(rootView, id);
      if (ivPickDateButton == null) {
        break missingId;
      }

      id = R.id.iv_sn_help;
      ImageView ivSnHelp = ViewFinder.findChildViewById(rootView, id);
      if (ivSnHelp == null) {
        break missingId;
      }

      id = R.id.ll_birth_day;
      LinearLayout llBirthDay = ViewFinder.findChildViewById(rootView, id);
      if (llBirthDay == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayout llCountry = ViewFinder.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.ll_doc_number;
      LinearLayout llDocNumber = ViewFinder.findChildViewById(rootView, id);
      if (llDocNumber == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewFinder.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_first_name;
      LinearLayout llFirstName = ViewFinder.findChildViewById(rootView, id);
      if (llFirstName == null) {
        break missingId;
      }

      id = R.id.ll_genders;
      LinearLayout llGenders = ViewFinder.findChildViewById(rootView, id);
      if (llGenders == null) {
        break missingId;
      }

      id = R.id.ll_last_name;
      LinearLayout llLastName = ViewFinder.findChildViewById(rootView, id);
      if (llLastName == null) {
        break missingId;
      }

      id = R.id.ll_loyalicy_card_number;
      LinearLayout llLoyalicyCardNumber = ViewFinder.findChildViewById(rootView, id);
      if (llLoyalicyCardNumber == null) {
        break missingId;
      }

      id = R.id.ll_loyality;
      LinearLayout llLoyality = ViewFinder.findChildViewById(rootView, id);
      if (llLoyality == null) {
        break missingId;
      }

      id = R.id.ll_loyality_layout;
      LinearLayout llLoyalityLayout = ViewFinder.findChildViewById(rootView, id);
      if (llLoyalityLayout == null) {
        break missingId;
      }

      id = R.id.ll_middle_name;
      LinearLayout llMiddleName = ViewFinder.findChildViewById(rootView, id);
      if (llMiddleName == null) {
        break missingId;
      }

      id = R.ViewIds.llMiddleNameExists;
      LinearLayout llMiddleNameExists = ViewFinder.findChildViewById(rootView, id);
      if (llMiddleNameExists == null) {
        break missingId;
      }

      id = R.ViewIds.llPassengerDocType;
      LinearLayout llPassengerDocType = ViewFinder.findChildViewById(rootView, id);
      if (llPassengerDocType == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewFinder.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      // The root is not looked up; it is the view passed in, cast directly. A root that is not a
      // FrameLayout fails here with ClassCastException. The labelled block does not catch that, so
      // this failure is never reported as a missing view. If an earlier lookup already failed, the
      // missing-view exception wins, because this line is never reached.
      FrameLayout passengerEditScreen = (FrameLayout) rootView;

      id = R.id.sv_scroll_new_passenger;
      InterceptingNestedScrollView svScrollNewPassenger = ViewFinder.findChildViewById(rootView, id);
      if (svScrollNewPassenger == null) {
        break missingId;
      }

      id = R.ViewIds.tietBirthDate;
      TextInputEditText tietBirthDate = ViewFinder.findChildViewById(rootView, id);
      if (tietBirthDate == null) {
        break missingId;
      }

      id = R.id.tiet_contact_phone_edit;
      TextInputEditText tietContactPhoneEdit = ViewFinder.findChildViewById(rootView, id);
      if (tietContactPhoneEdit == null) {
        break missingId;
      }

      id = R.id.tiet_country;
      TextInputEditText tietCountry = ViewFinder.findChildViewById(rootView, id);
      if (tietCountry == null) {
        break missingId;
      }

      id = R.id.tiet_doc_type;
      TextInputEditText tietDocType = ViewFinder.findChildViewById(rootView, id);
      if (tietDocType == null) {
        break missingId;
      }

      id = R.ViewIds.tietDocumentNumber;
      TextInputEditText tietDocumentNumber = ViewFinder.findChildViewById(rootView, id);
      if (tietDocumentNumber == null) {
        break missingId;
      }

      id = R.ViewIds.tietFirstName;
      TextInputEditText tietFirstName = ViewFinder.findChildViewById(rootView, id);
      if (tietFirstName == null) {
        break missingId;
      }

      id = R.ViewIds.tietLastName;
      TextInputEditText tietLastName = ViewFinder.findChildViewById(rootView, id);
      if (tietLastName == null) {
        break missingId;
      }

      id = R.id.tiet_loyality_card_number;
      TextInputEditText tietLoyalityCardNumber = ViewFinder.findChildViewById(rootView, id);
      if (tietLoyalityCardNumber == null) {
        break missingId;
      }

      id = R.ViewIds.tietMiddleName;
      TextInputEditText tietMiddleName = ViewFinder.findChildViewById(rootView, id);
      if (tietMiddleName == null) {
        break missingId;
      }

      id = R.id.til_birth_date_layout;
      TextInputLayout tilBirthDateLayout = ViewFinder.findChildViewById(rootView, id);
      if (tilBirthDateLayout == null) {
        break missingId;
      }

      id = R.id.til_contact_email_layout;
      TextInputLayout tilContactEmailLayout = ViewFinder.findChildViewById(rootView, id);
      if (tilContactEmailLayout == null) {
        break missingId;
      }

      id = R.id.til_contact_phone_layout;
      TextInputLayout tilContactPhoneLayout = ViewFinder.findChildViewById(rootView, id);
      if (tilContactPhoneLayout == null) {
        break missingId;
      }

      id = R.id.til_country_layout;
      TextInputLayout tilCountryLayout = ViewFinder.findChildViewById(rootView, id);
      if (tilCountryLayout == null) {
        break missingId;
      }

      id = R.id.til_doc_type_layout;
      TextInputLayout tilDocTypeLayout = ViewFinder.findChildViewById(rootView, id);
      if (tilDocTypeLayout == null) {
        break missingId;
      }

      id = R.id.til_document_number_layout;
      TextInputLayout tilDocumentNumberLayout = ViewFinder.findChildViewById(rootView, id);
      if (tilDocumentNumberLayout == null) {
        break missingId;
      }

      id = R.id.til_first_name_layout;
      TextInputLayout tilFirstNameLayout = ViewFinder.findChildViewById(rootView, id);
      if (tilFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.til_last_name_layout;
      TextInputLayout tilLastNameLayout = ViewFinder.findChildViewById(rootView, id);
      if (tilLastNameLayout == null) {
        break missingId;
      }

      id = R.id.til_loyality_card_number_layout;
      TextInputLayout tilLoyalityCardNumberLayout = ViewFinder.findChildViewById(rootView, id);
      if (tilLoyalityCardNumberLayout == null) {
        break missingId;
      }

      id = R.id.til_middle_name_layout;
      TextInputLayout tilMiddleNameLayout = ViewFinder.findChildViewById(rootView, id);
      if (tilMiddleNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete_loyality;
      TextView tvDeleteLoyality = ViewFinder.findChildViewById(rootView, id);
      if (tvDeleteLoyality == null) {
        break missingId;
      }

      id = R.ViewIds.tvGenderError;
      TextView tvGenderError = ViewFinder.findChildViewById(rootView, id);
      if (tvGenderError == null) {
        break missingId;
      }

      id = R.id.tv_loyality_type;
      TextView tvLoyalityType = ViewFinder.findChildViewById(rootView, id);
      if (tvLoyalityType == null) {
        break missingId;
      }

      id = R.ViewIds.tvMiddlenameExistsCaption;
      TextView tvMiddlenameExistsCaption = ViewFinder.findChildViewById(rootView, id);
      if (tvMiddlenameExistsCaption == null) {
        break missingId;
      }

      id = R.ViewIds.tvPassengerContacts;
      TextView tvPassengerContacts = ViewFinder.findChildViewById(rootView, id);
      if (tvPassengerContacts == null) {
        break missingId;
      }

      id = R.ViewIds.tvPassengerData;
      TextView tvPassengerData = ViewFinder.findChildViewById(rootView, id);
      if (tvPassengerData == null) {
        break missingId;
      }

      id = R.id.tv_set_loyality;
      TextView tvSetLoyality = ViewFinder.findChildViewById(rootView, id);
      if (tvSetLoyality == null) {
        break missingId;
      }

      id = R.id.tv_translite_middlename;
      TextView tvTransliteMiddlename = ViewFinder.findChildViewById(rootView, id);
      if (tvTransliteMiddlename == null) {
        break missingId;
      }

      id = R.id.v_birth_day_div;
      View vBirthDayDiv = ViewFinder.findChildViewById(rootView, id);
      if (vBirthDayDiv == null) {
        break missingId;
      }

      id = R.id.v_doc_country_div;
      View vDocCountryDiv = ViewFinder.findChildViewById(rootView, id);
      if (vDocCountryDiv == null) {
        break missingId;
      }

      id = R.id.v_doc_number_div;
      View vDocNumberDiv = ViewFinder.findChildViewById(rootView, id);
      if (vDocNumberDiv == null) {
        break missingId;
      }

      id = R.ViewIds.vDocTypeDiv;
      View vDocTypeDiv = ViewFinder.findChildViewById(rootView, id);
      if (vDocTypeDiv == null) {
        break missingId;
      }

      id = R.id.v_first_name_div;
      View vFirstNameDiv = ViewFinder.findChildViewById(rootView, id);
      if (vFirstNameDiv == null) {
        break missingId;
      }

      id = R.id.v_last_name_div;
      View vLastNameDiv = ViewFinder.findChildViewById(rootView, id);
      if (vLastNameDiv == null) {
        break missingId;
      }

      id = R.id.v_middle_name_div;
      View vMiddleNameDiv = ViewFinder.findChildViewById(rootView, id);
      if (vMiddleNameDiv == null) {
        break missingId;
      }

      id = R.id.v_phone_div;
      View vPhoneDiv = ViewFinder.findChildViewById(rootView, id);
      if (vPhoneDiv == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and passengerEditScreen always refer to the same
      // object. The argument order must follow the constructor's parameter list exactly. Many
      // neighbouring parameters share a type, so a swap would still compile and silently bind the
      // wrong view to a field.
      return new FragmentNewPassengerBinding((FrameLayout) rootView, actvContactEmail, btnSave,
          cbFemale, cbMale, cbMiddlenameExists, contactsLayout, ivArrowCountry, ivArrowDocType,
          ivPickDateButton, ivSnHelp, llBirthDay, llCountry, llDocNumber, llEmail, llFirstName,
          llGenders, llLastName, llLoyalicyCardNumber, llLoyality, llLoyalityLayout, llMiddleName,
          llMiddleNameExists, llPassengerDocType, llPhone, passengerEditScreen,
          svScrollNewPassenger, tietBirthDate, tietContactPhoneEdit, tietCountry, tietDocType,
          tietDocumentNumber, tietFirstName, tietLastName, tietLoyalityCardNumber, tietMiddleName,
          tilBirthDateLayout, tilContactEmailLayout, tilContactPhoneLayout, tilCountryLayout,
          tilDocTypeLayout, tilDocumentNumberLayout, tilFirstNameLayout, tilLastNameLayout,
          tilLoyalityCardNumberLayout, tilMiddleNameLayout, tvDeleteLoyality, tvGenderError,
          tvLoyalityType, tvMiddlenameExistsCaption, tvPassengerContacts, tvPassengerData,
          tvSetLoyality, tvTransliteMiddlename, vBirthDayDiv, vDocCountryDiv, vDocNumberDiv,
          vDocTypeDiv, vFirstNameDiv, vLastNameDiv, vMiddleNameDiv, vPhoneDiv);
    }
    // Reached only through a break in the block above. id names the view whose lookup yielded
    // null, and getResourceName turns it into the package:type/name form, so the message points at
    // the layout entry rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind: a caller never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
