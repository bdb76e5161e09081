/*
 * Binds the dialog_meals_view layout, whose root is the custom AdditionalServicesMealsView. Three
 * ID families, for breakfast, dinner and lunch, each supply a ConstraintLayout, a delete
 * ProgressBar, four ImageViews and two caption/description TextViews. One shared description
 * TextView completes the set. inflate builds the layout and gives its root to bind, which looks up
 * all 25 child views in a fixed order and returns a binding only when every one is found;
 * otherwise it throws with the first missing ID.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;
import com.evvotia.common.view.stages.bookingconfirmation.view.AdditionalServicesMealsView;

public final class DialogMealsViewBinding implements ViewBinding {
    /**
     * One container for each meal ID family. A binding exists only if all three were found, so
     * these are never null.
     */
    public final ConstraintLayout clBreakfast;

    public final ConstraintLayout clDinner;

    public final ConstraintLayout clLunch;

    /**
     * Three ProgressBars, found under the delete*Progress IDs, one for each meal.
     */
    public final ProgressBar deleteBreakfastProgress;

    public final ProgressBar deleteDinnerProgress;

    public final ProgressBar deleteLunchProgress;

    public final ImageView ivBreakfast;

    /**
     * Each meal has four required ImageViews: the plain one plus its Check, Delete and Next
     * variants.
     */
    public final ImageView ivCheckBreakfast;

    public final ImageView ivCheckDinner;

    public final ImageView ivCheckLunch;

    public final ImageView ivDeleteBreakfast;

    public final ImageView ivDeleteDinner;

    public final ImageView ivDeleteLunch;

    public final ImageView ivDinner;

    public final ImageView ivLunch;

    public final ImageView ivNextBreakfast;

    public final ImageView ivNextDinner;

    public final ImageView ivNextLunch;

    /**
     * Not looked up: it is the root view cast to AdditionalServicesMealsView, the same reference
     * as rootView.
     */
    public final AdditionalServicesMealsView llMainContainer;

    public final TextView tvBreakfastButtonCaption;

    public final TextView tvBreakfastButtonDescription;

    /**
     * The only child view not tied to a meal family.
     */
    public final TextView tvDescription;

    public final TextView tvDinnerButtonCaption;

    public final TextView tvDinnerButtonDescription;

    public final TextView tvLunchButtonCaption;

    public final TextView tvLunchButtonDescription;

    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    private final AdditionalServicesMealsView rootView;

    /**
     * The argument order in bind must match these parameters exactly. Many parameters share a
     * type, so swapping two ImageViews or TextViews would still compile and silently bind the
     * wrong views to the wrong fields.
     */
    private DialogMealsViewBinding(AdditionalServicesMealsView rootView,
            ConstraintLayout clBreakfast,
            ConstraintLayout clDinner, ConstraintLayout clLunch,
            ProgressBar deleteBreakfastProgress,
            ProgressBar deleteDinnerProgress, ProgressBar deleteLunchProgress,
            ImageView ivBreakfast, ImageView ivCheckBreakfast,
            ImageView ivCheckDinner, ImageView ivCheckLunch,
            ImageView ivDeleteBreakfast, ImageView ivDeleteDinner,
            ImageView ivDeleteLunch, ImageView ivDinner, ImageView ivLunch,
            ImageView ivNextBreakfast, ImageView ivNextDinner,
            ImageView ivNextLunch,
            AdditionalServicesMealsView llMainContainer,
            TextView tvBreakfastButtonCaption, TextView tvBreakfastButtonDescription,
            TextView tvDescription, TextView tvDinnerButtonCaption,
            TextView tvDinnerButtonDescription, TextView tvLunchButtonCaption,
            TextView tvLunchButtonDescription) {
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

    @Override
    public AdditionalServicesMealsView getRoot() {
        return rootView;
    }

    public static DialogMealsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMealsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that LayoutInflater returns the inflated
        // AdditionalServicesMealsView rather than parent. Attaching happens afterwards by hand and
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_meals_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMealsViewBinding bind(View rootView) {
        int id;
        // Lookups run in alphabetical order of field name, and each stores its ID in id before
        // searching, so a break leaves id on the missing view. With several views absent, the
        // message names the alphabetically first one. For example, with ivLunch and tvDescription
        // both missing, the search stops at ivLunch and that name is reported.
        missingId: {
            // The three meal containers come first, so a layout lacking a whole meal section fails
            // at its cl ID before any of its inner views are checked.
            id = R.id.clBreakfast;
            ConstraintLayout clBreakfast = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBreakfast == null) {
                break missingId;
            }

            id = R.id.clDinner;
            ConstraintLayout clDinner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clDinner == null) {
                break missingId;
            }

            id = R.id.clLunch;
            ConstraintLayout clLunch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clLunch == null) {
                break missingId;
            }

            // The delete ProgressBars are searched anywhere beneath the root, not only among its
            // direct children, so they may sit inside the meal containers.
            id = R.id.deleteBreakfastProgress;
            ProgressBar deleteBreakfastProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (deleteBreakfastProgress == null) {
                break missingId;
            }

            id = R.id.deleteDinnerProgress;
            ProgressBar deleteDinnerProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (deleteDinnerProgress == null) {
                break missingId;
            }

            id = R.id.deleteLunchProgress;
            ProgressBar deleteLunchProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (deleteLunchProgress == null) {
                break missingId;
            }

            // The twelve ImageView lookups follow, interleaved across meals in name order rather
            // than grouped by meal.
            id = R.id.ivBreakfast;
            ImageView ivBreakfast = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBreakfast == null) {
                break missingId;
            }

            id = R.id.ivCheckBreakfast;
            ImageView ivCheckBreakfast = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCheckBreakfast == null) {
                break missingId;
            }

            id = R.id.ivCheckDinner;
            ImageView ivCheckDinner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCheckDinner == null) {
                break missingId;
            }

            id = R.id.ivCheckLunch;
            ImageView ivCheckLunch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCheckLunch == null) {
                break missingId;
            }

            id = R.id.ivDeleteBreakfast;
            ImageView ivDeleteBreakfast = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteBreakfast == null) {
                break missingId;
            }

            id = R.id.ivDeleteDinner;
            ImageView ivDeleteDinner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteDinner == null) {
                break missingId;
            }

            id = R.id.ivDeleteLunch;
            ImageView ivDeleteLunch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteLunch == null) {
                break missingId;
            }

            id = R.id.ivDinner;
            ImageView ivDinner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDinner == null) {
                break missingId;
            }

            id = R.id.ivLunch;
            ImageView ivLunch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLunch == null) {
                break missingId;
            }

            id = R.id.ivNextBreakfast;
            ImageView ivNextBreakfast = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNextBreakfast == null) {
                break missingId;
            }

            id = R.id.ivNextDinner;
            ImageView ivNextDinner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNextDinner == null) {
                break missingId;
            }

            id = R.id.ivNextLunch;
            ImageView ivNextLunch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNextLunch == null) {
                break missingId;
            }

            // The root is cast partway through the sequence without touching id. A wrong root type
            // raises a ClassCastException here, after the first eighteen lookups have already
            // succeeded.
            AdditionalServicesMealsView llMainContainer = (AdditionalServicesMealsView) rootView;

            // The seven TextView lookups close the sequence; tvDescription falls between the
            // breakfast and dinner captions because of the alphabetical order.
            id = R.id.tvBreakfastButtonCaption;
            TextView tvBreakfastButtonCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBreakfastButtonCaption == null) {
                break missingId;
            }

            id = R.id.tvBreakfastButtonDescription;
            TextView tvBreakfastButtonDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBreakfastButtonDescription == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvDinnerButtonCaption;
            TextView tvDinnerButtonCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDinnerButtonCaption == null) {
                break missingId;
            }

            id = R.id.tvDinnerButtonDescription;
            TextView tvDinnerButtonDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDinnerButtonDescription == null) {
                break missingId;
            }

            id = R.id.tvLunchButtonCaption;
            TextView tvLunchButtonCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLunchButtonCaption == null) {
                break missingId;
            }

            id = R.id.tvLunchButtonDescription;
            TextView tvLunchButtonDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLunchButtonDescription == null) {
                break missingId;
            }

            // Reached only when all 25 lookups returned non-null, which is what lets the
            // constructor skip null checks. rootView is passed twice in effect: once cast here and
            // once as llMainContainer.
            return new DialogMealsViewBinding((AdditionalServicesMealsView) rootView, clBreakfast, clDinner, clLunch,
                    deleteBreakfastProgress, deleteDinnerProgress, deleteLunchProgress, ivBreakfast, ivCheckBreakfast,
                    ivCheckDinner, ivCheckLunch, ivDeleteBreakfast, ivDeleteDinner, ivDeleteLunch, ivDinner, ivLunch,
                    ivNextBreakfast, ivNextDinner, ivNextLunch, llMainContainer, tvBreakfastButtonCaption,
                    tvBreakfastButtonDescription, tvDescription, tvDinnerButtonCaption, tvDinnerButtonDescription,
                    tvLunchButtonCaption, tvLunchButtonDescription);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form of the
        // ID, so a missing lunch caption yields a message ending in id/tvLunchButtonCaption.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
