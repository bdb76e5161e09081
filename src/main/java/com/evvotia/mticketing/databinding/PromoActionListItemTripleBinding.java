/*
 * Binds the triple promo item layout, whose only exposed child is the LinearLayout
 * llSmallPromoContainer inside a LinearLayout root. Inflate delegates to bind, which throws a
 * NullPointerException naming that id if the container is absent.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class PromoActionListItemTripleBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSmallPromoContainer;

    private PromoActionListItemTripleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSmallPromoContainer) {
        this.rootView = rootView;
        this.llSmallPromoContainer = llSmallPromoContainer;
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
    public static PromoActionListItemTripleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoActionListItemTripleBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the item root; with attachToParent true it is
        // then added via addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.promo_action_list_item_triple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoActionListItemTripleBinding bind(@NonNull View rootView) {
        // Only one child is required, so the lookup is checked inline and the exception names
        // R.id.llSmallPromoContainer directly.
        LinearLayout llSmallPromoContainer = ViewBindings.findChildViewById(rootView, R.id.llSmallPromoContainer);
        if (llSmallPromoContainer == null) {
            String missingId = rootView.getResources().getResourceName(R.id.llSmallPromoContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to LinearLayout only after the container was found, so a missing
        // container is reported before a wrong root type.
        return new PromoActionListItemTripleBinding((LinearLayout) rootView, llSmallPromoContainer);
    }
}
