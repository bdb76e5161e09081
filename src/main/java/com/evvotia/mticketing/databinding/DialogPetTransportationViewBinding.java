/*
 * Binds the views of the dialog_pet_transportation_view layout, whose root is a
 * PetTransportationView, to typed final fields. inflate creates the layout and passes its root to
 * bind. bind finds the four required children by id and casts the root for llMainContainer. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.stages.bookingconfirmation.view.PetTransportationView;

import androidx.viewbinding.ViewBindings;

/**
 * Built only by bind after every lookup succeeds, so each field refers to a live view from the
 * same inflated tree.
 */
public final class DialogPetTransportationViewBinding implements ViewBinding {
  @NonNull
  private final PetTransportationView rootView;

  @NonNull
  public final ConstraintLayout clPetTransportationName;

  @NonNull
  public final AppCompatEditText etPetTransportationName;

  /**
   * Set to the root itself, so it equals getRoot.
   */
  @NonNull
  public final PetTransportationView llMainContainer;

  @NonNull
  public final TextView tvClearData;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPetTransportationNameCaption;

  private DialogPetTransportationViewBinding(@NonNull PetTransportationView rootView,
      @NonNull ConstraintLayout clPetTransportationName,
      @NonNull AppCompatEditText etPetTransportationName,
      @NonNull PetTransportationView llMainContainer, @NonNull TextView tvClearData,
      @NonNull TextView tvDescription, @NonNull TextView tvPetTransportationNameCaption) {
    this.rootView = rootView;
    this.clPetTransportationName = clPetTransportationName;
    this.etPetTransportationName = etPetTransportationName;
    this.llMainContainer = llMainContainer;
    this.tvClearData = tvClearData;
    this.tvDescription = tvDescription;
    this.tvPetTransportationNameCaption = tvPetTransportationNameCaption;
  }

  @Override
  @NonNull
  public PetTransportationView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPetTransportationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPetTransportationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the root for bind; the parent, if any, only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_pet_transportation_view, parent, false);
    // Attaching with a null parent fails at addView, so callers must supply a parent when the flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a PetTransportationView fails at the cast with ClassCastException rather
   * than producing the missing-view message.
   */
  @NonNull
  public static DialogPetTransportationViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Reaching the code after this block requires a break, which leaves id naming the child that
    // was not found.
    missingId: {
      id = R.id.clPetTransportationName;
      ConstraintLayout clPetTransportationName = ViewBindings.findChildViewById(rootView, id);
      if (clPetTransportationName == null) {
        break missingId;
      }

      id = R.id.etPetTransportationName;
      AppCompatEditText etPetTransportationName = ViewBindings.findChildViewById(rootView, id);
      if (etPetTransportationName == null) {
        break missingId;
      }

      // Taken from the root by cast, so no id is recorded for it.
      PetTransportationView llMainContainer = (PetTransportationView) rootView;

      id = R.id.tvClearData;
      TextView tvClearData = ViewBindings.findChildViewById(rootView, id);
      if (tvClearData == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPetTransportationNameCaption;
      TextView tvPetTransportationNameCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvPetTransportationNameCaption == null) {
        break missingId;
      }

      // A second cast of the same root fills the private rootView field.
      return new DialogPetTransportationViewBinding((PetTransportationView) rootView,
          clPetTransportationName, etPetTransportationName, llMainContainer, tvClearData,
          tvDescription, tvPetTransportationNameCaption);
    }
    // Example: if clPetTransportationName and etPetTransportationName are found but tvClearData is
    // missing, id is R.id.tvClearData and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
