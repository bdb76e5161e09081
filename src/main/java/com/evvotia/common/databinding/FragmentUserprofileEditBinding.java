/*
 * Turns the inflated profile-edit layout into one object of typed references to its child views,
 * so callers read fields instead of calling findViewById. The inflate overloads build the tree
 * from R.layout.fragment_userprofile_edit and pass its root to bind. bind looks up thirty-six
 * children by id in a fixed order, stops at the first one it cannot find, and otherwise passes all
 * of them with the root to the private constructor. The binding holds references only: it sets no
 * listeners, text or state on any view, so all behaviour is left to the code that uses these
 * fields.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.common.R;

/**
 * Every field is final and assigned once in the constructor, so a binding always refers to the one
 * view tree it was built from and never to views inflated later.
 */
public final class FragmentUserprofileEditBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its type is fixed by the cast in bind, so the layout root
   * must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText birthDay;

  @NonNull
  public final ImageView birthDayBtn;

  @NonNull
  public final TextInputLayout birthDayLayout;

  /**
   * cbFemale and cbMale are two independent CheckBox fields; the binding does no grouping between
   * them, so any rule that only one may be checked has to be enforced by the caller.
   */
  @NonNull
  public final CheckBox cbFemale;

  @NonNull
  public final CheckBox cbMale;

  @NonNull
  public final CheckBox cbProfileMiddlenameExists;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final ConstraintLayout clUserData;

  /**
   * Typed as plain View, like dividerFirstName, dividerLastName, dividerMiddleName,
   * profileCityTapView, view15 and view17, so any view class with this id satisfies bind, and
   * callers get only the View API.
   */
  @NonNull
  public final View dividerBirthDay;

  @NonNull
  public final View dividerFirstName;

  @NonNull
  public final View dividerLastName;

  @NonNull
  public final View dividerMiddleName;

  @NonNull
  public final ScrollView editProfileScrollView;

  @NonNull
  public final TextInputLayout firstNameLayout;

  /**
   * Unlike the other text fields here, this one is typed as EditText rather than
   * TextInputEditText, so bind accepts any EditText with this id and callers see only the EditText
   * API.
   */
  @NonNull
  public final EditText firstNameProfile;

  @NonNull
  public final FrameLayout flIWantSpam;

  @NonNull
  public final LinearLayout focus;

  /**
   * A SwitchCompat from AppCompat, so a framework Switch placed under this id would fail the type
   * check in bind.
   */
  @NonNull
  public final SwitchCompat iWantSpam;

  @NonNull
  public final ImageView ivDelCity;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText lastNameProfile;

  @NonNull
  public final LinearLayout llProfileMiddleNameExists;

  @NonNull
  public final TextInputLayout middleNameLayout;

  @NonNull
  public final TextInputEditText middleNameProfile;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextView profileChangePassword;

  @NonNull
  public final View profileCityTapView;

  @NonNull
  public final Button saveChanges;

  @NonNull
  public final TextView tvIWantSpam;

  @NonNull
  public final TextView tvProfileMiddlenameExistsCaption;

  @NonNull
  public final TextView tvYourData;

  @NonNull
  public final TextView userprofileTextDisallowBooking;

  @NonNull
  public final View view15;

  @NonNull
  public final View view17;

  /**
   * Private so only bind creates instances. The call in bind passes thirty-seven arguments by
   * position, and many share a type (TextView, View, TextInputLayout), so swapping two of them
   * still compiles but stores the wrong view in a field; keep both argument lists in the same
   * order.
   */
  private FragmentUserprofileEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText birthDay, @NonNull ImageView birthDayBtn,
      @NonNull TextInputLayout birthDayLayout, @NonNull CheckBox cbFemale, @NonNull CheckBox cbMale,
      @NonNull CheckBox cbProfileMiddlenameExists, @NonNull TextInputEditText city,
      @NonNull TextInputLayout cityLayout, @NonNull ConstraintLayout clUserData,
      @NonNull View dividerBirthDay, @NonNull View dividerFirstName,
      @NonNull View dividerLastName, @NonNull View dividerMiddleName,
      @NonNull ScrollView editProfileScrollView, @NonNull TextInputLayout firstNameLayout,
      @NonNull EditText firstNameProfile, @NonNull FrameLayout flIWantSpam,
      @NonNull LinearLayout focus, @NonNull SwitchCompat iWantSpam, @NonNull ImageView ivDelCity,
      @NonNull TextInputLayout lastNameLayout, @NonNull TextInputEditText lastNameProfile,
      @NonNull LinearLayout llProfileMiddleNameExists,
      @NonNull TextInputLayout middleNameLayout, @NonNull TextInputEditText middleNameProfile,
      @NonNull TextInputEditText phone, @NonNull TextInputLayout phoneLayout,
      @NonNull TextView profileChangePassword, @NonNull View profileCityTapView,
      @NonNull Button saveChanges, @NonNull TextView tvIWantSpam,
      @NonNull TextView tvProfileMiddlenameExistsCaption, @NonNull TextView tvYourData,
      @NonNull TextView userprofileTextDisallowBooking, @NonNull View view15,
      @NonNull View view17) {
    this.rootView = rootView;
    this.birthDay = birthDay;
    this.birthDayBtn = birthDayBtn;
    this.birthDayLayout = birthDayLayout;
    this.cbFemale = cbFemale;
    this.cbMale = cbMale;
    this.cbProfileMiddlenameExists = cbProfileMiddlenameExists;
    this.city = city;
    this.cityLayout = cityLayout;
    this.clUserData = clUserData;
    this.dividerBirthDay = dividerBirthDay;
    this.dividerFirstName = dividerFirstName;
    this.dividerLastName = dividerLastName;
    this.dividerMiddleName = dividerMiddleName;
    this.editProfileScrollView = editProfileScrollView;
    this.firstNameLayout = firstNameLayout;
    this.firstNameProfile = firstNameProfile;
    this.flIWantSpam = flIWantSpam;
    this.focus = focus;
    this.iWantSpam = iWantSpam;
    this.ivDelCity = ivDelCity;
    this.lastNameLayout = lastNameLayout;
    this.lastNameProfile = lastNameProfile;
    this.llProfileMiddleNameExists = llProfileMiddleNameExists;
    this.middleNameLayout = middleNameLayout;
    this.middleNameProfile = middleNameProfile;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.profileChangePassword = profileChangePassword;
    this.profileCityTapView = profileCityTapView;
    this.saveChanges = saveChanges;
    this.tvIWantSpam = tvIWantSpam;
    this.tvProfileMiddlenameExistsCaption = tvProfileMiddlenameExistsCaption;
    this.tvYourData = tvYourData;
    this.userprofileTextDisallowBooking = userprofileTextDisallowBooking;
    this.view15 = view15;
    this.view17 = view17;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserprofileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserprofileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the new root itself rather than the
    // parent, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_userprofile_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserprofileEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one's id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; at that point
    // id still holds the id of the lookup that failed.
    missingId: {
      id = R.id.birth_day;
      // findChildViewById is generic and searches the views below rootView, not rootView itself.
      // The assignment to a typed local checks the view's class, so a view with the right id but
      // the wrong class throws ClassCastException here rather than reaching the missing-view
      // message.
      TextInputEditText birthDay = ViewBindings.findChildViewById(rootView, id);
      if (birthDay == null) {
        break missingId;
      }

      id = R.id.birth_day_btn;
      ImageView birthDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (birthDayBtn == null) {
        break missingId;
      }

      id = R.id.birth_day_layout;
      TextInputLayout birthDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthDayLayout == null) {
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

      id = R.id.cbProfileMiddlenameExists;
      CheckBox cbProfileMiddlenameExists = ViewBindings.findChildViewById(rootView, id);
      if (cbProfileMiddlenameExists == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_layout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.clUserData;
      ConstraintLayout clUserData = ViewBindings.findChildViewById(rootView, id);
      if (clUserData == null) {
        break missingId;
      }

      id = R.id.dividerBirthDay;
      View dividerBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (dividerBirthDay == null) {
        break missingId;
      }

      id = R.id.dividerFirstName;
      View dividerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirstName == null) {
        break missingId;
      }

      id = R.id.dividerLastName;
      View dividerLastName = ViewBindings.findChildViewById(rootView, id);
      if (dividerLastName == null) {
        break missingId;
      }

      id = R.id.dividerMiddleName;
      View dividerMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddleName == null) {
        break missingId;
      }

      id = R.id.edit_profile_scroll_view;
      ScrollView editProfileScrollView = ViewBindings.findChildViewById(rootView, id);
      if (editProfileScrollView == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.first_name_profile;
      // The local's type must match the field's type, EditText, or the constructor call below
      // would not compile.
      EditText firstNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (firstNameProfile == null) {
        break missingId;
      }

      id = R.id.fl_i_want_spam;
      FrameLayout flIWantSpam = ViewBindings.findChildViewById(rootView, id);
      if (flIWantSpam == null) {
        break missingId;
      }

      id = R.id.focus;
      // Looked up like every other child, so this LinearLayout is required too; if it is removed
      // from the layout, bind fails even though the binding sets nothing on it.
      LinearLayout focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.i_want_spam;
      SwitchCompat iWantSpam = ViewBindings.findChildViewById(rootView, id);
      if (iWantSpam == null) {
        break missingId;
      }

      id = R.id.iv_del_city;
      ImageView ivDelCity = ViewBindings.findChildViewById(rootView, id);
      if (ivDelCity == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.last_name_profile;
      TextInputEditText lastNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (lastNameProfile == null) {
        break missingId;
      }

      id = R.id.llProfileMiddleNameExists;
      LinearLayout llProfileMiddleNameExists = ViewBindings.findChildViewById(rootView, id);
      if (llProfileMiddleNameExists == null) {
        break missingId;
      }

      id = R.id.middle_name_layout;
      TextInputLayout middleNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleNameLayout == null) {
        break missingId;
      }

      id = R.id.middle_name_profile;
      TextInputEditText middleNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (middleNameProfile == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.profile_change_password;
      TextView profileChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (profileChangePassword == null) {
        break missingId;
      }

      id = R.id.profile_city_tap_view;
      View profileCityTapView = ViewBindings.findChildViewById(rootView, id);
      if (profileCityTapView == null) {
        break missingId;
      }

      id = R.id.save_changes;
      Button saveChanges = ViewBindings.findChildViewById(rootView, id);
      if (saveChanges == null) {
        break missingId;
      }

      id = R.id.tv_i_want_spam;
      TextView tvIWantSpam = ViewBindings.findChildViewById(rootView, id);
      if (tvIWantSpam == null) {
        break missingId;
      }

      id = R.id.tvProfileMiddlenameExistsCaption;
      TextView tvProfileMiddlenameExistsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMiddlenameExistsCaption == null) {
        break missingId;
      }

      id = R.id.tvYourData;
      TextView tvYourData = ViewBindings.findChildViewById(rootView, id);
      if (tvYourData == null) {
        break missingId;
      }

      id = R.id.userprofile_text_disallow_booking;
      TextView userprofileTextDisallowBooking = ViewBindings.findChildViewById(rootView, id);
      if (userprofileTextDisallowBooking == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view17;
      // Last lookup in the chain: reaching the return below means all thirty-six children were
      // found with matching classes.
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout, even
      // after every child lookup succeeded.
      return new FragmentUserprofileEditBinding((CoordinatorLayout) rootView, birthDay, birthDayBtn,
          birthDayLayout, cbFemale, cbMale, cbProfileMiddlenameExists, city, cityLayout, clUserData,
          dividerBirthDay, dividerFirstName, dividerLastName, dividerMiddleName,
          editProfileScrollView, firstNameLayout, firstNameProfile, flIWantSpam, focus, iWantSpam,
          ivDelCity, lastNameLayout, lastNameProfile, llProfileMiddleNameExists, middleNameLayout,
          middleNameProfile, phone, phoneLayout, profileChangePassword, profileCityTapView,
          saveChanges, tvIWantSpam, tvProfileMiddlenameExistsCaption, tvYourData,
          userprofileTextDisallowBooking, view15, view17);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message. For example, if phone and view17 are both missing, only phone is
    // named, because it is looked up first and the chain stops there; the later one appears only
    // after the first is restored.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries the resource name,
    // so a caller cannot tell it apart from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
