/*
 * Wraps the insurance screen's inflated view tree in an object that holds a typed reference to
 * each of fifteen named child views plus the ScrollView root. Callers can inflate the layout
 * through either inflate method or pass an already inflated view to bind. Both paths end in bind,
 * which looks every child up by id and either builds the object or throws. Every field is final
 * and was checked non-null in bind, so callers can use them without null checks.
 */
package com.evvotia.mticketing.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.DotsSeparatedPrice;
import com.evvotia.mticketing.view.views.RubleView;

import androidx.viewbinding.ViewBindings;

public final class FragmentInsuranceBinding {
    /**
     * Private and reached only through getRoot. bind fills it by casting the view it was given, so
     * the layout's root element must be a ScrollView or bind throws ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnCardPayment;

    @NonNull
    public final LinearLayout infoBlock;

    @NonNull
    public final TextView insuranceConditionsLink;

    /**
     * The view found under insurance_include_checkbox must be a SwitchCompat, because bind assigns
     * the lookup result to this type and a view of another class throws ClassCastException.
     */
    @NonNull
    public final SwitchCompat insuranceIncludeCheckbox;

    @NonNull
    public final TextView insuranceIncludeTitle;

    @NonNull
    public final TextView insurancePriceText;

    @NonNull
    public final TextView insurancePriceTitle;

    @NonNull
    public final TextView insuranceTotalPriceSpacer;

    @NonNull
    public final LinearLayout llAlphaProgress;

    @NonNull
    public final LinearLayout llPaymentContainer;

    @NonNull
    public final DotsSeparatedPrice priceSum;

    /**
     * progress and progressView are two distinct ProgressBar lookups under separate ids, and bind
     * succeeds only if both exist in the layout.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final RubleView rubleIcon;

    @NonNull
    public final TextView tvBookingPaymentAgreement;

    /**
     * Private, so bind is the only way to create an instance and each argument has already passed
     * its null check. The constructor only stores references and does no lookups.
     */
    private FragmentInsuranceBinding(
            @NonNull ScrollView rootView, @NonNull Button btnCardPayment,
            @NonNull LinearLayout infoBlock, @NonNull TextView insuranceConditionsLink,
            @NonNull SwitchCompat insuranceIncludeCheckbox, @NonNull TextView insuranceIncludeTitle,
            @NonNull TextView insurancePriceText, @NonNull TextView insurancePriceTitle,
            @NonNull TextView insuranceTotalPriceSpacer, @NonNull LinearLayout llAlphaProgress,
            @NonNull LinearLayout llPaymentContainer, @NonNull DotsSeparatedPrice priceSum,
            @NonNull ProgressBar progress, @NonNull ProgressBar progressView,
            @NonNull RubleView rubleIcon, @NonNull TextView tvBookingPaymentAgreement) {
        this.rootView = rootView;
        this.btnCardPayment = btnCardPayment;
        this.infoBlock = infoBlock;
        this.insuranceConditionsLink = insuranceConditionsLink;
        this.insuranceIncludeCheckbox = insuranceIncludeCheckbox;
        this.insuranceIncludeTitle = insuranceIncludeTitle;
        this.insurancePriceText = insurancePriceText;
        this.insurancePriceTitle = insurancePriceTitle;
        this.insuranceTotalPriceSpacer = insuranceTotalPriceSpacer;
        this.llAlphaProgress = llAlphaProgress;
        this.llPaymentContainer = llPaymentContainer;
        this.priceSum = priceSum;
        this.progress = progress;
        this.progressView = progressView;
        this.rubleIcon = rubleIcon;
        this.tvBookingPaymentAgreement = tvBookingPaymentAgreement;
    }

    /**
     * Returns the exact view object bind received, already typed as ScrollView, so callers need no
     * cast.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Looks the fifteen children up one at a time in a fixed order, each lookup nested inside the
     * success of the previous one, and builds the binding only when all fifteen are found. The
     * first missing id stops the chain, so later ids are never searched and the error names only
     * the earliest missing view in this order.
     */
    @NonNull
    public static FragmentInsuranceBinding bind(@NonNull android.view.View view) {
        // id is overwritten before every lookup. When control falls out of the nested ifs, it
        // still holds the id whose lookup returned null, and the error message after the chain
        // depends on this.
        int id = R.id.btnCardPayment;
        Button btnCardPayment = ViewBindings.findChildViewById(view, id);
        if (btnCardPayment != null) {
            id = R.id.info_block;
            LinearLayout infoBlock = ViewBindings.findChildViewById(view, id);
            if (infoBlock != null) {
                id = R.id.insurance_conditions_link;
                TextView insuranceConditionsLink = ViewBindings.findChildViewById(view, id);
                if (insuranceConditionsLink != null) {
                    id = R.id.insurance_include_checkbox;
                    SwitchCompat insuranceIncludeCheckbox = ViewBindings.findChildViewById(view, id);
                    if (insuranceIncludeCheckbox != null) {
                        id = R.id.insurance_include_title;
                        TextView insuranceIncludeTitle = ViewBindings.findChildViewById(view, id);
                        if (insuranceIncludeTitle != null) {
                            id = R.id.insurance_price_text;
                            TextView insurancePriceText = ViewBindings.findChildViewById(view, id);
                            if (insurancePriceText != null) {
                                id = R.id.insurance_price_title;
                                TextView insurancePriceTitle = ViewBindings.findChildViewById(view, id);
                                if (insurancePriceTitle != null) {
                                    id = R.id.insurance_total_price_spacer;
                                    TextView insuranceTotalPriceSpacer = ViewBindings.findChildViewById(view, id);
                                    if (insuranceTotalPriceSpacer != null) {
                                        id = R.id.llAlphaProgress;
                                        LinearLayout llAlphaProgress = ViewBindings.findChildViewById(view, id);
                                        if (llAlphaProgress != null) {
                                            id = R.id.llPaymentContainer;
                                            LinearLayout llPaymentContainer = ViewBindings.findChildViewById(view, id);
                                            if (llPaymentContainer != null) {
                                                id = R.id.price_sum;
                                                DotsSeparatedPrice priceSum = ViewBindings.findChildViewById(view, id);
                                                if (priceSum != null) {
                                                    id = R.id.progress;
                                                    ProgressBar progress = ViewBindings.findChildViewById(view, id);
                                                    if (progress != null) {
                                                        id = R.id.progressView;
                                                        ProgressBar progressView = ViewBindings.findChildViewById(view, id);
                                                        if (progressView != null) {
                                                            id = R.id.ruble_icon;
                                                            RubleView rubleIcon = ViewBindings.findChildViewById(view, id);
                                                            if (rubleIcon != null) {
                                                                id = R.id.tvBookingPaymentAgreement;
                                                                TextView tvBookingPaymentAgreement = ViewBindings.findChildViewById(view, id);
                                                                if (tvBookingPaymentAgreement != null) {
                                                                    // The root itself is not looked up but cast
                                                                    // directly, so a root of any other class throws
                                                                    // ClassCastException even though all children were
                                                                    // found.
                                                                    return new FragmentInsuranceBinding((ScrollView) view,
                                                                            btnCardPayment, infoBlock, insuranceConditionsLink,
                                                                            insuranceIncludeCheckbox, insuranceIncludeTitle,
                                                                            insurancePriceText, insurancePriceTitle,
                                                                            insuranceTotalPriceSpacer, llAlphaProgress,
                                                                            llPaymentContainer, priceSum, progress, progressView,
                                                                            rubleIcon, tvBookingPaymentAgreement);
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
        // Reached only when some lookup returned null. Example: if every view through
        // insurance_total_price_spacer is present but llAlphaProgress is missing, id equals
        // R.id.llAlphaProgress, and getResourceName turns it into a full name ending in
        // id/llAlphaProgress for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached until the caller adds getRoot() to a hierarchy.
     */
    @NonNull
    public static FragmentInsuranceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInsuranceBinding inflate(@NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // suited to the parent without adding the view. The inflater then returns the layout's own
        // root rather than the parent, which is what bind expects.
        android.view.View view = inflater.inflate(R.layout.fragment_insurance, parent, false);
        // Attaching is done by hand after inflation. When attachToParent is true, parent must be
        // non-null because addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any attach, so the view may already be inside parent when the children
        // are checked.
        return bind(view);
    }
}
