/*
 * Gives typed references to the fragment_userprofile_changepassword layout: its root
 * CoordinatorLayout plus thirteen child views. Among them are three TextInputLayout fields, three
 * TextInputEditText fields, two ImageButtons and a Button. Both inflate methods inflate the layout
 * and pass the root to bind, which looks the thirteen ids up in a fixed order and builds the
 * object only if each one is found. The first absent id ends the chain with a NullPointerException
 * naming that resource, so no partially filled binding is returned.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * Constructed only through bind; every field is final and refers to a view inside the root, which
 * stays reachable through getRoot.
 */
public final class FragmentUserprofileChangepasswordBinding {

    /**
     * Holds the root passed to bind, cast to CoordinatorLayout; a root of another type makes bind
     * fail with ClassCastException once every child lookup has passed.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Like every public field here, this is filled from the view whose id has the same name, and
     * it cannot be null because bind constructs nothing until each lookup has been checked.
     */
    @NonNull
    public final TextInputLayout changePassLayout;

    @NonNull
    public final TextInputEditText changePassText;

    @NonNull
    public final ScrollView changePasswordScroll;

    @NonNull
    public final TextInputLayout confirmChangePassLayout;

    @NonNull
    public final TextInputEditText confirmChangePassText;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextInputLayout lkProfileChangeOldPasswordLayout;

    @NonNull
    public final TextInputEditText lkProfileChangeOldPasswordText;

    @NonNull
    public final Button lkProfileChangePasswordButton;

    @NonNull
    public final ImageButton lkProfileToggleVisibilityNewPasswordBtn;

    @NonNull
    public final ImageButton lkProfileToggleVisibilityOldPasswordBtn;

    @NonNull
    public final FrameLayout oldPasswordLayout;

    @NonNull
    public final TextView textView3;

    /**
     * Plain assignment of each argument; adding a view means adding its lookup in bind, a
     * parameter here, and the matching argument in the call at the end of the lookup chain.
     */
    private FragmentUserprofileChangepasswordBinding(@NonNull CoordinatorLayout rootView,
                                                    @NonNull TextInputLayout changePassLayout,
                                                    @NonNull TextInputEditText changePassText,
                                                    @NonNull ScrollView changePasswordScroll,
                                                    @NonNull TextInputLayout confirmChangePassLayout,
                                                    @NonNull TextInputEditText confirmChangePassText,
                                                    @NonNull FrameLayout frameLayout,
                                                    @NonNull TextInputLayout lkProfileChangeOldPasswordLayout,
                                                    @NonNull TextInputEditText lkProfileChangeOldPasswordText,
                                                    @NonNull Button lkProfileChangePasswordButton,
                                                    @NonNull ImageButton lkProfileToggleVisibilityNewPasswordBtn,
                                                    @NonNull ImageButton lkProfileToggleVisibilityOldPasswordBtn,
                                                    @NonNull FrameLayout oldPasswordLayout,
                                                    @NonNull TextView textView3) {
        this.rootView = rootView;
        this.changePassLayout = changePassLayout;
        this.changePassText = changePassText;
        this.changePasswordScroll = changePasswordScroll;
        this.confirmChangePassLayout = confirmChangePassLayout;
        this.confirmChangePassText = confirmChangePassText;
        this.frameLayout = frameLayout;
        this.lkProfileChangeOldPasswordLayout = lkProfileChangeOldPasswordLayout;
        this.lkProfileChangeOldPasswordText = lkProfileChangeOldPasswordText;
        this.lkProfileChangePasswordButton = lkProfileChangePasswordButton;
        this.lkProfileToggleVisibilityNewPasswordBtn = lkProfileToggleVisibilityNewPasswordBtn;
        this.lkProfileToggleVisibilityOldPasswordBtn = lkProfileToggleVisibilityOldPasswordBtn;
        this.oldPasswordLayout = oldPasswordLayout;
        this.textView3 = textView3;
    }

    /**
     * Hands back the inflated or bound root, not the parent given to inflate.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout_* attributes are not applied and the root
     * is left unattached.
     */
    @NonNull
    public static FragmentUserprofileChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is then called
     * on it; false leaves attaching to the caller.
     */
    @NonNull
    public static FragmentUserprofileChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                                  ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the new root instead of
        // parent, while parent still supplies the layout parameters for that root.
        View root = inflater.inflate(R.layout.fragment_userprofile_changepassword, parent, false);
        if (attachToParent) {
            // Adding the root here gives the attached result without losing the reference that
            // bind needs.
            parent.addView(root);
        }
        // bind can fail after the optional attach, so a layout missing a view can leave a root
        // inside parent before the exception propagates.
        return bind(root);
    }

    /**
     * Also usable on a root inflated some other way; lookups stop at the first id that finds no
     * view, so later ids in the chain are never searched.
     */
    @NonNull
    public static FragmentUserprofileChangepasswordBinding bind(@NonNull View rootView) {
        // Updated just before every lookup, so after the chain falls through it holds the id that
        // failed.
        int id;
        id = R.id.changePassLayout;
        // findChildViewById returns null for an absent id; a present view of a different type
        // instead fails this assignment with ClassCastException.
        TextInputLayout changePassLayout = ViewBindings.findChildViewById(rootView, R.id.changePassLayout);
        if (changePassLayout != null) {
            id = R.id.changePassText;
            TextInputEditText changePassText = ViewBindings.findChildViewById(rootView, R.id.changePassText);
            if (changePassText != null) {
                id = R.id.changePasswordScroll;
                ScrollView changePasswordScroll = ViewBindings.findChildViewById(rootView, R.id.changePasswordScroll);
                if (changePasswordScroll != null) {
                    id = R.id.confirmChangePassLayout;
                    TextInputLayout confirmChangePassLayout = ViewBindings.findChildViewById(rootView, R.id.confirmChangePassLayout);
                    if (confirmChangePassLayout != null) {
                        id = R.id.confirmChangePassText;
                        TextInputEditText confirmChangePassText = ViewBindings.findChildViewById(rootView, R.id.confirmChangePassText);
                        if (confirmChangePassText != null) {
                            id = R.id.frameLayout;
                            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
                            if (frameLayout != null) {
                                id = R.id.lkProfileChangeOldPasswordLayout;
                                TextInputLayout lkProfileChangeOldPasswordLayout = ViewBindings.findChildViewById(rootView, R.id.lkProfileChangeOldPasswordLayout);
                                if (lkProfileChangeOldPasswordLayout != null) {
                                    id = R.id.lkProfileChangeOldPasswordText;
                                    TextInputEditText lkProfileChangeOldPasswordText = ViewBindings.findChildViewById(rootView, R.id.lkProfileChangeOldPasswordText);
                                    if (lkProfileChangeOldPasswordText != null) {
                                        id = R.id.lkProfileChangePasswordButton;
                                        Button lkProfileChangePasswordButton = ViewBindings.findChildViewById(rootView, R.id.lkProfileChangePasswordButton);
                                        if (lkProfileChangePasswordButton != null) {
                                            id = R.id.lkProfileToggleVisibilityNewPasswordBtn;
                                            ImageButton lkProfileToggleVisibilityNewPasswordBtn = ViewBindings.findChildViewById(rootView, R.id.lkProfileToggleVisibilityNewPasswordBtn);
                                            if (lkProfileToggleVisibilityNewPasswordBtn != null) {
                                                id = R.id.lkProfileToggleVisibilityOldPasswordBtn;
                                                ImageButton lkProfileToggleVisibilityOldPasswordBtn = ViewBindings.findChildViewById(rootView, R.id.lkProfileToggleVisibilityOldPasswordBtn);
                                                if (lkProfileToggleVisibilityOldPasswordBtn != null) {
                                                    id = R.id.oldPasswordLayout;
                                                    FrameLayout oldPasswordLayout = ViewBindings.findChildViewById(rootView, R.id.oldPasswordLayout);
                                                    if (oldPasswordLayout != null) {
                                                        id = R.id.textView3;
                                                        TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
                                                        if (textView3 != null) {
                                                            // Reached only after all thirteen views were found.
                                                            // Argument order must match the constructor exactly:
                                                            // the two ImageButton parameters sit side by side,
                                                            // and the TextInputLayout and TextInputEditText
                                                            // types recur, so a wrong order would compile and
                                                            // mix the fields up.
                                                            return new FragmentUserprofileChangepasswordBinding((CoordinatorLayout) rootView,
                                                                    changePassLayout, changePassText, changePasswordScroll, confirmChangePassLayout,
                                                                    confirmChangePassText, frameLayout, lkProfileChangeOldPasswordLayout,
                                                                    lkProfileChangeOldPasswordText, lkProfileChangePasswordButton,
                                                                    lkProfileToggleVisibilityNewPasswordBtn,
                                                                    lkProfileToggleVisibilityOldPasswordBtn, oldPasswordLayout,
                                                                    textView3);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if oldPasswordLayout is absent, the first eleven lookups succeed, id stays at
        // R.id.oldPasswordLayout, and getResourceName yields its full name, ending in
        // id/oldPasswordLayout, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a binding is never returned with a null view, and the resource name
        // makes the message readable instead of a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
