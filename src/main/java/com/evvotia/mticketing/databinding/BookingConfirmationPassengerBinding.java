/*
 * Binds the mticketing booking_confirmation_passenger layout, whose root is a LinearLayout, to
 * seventeen final fields. The fields cover a passenger's name, document, birth date, card number
 * and type, Tuda/Obratno tariff categories and three divider views. bind finds each child by id in
 * a fixed order and stops at the first null by throwing a NullPointerException that names it.
 * Otherwise bind casts the root and calls the private constructor. inflate creates the layout,
 * adds it to a parent if asked, and always goes through bind.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class BookingConfirmationPassengerBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from R.id.ll_birth_date, a snake-case id, while llLoyalityCard, llObratno and llTuda
     * are looked up under camel-case ids identical to their field names.
     */
    @NonNull
    public final LinearLayout llBirthDate;

    @NonNull
    public final LinearLayout llLoyalityCard;

    @NonNull
    public final LinearLayout llObratno;

    @NonNull
    public final LinearLayout llTuda;

    /**
     * Typed as plain View, like tariffLayoutDivider and verticalDivider, so a view of any class
     * under that id is accepted.
     */
    @NonNull
    public final View loyalityDividerEnd;

    @NonNull
    public final TextView passengerBirthDate;

    @NonNull
    public final TextView passengerDocumentId;

    @NonNull
    public final TextView passengerDocumentType;

    @NonNull
    public final TextView passengerName;

    /**
     * These are the tariff category text views for the Obratno and Tuda sides; tvTudaCaption
     * exists only for the Tuda side.
     */
    @NonNull
    public final TextView tariffCategoryObratno;

    @NonNull
    public final TextView tariffCategoryTuda;

    @NonNull
    public final LinearLayout tariffLayout;

    @NonNull
    public final View tariffLayoutDivider;

    /**
     * Card number and type text views, found under the camel-case ids tvCardNumber and tvCardType.
     */
    @NonNull
    public final TextView tvCardNumber;

    @NonNull
    public final TextView tvCardType;

    @NonNull
    public final TextView tvTudaCaption;

    @NonNull
    public final View verticalDivider;

    /**
     * Only bind calls this constructor. Parameter order follows the field order, and several
     * adjacent parameters share a type, so a swapped pair still compiles.
     */
    private BookingConfirmationPassengerBinding(@NonNull LinearLayout rootView,
                                                @NonNull LinearLayout llBirthDate, @NonNull LinearLayout llLoyalityCard,
                                                @NonNull LinearLayout llObratno, @NonNull LinearLayout llTuda,
                                                @NonNull View loyalityDividerEnd, @NonNull TextView passengerBirthDate,
                                                @NonNull TextView passengerDocumentId, @NonNull TextView passengerDocumentType,
                                                @NonNull TextView passengerName, @NonNull TextView tariffCategoryObratno,
                                                @NonNull TextView tariffCategoryTuda, @NonNull LinearLayout tariffLayout,
                                                @NonNull View tariffLayoutDivider, @NonNull TextView tvCardNumber,
                                                @NonNull TextView tvCardType, @NonNull TextView tvTudaCaption,
                                                @NonNull View verticalDivider) {
        this.rootView = rootView;
        this.llBirthDate = llBirthDate;
        this.llLoyalityCard = llLoyalityCard;
        this.llObratno = llObratno;
        this.llTuda = llTuda;
        this.loyalityDividerEnd = loyalityDividerEnd;
        this.passengerBirthDate = passengerBirthDate;
        this.passengerDocumentId = passengerDocumentId;
        this.passengerDocumentType = passengerDocumentType;
        this.passengerName = passengerName;
        this.tariffCategoryObratno = tariffCategoryObratno;
        this.tariffCategoryTuda = tariffCategoryTuda;
        this.tariffLayout = tariffLayout;
        this.tariffLayoutDivider = tariffLayoutDivider;
        this.tvCardNumber = tvCardNumber;
        this.tvCardType = tvCardType;
        this.tvTudaCaption = tvTudaCaption;
        this.verticalDivider = verticalDivider;
    }

    /**
     * Returns a LinearLayout because bind casts the root to that type.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingConfirmationPassengerBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that a missing view can be reported by name.
        int id;
        // A null from any lookup breaks out here and skips the return. For example, with
        // ll_birth_date and llLoyalityCard present but llObratno absent, id is left at
        // R.id.llObratno and the message names it.
        missingId: {
            id = R.id.ll_birth_date;
            LinearLayout llBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (llBirthDate == null) {
                break missingId;
            }

            id = R.id.llLoyalityCard;
            LinearLayout llLoyalityCard = ViewBindings.findChildViewById(rootView, id);
            if (llLoyalityCard == null) {
                break missingId;
            }

            id = R.id.llObratno;
            LinearLayout llObratno = ViewBindings.findChildViewById(rootView, id);
            if (llObratno == null) {
                break missingId;
            }

            id = R.id.llTuda;
            LinearLayout llTuda = ViewBindings.findChildViewById(rootView, id);
            if (llTuda == null) {
                break missingId;
            }

            id = R.id.loyality_divider_end;
            // The result is assigned to View, so this lookup can fail only because the view is
            // absent, never because of its type.
            View loyalityDividerEnd = ViewBindings.findChildViewById(rootView, id);
            if (loyalityDividerEnd == null) {
                break missingId;
            }

            id = R.id.passenger_birth_date;
            TextView passengerBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (passengerBirthDate == null) {
                break missingId;
            }

            id = R.id.passenger_document_id;
            TextView passengerDocumentId = ViewBindings.findChildViewById(rootView, id);
            if (passengerDocumentId == null) {
                break missingId;
            }

            id = R.id.passenger_document_type;
            TextView passengerDocumentType = ViewBindings.findChildViewById(rootView, id);
            if (passengerDocumentType == null) {
                break missingId;
            }

            id = R.id.passenger_name;
            TextView passengerName = ViewBindings.findChildViewById(rootView, id);
            if (passengerName == null) {
                break missingId;
            }

            id = R.id.tariff_category_obratno;
            TextView tariffCategoryObratno = ViewBindings.findChildViewById(rootView, id);
            if (tariffCategoryObratno == null) {
                break missingId;
            }

            id = R.id.tariff_category_tuda;
            TextView tariffCategoryTuda = ViewBindings.findChildViewById(rootView, id);
            if (tariffCategoryTuda == null) {
                break missingId;
            }

            id = R.id.tariff_layout;
            LinearLayout tariffLayout = ViewBindings.findChildViewById(rootView, id);
            if (tariffLayout == null) {
                break missingId;
            }

            id = R.id.tariff_layout_divider;
            View tariffLayoutDivider = ViewBindings.findChildViewById(rootView, id);
            if (tariffLayoutDivider == null) {
                break missingId;
            }

            id = R.id.tvCardNumber;
            TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.tvCardType;
            TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
            if (tvCardType == null) {
                break missingId;
            }

            id = R.id.tvTudaCaption;
            TextView tvTudaCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvTudaCaption == null) {
                break missingId;
            }

            id = R.id.verticalDivider;
            View verticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (verticalDivider == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a LinearLayout throws
            // ClassCastException after all seventeen lookups have succeeded.
            return new BookingConfirmationPassengerBinding((LinearLayout) rootView, llBirthDate,
                    llLoyalityCard, llObratno, llTuda, loyalityDividerEnd, passengerBirthDate,
                    passengerDocumentId, passengerDocumentType, passengerName, tariffCategoryObratno,
                    tariffCategoryTuda, tariffLayout, tariffLayoutDivider, tvCardNumber, tvCardType,
                    tvTudaCaption, verticalDivider);
        }
        // Converts the stored numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BookingConfirmationPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookingConfirmationPassengerBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so layout params are built for it, but false for attachToRoot, so the
        // returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.booking_confirmation_passenger, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
