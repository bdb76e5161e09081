/*
 * Binds the fragment_filters layout into one object whose final fields reference its button, range
 * seek bars, price inputs, check boxes, captions, dividers and section containers, plus a nested
 * ToolbarBinding for the toolbar subtree. inflate builds the tree and delegates to bind, and bind
 * can also wrap a tree inflated elsewhere. bind looks up each view in a fixed sequence and stops
 * at the first one absent, throwing NullPointerException with that view's resource name. Callers
 * therefore get either a fully populated binding or none. The root must be a ConstraintLayout, but
 * that cast is made only after all lookups succeed.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.MTicketingRangeSeekBar;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so only bind builds instances, and each view field of a returned
 * object refers to a view found in the tree passed to bind.
 */
public final class FragmentFiltersBinding {
    /**
     * Exposed only through getRoot; unlike the other fields it is not looked up but is the tree
     * root passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button applyButton;

    /**
     * The three range seek bars share the MTicketingRangeSeekBar type, and bind casts to it, so a
     * view of another class under the same id fails with ClassCastException.
     */
    @NonNull
    public final MTicketingRangeSeekBar arrivalSeekBar;

    /**
     * buttonBar and applyButton are each looked up from the root independently; bind does not
     * check that one contains the other.
     */
    @NonNull
    public final FrameLayout buttonBar;

    /**
     * The cl fields are ConstraintLayout containers looked up by id like any other child. The root
     * is the only view not found through findChildViewById.
     */
    @NonNull
    public final ConstraintLayout clPriceFilter;

    @NonNull
    public final ConstraintLayout clSeatsTypesFilter;

    @NonNull
    public final ConstraintLayout clTimeFilters;

    @NonNull
    public final ConstraintLayout clWagonTypesFilter;

    /**
     * Each check box gets its own field and nothing here groups them, so reading a set of choices
     * means querying each box.
     */
    @NonNull
    public final CheckBox coachWagonCheckBox;

    @NonNull
    public final CheckBox coupeWagonCheckBox;

    @NonNull
    public final MTicketingRangeSeekBar departureSeekBar;

    /**
     * Both price inputs are AppCompatEditText; the binding only references them and neither reads
     * nor validates their text.
     */
    @NonNull
    public final AppCompatEditText etMaxPrice;

    @NonNull
    public final AppCompatEditText etMinPrice;

    @NonNull
    public final CheckBox femSeatsCheckBox;

    @NonNull
    public final CheckBox lowSeatsCheckBox;

    @NonNull
    public final CheckBox luxWagonCheckBox;

    @NonNull
    public final CheckBox maleSeatsCheckBox;

    @NonNull
    public final CheckBox mixedSeatsCheckBox;

    /**
     * The dividers and toolbarShadow are typed as plain View, so any view class under these ids
     * satisfies the cast.
     */
    @NonNull
    public final View priceDivider;

    @NonNull
    public final CheckBox reservedWagonCheckBox;

    @NonNull
    public final View seatsTypesDivider;

    @NonNull
    public final CheckBox sedentaryWagonCheckBox;

    @NonNull
    public final CheckBox sideSeatsCheckBox;

    @NonNull
    public final CheckBox softClassWagonCheckBox;

    @NonNull
    public final View timeDivider;

    /**
     * Unlike the other fields this is a nested binding, not a view: bind finds the view with id
     * toolbar and wraps it with ToolbarBinding.bind.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final View toolbarShadow;

    @NonNull
    public final MTicketingRangeSeekBar travelTimeSeekBar;

    /**
     * Caption TextViews are bound like the controls, so a layout that drops a caption fails
     * binding even though nothing else in this class uses it.
     */
    @NonNull
    public final TextView tvArrivalCaption;

    @NonNull
    public final TextView tvDepartureCaption;

    @NonNull
    public final TextView tvPriceCaption;

    @NonNull
    public final TextView tvSeatsTypeCaption;

    @NonNull
    public final TextView tvTimeCaption;

    @NonNull
    public final TextView tvTravelTimeCaption;

    @NonNull
    public final TextView tvWagonTypeCaption;

    @NonNull
    public final CheckBox upperSeatsCheckBox;

    @NonNull
    public final View wagonTypesDivider;

    /**
     * Many adjacent parameters share a type, so only position ties each argument to its field.
     * Swapping two CheckBox arguments would compile and silently mislabel both fields.
     */
    private FragmentFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyButton,
            @NonNull MTicketingRangeSeekBar arrivalSeekBar, @NonNull FrameLayout buttonBar,
            @NonNull ConstraintLayout clPriceFilter, @NonNull ConstraintLayout clSeatsTypesFilter,
            @NonNull ConstraintLayout clTimeFilters, @NonNull ConstraintLayout clWagonTypesFilter,
            @NonNull CheckBox coachWagonCheckBox, @NonNull CheckBox coupeWagonCheckBox,
            @NonNull MTicketingRangeSeekBar departureSeekBar, @NonNull AppCompatEditText etMaxPrice,
            @NonNull AppCompatEditText etMinPrice, @NonNull CheckBox femSeatsCheckBox,
            @NonNull CheckBox lowSeatsCheckBox, @NonNull CheckBox luxWagonCheckBox,
            @NonNull CheckBox maleSeatsCheckBox, @NonNull CheckBox mixedSeatsCheckBox,
            @NonNull View priceDivider, @NonNull CheckBox reservedWagonCheckBox,
            @NonNull View seatsTypesDivider, @NonNull CheckBox sedentaryWagonCheckBox,
            @NonNull CheckBox sideSeatsCheckBox, @NonNull CheckBox softClassWagonCheckBox,
            @NonNull View timeDivider, @NonNull ToolbarBinding toolbar,
            @NonNull View toolbarShadow, @NonNull MTicketingRangeSeekBar travelTimeSeekBar,
            @NonNull TextView tvArrivalCaption, @NonNull TextView tvDepartureCaption,
            @NonNull TextView tvPriceCaption, @NonNull TextView tvSeatsTypeCaption,
            @NonNull TextView tvTimeCaption, @NonNull TextView tvTravelTimeCaption,
            @NonNull TextView tvWagonTypeCaption, @NonNull CheckBox upperSeatsCheckBox,
            @NonNull View wagonTypesDivider) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.arrivalSeekBar = arrivalSeekBar;
        this.buttonBar = buttonBar;
        this.clPriceFilter = clPriceFilter;
        this.clSeatsTypesFilter = clSeatsTypesFilter;
        this.clTimeFilters = clTimeFilters;
        this.clWagonTypesFilter = clWagonTypesFilter;
        this.coachWagonCheckBox = coachWagonCheckBox;
        this.coupeWagonCheckBox = coupeWagonCheckBox;
        this.departureSeekBar = departureSeekBar;
        this.etMaxPrice = etMaxPrice;
        this.etMinPrice = etMinPrice;
        this.femSeatsCheckBox = femSeatsCheckBox;
        this.lowSeatsCheckBox = lowSeatsCheckBox;
        this.luxWagonCheckBox = luxWagonCheckBox;
        this.maleSeatsCheckBox = maleSeatsCheckBox;
        this.mixedSeatsCheckBox = mixedSeatsCheckBox;
        this.priceDivider = priceDivider;
        this.reservedWagonCheckBox = reservedWagonCheckBox;
        this.seatsTypesDivider = seatsTypesDivider;
        this.sedentaryWagonCheckBox = sedentaryWagonCheckBox;
        this.sideSeatsCheckBox = sideSeatsCheckBox;
        this.softClassWagonCheckBox = softClassWagonCheckBox;
        this.timeDivider = timeDivider;
        this.toolbar = toolbar;
        this.toolbarShadow = toolbarShadow;
        this.travelTimeSeekBar = travelTimeSeekBar;
        this.tvArrivalCaption = tvArrivalCaption;
        this.tvDepartureCaption = tvDepartureCaption;
        this.tvPriceCaption = tvPriceCaption;
        this.tvSeatsTypeCaption = tvSeatsTypeCaption;
        this.tvTimeCaption = tvTimeCaption;
        this.tvTravelTimeCaption = tvTravelTimeCaption;
        this.tvWagonTypeCaption = tvWagonTypeCaption;
        this.upperSeatsCheckBox = upperSeatsCheckBox;
        this.wagonTypesDivider = wagonTypesDivider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true; parent only shapes
        // the root's layout params, and addView does the attaching. A true flag with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast on the first missing id rather than collecting all of them, so repairing a layout
     * can reveal further missing ids one at a time.
     */
    @NonNull
    public static FragmentFiltersBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in the fixed order below. That order decides which id is reported when
            // several views are missing and has no other effect.
            id = R.id.applyButton;
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.arrival_seek_bar;
            // The generic result is cast to the local's declared type at assignment, so the
            // declared type, not the id alone, decides whether binding succeeds.
            MTicketingRangeSeekBar arrivalSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (arrivalSeekBar == null) {
                break missingId;
            }

            id = R.id.button_bar;
            FrameLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
            if (buttonBar == null) {
                break missingId;
            }

            id = R.id.clPriceFilter;
            ConstraintLayout clPriceFilter = ViewBindings.findChildViewById(rootView, id);
            if (clPriceFilter == null) {
                break missingId;
            }

            id = R.id.clSeatsTypesFilter;
            ConstraintLayout clSeatsTypesFilter = ViewBindings.findChildViewById(rootView, id);
            if (clSeatsTypesFilter == null) {
                break missingId;
            }

            id = R.id.clTimeFilters;
            ConstraintLayout clTimeFilters = ViewBindings.findChildViewById(rootView, id);
            if (clTimeFilters == null) {
                break missingId;
            }

            id = R.id.clWagonTypesFilter;
            ConstraintLayout clWagonTypesFilter = ViewBindings.findChildViewById(rootView, id);
            if (clWagonTypesFilter == null) {
                break missingId;
            }

            id = R.id.coach_wagon_check_box;
            CheckBox coachWagonCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (coachWagonCheckBox == null) {
                break missingId;
            }

            id = R.id.coupe_wagon_check_box;
            CheckBox coupeWagonCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (coupeWagonCheckBox == null) {
                break missingId;
            }

            id = R.id.departure_seek_bar;
            MTicketingRangeSeekBar departureSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (departureSeekBar == null) {
                break missingId;
            }

            id = R.id.etMaxPrice;
            AppCompatEditText etMaxPrice = ViewBindings.findChildViewById(rootView, id);
            if (etMaxPrice == null) {
                break missingId;
            }

            id = R.id.etMinPrice;
            AppCompatEditText etMinPrice = ViewBindings.findChildViewById(rootView, id);
            if (etMinPrice == null) {
                break missingId;
            }

            id = R.id.fem_seats_check_box;
            CheckBox femSeatsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (femSeatsCheckBox == null) {
                break missingId;
            }

            id = R.id.low_seats_check_box;
            CheckBox lowSeatsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (lowSeatsCheckBox == null) {
                break missingId;
            }

            id = R.id.lux_wagon_check_box;
            CheckBox luxWagonCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (luxWagonCheckBox == null) {
                break missingId;
            }

            id = R.id.male_seats_check_box;
            CheckBox maleSeatsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (maleSeatsCheckBox == null) {
                break missingId;
            }

            id = R.id.mixed_seats_check_box;
            CheckBox mixedSeatsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (mixedSeatsCheckBox == null) {
                break missingId;
            }

            id = R.id.price_divider;
            // Because this is typed as View, the lookup can fail only when the view is absent,
            // never because of its class.
            View priceDivider = ViewBindings.findChildViewById(rootView, id);
            if (priceDivider == null) {
                break missingId;
            }

            id = R.id.reserved_wagon_check_box;
            CheckBox reservedWagonCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (reservedWagonCheckBox == null) {
                break missingId;
            }

            id = R.id.seats_types_divider;
            View seatsTypesDivider = ViewBindings.findChildViewById(rootView, id);
            if (seatsTypesDivider == null) {
                break missingId;
            }

            id = R.id.sedentary_wagon_check_box;
            CheckBox sedentaryWagonCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (sedentaryWagonCheckBox == null) {
                break missingId;
            }

            id = R.id.side_seats_check_box;
            CheckBox sideSeatsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (sideSeatsCheckBox == null) {
                break missingId;
            }

            id = R.id.soft_class_wagon_check_box;
            CheckBox softClassWagonCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (softClassWagonCheckBox == null) {
                break missingId;
            }

            id = R.id.time_divider;
            View timeDivider = ViewBindings.findChildViewById(rootView, id);
            if (timeDivider == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is first fetched as a plain View, so its absence is reported through the
            // usual missing-id path before ToolbarBinding.bind is called.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // ToolbarBinding.bind runs in the middle of the sequence. Any exception it throws
            // leaves this method directly, without the missing-id message, and the lookups after
            // toolbar never run.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

            id = R.id.toolbar_shadow;
            View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
            if (toolbarShadow == null) {
                break missingId;
            }

            id = R.id.travel_time_seek_bar;
            MTicketingRangeSeekBar travelTimeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (travelTimeSeekBar == null) {
                break missingId;
            }

            id = R.id.tvArrivalCaption;
            TextView tvArrivalCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvArrivalCaption == null) {
                break missingId;
            }

            id = R.id.tvDepartureCaption;
            TextView tvDepartureCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartureCaption == null) {
                break missingId;
            }

            id = R.id.tvPriceCaption;
            TextView tvPriceCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceCaption == null) {
                break missingId;
            }

            id = R.id.tvSeatsTypeCaption;
            TextView tvSeatsTypeCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvSeatsTypeCaption == null) {
                break missingId;
            }

            id = R.id.tvTimeCaption;
            TextView tvTimeCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeCaption == null) {
                break missingId;
            }

            id = R.id.tvTravelTimeCaption;
            TextView tvTravelTimeCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvTravelTimeCaption == null) {
                break missingId;
            }

            id = R.id.tvWagonTypeCaption;
            TextView tvWagonTypeCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvWagonTypeCaption == null) {
                break missingId;
            }

            id = R.id.upper_seats_check_box;
            CheckBox upperSeatsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (upperSeatsCheckBox == null) {
                break missingId;
            }

            id = R.id.wagon_types_divider;
            View wagonTypesDivider = ViewBindings.findChildViewById(rootView, id);
            if (wagonTypesDivider == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only here, after every lookup has succeeded. A
            // root of another class passes all lookups and then throws ClassCastException.
            return new FragmentFiltersBinding((ConstraintLayout) rootView, applyButton,
                    arrivalSeekBar, buttonBar, clPriceFilter, clSeatsTypesFilter, clTimeFilters,
                    clWagonTypesFilter, coachWagonCheckBox, coupeWagonCheckBox, departureSeekBar,
                    etMaxPrice, etMinPrice, femSeatsCheckBox, lowSeatsCheckBox, luxWagonCheckBox,
                    maleSeatsCheckBox, mixedSeatsCheckBox, priceDivider, reservedWagonCheckBox,
                    seatsTypesDivider, sedentaryWagonCheckBox, sideSeatsCheckBox,
                    softClassWagonCheckBox, timeDivider, toolbar, toolbarShadow, travelTimeSeekBar,
                    tvArrivalCaption, tvDepartureCaption, tvPriceCaption, tvSeatsTypeCaption,
                    tvTimeCaption, tvTravelTimeCaption, tvWagonTypeCaption, upperSeatsCheckBox,
                    wagonTypesDivider);
        }
        // Reached only through a break, with id holding the last id assigned. If etMaxPrice and
        // toolbar are both absent, the sequence stops at etMaxPrice and the message ends with its
        // full resource name in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of inflate and bind are not forced to
        // handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
