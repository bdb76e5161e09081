/*
 * Binds the dialog_cities_filter layout: a city input field, a search icon, a search row, a
 * RecyclerView of cities and a TextView shown for an empty result. The inflate overloads inflate
 * the layout and pass it to bind. bind looks up six children by id and throws on the first one
 * that is missing. llMainContainer is not looked up by id: it is the root itself, so it and
 * rootView hold the same object.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCitiesFilterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etCity;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Refers to the same LinearLayout as rootView and getRootLayout, so changes made through either
   * affect the whole dialog.
   */
  @NonNull
  public final LinearLayout llMainContainer;

  @NonNull
  public final LinearLayout llSearchCities;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final TextView tvNoCities;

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

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogCitiesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitiesFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root; attaching, if
    // asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cities_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitiesFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first null lookup, control leaves this block with id holding that view's id, and the
    // error path below reports it.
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

      // Taken straight from the root with no id check, so it can never trigger the missing-view
      // error. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llMainContainer = (LinearLayout) rootView;

      id = R.id.llSearchCities;
      LinearLayout llSearchCities = ViewBindings.findChildViewById(rootView, id);
      if (llSearchCities == null) {
        break missingId;
      }

      // The list is bound but not configured here; its adapter and layout manager must be set by
      // the caller.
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

      // The root is passed twice, once as rootView and once as llMainContainer.
      return new DialogCitiesFilterBinding((LinearLayout) rootView, etCity, frameLayout4, ivSearch,
          llMainContainer, llSearchCities, rvCities, tvNoCities);
    }
    // For example, a layout without tvNoCities gets through the first five lookups, and the
    // message then names tvNoCities.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
