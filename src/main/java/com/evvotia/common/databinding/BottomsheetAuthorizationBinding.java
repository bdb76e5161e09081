/*
 * Holds the views of an authorization bottom sheet whose root is a NestedScrollView: a
 * FrameLayout, a CoordinatorLayout and four included layouts, each wrapped in its own binding
 * class. inflate builds R.layout.bottomsheet_authorization and passes the root to bind. bind finds
 * each child and, for the included ones, calls the nested class's bind on the found view, so a
 * complete result holds a small tree of bindings. The first absent view ends in a
 * NullPointerException naming its id.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.evvotia.common.R;

/**
 * A view binding class for the layout R.layout.bottomsheet_authorization
 */
public final class BottomsheetAuthorizationBinding implements ViewBinding {
    /**
     * Returned by getRoot and the same object as authScroll. Both come from casting the view
     * passed to bind.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Taken from the root without a lookup, so it can never be the reported missing id.
     */
    @NonNull
    public final NestedScrollView authScroll;

    @NonNull
    public final FrameLayout clAuthContainer;

    @NonNull
    public final CoordinatorLayout clSnackbar;

    /**
     * The four nested bindings are built inside bind from the found include roots. The children
     * inside each one are resolved by that class's own bind, not here.
     */
    @NonNull
    public final EnterExistsPasswordViewBinding enterExistsPassword;

    @NonNull
    public final EnterNewPasswordViewBinding enterNewPassword;

    @NonNull
    public final RequestSingleTimeCodeViewBinding request;

    @NonNull
    public final SingleTimeCodeViewBinding singleTimeCode;

    /**
     * Private, so only bind creates instances, after all four includes are found and bound.
     */
    private BottomsheetAuthorizationBinding(@NonNull NestedScrollView rootView,
                                            @NonNull NestedScrollView authScroll,
                                            @NonNull FrameLayout clAuthContainer,
                                            @NonNull CoordinatorLayout clSnackbar,
                                            @NonNull EnterExistsPasswordViewBinding enterExistsPassword,
                                            @NonNull EnterNewPasswordViewBinding enterNewPassword,
                                            @NonNull RequestSingleTimeCodeViewBinding request,
                                            @NonNull SingleTimeCodeViewBinding singleTimeCode) {
        this.rootView = rootView;
        this.authScroll = authScroll;
        this.clAuthContainer = clAuthContainer;
        this.clSnackbar = clSnackbar;
        this.enterExistsPassword = enterExistsPassword;
        this.enterNewPassword = enterNewPassword;
        this.request = request;
        this.singleTimeCode = singleTimeCode;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the returned view is the layout root passed on to bind,
        // with any given parent used only for layout params.
        View root = inflater.inflate(R.layout.bottomsheet_authorization, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetAuthorizationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type throws ClassCastException
            // before any child is checked.
            NestedScrollView authScroll = (NestedScrollView) rootView;

            id = R.id.clAuthContainer;
            FrameLayout clAuthContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (clAuthContainer == null) {
                break missingId;
            }

            id = R.id.clSnackbar;
            CoordinatorLayout clSnackbar = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (clSnackbar == null) {
                break missingId;
            }

            id = R.id.enter_exists_password;
            View enterExistsPassword = ViewBindings.findChildViewById(rootView, id);
            if (enterExistsPassword == null) {
                break missingId;
            }
            // The nested bind runs before the next lookup and nothing here catches its exceptions.
            // Any failure inside it propagates out of this method and skips the lookups that
            // follow.
            EnterExistsPasswordViewBinding binding_enterExistsPassword = EnterExistsPasswordViewBinding.bind(enterExistsPassword);

            id = R.id.enter_new_password;
            View enterNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (enterNewPassword == null) {
                break missingId;
            }
            // Same pattern: the include is found first, then bound, so an absent
            // enter_new_password view is reported here by its own id.
            EnterNewPasswordViewBinding binding_enterNewPassword = EnterNewPasswordViewBinding.bind(enterNewPassword);

            id = R.id.request;
            View request = ViewBindings.findChildViewById(rootView, id);
            if (request == null) {
                break missingId;
            }
            RequestSingleTimeCodeViewBinding binding_request = RequestSingleTimeCodeViewBinding.bind(request);

            id = R.id.single_time_code;
            View singleTimeCode = ViewBindings.findChildViewById(rootView, id);
            if (singleTimeCode == null) {
                break missingId;
            }
            SingleTimeCodeViewBinding binding_singleTimeCode = SingleTimeCodeViewBinding.bind(singleTimeCode);

            // The root is cast again for the root field, so rootView and authScroll hold the same
            // object.
            return new BottomsheetAuthorizationBinding((NestedScrollView) rootView, authScroll,
                    clAuthContainer, clSnackbar, binding_enterExistsPassword,
                    binding_enterNewPassword, binding_request, binding_singleTimeCode);
        }
        // For example, if the request include is absent, id ends as R.id.request and the message
        // names it. single_time_code is then neither found nor bound.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
