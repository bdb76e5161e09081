/*
 * Binds the authorization bottom sheet, whose root NestedScrollView holds a container, a snackbar
 * CoordinatorLayout and four nested sub-views, each wrapped in its own binding class. bind exposes
 * the root twice, as rootView and as authScroll, and looks up the container and the
 * CoordinatorLayout. It then finds each nested view by id and passes it to that view's binding
 * class. A missing view at this level throws naming its id; the instance is built only after all
 * four nested bindings are created.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class BottomsheetAuthorizationBinding implements ViewBinding {
  /**
   * This is the root view as given to bind; authScroll refers to the same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView authScroll;

  @NonNull
  public final FrameLayout clAuthContainer;

  @NonNull
  public final CoordinatorLayout clSnackbar;

  @NonNull
  public final EnterExistsPasswordViewBinding enterExistsPassword;

  @NonNull
  public final EnterNewPasswordViewBinding enterNewPassword;

  @NonNull
  public final RequestSingleTimeCodeViewBinding request;

  @NonNull
  public final SingleTimeCodeViewBinding singleTimeCode;

  private BottomsheetAuthorizationBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView authScroll, @NonNull FrameLayout clAuthContainer,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAuthorizationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // authScroll is the root itself, so it is not looked up and cannot be missing; the cast
      // throws ClassCastException if the root is not a NestedScrollView.
      NestedScrollView authScroll = (NestedScrollView) rootView;

      id = R.id.clAuthContainer;
      FrameLayout clAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAuthContainer == null) {
        break missingId;
      }

      id = R.id.clSnackbar;
      CoordinatorLayout clSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (clSnackbar == null) {
        break missingId;
      }

      // Each nested view is checked for null here and then passed to its binding class's bind;
      // anything that bind throws propagates from this method unchanged, since this block only
      // handles null lookups.
      id = R.id.enter_exists_password;
      View enter_exists_password = ViewBindings.findChildViewById(rootView, id);
      if (enter_exists_password == null) {
        break missingId;
      }
      EnterExistsPasswordViewBinding binding_enter_exists_password = EnterExistsPasswordViewBinding.bind(enter_exists_password);

      id = R.id.enter_new_password;
      View enter_new_password = ViewBindings.findChildViewById(rootView, id);
      if (enter_new_password == null) {
        break missingId;
      }
      EnterNewPasswordViewBinding binding_enter_new_password = EnterNewPasswordViewBinding.bind(enter_new_password);

      id = R.id.request;
      View request = ViewBindings.findChildViewById(rootView, id);
      if (request == null) {
        break missingId;
      }
      RequestSingleTimeCodeViewBinding binding_request = RequestSingleTimeCodeViewBinding.bind(request);

      id = R.id.single_time_code;
      View single_time_code = ViewBindings.findChildViewById(rootView, id);
      if (single_time_code == null) {
        break missingId;
      }
      // This is the last lookup; if it succeeds, every constructor argument is non-null.
      SingleTimeCodeViewBinding binding_single_time_code = SingleTimeCodeViewBinding.bind(single_time_code);

      // rootView is passed as both the root and authScroll, so getRoot() and authScroll are the
      // same view.
      return new BottomsheetAuthorizationBinding((NestedScrollView) rootView, authScroll,
          clAuthContainer, clSnackbar, binding_enter_exists_password, binding_enter_new_password,
          binding_request, binding_single_time_code);
    }
    // id holds the last id assigned before the break, for example R.id.request if the request view
    // was missing, and getResourceName resolves it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
