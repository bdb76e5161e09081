/*
 * Binds the country-selection layout to typed fields: a search EditText, a RecyclerView, an
 * ImageView, a TextView and a plain View, all found under a LinearLayout root that is also exposed
 * as llMainContainer. Both inflate overloads finish in bind, which checks each child in turn and
 * builds the instance only when all five exist. Otherwise it throws with the resource name of the
 * first absent id.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class FragmentSelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View div0;

  @NonNull
  public final EditText etSearchCountry;

  @NonNull
  public final ImageView ivStrelka;

  /**
   * Points at the root itself, the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llMainContainer;

  @NonNull
  public final RecyclerView rvCountryList;

  @NonNull
  public final TextView tvCountryNotFound;

  private FragmentSelectCountryBinding(@NonNull LinearLayout rootView, @NonNull View div0,
      @NonNull EditText etSearchCountry, @NonNull ImageView ivStrelka,
      @NonNull LinearLayout llMainContainer, @NonNull RecyclerView rvCountryList,
      @NonNull TextView tvCountryNotFound) {
    this.rootView = rootView;
    this.div0 = div0;
    this.etSearchCountry = etSearchCountry;
    this.ivStrelka = ivStrelka;
    this.llMainContainer = llMainContainer;
    this.rvCountryList = rvCountryList;
    this.tvCountryNotFound = tvCountryNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller must attach it and supply any LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root, which is what bind expects;
    // attaching, if requested, is done by hand right after.
    View root = inflater.inflate(R.layout.fragment_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.div0;
      View div0 = ViewBindings.findChildViewById(rootView, id);
      if (div0 == null) {
        break missingId;
      }

      id = R.id.etSearchCountry;
      EditText etSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCountry == null) {
        break missingId;
      }

      id = R.id.ivStrelka;
      ImageView ivStrelka = ViewBindings.findChildViewById(rootView, id);
      if (ivStrelka == null) {
        break missingId;
      }

      // Cast rather than looked up; a root of another type throws ClassCastException once div0,
      // etSearchCountry and ivStrelka have been found.
      LinearLayout llMainContainer = (LinearLayout) rootView;

      id = R.id.rvCountryList;
      RecyclerView rvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryList == null) {
        break missingId;
      }

      id = R.id.tvCountryNotFound;
      TextView tvCountryNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryNotFound == null) {
        break missingId;
      }

      return new FragmentSelectCountryBinding((LinearLayout) rootView, div0, etSearchCountry,
          ivStrelka, llMainContainer, rvCountryList, tvCountryNotFound);
    }
    // For example, a layout lacking only tvCountryNotFound gives a message ending in
    // id/tvCountryNotFound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
