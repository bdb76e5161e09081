/*
 * Wraps one inflated profile-edit layout with a CoordinatorLayout root and hands out typed
 * references to its named child views, so callers need no lookups of their own. Instances come
 * only from bind, called directly or through either inflate overload: inflate builds the view tree
 * and passes its root to bind, which looks up each required id in a fixed sequence and then calls
 * the private constructor. Any missing id stops bind with a NullPointerException naming that view,
 * so a binding that exists has every field set. The object keeps no other state and does no work
 * after construction.
 */
package com.evvotia.mticketing.databinding;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * Final, with only a private constructor, so the static factory methods are the one way to obtain
 * an instance.
 */
public final class FragmentUserprofileEditBinding {
    @NonNull
    public final TextInputEditText birthDay;

    @NonNull
    public final ImageView birthDayBtn;

    @NonNull
    public final TextInputLayout birthDayLayout;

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
     * Declared as plain EditText, unlike the other name fields, and bind assigns the
     * first_name_profile lookup to this type. Any EditText subclass in the layout therefore fits,
     * but TextInputEditText methods are not reachable through this field without a cast.
     */
    @NonNull
    public final EditText firstNameProfile;

    @NonNull
    public final FrameLayout flIWantSpam;

    @NonNull
    public final LinearLayout focus;

    /**
     * A SwitchCompat from AppCompat rather than the platform switch; the view under i_want_spam
     * must be that class or a subclass, or the assignment in bind fails with a ClassCastException.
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
     * Kept private and exposed through getRoot; typed as CoordinatorLayout because bind casts its
     * argument to that class.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Private, so only bind calls it. Several parameters share a type, such as the plain View ones
     * and the TextInputLayout ones, so swapping two of them at the call in bind would still
     * compile yet wire the wrong view to a field. The argument list there must follow this order.
     */
    private FragmentUserprofileEditBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextInputEditText birthDay, @NonNull ImageView birthDayBtn,
            @NonNull TextInputLayout birthDayLayout, @NonNull CheckBox cbFemale,
            @NonNull CheckBox cbMale, @NonNull CheckBox cbProfileMiddlenameExists,
            @NonNull TextInputEditText city, @NonNull TextInputLayout cityLayout,
            @NonNull ConstraintLayout clUserData, @NonNull View dividerBirthDay,
            @NonNull View dividerFirstName, @NonNull View dividerLastName,
            @NonNull View dividerMiddleName, @NonNull ScrollView editProfileScrollView,
            @NonNull TextInputLayout firstNameLayout, @NonNull EditText firstNameProfile,
            @NonNull FrameLayout flIWantSpam, @NonNull LinearLayout focus,
            @NonNull SwitchCompat iWantSpam, @NonNull ImageView ivDelCity,
            @NonNull TextInputLayout lastNameLayout, @NonNull TextInputEditText lastNameProfile,
            @NonNull LinearLayout llProfileMiddleNameExists,
            @NonNull TextInputLayout middleNameLayout, @NonNull TextInputEditText middleNameProfile,
            @NonNull TextInputEditText phone, @NonNull TextInputLayout phoneLayout,
            @NonNull TextView profileChangePassword, @NonNull View profileCityTapView,
            @NonNull Button saveChanges, @NonNull TextView tvIWantSpam,
            @NonNull TextView tvProfileMiddlenameExistsCaption, @NonNull TextView tvYourData,
            @NonNull TextView userprofileTextDisallowBooking, @NonNull View view15,
            @NonNull View view17) {
        // Stores references only and touches no listeners, text or view state, so building a
        // binding never changes what the views show.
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

    /**
     * Returns the same object that was passed to bind, so after inflate this is the root of the
     * tree the inflater built.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserprofileEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the inflater has no container to build layout params
        // from, so layout attributes on the layout's root are not turned into params. The caller
        // adds the returned root wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserprofileEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, even when the caller asks for it. With true, the inflater
        // would return the parent instead of the new root, and bind would then search and cast the
        // wrong view. Passing the parent still lets the inflater build layout params that match
        // it.
        View root = inflater.inflate(R.layout.fragment_userprofile_edit, parent, false);
        // Precondition: when attachToParent is true, parent must not be null, because the next
        // line calls addView on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    /**
     * Expects rootView to be the CoordinatorLayout root of this layout, with every required id
     * somewhere beneath it. Lookups go through ViewBindings.findChildViewById under rootView
     * rather than through an inflater, so any matching tree can be bound. The result is either a
     * complete binding or an exception, never null.
     */
    @NonNull
    public static FragmentUserprofileEditBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The labeled block gives all the failed checks one shared exit: break skips the return at
        // the block's end and falls through to the throw below. The label and the String declared
        // after the block share a name without clashing, since Java keeps labels apart from
        // variables.
        missingId: {
            // The id is stored before each lookup so that, when a check breaks out, id still holds
            // the one that failed. For example, if birth_day is present but birth_day_btn is not,
            // the second check breaks with id equal to R.id.birth_day_btn. Checks run in this
            // fixed order, so when several views are absent the message names only the earliest
            // one.
            id = R.id.birth_day;
            // findChildViewById is generic, so the declared local type fixes what each view must
            // be. A view of another class under this id fails at the assignment with a
            // ClassCastException rather than returning null.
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

            id = R.id.divider_birth_day;
            View dividerBirthDay = ViewBindings.findChildViewById(rootView, id);
            if (dividerBirthDay == null) {
                break missingId;
            }

            id = R.id.divider_first_name;
            View dividerFirstName = ViewBindings.findChildViewById(rootView, id);
            if (dividerFirstName == null) {
                break missingId;
            }

            id = R.id.divider_last_name;
            View dividerLastName = ViewBindings.findChildViewById(rootView, id);
            if (dividerLastName == null) {
                break missingId;
            }

            id = R.id.divider_middle_name;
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

            // Last check; reaching the return below means every lookup found a view.
            id = R.id.view17;
            View view17 = ViewBindings.findChildViewById(rootView, id);
            if (view17 == null) {
                break missingId;
            }

            // The cast requires rootView to be a CoordinatorLayout. Any other root gets past all
            // the lookups and then fails here with a ClassCastException rather than the
            // missing-view message. Arguments must match the constructor's parameters one for one,
            // in order.
            return new FragmentUserprofileEditBinding((CoordinatorLayout) rootView, birthDay,
                    birthDayBtn, birthDayLayout, cbFemale, cbMale, cbProfileMiddlenameExists, city,
                    cityLayout, clUserData, dividerBirthDay, dividerFirstName, dividerLastName,
                    dividerMiddleName, editProfileScrollView, firstNameLayout, firstNameProfile,
                    flIWantSpam, focus, iWantSpam, ivDelCity, lastNameLayout, lastNameProfile,
                    llProfileMiddleNameExists, middleNameLayout, middleNameProfile, phone,
                    phoneLayout, profileChangePassword, profileCityTapView, saveChanges,
                    tvIWantSpam, tvProfileMiddlenameExistsCaption, tvYourData,
                    userprofileTextDisallowBooking, view15, view17);
        }
        // Turns the numeric id back into its full resource name, such as
        // "com.evvotia.mticketing:id/birth_day", so the message names the view instead of a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so every missing view ends here. The exception carries no
        // cause, and bind has not changed rootView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
