/*
 * Binds the views of the dialog_meals_view layout to typed final fields so callers reach them
 * without repeated id lookups. Both inflate overloads create the layout and pass its root to bind.
 * bind finds each required child by id, casts the root to AdditionalServicesMealsView, and passes
 * everything to the private constructor. The root object is exposed twice: through getRoot and
 * through llMainContainer. If any required child is absent, no binding is built and a
 * NullPointerException names the first missing id in lookup order.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.stages.bookingconfirmation.view.AdditionalServicesMealsView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private and bind is its one caller, so
 * every field is non-null once an instance exists.
 */
public final class DialogMealsViewBinding implements ViewBinding {
  /**
   * Same object as llMainContainer; kept private and returned by getRoot to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final AdditionalServicesMealsView rootView;

  @NonNull
  public final ConstraintLayout clBreakfast;

  @NonNull
  public final ConstraintLayout clDinner;

  @NonNull
  public final ConstraintLayout clLunch;

  @NonNull
  public final ProgressBar deleteBreakfastProgress;

  @NonNull
  public final ProgressBar deleteDinnerProgress;

  @NonNull
  public final ProgressBar deleteLunchProgress;

  @NonNull
  public final ImageView ivBreakfast;

  @NonNull
  public final ImageView ivCheckBreakfast;

  @NonNull
  public final ImageView ivCheckDinner;

  @NonNull
  public final ImageView ivCheckLunch;

  @NonNull
  public final ImageView ivDeleteBreakfast;

  @NonNull
  public final ImageView ivDeleteDinner;

  @NonNull
  public final ImageView ivDeleteLunch;

  @NonNull
  public final ImageView ivDinner;

  @NonNull
  public final ImageView ivLunch;

  @NonNull
  public final ImageView ivNextBreakfast;

  @NonNull
  public final ImageView ivNextDinner;

  @NonNull
  public final ImageView ivNextLunch;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot refer to
   * one view.
   */
  @NonNull
  public final AdditionalServicesMealsView llMainContainer;

  @NonNull
  public final TextView tvBreakfastButtonCaption;

  @NonNull
  public final TextView tvBreakfastButtonDescription;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDinnerButtonCaption;

  @NonNull
  public final TextView tvDinnerButtonDescription;

  @NonNull
  public final TextView tvLunchButtonCaption;

  @NonNull
  public final TextView tvLunchButtonDescription;

  /**
   * Stores references without checking them, so the null checks in bind are what keep the NonNull
   * annotations true.
   */
  private DialogMealsViewBinding(@NonNull AdditionalServicesMealsView rootView,
      @NonNull ConstraintLayout clBreakfast, @NonNull ConstraintLayout clDinner,
      @NonNull ConstraintLayout clLunch, @NonNull ProgressBar deleteBreakfastProgress,
      @NonNull ProgressBar deleteDinnerProgress, @NonNull ProgressBar deleteLunchProgress,
      @NonNull ImageView ivBreakfast, @NonNull ImageView ivCheckBreakfast,
      @NonNull ImageView ivCheckDinner, @NonNull ImageView ivCheckLunch,
      @NonNull ImageView ivDeleteBreakfast, @NonNull ImageView ivDeleteDinner,
      @NonNull ImageView ivDeleteLunch, @NonNull ImageView ivDinner, @NonNull ImageView ivLunch,
      @NonNull ImageView ivNextBreakfast, @NonNull ImageView ivNextDinner,
      @NonNull ImageView ivNextLunch, @NonNull AdditionalServicesMealsView llMainContainer,
      @NonNull TextView tvBreakfastButtonCaption, @NonNull TextView tvBreakfastButtonDescription,
      @NonNull TextView tvDescription, @NonNull TextView tvDinnerButtonCaption,
      @NonNull TextView tvDinnerButtonDescription, @NonNull TextView tvLunchButtonCaption,
      @NonNull TextView tvLunchButtonDescription) {
    this.rootView = rootView;
    this.clBreakfast = clBreakfast;
    this.clDinner = clDinner;
    this.clLunch = clLunch;
    this.deleteBreakfastProgress = deleteBreakfastProgress;
    this.deleteDinnerProgress = deleteDinnerProgress;
    this.deleteLunchProgress = deleteLunchProgress;
    this.ivBreakfast = ivBreakfast;
    this.ivCheckBreakfast = ivCheckBreakfast;
    this.ivCheckDinner = ivCheckDinner;
    this.ivCheckLunch = ivCheckLunch;
    this.ivDeleteBreakfast = ivDeleteBreakfast;
    this.ivDeleteDinner = ivDeleteDinner;
    this.ivDeleteLunch = ivDeleteLunch;
    this.ivDinner = ivDinner;
    this.ivLunch = ivLunch;
    this.ivNextBreakfast = ivNextBreakfast;
    this.ivNextDinner = ivNextDinner;
    this.ivNextLunch = ivNextLunch;
    this.llMainContainer = llMainContainer;
    this.tvBreakfastButtonCaption = tvBreakfastButtonCaption;
    this.tvBreakfastButtonDescription = tvBreakfastButtonDescription;
    this.tvDescription = tvDescription;
    this.tvDinnerButtonCaption = tvDinnerButtonCaption;
    this.tvDinnerButtonDescription = tvDinnerButtonDescription;
    this.tvLunchButtonCaption = tvLunchButtonCaption;
    this.tvLunchButtonDescription = tvLunchButtonDescription;
  }

  /**
   * Typed as the custom meals view, so callers can use it without casting.
   */
  @Override
  @NonNull
  public AdditionalServicesMealsView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached anywhere, and its layout attributes get no parent to
   * build LayoutParams from.
   */
  @NonNull
  public static DialogMealsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMealsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the root itself rather than the
    // parent; the parent is used only to build the root's LayoutParams, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_meals_view, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order and returns a binding only if all are found; a
   * root that is not an AdditionalServicesMealsView fails the cast with ClassCastException instead
   * of the missing-view message.
   */
  @NonNull
  public static DialogMealsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block ends in a return, so the code after it runs only through a break, and id
    // then holds the lookup that failed. Example: if clBreakfast is found but clDinner is not, id
    // is R.id.clDinner when the block is left, and the exception names that resource.
    missingId: {
      id = R.id.clBreakfast;
      // findChildViewById searches the root's children and their descendants and returns null
      // rather than throwing when nothing matches.
      ConstraintLayout clBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (clBreakfast == null) {
        break missingId;
      }

      id = R.id.clDinner;
      ConstraintLayout clDinner = ViewBindings.findChildViewById(rootView, id);
      if (clDinner == null) {
        break missingId;
      }

      id = R.id.clLunch;
      ConstraintLayout clLunch = ViewBindings.findChildViewById(rootView, id);
      if (clLunch == null) {
        break missingId;
      }

      id = R.id.deleteBreakfastProgress;
      ProgressBar deleteBreakfastProgress = ViewBindings.findChildViewById(rootView, id);
      if (deleteBreakfastProgress == null) {
        break missingId;
      }

      id = R.id.deleteDinnerProgress;
      ProgressBar deleteDinnerProgress = ViewBindings.findChildViewById(rootView, id);
      if (deleteDinnerProgress == null) {
        break missingId;
      }

      id = R.id.deleteLunchProgress;
      ProgressBar deleteLunchProgress = ViewBindings.findChildViewById(rootView, id);
      if (deleteLunchProgress == null) {
        break missingId;
      }

      id = R.id.ivBreakfast;
      ImageView ivBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (ivBreakfast == null) {
        break missingId;
      }

      id = R.id.ivCheckBreakfast;
      ImageView ivCheckBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBreakfast == null) {
        break missingId;
      }

      id = R.id.ivCheckDinner;
      ImageView ivCheckDinner = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckDinner == null) {
        break missingId;
      }

      id = R.id.ivCheckLunch;
      ImageView ivCheckLunch = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckLunch == null) {
        break missingId;
      }

      id = R.id.ivDeleteBreakfast;
      ImageView ivDeleteBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBreakfast == null) {
        break missingId;
      }

      id = R.id.ivDeleteDinner;
      ImageView ivDeleteDinner = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteDinner == null) {
        break missingId;
      }

      id = R.id.ivDeleteLunch;
      ImageView ivDeleteLunch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLunch == null) {
        break missingId;
      }

      id = R.id.ivDinner;
      ImageView ivDinner = ViewBindings.findChildViewById(rootView, id);
      if (ivDinner == null) {
        break missingId;
      }

      id = R.id.ivLunch;
      ImageView ivLunch = ViewBindings.findChildViewById(rootView, id);
      if (ivLunch == null) {
        break missingId;
      }

      id = R.id.ivNextBreakfast;
      ImageView ivNextBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (ivNextBreakfast == null) {
        break missingId;
      }

      id = R.id.ivNextDinner;
      ImageView ivNextDinner = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDinner == null) {
        break missingId;
      }

      id = R.id.ivNextLunch;
      ImageView ivNextLunch = ViewBindings.findChildViewById(rootView, id);
      if (ivNextLunch == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id is recorded and this step never breaks
      // out of the block.
      AdditionalServicesMealsView llMainContainer = (AdditionalServicesMealsView) rootView;

      id = R.id.tvBreakfastButtonCaption;
      TextView tvBreakfastButtonCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakfastButtonCaption == null) {
        break missingId;
      }

      id = R.id.tvBreakfastButtonDescription;
      TextView tvBreakfastButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakfastButtonDescription == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDinnerButtonCaption;
      TextView tvDinnerButtonCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvDinnerButtonCaption == null) {
        break missingId;
      }

      id = R.id.tvDinnerButtonDescription;
      TextView tvDinnerButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDinnerButtonDescription == null) {
        break missingId;
      }

      id = R.id.tvLunchButtonCaption;
      TextView tvLunchButtonCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvLunchButtonCaption == null) {
        break missingId;
      }

      id = R.id.tvLunchButtonDescription;
      TextView tvLunchButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLunchButtonDescription == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; it is the same object already
      // passed as llMainContainer.
      return new DialogMealsViewBinding((AdditionalServicesMealsView) rootView, clBreakfast,
          clDinner, clLunch, deleteBreakfastProgress, deleteDinnerProgress, deleteLunchProgress,
          ivBreakfast, ivCheckBreakfast, ivCheckDinner, ivCheckLunch, ivDeleteBreakfast,
          ivDeleteDinner, ivDeleteLunch, ivDinner, ivLunch, ivNextBreakfast, ivNextDinner,
          ivNextLunch, llMainContainer, tvBreakfastButtonCaption, tvBreakfastButtonDescription,
          tvDescription, tvDinnerButtonCaption, tvDinnerButtonDescription, tvLunchButtonCaption,
          tvLunchButtonDescription);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this exception from inflate as well as from bind, because both inflate overloads
    // end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
