/*
 * Binds the fragment_contacts layout, whose root is a ScrollView, to an object with one final
 * field for each required child view. There are nineteen fields: three ConstraintLayouts, a
 * FrameLayout, four ImageViews, two LinearLayouts, eight TextViews and a plain View. Every
 * instance is built through bind, which looks up each child in a fixed order and constructs the
 * binding only after all of them are found. If one is absent, bind stops at that view and throws a
 * NullPointerException naming it, and the views after it are never looked up.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and called only from bind after every lookup has succeeded, so each
 * field of an existing instance is non-null.
 */
public final class FragmentContactsBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clContactsBlock;

  @NonNull
  public final ConstraintLayout clEmailBlock;

  @NonNull
  public final ConstraintLayout clPhoneBlock;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivArrowEmail;

  @NonNull
  public final ImageView ivArrowPhone;

  @NonNull
  public final ImageView ivMailContact;

  @NonNull
  public final ImageView ivPhoneContact;

  @NonNull
  public final LinearLayout llPostMessage;

  @NonNull
  public final LinearLayout llRateApp;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvMailTime;

  @NonNull
  public final TextView tvNoBookByPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTime;

  @NonNull
  public final TextView tvPostMessage;

  @NonNull
  public final TextView tvRateApp;

  @NonNull
  public final View vContactsDiv;

  /**
   * bind's single call passes the views in exactly this parameter order, so adding or removing a
   * view means changing the field, this signature and that call together.
   */
  private FragmentContactsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clContactsBlock, @NonNull ConstraintLayout clEmailBlock,
      @NonNull ConstraintLayout clPhoneBlock, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivArrowEmail, @NonNull ImageView ivArrowPhone,
      @NonNull ImageView ivMailContact, @NonNull ImageView ivPhoneContact,
      @NonNull LinearLayout llPostMessage, @NonNull LinearLayout llRateApp,
      @NonNull TextView tvCaption, @NonNull TextView tvMail, @NonNull TextView tvMailTime,
      @NonNull TextView tvNoBookByPhone, @NonNull TextView tvPhone, @NonNull TextView tvPhoneTime,
      @NonNull TextView tvPostMessage, @NonNull TextView tvRateApp, @NonNull View vContactsDiv) {
    this.rootView = rootView;
    this.clContactsBlock = clContactsBlock;
    this.clEmailBlock = clEmailBlock;
    this.clPhoneBlock = clPhoneBlock;
    this.flContainer = flContainer;
    this.ivArrowEmail = ivArrowEmail;
    this.ivArrowPhone = ivArrowPhone;
    this.ivMailContact = ivMailContact;
    this.ivPhoneContact = ivPhoneContact;
    this.llPostMessage = llPostMessage;
    this.llRateApp = llRateApp;
    this.tvCaption = tvCaption;
    this.tvMail = tvMail;
    this.tvMailTime = tvMailTime;
    this.tvNoBookByPhone = tvNoBookByPhone;
    this.tvPhone = tvPhone;
    this.tvPhoneTime = tvPhoneTime;
    this.tvPostMessage = tvPostMessage;
    this.tvRateApp = tvRateApp;
    this.vContactsDiv = vContactsDiv;
  }

  /**
   * Returns the same ScrollView that bind received and cast, which is the top of the bound
   * hierarchy.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without a parent's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    // The root is always inflated unattached and only added here, so passing attachToParent true
    // with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Breaking out of this labelled block skips the return and carries the id of the first missing
    // view to the throw below; reaching the return means all nineteen views were found.
    missingId: {
      id = R.id.clContactsBlock;
      ConstraintLayout clContactsBlock = ViewBindings.findChildViewById(rootView, R.id.clContactsBlock);
      if (clContactsBlock == null) {
        break missingId;
      }

      id = R.id.clEmailBlock;
      ConstraintLayout clEmailBlock = ViewBindings.findChildViewById(rootView, R.id.clEmailBlock);
      if (clEmailBlock == null) {
        break missingId;
      }

      id = R.id.clPhoneBlock;
      ConstraintLayout clPhoneBlock = ViewBindings.findChildViewById(rootView, R.id.clPhoneBlock);
      if (clPhoneBlock == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, R.id.flContainer);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivArrowEmail;
      ImageView ivArrowEmail = ViewBindings.findChildViewById(rootView, R.id.ivArrowEmail);
      if (ivArrowEmail == null) {
        break missingId;
      }

      id = R.id.ivArrowPhone;
      ImageView ivArrowPhone = ViewBindings.findChildViewById(rootView, R.id.ivArrowPhone);
      if (ivArrowPhone == null) {
        break missingId;
      }

      id = R.id.ivMailContact;
      ImageView ivMailContact = ViewBindings.findChildViewById(rootView, R.id.ivMailContact);
      if (ivMailContact == null) {
        break missingId;
      }

      id = R.id.ivPhoneContact;
      ImageView ivPhoneContact = ViewBindings.findChildViewById(rootView, R.id.ivPhoneContact);
      if (ivPhoneContact == null) {
        break missingId;
      }

      id = R.id.llPostMessage;
      LinearLayout llPostMessage = ViewBindings.findChildViewById(rootView, R.id.llPostMessage);
      if (llPostMessage == null) {
        break missingId;
      }

      id = R.id.llRateApp;
      LinearLayout llRateApp = ViewBindings.findChildViewById(rootView, R.id.llRateApp);
      if (llRateApp == null) {
        break missingId;
      }

      // The field tvCaption is read from the id tv_caption, unlike the other views, whose ids
      // match their field names, so a rename on either side must keep the two paired.
      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, R.id.tv_caption);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvMail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, R.id.tvMail);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tvMailTime;
      TextView tvMailTime = ViewBindings.findChildViewById(rootView, R.id.tvMailTime);
      if (tvMailTime == null) {
        break missingId;
      }

      id = R.id.tvNoBookByPhone;
      TextView tvNoBookByPhone = ViewBindings.findChildViewById(rootView, R.id.tvNoBookByPhone);
      if (tvNoBookByPhone == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, R.id.tvPhone);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneTime;
      TextView tvPhoneTime = ViewBindings.findChildViewById(rootView, R.id.tvPhoneTime);
      if (tvPhoneTime == null) {
        break missingId;
      }

      id = R.id.tvPostMessage;
      TextView tvPostMessage = ViewBindings.findChildViewById(rootView, R.id.tvPostMessage);
      if (tvPostMessage == null) {
        break missingId;
      }

      id = R.id.tvRateApp;
      TextView tvRateApp = ViewBindings.findChildViewById(rootView, R.id.tvRateApp);
      if (tvRateApp == null) {
        break missingId;
      }

      // vContactsDiv is bound as a plain View, so a view of any type with this id satisfies the
      // lookup.
      id = R.id.vContactsDiv;
      View vContactsDiv = ViewBindings.findChildViewById(rootView, R.id.vContactsDiv);
      if (vContactsDiv == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ScrollView; any other root type fails with
      // ClassCastException here, even after every child lookup has succeeded.
      return new FragmentContactsBinding((ScrollView) rootView, clContactsBlock, clEmailBlock,
          clPhoneBlock, flContainer, ivArrowEmail, ivArrowPhone, ivMailContact, ivPhoneContact,
          llPostMessage, llRateApp, tvCaption, tvMail, tvMailTime, tvNoBookByPhone, tvPhone,
          tvPhoneTime, tvPostMessage, tvRateApp, vContactsDiv);
    }
    // Example: if the layout lacks tvMail, the first eleven lookups succeed and id stays at
    // R.id.tvMail, so the message ends with that id's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
