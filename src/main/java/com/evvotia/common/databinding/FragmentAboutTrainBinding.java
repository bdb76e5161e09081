/*
 * Finds every required child view of the about-train layout once, by id, and keeps a final
 * reference to each so callers never look them up again. Control runs from inflate(inflater) to
 * the three-argument inflate, which inflates the layout, optionally attaches it, and hands the
 * root to bind. bind looks up 39 children in a fixed order and either builds the instance through
 * the private constructor or throws, naming the first id it could not find. The instance holds no
 * state beyond these references, and nothing in it fills, shows or hides a view.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

/**
 * Holds the views of fragment_about_train: the route block, the train services, the ratings and
 * the photo gallery.
 */
public final class FragmentAboutTrainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed FrameLayout because bind casts the view it was given, so a
   * root of another type fails only there, after every child lookup has passed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is set exactly once, from a lookup in bind that succeeded, so none is
   * null and none is reassigned for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clTrainPhotos;

  @NonNull
  public final ConstraintLayout clTrainRating;

  @NonNull
  public final ConstraintLayout clTrainServices;

  /**
   * The LinearLayout fields from llBaggage to llWifi are plain references. Any change to them,
   * such as visibility or content, is made by whoever holds the binding.
   */
  @NonNull
  public final LinearLayout llBaggage;

  @NonNull
  public final LinearLayout llBed;

  @NonNull
  public final LinearLayout llFood;

  @NonNull
  public final LinearLayout llGrantedRefund;

  @NonNull
  public final LinearLayout llKondey;

  @NonNull
  public final LinearLayout llMeals;

  @NonNull
  public final LinearLayout llPetTransportation;

  @NonNull
  public final LinearLayout llPress;

  /**
   * The rating rows are separate references from the tvRating…Value TextViews further down. Each
   * comes from its own lookup, so a layout that drops one of them fails bind even if its partner
   * is present.
   */
  @NonNull
  public final LinearLayout llRatingClean;

  @NonNull
  public final LinearLayout llRatingComfort;

  @NonNull
  public final LinearLayout llRatingImpression;

  @NonNull
  public final LinearLayout llRatingPriceAndNice;

  @NonNull
  public final LinearLayout llRatingService;

  @NonNull
  public final LinearLayout llSan;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llTv;

  @NonNull
  public final LinearLayout llWifi;

  /**
   * Only the RecyclerView itself is bound. No adapter or layout manager is attached here, so it
   * shows nothing until the holder supplies them.
   */
  @NonNull
  public final RecyclerView rvTrainGallery;

  @NonNull
  public final TextView tvCarrierName;

  @NonNull
  public final TextView tvRatingCleanValue;

  @NonNull
  public final TextView tvRatingComfortValue;

  @NonNull
  public final TextView tvRatingImpressionValue;

  @NonNull
  public final TextView tvRatingPriceAndNiceValue;

  @NonNull
  public final TextView tvRatingServiceValue;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final TextView tvShowAllStations;

  @NonNull
  public final TextView tvTotalRating;

  @NonNull
  public final TextView tvTrainName;

  /**
   * Each end of the route has four TextViews: city, date, name and time. They are bound in that
   * order for the From end and then for the To end, the same order the constructor expects.
   */
  @NonNull
  public final TextView tvTrainRouteFromStationCity;

  @NonNull
  public final TextView tvTrainRouteFromStationDate;

  @NonNull
  public final TextView tvTrainRouteFromStationName;

  @NonNull
  public final TextView tvTrainRouteFromStationTime;

  @NonNull
  public final TextView tvTrainRouteToStationCity;

  @NonNull
  public final TextView tvTrainRouteToStationDate;

  @NonNull
  public final TextView tvTrainRouteToStationName;

  @NonNull
  public final TextView tvTrainRouteToStationTime;

  /**
   * Private, so bind is the only way to create an instance, which is what keeps every field
   * non-null. Most parameters share a type, so putting two arguments in the wrong order in bind
   * still compiles and quietly wires the wrong view to a field.
   */
  private FragmentAboutTrainBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTrainPhotos, @NonNull ConstraintLayout clTrainRating,
      @NonNull ConstraintLayout clTrainServices, @NonNull LinearLayout llBaggage,
      @NonNull LinearLayout llBed, @NonNull LinearLayout llFood,
      @NonNull LinearLayout llGrantedRefund, @NonNull LinearLayout llKondey,
      @NonNull LinearLayout llMeals, @NonNull LinearLayout llPetTransportation,
      @NonNull LinearLayout llPress, @NonNull LinearLayout llRatingClean,
      @NonNull LinearLayout llRatingComfort, @NonNull LinearLayout llRatingImpression,
      @NonNull LinearLayout llRatingPriceAndNice, @NonNull LinearLayout llRatingService,
      @NonNull LinearLayout llSan, @NonNull LinearLayout llTransfer, @NonNull LinearLayout llTv,
      @NonNull LinearLayout llWifi, @NonNull RecyclerView rvTrainGallery,
      @NonNull TextView tvCarrierName, @NonNull TextView tvRatingCleanValue,
      @NonNull TextView tvRatingComfortValue, @NonNull TextView tvRatingImpressionValue,
      @NonNull TextView tvRatingPriceAndNiceValue, @NonNull TextView tvRatingServiceValue,
      @NonNull TextView tvReviews, @NonNull TextView tvShowAllStations,
      @NonNull TextView tvTotalRating, @NonNull TextView tvTrainName,
      @NonNull TextView tvTrainRouteFromStationCity, @NonNull TextView tvTrainRouteFromStationDate,
      @NonNull TextView tvTrainRouteFromStationName, @NonNull TextView tvTrainRouteFromStationTime,
      @NonNull TextView tvTrainRouteToStationCity, @NonNull TextView tvTrainRouteToStationDate,
      @NonNull TextView tvTrainRouteToStationName, @NonNull TextView tvTrainRouteToStationTime) {
    this.rootView = rootView;
    this.clTrainPhotos = clTrainPhotos;
    this.clTrainRating = clTrainRating;
    this.clTrainServices = clTrainServices;
    this.llBaggage = llBaggage;
    this.llBed = llBed;
    this.llFood = llFood;
    this.llGrantedRefund = llGrantedRefund;
    this.llKondey = llKondey;
    this.llMeals = llMeals;
    this.llPetTransportation = llPetTransportation;
    this.llPress = llPress;
    this.llRatingClean = llRatingClean;
    this.llRatingComfort = llRatingComfort;
    this.llRatingImpression = llRatingImpression;
    this.llRatingPriceAndNice = llRatingPriceAndNice;
    this.llRatingService = llRatingService;
    this.llSan = llSan;
    this.llTransfer = llTransfer;
    this.llTv = llTv;
    this.llWifi = llWifi;
    this.rvTrainGallery = rvTrainGallery;
    this.tvCarrierName = tvCarrierName;
    this.tvRatingCleanValue = tvRatingCleanValue;
    this.tvRatingComfortValue = tvRatingComfortValue;
    this.tvRatingImpressionValue = tvRatingImpressionValue;
    this.tvRatingPriceAndNiceValue = tvRatingPriceAndNiceValue;
    this.tvRatingServiceValue = tvRatingServiceValue;
    this.tvReviews = tvReviews;
    this.tvShowAllStations = tvShowAllStations;
    this.tvTotalRating = tvTotalRating;
    this.tvTrainName = tvTrainName;
    this.tvTrainRouteFromStationCity = tvTrainRouteFromStationCity;
    this.tvTrainRouteFromStationDate = tvTrainRouteFromStationDate;
    this.tvTrainRouteFromStationName = tvTrainRouteFromStationName;
    this.tvTrainRouteFromStationTime = tvTrainRouteFromStationTime;
    this.tvTrainRouteToStationCity = tvTrainRouteToStationCity;
    this.tvTrainRouteToStationDate = tvTrainRouteToStationDate;
    this.tvTrainRouteToStationName = tvTrainRouteToStationName;
    this.tvTrainRouteToStationTime = tvTrainRouteToStationTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams for the layout's root,
    // so the layout parameters set on that root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. This makes the inflater
    // return the layout's own root, which bind needs, while a non-null parent still supplies
    // LayoutParams. A true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_about_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAboutTrainBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed, which the error path reads.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. Only when all 39 lookups succeed is an instance built. The label and the later local
    // variable share the name missingId without clashing, because Java keeps labels in their own
    // namespace.
    missingId: {
      id = R.id.clTrainPhotos;
      // The generic result is cast to the declared type when it is assigned. A view with this id
      // but a different class throws ClassCastException here rather than taking the missing-view
      // path.
      ConstraintLayout clTrainPhotos = ViewBindings.findChildViewById(rootView, id);
      if (clTrainPhotos == null) {
        break missingId;
      }

      id = R.id.clTrainRating;
      ConstraintLayout clTrainRating = ViewBindings.findChildViewById(rootView, id);
      if (clTrainRating == null) {
        break missingId;
      }

      id = R.id.clTrainServices;
      ConstraintLayout clTrainServices = ViewBindings.findChildViewById(rootView, id);
      if (clTrainServices == null) {
        break missingId;
      }

      id = R.id.llBaggage;
      LinearLayout llBaggage = ViewBindings.findChildViewById(rootView, id);
      if (llBaggage == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first failure. For example, if both llBed and
      // tvReviews are absent, only llBed is reported, and tvReviews shows up only after llBed is
      // restored.
      id = R.id.llBed;
      LinearLayout llBed = ViewBindings.findChildViewById(rootView, id);
      if (llBed == null) {
        break missingId;
      }

      id = R.id.llFood;
      LinearLayout llFood = ViewBindings.findChildViewById(rootView, id);
      if (llFood == null) {
        break missingId;
      }

      id = R.id.llGrantedRefund;
      LinearLayout llGrantedRefund = ViewBindings.findChildViewById(rootView, id);
      if (llGrantedRefund == null) {
        break missingId;
      }

      id = R.id.llKondey;
      LinearLayout llKondey = ViewBindings.findChildViewById(rootView, id);
      if (llKondey == null) {
        break missingId;
      }

      id = R.id.llMeals;
      LinearLayout llMeals = ViewBindings.findChildViewById(rootView, id);
      if (llMeals == null) {
        break missingId;
      }

      id = R.id.llPetTransportation;
      LinearLayout llPetTransportation = ViewBindings.findChildViewById(rootView, id);
      if (llPetTransportation == null) {
        break missingId;
      }

      id = R.id.llPress;
      LinearLayout llPress = ViewBindings.findChildViewById(rootView, id);
      if (llPress == null) {
        break missingId;
      }

      id = R.id.llRatingClean;
      LinearLayout llRatingClean = ViewBindings.findChildViewById(rootView, id);
      if (llRatingClean == null) {
        break missingId;
      }

      id = R.id.llRatingComfort;
      LinearLayout llRatingComfort = ViewBindings.findChildViewById(rootView, id);
      if (llRatingComfort == null) {
        break missingId;
      }

      id = R.id.llRatingImpression;
      LinearLayout llRatingImpression = ViewBindings.findChildViewById(rootView, id);
      if (llRatingImpression == null) {
        break missingId;
      }

      id = R.id.llRatingPriceAndNice;
      LinearLayout llRatingPriceAndNice = ViewBindings.findChildViewById(rootView, id);
      if (llRatingPriceAndNice == null) {
        break missingId;
      }

      id = R.id.llRatingService;
      LinearLayout llRatingService = ViewBindings.findChildViewById(rootView, id);
      if (llRatingService == null) {
        break missingId;
      }

      id = R.id.llSan;
      LinearLayout llSan = ViewBindings.findChildViewById(rootView, id);
      if (llSan == null) {
        break missingId;
      }

      id = R.id.llTransfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.llTv;
      LinearLayout llTv = ViewBindings.findChildViewById(rootView, id);
      if (llTv == null) {
        break missingId;
      }

      id = R.id.llWifi;
      LinearLayout llWifi = ViewBindings.findChildViewById(rootView, id);
      if (llWifi == null) {
        break missingId;
      }

      id = R.id.rvTrainGallery;
      RecyclerView rvTrainGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainGallery == null) {
        break missingId;
      }

      id = R.id.tvCarrierName;
      TextView tvCarrierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierName == null) {
        break missingId;
      }

      id = R.id.tvRatingCleanValue;
      TextView tvRatingCleanValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCleanValue == null) {
        break missingId;
      }

      id = R.id.tvRatingComfortValue;
      TextView tvRatingComfortValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingComfortValue == null) {
        break missingId;
      }

      id = R.id.tvRatingImpressionValue;
      TextView tvRatingImpressionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingImpressionValue == null) {
        break missingId;
      }

      id = R.id.tvRatingPriceAndNiceValue;
      TextView tvRatingPriceAndNiceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingPriceAndNiceValue == null) {
        break missingId;
      }

      id = R.id.tvRatingServiceValue;
      TextView tvRatingServiceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingServiceValue == null) {
        break missingId;
      }

      id = R.id.tvReviews;
      TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      id = R.id.tvShowAllStations;
      TextView tvShowAllStations = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllStations == null) {
        break missingId;
      }

      id = R.id.tvTotalRating;
      TextView tvTotalRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRating == null) {
        break missingId;
      }

      id = R.id.tvTrainName;
      TextView tvTrainName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainName == null) {
        break missingId;
      }

      id = R.id.tvTrainRouteFromStationCity;
      TextView tvTrainRouteFromStationCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRouteFromStationCity == null) {
        break missingId;
      }

      id = R.id.tvTrainRouteFromStationDate;
      TextView tvTrainRouteFromStationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRouteFromStationDate == null) {
        break missingId;
      }

      id = R.id.tvTrainRouteFromStationName;
      TextView tvTrainRouteFromStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRouteFromStationName == null) {
        break missingId;
      }

      id = R.id.tvTrainRouteFromStationTime;
      TextView tvTrainRouteFromStationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRouteFromStationTime == null) {
        break missingId;
      }

      id = R.id.tvTrainRouteToStationCity;
      TextView tvTrainRouteToStationCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRouteToStationCity == null) {
        break missingId;
      }

      id = R.id.tvTrainRouteToStationDate;
      TextView tvTrainRouteToStationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRouteToStationDate == null) {
        break missingId;
      }

      id = R.id.tvTrainRouteToStationName;
      TextView tvTrainRouteToStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRouteToStationName == null) {
        break missingId;
      }

      id = R.id.tvTrainRouteToStationTime;
      TextView tvTrainRouteToStationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRouteToStationTime == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only here, after all children were found. A
      // wrong root type therefore surfaces as ClassCastException, never as the missing-view error.
      return new FragmentAboutTrainBinding((FrameLayout) rootView, clTrainPhotos, clTrainRating,
          clTrainServices, llBaggage, llBed, llFood, llGrantedRefund, llKondey, llMeals,
          llPetTransportation, llPress, llRatingClean, llRatingComfort, llRatingImpression,
          llRatingPriceAndNice, llRatingService, llSan, llTransfer, llTv, llWifi, rvTrainGallery,
          tvCarrierName, tvRatingCleanValue, tvRatingComfortValue, tvRatingImpressionValue,
          tvRatingPriceAndNiceValue, tvRatingServiceValue, tvReviews, tvShowAllStations,
          tvTotalRating, tvTrainName, tvTrainRouteFromStationCity, tvTrainRouteFromStationDate,
          tvTrainRouteFromStationName, tvTrainRouteFromStationTime, tvTrainRouteToStationCity,
          tvTrainRouteToStationDate, tvTrainRouteToStationName, tvTrainRouteToStationTime);
    }
    // getResourceName turns the int id back into its full package:type/entry name. For example, a
    // missing tvTrainName gives a name ending in id/tvTrainName. An id unknown to the resources
    // would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the fixed prefix plus that name, so the
    // message tells a maintainer exactly which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
