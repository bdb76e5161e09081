/*
 * Holds typed references to the views of the fragment_new_loyality_card layout, whose top view is
 * a FrameLayout. The inflate overloads build the view tree and pass it to bind, which finds each
 * required child by id. bind throws a NullPointerException naming the first absent child, so only
 * a complete set reaches the private constructor. loyalitycardEditScreen is the root itself, so
 * that field and getRoot return the same FrameLayout.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.common.R;

public final class FragmentNewLoyalityCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextInputEditText etCardNumber;

  @NonNull
  public final TextInputLayout firstNameLayout;

  /**
   * Same object as rootView, because bind fills it from the root rather than by a lookup.
   */
  @NonNull
  public final FrameLayout loyalitycardEditScreen;

  @NonNull
  public final Spinner spinCardType;

  @NonNull
  public final TextView tvConditions;

  private FragmentNewLoyalityCardBinding(@NonNull FrameLayout rootView, @NonNull TextView delete,
      @NonNull TextInputEditText etCardNumber, @NonNull TextInputLayout firstNameLayout,
      @NonNull FrameLayout loyalitycardEditScreen, @NonNull Spinner spinCardType,
      @NonNull TextView tvConditions) {
    this.rootView = rootView;
    this.delete = delete;
    this.etCardNumber = etCardNumber;
    this.firstNameLayout = firstNameLayout;
    this.loyalitycardEditScreen = loyalitycardEditScreen;
    this.spinCardType = spinCardType;
    this.tvConditions = tvConditions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewLoyalityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLoyalityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_loyality_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewLoyalityCardBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in the listed order and each sets id first. If both delete and spinCardType are
    // absent, the break happens at delete, and only that name appears in the exception.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      TextInputEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      // The id resource is first_name_layout while the field is firstNameLayout, so renaming the
      // id in the layout means changing this constant too.
      id = R.id.first_name_layout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and never matches the root itself, so the
      // root's own entry is taken by casting. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout loyalitycardEditScreen = (FrameLayout) rootView;

      id = R.id.spinCardType;
      Spinner spinCardType = ViewBindings.findChildViewById(rootView, id);
      if (spinCardType == null) {
        break missingId;
      }

      id = R.id.tvConditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      return new FragmentNewLoyalityCardBinding((FrameLayout) rootView, delete, etCardNumber, firstNameLayout, loyalitycardEditScreen,
          spinCardType, tvConditions);
    }
    // getResourceName converts the stored id into its package:type/entry name, and the message is
    // built from that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
