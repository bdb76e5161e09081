/*
 * Holds typed references to the fragment_userprofile layout's views: a CoordinatorLayout root and
 * twenty required children, including a ScrollView, several TextViews and LinearLayouts, an
 * ImageView, a ProgressBar and four plain Views. inflate inflates the layout and passes its root
 * to bind. bind resolves every child by ID in a fixed order, casts each to its declared type, and
 * only then calls the private constructor. A missing child or a wrong view type ends bind with an
 * exception, so every public field is non-null in any built instance.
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
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evvotia.common.R;

public final class FragmentUserprofileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final FrameLayout flProfileUserFIO;

  @NonNull
  public final TextView lkProfileBirthDate;

  @NonNull
  public final TextView lkProfileCity;

  /**
   * bind casts this to ImageView, so an ImageButton or other ImageView subclass under this ID also
   * satisfies it.
   */
  @NonNull
  public final ImageView lkProfileEditBtn;

  @NonNull
  public final TextView lkProfileEmail;

  @NonNull
  public final TextView lkProfileFMName;

  @NonNull
  public final TextView lkProfileLastName;

  /**
   * Declared as LinearLayout, so the layout must place a LinearLayout or a subclass under this ID,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout lkProfilePassengersBtn;

  @NonNull
  public final TextView lkProfilePhone;

  @NonNull
  public final LinearLayout lkProfileTicketsBtn;

  @NonNull
  public final LinearLayout llCityLayout;

  @NonNull
  public final LinearLayout llPersonalBlock;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvPersonalCaption;

  /**
   * This and vDiv1, view and view2 are typed as plain View, so bind accepts any widget under these
   * IDs and callers get only View methods without casting.
   */
  @NonNull
  public final View vDiv0;

  @NonNull
  public final View vDiv1;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private FragmentUserprofileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollView contentLayout, @NonNull FrameLayout flProfileUserFIO,
      @NonNull TextView lkProfileBirthDate, @NonNull TextView lkProfileCity,
      @NonNull ImageView lkProfileEditBtn, @NonNull TextView lkProfileEmail,
      @NonNull TextView lkProfileFMName, @NonNull TextView lkProfileLastName,
      @NonNull LinearLayout lkProfilePassengersBtn, @NonNull TextView lkProfilePhone,
      @NonNull LinearLayout lkProfileTicketsBtn, @NonNull LinearLayout llCityLayout,
      @NonNull LinearLayout llPersonalBlock, @NonNull FrameLayout progressLayout,
      @NonNull ProgressBar progressView, @NonNull TextView tvPersonalCaption, @NonNull View vDiv0,
      @NonNull View vDiv1, @NonNull View view, @NonNull View view2) {
    // Stores references without checks; bind is the only caller and has already confirmed each one
    // is non-null.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.flProfileUserFIO = flProfileUserFIO;
    this.lkProfileBirthDate = lkProfileBirthDate;
    this.lkProfileCity = lkProfileCity;
    this.lkProfileEditBtn = lkProfileEditBtn;
    this.lkProfileEmail = lkProfileEmail;
    this.lkProfileFMName = lkProfileFMName;
    this.lkProfileLastName = lkProfileLastName;
    this.lkProfilePassengersBtn = lkProfilePassengersBtn;
    this.lkProfilePhone = lkProfilePhone;
    this.lkProfileTicketsBtn = lkProfileTicketsBtn;
    this.llCityLayout = llCityLayout;
    this.llPersonalBlock = llPersonalBlock;
    this.progressLayout = progressLayout;
    this.progressView = progressView;
    this.tvPersonalCaption = tvPersonalCaption;
    this.vDiv0 = vDiv0;
    this.vDiv1 = vDiv1;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the CoordinatorLayout root itself; parent only
    // lets the inflater build layout params.
    View root = inflater.inflate(R.layout.fragment_userprofile, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserprofileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.contentLayout;
      // Each typed lookup like this one throws ClassCastException when the view under the ID has
      // another type, before the missing-view check runs.
      ScrollView contentLayout = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.flProfileUserFIO;
      FrameLayout flProfileUserFIO = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProfileUserFIO == null) {
        break missingId;
      }

      id = R.id.lkProfileBirthDate;
      TextView lkProfileBirthDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lkProfileBirthDate == null) {
        break missingId;
      }

      id = R.id.lkProfileCity;
      TextView lkProfileCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lkProfileCity == null) {
        break missingId;
      }

      id = R.id.lkProfileEditBtn;
      ImageView lkProfileEditBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lkProfileEditBtn == null) {
        break missingId;
      }

      id = R.id.lkProfileEmail;
      TextView lkProfileEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lkProfileEmail == null) {
        break missingId;
      }

      id = R.id.lkProfileFMName;
      TextView lkProfileFMName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lkProfileFMName == null) {
        break missingId;
      }

      id = R.id.lkProfileLastName;
      TextView lkProfileLastName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lkProfileLastName == null) {
        break missingId;
      }

      id = R.id.lkProfilePassengersBtn;
      LinearLayout lkProfilePassengersBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lkProfilePassengersBtn == null) {
        break missingId;
      }

      id = R.id.lkProfilePhone;
      TextView lkProfilePhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lkProfilePhone == null) {
        break missingId;
      }

      id = R.id.lkProfileTicketsBtn;
      LinearLayout lkProfileTicketsBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lkProfileTicketsBtn == null) {
        break missingId;
      }

      id = R.id.llCityLayout;
      LinearLayout llCityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCityLayout == null) {
        break missingId;
      }

      id = R.id.llPersonalBlock;
      LinearLayout llPersonalBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPersonalBlock == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvPersonalCaption;
      TextView tvPersonalCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalCaption == null) {
        break missingId;
      }

      id = R.id.vDiv0;
      // No cast here, since the field is a plain View; only absence can fail this lookup.
      View vDiv0 = ViewBindings.findChildViewById(rootView, id);
      if (vDiv0 == null) {
        break missingId;
      }

      id = R.id.vDiv1;
      View vDiv1 = ViewBindings.findChildViewById(rootView, id);
      if (vDiv1 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView must itself be a CoordinatorLayout; a root of any other type fails this cast with
      // a ClassCastException.
      return new FragmentUserprofileBinding((CoordinatorLayout) rootView, contentLayout,
          flProfileUserFIO, lkProfileBirthDate, lkProfileCity, lkProfileEditBtn, lkProfileEmail,
          lkProfileFMName, lkProfileLastName, lkProfilePassengersBtn, lkProfilePhone,
          lkProfileTicketsBtn, llCityLayout, llPersonalBlock, progressLayout, progressView,
          tvPersonalCaption, vDiv0, vDiv1, view, view2);
    }
    // id holds the last ID tried; e.g. if only view2 is missing, all nineteen earlier lookups ran
    // and the message names view2 in package:id/name form, while with several gaps only the
    // earliest in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
