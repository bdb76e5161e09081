/*
 * Gives typed access to the views of the fragment_tickets layout. These are the price icon and
 * text, the order number, status, date, time, email and phone rows with their titles, a progress
 * bar, a TrainWagonInfoView and several containers. Either inflate method builds the view tree and
 * passes it to bind, which looks up every required child by id. bind returns an instance only when
 * all twenty-two are found. The constructor is private, so any binding that exists has every
 * public field set to a found view, and the root FrameLayout is reached through getRoot or
 * getRootLayout.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.TrainWagonInfoView;

import androidx.viewbinding.ViewBindings;

public final class FragmentTicketsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView acivPriceInfo;

  @NonNull
  public final TextView dots;

  @NonNull
  public final FrameLayout flOrderItemTop;

  @NonNull
  public final LinearLayout llOrderBorders;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llTicketMdl;

  @NonNull
  public final LinearLayout ticketsBlock;

  @NonNull
  public final ProgressBar ticketsProgressView;

  @NonNull
  public final TrainWagonInfoView trainWagonInfo;

  @NonNull
  public final TextView tvLocalTimeCaption;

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

  /**
   * Only bind calls this, after checking each view for null, so every field is set once here and
   * never changes.
   */
  private FragmentTicketsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView acivPriceInfo, @NonNull TextView dots,
      @NonNull FrameLayout flOrderItemTop, @NonNull LinearLayout llOrderBorders,
      @NonNull LinearLayout llOrderInfo, @NonNull LinearLayout llTicketMdl,
      @NonNull LinearLayout ticketsBlock, @NonNull ProgressBar ticketsProgressView,
      @NonNull TrainWagonInfoView trainWagonInfo, @NonNull TextView tvLocalTimeCaption,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderDateTitle,
      @NonNull TextView tvOrderEmail, @NonNull TextView tvOrderEmailTitle,
      @NonNull TextView tvOrderInfoCaption, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderPhone, @NonNull TextView tvOrderPhoneTitle,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTimeTitle, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.acivPriceInfo = acivPriceInfo;
    this.dots = dots;
    this.flOrderItemTop = flOrderItemTop;
    this.llOrderBorders = llOrderBorders;
    this.llOrderInfo = llOrderInfo;
    this.llTicketMdl = llTicketMdl;
    this.ticketsBlock = ticketsBlock;
    this.ticketsProgressView = ticketsProgressView;
    this.trainWagonInfo = trainWagonInfo;
    this.tvLocalTimeCaption = tvLocalTimeCaption;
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
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, typed as a plain View for callers that only need
    // to add or show it.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root gets no layout parameters from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout parameters for the root. Attaching is always false
    // here and done separately below, so the view returned is the layout's own FrameLayout rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.acivPriceInfo;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. The generic return type supplies the AppCompatImageView type.
      AppCompatImageView acivPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (acivPriceInfo == null) {
        // Leaving the block skips every later lookup and leaves id on this view, so the exception
        // below names it.
        break missingId;
      }

      id = R.id.dots;
      TextView dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.flOrderItemTop;
      FrameLayout flOrderItemTop = ViewBindings.findChildViewById(rootView, id);
      if (flOrderItemTop == null) {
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

      id = R.id.llTicketMdl;
      LinearLayout llTicketMdl = ViewBindings.findChildViewById(rootView, id);
      if (llTicketMdl == null) {
        break missingId;
      }

      id = R.id.tickets_block;
      LinearLayout ticketsBlock = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBlock == null) {
        break missingId;
      }

      id = R.id.tickets_progress_view;
      ProgressBar ticketsProgressView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsProgressView == null) {
        break missingId;
      }

      id = R.id.train_wagon_info;
      TrainWagonInfoView trainWagonInfo = ViewBindings.findChildViewById(rootView, id);
      if (trainWagonInfo == null) {
        break missingId;
      }

      id = R.id.tvLocalTimeCaption;
      TextView tvLocalTimeCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTimeCaption == null) {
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

      // Reached only when all twenty-two lookups succeeded. The cast throws ClassCastException if
      // the root passed in is not a FrameLayout, which differs from the missing-view error.
      return new FragmentTicketsBinding((FrameLayout) rootView, acivPriceInfo, dots, flOrderItemTop,
          llOrderBorders, llOrderInfo, llTicketMdl, ticketsBlock, ticketsProgressView,
          trainWagonInfo, tvLocalTimeCaption, tvOrderDate, tvOrderDateTitle, tvOrderEmail,
          tvOrderEmailTitle, tvOrderInfoCaption, tvOrderNumber, tvOrderPhone, tvOrderPhoneTitle,
          tvOrderStatus, tvOrderTime, tvOrderTimeTitle, tvPrice);
    }
    // getResourceName turns the int id back into its full resource name, ending in something like
    // id/dots. The order of checks decides which view is reported: if dots and tvPrice are both
    // absent, the search stops at dots, so only dots is named.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view even though nothing was dereferenced. Callers
    // get it from bind or from either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
