/*
 * Binds the passenger-details layout to typed fields: inflate builds R.layout.fragment_passengers
 * and calls bind. bind walks thirty-seven required child ids in a fixed order, stops at the first
 * that is absent and throws an exception naming it, and otherwise passes every found view to the
 * private constructor. The root must be a CoordinatorLayout and is kept both as rootView and as
 * the public customerScreen field. Callers reach the views through the public final fields, and
 * the root through getRoot or getRootView, which return the same object.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.PassengersDirectionInfoView;

/**
 * Holds one final reference per bound view, all set once in the constructor. An instance never
 * changes which views it points to, though the views themselves stay mutable.
 */
public final class FragmentPassengersBinding {
    @NonNull public final AppCompatImageView acivExpandKidsConditions;
    @NonNull public final AutoCompleteTextView actvContactEmail;
    @NonNull public final Button btnAddPassenger;
    @NonNull public final Button btnBuyTicket;
    @NonNull public final CheckBox cbBedding;
    @NonNull public final LinearLayout contactsLayout;
    /**
     * Not looked up by id: it is the root view itself, so it is the same object as rootView and as
     * the result of getRootView.
     */
    @NonNull public final CoordinatorLayout customerScreen;
    @NonNull public final FrameLayout flAllowSpam;
    @NonNull public final FrameLayout flPhoneTap;
    @NonNull public final LinearLayout llAgreements;
    @NonNull public final LinearLayout llBedding;
    @NonNull public final LinearLayout llBeddingData;
    @NonNull public final LinearLayout llBuyTicket;
    @NonNull public final LinearLayout llKidsTransportation;
    @NonNull public final LinearLayout passengerScrollContainer;
    @NonNull public final RecyclerView rvPassengers;
    /**
     * Both segment views have the same type, so swapping them in the constructor call would still
     * compile; only their ids tell them apart.
     */
    @NonNull public final PassengersDirectionInfoView segmentInfoViewBackward;
    @NonNull public final PassengersDirectionInfoView segmentInfoViewForward;
    @NonNull public final NestedScrollView svPassengers;
    @NonNull public final SwitchCompat swAllowBooking;
    @NonNull public final SwitchCompat swAllowSpam;
    /**
     * Phone input is bound twice, as the TextInputEditText here and as the TextInputLayout
     * tilContactPhone. Email is bound as an AutoCompleteTextView plus its own TextInputLayout.
     */
    @NonNull public final TextInputEditText tietContactPhone;
    @NonNull public final TextInputLayout tilContactEmail;
    @NonNull public final TextInputLayout tilContactPhone;
    @NonNull public final TextView tvAllowBooking;
    @NonNull public final TextView tvAllowSpam;
    @NonNull public final TextView tvBedddingCaption;
    @NonNull public final TextView tvBeddingCoast;
    @NonNull public final TextView tvBeddingNote;
    @NonNull public final TextView tvChild5Description;
    @NonNull public final TextView tvContactsCaption;
    @NonNull public final TextView tvDirectionsCaption;
    /**
     * Declared as AppCompatTextView, unlike the other text fields, so the views under these ids
     * must be that type or a subclass, or bind fails with ClassCastException.
     */
    @NonNull public final AppCompatTextView tvKidsDescription;
    @NonNull public final AppCompatTextView tvKidsTransportation;
    @NonNull public final TextView tvLocalTimeCaption;
    @NonNull public final TextView tvPassengersCaption;
    @NonNull public final TextView tvRZDInfo;
    /**
     * Declared as plain View, so a view of any type under the vContactsDiv id satisfies bind.
     */
    @NonNull public final View vContactsDiv;
    /**
     * Private; exposed through getRootView, which keeps the CoordinatorLayout type, and through
     * getRoot, which widens it to View.
     */
    @NonNull private final CoordinatorLayout rootView;
    /**
     * Only bind calls this constructor. Many parameters share a type (eleven TextView, seven
     * LinearLayout), so the positional call in bind must keep this exact order; a swap of two
     * same-typed arguments compiles and silently binds the wrong views.
     */
    private FragmentPassengersBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatImageView acivExpandKidsConditions, @NonNull AutoCompleteTextView actvContactEmail,
            @NonNull Button btnAddPassenger, @NonNull Button btnBuyTicket, @NonNull CheckBox cbBedding,
            @NonNull LinearLayout contactsLayout, @NonNull CoordinatorLayout customerScreen,
            @NonNull FrameLayout flAllowSpam, @NonNull FrameLayout flPhoneTap, @NonNull LinearLayout llAgreements,
            @NonNull LinearLayout llBedding, @NonNull LinearLayout llBeddingData, @NonNull LinearLayout llBuyTicket,
            @NonNull LinearLayout llKidsTransportation, @NonNull LinearLayout passengerScrollContainer,
            @NonNull RecyclerView rvPassengers, @NonNull PassengersDirectionInfoView segmentInfoViewBackward,
            @NonNull PassengersDirectionInfoView segmentInfoViewForward, @NonNull NestedScrollView svPassengers,
            @NonNull SwitchCompat swAllowBooking, @NonNull SwitchCompat swAllowSpam,
            @NonNull TextInputEditText tietContactPhone, @NonNull TextInputLayout tilContactEmail,
            @NonNull TextInputLayout tilContactPhone, @NonNull TextView tvAllowBooking, @NonNull TextView tvAllowSpam,
            @NonNull TextView tvBedddingCaption, @NonNull TextView tvBeddingCoast, @NonNull TextView tvBeddingNote,
            @NonNull TextView tvChild5Description, @NonNull TextView tvContactsCaption,
            @NonNull TextView tvDirectionsCaption, @NonNull AppCompatTextView tvKidsDescription,
            @NonNull AppCompatTextView tvKidsTransportation, @NonNull TextView tvLocalTimeCaption,
            @NonNull TextView tvPassengersCaption, @NonNull TextView tvRZDInfo, @NonNull View vContactsDiv) {
        this.rootView = rootView;
        this.acivExpandKidsConditions = acivExpandKidsConditions;
        this.actvContactEmail = actvContactEmail;
        this.btnAddPassenger = btnAddPassenger;
        this.btnBuyTicket = btnBuyTicket;
        this.cbBedding = cbBedding;
        this.contactsLayout = contactsLayout;
        this.customerScreen = customerScreen;
        this.flAllowSpam = flAllowSpam;
        this.flPhoneTap = flPhoneTap;
        this.llAgreements = llAgreements;
        this.llBedding = llBedding;
        this.llBeddingData = llBeddingData;
        this.llBuyTicket = llBuyTicket;
        this.llKidsTransportation = llKidsTransportation;
        this.passengerScrollContainer = passengerScrollContainer;
        this.rvPassengers = rvPassengers;
        this.segmentInfoViewBackward = segmentInfoViewBackward;
        this.segmentInfoViewForward = segmentInfoViewForward;
        this.svPassengers = svPassengers;
        this.swAllowBooking = swAllowBooking;
        this.swAllowSpam = swAllowSpam;
        this.tietContactPhone = tietContactPhone;
        this.tilContactEmail = tilContactEmail;
        this.tilContactPhone = tilContactPhone;
        this.tvAllowBooking = tvAllowBooking;
        this.tvAllowSpam = tvAllowSpam;
        this.tvBedddingCaption = tvBedddingCaption;
        this.tvBeddingCoast = tvBeddingCoast;
        this.tvBeddingNote = tvBeddingNote;
        this.tvChild5Description = tvChild5Description;
        this.tvContactsCaption = tvContactsCaption;
        this.tvDirectionsCaption = tvDirectionsCaption;
        this.tvKidsDescription = tvKidsDescription;
        this.tvKidsTransportation = tvKidsTransportation;
        this.tvLocalTimeCaption = tvLocalTimeCaption;
        this.tvPassengersCaption = tvPassengersCaption;
        this.tvRZDInfo = tvRZDInfo;
        this.vContactsDiv = vContactsDiv;
    }
    @NonNull
    public static FragmentPassengersBinding bind(@NonNull View view) {
        int id;
        // The labeled block stands in for a chain of nested ifs: every failed lookup jumps to the
        // code after it, where id still holds the id that failed.
        missingId: {
            // id must be updated before each lookup; a new lookup added without its own id
            // assignment would make a miss report the previous view's name.
            id = R.id.acivExpandKidsConditions;
            // findChildViewById is generic, so this assignment carries a cast to the declared
            // type. A view that exists under this id but has another type throws
            // ClassCastException, not the missing-view exception.
            AppCompatImageView acivExpandKidsConditions = ViewBindings.findChildViewById(view, R.id.acivExpandKidsConditions);
            if (acivExpandKidsConditions == null) {
                break missingId;
            }
            id = R.id.actvContactEmail;
            AutoCompleteTextView actvContactEmail = ViewBindings.findChildViewById(view, R.id.actvContactEmail);
            if (actvContactEmail == null) {
                break missingId;
            }
            id = R.id.btnAddPassenger;
            Button btnAddPassenger = ViewBindings.findChildViewById(view, R.id.btnAddPassenger);
            if (btnAddPassenger == null) {
                break missingId;
            }
            id = R.id.btnBuyTicket;
            Button btnBuyTicket = ViewBindings.findChildViewById(view, R.id.btnBuyTicket);
            if (btnBuyTicket == null) {
                break missingId;
            }
            id = R.id.cbBedding;
            CheckBox cbBedding = ViewBindings.findChildViewById(view, R.id.cbBedding);
            if (cbBedding == null) {
                break missingId;
            }
            id = R.id.contactsLayout;
            LinearLayout contactsLayout = ViewBindings.findChildViewById(view, R.id.contactsLayout);
            if (contactsLayout == null) {
                break missingId;
            }
            // The root is cast directly because findChildViewById never matches the root itself. A
            // root that is not a CoordinatorLayout throws ClassCastException here, even when every
            // other child is present.
            CoordinatorLayout customerScreen = (CoordinatorLayout) view;
            id = R.id.flAllowSpam;
            FrameLayout flAllowSpam = ViewBindings.findChildViewById(view, R.id.flAllowSpam);
            if (flAllowSpam == null) {
                break missingId;
            }
            id = R.id.flPhoneTap;
            FrameLayout flPhoneTap = ViewBindings.findChildViewById(view, R.id.flPhoneTap);
            if (flPhoneTap == null) {
                break missingId;
            }
            id = R.id.llAgreements;
            LinearLayout llAgreements = ViewBindings.findChildViewById(view, R.id.llAgreements);
            if (llAgreements == null) {
                break missingId;
            }
            id = R.id.llBedding;
            LinearLayout llBedding = ViewBindings.findChildViewById(view, R.id.llBedding);
            if (llBedding == null) {
                break missingId;
            }
            id = R.id.llBeddingData;
            LinearLayout llBeddingData = ViewBindings.findChildViewById(view, R.id.llBeddingData);
            if (llBeddingData == null) {
                break missingId;
            }
            id = R.id.llBuyTicket;
            LinearLayout llBuyTicket = ViewBindings.findChildViewById(view, R.id.llBuyTicket);
            if (llBuyTicket == null) {
                break missingId;
            }
            id = R.id.llKidsTransportation;
            LinearLayout llKidsTransportation = ViewBindings.findChildViewById(view, R.id.llKidsTransportation);
            if (llKidsTransportation == null) {
                break missingId;
            }
            id = R.id.passengerScrollContainer;
            LinearLayout passengerScrollContainer = ViewBindings.findChildViewById(view, R.id.passengerScrollContainer);
            if (passengerScrollContainer == null) {
                break missingId;
            }
            id = R.id.rvPassengers;
            RecyclerView rvPassengers = ViewBindings.findChildViewById(view, R.id.rvPassengers);
            if (rvPassengers == null) {
                break missingId;
            }
            // Custom views are found the same way as platform ones: the view under this id must be
            // a PassengersDirectionInfoView or a subclass, and a missing one reports
            // segment_info_view_backward.
            id = R.id.segment_info_view_backward;
            PassengersDirectionInfoView segmentInfoViewBackward = ViewBindings.findChildViewById(view, R.id.segment_info_view_backward);
            if (segmentInfoViewBackward == null) {
                break missingId;
            }
            id = R.id.segment_info_view_forward;
            PassengersDirectionInfoView segmentInfoViewForward = ViewBindings.findChildViewById(view, R.id.segment_info_view_forward);
            if (segmentInfoViewForward == null) {
                break missingId;
            }
            id = R.id.svPassengers;
            NestedScrollView svPassengers = ViewBindings.findChildViewById(view, R.id.svPassengers);
            if (svPassengers == null) {
                break missingId;
            }
            id = R.id.swAllowBooking;
            SwitchCompat swAllowBooking = ViewBindings.findChildViewById(view, R.id.swAllowBooking);
            if (swAllowBooking == null) {
                break missingId;
            }
            id = R.id.swAllowSpam;
            SwitchCompat swAllowSpam = ViewBindings.findChildViewById(view, R.id.swAllowSpam);
            if (swAllowSpam == null) {
                break missingId;
            }
            id = R.id.tietContactPhone;
            TextInputEditText tietContactPhone = ViewBindings.findChildViewById(view, R.id.tietContactPhone);
            if (tietContactPhone == null) {
                break missingId;
            }
            id = R.id.tilContactEmail;
            TextInputLayout tilContactEmail = ViewBindings.findChildViewById(view, R.id.tilContactEmail);
            if (tilContactEmail == null) {
                break missingId;
            }
            id = R.id.tilContactPhone;
            TextInputLayout tilContactPhone = ViewBindings.findChildViewById(view, R.id.tilContactPhone);
            if (tilContactPhone == null) {
                break missingId;
            }
            id = R.id.tvAllowBooking;
            TextView tvAllowBooking = ViewBindings.findChildViewById(view, R.id.tvAllowBooking);
            if (tvAllowBooking == null) {
                break missingId;
            }
            id = R.id.tvAllowSpam;
            TextView tvAllowSpam = ViewBindings.findChildViewById(view, R.id.tvAllowSpam);
            if (tvAllowSpam == null) {
                break missingId;
            }
            id = R.id.tvBedddingCaption;
            TextView tvBedddingCaption = ViewBindings.findChildViewById(view, R.id.tvBedddingCaption);
            if (tvBedddingCaption == null) {
                break missingId;
            }
            id = R.id.tvBeddingCoast;
            TextView tvBeddingCoast = ViewBindings.findChildViewById(view, R.id.tvBeddingCoast);
            if (tvBeddingCoast == null) {
                break missingId;
            }
            id = R.id.tvBeddingNote;
            TextView tvBeddingNote = ViewBindings.findChildViewById(view, R.id.tvBeddingNote);
            if (tvBeddingNote == null) {
                break missingId;
            }
            id = R.id.tvChild5Description;
            TextView tvChild5Description = ViewBindings.findChildViewById(view, R.id.tvChild5Description);
            if (tvChild5Description == null) {
                break missingId;
            }
            id = R.id.tvContactsCaption;
            TextView tvContactsCaption = ViewBindings.findChildViewById(view, R.id.tvContactsCaption);
            if (tvContactsCaption == null) {
                break missingId;
            }
            id = R.id.tvDirectionsCaption;
            TextView tvDirectionsCaption = ViewBindings.findChildViewById(view, R.id.tvDirectionsCaption);
            if (tvDirectionsCaption == null) {
                break missingId;
            }
            id = R.id.tvKidsDescription;
            AppCompatTextView tvKidsDescription = ViewBindings.findChildViewById(view, R.id.tvKidsDescription);
            if (tvKidsDescription == null) {
                break missingId;
            }
            id = R.id.tvKidsTransportation;
            AppCompatTextView tvKidsTransportation = ViewBindings.findChildViewById(view, R.id.tvKidsTransportation);
            if (tvKidsTransportation == null) {
                break missingId;
            }
            id = R.id.tvLocalTimeCaption;
            TextView tvLocalTimeCaption = ViewBindings.findChildViewById(view, R.id.tvLocalTimeCaption);
            if (tvLocalTimeCaption == null) {
                break missingId;
            }
            id = R.id.tvPassengersCaption;
            TextView tvPassengersCaption = ViewBindings.findChildViewById(view, R.id.tvPassengersCaption);
            if (tvPassengersCaption == null) {
                break missingId;
            }
            id = R.id.tvRZDInfo;
            TextView tvRZDInfo = ViewBindings.findChildViewById(view, R.id.tvRZDInfo);
            if (tvRZDInfo == null) {
                break missingId;
            }
            // Last lookup; a null here still reports vContactsDiv, because id was set just above.
            id = R.id.vContactsDiv;
            View vContactsDiv = ViewBindings.findChildViewById(view, R.id.vContactsDiv);
            if (vContactsDiv == null) {
                break missingId;
            }
            // Every lookup succeeded. The root is passed twice, once as rootView and once as
            // customerScreen, since the constructor takes both.
            return new FragmentPassengersBinding((CoordinatorLayout) view, acivExpandKidsConditions,
                    actvContactEmail, btnAddPassenger, btnBuyTicket, cbBedding, contactsLayout, customerScreen,
                    flAllowSpam, flPhoneTap, llAgreements, llBedding, llBeddingData, llBuyTicket,
                    llKidsTransportation, passengerScrollContainer, rvPassengers, segmentInfoViewBackward,
                    segmentInfoViewForward, svPassengers, swAllowBooking, swAllowSpam, tietContactPhone,
                    tilContactEmail, tilContactPhone, tvAllowBooking, tvAllowSpam, tvBedddingCaption,
                    tvBeddingCoast, tvBeddingNote, tvChild5Description, tvContactsCaption, tvDirectionsCaption,
                    tvKidsDescription, tvKidsTransportation, tvLocalTimeCaption, tvPassengersCaption, tvRZDInfo,
                    vContactsDiv);
        }
        // getResourceName turns the numeric id into its package:type/entry form, such as
        // com.evvotia.mticketing:id/tvRZDInfo, so the message is readable; an unknown id makes it
        // throw Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        // The message is the fixed prefix joined with that name, for example "Missing required
        // view with ID: com.evvotia.mticketing:id/btnBuyTicket", and it is raised as a
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @NonNull
    public static FragmentPassengersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes have nothing to be resolved
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootView, widened to View for callers that need only a
        // generic root.
        return getRootView();
    }
    @NonNull
    public static FragmentPassengersBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // parent; parent is still passed so the root gets layout parameters suited to it.
        View root = inflater.inflate(R.layout.fragment_passengers, parent, false);
        // Attaching is done by hand after inflation; when attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing child throws while the root is already added
        // to parent.
        return bind(root);
    }
    @NonNull
    public CoordinatorLayout getRootView() {
        return rootView;
    }
}
