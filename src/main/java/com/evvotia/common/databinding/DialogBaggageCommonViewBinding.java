/*
 * Inflates or wraps the dialog_baggage_common_view layout and holds typed, final references to its
 * child views, so callers reach them without searching the hierarchy again. Control runs from
 * either inflate overload into bind, which looks up each required child by id and passes the
 * results to the private constructor. The views form four groups (handy baggage, meals, pet
 * transportation, special baggage), each with a container, icon, check, delete and next images, a
 * delete progress bar and a caption and description text; the meals group also has a next progress
 * bar. The root must be a BaggageCommonView, and a missing child stops binding with a
 * NullPointerException that names its id.
 */
package com.evvotia.common.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;
import com.evvotia.common.view.stages.bookingconfirmation.view.BaggageCommonView;

/**
 * Implements ViewBinding with a narrowed getRoot type, so callers get the custom root view without
 * casting; every instance is built through bind, which guarantees that no field is null.
 */
public final class DialogBaggageCommonViewBinding implements ViewBinding {
  /**
   * Refers to the same object as llMainContainer, because bind casts the root for both rather than
   * looking either one up.
   */
  @NonNull
  private final BaggageCommonView rootView;

  /**
   * One container per group; the four layouts below and the per-group image, progress and text
   * fields share the same group prefixes, so a new group needs a field here, a lookup in bind and
   * a constructor argument.
   */
  @NonNull
  public final ConstraintLayout clHandyBaggage;

  @NonNull
  public final ConstraintLayout clMeals;

  @NonNull
  public final ConstraintLayout clPetTransportation;

  @NonNull
  public final ConstraintLayout clSpecBaggage;

  /**
   * Delete progress bars, one per group, found by the same id-based lookup as the other children.
   */
  @NonNull
  public final ProgressBar deleteHandyProgress;

  @NonNull
  public final ProgressBar deleteMealsProgress;

  @NonNull
  public final ProgressBar deletePetTransportationProgress;

  @NonNull
  public final ProgressBar deleteSpecProgress;

  /**
   * Check images, one per group.
   */
  @NonNull
  public final ImageView ivCheckHandyBaggage;

  @NonNull
  public final ImageView ivCheckMeals;

  @NonNull
  public final ImageView ivCheckPetTransportation;

  @NonNull
  public final ImageView ivCheckSpecBaggage;

  /**
   * Delete images, one per group, paired with the delete progress bars above.
   */
  @NonNull
  public final ImageView ivDeleteHandyBaggage;

  @NonNull
  public final ImageView ivDeleteMeals;

  @NonNull
  public final ImageView ivDeletePetTransportation;

  @NonNull
  public final ImageView ivDeleteSpecBaggage;

  @NonNull
  public final ImageView ivHandyBaggage;

  @NonNull
  public final ImageView ivMeals;

  /**
   * Next images, one per group; only the meals group also has a matching progress bar,
   * nextMealsProgress.
   */
  @NonNull
  public final ImageView ivNextHandyBaggage;

  @NonNull
  public final ImageView ivNextMeals;

  @NonNull
  public final ImageView ivNextPetTransportation;

  @NonNull
  public final ImageView ivNextSpecBaggage;

  @NonNull
  public final ImageView ivPetTransportation;

  @NonNull
  public final ImageView ivSpecBaggage;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is always identical to
   * rootView.
   */
  @NonNull
  public final BaggageCommonView llMainContainer;

  /**
   * The only next-step progress bar; the handy, pet transportation and special groups have none.
   */
  @NonNull
  public final ProgressBar nextMealsProgress;

  /**
   * A single description for the whole view, separate from the per-group caption and description
   * pairs that follow.
   */
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHandyButtonCaption;

  @NonNull
  public final TextView tvHandyButtonDescription;

  @NonNull
  public final TextView tvMealsButtonCaption;

  @NonNull
  public final TextView tvMealsButtonDescription;

  @NonNull
  public final TextView tvPetTransportationButtonCaption;

  @NonNull
  public final TextView tvPetTransportationButtonDescription;

  @NonNull
  public final TextView tvSpecButtonCaption;

  @NonNull
  public final TextView tvSpecButtonDescription;

  /**
   * Private so that only bind can construct the binding after checking every view. Arguments are
   * positional and many share a type, so swapping two ImageView or TextView arguments here or in
   * the call in bind would compile and silently cross the fields.
   */
  private DialogBaggageCommonViewBinding(@NonNull BaggageCommonView rootView,
      @NonNull ConstraintLayout clHandyBaggage, @NonNull ConstraintLayout clMeals,
      @NonNull ConstraintLayout clPetTransportation, @NonNull ConstraintLayout clSpecBaggage,
      @NonNull ProgressBar deleteHandyProgress, @NonNull ProgressBar deleteMealsProgress,
      @NonNull ProgressBar deletePetTransportationProgress,
      @NonNull ProgressBar deleteSpecProgress, @NonNull ImageView ivCheckHandyBaggage,
      @NonNull ImageView ivCheckMeals, @NonNull ImageView ivCheckPetTransportation,
      @NonNull ImageView ivCheckSpecBaggage, @NonNull ImageView ivDeleteHandyBaggage,
      @NonNull ImageView ivDeleteMeals, @NonNull ImageView ivDeletePetTransportation,
      @NonNull ImageView ivDeleteSpecBaggage, @NonNull ImageView ivHandyBaggage,
      @NonNull ImageView ivMeals, @NonNull ImageView ivNextHandyBaggage,
      @NonNull ImageView ivNextMeals, @NonNull ImageView ivNextPetTransportation,
      @NonNull ImageView ivNextSpecBaggage, @NonNull ImageView ivPetTransportation,
      @NonNull ImageView ivSpecBaggage, @NonNull BaggageCommonView llMainContainer,
      @NonNull ProgressBar nextMealsProgress, @NonNull TextView tvDescription,
      @NonNull TextView tvHandyButtonCaption, @NonNull TextView tvHandyButtonDescription,
      @NonNull TextView tvMealsButtonCaption, @NonNull TextView tvMealsButtonDescription,
      @NonNull TextView tvPetTransportationButtonCaption,
      @NonNull TextView tvPetTransportationButtonDescription,
      @NonNull TextView tvSpecButtonCaption, @NonNull TextView tvSpecButtonDescription) {
    // Plain assignments with no checks; non-null values come from bind having already rejected any
    // missing view.
    this.rootView = rootView;
    this.clHandyBaggage = clHandyBaggage;
    this.clMeals = clMeals;
    this.clPetTransportation = clPetTransportation;
    this.clSpecBaggage = clSpecBaggage;
    this.deleteHandyProgress = deleteHandyProgress;
    this.deleteMealsProgress = deleteMealsProgress;
    this.deletePetTransportationProgress = deletePetTransportationProgress;
    this.deleteSpecProgress = deleteSpecProgress;
    this.ivCheckHandyBaggage = ivCheckHandyBaggage;
    this.ivCheckMeals = ivCheckMeals;
    this.ivCheckPetTransportation = ivCheckPetTransportation;
    this.ivCheckSpecBaggage = ivCheckSpecBaggage;
    this.ivDeleteHandyBaggage = ivDeleteHandyBaggage;
    this.ivDeleteMeals = ivDeleteMeals;
    this.ivDeletePetTransportation = ivDeletePetTransportation;
    this.ivDeleteSpecBaggage = ivDeleteSpecBaggage;
    this.ivHandyBaggage = ivHandyBaggage;
    this.ivMeals = ivMeals;
    this.ivNextHandyBaggage = ivNextHandyBaggage;
    this.ivNextMeals = ivNextMeals;
    this.ivNextPetTransportation = ivNextPetTransportation;
    this.ivNextSpecBaggage = ivNextSpecBaggage;
    this.ivPetTransportation = ivPetTransportation;
    this.ivSpecBaggage = ivSpecBaggage;
    this.llMainContainer = llMainContainer;
    this.nextMealsProgress = nextMealsProgress;
    this.tvDescription = tvDescription;
    this.tvHandyButtonCaption = tvHandyButtonCaption;
    this.tvHandyButtonDescription = tvHandyButtonDescription;
    this.tvMealsButtonCaption = tvMealsButtonCaption;
    this.tvMealsButtonDescription = tvMealsButtonDescription;
    this.tvPetTransportationButtonCaption = tvPetTransportationButtonCaption;
    this.tvPetTransportationButtonDescription = tvPetTransportationButtonDescription;
    this.tvSpecButtonCaption = tvSpecButtonCaption;
    this.tvSpecButtonDescription = tvSpecButtonDescription;
  }

  /**
   * Returns the root that bind received, typed as BaggageCommonView instead of View.
   */
  @Override
  @NonNull
  public BaggageCommonView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the layout root
   * and the result is not attached anywhere until the caller adds it.
   */
  @NonNull
  public static DialogBaggageCommonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws a NullPointerException
   * after inflation.
   */
  @NonNull
  public static DialogBaggageCommonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot: with true, LayoutInflater returns the parent rather
    // than the inflated root, and bind needs the root. The parent is still passed so the root gets
    // layout params generated by that parent.
    View root = inflater.inflate(R.layout.dialog_baggage_common_view, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as inflating with attachToRoot true,
      // while keeping the root in hand for bind.
      parent.addView(root);
    }
    // Binding happens after any attach, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, whether by inflate or elsewhere; the
   * root must be a BaggageCommonView, or the cast in the lookup sequence throws a
   * ClassCastException.
   */
  @NonNull
  public static DialogBaggageCommonViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // A labeled block used as a single exit for failures: each null check breaks out, skipping the
    // return and landing on the throw below with id still set to the lookup that failed.
    missingId: {
      // id is set before each lookup so that, at any break, it names the view being sought. For
      // example, if both handy and meals containers are found but clPetTransportation is not, id
      // holds R.id.clPetTransportation when the break runs.
      id = R.id.clHandyBaggage;
      // The result type is inferred from the variable, so a view found under this id with an
      // incompatible class throws a ClassCastException rather than returning null.
      ConstraintLayout clHandyBaggage = ViewBindings.findChildViewById(rootView, id);
      if (clHandyBaggage == null) {
        break missingId;
      }

      id = R.id.clMeals;
      ConstraintLayout clMeals = ViewBindings.findChildViewById(rootView, id);
      if (clMeals == null) {
        break missingId;
      }

      id = R.id.clPetTransportation;
      ConstraintLayout clPetTransportation = ViewBindings.findChildViewById(rootView, id);
      if (clPetTransportation == null) {
        break missingId;
      }

      id = R.id.clSpecBaggage;
      ConstraintLayout clSpecBaggage = ViewBindings.findChildViewById(rootView, id);
      if (clSpecBaggage == null) {
        break missingId;
      }

      id = R.id.deleteHandyProgress;
      ProgressBar deleteHandyProgress = ViewBindings.findChildViewById(rootView, id);
      if (deleteHandyProgress == null) {
        break missingId;
      }

      id = R.id.deleteMealsProgress;
      ProgressBar deleteMealsProgress = ViewBindings.findChildViewById(rootView, id);
      if (deleteMealsProgress == null) {
        break missingId;
      }

      id = R.id.deletePetTransportationProgress;
      ProgressBar deletePetTransportationProgress = ViewBindings.findChildViewById(rootView, id);
      if (deletePetTransportationProgress == null) {
        break missingId;
      }

      id = R.id.deleteSpecProgress;
      ProgressBar deleteSpecProgress = ViewBindings.findChildViewById(rootView, id);
      if (deleteSpecProgress == null) {
        break missingId;
      }

      id = R.id.ivCheckHandyBaggage;
      ImageView ivCheckHandyBaggage = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckHandyBaggage == null) {
        break missingId;
      }

      id = R.id.ivCheckMeals;
      ImageView ivCheckMeals = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMeals == null) {
        break missingId;
      }

      id = R.id.ivCheckPetTransportation;
      ImageView ivCheckPetTransportation = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPetTransportation == null) {
        break missingId;
      }

      id = R.id.ivCheckSpecBaggage;
      ImageView ivCheckSpecBaggage = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckSpecBaggage == null) {
        break missingId;
      }

      id = R.id.ivDeleteHandyBaggage;
      ImageView ivDeleteHandyBaggage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHandyBaggage == null) {
        break missingId;
      }

      id = R.id.ivDeleteMeals;
      ImageView ivDeleteMeals = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteMeals == null) {
        break missingId;
      }

      id = R.id.ivDeletePetTransportation;
      ImageView ivDeletePetTransportation = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePetTransportation == null) {
        break missingId;
      }

      id = R.id.ivDeleteSpecBaggage;
      ImageView ivDeleteSpecBaggage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSpecBaggage == null) {
        break missingId;
      }

      id = R.id.ivHandyBaggage;
      ImageView ivHandyBaggage = ViewBindings.findChildViewById(rootView, id);
      if (ivHandyBaggage == null) {
        break missingId;
      }

      id = R.id.ivMeals;
      ImageView ivMeals = ViewBindings.findChildViewById(rootView, id);
      if (ivMeals == null) {
        break missingId;
      }

      id = R.id.ivNextHandyBaggage;
      ImageView ivNextHandyBaggage = ViewBindings.findChildViewById(rootView, id);
      if (ivNextHandyBaggage == null) {
        break missingId;
      }

      id = R.id.ivNextMeals;
      ImageView ivNextMeals = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMeals == null) {
        break missingId;
      }

      id = R.id.ivNextPetTransportation;
      ImageView ivNextPetTransportation = ViewBindings.findChildViewById(rootView, id);
      if (ivNextPetTransportation == null) {
        break missingId;
      }

      id = R.id.ivNextSpecBaggage;
      ImageView ivNextSpecBaggage = ViewBindings.findChildViewById(rootView, id);
      if (ivNextSpecBaggage == null) {
        break missingId;
      }

      id = R.id.ivPetTransportation;
      ImageView ivPetTransportation = ViewBindings.findChildViewById(rootView, id);
      if (ivPetTransportation == null) {
        break missingId;
      }

      id = R.id.ivSpecBaggage;
      ImageView ivSpecBaggage = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecBaggage == null) {
        break missingId;
      }

      // No lookup and no null check, and id is left unchanged; a root of another class fails here
      // with ClassCastException instead of the missing-view exception, while any earlier missing
      // child has already broken out.
      BaggageCommonView llMainContainer = (BaggageCommonView) rootView;

      // The id is reset after the cast, so a failure here reports nextMealsProgress and not the
      // previous image id.
      id = R.id.nextMealsProgress;
      ProgressBar nextMealsProgress = ViewBindings.findChildViewById(rootView, id);
      if (nextMealsProgress == null) {
        break missingId;
      }

      // The remaining lookups are all TextViews; the same id, lookup and break pattern applies to
      // each.
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHandyButtonCaption;
      TextView tvHandyButtonCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvHandyButtonCaption == null) {
        break missingId;
      }

      id = R.id.tvHandyButtonDescription;
      TextView tvHandyButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHandyButtonDescription == null) {
        break missingId;
      }

      id = R.id.tvMealsButtonCaption;
      TextView tvMealsButtonCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvMealsButtonCaption == null) {
        break missingId;
      }

      id = R.id.tvMealsButtonDescription;
      TextView tvMealsButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMealsButtonDescription == null) {
        break missingId;
      }

      id = R.id.tvPetTransportationButtonCaption;
      TextView tvPetTransportationButtonCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvPetTransportationButtonCaption == null) {
        break missingId;
      }

      id = R.id.tvPetTransportationButtonDescription;
      TextView tvPetTransportationButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPetTransportationButtonDescription == null) {
        break missingId;
      }

      id = R.id.tvSpecButtonCaption;
      TextView tvSpecButtonCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecButtonCaption == null) {
        break missingId;
      }

      id = R.id.tvSpecButtonDescription;
      TextView tvSpecButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecButtonDescription == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView, which is
      // the same object already stored in llMainContainer.
      return new DialogBaggageCommonViewBinding((BaggageCommonView) rootView, clHandyBaggage,
          clMeals, clPetTransportation, clSpecBaggage, deleteHandyProgress, deleteMealsProgress,
          deletePetTransportationProgress, deleteSpecProgress, ivCheckHandyBaggage, ivCheckMeals,
          ivCheckPetTransportation, ivCheckSpecBaggage, ivDeleteHandyBaggage, ivDeleteMeals,
          ivDeletePetTransportation, ivDeleteSpecBaggage, ivHandyBaggage, ivMeals, ivNextHandyBaggage,
          ivNextMeals, ivNextPetTransportation, ivNextSpecBaggage, ivPetTransportation, ivSpecBaggage,
          llMainContainer, nextMealsProgress, tvDescription, tvHandyButtonCaption,
          tvHandyButtonDescription, tvMealsButtonCaption, tvMealsButtonDescription,
          tvPetTransportationButtonCaption, tvPetTransportationButtonDescription,
          tvSpecButtonCaption, tvSpecButtonDescription);
    }
    // getResourceName turns the failing id into its full package, type and entry name so the
    // message shows a readable name instead of a number; an id unknown to these resources makes
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure every missing child produces, so callers see one
    // exception type whichever view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
