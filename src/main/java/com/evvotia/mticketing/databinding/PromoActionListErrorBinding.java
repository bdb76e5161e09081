/*
 * Binds the promo list error layout. It exposes the CardView cvPromo, the FrameLayout
 * flPromoTryAgain, the AppCompatImageView ivPromoImage and two AppCompatTextViews alongside the
 * LinearLayout root. Callers either use the inflate overloads, which delegate to bind, or call
 * bind on an existing root. Bind checks the five children in field order and constructs the
 * instance only when all of them are present.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class PromoActionListErrorBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvPromo;

    @NonNull
    public final FrameLayout flPromoTryAgain;

    @NonNull
    public final AppCompatImageView ivPromoImage;

    @NonNull
    public final AppCompatTextView tvErrorText;

    @NonNull
    public final AppCompatTextView tvTryAgain;

    private PromoActionListErrorBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cvPromo, @NonNull FrameLayout flPromoTryAgain,
            @NonNull AppCompatImageView ivPromoImage, @NonNull AppCompatTextView tvErrorText,
            @NonNull AppCompatTextView tvTryAgain) {
        this.rootView = rootView;
        this.cvPromo = cvPromo;
        this.flPromoTryAgain = flPromoTryAgain;
        this.ivPromoImage = ivPromoImage;
        this.tvErrorText = tvErrorText;
        this.tvTryAgain = tvTryAgain;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static PromoActionListErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates without a parent; the result is detached, and the root's layout
        // params from the layout file are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoActionListErrorBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the item root rather than the
        // parent. Attaching, if requested, happens through addView afterwards, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.promo_action_list_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoActionListErrorBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        missingId: {
            // A null cvPromo stores the integer literal as id. getResourceName later resolves that
            // number as given, so the message names whichever resource holds it.
            CardView cvPromo = ViewBindings.findChildViewById(rootView, R.id.cvPromo);
            if (cvPromo == null) {
                id = 2131362242;
                break missingId;
            }

            id = R.id.flPromoTryAgain;
            FrameLayout flPromoTryAgain = ViewBindings.findChildViewById(rootView, R.id.flPromoTryAgain);
            if (flPromoTryAgain == null) {
                break missingId;
            }

            AppCompatImageView ivPromoImage = ViewBindings.findChildViewById(rootView, R.id.ivPromoImage);
            if (ivPromoImage == null) {
                id = 2131362646;
                break missingId;
            }

            AppCompatTextView tvErrorText = ViewBindings.findChildViewById(rootView, R.id.tvErrorText);
            if (tvErrorText == null) {
                id = 2131363777;
                break missingId;
            }

            id = R.id.tvTryAgain;
            AppCompatTextView tvTryAgain = ViewBindings.findChildViewById(rootView, R.id.tvTryAgain);
            if (tvTryAgain == null) {
                break missingId;
            }

            // The cast to LinearLayout happens after all lookups. A root of another type with
            // every child present throws ClassCastException here.
            return new PromoActionListErrorBinding((LinearLayout) rootView, cvPromo, flPromoTryAgain,
                    ivPromoImage, tvErrorText, tvTryAgain);
        }
        // Example: if only tvTryAgain is missing, the first four lookups succeed and id was set to
        // R.id.tvTryAgain before its lookup. The NullPointerException message then ends in
        // id/tvTryAgain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
