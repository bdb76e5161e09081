/*
 * Binds the views of fragment_payment_success, rooted at a RelativeLayout, into typed final
 * fields, including a nested ToolbarBinding for the toolbar subtree. inflate produces the root and
 * hands it to bind. bind checks each required ID in turn and either builds the holder or throws a
 * NullPointerException naming the first view it could not find.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvotia.common.R;

public final class FragmentPaymentSuccessBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final Button btnBuyBack;
    public final TextView howToUse;
    public final LinearLayout llTripster;
    public final ProgressBar pbTripsterProgress;
    public final ScrollView svPaymentSuccessScroll;
    /**
     * Holds a binding object for the toolbar subtree, not a View; reach the toolbar's own views
     * through that binding's fields.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvInTickets;
    public final TextView tvRZDInfo;
    public final WebView wvShowcase;

    private FragmentPaymentSuccessBinding(RelativeLayout rootView, Button btnBuyBack, TextView howToUse, LinearLayout llTripster, ProgressBar pbTripsterProgress, ScrollView svPaymentSuccessScroll, ToolbarBinding toolbar, TextView tvInTickets, TextView tvRZDInfo, WebView wvShowcase) {
        this.rootView = rootView;
        this.btnBuyBack = btnBuyBack;
        this.howToUse = howToUse;
        this.llTripster = llTripster;
        this.pbTripsterProgress = pbTripsterProgress;
        this.svPaymentSuccessScroll = svPaymentSuccessScroll;
        this.toolbar = toolbar;
        this.tvInTickets = tvInTickets;
        this.tvRZDInfo = tvRZDInfo;
        this.wvShowcase = wvShowcase;
    }

    /**
     * Lookups run in field order. The first null ends the nest and leaves id on the failing
     * resource, which the message after the nest reports.
     */
    public static FragmentPaymentSuccessBinding bind(View rootView) {
        int id = R.id.btnBuyBack;
        Button btnBuyBack = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnBuyBack != null) {
            id = R.id.how_to_use;
            TextView howToUse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (howToUse != null) {
                id = R.id.llTripster;
                LinearLayout llTripster = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llTripster != null) {
                    id = R.id.pbTripsterProgress;
                    ProgressBar pbTripsterProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (pbTripsterProgress != null) {
                        id = R.id.svPaymentSuccessScroll;
                        ScrollView svPaymentSuccessScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                        if (svPaymentSuccessScroll != null) {
                            id = R.id.toolbar;
                            // Fetched as a plain View because it serves only as the root passed to
                            // ToolbarBinding.bind. The null check here covers the toolbar view
                            // itself. Anything ToolbarBinding.bind throws is not caught and passes
                            // straight out of this method.
                            View toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                ToolbarBinding viewToolbar = ToolbarBinding.bind(toolbar);
                                id = R.id.tv_inTickets;
                                TextView tvInTickets = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvInTickets != null) {
                                    id = R.id.tvRZDInfo;
                                    TextView tvRZDInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvRZDInfo != null) {
                                        id = R.id.wvShowcase;
                                        WebView wvShowcase = (WebView) ViewBindings.findChildViewById(rootView, id);
                                        if (wvShowcase != null) {
                                            return new FragmentPaymentSuccessBinding((RelativeLayout) rootView, btnBuyBack, howToUse, llTripster, pbTripsterProgress, svPaymentSuccessScroll, viewToolbar, tvInTickets, tvRZDInfo, wvShowcase);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to svPaymentSuccessScroll is found but the toolbar is not, id
        // is R.id.toolbar here and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentPaymentSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that bind always gets the layout root. When attachToParent is
     * true the root is then added to parent, which must be non-null.
     */
    public static FragmentPaymentSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout that bind cast from the inflated root and passed to the
     * constructor.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
