/*
 * Binds the small promo list item layout. It exposes the CardView cvPromo, the AppCompatImageView
 * ivPromoImage and two AppCompatTextViews, plus the LinearLayout root, which is exposed a second
 * time as llSmallPromo. The inflate overloads inflate the layout and call bind. Bind checks the
 * four looked-up children and builds the instance only if all of them are present.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class PromoActionListItemSmallBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvPromo;

    @NonNull
    public final AppCompatImageView ivPromoImage;

    /**
     * This field refers to the same object as rootView; it is taken from the root, not looked up
     * as a child.
     */
    @NonNull
    public final LinearLayout llSmallPromo;

    @NonNull
    public final AppCompatTextView tvCaption;

    @NonNull
    public final AppCompatTextView tvPeriodText;

    private PromoActionListItemSmallBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cvPromo, @NonNull AppCompatImageView ivPromoImage,
            @NonNull LinearLayout llSmallPromo, @NonNull AppCompatTextView tvCaption,
            @NonNull AppCompatTextView tvPeriodText) {
        this.rootView = rootView;
        this.cvPromo = cvPromo;
        this.ivPromoImage = ivPromoImage;
        this.llSmallPromo = llSmallPromo;
        this.tvCaption = tvCaption;
        this.tvPeriodText = tvPeriodText;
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
    public static PromoActionListItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoActionListItemSmallBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; with attachToParent true the root is added via addView, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.promo_action_list_item_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoActionListItemSmallBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        missingId: {
            // A missing cvPromo or ivPromoImage sets id to an integer literal, which
            // getResourceName resolves exactly as written when building the message.
            CardView cvPromo = ViewBindings.findChildViewById(rootView, R.id.cvPromo);
            if (cvPromo == null) {
                id = 2131362242;
                break missingId;
            }

            AppCompatImageView ivPromoImage = ViewBindings.findChildViewById(rootView, R.id.ivPromoImage);
            if (ivPromoImage == null) {
                id = 2131362646;
                break missingId;
            }

            // llSmallPromo is the root itself, cast here between lookups. A root that is not a
            // LinearLayout throws ClassCastException here, but only if cvPromo and ivPromoImage
            // were both found, since a missing one breaks out first.
            LinearLayout llSmallPromo = (LinearLayout) rootView;

            AppCompatTextView tvCaption = ViewBindings.findChildViewById(rootView, R.id.tvCaption);
            if (tvCaption == null) {
                id = 2131363704;
                break missingId;
            }

            AppCompatTextView tvPeriodText = ViewBindings.findChildViewById(rootView, R.id.tvPeriodText);
            if (tvPeriodText == null) {
                id = 2131363871;
                break missingId;
            }

            // Example: a LinearLayout root lacking only tvPeriodText passes three checks, breaks
            // with the literal id from that branch and never reaches this constructor.
            return new PromoActionListItemSmallBinding((LinearLayout) rootView, cvPromo, ivPromoImage,
                    llSmallPromo, tvCaption, tvPeriodText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
