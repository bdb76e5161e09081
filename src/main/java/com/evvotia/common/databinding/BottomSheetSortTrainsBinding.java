/*
 * Holds the views of a train sorting bottom sheet: a ConstraintLayout root with thirteen required
 * children. They are a View div0, a caption LinearLayout and TextView, and five LinearLayout rows
 * plus five TextViews named for arrival time, departure time, price, rating and travel time.
 * inflate builds R.layout.bottom_sheet_sort_trains and passes its root to bind, which may also be
 * called on a view inflated elsewhere. bind finds the children in field order before the private
 * constructor runs, so a returned binding has no null fields. The first absent child stops the
 * search with a NullPointerException naming its id.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

/**
 * A view binding class for the layout R.layout.bottom_sheet_sort_trains
 */
public final class BottomSheetSortTrainsBinding implements ViewBinding {
    /**
     * The same object getRoot returns. It is cast to ConstraintLayout only after every child
     * lookup has succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A plain View, so any widget carrying the div0 id passes bind without a cast.
     */
    @NonNull
    public final View div0;

    @NonNull
    public final LinearLayout llCaption;

    /**
     * Each llSortingType row is a separate required lookup, so removing any one of the five from
     * the layout makes every bind of this sheet throw.
     */
    @NonNull
    public final LinearLayout llSortingTypeArrivalTime;

    @NonNull
    public final LinearLayout llSortingTypeDepartureTime;

    @NonNull
    public final LinearLayout llSortingTypePrice;

    @NonNull
    public final LinearLayout llSortingTypeRating;

    @NonNull
    public final LinearLayout llSortingTypeTravelTime;

    /**
     * The ten TextViews are matched only by id and cast to TextView. A subclass such as a Button
     * would pass, but any non-TextView under these ids throws ClassCastException in bind.
     */
    @NonNull
    public final TextView tvCaption;

    @NonNull
    public final TextView tvSortByArrivalTime;

    @NonNull
    public final TextView tvSortByDepartureTime;

    @NonNull
    public final TextView tvSortByPrice;

    @NonNull
    public final TextView tvSortByRating;

    @NonNull
    public final TextView tvSortByTravelTime;

    /**
     * Private, so instances come only from bind, after all thirteen lookups have returned non-null
     * views.
     */
    private BottomSheetSortTrainsBinding(@NonNull ConstraintLayout rootView, @NonNull View div0,
                                         @NonNull LinearLayout llCaption,
                                         @NonNull LinearLayout llSortingTypeArrivalTime,
                                         @NonNull LinearLayout llSortingTypeDepartureTime,
                                         @NonNull LinearLayout llSortingTypePrice,
                                         @NonNull LinearLayout llSortingTypeRating,
                                         @NonNull LinearLayout llSortingTypeTravelTime,
                                         @NonNull TextView tvCaption,
                                         @NonNull TextView tvSortByArrivalTime,
                                         @NonNull TextView tvSortByDepartureTime,
                                         @NonNull TextView tvSortByPrice,
                                         @NonNull TextView tvSortByRating,
                                         @NonNull TextView tvSortByTravelTime) {
        this.rootView = rootView;
        this.div0 = div0;
        this.llCaption = llCaption;
        this.llSortingTypeArrivalTime = llSortingTypeArrivalTime;
        this.llSortingTypeDepartureTime = llSortingTypeDepartureTime;
        this.llSortingTypePrice = llSortingTypePrice;
        this.llSortingTypeRating = llSortingTypeRating;
        this.llSortingTypeTravelTime = llSortingTypeTravelTime;
        this.tvCaption = tvCaption;
        this.tvSortByArrivalTime = tvSortByArrivalTime;
        this.tvSortByDepartureTime = tvSortByDepartureTime;
        this.tvSortByPrice = tvSortByPrice;
        this.tvSortByRating = tvSortByRating;
        this.tvSortByTravelTime = tvSortByTravelTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSortTrainsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no parent layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSortTrainsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the returned view is the layout root that bind expects. A
        // given parent is still used for the root's layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_sort_trains, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSortTrainsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            // id is set before every search, so whichever break fires leaves id naming the view
            // that was not found. Views after it are never searched.
            id = R.id.div0;
            View div0 = ViewBindings.findChildViewById(rootView, id);
            if (div0 == null) {
                break missingId;
            }

            id = R.id.llCaption;
            // The cast runs only on a non-null result; a view of the wrong class under this id
            // throws ClassCastException instead of the missing-view error.
            LinearLayout llCaption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCaption == null) {
                break missingId;
            }

            id = R.id.llSortingTypeArrivalTime;
            LinearLayout llSortingTypeArrivalTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSortingTypeArrivalTime == null) {
                break missingId;
            }

            id = R.id.llSortingTypeDepartureTime;
            LinearLayout llSortingTypeDepartureTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSortingTypeDepartureTime == null) {
                break missingId;
            }

            id = R.id.llSortingTypePrice;
            LinearLayout llSortingTypePrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSortingTypePrice == null) {
                break missingId;
            }

            id = R.id.llSortingTypeRating;
            LinearLayout llSortingTypeRating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSortingTypeRating == null) {
                break missingId;
            }

            id = R.id.llSortingTypeTravelTime;
            LinearLayout llSortingTypeTravelTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSortingTypeTravelTime == null) {
                break missingId;
            }

            id = R.id.tvCaption;
            TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCaption == null) {
                break missingId;
            }

            id = R.id.tvSortByArrivalTime;
            TextView tvSortByArrivalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSortByArrivalTime == null) {
                break missingId;
            }

            id = R.id.tvSortByDepartureTime;
            TextView tvSortByDepartureTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSortByDepartureTime == null) {
                break missingId;
            }

            id = R.id.tvSortByPrice;
            TextView tvSortByPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSortByPrice == null) {
                break missingId;
            }

            id = R.id.tvSortByRating;
            TextView tvSortByRating = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSortByRating == null) {
                break missingId;
            }

            id = R.id.tvSortByTravelTime;
            TextView tvSortByTravelTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSortByTravelTime == null) {
                break missingId;
            }

            // The root cast comes after all thirteen lookups, so a missing child is always
            // reported ahead of a wrong root type.
            return new BottomSheetSortTrainsBinding((ConstraintLayout) rootView, div0, llCaption,
                    llSortingTypeArrivalTime, llSortingTypeDepartureTime, llSortingTypePrice,
                    llSortingTypeRating, llSortingTypeTravelTime, tvCaption, tvSortByArrivalTime,
                    tvSortByDepartureTime, tvSortByPrice, tvSortByRating, tvSortByTravelTime);
        }
        // For example, if llSortingTypeRating is missing, div0, llCaption and the first three rows
        // are found, which is five lookups. id then ends as R.id.llSortingTypeRating and the seven
        // lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
