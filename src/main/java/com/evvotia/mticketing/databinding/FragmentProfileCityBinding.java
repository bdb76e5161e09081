/*
 * Binds fragment_profile_city, whose FrameLayout root holds an EditText, a RecyclerView, a
 * Toolbar, two TextViews and a LinearLayout. bind finds each of these by id and throws a
 * NullPointerException naming the first missing one. directionMainScreen is not looked up: it is
 * the root view itself, so it can never be the missing view. Both inflate overloads inflate the
 * layout and hand its root to bind.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class FragmentProfileCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chooseNotFoundCityProfile;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final FrameLayout directionMainScreen;

  @NonNull
  public final TextView emptyTextCityProfile;

  @NonNull
  public final RecyclerView geoCityList;

  @NonNull
  public final LinearLayout notFoundContainerCityProfile;

  @NonNull
  public final EditText profileCitySearchView;

  /**
   * A plain androidx Toolbar taken directly from the layout, not wrapped in a nested binding.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentProfileCityBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chooseNotFoundCityProfile, @NonNull FrameLayout directionMainScreen,
      @NonNull TextView emptyTextCityProfile, @NonNull RecyclerView geoCityList,
      @NonNull LinearLayout notFoundContainerCityProfile,
      @NonNull EditText profileCitySearchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chooseNotFoundCityProfile = chooseNotFoundCityProfile;
    this.directionMainScreen = directionMainScreen;
    this.emptyTextCityProfile = emptyTextCityProfile;
    this.geoCityList = geoCityList;
    this.notFoundContainerCityProfile = notFoundContainerCityProfile;
    this.profileCitySearchView = profileCitySearchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCityBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.chooseNotFoundCityProfile;
      TextView chooseNotFoundCityProfile = ViewBindings.findChildViewById(view, id);
      if (chooseNotFoundCityProfile == null) {
        break missingId;
      }

      // No lookup and no id assignment, because the root is this view; a root of another class
      // fails here with ClassCastException, not with the missing-view exception.
      FrameLayout directionMainScreen = (FrameLayout) view;

      id = R.id.emptyTextCityProfile;
      TextView emptyTextCityProfile = ViewBindings.findChildViewById(view, id);
      if (emptyTextCityProfile == null) {
        break missingId;
      }

      id = R.id.geoCityList;
      RecyclerView geoCityList = ViewBindings.findChildViewById(view, id);
      if (geoCityList == null) {
        break missingId;
      }

      id = R.id.notFoundContainerCityProfile;
      LinearLayout notFoundContainerCityProfile = ViewBindings.findChildViewById(view, id);
      if (notFoundContainerCityProfile == null) {
        break missingId;
      }

      id = R.id.profileCitySearchView;
      EditText profileCitySearchView = ViewBindings.findChildViewById(view, id);
      if (profileCitySearchView == null) {
        break missingId;
      }

      // R.id.toolbar is cast to Toolbar here; a layout with a different view class under this id
      // throws ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentProfileCityBinding((FrameLayout) view, chooseNotFoundCityProfile,
          directionMainScreen, emptyTextCityProfile, geoCityList, notFoundContainerCityProfile,
          profileCitySearchView, toolbar);
    }
    // id holds the last value assigned before the break, e.g. R.id.geoCityList when the
    // RecyclerView is absent, so the message names that view and not the earlier ones that were
    // found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentProfileCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached yet; attaching, if requested, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
