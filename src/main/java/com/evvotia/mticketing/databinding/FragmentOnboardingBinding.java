/*
 * Binds the fragment_onboarding layout, whose root is a ConstraintLayout, into an immutable object
 * with typed references to seven required children. These include an
 * OnboardingSvgAnimatedLayersView and two fields typed only as View. Callers either inflate the
 * layout or call bind on an existing view. bind verifies each id in order and either returns a
 * populated binding or throws, naming the first missing id.
 */
package com.evvotia.mticketing.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.stages.onboarding.services.OnboardingSvgAnimatedLayersView;

import androidx.viewbinding.ViewBindings;

public final class FragmentOnboardingBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnGo;

    @NonNull
    public final TextView onBoardDescription;

    @NonNull
    public final ImageView onBoardImage;

    @NonNull
    public final TextView onBoardTitle;

    @NonNull
    public final OnboardingSvgAnimatedLayersView onboardingAnimatedSeasons;

    /**
     * Typed as plain View, so any view class under vGradientBottom satisfies bind; only its
     * presence is checked.
     */
    @NonNull
    public final View vGradientBottom;

    @NonNull
    public final View vGradientTop;

    private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGo,
            @NonNull TextView onBoardDescription, @NonNull ImageView onBoardImage,
            @NonNull TextView onBoardTitle,
            @NonNull OnboardingSvgAnimatedLayersView onboardingAnimatedSeasons,
            @NonNull View vGradientBottom, @NonNull View vGradientTop) {
        this.rootView = rootView;
        this.btnGo = btnGo;
        this.onBoardDescription = onBoardDescription;
        this.onBoardImage = onBoardImage;
        this.onBoardTitle = onBoardTitle;
        this.onboardingAnimatedSeasons = onboardingAnimatedSeasons;
        this.vGradientBottom = vGradientBottom;
        this.vGradientTop = vGradientTop;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in this order: btnGo, description, image, title, animated view, bottom gradient,
     * top gradient. A later id is searched only once every earlier one was found.
     */
    @NonNull
    public static FragmentOnboardingBinding bind(@NonNull android.view.View view) {
        int id = R.id.btnGo;
        Button btnGo = ViewBindings.findChildViewById(view, id);
        if (btnGo != null) {
            id = R.id.on_board_description;
            TextView onBoardDescription = ViewBindings.findChildViewById(view, id);
            if (onBoardDescription != null) {
                id = R.id.on_board_image;
                ImageView onBoardImage = ViewBindings.findChildViewById(view, id);
                if (onBoardImage != null) {
                    id = R.id.on_board_title;
                    TextView onBoardTitle = ViewBindings.findChildViewById(view, id);
                    if (onBoardTitle != null) {
                        id = R.id.onboarding_animated_seasons;
                        // The result is assigned to OnboardingSvgAnimatedLayersView, so the view
                        // under onboarding_animated_seasons must be that class or a subclass.
                        // Otherwise bind throws ClassCastException rather than the missing-view
                        // error.
                        OnboardingSvgAnimatedLayersView onboardingAnimatedSeasons = ViewBindings.findChildViewById(view, id);
                        if (onboardingAnimatedSeasons != null) {
                            id = R.id.vGradientBottom;
                            android.view.View vGradientBottom = ViewBindings.findChildViewById(view, id);
                            if (vGradientBottom != null) {
                                id = R.id.vGradientTop;
                                android.view.View vGradientTop = ViewBindings.findChildViewById(view, id);
                                if (vGradientTop != null) {
                                    return new FragmentOnboardingBinding((ConstraintLayout) view, btnGo, onBoardDescription, onBoardImage, onBoardTitle, onboardingAnimatedSeasons, vGradientBottom, vGradientTop);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if on_board_image is absent, the chain stops at the third lookup and the
        // message names on_board_image, even when later views such as vGradientTop are also
        // missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, adds the view to parent only when attachToParent
     * is true, then binds it.
     */
    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View view = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
