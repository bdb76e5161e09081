/*
 * Binds the dialog_train_list_sorting layout, a LinearLayout root holding four groups of three
 * views: arrival, departure, price and travel time. Each group has a LinearLayout container, an
 * IconView and a TextView. Both inflate overloads delegate to bind, which resolves all twelve IDs
 * group by group and throws on the first one missing. The class keeps references only; it assigns
 * no icons, text or click behaviour.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;
import com.evvotia.common.view.views.IconView;

public final class DialogTrainListSortingBinding implements ViewBinding {
    /**
     * The root type here is LinearLayout, so getRoot returns LinearLayout rather than
     * ConstraintLayout.
     */
    private final LinearLayout rootView;
    public final LinearLayout arrivalContainer;
    /**
     * A project view type, not a framework widget, so the layout must declare this ID as that
     * class or the typed lookup fails at runtime.
     */
    public final IconView arrivalIcon;
    public final TextView arrivalText;
    public final LinearLayout departureContainer;
    public final IconView departureIcon;
    public final TextView departureText;
    public final LinearLayout priceContainer;
    public final IconView priceIcon;
    public final TextView priceText;
    public final LinearLayout travelTimeContainer;
    public final IconView travelTimeIcon;
    public final TextView travelTimeText;

    private DialogTrainListSortingBinding(LinearLayout rootView,
            LinearLayout arrivalContainer, IconView arrivalIcon,
            TextView arrivalText, LinearLayout departureContainer,
            IconView departureIcon, TextView departureText,
            LinearLayout priceContainer, IconView priceIcon,
            TextView priceText, LinearLayout travelTimeContainer,
            IconView travelTimeIcon, TextView travelTimeText) {
        this.rootView = rootView;
        this.arrivalContainer = arrivalContainer;
        this.arrivalIcon = arrivalIcon;
        this.arrivalText = arrivalText;
        this.departureContainer = departureContainer;
        this.departureIcon = departureIcon;
        this.departureText = departureText;
        this.priceContainer = priceContainer;
        this.priceIcon = priceIcon;
        this.priceText = priceText;
        this.travelTimeContainer = travelTimeContainer;
        this.travelTimeIcon = travelTimeIcon;
        this.travelTimeText = travelTimeText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogTrainListSortingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root itself; doing it with addView afterwards keeps the
     * returned view the sorting layout's root rather than the parent. A null parent with
     * attachToParent true throws NullPointerException.
     */
    public static DialogTrainListSortingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_train_list_sorting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTrainListSortingBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block.
        int id;
        // Lookups follow the order arrival, departure, price, travel time, each as container,
        // icon, text, so the reported ID is the earliest missing one in that sequence.
        missingId: {
            id = R.id.arrival_container;
            LinearLayout arrivalContainer = ViewBindings.findChildViewById(rootView, id);
            if (arrivalContainer == null) {
                break missingId;
            }

            id = R.id.arrival_icon;
            // The result is typed as IconView, so a view of another class under arrival_icon
            // surfaces as ClassCastException instead of the missing-view error.
            IconView arrivalIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrivalIcon == null) {
                break missingId;
            }

            id = R.id.arrival_text;
            TextView arrivalText = ViewBindings.findChildViewById(rootView, id);
            if (arrivalText == null) {
                break missingId;
            }

            id = R.id.departure_container;
            LinearLayout departureContainer = ViewBindings.findChildViewById(rootView, id);
            if (departureContainer == null) {
                break missingId;
            }

            id = R.id.departure_icon;
            IconView departureIcon = ViewBindings.findChildViewById(rootView, id);
            if (departureIcon == null) {
                break missingId;
            }

            id = R.id.departure_text;
            TextView departureText = ViewBindings.findChildViewById(rootView, id);
            if (departureText == null) {
                break missingId;
            }

            id = R.id.price_container;
            LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceContainer == null) {
                break missingId;
            }

            id = R.id.price_icon;
            IconView priceIcon = ViewBindings.findChildViewById(rootView, id);
            if (priceIcon == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.travel_time_container;
            LinearLayout travelTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (travelTimeContainer == null) {
                break missingId;
            }

            id = R.id.travel_time_icon;
            IconView travelTimeIcon = ViewBindings.findChildViewById(rootView, id);
            if (travelTimeIcon == null) {
                break missingId;
            }

            id = R.id.travel_time_text;
            TextView travelTimeText = ViewBindings.findChildViewById(rootView, id);
            if (travelTimeText == null) {
                break missingId;
            }

            // Reached only when all twelve views were found; the root must be a LinearLayout or
            // the cast throws ClassCastException.
            return new DialogTrainListSortingBinding((LinearLayout) rootView, arrivalContainer,
                    arrivalIcon, arrivalText, departureContainer, departureIcon, departureText,
                    priceContainer, priceIcon, priceText, travelTimeContainer, travelTimeIcon,
                    travelTimeText);
        }
        // Example: if the price group lacks price_icon but every earlier view exists, id is
        // R.id.price_icon and the message ends with its resource name; later groups are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
