/*
 * Binds the twenty-nine child views of the dialog_price_details layout, whose root is a
 * NestedScrollView, to public typed fields. Control runs from either inflate overload into bind.
 * bind looks up every id in declaration order, breaks to a single throw at the first one absent,
 * and otherwise hands all views to the private constructor in one call. Nine LinearLayouts, one
 * ImageView and nineteen TextViews are bound. The class only holds them and sets no text or
 * visibility, leaving all content to callers. No field duplicates the root, so the scroll view is
 * reached only through getRoot.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * same views for as long as it lives.
 */
public final class DialogPriceDetailsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final LinearLayout llContent;
    /**
     * The LinearLayout fields from here through llSpecBaggage are plain references. This class
     * never changes their visibility or children, so showing or hiding them is up to the caller.
     */
    @NonNull
    public final LinearLayout llGarantyOfReturn;
    @NonNull
    public final LinearLayout llHandyBaggage;
    @NonNull
    public final LinearLayout llInsurance;
    @NonNull
    public final LinearLayout llMeals;
    @NonNull
    public final LinearLayout llPetTransportation;
    @NonNull
    public final LinearLayout llPromoCode;
    @NonNull
    public final LinearLayout llServisSbor;
    @NonNull
    public final LinearLayout llSpecBaggage;
    /**
     * Typed as ImageView, so the view with id promo_divider must be an ImageView in the layout.
     * Otherwise the implicit cast of the value returned by findChildViewById throws
     * ClassCastException inside bind.
     */
    @NonNull
    public final ImageView promoDivider;
    /**
     * Most text views come in pairs, one named plainly and one with a Caption suffix. bind
     * requires both members of each pair, so removing either from the layout makes bind throw.
     */
    @NonNull
    public final TextView tvGarantyOfReturn;
    @NonNull
    public final TextView tvGarantyOfReturnCaption;
    @NonNull
    public final TextView tvHandyBaggage;
    @NonNull
    public final TextView tvHandyBaggageCaption;
    @NonNull
    public final TextView tvInsurance;
    @NonNull
    public final TextView tvInsuranceCaption;
    @NonNull
    public final TextView tvMeals;
    @NonNull
    public final TextView tvMealsCaption;
    @NonNull
    public final TextView tvPetTransportation;
    @NonNull
    public final TextView tvPetTransportationCaption;
    @NonNull
    public final TextView tvPromoCaption;
    @NonNull
    public final TextView tvPromocodeDiscount;
    @NonNull
    public final TextView tvServisSbor;
    @NonNull
    public final TextView tvServisSborCaption;
    @NonNull
    public final TextView tvSpecBaggage;
    @NonNull
    public final TextView tvSpecBaggageCaption;
    @NonNull
    public final TextView tvStarDescr;
    @NonNull
    public final TextView tvSummary;
    @NonNull
    public final TextView tvTotalPriceCaption;

    /**
     * Takes the views in the order the fields are declared. Since nineteen parameters share the
     * TextView type, swapping two arguments would still compile yet bind the wrong views, so the
     * call in bind must keep this order.
     */
    private DialogPriceDetailsBinding(@NonNull NestedScrollView rootView,
           @NonNull LinearLayout llContent, @NonNull LinearLayout llGarantyOfReturn,
           @NonNull LinearLayout llHandyBaggage, @NonNull LinearLayout llInsurance,
           @NonNull LinearLayout llMeals, @NonNull LinearLayout llPetTransportation,
           @NonNull LinearLayout llPromoCode, @NonNull LinearLayout llServisSbor,
           @NonNull LinearLayout llSpecBaggage, @NonNull ImageView promoDivider,
           @NonNull TextView tvGarantyOfReturn, @NonNull TextView tvGarantyOfReturnCaption,
           @NonNull TextView tvHandyBaggage, @NonNull TextView tvHandyBaggageCaption,
           @NonNull TextView tvInsurance, @NonNull TextView tvInsuranceCaption,
           @NonNull TextView tvMeals, @NonNull TextView tvMealsCaption,
           @NonNull TextView tvPetTransportation, @NonNull TextView tvPetTransportationCaption,
           @NonNull TextView tvPromoCaption, @NonNull TextView tvPromocodeDiscount,
           @NonNull TextView tvServisSbor, @NonNull TextView tvServisSborCaption,
           @NonNull TextView tvSpecBaggage, @NonNull TextView tvSpecBaggageCaption,
           @NonNull TextView tvStarDescr, @NonNull TextView tvSummary,
           @NonNull TextView tvTotalPriceCaption) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.llGarantyOfReturn = llGarantyOfReturn;
        this.llHandyBaggage = llHandyBaggage;
        this.llInsurance = llInsurance;
        this.llMeals = llMeals;
        this.llPetTransportation = llPetTransportation;
        this.llPromoCode = llPromoCode;
        this.llServisSbor = llServisSbor;
        this.llSpecBaggage = llSpecBaggage;
        this.promoDivider = promoDivider;
        this.tvGarantyOfReturn = tvGarantyOfReturn;
        this.tvGarantyOfReturnCaption = tvGarantyOfReturnCaption;
        this.tvHandyBaggage = tvHandyBaggage;
        this.tvHandyBaggageCaption = tvHandyBaggageCaption;
        this.tvInsurance = tvInsurance;
        this.tvInsuranceCaption = tvInsuranceCaption;
        this.tvMeals = tvMeals;
        this.tvMealsCaption = tvMealsCaption;
        this.tvPetTransportation = tvPetTransportation;
        this.tvPetTransportationCaption = tvPetTransportationCaption;
        this.tvPromoCaption = tvPromoCaption;
        this.tvPromocodeDiscount = tvPromocodeDiscount;
        this.tvServisSbor = tvServisSbor;
        this.tvServisSborCaption = tvServisSborCaption;
        this.tvSpecBaggage = tvSpecBaggage;
        this.tvSpecBaggageCaption = tvSpecBaggageCaption;
        this.tvStarDescr = tvStarDescr;
        this.tvSummary = tvSummary;
        this.tvTotalPriceCaption = tvTotalPriceCaption;
    }

    /**
     * Returns the root typed as NestedScrollView instead of the plain View declared by
     * ViewBinding.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPriceDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent with attachToParent false, so the root is created detached and
        // without layout parameters from a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches through addView only when attachToParent is
     * true. That path needs a non-null parent, or addView throws a NullPointerException.
     */
    @NonNull
    public static DialogPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_price_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing view throws even though the root may already be
        // inside parent.
        return bind(root);
    }

    /**
     * Performs twenty-nine lookups, one per field, each followed by a null check. The casts to
     * NestedScrollView in the return require that root type, or they throw ClassCastException.
     */
    @NonNull
    public static DialogPriceDetailsBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        // The first null lookup breaks to the throw after this block. For example, if tvMeals is
        // missing, the lookups stop there, so tvMealsCaption and every later id are never checked
        // and the message names only tvMeals.
        missingId: {
            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.llGarantyOfReturn;
            LinearLayout llGarantyOfReturn = ViewBindings.findChildViewById(rootView, id);
            if (llGarantyOfReturn == null) {
                break missingId;
            }

            id = R.id.llHandyBaggage;
            LinearLayout llHandyBaggage = ViewBindings.findChildViewById(rootView, id);
            if (llHandyBaggage == null) {
                break missingId;
            }

            id = R.id.llInsurance;
            LinearLayout llInsurance = ViewBindings.findChildViewById(rootView, id);
            if (llInsurance == null) {
                break missingId;
            }

            id = R.id.llMeals;
            LinearLayout llMeals = ViewBindings.findChildViewById(rootView, id);
            if (llMeals == null) {
                break missingId;
            }

            id = R.id.llPetTransportation;
            LinearLayout llPetTransportation = ViewBindings.findChildViewById(rootView, id);
            if (llPetTransportation == null) {
                break missingId;
            }

            id = R.id.llPromoCode;
            LinearLayout llPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (llPromoCode == null) {
                break missingId;
            }

            id = R.id.llServisSbor;
            LinearLayout llServisSbor = ViewBindings.findChildViewById(rootView, id);
            if (llServisSbor == null) {
                break missingId;
            }

            id = R.id.llSpecBaggage;
            LinearLayout llSpecBaggage = ViewBindings.findChildViewById(rootView, id);
            if (llSpecBaggage == null) {
                break missingId;
            }

            // The resource id is written with an underscore while the field is camel case.
            // Renaming the view in the layout means changing this id reference, not just the
            // field.
            id = R.id.promo_divider;
            ImageView promoDivider = ViewBindings.findChildViewById(rootView, id);
            if (promoDivider == null) {
                break missingId;
            }

            id = R.id.tvGarantyOfReturn;
            TextView tvGarantyOfReturn = ViewBindings.findChildViewById(rootView, id);
            if (tvGarantyOfReturn == null) {
                break missingId;
            }

            id = R.id.tvGarantyOfReturnCaption;
            TextView tvGarantyOfReturnCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvGarantyOfReturnCaption == null) {
                break missingId;
            }

            id = R.id.tvHandyBaggage;
            TextView tvHandyBaggage = ViewBindings.findChildViewById(rootView, id);
            if (tvHandyBaggage == null) {
                break missingId;
            }

            id = R.id.tvHandyBaggageCaption;
            TextView tvHandyBaggageCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvHandyBaggageCaption == null) {
                break missingId;
            }

            id = R.id.tvInsurance;
            TextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
            if (tvInsurance == null) {
                break missingId;
            }

            id = R.id.tvInsuranceCaption;
            TextView tvInsuranceCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvInsuranceCaption == null) {
                break missingId;
            }

            id = R.id.tvMeals;
            TextView tvMeals = ViewBindings.findChildViewById(rootView, id);
            if (tvMeals == null) {
                break missingId;
            }

            id = R.id.tvMealsCaption;
            TextView tvMealsCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvMealsCaption == null) {
                break missingId;
            }

            id = R.id.tvPetTransportation;
            TextView tvPetTransportation = ViewBindings.findChildViewById(rootView, id);
            if (tvPetTransportation == null) {
                break missingId;
            }

            id = R.id.tvPetTransportationCaption;
            TextView tvPetTransportationCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvPetTransportationCaption == null) {
                break missingId;
            }

            id = R.id.tvPromoCaption;
            TextView tvPromoCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoCaption == null) {
                break missingId;
            }

            id = R.id.tvPromocodeDiscount;
            TextView tvPromocodeDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvPromocodeDiscount == null) {
                break missingId;
            }

            id = R.id.tvServisSbor;
            TextView tvServisSbor = ViewBindings.findChildViewById(rootView, id);
            if (tvServisSbor == null) {
                break missingId;
            }

            id = R.id.tvServisSborCaption;
            TextView tvServisSborCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvServisSborCaption == null) {
                break missingId;
            }

            id = R.id.tvSpecBaggage;
            TextView tvSpecBaggage = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecBaggage == null) {
                break missingId;
            }

            id = R.id.tvSpecBaggageCaption;
            TextView tvSpecBaggageCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecBaggageCaption == null) {
                break missingId;
            }

            id = R.id.tvStarDescr;
            TextView tvStarDescr = ViewBindings.findChildViewById(rootView, id);
            if (tvStarDescr == null) {
                break missingId;
            }

            id = R.id.tvSummary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tvTotalPriceCaption;
            TextView tvTotalPriceCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPriceCaption == null) {
                break missingId;
            }

            // Reached only when none of the lookups broke out of the block. The arguments follow
            // the constructor's parameter order exactly.
            return new DialogPriceDetailsBinding((NestedScrollView) rootView, llContent,
                    llGarantyOfReturn, llHandyBaggage, llInsurance, llMeals, llPetTransportation,
                    llPromoCode, llServisSbor, llSpecBaggage, promoDivider, tvGarantyOfReturn,
                    tvGarantyOfReturnCaption, tvHandyBaggage, tvHandyBaggageCaption, tvInsurance,
                    tvInsuranceCaption, tvMeals, tvMealsCaption, tvPetTransportation,
                    tvPetTransportationCaption, tvPromoCaption, tvPromocodeDiscount, tvServisSbor,
                    tvServisSborCaption, tvSpecBaggage, tvSpecBaggageCaption, tvStarDescr,
                    tvSummary, tvTotalPriceCaption);
        }
        // id still holds the value from the lookup that failed. getResourceName turns it into a
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so a layout that lacks any required view fails at bind time
        // rather than later, when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
