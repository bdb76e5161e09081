/*
 * Binds the views of the fragment_new_passenger layout to final public fields, so code that works
 * with that screen can reach each view without its own id lookups. Control runs from either
 * inflate overload into bind. bind resolves each id beneath the root in a fixed sequence and calls
 * the private constructor only after every lookup has succeeded. The first failed lookup instead
 * throws NullPointerException carrying the resource name of the missing id. The root view is held
 * twice, privately as rootView behind getRoot and getRootLayout and publicly as
 * passengerEditScreen, and both refer to one object. Apart from these references an instance keeps
 * no state, and none of its fields can be reassigned after construction.
 */
package com.evvotia.common.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;
import com.evvotia.common.view.utils.InterceptingNestedScrollView;

/**
 * Holds the view references for the fragment_new_passenger layout. Every field is non-null. The
 * constructor is private and only bind creates instances, and bind throws before construction if
 * any listed view is absent.
 */
public final class FragmentNewPassengerBinding {
  /**
   * Private, so callers reach the root only through getRootLayout or getRoot. bind fills it by
   * casting its own argument rather than by an id lookup, which makes it the very object passed to
   * bind or produced by inflate.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final, so a binding keeps pointing at the views of the one hierarchy it
   * was built from. If the layout is inflated again, for example for a new view of the fragment, a
   * new binding must come from inflate or bind; an old instance would still hold the discarded
   * views.
   */
  @NonNull
  public final AutoCompleteTextView actvContactEmail;

  @NonNull
  public final Button btnSave;

  /**
   * This field sits in name order here, but in the constructor it is among the last twelve
   * parameters, together with the other views listed after vPhoneDiv. The constructor assigns each
   * field from the parameter of the same name, so the field order and the parameter order need not
   * agree.
   */
  @NonNull
  public final CheckBox cbDateOfDutyExists;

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
  public final ImageView ivArrowMillitaryCardCategory;

  @NonNull
  public final ImageView ivLoyalityNumberDropdown;

  @NonNull
  public final ImageView ivPickDateButton;

  @NonNull
  public final ImageView ivPickDateOfDutyButton;

  @NonNull
  public final ImageView ivSnHelp;

  @NonNull
  public final LinearLayout llBirthDay;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llDateOfDuty;

  @NonNull
  public final LinearLayout llDateOfDutyExists;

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
  public final LinearLayout llMillitaryCardCategory;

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

  /**
   * Its class is InterceptingNestedScrollView from this project, not a platform widget. The view
   * with this id in fragment_new_passenger must therefore be that class or a subclass of it. Any
   * other class makes the assignment in bind throw ClassCastException, which is not turned into
   * the missing-view message.
   */
  @NonNull
  public final InterceptingNestedScrollView svScrollNewPassenger;

  @NonNull
  public final TextInputEditText tietBirthDate;

  @NonNull
  public final TextInputEditText tietContactPhoneEdit;

  @NonNull
  public final TextInputEditText tietCountry;

  @NonNull
  public final TextInputEditText tietDateOfDuty;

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
  public final TextInputEditText tietMillitaryCardCategory;

  /**
   * Each TextInputLayout field and each TextInputEditText field is looked up independently. bind
   * never checks that an edit text actually sits inside the layout with the similar name, so that
   * pairing rests on fragment_new_passenger alone.
   */
  @NonNull
  public final TextInputLayout tilBirthDateLayout;

  @NonNull
  public final TextInputLayout tilContactEmailLayout;

  @NonNull
  public final TextInputLayout tilContactPhoneLayout;

  @NonNull
  public final TextInputLayout tilCountryLayout;

  @NonNull
  public final TextInputLayout tilDateOfDutyLayout;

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
  public final TextInputLayout tilMillitaryCardCategoryLayout;

  /**
   * Typed as TextView, so a subclass such as Button or EditText declared at this id would also
   * bind without error. Only a view that is not a TextView at all fails the cast.
   */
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

  /**
   * Typed as plain View, so whatever view class the layout declares at this id binds without any
   * cast failure. For these fields only the absence of the id can stop bind.
   */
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
  public final View vMilitaryCardDiv;

  @NonNull
  public final View vPhoneDiv;

  /**
   * Stores each resolved view unchanged and does no lookup or check of its own. The non-null
   * guarantee of every field therefore rests on bind, its only caller, which reaches this call
   * only after all lookups have succeeded.
   */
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
      @NonNull View vPhoneDiv,
      @NonNull CheckBox cbDateOfDutyExists,
      @NonNull ImageView ivArrowMillitaryCardCategory,
      @NonNull ImageView ivLoyalityNumberDropdown,
      @NonNull ImageView ivPickDateOfDutyButton,
      @NonNull LinearLayout llDateOfDuty,
      @NonNull LinearLayout llDateOfDutyExists,
      @NonNull LinearLayout llMillitaryCardCategory,
      @NonNull TextInputEditText tietDateOfDuty,
      @NonNull TextInputEditText tietMillitaryCardCategory,
      @NonNull TextInputLayout tilDateOfDutyLayout,
      @NonNull TextInputLayout tilMillitaryCardCategoryLayout,
      @NonNull View vMilitaryCardDiv) {
    // Each final field is set exactly once, from the parameter of the same name. Java's
    // definite-assignment rule for final fields makes a forgotten assignment a compile error, but
    // it cannot catch two same-typed arguments swapped at the call in bind.
    this.rootView = rootView;
    this.actvContactEmail = actvContactEmail;
    this.btnSave = btnSave;
    this.cbDateOfDutyExists = cbDateOfDutyExists;
    this.cbFemale = cbFemale;
    this.cbMale = cbMale;
    this.cbMiddlenameExists = cbMiddlenameExists;
    this.contactsLayout = contactsLayout;
    this.ivArrowCountry = ivArrowCountry;
    this.ivArrowDocType = ivArrowDocType;
    this.ivArrowMillitaryCardCategory = ivArrowMillitaryCardCategory;
    this.ivLoyalityNumberDropdown = ivLoyalityNumberDropdown;
    this.ivPickDateButton = ivPickDateButton;
    this.ivPickDateOfDutyButton = ivPickDateOfDutyButton;
    this.ivSnHelp = ivSnHelp;
    this.llBirthDay = llBirthDay;
    this.llCountry = llCountry;
    this.llDateOfDuty = llDateOfDuty;
    this.llDateOfDutyExists = llDateOfDutyExists;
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
    this.llMillitaryCardCategory = llMillitaryCardCategory;
    this.llPassengerDocType = llPassengerDocType;
    this.llPhone = llPhone;
    // bind passes the root both as the first argument and as this one, so this field and rootView
    // end up identical. Code may use either, and identity comparison between them holds.
    this.passengerEditScreen = passengerEditScreen;
    this.svScrollNewPassenger = svScrollNewPassenger;
    this.tietBirthDate = tietBirthDate;
    this.tietContactPhoneEdit = tietContactPhoneEdit;
    this.tietCountry = tietCountry;
    this.tietDateOfDuty = tietDateOfDuty;
    this.tietDocType = tietDocType;
    this.tietDocumentNumber = tietDocumentNumber;
    this.tietFirstName = tietFirstName;
    this.tietLastName = tietLastName;
    this.tietLoyalityCardNumber = tietLoyalityCardNumber;
    this.tietMiddleName = tietMiddleName;
    this.tietMillitaryCardCategory = tietMillitaryCardCategory;
    this.tilBirthDateLayout = tilBirthDateLayout;
    this.tilContactEmailLayout = tilContactEmailLayout;
    this.tilContactPhoneLayout = tilContactPhoneLayout;
    this.tilCountryLayout = tilCountryLayout;
    this.tilDateOfDutyLayout = tilDateOfDutyLayout;
    this.tilDocTypeLayout = tilDocTypeLayout;
    this.tilDocumentNumberLayout = tilDocumentNumberLayout;
    this.tilFirstNameLayout = tilFirstNameLayout;
    this.tilLastNameLayout = tilLastNameLayout;
    this.tilLoyalityCardNumberLayout = tilLoyalityCardNumberLayout;
    this.tilMiddleNameLayout = tilMiddleNameLayout;
    this.tilMillitaryCardCategoryLayout = tilMillitaryCardCategoryLayout;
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
    this.vMilitaryCardDiv = vMilitaryCardDiv;
    this.vPhoneDiv = vPhoneDiv;
  }

  /**
   * Returns the same FrameLayout as getRootLayout and passengerEditScreen, widened to View.
   */
  @NonNull
  public View getRoot() {
    // Delegates instead of reading rootView directly, so getRoot and getRootLayout cannot return
    // different objects.
    return getRootLayout();
  }

  /**
   * Gives the root with its FrameLayout type, so callers that need FrameLayout members can use
   * them without a cast of their own.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false. It never reaches
   * addView, so any failure comes only from inflation or from bind.
   */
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
      // The attach happens before bind runs. If bind then throws for a missing view, the inflated
      // root stays added to parent even though the caller receives no binding.
      parent.addView(root);
    }
    // bind works on the root alone, so the result is the same whether or not the root was just
    // attached to parent.
    return bind(root);
  }

  /**
   * Preconditions: rootView is a FrameLayout and holds a view for every id looked up below. If any
   * lookup yields null, this throws instead of returning, so the result is never partial.
   */
  @NonNull
  public static FragmentNewPassengerBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the code after it can still read the failing id.
    // Java requires id to be definitely assigned at that point, and this holds because every break
    // follows an assignment to id. The String local later named missingId does not clash with the
    // label of the same name, since Java keeps labels and variables in separate namespaces.
    int id;
    // Every failed lookup breaks out of this labelled block straight to the throw below, and the
    // only normal exit is the return at its end. Before each lookup, id is set to the id being
    // sought, so after a break it still holds the id whose lookup came back null. Lookups run in
    // this fixed order, so when several views are absent only the first one in this sequence is
    // reported.
    missingId: {
      // findChildViewById is generic in its return type, so the cast to AutoCompleteTextView
      // happens at this assignment. A view of another class at this id throws ClassCastException
      // here rather than yielding null. The same holds for every typed lookup below.
      id = R.id.actvContactEmail;
      AutoCompleteTextView actvContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (actvContactEmail == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Lookups follow name order, not the constructor's parameter order, so this view is resolved
      // third although it is passed far down the argument list. Changing the order here changes
      // only which missing id gets reported first.
      id = R.id.cbDateOfDutyExists;
      CheckBox cbDateOfDutyExists = ViewBindings.findChildViewById(rootView, id);
      if (cbDateOfDutyExists == null) {
        break missingId;
      }

      id = R.id.cbFemale;
      CheckBox cbFemale = ViewBindings.findChildViewById(rootView, id);
      if (cbFemale == null) {
        break missingId;
      }

      id = R.id.cbMale;
      CheckBox cbMale = ViewBindings.findChildViewById(rootView, id);
      if (cbMale == null) {
        break missingId;
      }

      id = R.id.cbMiddlenameExists;
      CheckBox cbMiddlenameExists = ViewBindings.findChildViewById(rootView, id);
      if (cbMiddlenameExists == null) {
        break missingId;
      }

      // Each id must match the id given to the view in fragment_new_passenger. Otherwise the
      // lookup yields null and binding stops with the exception at the end.
      id = R.id.contactsLayout;
      LinearLayout contactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.ivArrowCountry;
      ImageView ivArrowCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCountry == null) {
        break missingId;
      }

      id = R.id.ivArrowDocType;
      ImageView ivArrowDocType = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDocType == null) {
        break missingId;
      }

      // R.id constants are shared across all layouts of the module. Removing this view from
      // fragment_new_passenger therefore still compiles as long as the id is declared anywhere
      // else, and the failure shows up only at runtime here, as the missing-view exception.
      id = R.id.ivArrowMillitaryCardCategory;
      ImageView ivArrowMillitaryCardCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMillitaryCardCategory == null) {
        break missingId;
      }

      id = R.id.ivLoyalityNumberDropdown;
      ImageView ivLoyalityNumberDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivLoyalityNumberDropdown == null) {
        break missingId;
      }

      id = R.id.ivPickDateButton;
      ImageView ivPickDateButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPickDateButton == null) {
        break missingId;
      }

      id = R.id.ivPickDateOfDutyButton;
      ImageView ivPickDateOfDutyButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPickDateOfDutyButton == null) {
        break missingId;
      }

      id = R.id.ivSnHelp;
      ImageView ivSnHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivSnHelp == null) {
        break missingId;
      }

      id = R.id.llBirthDay;
      LinearLayout llBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (llBirthDay == null) {
        break missingId;
      }

      id = R.id.llCountry;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.llDateOfDuty;
      LinearLayout llDateOfDuty = ViewBindings.findChildViewById(rootView, id);
      if (llDateOfDuty == null) {
        break missingId;
      }

      id = R.id.llDateOfDutyExists;
      LinearLayout llDateOfDutyExists = ViewBindings.findChildViewById(rootView, id);
      if (llDateOfDutyExists == null) {
        break missingId;
      }

      id = R.id.llDocNumber;
      LinearLayout llDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (llDocNumber == null) {
        break missingId;
      }

      // Example: if llEmail and vPhoneDiv were both absent, the nineteen lookups before this one
      // succeed, this one returns null, and id still holds R.id.llEmail. The thrown message then
      // ends in the form package:id/llEmail, and vPhoneDiv is never looked up at all.
      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llFirstName;
      LinearLayout llFirstName = ViewBindings.findChildViewById(rootView, id);
      if (llFirstName == null) {
        break missingId;
      }

      id = R.id.llGenders;
      LinearLayout llGenders = ViewBindings.findChildViewById(rootView, id);
      if (llGenders == null) {
        break missingId;
      }

      id = R.id.llLastName;
      LinearLayout llLastName = ViewBindings.findChildViewById(rootView, id);
      if (llLastName == null) {
        break missingId;
      }

      // The id name must match the R.id entry character for character, as it is written here.
      // Renaming the field alone leaves the binding working, but renaming the id in the layout
      // without this reference fails to compile.
      id = R.id.llLoyalicyCardNumber;
      LinearLayout llLoyalicyCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (llLoyalicyCardNumber == null) {
        break missingId;
      }

      id = R.id.llLoyality;
      LinearLayout llLoyality = ViewBindings.findChildViewById(rootView, id);
      if (llLoyality == null) {
        break missingId;
      }

      id = R.id.llLoyalityLayout;
      LinearLayout llLoyalityLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLoyalityLayout == null) {
        break missingId;
      }

      id = R.id.llMiddleName;
      LinearLayout llMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleName == null) {
        break missingId;
      }

      id = R.id.llMiddleNameExists;
      LinearLayout llMiddleNameExists = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleNameExists == null) {
        break missingId;
      }

      id = R.id.llMillitaryCardCategory;
      LinearLayout llMillitaryCardCategory = ViewBindings.findChildViewById(rootView, id);
      if (llMillitaryCardCategory == null) {
        break missingId;
      }

      id = R.id.llPassengerDocType;
      LinearLayout llPassengerDocType = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerDocType == null) {
        break missingId;
      }

      // This is the last lookup before the root cast that follows. Any earlier failure therefore
      // skips the cast, so a root of the wrong class is reported only when every preceding view
      // was found.
      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      // The root is not looked up; it is the view passed in, cast directly. A root that is not a
      // FrameLayout fails here with ClassCastException. The labelled block does not catch that, so
      // this failure is never reported as a missing view. If an earlier lookup already failed, the
      // missing-view exception wins, because this line is never reached.
      FrameLayout passengerEditScreen = (FrameLayout) rootView;

      // The first lookup after the root cast. From here on, a failure is reported as a missing
      // view only if the root has already passed as a FrameLayout.
      id = R.id.svScrollNewPassenger;
      InterceptingNestedScrollView svScrollNewPassenger = ViewBindings.findChildViewById(rootView, id);
      if (svScrollNewPassenger == null) {
        break missingId;
      }

      // The TextInputEditText lookups start here. Each may also throw ClassCastException from the
      // generic return if the layout uses a plain EditText at that id, because EditText is not a
      // subclass of TextInputEditText.
      id = R.id.tietBirthDate;
      TextInputEditText tietBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tietBirthDate == null) {
        break missingId;
      }

      id = R.id.tietContactPhoneEdit;
      TextInputEditText tietContactPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (tietContactPhoneEdit == null) {
        break missingId;
      }

      id = R.id.tietCountry;
      TextInputEditText tietCountry = ViewBindings.findChildViewById(rootView, id);
      if (tietCountry == null) {
        break missingId;
      }

      id = R.id.tietDateOfDuty;
      TextInputEditText tietDateOfDuty = ViewBindings.findChildViewById(rootView, id);
      if (tietDateOfDuty == null) {
        break missingId;
      }

      id = R.id.tietDocType;
      TextInputEditText tietDocType = ViewBindings.findChildViewById(rootView, id);
      if (tietDocType == null) {
        break missingId;
      }

      id = R.id.tietDocumentNumber;
      TextInputEditText tietDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tietDocumentNumber == null) {
        break missingId;
      }

      id = R.id.tietFirstName;
      TextInputEditText tietFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tietFirstName == null) {
        break missingId;
      }

      id = R.id.tietLastName;
      TextInputEditText tietLastName = ViewBindings.findChildViewById(rootView, id);
      if (tietLastName == null) {
        break missingId;
      }

      id = R.id.tietLoyalityCardNumber;
      TextInputEditText tietLoyalityCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tietLoyalityCardNumber == null) {
        break missingId;
      }

      id = R.id.tietMiddleName;
      TextInputEditText tietMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tietMiddleName == null) {
        break missingId;
      }

      id = R.id.tietMillitaryCardCategory;
      TextInputEditText tietMillitaryCardCategory = ViewBindings.findChildViewById(rootView, id);
      if (tietMillitaryCardCategory == null) {
        break missingId;
      }

      // The TextInputLayout lookups start here. They depend on the Material components library
      // being on the classpath, as do the TextInputEditText lookups above.
      id = R.id.tilBirthDateLayout;
      TextInputLayout tilBirthDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthDateLayout == null) {
        break missingId;
      }

      id = R.id.tilContactEmailLayout;
      TextInputLayout tilContactEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilContactEmailLayout == null) {
        break missingId;
      }

      id = R.id.tilContactPhoneLayout;
      TextInputLayout tilContactPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilContactPhoneLayout == null) {
        break missingId;
      }

      id = R.id.tilCountryLayout;
      TextInputLayout tilCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilCountryLayout == null) {
        break missingId;
      }

      id = R.id.tilDateOfDutyLayout;
      TextInputLayout tilDateOfDutyLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilDateOfDutyLayout == null) {
        break missingId;
      }

      id = R.id.tilDocTypeLayout;
      TextInputLayout tilDocTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilDocTypeLayout == null) {
        break missingId;
      }

      id = R.id.tilDocumentNumberLayout;
      TextInputLayout tilDocumentNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilDocumentNumberLayout == null) {
        break missingId;
      }

      id = R.id.tilFirstNameLayout;
      TextInputLayout tilFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.tilLastNameLayout;
      TextInputLayout tilLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilLastNameLayout == null) {
        break missingId;
      }

      id = R.id.tilLoyalityCardNumberLayout;
      TextInputLayout tilLoyalityCardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilLoyalityCardNumberLayout == null) {
        break missingId;
      }

      id = R.id.tilMiddleNameLayout;
      TextInputLayout tilMiddleNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilMiddleNameLayout == null) {
        break missingId;
      }

      id = R.id.tilMillitaryCardCategoryLayout;
      TextInputLayout tilMillitaryCardCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilMillitaryCardCategoryLayout == null) {
        break missingId;
      }

      // The TextView lookups start here. Because of the widening noted at the field declarations,
      // these can fail only through an absent id or a non-TextView class at that id.
      id = R.id.tvDeleteLoyality;
      TextView tvDeleteLoyality = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteLoyality == null) {
        break missingId;
      }

      id = R.id.tvGenderError;
      TextView tvGenderError = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderError == null) {
        break missingId;
      }

      id = R.id.tvLoyalityType;
      TextView tvLoyalityType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyalityType == null) {
        break missingId;
      }

      id = R.id.tvMiddlenameExistsCaption;
      TextView tvMiddlenameExistsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddlenameExistsCaption == null) {
        break missingId;
      }

      id = R.id.tvPassengerContacts;
      TextView tvPassengerContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerContacts == null) {
        break missingId;
      }

      id = R.id.tvPassengerData;
      TextView tvPassengerData = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerData == null) {
        break missingId;
      }

      id = R.id.tvSetLoyality;
      TextView tvSetLoyality = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLoyality == null) {
        break missingId;
      }

      id = R.id.tvTransliteMiddlename;
      TextView tvTransliteMiddlename = ViewBindings.findChildViewById(rootView, id);
      if (tvTransliteMiddlename == null) {
        break missingId;
      }

      // The plain View lookups start here. With no narrowing cast, each of these steps can fail
      // only by finding no view with that id.
      id = R.id.vBirthDayDiv;
      View vBirthDayDiv = ViewBindings.findChildViewById(rootView, id);
      if (vBirthDayDiv == null) {
        break missingId;
      }

      id = R.id.vDocCountryDiv;
      View vDocCountryDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDocCountryDiv == null) {
        break missingId;
      }

      id = R.id.vDocNumberDiv;
      View vDocNumberDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDocNumberDiv == null) {
        break missingId;
      }

      id = R.id.vDocTypeDiv;
      View vDocTypeDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDocTypeDiv == null) {
        break missingId;
      }

      id = R.id.vFirstNameDiv;
      View vFirstNameDiv = ViewBindings.findChildViewById(rootView, id);
      if (vFirstNameDiv == null) {
        break missingId;
      }

      id = R.id.vLastNameDiv;
      View vLastNameDiv = ViewBindings.findChildViewById(rootView, id);
      if (vLastNameDiv == null) {
        break missingId;
      }

      id = R.id.vMiddleNameDiv;
      View vMiddleNameDiv = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleNameDiv == null) {
        break missingId;
      }

      // Although it is resolved before vPhoneDiv here, this view is the very last constructor
      // argument. Only the argument list in the return below needs to follow the parameter order.
      id = R.id.vMilitaryCardDiv;
      View vMilitaryCardDiv = ViewBindings.findChildViewById(rootView, id);
      if (vMilitaryCardDiv == null) {
        break missingId;
      }

      // The final lookup. Once it passes, every local passed to the constructor is non-null, which
      // the constructor's @NonNull parameters rely on without checking.
      id = R.id.vPhoneDiv;
      View vPhoneDiv = ViewBindings.findChildViewById(rootView, id);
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
          vDocTypeDiv, vFirstNameDiv, vLastNameDiv, vMiddleNameDiv, vPhoneDiv,
          cbDateOfDutyExists, ivArrowMillitaryCardCategory, ivLoyalityNumberDropdown,
          ivPickDateOfDutyButton, llDateOfDuty, llDateOfDutyExists, llMillitaryCardCategory,
          tietDateOfDuty, tietMillitaryCardCategory, tilDateOfDutyLayout,
          tilMillitaryCardCategoryLayout, vMilitaryCardDiv);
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
