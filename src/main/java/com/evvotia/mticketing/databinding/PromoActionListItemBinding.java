/*
 * Binds the full-size promo list item layout under a LinearLayout root. It gives typed access to
 * the ConstraintLayout clHeader, the CardView cvPromo, the FrameLayout flProgress, an image view,
 * the ShimmerFrameLayout pbGalleryItem, the plain View spacer and three AppCompatTextViews. The
 * inflate overloads inflate the layout and pass the root to bind. Bind resolves the nine children
 * in declaration order and stops at the first absent one, reporting it by resource name. Otherwise
 * it returns an instance holding every view.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class PromoActionListItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final CardView cvPromo;

    @NonNull
    public final FrameLayout flProgress;

    @NonNull
    public final AppCompatImageView ivPromoImage;

    /**
     * The lookup result is assigned to this ShimmerFrameLayout type. The view under
     * pb_gallery_item must be of that class, or bind throws ClassCastException at the assignment.
     */
    @NonNull
    public final ShimmerFrameLayout pbGalleryItem;

    @NonNull
    public final View spacer;

    @NonNull
    public final AppCompatTextView tvCaption;

    @NonNull
    public final AppCompatTextView tvPeriodText;

    @NonNull
    public final AppCompatTextView tvPrice;

    private PromoActionListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clHeader, @NonNull CardView cvPromo,
            @NonNull FrameLayout flProgress, @NonNull AppCompatImageView ivPromoImage,
            @NonNull ShimmerFrameLayout pbGalleryItem, @NonNull View spacer,
            @NonNull AppCompatTextView tvCaption, @NonNull AppCompatTextView tvPeriodText,
            @NonNull AppCompatTextView tvPrice) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.cvPromo = cvPromo;
        this.flProgress = flProgress;
        this.ivPromoImage = ivPromoImage;
        this.pbGalleryItem = pbGalleryItem;
        this.spacer = spacer;
        this.tvCaption = tvCaption;
        this.tvPeriodText = tvPeriodText;
        this.tvPrice = tvPrice;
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
    public static PromoActionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent, so the returned root is detached and lacks layout
        // params from the layout file.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoActionListItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here; when attachToParent is true it
        // must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.promo_action_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoActionListItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, R.id.clHeader);
            if (clHeader == null) {
                break missingId;
            }

            // On a null cvPromo, id becomes the integer literal below. That number is passed
            // unchanged to getResourceName, which throws Resources.NotFoundException if no
            // resource has it.
            CardView cvPromo = ViewBindings.findChildViewById(rootView, R.id.cvPromo);
            if (cvPromo == null) {
                id = 2131362242;
                break missingId;
            }

            id = R.id.fl_progress;
            FrameLayout flProgress = ViewBindings.findChildViewById(rootView, R.id.fl_progress);
            if (flProgress == null) {
                break missingId;
            }

            AppCompatImageView ivPromoImage = ViewBindings.findChildViewById(rootView, R.id.ivPromoImage);
            if (ivPromoImage == null) {
                id = 2131362646;
                break missingId;
            }

            id = R.id.pb_gallery_item;
            ShimmerFrameLayout pbGalleryItem = ViewBindings.findChildViewById(rootView, R.id.pb_gallery_item);
            if (pbGalleryItem == null) {
                break missingId;
            }

            // The spacer id is taken from another library's R class, not this app's, both for the
            // lookup and for the failure message.
            id = com.appsflyer.R.id.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.spacer);
            if (spacer == null) {
                break missingId;
            }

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

            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
            if (tvPrice == null) {
                id = 2131363887;
                break missingId;
            }

            // Reaching this line means all nine lookups returned non-null. The cast of the root to
            // LinearLayout is the last check and throws ClassCastException for any other root
            // type.
            return new PromoActionListItemBinding((LinearLayout) rootView, clHeader, cvPromo,
                    flProgress, ivPromoImage, pbGalleryItem, spacer, tvCaption, tvPeriodText,
                    tvPrice);
        }
        // Example: with clHeader and cvPromo present but fl_progress absent, the third lookup
        // breaks with id equal to R.id.fl_progress. getResourceName turns that into a name ending
        // in id/fl_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
