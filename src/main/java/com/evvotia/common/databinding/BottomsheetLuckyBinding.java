/*
 * Binds the views of the bottomsheet_lucky layout to typed fields, so callers reach each widget
 * without their own findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up every required child by id in a fixed order and stops at the first
 * one that is absent. Only when all thirty-three lookups succeed does the private constructor run,
 * so any instance that exists holds a non-null view in every field. The root must be a
 * CoordinatorLayout, and that same object serves both as getRoot() and as the content field.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.common.R;
import com.evvotia.common.view.views.SeatsCountPicker;

/**
 * Final, with a private constructor, so the only way to get an instance is through inflate or
 * bind, which check every view before building one.
 */
public final class BottomsheetLuckyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it is the same object as the public content field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as AutoCompleteTextView, so the view with this id in the layout must be that class or a
   * subclass; otherwise the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView actvEmail;

  /**
   * Declared as a plain View, so a widget of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final Button btnStartLucky;

  @NonNull
  public final ConstraintLayout clTrainSelector;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot() return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final FrameLayout flButton;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAgreements;

  @NonNull
  public final LinearLayout llAllowBooking;

  @NonNull
  public final LinearLayout llAllowSpam;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmailContainer;

  @NonNull
  public final LinearLayout llNameContainer;

  @NonNull
  public final LinearLayout llPhoneContainer;

  /**
   * A view class from the app's own view package; the layout entry with this id must be a
   * SeatsCountPicker for the cast in bind to succeed.
   */
  @NonNull
  public final SeatsCountPicker pSeatsCount;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final SwitchCompat swAllowBooking;

  @NonNull
  public final SwitchCompat swAllowSpam;

  @NonNull
  public final TextInputEditText tietName;

  @NonNull
  public final TextInputEditText tietPhone;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvAllowBooking;

  @NonNull
  public final TextView tvAllowSpam;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContactsCaption;

  @NonNull
  public final TextView tvLuckyDescription;

  @NonNull
  public final TextView tvPlaceCnt;

  @NonNull
  public final TextView tvSelectedTrain;

  @NonNull
  public final TextView tvTrainCaption;

  @NonNull
  public final TextView tvWantedDirectionCaption;

  /**
   * Stores the references and performs no checks of its own; it relies on bind having already
   * rejected every null.
   */
  private BottomsheetLuckyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AutoCompleteTextView actvEmail, @NonNull View anchor, @NonNull Button btnStartLucky,
      @NonNull ConstraintLayout clTrainSelector, @NonNull CoordinatorLayout content,
      @NonNull FrameLayout flButton, @NonNull ImageView ivArrow, @NonNull LinearLayout llAgreements,
      @NonNull LinearLayout llAllowBooking, @NonNull LinearLayout llAllowSpam,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEmailContainer,
      @NonNull LinearLayout llNameContainer, @NonNull LinearLayout llPhoneContainer,
      @NonNull SeatsCountPicker pSeatsCount, @NonNull ProgressBar progress,
      @NonNull ScrollView svContent, @NonNull SwitchCompat swAllowBooking,
      @NonNull SwitchCompat swAllowSpam, @NonNull TextInputEditText tietName,
      @NonNull TextInputEditText tietPhone, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tvAllowBooking, @NonNull TextView tvAllowSpam, @NonNull TextView tvCaption,
      @NonNull TextView tvClose, @NonNull TextView tvContactsCaption,
      @NonNull TextView tvLuckyDescription, @NonNull TextView tvPlaceCnt,
      @NonNull TextView tvSelectedTrain, @NonNull TextView tvTrainCaption,
      @NonNull TextView tvWantedDirectionCaption) {
    this.rootView = rootView;
    this.actvEmail = actvEmail;
    this.anchor = anchor;
    this.btnStartLucky = btnStartLucky;
    this.clTrainSelector = clTrainSelector;
    this.content = content;
    this.flButton = flButton;
    this.ivArrow = ivArrow;
    this.llAgreements = llAgreements;
    this.llAllowBooking = llAllowBooking;
    this.llAllowSpam = llAllowSpam;
    this.llContent = llContent;
    this.llEmailContainer = llEmailContainer;
    this.llNameContainer = llNameContainer;
    this.llPhoneContainer = llPhoneContainer;
    this.pSeatsCount = pSeatsCount;
    this.progress = progress;
    this.svContent = svContent;
    this.swAllowBooking = swAllowBooking;
    this.swAllowSpam = swAllowSpam;
    this.tietName = tietName;
    this.tietPhone = tietPhone;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tvAllowBooking = tvAllowBooking;
    this.tvAllowSpam = tvAllowSpam;
    this.tvCaption = tvCaption;
    this.tvClose = tvClose;
    this.tvContactsCaption = tvContactsCaption;
    this.tvLuckyDescription = tvLuckyDescription;
    this.tvPlaceCnt = tvPlaceCnt;
    this.tvSelectedTrain = tvSelectedTrain;
    this.tvTrainCaption = tvTrainCaption;
    this.tvWantedDirectionCaption = tvWantedDirectionCaption;
  }

  /**
   * Returns the top of the bound tree, which is the view a host displays; the covariant return
   * type spares callers a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes against,
   * so they are not applied; use the three-argument form when those attributes matter.
   */
  @NonNull
  public static BottomsheetLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params for the root, because the inflater is always told not
   * to attach and the view is added by hand afterwards. When attachToParent is true, parent must
   * be non-null, since addView is called on it directly.
   */
  @NonNull
  public static BottomsheetLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root as its starting point.
    View root = inflater.inflate(R.layout.bottomsheet_lucky, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a view is missing the exception is thrown with
      // the root already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root's descendants for each id. It throws NullPointerException naming the first
   * absent id. It throws ClassCastException if the root is not a CoordinatorLayout or if a found
   * view has a different class from its field.
   */
  @NonNull
  public static BottomsheetLuckyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // Any break skips the return and lands on the throw below, with id still holding the id of the
    // lookup that failed.
    missingId: {
      // The order of lookups decides which view is reported: if both actvEmail and tvClose are
      // absent, only actvEmail is named.
      id = R.id.actvEmail;
      AutoCompleteTextView actvEmail = ViewBindings.findChildViewById(rootView, id);
      if (actvEmail == null) {
        break missingId;
      }

      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.btnStartLucky;
      Button btnStartLucky = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLucky == null) {
        break missingId;
      }

      id = R.id.clTrainSelector;
      ConstraintLayout clTrainSelector = ViewBindings.findChildViewById(rootView, id);
      if (clTrainSelector == null) {
        break missingId;
      }

      // No id is set and no null check is made here, because the root itself is the view. A root
      // of another class fails at this cast with ClassCastException instead of the missing-view
      // error.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      id = R.id.flButton;
      FrameLayout flButton = ViewBindings.findChildViewById(rootView, id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llAgreements;
      LinearLayout llAgreements = ViewBindings.findChildViewById(rootView, id);
      if (llAgreements == null) {
        break missingId;
      }

      id = R.id.llAllowBooking;
      LinearLayout llAllowBooking = ViewBindings.findChildViewById(rootView, id);
      if (llAllowBooking == null) {
        break missingId;
      }

      id = R.id.llAllowSpam;
      LinearLayout llAllowSpam = ViewBindings.findChildViewById(rootView, id);
      if (llAllowSpam == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llEmailContainer;
      LinearLayout llEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmailContainer == null) {
        break missingId;
      }

      id = R.id.llNameContainer;
      LinearLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.llPhoneContainer;
      LinearLayout llPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneContainer == null) {
        break missingId;
      }

      id = R.id.pSeatsCount;
      SeatsCountPicker pSeatsCount = ViewBindings.findChildViewById(rootView, id);
      if (pSeatsCount == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      // SwitchCompat extends CompoundButton, not the framework Switch, so a framework Switch with
      // this id would fail the typed assignment.
      id = R.id.swAllowBooking;
      SwitchCompat swAllowBooking = ViewBindings.findChildViewById(rootView, id);
      if (swAllowBooking == null) {
        break missingId;
      }

      id = R.id.swAllowSpam;
      SwitchCompat swAllowSpam = ViewBindings.findChildViewById(rootView, id);
      if (swAllowSpam == null) {
        break missingId;
      }

      id = R.id.tietName;
      TextInputEditText tietName = ViewBindings.findChildViewById(rootView, id);
      if (tietName == null) {
        break missingId;
      }

      id = R.id.tietPhone;
      TextInputEditText tietPhone = ViewBindings.findChildViewById(rootView, id);
      if (tietPhone == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tvAllowBooking;
      TextView tvAllowBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowBooking == null) {
        break missingId;
      }

      id = R.id.tvAllowSpam;
      TextView tvAllowSpam = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowSpam == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvContactsCaption;
      TextView tvContactsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsCaption == null) {
        break missingId;
      }

      id = R.id.tvLuckyDescription;
      TextView tvLuckyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyDescription == null) {
        break missingId;
      }

      id = R.id.tvPlaceCnt;
      TextView tvPlaceCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceCnt == null) {
        break missingId;
      }

      id = R.id.tvSelectedTrain;
      TextView tvSelectedTrain = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTrain == null) {
        break missingId;
      }

      id = R.id.tvTrainCaption;
      TextView tvTrainCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCaption == null) {
        break missingId;
      }

      // This is the last lookup; only once it passes are all thirty-three looked-up references
      // known to be non-null.
      id = R.id.tvWantedDirectionCaption;
      TextView tvWantedDirectionCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvWantedDirectionCaption == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first argument, and content is passed
      // separately, so both arguments refer to the same object.
      return new BottomsheetLuckyBinding((CoordinatorLayout) rootView, actvEmail, anchor,
          btnStartLucky, clTrainSelector, content, flButton, ivArrow, llAgreements, llAllowBooking,
          llAllowSpam, llContent, llEmailContainer, llNameContainer, llPhoneContainer, pSeatsCount,
          progress, svContent, swAllowBooking, swAllowSpam, tietName, tietPhone, tilEmail, tilName,
          tilPhone, tvAllowBooking, tvAllowSpam, tvCaption, tvClose, tvContactsCaption,
          tvLuckyDescription, tvPlaceCnt, tvSelectedTrain, tvTrainCaption,
          tvWantedDirectionCaption);
    }
    // Example: if the layout lacks tvPlaceCnt, every lookup through tvLuckyDescription passes, id
    // is set to R.id.tvPlaceCnt, the null breaks out, and getResourceName gives a name ending in
    // id/tvPlaceCnt.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than returned, so bind never yields a partly filled binding;
    // nothing here catches it, so it reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
