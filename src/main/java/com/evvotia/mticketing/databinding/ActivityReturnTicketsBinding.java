/*
 * Binds the return-tickets layout to typed fields so callers can reach its views without repeated
 * lookups. Either inflate overload builds the tree from R.layout.activity_return_tickets and hands
 * the root to bind. bind looks up each required child in a fixed order and fails on the first one
 * that is absent. The resulting object holds only final references and keeps no other state.
 * getRoot returns the CoordinatorLayout at the top of the tree, which is also exposed as
 * coordinatorLayout.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * Each public field is set once in the private constructor and is non-null by construction,
 * because bind reaches the constructor only after every lookup has succeeded.
 */
public final class ActivityReturnTicketsBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; bind passes the root view both here and as
     * coordinatorLayout, so the two refer to one object.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Not a child lookup: bind casts the root view itself into this field.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * First in bind's lookup order, so if it is absent the error names it even when later views
     * are missing too.
     */
    @NonNull
    public final Button btnGetRefund;

    /**
     * Typed as a plain View, so any view class carrying this id in the layout satisfies the
     * lookup.
     */
    @NonNull
    public final View documentDivider1;

    /**
     * Looked up by its own id, separately from tilDocumentNumberLayout; bind does not check that
     * one view sits inside the other.
     */
    @NonNull
    public final TextInputEditText etDocumentNumber;

    @NonNull
    public final ImageView ivPriceDetails;

    @NonNull
    public final ImageView ivSnHelp;

    @NonNull
    public final LinearLayout llAmountView;

    @NonNull
    public final LinearLayout llPassengerWarningView;

    @NonNull
    public final LinearLayout llPassengersBlock;

    /**
     * bind finds this view with com.appsflyer.R.id.scrollView, the only id in this class not taken
     * from the app's R.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextInputLayout tilDocumentNumberLayout;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountCaption;

    @NonNull
    public final TextView tvDocNumberCaption;

    @NonNull
    public final TextView tvPassengerWarning;

    @NonNull
    public final TextView tvRefundPriceCaption;

    @NonNull
    public final TextView tvShowHelp;

    @NonNull
    public final TextView tvTicketsCaption;

    /**
     * Private, so instances come only from bind, which supplies only views it has found. Several
     * parameters share a type (three LinearLayouts, seven TextViews), so swapping arguments would
     * still compile but bind views to the wrong fields. The parameter order also differs from the
     * field order, with btnGetRefund before coordinatorLayout.
     */
    private ActivityReturnTicketsBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull Button btnGetRefund,
        @NonNull CoordinatorLayout coordinatorLayout,
        @NonNull View documentDivider1,
        @NonNull TextInputEditText etDocumentNumber,
        @NonNull ImageView ivPriceDetails,
        @NonNull ImageView ivSnHelp,
        @NonNull LinearLayout llAmountView,
        @NonNull LinearLayout llPassengerWarningView,
        @NonNull LinearLayout llPassengersBlock,
        @NonNull ScrollView scrollView,
        @NonNull TextInputLayout tilDocumentNumberLayout,
        @NonNull TextView tvAmount,
        @NonNull TextView tvAmountCaption,
        @NonNull TextView tvDocNumberCaption,
        @NonNull TextView tvPassengerWarning,
        @NonNull TextView tvRefundPriceCaption,
        @NonNull TextView tvShowHelp,
        @NonNull TextView tvTicketsCaption
    ) {
        this.rootView = rootView;
        this.btnGetRefund = btnGetRefund;
        this.coordinatorLayout = coordinatorLayout;
        this.documentDivider1 = documentDivider1;
        this.etDocumentNumber = etDocumentNumber;
        this.ivPriceDetails = ivPriceDetails;
        this.ivSnHelp = ivSnHelp;
        this.llAmountView = llAmountView;
        this.llPassengerWarningView = llPassengerWarningView;
        this.llPassengersBlock = llPassengersBlock;
        this.scrollView = scrollView;
        this.tilDocumentNumberLayout = tilDocumentNumberLayout;
        this.tvAmount = tvAmount;
        this.tvAmountCaption = tvAmountCaption;
        this.tvDocNumberCaption = tvDocNumberCaption;
        this.tvPassengerWarning = tvPassengerWarning;
        this.tvRefundPriceCaption = tvRefundPriceCaption;
        this.tvShowHelp = tvShowHelp;
        this.tvTicketsCaption = tvTicketsCaption;
    }

    /**
     * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use
     * coordinator-specific API without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Expects view to be the inflated layout root, because each lookup searches beneath it. The
     * nested ifs stop at the first null, so a layout missing both tvAmount and tvShowHelp reports
     * only tvAmount. Each successful call builds a new binding; nothing is cached.
     */
    @NonNull
    public static ActivityReturnTicketsBinding bind(@NonNull View view) {
        // id holds the view looked up last, so the error names the one that was missing
        int id;
        id = R.id.btnGetRefund;
        Button btnGetRefund = ViewBindings.findChildViewById(view, R.id.btnGetRefund);
        if (btnGetRefund != null) {
            // The cast runs only after btnGetRefund is found. A root of the wrong type that also
            // lacks that button therefore fails with the missing-view NullPointerException, not a
            // ClassCastException.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            id = R.id.document_divider1;
            View documentDivider1 = ViewBindings.findChildViewById(view, R.id.document_divider1);
            if (documentDivider1 != null) {
                id = R.id.etDocumentNumber;
                TextInputEditText etDocumentNumber = ViewBindings.findChildViewById(view, R.id.etDocumentNumber);
                if (etDocumentNumber != null) {
                    id = R.id.ivPriceDetails;
                    ImageView ivPriceDetails = ViewBindings.findChildViewById(view, R.id.ivPriceDetails);
                    if (ivPriceDetails != null) {
                        id = R.id.ivSnHelp;
                        ImageView ivSnHelp = ViewBindings.findChildViewById(view, R.id.ivSnHelp);
                        if (ivSnHelp != null) {
                            id = R.id.llAmountView;
                            LinearLayout llAmountView = ViewBindings.findChildViewById(view, R.id.llAmountView);
                            if (llAmountView != null) {
                                id = R.id.llPassengerWarningView;
                                LinearLayout llPassengerWarningView = ViewBindings.findChildViewById(view, R.id.llPassengerWarningView);
                                if (llPassengerWarningView != null) {
                                    id = R.id.llPassengersBlock;
                                    LinearLayout llPassengersBlock = ViewBindings.findChildViewById(view, R.id.llPassengersBlock);
                                    if (llPassengersBlock != null) {
                                        // The integer recorded in id here is resolved by
                                        // getResourceName against the view's Resources if this
                                        // lookup fails.
                                        id = com.appsflyer.R.id.scrollView;
                                        ScrollView scrollView = ViewBindings.findChildViewById(view, com.appsflyer.R.id.scrollView);
                                        if (scrollView != null) {
                                            id = R.id.tilDocumentNumberLayout;
                                            TextInputLayout tilDocumentNumberLayout = ViewBindings.findChildViewById(view, R.id.tilDocumentNumberLayout);
                                            if (tilDocumentNumberLayout != null) {
                                                id = R.id.tvAmount;
                                                TextView tvAmount = ViewBindings.findChildViewById(view, R.id.tvAmount);
                                                if (tvAmount != null) {
                                                    id = R.id.tvAmountCaption;
                                                    TextView tvAmountCaption = ViewBindings.findChildViewById(view, R.id.tvAmountCaption);
                                                    if (tvAmountCaption != null) {
                                                        id = R.id.tvDocNumberCaption;
                                                        TextView tvDocNumberCaption = ViewBindings.findChildViewById(view, R.id.tvDocNumberCaption);
                                                        if (tvDocNumberCaption != null) {
                                                            id = R.id.tvPassengerWarning;
                                                            TextView tvPassengerWarning = ViewBindings.findChildViewById(view, R.id.tvPassengerWarning);
                                                            if (tvPassengerWarning != null) {
                                                                id = R.id.tvRefundPriceCaption;
                                                                TextView tvRefundPriceCaption = ViewBindings.findChildViewById(view, R.id.tvRefundPriceCaption);
                                                                if (tvRefundPriceCaption != null) {
                                                                    id = R.id.tvShowHelp;
                                                                    TextView tvShowHelp = ViewBindings.findChildViewById(view, R.id.tvShowHelp);
                                                                    if (tvShowHelp != null) {
                                                                        id = R.id.tvTicketsCaption;
                                                                        TextView tvTicketsCaption = ViewBindings.findChildViewById(view, R.id.tvTicketsCaption);
                                                                        if (tvTicketsCaption != null) {
                                                                            // The root is cast again for rootView; it is the
                                                                            // same object already stored in coordinatorLayout.
                                                                            return new ActivityReturnTicketsBinding(
                                                                                (CoordinatorLayout) view,
                                                                                btnGetRefund,
                                                                                coordinatorLayout,
                                                                                documentDivider1,
                                                                                etDocumentNumber,
                                                                                ivPriceDetails,
                                                                                ivSnHelp,
                                                                                llAmountView,
                                                                                llPassengerWarningView,
                                                                                llPassengersBlock,
                                                                                scrollView,
                                                                                tilDocumentNumberLayout,
                                                                                tvAmount,
                                                                                tvAmountCaption,
                                                                                tvDocNumberCaption,
                                                                                tvPassengerWarning,
                                                                                tvRefundPriceCaption,
                                                                                tvShowHelp,
                                                                                tvTicketsCaption
                                                                            );
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives "package:type/entry",
        // for example "com.evvotia.mticketing:id/tvAmount". If the id is unknown to these resources,
        // it throws Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        // The failure is a NullPointerException, so code that catches binding errors must catch
        // that type. The message is the fixed prefix followed directly by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent, so the root's layout_* attributes from the XML are not turned into
     * LayoutParams. The caller gets a detached tree to attach, for example via
     * setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityReturnTicketsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and adds the root afterward, so bind receives the layout
     * root itself and never the parent that LayoutInflater returns when it attaches. A non-null
     * parent still supplies LayoutParams. Passing attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static ActivityReturnTicketsBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_return_tickets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
