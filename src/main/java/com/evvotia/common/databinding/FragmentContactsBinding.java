/*
 * Gives typed access to the views of a contacts layout whose root is a ConstraintLayout. inflate
 * builds the tree from the layout resource and hands its root to bind. bind looks up nineteen
 * required child views by ID in a fixed order and stores them, with the root, in final fields.
 * Lookup stops at the first absent view and throws a NullPointerException naming it, so a binding
 * either holds every view or is never created.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class FragmentContactsBinding implements ViewBinding {
  /**
   * The view the binding was built from, which getRoot returns. It is typed as ConstraintLayout
   * because bind casts the passed view to that type.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clContactsBlock;

  public final ConstraintLayout clEmailBlock;

  public final ConstraintLayout clPhoneBlock;

  public final FrameLayout flContainer;

  public final ImageView ivArrowEmail;

  public final ImageView ivArrowPhone;

  public final ImageView ivMailContact;

  public final ImageView ivPhoneContact;

  public final LinearLayout llPostMessage;

  public final LinearLayout llRateApp;

  public final TextView tvCaption;

  public final TextView tvMail;

  public final TextView tvMailTime;

  public final TextView tvNoBookByPhone;

  public final TextView tvPhone;

  public final TextView tvPhoneTime;

  public final TextView tvPostMessage;

  public final TextView tvRateApp;

  public final View vContactsDiv;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found; each final field is set once here.
   */
  private FragmentContactsBinding(ConstraintLayout rootView,
      ConstraintLayout clContactsBlock, ConstraintLayout clEmailBlock,
      ConstraintLayout clPhoneBlock, FrameLayout flContainer,
      ImageView ivArrowEmail, ImageView ivArrowPhone,
      ImageView ivMailContact, ImageView ivPhoneContact,
      LinearLayout llPostMessage, LinearLayout llRateApp,
      TextView tvCaption, TextView tvMail, TextView tvMailTime,
      TextView tvNoBookByPhone, TextView tvPhone, TextView tvPhoneTime,
      TextView tvPostMessage, TextView tvRateApp, View vContactsDiv) {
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

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view must be the layout's ConstraintLayout root, because children are searched beneath it.
   * The final cast throws ClassCastException for any other type, but only after every lookup has
   * succeeded.
   */
  public static FragmentContactsBinding bind(View view) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view. For
    // example, if clEmailBlock is absent, the checks stop right after clContactsBlock is found, id
    // holds R.id.clEmailBlock, and the later lookups never run.
    missingId: {
      id = R.id.clContactsBlock;
      ConstraintLayout clContactsBlock = ViewBindings.findChildViewById(view, id);
      if (clContactsBlock == null) {
        break missingId;
      }

      id = R.id.clEmailBlock;
      ConstraintLayout clEmailBlock = ViewBindings.findChildViewById(view, id);
      if (clEmailBlock == null) {
        break missingId;
      }

      id = R.id.clPhoneBlock;
      ConstraintLayout clPhoneBlock = ViewBindings.findChildViewById(view, id);
      if (clPhoneBlock == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(view, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivArrowEmail;
      ImageView ivArrowEmail = ViewBindings.findChildViewById(view, id);
      if (ivArrowEmail == null) {
        break missingId;
      }

      id = R.id.ivArrowPhone;
      ImageView ivArrowPhone = ViewBindings.findChildViewById(view, id);
      if (ivArrowPhone == null) {
        break missingId;
      }

      id = R.id.ivMailContact;
      ImageView ivMailContact = ViewBindings.findChildViewById(view, id);
      if (ivMailContact == null) {
        break missingId;
      }

      id = R.id.ivPhoneContact;
      ImageView ivPhoneContact = ViewBindings.findChildViewById(view, id);
      if (ivPhoneContact == null) {
        break missingId;
      }

      id = R.id.llPostMessage;
      LinearLayout llPostMessage = ViewBindings.findChildViewById(view, id);
      if (llPostMessage == null) {
        break missingId;
      }

      id = R.id.llRateApp;
      LinearLayout llRateApp = ViewBindings.findChildViewById(view, id);
      if (llRateApp == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(view, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvMail;
      TextView tvMail = ViewBindings.findChildViewById(view, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tvMailTime;
      TextView tvMailTime = ViewBindings.findChildViewById(view, id);
      if (tvMailTime == null) {
        break missingId;
      }

      id = R.id.tvNoBookByPhone;
      TextView tvNoBookByPhone = ViewBindings.findChildViewById(view, id);
      if (tvNoBookByPhone == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(view, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneTime;
      TextView tvPhoneTime = ViewBindings.findChildViewById(view, id);
      if (tvPhoneTime == null) {
        break missingId;
      }

      id = R.id.tvPostMessage;
      TextView tvPostMessage = ViewBindings.findChildViewById(view, id);
      if (tvPostMessage == null) {
        break missingId;
      }

      id = R.id.tvRateApp;
      TextView tvRateApp = ViewBindings.findChildViewById(view, id);
      if (tvRateApp == null) {
        break missingId;
      }

      id = R.id.vContactsDiv;
      // Typed as a plain View, so a view of any class with this ID is accepted.
      View vContactsDiv = ViewBindings.findChildViewById(view, id);
      if (vContactsDiv == null) {
        break missingId;
      }

      return new FragmentContactsBinding((ConstraintLayout) view, clContactsBlock, clEmailBlock,
          clPhoneBlock, flContainer, ivArrowEmail, ivArrowPhone, ivMailContact, ivPhoneContact,
          llPostMessage, llRateApp, tvCaption, tvMail, tvMailTime, tvNoBookByPhone, tvPhone,
          tvPhoneTime, tvPostMessage, tvRateApp, vContactsDiv);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/clEmailBlock". Throwing here means callers never get a
    // partly bound layout.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not built for
   * any container.
   */
  public static FragmentContactsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentContactsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the call returns the layout root
    // itself rather than the parent, which is the view bind needs. The parent is still passed so
    // that the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    // Attaching by hand keeps that root as the value passed to bind. attachToParent true needs a
    // non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
