package com.evvotia.common.databinding;

import bindings.RootHolder;
import bindings.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.ResourceIds;
import com.evvotia.common.view.stages.bookingconfirmation.view.AdditionalServicesMealsView;

/**
 * Binding for dialog_meals_view. Breakfast, dinner and lunch each get the same eight views: a
 * ConstraintLayout, a delete ProgressBar, four ImageViews (main, check, delete, next), and caption
 * and description TextViews. That gives 3 × 8 = 24 lookups, plus tvDescription for 25.
 * llMainContainer is the root and is never looked up.
 */
public final class DialogMealsViewBinding implements RootHolder {
    public final ConstraintLayout clBreakfast;

    public final ConstraintLayout clDinner;

    public final ConstraintLayout clLunch;

    public final ProgressBar deleteBreakfastProgress;

    public final ProgressBar deleteDinnerProgress;

    public final ProgressBar deleteLunchProgress;

    public final ImageView ivBreakfast;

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
     * This is the same instance that getRoot returns.
     */
    public final AdditionalServicesMealsView llMainContainer;

    public final TextView tvBreakfastButtonCaption;

    public final TextView tvBreakfastButtonDescription;

    public final TextView tvDescription;

    public final TextView tvDinnerButtonCaption;

    public final TextView tvDinnerButtonDescription;

    public final TextView tvLunchButtonCaption;

    public final TextView tvLunchButtonDescription;

    private final AdditionalServicesMealsView rootView;

    /**
     * Parameters are positional, and many share a type: twelve ImageViews, seven TextViews, and
     * three each of ConstraintLayout and ProgressBar. Swapping two of the same type still compiles
     * but binds the wrong view. Keep this order in step with the call at the end of bind.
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

    /**
     * The layout is inflated detached, so the parent only supplies layout params. The view is
     * attached by hand only when attachToParent is true. A null parent with attachToParent true
     * throws on addView.
     */
    public static DialogMealsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.layout.dialog_meals_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup sets id first, so a break leaves id holding the first view absent in this
     * order. Later views are not checked, so only one missing view is reported per failure. A view
     * whose id matches but whose class differs throws ClassCastException instead.
     */
    public static DialogMealsViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.id.clBreakfast;
            ConstraintLayout clBreakfast = (ConstraintLayout) ViewFinder.findChild(rootView, id);
            if (clBreakfast == null) {
                break missingId;
            }

            id = ResourceIds.id.clDinner;
            ConstraintLayout clDinner = (ConstraintLayout) ViewFinder.findChild(rootView, id);
            if (clDinner == null) {
                break missingId;
            }

            id = ResourceIds.id.clLunch;
            ConstraintLayout clLunch = (ConstraintLayout) ViewFinder.findChild(rootView, id);
            if (clLunch == null) {
                break missingId;
            }

            id = ResourceIds.id.deleteBreakfastProgress;
            ProgressBar deleteBreakfastProgress = (ProgressBar) ViewFinder.findChild(rootView, id);
            if (deleteBreakfastProgress == null) {
                break missingId;
            }

            id = ResourceIds.id.deleteDinnerProgress;
            ProgressBar deleteDinnerProgress = (ProgressBar) ViewFinder.findChild(rootView, id);
            if (deleteDinnerProgress == null) {
                break missingId;
            }

            id = ResourceIds.id.deleteLunchProgress;
            ProgressBar deleteLunchProgress = (ProgressBar) ViewFinder.findChild(rootView, id);
            if (deleteLunchProgress == null) {
                break missingId;
            }

            id = ResourceIds.id.ivBreakfast;
            ImageView ivBreakfast = (ImageView) ViewFinder.findChild(rootView, id);
            if (ivBreakfast == null) {
                break missingId;
            }

            id = ResourceIds.id.ivCheckBreakfast;
            ImageView ivCheckBreakfast = (ImageView) ViewFinder.findChild(rootView, id);
            if (ivCheckBreakfast == null) {
                break missingId;
            }

            id = ResourceIds.id.ivCheckDinner;
            ImageView ivCheckDinner = (ImageView) ViewFinder.findChild(rootView, id);
            if (ivCheckDinner == null) {
                break missingId;
            }

            id = ResourceIds.id.ivCheckLunch;
            ImageView ivCheckLunch = (ImageView) ViewFinder.findChild(rootView, id);
            if (ivCheckLunch == null) {
                break missingId;
            }

            id = ResourceIds.id.ivDeleteBreakfast;
            ImageView ivDeleteBreakfast = (ImageView) ViewFinder.findChild(rootView, id);
            if (ivDeleteBreakfast == null) {
                break missingId;
            }

            id = ResourceIds.id.ivDeleteDinner;
            ImageView ivDeleteDinner = (ImageView) ViewFinder.findChild(rootView, id);
            if (ivDeleteDinner == null) {
                break missingId;
            }

            id = ResourceIds.id.ivDeleteLunch;
            ImageView ivDeleteLunch = (ImageView) ViewFinder.findChild(rootView, id);
            if (ivDeleteLunch == null) {
                break missingId;
            }

            id = ResourceIds.id.ivDinner;
            ImageView ivDinner = (ImageView) ViewFinder.findChild(rootView, id);
            if (ivDinner == null) {
                break missingId;
            }

            id = ResourceIds.id.ivLunch;
            ImageView ivLunch = (ImageView) ViewFinder.findChild(rootView, id);
            if (ivLunch == null) {
                break missingId;
            }

            id = ResourceIds.id.ivNextBreakfast;
            ImageView ivNextBreakfast = (ImageView) ViewFinder.findChild(rootView, id);
            if (ivNextBreakfast == null) {
                break missingId;
            }

            id = ResourceIds.id.ivNextDinner;
            ImageView ivNextDinner = (ImageView) ViewFinder.findChild(rootView, id);
            if (ivNextDinner == null) {
                break missingId;
            }

            id = ResourceIds.id.ivNextLunch;
            ImageView ivNextLunch = (ImageView) ViewFinder.findChild(rootView, id);
            if (ivNextLunch == null) {
                break missingId;
            }

            // The root type is checked here, mid-sequence. If the root is not an
            // AdditionalServicesMealsView, this throws after the 18 image, layout and progress
            // lookups succeed and before any TextView is checked.
            AdditionalServicesMealsView llMainContainer = (AdditionalServicesMealsView) rootView;

            id = ResourceIds.id.tvBreakfastButtonCaption;
            TextView tvBreakfastButtonCaption = (TextView) ViewFinder.findChild(rootView, id);
            if (tvBreakfastButtonCaption == null) {
                break missingId;
            }

            id = ResourceIds.id.tvBreakfastButtonDescription;
            TextView tvBreakfastButtonDescription = (TextView) ViewFinder.findChild(rootView, id);
            if (tvBreakfastButtonDescription == null) {
                break missingId;
            }

            id = ResourceIds.id.tvDescription;
            TextView tvDescription = (TextView) ViewFinder.findChild(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = ResourceIds.id.tvDinnerButtonCaption;
            TextView tvDinnerButtonCaption = (TextView) ViewFinder.findChild(rootView, id);
            if (tvDinnerButtonCaption == null) {
                break missingId;
            }

            id = ResourceIds.id.tvDinnerButtonDescription;
            TextView tvDinnerButtonDescription = (TextView) ViewFinder.findChild(rootView, id);
            if (tvDinnerButtonDescription == null) {
                break missingId;
            }

            id = ResourceIds.id.tvLunchButtonCaption;
            TextView tvLunchButtonCaption = (TextView) ViewFinder.findChild(rootView, id);
            if (tvLunchButtonCaption == null) {
                break missingId;
            }

            id = ResourceIds.id.tvLunchButtonDescription;
            TextView tvLunchButtonDescription = (TextView) ViewFinder.findChild(rootView, id);
            if (tvLunchButtonDescription == null) {
                break missingId;
            }

            // The arguments must follow the constructor parameter order exactly. The first
            // argument and llMainContainer are the same object.
            return new DialogMealsViewBinding((AdditionalServicesMealsView) rootView, clBreakfast, clDinner, clLunch,
                    deleteBreakfastProgress, deleteDinnerProgress, deleteLunchProgress, ivBreakfast, ivCheckBreakfast,
                    ivCheckDinner, ivCheckLunch, ivDeleteBreakfast, ivDeleteDinner, ivDeleteLunch, ivDinner, ivLunch,
                    ivNextBreakfast, ivNextDinner, ivNextLunch, llMainContainer, tvBreakfastButtonCaption,
                    tvBreakfastButtonDescription, tvDescription, tvDinnerButtonCaption, tvDinnerButtonDescription,
                    tvLunchButtonCaption, tvLunchButtonDescription);
        }
        // This is reached only through a break. id still holds the failed lookup, so
        // getResourceName reports that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
