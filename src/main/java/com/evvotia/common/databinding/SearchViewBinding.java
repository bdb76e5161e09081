/*
 * Binds the search screen layout to typed fields so callers can reach its views without repeated
 * id lookups. inflate adds the layout's views into a parent the caller supplies and then hands
 * that parent to bind, so the parent, not a view from the layout, becomes the binding root. bind
 * resolves every view by id in a fixed order and builds four nested bindings for sub-layouts. It
 * then either returns a fully populated instance or throws naming the first id it could not find.
 * The constructor is private, so bind is the only way to get an instance.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

/**
 * Holds one final reference per view, and each is non-null once construction succeeds, because
 * bind checks every lookup before it calls the constructor.
 */
public final class SearchViewBinding implements ViewBinding {
    /**
     * Typed as a plain View because, when it comes from inflate, it is the caller's parent, whose
     * concrete class this binding does not know; bind stores whatever it was given without
     * casting.
     */
    @NonNull
    private final View rootView;

    /**
     * A nested binding rather than a view: callers reach the shimmer layout's own views through
     * it, and its root is the view found under R.id.actions_shimmer_view.
     */
    @NonNull
    public final ActionsShimmerViewBinding actionsShimmerView;

    @NonNull
    public final TextView chooseDateBackView;

    @NonNull
    public final TextView chooseDateView;

    @NonNull
    public final ImageView clearBackDateView;

    @NonNull
    public final TextView destinationTextView;

    @NonNull
    public final ConstraintLayout flMainContent;

    @NonNull
    public final FrameLayout flNearestPreorder;

    @NonNull
    public final FrameLayout flNearestTripProgress;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView ibGoToActionsList;

    @NonNull
    public final ImageView ibGoToHelp;

    @NonNull
    public final ImageButton ibNearestStation;

    @NonNull
    public final ImageView iconView4;

    @NonNull
    public final ImageView iconView5;

    @NonNull
    public final LinearLayout llActions;

    @NonNull
    public final LinearLayout llNearestOrder;

    @NonNull
    public final LinearLayout llNearestPreOrder;

    @NonNull
    public final LinearLayout llNearestPreorderTitle;

    @NonNull
    public final LinearLayout llPrePayOrders;

    @NonNull
    public final LinearLayout llQuestions;

    @NonNull
    public final Button mainSearchButton;

    /**
     * Shares its type with preOrderNearestTrip, but the two wrap different subtrees, so their
     * child views are distinct objects even though they were resolved with the same ids.
     */
    @NonNull
    public final OrderNearestTripBinding orderNearestTrip;

    @NonNull
    public final TextView originTextView;

    @NonNull
    public final ImageView outTrainIcon;

    /**
     * Bound from the subtree under R.id.pre_order_nearest_trip; changes made through one of the
     * two nearest-trip bindings do not affect the other.
     */
    @NonNull
    public final OrderNearestTripBinding preOrderNearestTrip;

    @NonNull
    public final ProgressBar progressView;

    /**
     * Another nested binding. If a layout change drops a view that this binding requires, its own
     * bind throws, and that aborts this class's bind as well.
     */
    @NonNull
    public final PromoActionListErrorBinding promoErrorView;

    @NonNull
    public final RecyclerView rvActions;

    @NonNull
    public final RecyclerView rvQuestions;

    @NonNull
    public final LinearLayout searchBackDateContainer;

    @NonNull
    public final ImageButton searchChangeDirection;

    @NonNull
    public final LinearLayout searchDateContainer;

    @NonNull
    public final LinearLayout searchDatesContainer;

    @NonNull
    public final LinearLayout searchDestinationContainer;

    @NonNull
    public final TextView searchDestinationLbl;

    @NonNull
    public final LinearLayout searchOriginContainer;

    @NonNull
    public final TextView searchOriginLbl;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final ImageView toTrainIcon;

    @NonNull
    public final TextView tvActionsTitle;

    @NonNull
    public final TextView tvLocalTimeOrderCaption;

    @NonNull
    public final TextView tvLocalTimePreOrderCaption;

    @NonNull
    public final TextView tvNearestOrderTitle;

    @NonNull
    public final TextView tvNearestPreOrderTitle;

    @NonNull
    public final TextView tvQuestionsTitle;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The parameter order must match the argument list at the end of bind exactly: many
     * neighbouring parameters share a type, so a swap would still compile and silently wire the
     * wrong view to a field.
     */
    private SearchViewBinding(@NonNull View rootView, @NonNull ActionsShimmerViewBinding actionsShimmerView,
            @NonNull TextView chooseDateBackView, @NonNull TextView chooseDateView,
            @NonNull ImageView clearBackDateView, @NonNull TextView destinationTextView,
            @NonNull ConstraintLayout flMainContent, @NonNull FrameLayout flNearestPreorder,
            @NonNull FrameLayout flNearestTripProgress, @NonNull Guideline guideline2,
            @NonNull ImageView ibGoToActionsList, @NonNull ImageView ibGoToHelp,
            @NonNull ImageButton ibNearestStation, @NonNull ImageView iconView4,
            @NonNull ImageView iconView5, @NonNull LinearLayout llActions,
            @NonNull LinearLayout llNearestOrder, @NonNull LinearLayout llNearestPreOrder,
            @NonNull LinearLayout llNearestPreorderTitle, @NonNull LinearLayout llPrePayOrders,
            @NonNull LinearLayout llQuestions, @NonNull Button mainSearchButton,
            @NonNull OrderNearestTripBinding orderNearestTrip, @NonNull TextView originTextView,
            @NonNull ImageView outTrainIcon, @NonNull OrderNearestTripBinding preOrderNearestTrip,
            @NonNull ProgressBar progressView, @NonNull PromoActionListErrorBinding promoErrorView,
            @NonNull RecyclerView rvActions, @NonNull RecyclerView rvQuestions,
            @NonNull LinearLayout searchBackDateContainer, @NonNull ImageButton searchChangeDirection,
            @NonNull LinearLayout searchDateContainer, @NonNull LinearLayout searchDatesContainer,
            @NonNull LinearLayout searchDestinationContainer, @NonNull TextView searchDestinationLbl,
            @NonNull LinearLayout searchOriginContainer, @NonNull TextView searchOriginLbl,
            @NonNull TextView textView, @NonNull TextView textView5, @NonNull ImageView toTrainIcon,
            @NonNull TextView tvActionsTitle, @NonNull TextView tvLocalTimeOrderCaption,
            @NonNull TextView tvLocalTimePreOrderCaption, @NonNull TextView tvNearestOrderTitle,
            @NonNull TextView tvNearestPreOrderTitle, @NonNull TextView tvQuestionsTitle) {
        // These are plain assignments with no copying or validation; all the checks live in bind.
        this.rootView = rootView;
        this.actionsShimmerView = actionsShimmerView;
        this.chooseDateBackView = chooseDateBackView;
        this.chooseDateView = chooseDateView;
        this.clearBackDateView = clearBackDateView;
        this.destinationTextView = destinationTextView;
        this.flMainContent = flMainContent;
        this.flNearestPreorder = flNearestPreorder;
        this.flNearestTripProgress = flNearestTripProgress;
        this.guideline2 = guideline2;
        this.ibGoToActionsList = ibGoToActionsList;
        this.ibGoToHelp = ibGoToHelp;
        this.ibNearestStation = ibNearestStation;
        this.iconView4 = iconView4;
        this.iconView5 = iconView5;
        this.llActions = llActions;
        this.llNearestOrder = llNearestOrder;
        this.llNearestPreOrder = llNearestPreOrder;
        this.llNearestPreorderTitle = llNearestPreorderTitle;
        this.llPrePayOrders = llPrePayOrders;
        this.llQuestions = llQuestions;
        this.mainSearchButton = mainSearchButton;
        this.orderNearestTrip = orderNearestTrip;
        this.originTextView = originTextView;
        this.outTrainIcon = outTrainIcon;
        this.preOrderNearestTrip = preOrderNearestTrip;
        this.progressView = progressView;
        this.promoErrorView = promoErrorView;
        this.rvActions = rvActions;
        this.rvQuestions = rvQuestions;
        this.searchBackDateContainer = searchBackDateContainer;
        this.searchChangeDirection = searchChangeDirection;
        this.searchDateContainer = searchDateContainer;
        this.searchDatesContainer = searchDatesContainer;
        this.searchDestinationContainer = searchDestinationContainer;
        this.searchDestinationLbl = searchDestinationLbl;
        this.searchOriginContainer = searchOriginContainer;
        this.searchOriginLbl = searchOriginLbl;
        this.textView = textView;
        this.textView5 = textView5;
        this.toTrainIcon = toTrainIcon;
        this.tvActionsTitle = tvActionsTitle;
        this.tvLocalTimeOrderCaption = tvLocalTimeOrderCaption;
        this.tvLocalTimePreOrderCaption = tvLocalTimePreOrderCaption;
        this.tvNearestOrderTitle = tvNearestOrderTitle;
        this.tvNearestPreOrderTitle = tvNearestPreOrderTitle;
        this.tvQuestionsTitle = tvQuestionsTitle;
    }

    /**
     * Returns the object passed to bind, which after inflate is the parent the caller supplied
     * rather than a view created from search_view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings here, this form has no attach flag and no overload without a
     * parent: the parent is required because the inflated views are always added into it.
     */
    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Explicit guard, so a null parent fails here with the message parent instead of later
        // inside the inflater or in bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the new views to parent, so its
        // return value is not needed; bind then searches parent for them.
        inflater.inflate(R.layout.search_view, parent);
        // If parent already holds views with the same ids, the lookups return the first match they
        // reach under parent, which may be an older view rather than one just inflated.
        return bind(parent);
    }

    /**
     * Resolves each required view beneath rootView and returns a binding, or throws
     * NullPointerException naming the first id that is absent. A view that has the right id but
     * the wrong class fails differently: the assignment to the typed local throws
     * ClassCastException.
     */
    @NonNull
    public static SearchViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // A labeled block used as a structured jump. Every failed lookup breaks out with id still
        // set to the id just tried, and the only normal exit is the return at the end of the
        // block.
        missingId: {
            // id is assigned before each lookup, never after, so the value read after a break
            // always names the missing view. For example, if everything through mainSearchButton
            // is found but order_nearest_trip is not, the block exits with id equal to
            // R.id.order_nearest_trip.
            id = R.id.actions_shimmer_view;
            // findChildViewById searches the descendants of rootView and does not match the root
            // itself, so a view cannot stand in for one of its own children.
            View actionsShimmerView = ViewBindings.findChildViewById(rootView, id);
            if (actionsShimmerView == null) {
                break missingId;
            }
            // The nested bind runs at once, before the remaining lookups, so a problem inside the
            // shimmer layout is reported even if later views in this layout are also missing.
            ActionsShimmerViewBinding binding_actionsShimmerView = ActionsShimmerViewBinding.bind(actionsShimmerView);

            // Each following step repeats the same pattern; the order of the steps only decides
            // which id is reported when several are missing.
            id = R.id.chooseDateBackView;
            TextView chooseDateBackView = ViewBindings.findChildViewById(rootView, id);
            if (chooseDateBackView == null) {
                break missingId;
            }

            id = R.id.chooseDateView;
            TextView chooseDateView = ViewBindings.findChildViewById(rootView, id);
            if (chooseDateView == null) {
                break missingId;
            }

            id = R.id.clearBackDateView;
            ImageView clearBackDateView = ViewBindings.findChildViewById(rootView, id);
            if (clearBackDateView == null) {
                break missingId;
            }

            id = R.id.destinationTextView;
            TextView destinationTextView = ViewBindings.findChildViewById(rootView, id);
            if (destinationTextView == null) {
                break missingId;
            }

            id = R.id.flMainContent;
            ConstraintLayout flMainContent = ViewBindings.findChildViewById(rootView, id);
            if (flMainContent == null) {
                break missingId;
            }

            id = R.id.flNearestPreorder;
            FrameLayout flNearestPreorder = ViewBindings.findChildViewById(rootView, id);
            if (flNearestPreorder == null) {
                break missingId;
            }

            id = R.id.flNearestTripProgress;
            FrameLayout flNearestTripProgress = ViewBindings.findChildViewById(rootView, id);
            if (flNearestTripProgress == null) {
                break missingId;
            }

            // A Guideline is still a View in the hierarchy, so it is found and null-checked like
            // the visible widgets.
            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.ibGoToActionsList;
            ImageView ibGoToActionsList = ViewBindings.findChildViewById(rootView, id);
            if (ibGoToActionsList == null) {
                break missingId;
            }

            id = R.id.ibGoToHelp;
            ImageView ibGoToHelp = ViewBindings.findChildViewById(rootView, id);
            if (ibGoToHelp == null) {
                break missingId;
            }

            id = R.id.ibNearestStation;
            ImageButton ibNearestStation = ViewBindings.findChildViewById(rootView, id);
            if (ibNearestStation == null) {
                break missingId;
            }

            id = R.id.iconView4;
            ImageView iconView4 = ViewBindings.findChildViewById(rootView, id);
            if (iconView4 == null) {
                break missingId;
            }

            id = R.id.iconView5;
            ImageView iconView5 = ViewBindings.findChildViewById(rootView, id);
            if (iconView5 == null) {
                break missingId;
            }

            id = R.id.llActions;
            LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
            if (llActions == null) {
                break missingId;
            }

            id = R.id.llNearestOrder;
            LinearLayout llNearestOrder = ViewBindings.findChildViewById(rootView, id);
            if (llNearestOrder == null) {
                break missingId;
            }

            id = R.id.llNearestPreOrder;
            LinearLayout llNearestPreOrder = ViewBindings.findChildViewById(rootView, id);
            if (llNearestPreOrder == null) {
                break missingId;
            }

            id = R.id.llNearestPreorderTitle;
            LinearLayout llNearestPreorderTitle = ViewBindings.findChildViewById(rootView, id);
            if (llNearestPreorderTitle == null) {
                break missingId;
            }

            id = R.id.llPrePayOrders;
            LinearLayout llPrePayOrders = ViewBindings.findChildViewById(rootView, id);
            if (llPrePayOrders == null) {
                break missingId;
            }

            id = R.id.llQuestions;
            LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, id);
            if (llQuestions == null) {
                break missingId;
            }

            id = R.id.mainSearchButton;
            Button mainSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (mainSearchButton == null) {
                break missingId;
            }

            // A sub-layout is first looked up as a plain View and then handed to its own binding
            // class, which checks that subtree's children.
            id = R.id.order_nearest_trip;
            View order_nearest_trip = ViewBindings.findChildViewById(rootView, id);
            if (order_nearest_trip == null) {
                break missingId;
            }
            // This nested binding searches only inside order_nearest_trip, which keeps its
            // children separate from the identically structured pre_order_nearest_trip subtree
            // bound below.
            OrderNearestTripBinding binding_orderNearestTrip = OrderNearestTripBinding.bind(order_nearest_trip);

            id = R.id.originTextView;
            TextView originTextView = ViewBindings.findChildViewById(rootView, id);
            if (originTextView == null) {
                break missingId;
            }

            id = R.id.outTrainIcon;
            ImageView outTrainIcon = ViewBindings.findChildViewById(rootView, id);
            if (outTrainIcon == null) {
                break missingId;
            }

            id = R.id.pre_order_nearest_trip;
            View pre_order_nearest_trip = ViewBindings.findChildViewById(rootView, id);
            if (pre_order_nearest_trip == null) {
                break missingId;
            }
            // The same binding class as above, applied to a different root, gives a second and
            // independent set of references.
            OrderNearestTripBinding binding_preOrderNearestTrip = OrderNearestTripBinding.bind(pre_order_nearest_trip);

            id = R.id.progressView;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.promoErrorView;
            View promoErrorView = ViewBindings.findChildViewById(rootView, id);
            if (promoErrorView == null) {
                break missingId;
            }
            // A failure inside the promo error layout surfaces as that binding's own exception,
            // not as the missing-id message at the end of this method.
            PromoActionListErrorBinding binding_promoErrorView = PromoActionListErrorBinding.bind(promoErrorView);

            id = R.id.rvActions;
            RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
            if (rvActions == null) {
                break missingId;
            }

            id = R.id.rvQuestions;
            RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
            if (rvQuestions == null) {
                break missingId;
            }

            id = R.id.searchBackDateContainer;
            LinearLayout searchBackDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchBackDateContainer == null) {
                break missingId;
            }

            // Several ids use snake_case while their fields use camelCase. The field name and the
            // id need not match; what must exist in the layout is the id written here.
            id = R.id.search_change_direction;
            ImageButton searchChangeDirection = ViewBindings.findChildViewById(rootView, id);
            if (searchChangeDirection == null) {
                break missingId;
            }

            id = R.id.searchDateContainer;
            LinearLayout searchDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchDateContainer == null) {
                break missingId;
            }

            // search_dates_container and searchDateContainer are different ids bound to different
            // fields, so an edit to one lookup must not be applied to the other.
            id = R.id.search_dates_container;
            LinearLayout searchDatesContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchDatesContainer == null) {
                break missingId;
            }

            id = R.id.search_destination_container;
            LinearLayout searchDestinationContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchDestinationContainer == null) {
                break missingId;
            }

            id = R.id.search_destination_lbl;
            TextView searchDestinationLbl = ViewBindings.findChildViewById(rootView, id);
            if (searchDestinationLbl == null) {
                break missingId;
            }

            id = R.id.search_origin_container;
            LinearLayout searchOriginContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchOriginContainer == null) {
                break missingId;
            }

            id = R.id.search_origin_lbl;
            TextView searchOriginLbl = ViewBindings.findChildViewById(rootView, id);
            if (searchOriginLbl == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.toTrainIcon;
            ImageView toTrainIcon = ViewBindings.findChildViewById(rootView, id);
            if (toTrainIcon == null) {
                break missingId;
            }

            id = R.id.tvActionsTitle;
            TextView tvActionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActionsTitle == null) {
                break missingId;
            }

            id = R.id.tvLocalTimeOrderCaption;
            TextView tvLocalTimeOrderCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalTimeOrderCaption == null) {
                break missingId;
            }

            id = R.id.tvLocalTimePreOrderCaption;
            TextView tvLocalTimePreOrderCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalTimePreOrderCaption == null) {
                break missingId;
            }

            id = R.id.tvNearestOrderTitle;
            TextView tvNearestOrderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNearestOrderTitle == null) {
                break missingId;
            }

            id = R.id.tvNearestPreOrderTitle;
            TextView tvNearestPreOrderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNearestPreOrderTitle == null) {
                break missingId;
            }

            // This is the last lookup; once it passes, every local is non-null and the constructor
            // call below cannot fail its preconditions.
            id = R.id.tvQuestionsTitle;
            TextView tvQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionsTitle == null) {
                break missingId;
            }

            // The four nested fields receive the nested binding objects, not the raw sub-layout
            // views; every other argument is the typed view found above.
            return new SearchViewBinding(rootView, binding_actionsShimmerView, chooseDateBackView, chooseDateView,
                    clearBackDateView, destinationTextView, flMainContent, flNearestPreorder, flNearestTripProgress,
                    guideline2, ibGoToActionsList, ibGoToHelp, ibNearestStation, iconView4, iconView5, llActions,
                    llNearestOrder, llNearestPreOrder, llNearestPreorderTitle, llPrePayOrders, llQuestions,
                    mainSearchButton, binding_orderNearestTrip, originTextView, outTrainIcon, binding_preOrderNearestTrip,
                    progressView, binding_promoErrorView, rvActions, rvQuestions, searchBackDateContainer,
                    searchChangeDirection, searchDateContainer, searchDatesContainer, searchDestinationContainer,
                    searchDestinationLbl, searchOriginContainer, searchOriginLbl, textView, textView5, toTrainIcon,
                    tvActionsTitle, tvLocalTimeOrderCaption, tvLocalTimePreOrderCaption, tvNearestOrderTitle,
                    tvNearestPreOrderTitle, tvQuestionsTitle);
        }
        // Reached only through a break, with id holding the missing view's id; getResourceName
        // turns that id into the full package:type/entry resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing progressView gives a message that starts with the fixed prefix
        // and ends in id/progressView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
