/*
 * Binds the fragment_test layout to typed fields. Both inflate overloads inflate the layout and
 * pass its root to bind, which looks up four buttons and two text inputs in a fixed order. bind
 * throws, naming the first ID that is not found.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button brokeToken;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final Button meInfo;

  @NonNull
  public final EditText passText;

  /**
   * Private and reached only from bind, once all six lookups have returned non-null.
   */
  private FragmentTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button brokeToken,
      @NonNull EditText emailText, @NonNull Button loginBtn, @NonNull Button logoutBtn,
      @NonNull Button meInfo, @NonNull EditText passText) {
    this.rootView = rootView;
    this.brokeToken = brokeToken;
    this.emailText = emailText;
    this.loginBtn = loginBtn;
    this.logoutBtn = logoutBtn;
    this.meInfo = meInfo;
    this.passText = passText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false, so bind receives the layout root rather
    // than parent. Attaching then happens by hand, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here, leaving id set to the ID that failed, which the error path
    // then reports.
    missingId: {
      id = R.id.brokeToken;
      Button brokeToken = ViewBindings.findChildViewById(rootView, id);
      if (brokeToken == null) {
        break missingId;
      }

      id = R.id.emailText;
      EditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.meInfo;
      Button meInfo = ViewBindings.findChildViewById(rootView, id);
      if (meInfo == null) {
        break missingId;
      }

      id = R.id.passText;
      EditText passText = ViewBindings.findChildViewById(rootView, id);
      if (passText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here
      // instead of the missing-view error.
      return new FragmentTestBinding((ConstraintLayout) rootView, brokeToken, emailText, loginBtn,
          logoutBtn, meInfo, passText);
    }
    // For example, a layout without passText but with the other five views produces "Missing
    // required view with ID: <package>:id/passText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
