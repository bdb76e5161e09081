/*
 * Holds typed references to the views of fragment_preload_dialog: a FrameLayout root whose
 * descendants include a ConstraintLayout, text views, a custom SvgAnimatedLayersView and a Lottie
 * animation view. bind checks all six IDs before building the holder and reports the first missing
 * one, by resource name, in a NullPointerException. The inflate overloads only produce a detached
 * root, add it to a parent if asked, and pass it to bind.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evvotia.common.R;

import com.evvotia.common.view.preloader.services.SvgAnimatedLayersView;

public final class FragmentPreloadDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ConstraintLayout clParent;
    public final FrameLayout mAdviceLayout;
    public final TextView mAdviceText;
    /**
     * Typed as the project's SvgAnimatedLayersView, so the layout must declare that class for this
     * ID, or the cast in bind throws ClassCastException.
     */
    public final SvgAnimatedLayersView mAnimatedLayersView;
    public final LottieAnimationView mEasterEgg;
    public final TextView mMessageTextView;

    private FragmentPreloadDialogBinding(FrameLayout rootView, ConstraintLayout clParent, FrameLayout mAdviceLayout, TextView mAdviceText, SvgAnimatedLayersView mAnimatedLayersView, LottieAnimationView mEasterEgg, TextView mMessageTextView) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.mAdviceLayout = mAdviceLayout;
        this.mAdviceText = mAdviceText;
        this.mAnimatedLayersView = mAnimatedLayersView;
        this.mEasterEgg = mEasterEgg;
        this.mMessageTextView = mMessageTextView;
    }

    /**
     * Six lookups in field order, each nested inside the previous null check, with id tracking the
     * lookup in progress for the error message.
     */
    public static FragmentPreloadDialogBinding bind(View rootView) {
        int id = R.id.clParent;
        ConstraintLayout clParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clParent != null) {
            id = R.id.mAdviceLayout;
            FrameLayout mAdviceLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mAdviceLayout != null) {
                id = R.id.mAdviceText;
                TextView mAdviceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (mAdviceText != null) {
                    id = R.id.mAnimatedLayersView;
                    SvgAnimatedLayersView mAnimatedLayersView = (SvgAnimatedLayersView) ViewBindings.findChildViewById(rootView, id);
                    if (mAnimatedLayersView != null) {
                        id = R.id.mEasterEgg;
                        LottieAnimationView mEasterEgg = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                        if (mEasterEgg != null) {
                            id = R.id.mMessageTextView;
                            TextView mMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (mMessageTextView != null) {
                                return new FragmentPreloadDialogBinding((FrameLayout) rootView, clParent, mAdviceLayout, mAdviceText, mAnimatedLayersView, mEasterEgg, mMessageTextView);
                            }
                        }
                    }
                }
            }
        }
        // Example: if clParent, mAdviceLayout and mAdviceText resolve but mAnimatedLayersView does
        // not, the message carries the resource name of R.id.mAnimatedLayersView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentPreloadDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the inflated FrameLayout, not the parent, reaches bind. A true
     * attachToParent then needs a non-null parent for addView.
     */
    public static FragmentPreloadDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_preload_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
