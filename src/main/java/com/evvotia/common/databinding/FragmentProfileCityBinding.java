/*
 * Holds direct references to the views of the profile-city layout: a search EditText, a
 * RecyclerView, a Toolbar, two TextViews and a LinearLayout found under a FrameLayout root.
 * Callers either use inflate, which builds the tree from the layout resource, optionally adds it
 * to a parent and hands the root to bind, or call bind on a tree they already have. bind resolves
 * each child by id and calls the private constructor only after every lookup succeeds, so each
 * field is set once from a found view. The root must be a FrameLayout and also fills
 * directionMainScreen.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class FragmentProfileCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chooseNotFoundCityProfile;

  /**
   * Not a child: bind stores the root itself here, so this field and getRoot() return the same
   * FrameLayout.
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

  @NonNull
  public final Toolbar toolbar;

  private FragmentProfileCityBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chooseNotFoundCityProfile, @NonNull FrameLayout directionMainScreen,
      @NonNull TextView emptyTextCityProfile, @NonNull RecyclerView geoCityList,
      @NonNull LinearLayout notFoundContainerCityProfile, @NonNull EditText profileCitySearchView,
      @NonNull Toolbar toolbar) {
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
  public static FragmentProfileCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; passing
    // parent still lets the inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_profile_city, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id holding the id whose lookup just failed, which the lines after the block
    // report.
    missingId: {
      id = R.id.choose_not_found_city_profile;
      TextView chooseNotFoundCityProfile = ViewBindings.findChildViewById(rootView, id);
      if (chooseNotFoundCityProfile == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, not the missing-view
      // error.
      FrameLayout directionMainScreen = (FrameLayout) rootView;

      id = R.id.empty_text_city_profile;
      TextView emptyTextCityProfile = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextCityProfile == null) {
        break missingId;
      }

      id = R.id.geoCityList;
      RecyclerView geoCityList = ViewBindings.findChildViewById(rootView, id);
      if (geoCityList == null) {
        break missingId;
      }

      id = R.id.not_found_container_city_profile;
      LinearLayout notFoundContainerCityProfile = ViewBindings.findChildViewById(rootView, id);
      if (notFoundContainerCityProfile == null) {
        break missingId;
      }

      id = R.id.profile_city_search_view;
      EditText profileCitySearchView = ViewBindings.findChildViewById(rootView, id);
      if (profileCitySearchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentProfileCityBinding((FrameLayout) rootView, chooseNotFoundCityProfile,
          directionMainScreen, emptyTextCityProfile, geoCityList, notFoundContainerCityProfile,
          profileCitySearchView, toolbar);
    }
    // The name comes back in package:type/entry form, for example ending in id/toolbar when the
    // toolbar is the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
