/*
 * Gathers the views of the fragment_test layout into a binding whose public final fields give
 * typed access to two EditText inputs and four buttons. inflate builds the tree from that layout
 * and passes its root to bind. bind looks up each child by ID and constructs the object only when
 * every lookup succeeds; otherwise it throws with the resource name of the first missing ID. The
 * root must be a ConstraintLayout and is exposed through getRoot.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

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
    // Inflated with attachToRoot false so the layout's own root is returned; when attachToParent
    // is true the next step adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // As in each step below, id is assigned first so that a break leaves it naming the view that
      // was not found; if only passText is absent, id is R.id.passText at the throw.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this is
      // checked only here, after all six children were found.
      return new FragmentTestBinding((ConstraintLayout) rootView, brokeToken, emailText, loginBtn,
          logoutBtn, meInfo, passText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
