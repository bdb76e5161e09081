/*
 * Binds the views of the fragment_tickets layout to typed, final, non-null fields so callers can
 * reach them without repeated id lookups. Control runs from either inflate overload into bind and
 * then into the private constructor. Inflation builds the view tree, bind looks up each required
 * child by id in a fixed order, and the constructor stores what was found. If any required child
 * is absent, bind stops at that id and throws a NullPointerException naming it. A binding object
 * therefore exists only when every listed child was found, and getRoot hands back the FrameLayout
 * at the top of the tree.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;
import com.evvotia.common.view.views.PassengersDirectionBlock;

/**
 * Instances come only from bind, because the constructor is private. There are no setters, so
 * binding a different view tree means calling bind or inflate again.
 */
public final class FragmentTicketsBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout just before construction. A layout whose root is
   * another class fails there with ClassCastException, after all child lookups have already
   * succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView acivPriceInfo;

  @NonNull
  public final TextView dots;

  @NonNull
  public final FrameLayout flDirection;

  @NonNull
  public final FrameLayout flOrderItemTop;

  /**
   * The field name is camelCase while the resource id is fl_train_route; bind is where the two are
   * paired.
   */
  @NonNull
  public final FrameLayout flTrainRoute;

  @NonNull
  public final ImageButton ibCopyNumber;

  @NonNull
  public final ImageView ivTrainRoute;

  @NonNull
  public final AppCompatImageView ivTripRules;

  @NonNull
  public final LinearLayout llOrderBorders;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llSeatsData;

  @NonNull
  public final LinearLayout llTicketMdl;

  /**
   * Declared as FrameLayout despite its ll prefix, because bind looks up ll_ticket_top as a
   * FrameLayout. findChildViewById is generic, so if this type disagrees with the layout the error
   * is a ClassCastException at runtime, not a compile error.
   */
  @NonNull
  public final FrameLayout llTicketTop;

  @NonNull
  public final LinearLayout llTickets;

  @NonNull
  public final LinearLayout llTrainData;

  @NonNull
  public final LinearLayout llTransit;

  @NonNull
  public final LinearLayout llTripDetailsCaption;

  @NonNull
  public final LinearLayout llWagonData;

  @NonNull
  public final ProgressBar pbTrainRoute;

  /**
   * Only the view itself is held here; bind does not attach an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final LinearLayout ticketsBlock;

  /**
   * A custom view type, so the layout must place a PassengersDirectionBlock, or a subclass, at
   * train_date_block for the cast in bind to succeed.
   */
  @NonNull
  public final PassengersDirectionBlock trainDateBlock;

  @NonNull
  public final TextView tvDirectionTitle;

  @NonNull
  public final TextView tvLocalTimeCaption;

  @NonNull
  public final TextView tvOrderCaption;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderDateTitle;

  @NonNull
  public final TextView tvOrderEmail;

  @NonNull
  public final TextView tvOrderEmailTitle;

  @NonNull
  public final TextView tvOrderInfoCaption;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderPhone;

  @NonNull
  public final TextView tvOrderPhoneTitle;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvSeatsCaption;

  @NonNull
  public final TextView tvSeatsData;

  @NonNull
  public final TextView tvTicketsCaption;

  @NonNull
  public final TextView tvTrainData;

  @NonNull
  public final TextView tvTripDetails;

  @NonNull
  public final TextView tvTripRules;

  @NonNull
  public final TextView tvWagonCaption;

  @NonNull
  public final TextView tvWagonData;

  /**
   * Typed as plain View, so any view class placed at v_blue_line satisfies the lookup.
   */
  @NonNull
  public final View vBlueLine;

  /**
   * Many parameters share the TextView or LinearLayout type. If the argument order in bind's call
   * and this parameter list drift apart, the code still compiles but fields end up holding the
   * wrong views, so the two lists must be kept in the same order.
   */
  private FragmentTicketsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView acivPriceInfo, @NonNull TextView dots,
      @NonNull FrameLayout flDirection, @NonNull FrameLayout flOrderItemTop,
      @NonNull FrameLayout flTrainRoute, @NonNull ImageButton ibCopyNumber,
      @NonNull ImageView ivTrainRoute, @NonNull AppCompatImageView ivTripRules,
      @NonNull LinearLayout llOrderBorders, @NonNull LinearLayout llOrderInfo,
      @NonNull LinearLayout llSeatsData, @NonNull LinearLayout llTicketMdl,
      @NonNull FrameLayout llTicketTop, @NonNull LinearLayout llTickets,
      @NonNull LinearLayout llTrainData, @NonNull LinearLayout llTransit,
      @NonNull LinearLayout llTripDetailsCaption, @NonNull LinearLayout llWagonData,
      @NonNull ProgressBar pbTrainRoute, @NonNull RecyclerView rvTickets,
      @NonNull LinearLayout ticketsBlock, @NonNull PassengersDirectionBlock trainDateBlock,
      @NonNull TextView tvDirectionTitle, @NonNull TextView tvLocalTimeCaption,
      @NonNull TextView tvOrderCaption, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderDateTitle, @NonNull TextView tvOrderEmail,
      @NonNull TextView tvOrderEmailTitle, @NonNull TextView tvOrderInfoCaption,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderPhone,
      @NonNull TextView tvOrderPhoneTitle, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderTimeTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvRoute, @NonNull TextView tvSeatsCaption, @NonNull TextView tvSeatsData,
      @NonNull TextView tvTicketsCaption, @NonNull TextView tvTrainData,
      @NonNull TextView tvTripDetails, @NonNull TextView tvTripRules,
      @NonNull TextView tvWagonCaption, @NonNull TextView tvWagonData, @NonNull View vBlueLine) {
    this.rootView = rootView;
    this.acivPriceInfo = acivPriceInfo;
    this.dots = dots;
    this.flDirection = flDirection;
    this.flOrderItemTop = flOrderItemTop;
    this.flTrainRoute = flTrainRoute;
    this.ibCopyNumber = ibCopyNumber;
    this.ivTrainRoute = ivTrainRoute;
    this.ivTripRules = ivTripRules;
    this.llOrderBorders = llOrderBorders;
    this.llOrderInfo = llOrderInfo;
    this.llSeatsData = llSeatsData;
    this.llTicketMdl = llTicketMdl;
    this.llTicketTop = llTicketTop;
    this.llTickets = llTickets;
    this.llTrainData = llTrainData;
    this.llTransit = llTransit;
    this.llTripDetailsCaption = llTripDetailsCaption;
    this.llWagonData = llWagonData;
    this.pbTrainRoute = pbTrainRoute;
    this.rvTickets = rvTickets;
    this.ticketsBlock = ticketsBlock;
    this.trainDateBlock = trainDateBlock;
    this.tvDirectionTitle = tvDirectionTitle;
    this.tvLocalTimeCaption = tvLocalTimeCaption;
    this.tvOrderCaption = tvOrderCaption;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDateTitle = tvOrderDateTitle;
    this.tvOrderEmail = tvOrderEmail;
    this.tvOrderEmailTitle = tvOrderEmailTitle;
    this.tvOrderInfoCaption = tvOrderInfoCaption;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPhone = tvOrderPhone;
    this.tvOrderPhoneTitle = tvOrderPhoneTitle;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeTitle = tvOrderTimeTitle;
    this.tvPrice = tvPrice;
    this.tvRoute = tvRoute;
    this.tvSeatsCaption = tvSeatsCaption;
    this.tvSeatsData = tvSeatsData;
    this.tvTicketsCaption = tvTicketsCaption;
    this.tvTrainData = tvTrainData;
    this.tvTripDetails = tvTripDetails;
    this.tvTripRules = tvTripRules;
    this.tvWagonCaption = tvWagonCaption;
    this.tvWagonData = tvWagonData;
    this.vBlueLine = vBlueLine;
  }

  /**
   * Returns the same object that was passed to bind, now typed as FrameLayout, so identity checks
   * against the inflated view hold.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params suited to it.
   * Attaching is done by hand afterwards so that inflate returns the layout root; LayoutInflater
   * would return the parent instead if asked to attach.
   */
  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the required ids, not only on one built by inflate here.
   * The lookups search the views below rootView.
   */
  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return inside it. Falling
    // past the block's end therefore happens only when a view is missing, which makes the code
    // after it the error path.
    missingId: {
      // Ids are checked in field order, and the first absent one decides the message. For example,
      // if both dots and tvPrice are missing, the break happens at dots, id still equals
      // R.id.dots, and tvPrice is never looked up.
      id = R.id.acivPriceInfo;
      AppCompatImageView acivPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (acivPriceInfo == null) {
        break missingId;
      }

      id = R.id.dots;
      TextView dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.flDirection;
      FrameLayout flDirection = ViewBindings.findChildViewById(rootView, id);
      if (flDirection == null) {
        break missingId;
      }

      id = R.id.flOrderItemTop;
      FrameLayout flOrderItemTop = ViewBindings.findChildViewById(rootView, id);
      if (flOrderItemTop == null) {
        break missingId;
      }

      // The snake_case resource id maps to the camelCase local flTrainRoute; the same pattern
      // holds for iv_train_route, ll_ticket_mdl, ll_ticket_top, pb_train_route, tickets_block,
      // train_date_block and v_blue_line.
      id = R.id.fl_train_route;
      FrameLayout flTrainRoute = ViewBindings.findChildViewById(rootView, id);
      if (flTrainRoute == null) {
        break missingId;
      }

      id = R.id.ibCopyNumber;
      ImageButton ibCopyNumber = ViewBindings.findChildViewById(rootView, id);
      if (ibCopyNumber == null) {
        break missingId;
      }

      id = R.id.iv_train_route;
      ImageView ivTrainRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainRoute == null) {
        break missingId;
      }

      id = R.id.ivTripRules;
      AppCompatImageView ivTripRules = ViewBindings.findChildViewById(rootView, id);
      if (ivTripRules == null) {
        break missingId;
      }

      id = R.id.llOrderBorders;
      LinearLayout llOrderBorders = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBorders == null) {
        break missingId;
      }

      id = R.id.llOrderInfo;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.llSeatsData;
      LinearLayout llSeatsData = ViewBindings.findChildViewById(rootView, id);
      if (llSeatsData == null) {
        break missingId;
      }

      id = R.id.ll_ticket_mdl;
      LinearLayout llTicketMdl = ViewBindings.findChildViewById(rootView, id);
      if (llTicketMdl == null) {
        break missingId;
      }

      // Looked up as FrameLayout to match the field type. A LinearLayout at this id would pass the
      // null check and then fail with ClassCastException on this assignment.
      id = R.id.ll_ticket_top;
      FrameLayout llTicketTop = ViewBindings.findChildViewById(rootView, id);
      if (llTicketTop == null) {
        break missingId;
      }

      id = R.id.llTickets;
      LinearLayout llTickets = ViewBindings.findChildViewById(rootView, id);
      if (llTickets == null) {
        break missingId;
      }

      id = R.id.llTrainData;
      LinearLayout llTrainData = ViewBindings.findChildViewById(rootView, id);
      if (llTrainData == null) {
        break missingId;
      }

      id = R.id.llTransit;
      LinearLayout llTransit = ViewBindings.findChildViewById(rootView, id);
      if (llTransit == null) {
        break missingId;
      }

      id = R.id.llTripDetailsCaption;
      LinearLayout llTripDetailsCaption = ViewBindings.findChildViewById(rootView, id);
      if (llTripDetailsCaption == null) {
        break missingId;
      }

      id = R.id.llWagonData;
      LinearLayout llWagonData = ViewBindings.findChildViewById(rootView, id);
      if (llWagonData == null) {
        break missingId;
      }

      id = R.id.pb_train_route;
      ProgressBar pbTrainRoute = ViewBindings.findChildViewById(rootView, id);
      if (pbTrainRoute == null) {
        break missingId;
      }

      id = R.id.rvTickets;
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      id = R.id.tickets_block;
      LinearLayout ticketsBlock = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBlock == null) {
        break missingId;
      }

      // The generic lookup casts to the custom view class here, so the layout's declared class at
      // this id must be compatible.
      id = R.id.train_date_block;
      PassengersDirectionBlock trainDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (trainDateBlock == null) {
        break missingId;
      }

      id = R.id.tvDirectionTitle;
      TextView tvDirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionTitle == null) {
        break missingId;
      }

      id = R.id.tvLocalTimeCaption;
      TextView tvLocalTimeCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTimeCaption == null) {
        break missingId;
      }

      id = R.id.tvOrderCaption;
      TextView tvOrderCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCaption == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderDateTitle;
      TextView tvOrderDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDateTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderEmail;
      TextView tvOrderEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEmail == null) {
        break missingId;
      }

      id = R.id.tvOrderEmailTitle;
      TextView tvOrderEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderInfoCaption;
      TextView tvOrderInfoCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfoCaption == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderPhone;
      TextView tvOrderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPhone == null) {
        break missingId;
      }

      id = R.id.tvOrderPhoneTitle;
      TextView tvOrderPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOrderTimeTitle;
      TextView tvOrderTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tvSeatsCaption;
      TextView tvSeatsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsCaption == null) {
        break missingId;
      }

      id = R.id.tvSeatsData;
      TextView tvSeatsData = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsData == null) {
        break missingId;
      }

      id = R.id.tvTicketsCaption;
      TextView tvTicketsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketsCaption == null) {
        break missingId;
      }

      id = R.id.tvTrainData;
      TextView tvTrainData = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainData == null) {
        break missingId;
      }

      id = R.id.tvTripDetails;
      TextView tvTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDetails == null) {
        break missingId;
      }

      id = R.id.tvTripRules;
      TextView tvTripRules = ViewBindings.findChildViewById(rootView, id);
      if (tvTripRules == null) {
        break missingId;
      }

      id = R.id.tvWagonCaption;
      TextView tvWagonCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonCaption == null) {
        break missingId;
      }

      id = R.id.tvWagonData;
      TextView tvWagonData = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonData == null) {
        break missingId;
      }

      // Last lookup, typed as plain View, so only absence and not the view's class can make it
      // fail.
      id = R.id.v_blue_line;
      View vBlueLine = ViewBindings.findChildViewById(rootView, id);
      if (vBlueLine == null) {
        break missingId;
      }

      // Reached only when all locals are non-null. The root cast happens here, so a wrong root
      // class is reported as ClassCastException rather than as a missing view.
      return new FragmentTicketsBinding((FrameLayout) rootView, acivPriceInfo, dots, flDirection,
          flOrderItemTop, flTrainRoute, ibCopyNumber, ivTrainRoute, ivTripRules, llOrderBorders,
          llOrderInfo, llSeatsData, llTicketMdl, llTicketTop, llTickets, llTrainData, llTransit,
          llTripDetailsCaption, llWagonData, pbTrainRoute, rvTickets, ticketsBlock, trainDateBlock,
          tvDirectionTitle, tvLocalTimeCaption, tvOrderCaption, tvOrderDate, tvOrderDateTitle,
          tvOrderEmail, tvOrderEmailTitle, tvOrderInfoCaption, tvOrderNumber, tvOrderPhone,
          tvOrderPhoneTitle, tvOrderStatus, tvOrderTime, tvOrderTimeTitle, tvPrice, tvRoute,
          tvSeatsCaption, tvSeatsData, tvTicketsCaption, tvTrainData, tvTripDetails, tvTripRules,
          tvWagonCaption, tvWagonData, vBlueLine);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry. For
    // example, a missing tvOrderStatus gives "Missing required view with ID: " followed by that
    // package-qualified name ending in id/tvOrderStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // On this path nothing is returned, so callers receive either a complete binding or this
    // exception, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
