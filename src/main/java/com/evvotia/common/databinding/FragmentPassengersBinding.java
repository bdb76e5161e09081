/*
 * Holds typed references to the views of the passengers layout, whose root must be a
 * CoordinatorLayout. Either inflate overload builds the view tree from
 * R.layout.fragment_passengers and passes its root to bind. bind looks up each required child by
 * id in a fixed order, stops at the first one absent, and reports it by resource name in a
 * NullPointerException. Only when every lookup succeeds does bind call the private constructor, so
 * every public field of a built binding refers to a real view from one tree. The root is kept
 * twice: privately for getRoot and publicly as customerScreen, and both are the same object.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.common.R;
import com.evvotia.common.view.views.PassengersDirectionInfoView;

/**
 * Implements ViewBinding so callers can reach the root through getRoot without knowing this class.
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentPassengersBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and identical to customerScreen.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView acivExpandKidsConditions;

  @NonNull
  public final AutoCompleteTextView actvContactEmail;

  @NonNull
  public final Button btnAddPassenger;

  @NonNull
  public final Button btnBuyTicket;

  @NonNull
  public final CheckBox cbBedding;

  @NonNull
  public final LinearLayout contactsLayout;

  /**
   * Not found by an id lookup: bind assigns the root view itself here, because findChildViewById
   * searches only below the root and would never return it.
   */
  @NonNull
  public final CoordinatorLayout customerScreen;

  @NonNull
  public final FrameLayout flPhoneTap;

  @NonNull
  public final LinearLayout llAgreements;

  /**
   * Typed as FrameLayout, so the view under this id in the layout must be a FrameLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llAllowBooking;

  @NonNull
  public final LinearLayout llAllowSpam;

  @NonNull
  public final LinearLayout llBedding;

  @NonNull
  public final LinearLayout llBeddingData;

  @NonNull
  public final LinearLayout llBuyTicket;

  @NonNull
  public final LinearLayout llKidsTransportation;

  @NonNull
  public final LinearLayout llKidsTransportationWithPlace;

  @NonNull
  public final LinearLayout llPreBookingBeddingData;

  @NonNull
  public final LinearLayout passengerScrollContainer;

  @NonNull
  public final RecyclerView rvPassengers;

  /**
   * Looked up by the snake_case id segment_info_view_backward, while most other fields share the
   * exact spelling of their ids.
   */
  @NonNull
  public final PassengersDirectionInfoView segmentInfoViewBackward;

  /**
   * Looked up by the snake_case id segment_info_view_forward, paired with segmentInfoViewBackward
   * above.
   */
  @NonNull
  public final PassengersDirectionInfoView segmentInfoViewForward;

  @NonNull
  public final NestedScrollView svPassengers;

  @NonNull
  public final SwitchCompat swAllowBooking;

  @NonNull
  public final SwitchCompat swAllowSpam;

  @NonNull
  public final TextInputEditText tietContactPhone;

  @NonNull
  public final TextInputLayout tilContactEmail;

  @NonNull
  public final TextInputLayout tilContactPhone;

  @NonNull
  public final TextView tvAllowBooking;

  @NonNull
  public final TextView tvAllowSpam;

  @NonNull
  public final TextView tvBedddingCaption;

  @NonNull
  public final TextView tvBeddingCoast;

  @NonNull
  public final TextView tvBeddingNote;

  @NonNull
  public final TextView tvChild5Description;

  @NonNull
  public final TextView tvContactsCaption;

  @NonNull
  public final TextView tvDirectionsCaption;

  @NonNull
  public final AppCompatTextView tvKidsDescription;

  @NonNull
  public final AppCompatTextView tvKidsDescriptionWithPlace;

  @NonNull
  public final AppCompatTextView tvKidsTransportation;

  @NonNull
  public final AppCompatTextView tvKidsTransportationWithPlace;

  @NonNull
  public final TextView tvLocalTimeCaption;

  @NonNull
  public final TextView tvPassengersCaption;

  @NonNull
  public final TextView tvRZDInfo;

  @NonNull
  public final TextView tvSpamForSpam;

  @NonNull
  public final TextView tvTransferCity;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View vContactsDiv;

  /**
   * Only stores references and checks nothing, because bind calls it only after every lookup has
   * succeeded. Many parameters share a type, for example the TextView and LinearLayout runs. The
   * argument order at the call in bind must therefore match this parameter order exactly, or a
   * view would be bound to the wrong field without any compile error.
   */
  private FragmentPassengersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView acivExpandKidsConditions,
      @NonNull AutoCompleteTextView actvContactEmail, @NonNull Button btnAddPassenger,
      @NonNull Button btnBuyTicket, @NonNull CheckBox cbBedding,
      @NonNull LinearLayout contactsLayout, @NonNull CoordinatorLayout customerScreen,
      @NonNull FrameLayout flPhoneTap, @NonNull LinearLayout llAgreements,
      @NonNull FrameLayout llAllowBooking, @NonNull LinearLayout llAllowSpam,
      @NonNull LinearLayout llBedding, @NonNull LinearLayout llBeddingData,
      @NonNull LinearLayout llBuyTicket, @NonNull LinearLayout llKidsTransportation,
      @NonNull LinearLayout llKidsTransportationWithPlace,
      @NonNull LinearLayout llPreBookingBeddingData,
      @NonNull LinearLayout passengerScrollContainer, @NonNull RecyclerView rvPassengers,
      @NonNull PassengersDirectionInfoView segmentInfoViewBackward,
      @NonNull PassengersDirectionInfoView segmentInfoViewForward,
      @NonNull NestedScrollView svPassengers, @NonNull SwitchCompat swAllowBooking,
      @NonNull SwitchCompat swAllowSpam, @NonNull TextInputEditText tietContactPhone,
      @NonNull TextInputLayout tilContactEmail, @NonNull TextInputLayout tilContactPhone,
      @NonNull TextView tvAllowBooking, @NonNull TextView tvAllowSpam,
      @NonNull TextView tvBedddingCaption, @NonNull TextView tvBeddingCoast,
      @NonNull TextView tvBeddingNote, @NonNull TextView tvChild5Description,
      @NonNull TextView tvContactsCaption, @NonNull TextView tvDirectionsCaption,
      @NonNull AppCompatTextView tvKidsDescription,
      @NonNull AppCompatTextView tvKidsDescriptionWithPlace,
      @NonNull AppCompatTextView tvKidsTransportation,
      @NonNull AppCompatTextView tvKidsTransportationWithPlace,
      @NonNull TextView tvLocalTimeCaption, @NonNull TextView tvPassengersCaption,
      @NonNull TextView tvRZDInfo, @NonNull TextView tvSpamForSpam,
      @NonNull TextView tvTransferCity, @NonNull View vContactsDiv) {
    this.rootView = rootView;
    this.acivExpandKidsConditions = acivExpandKidsConditions;
    this.actvContactEmail = actvContactEmail;
    this.btnAddPassenger = btnAddPassenger;
    this.btnBuyTicket = btnBuyTicket;
    this.cbBedding = cbBedding;
    this.contactsLayout = contactsLayout;
    this.customerScreen = customerScreen;
    this.flPhoneTap = flPhoneTap;
    this.llAgreements = llAgreements;
    this.llAllowBooking = llAllowBooking;
    this.llAllowSpam = llAllowSpam;
    this.llBedding = llBedding;
    this.llBeddingData = llBeddingData;
    this.llBuyTicket = llBuyTicket;
    this.llKidsTransportation = llKidsTransportation;
    this.llKidsTransportationWithPlace = llKidsTransportationWithPlace;
    this.llPreBookingBeddingData = llPreBookingBeddingData;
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
    this.tvKidsDescriptionWithPlace = tvKidsDescriptionWithPlace;
    this.tvKidsTransportation = tvKidsTransportation;
    this.tvKidsTransportationWithPlace = tvKidsTransportationWithPlace;
    this.tvLocalTimeCaption = tvLocalTimeCaption;
    this.tvPassengersCaption = tvPassengersCaption;
    this.tvRZDInfo = tvRZDInfo;
    this.tvSpamForSpam = tvSpamForSpam;
    this.tvTransferCity = tvTransferCity;
    this.vContactsDiv = vContactsDiv;
  }

  /**
   * Returns the same CoordinatorLayout as customerScreen. The covariant return type spares callers
   * a cast from View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation. Attachment is done
   * separately after inflation.
   */
  @NonNull
  public static FragmentPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root. With true, LayoutInflater
    // would return the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_passengers, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only once the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPassengersBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A labeled block stands in for a chain of nested ifs. Each failed lookup breaks out past the
    // return to the throw at the end, with id still holding the failing resource id.
    missingId: {
      id = R.id.acivExpandKidsConditions;
      // findChildViewById checks each child of the root and that child's subtree, and returns the
      // first match in child order, so the first occurrence wins if an id is duplicated. The
      // generic result is cast to the declared type when it is assigned. A view of another class
      // under this id therefore throws ClassCastException instead of reaching the null check.
      AppCompatImageView acivExpandKidsConditions = ViewBindings.findChildViewById(rootView, id);
      if (acivExpandKidsConditions == null) {
        break missingId;
      }

      id = R.id.actvContactEmail;
      AutoCompleteTextView actvContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (actvContactEmail == null) {
        break missingId;
      }

      id = R.id.btnAddPassenger;
      Button btnAddPassenger = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPassenger == null) {
        break missingId;
      }

      id = R.id.btnBuyTicket;
      Button btnBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTicket == null) {
        break missingId;
      }

      id = R.id.cbBedding;
      CheckBox cbBedding = ViewBindings.findChildViewById(rootView, id);
      if (cbBedding == null) {
        break missingId;
      }

      id = R.id.contactsLayout;
      LinearLayout contactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      // The root is taken directly, and this cast runs after the first six lookups. A root that is
      // not a CoordinatorLayout passes those lookups and fails here with ClassCastException.
      CoordinatorLayout customerScreen = (CoordinatorLayout) rootView;

      id = R.id.flPhoneTap;
      FrameLayout flPhoneTap = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneTap == null) {
        break missingId;
      }

      id = R.id.llAgreements;
      LinearLayout llAgreements = ViewBindings.findChildViewById(rootView, id);
      if (llAgreements == null) {
        break missingId;
      }

      id = R.id.llAllowBooking;
      FrameLayout llAllowBooking = ViewBindings.findChildViewById(rootView, id);
      if (llAllowBooking == null) {
        break missingId;
      }

      id = R.id.llAllowSpam;
      LinearLayout llAllowSpam = ViewBindings.findChildViewById(rootView, id);
      if (llAllowSpam == null) {
        break missingId;
      }

      id = R.id.llBedding;
      LinearLayout llBedding = ViewBindings.findChildViewById(rootView, id);
      if (llBedding == null) {
        break missingId;
      }

      id = R.id.llBeddingData;
      LinearLayout llBeddingData = ViewBindings.findChildViewById(rootView, id);
      if (llBeddingData == null) {
        break missingId;
      }

      id = R.id.llBuyTicket;
      LinearLayout llBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (llBuyTicket == null) {
        break missingId;
      }

      id = R.id.llKidsTransportation;
      LinearLayout llKidsTransportation = ViewBindings.findChildViewById(rootView, id);
      if (llKidsTransportation == null) {
        break missingId;
      }

      id = R.id.llKidsTransportationWithPlace;
      LinearLayout llKidsTransportationWithPlace = ViewBindings.findChildViewById(rootView, id);
      if (llKidsTransportationWithPlace == null) {
        break missingId;
      }

      id = R.id.llPreBookingBeddingData;
      LinearLayout llPreBookingBeddingData = ViewBindings.findChildViewById(rootView, id);
      if (llPreBookingBeddingData == null) {
        break missingId;
      }

      id = R.id.passengerScrollContainer;
      LinearLayout passengerScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (passengerScrollContainer == null) {
        break missingId;
      }

      id = R.id.rvPassengers;
      RecyclerView rvPassengers = ViewBindings.findChildViewById(rootView, id);
      if (rvPassengers == null) {
        break missingId;
      }

      // The id here is spelled in snake_case, unlike the field it fills. Renaming the layout id
      // means changing this line, not the field.
      id = R.id.segment_info_view_backward;
      PassengersDirectionInfoView segmentInfoViewBackward = ViewBindings.findChildViewById(rootView, id);
      if (segmentInfoViewBackward == null) {
        break missingId;
      }

      // Same snake_case pattern as the backward view. These two lookups are independent, so either
      // can be the one reported as missing.
      id = R.id.segment_info_view_forward;
      PassengersDirectionInfoView segmentInfoViewForward = ViewBindings.findChildViewById(rootView, id);
      if (segmentInfoViewForward == null) {
        break missingId;
      }

      id = R.id.svPassengers;
      NestedScrollView svPassengers = ViewBindings.findChildViewById(rootView, id);
      if (svPassengers == null) {
        break missingId;
      }

      id = R.id.swAllowBooking;
      SwitchCompat swAllowBooking = ViewBindings.findChildViewById(rootView, id);
      if (swAllowBooking == null) {
        break missingId;
      }

      id = R.id.swAllowSpam;
      SwitchCompat swAllowSpam = ViewBindings.findChildViewById(rootView, id);
      if (swAllowSpam == null) {
        break missingId;
      }

      id = R.id.tietContactPhone;
      TextInputEditText tietContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tietContactPhone == null) {
        break missingId;
      }

      id = R.id.tilContactEmail;
      TextInputLayout tilContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilContactEmail == null) {
        break missingId;
      }

      id = R.id.tilContactPhone;
      TextInputLayout tilContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilContactPhone == null) {
        break missingId;
      }

      id = R.id.tvAllowBooking;
      TextView tvAllowBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowBooking == null) {
        break missingId;
      }

      id = R.id.tvAllowSpam;
      TextView tvAllowSpam = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowSpam == null) {
        break missingId;
      }

      id = R.id.tvBedddingCaption;
      TextView tvBedddingCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvBedddingCaption == null) {
        break missingId;
      }

      id = R.id.tvBeddingCoast;
      TextView tvBeddingCoast = ViewBindings.findChildViewById(rootView, id);
      if (tvBeddingCoast == null) {
        break missingId;
      }

      id = R.id.tvBeddingNote;
      TextView tvBeddingNote = ViewBindings.findChildViewById(rootView, id);
      if (tvBeddingNote == null) {
        break missingId;
      }

      id = R.id.tvChild5Description;
      TextView tvChild5Description = ViewBindings.findChildViewById(rootView, id);
      if (tvChild5Description == null) {
        break missingId;
      }

      id = R.id.tvContactsCaption;
      TextView tvContactsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsCaption == null) {
        break missingId;
      }

      id = R.id.tvDirectionsCaption;
      TextView tvDirectionsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionsCaption == null) {
        break missingId;
      }

      id = R.id.tvKidsDescription;
      AppCompatTextView tvKidsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvKidsDescription == null) {
        break missingId;
      }

      id = R.id.tvKidsDescriptionWithPlace;
      AppCompatTextView tvKidsDescriptionWithPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvKidsDescriptionWithPlace == null) {
        break missingId;
      }

      id = R.id.tvKidsTransportation;
      AppCompatTextView tvKidsTransportation = ViewBindings.findChildViewById(rootView, id);
      if (tvKidsTransportation == null) {
        break missingId;
      }

      id = R.id.tvKidsTransportationWithPlace;
      AppCompatTextView tvKidsTransportationWithPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvKidsTransportationWithPlace == null) {
        break missingId;
      }

      id = R.id.tvLocalTimeCaption;
      TextView tvLocalTimeCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTimeCaption == null) {
        break missingId;
      }

      id = R.id.tvPassengersCaption;
      TextView tvPassengersCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengersCaption == null) {
        break missingId;
      }

      id = R.id.tvRZDInfo;
      TextView tvRZDInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRZDInfo == null) {
        break missingId;
      }

      id = R.id.tvSpamForSpam;
      TextView tvSpamForSpam = ViewBindings.findChildViewById(rootView, id);
      if (tvSpamForSpam == null) {
        break missingId;
      }

      id = R.id.tvTransferCity;
      TextView tvTransferCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferCity == null) {
        break missingId;
      }

      // Last lookup. The id reported on failure is always the earliest missing one in this
      // sequence, not necessarily the only one.
      id = R.id.vContactsDiv;
      View vContactsDiv = ViewBindings.findChildViewById(rootView, id);
      if (vContactsDiv == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so no null ever enters the constructor. The
      // root is cast again here, which cannot fail, because the same cast at customerScreen
      // already succeeded.
      return new FragmentPassengersBinding((CoordinatorLayout) rootView,
          acivExpandKidsConditions, actvContactEmail, btnAddPassenger, btnBuyTicket, cbBedding,
          contactsLayout, customerScreen, flPhoneTap, llAgreements, llAllowBooking, llAllowSpam,
          llBedding, llBeddingData, llBuyTicket, llKidsTransportation, llKidsTransportationWithPlace,
          llPreBookingBeddingData, passengerScrollContainer, rvPassengers, segmentInfoViewBackward,
          segmentInfoViewForward, svPassengers, swAllowBooking, swAllowSpam, tietContactPhone,
          tilContactEmail, tilContactPhone, tvAllowBooking, tvAllowSpam, tvBedddingCaption,
          tvBeddingCoast, tvBeddingNote, tvChild5Description, tvContactsCaption, tvDirectionsCaption,
          tvKidsDescription, tvKidsDescriptionWithPlace, tvKidsTransportation,
          tvKidsTransportationWithPlace, tvLocalTimeCaption, tvPassengersCaption, tvRZDInfo,
          tvSpamForSpam, tvTransferCity, vContactsDiv);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the view instead of a number. For example, with btnBuyTicket absent, the three earlier
    // lookups pass, id still holds R.id.btnBuyTicket, and the message ends with id/btnBuyTicket.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of inflate and bind need no try block. No binding
    // object exists at this point, because the constructor was never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
