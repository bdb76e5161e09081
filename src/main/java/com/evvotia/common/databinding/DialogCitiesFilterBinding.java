/*
 * Binds the dialog_cities_filter layout: an edit text, a search icon, a recycler view and a few
 * containers and text views under a LinearLayout root. Both inflate overloads inflate the layout
 * and pass its root to bind, which looks up six child ids and also exposes the root a second time
 * as llMainContainer. The first id that cannot be found stops the lookups and is reported by
 * resource name in a NullPointerException.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

/**
 * Typed references to the views of R.layout.dialog_cities_filter. llMainContainer is the
 * root view itself, so it and getRoot return the same object.
 */
public final class DialogCitiesFilterBinding implements ViewBinding {
  /**
   * Holds the same object as llMainContainer, since bind derives both from the one rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etCity;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llMainContainer;

  @NonNull
  public final LinearLayout llSearchCities;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final TextView tvNoCities;

  /**
   * Only bind calls this; rootView and llMainContainer arrive as the same view, and the other
   * arguments have already been checked non-null.
   */
  private DialogCitiesFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etCity, @NonNull FrameLayout frameLayout4,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llMainContainer,
      @NonNull LinearLayout llSearchCities, @NonNull RecyclerView rvCities,
      @NonNull TextView tvNoCities) {
    this.rootView = rootView;
    this.etCity = etCity;
    this.frameLayout4 = frameLayout4;
    this.ivSearch = ivSearch;
    this.llMainContainer = llMainContainer;
    this.llSearchCities = llSearchCities;
    this.rvCities = rvCities;
    this.tvNoCities = tvNoCities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitiesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind receives the layout root rather than parent; when
   * attachToParent is true, the root is added to parent afterwards, which fails if parent is null.
   */
  @NonNull
  public static DialogCitiesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cities_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six ids are searched below rootView, and rootView itself must be a LinearLayout, both for
   * llMainContainer and for the constructor argument.
   */
  @NonNull
  public static DialogCitiesFilterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup's null result breaks out of this block with id naming that view; because id is
    // set just before each search, a layout missing both ivSearch and rvCities reports only
    // ivSearch.
    missingId: {
      id = R.id.etCity;
      AppCompatEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.ivSearch. The cast runs after the first three
      // lookups, so a root of another type passes those and then throws ClassCastException here,
      // before llSearchCities, rvCities or tvNoCities are checked.
      LinearLayout llMainContainer = (LinearLayout) rootView;

      id = R.id.llSearchCities;
      LinearLayout llSearchCities = ViewBindings.findChildViewById(rootView, id);
      if (llSearchCities == null) {
        break missingId;
      }

      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.tvNoCities;
      TextView tvNoCities = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCities == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; rootView is cast a second time for the root
      // field, giving the same object as llMainContainer.
      return new DialogCitiesFilterBinding((LinearLayout) rootView, etCity, frameLayout4, ivSearch,
          llMainContainer, llSearchCities, rvCities, tvNoCities);
    }
    // Turns the missing numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
