/*
 * Binds the promo direction list item layout, which has a FrameLayout root holding eleven required
 * children. Those are flTap, ivArrow, llPrice, llTrainNumberWagonType, lowPricePrefix, the
 * RubleView rubl, four TextViews and the plain View vDiv. The inflate overloads inflate the layout
 * and delegate to bind. Bind looks up the children in a fixed order and stores them with the root
 * in final fields. Any absent child stops binding with a NullPointerException that names it.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.RubleView;

import androidx.viewbinding.ViewBindings;

public final class PromoActionDirectionListItemBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flTap;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llTrainNumberWagonType;

    @NonNull
    public final TextView lowPricePrefix;

    @NonNull
    public final RubleView rubl;

    @NonNull
    public final TextView tvAdditionalInfo;

    @NonNull
    public final TextView tvDirectionFromTo;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTrainNumberWagonType;

    /**
     * vDiv is typed as plain View, so callers get only View methods on it.
     */
    @NonNull
    public final View vDiv;

    /**
     * This constructor is private and is called only from bind, after every argument has been
     * found non-null.
     */
    private PromoActionDirectionListItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flTap, @NonNull ImageView ivArrow, @NonNull LinearLayout llPrice,
            @NonNull LinearLayout llTrainNumberWagonType, @NonNull TextView lowPricePrefix,
            @NonNull RubleView rubl, @NonNull TextView tvAdditionalInfo,
            @NonNull TextView tvDirectionFromTo, @NonNull TextView tvPrice,
            @NonNull TextView tvTrainNumberWagonType, @NonNull View vDiv) {
        this.rootView = rootView;
        this.flTap = flTap;
        this.ivArrow = ivArrow;
        this.llPrice = llPrice;
        this.llTrainNumberWagonType = llTrainNumberWagonType;
        this.lowPricePrefix = lowPricePrefix;
        this.rubl = rubl;
        this.tvAdditionalInfo = tvAdditionalInfo;
        this.tvDirectionFromTo = tvDirectionFromTo;
        this.tvPrice = tvPrice;
        this.tvTrainNumberWagonType = tvTrainNumberWagonType;
        this.vDiv = vDiv;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static PromoActionDirectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent and returned detached, without layout params taken
        // from the layout file.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoActionDirectionListItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the item root, not the parent; attaching is
        // done by addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.promo_action_direction_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoActionDirectionListItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        missingId: {
            // When flTap is null, id is set to the integer literal below rather than read from
            // R.id. getResourceName receives that literal as is, so the message names whatever
            // resource carries that number. If no resource does, Resources.NotFoundException is
            // thrown instead.
            FrameLayout flTap = ViewBindings.findChildViewById(rootView, R.id.flTap);
            if (flTap == null) {
                id = 2131362440;
                break missingId;
            }

            // Here id is set before the lookup, while the literal-assigning branches set it only
            // on failure. Either way, id holds the failing view's id when the break is taken.
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.ivArrow);
            if (ivArrow == null) {
                break missingId;
            }

            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, R.id.llPrice);
            if (llPrice == null) {
                id = 2131362853;
                break missingId;
            }

            LinearLayout llTrainNumberWagonType = ViewBindings.findChildViewById(rootView, R.id.llTrainNumberWagonType);
            if (llTrainNumberWagonType == null) {
                id = 2131362926;
                break missingId;
            }

            id = R.id.low_price_prefix;
            TextView lowPricePrefix = ViewBindings.findChildViewById(rootView, R.id.low_price_prefix);
            if (lowPricePrefix == null) {
                break missingId;
            }

            id = R.id.rubl;
            RubleView rubl = ViewBindings.findChildViewById(rootView, R.id.rubl);
            if (rubl == null) {
                break missingId;
            }

            TextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, R.id.tvAdditionalInfo);
            if (tvAdditionalInfo == null) {
                id = 2131363670;
                break missingId;
            }

            TextView tvDirectionFromTo = ViewBindings.findChildViewById(rootView, R.id.tvDirectionFromTo);
            if (tvDirectionFromTo == null) {
                id = 2131363761;
                break missingId;
            }

            TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
            if (tvPrice == null) {
                id = 2131363887;
                break missingId;
            }

            TextView tvTrainNumberWagonType = ViewBindings.findChildViewById(rootView, R.id.tvTrainNumberWagonType);
            if (tvTrainNumberWagonType == null) {
                id = 2131363969;
                break missingId;
            }

            // vDiv is the last lookup, so passing this check means all eleven children were found.
            View vDiv = ViewBindings.findChildViewById(rootView, R.id.vDiv);
            if (vDiv == null) {
                id = 2131364059;
                break missingId;
            }

            // The root is cast to FrameLayout only here. A wrong root type therefore surfaces as
            // ClassCastException only when every child exists.
            return new PromoActionDirectionListItemBinding((FrameLayout) rootView, flTap, ivArrow,
                    llPrice, llTrainNumberWagonType, lowPricePrefix, rubl, tvAdditionalInfo,
                    tvDirectionFromTo, tvPrice, tvTrainNumberWagonType, vDiv);
        }
        // Example: a layout lacking only low_price_prefix passes the first four lookups and breaks
        // with id equal to R.id.low_price_prefix. The resulting message ends in
        // id/low_price_prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
