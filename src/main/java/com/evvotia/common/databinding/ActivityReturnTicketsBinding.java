/*
 * Gives typed, final access to the views of the activity_return_tickets layout. Both inflate
 * overloads inflate that layout and hand its root to bind. bind looks up seventeen required
 * descendants by id in a fixed order and throws a NullPointerException naming the first one that
 * is absent. The root must be a CoordinatorLayout, and it is exposed both through getRoot and
 * through the public coordinatorLayout field, so the two always refer to one view.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.common.R;

public final class ActivityReturnTicketsBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout, because bind passes the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnGetRefund;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View documentDivider1;

  @NonNull
  public final TextInputEditText etDocumentNumber;

  @NonNull
  public final ImageView ivPriceDetails;

  @NonNull
  public final ImageView ivSnHelp;

  @NonNull
  public final LinearLayout llAmountView;

  @NonNull
  public final LinearLayout llPassengerWarningView;

  @NonNull
  public final LinearLayout llPassengersBlock;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilDocumentNumberLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountCaption;

  @NonNull
  public final TextView tvDocNumberCaption;

  @NonNull
  public final TextView tvPassengerWarning;

  @NonNull
  public final TextView tvRefundPriceCaption;

  @NonNull
  public final TextView tvShowHelp;

  @NonNull
  public final TextView tvTicketsCaption;

  /**
   * Only bind calls this. Arguments are matched by position, and several share a type: seven
   * TextViews, three LinearLayouts and two ImageViews. Swapping two of them would compile but
   * would bind the wrong views.
   */
  private ActivityReturnTicketsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnGetRefund, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull View documentDivider1, @NonNull TextInputEditText etDocumentNumber,
      @NonNull ImageView ivPriceDetails, @NonNull ImageView ivSnHelp,
      @NonNull LinearLayout llAmountView, @NonNull LinearLayout llPassengerWarningView,
      @NonNull LinearLayout llPassengersBlock, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout tilDocumentNumberLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountCaption, @NonNull TextView tvDocNumberCaption,
      @NonNull TextView tvPassengerWarning, @NonNull TextView tvRefundPriceCaption,
      @NonNull TextView tvShowHelp, @NonNull TextView tvTicketsCaption) {
    this.rootView = rootView;
    this.btnGetRefund = btnGetRefund;
    this.coordinatorLayout = coordinatorLayout;
    this.documentDivider1 = documentDivider1;
    this.etDocumentNumber = etDocumentNumber;
    this.ivPriceDetails = ivPriceDetails;
    this.ivSnHelp = ivSnHelp;
    this.llAmountView = llAmountView;
    this.llPassengerWarningView = llPassengerWarningView;
    this.llPassengersBlock = llPassengersBlock;
    this.scrollView = scrollView;
    this.tilDocumentNumberLayout = tilDocumentNumberLayout;
    this.tvAmount = tvAmount;
    this.tvAmountCaption = tvAmountCaption;
    this.tvDocNumberCaption = tvDocNumberCaption;
    this.tvPassengerWarning = tvPassengerWarning;
    this.tvRefundPriceCaption = tvRefundPriceCaption;
    this.tvShowHelp = tvShowHelp;
    this.tvTicketsCaption = tvTicketsCaption;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since it is used in addView below.
   */
  @NonNull
  public static ActivityReturnTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attachToRoot is false. The explicit addView
    // below does the attaching, so bind always receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_return_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnTicketsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can name the id of the failed lookup.
    int id;
    // Every lookup sets id before testing for null, and a break skips the return. For example,
    // with btnGetRefund and document_divider1 present but etDocumentNumber absent, the break
    // leaves id at R.id.etDocumentNumber, and that name appears in the message.
    missingId: {
      id = R.id.btnGetRefund;
      Button btnGetRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnGetRefund == null) {
        break missingId;
      }

      // This cast runs only after btnGetRefund was found. A root that is not a CoordinatorLayout
      // and also lacks btnGetRefund therefore fails with the NullPointerException, not with
      // ClassCastException.
      CoordinatorLayout coordinatorlayout = (CoordinatorLayout) rootView;
      // The only id here written with an underscore; it is bound to the camel-case field
      // documentDivider1.
      id = R.id.document_divider1;
      View documentDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (documentDivider1 == null) {
        break missingId;
      }

      id = R.id.etDocumentNumber;
      TextInputEditText etDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDocumentNumber == null) {
        break missingId;
      }

      id = R.id.ivPriceDetails;
      ImageView ivPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceDetails == null) {
        break missingId;
      }

      id = R.id.ivSnHelp;
      ImageView ivSnHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivSnHelp == null) {
        break missingId;
      }

      id = R.id.llAmountView;
      LinearLayout llAmountView = ViewBindings.findChildViewById(rootView, id);
      if (llAmountView == null) {
        break missingId;
      }

      id = R.id.llPassengerWarningView;
      LinearLayout llPassengerWarningView = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerWarningView == null) {
        break missingId;
      }

      id = R.id.llPassengersBlock;
      LinearLayout llPassengersBlock = ViewBindings.findChildViewById(rootView, id);
      if (llPassengersBlock == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilDocumentNumberLayout;
      TextInputLayout tilDocumentNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilDocumentNumberLayout == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountCaption;
      TextView tvAmountCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCaption == null) {
        break missingId;
      }

      id = R.id.tvDocNumberCaption;
      TextView tvDocNumberCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvDocNumberCaption == null) {
        break missingId;
      }

      id = R.id.tvPassengerWarning;
      TextView tvPassengerWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerWarning == null) {
        break missingId;
      }

      id = R.id.tvRefundPriceCaption;
      TextView tvRefundPriceCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPriceCaption == null) {
        break missingId;
      }

      id = R.id.tvShowHelp;
      TextView tvShowHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvShowHelp == null) {
        break missingId;
      }

      id = R.id.tvTicketsCaption;
      TextView tvTicketsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketsCaption == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as coordinatorlayout, so getRoot and
      // coordinatorLayout return the same view.
      return new ActivityReturnTicketsBinding((CoordinatorLayout) rootView, 
          btnGetRefund, coordinatorlayout, documentDivider1, etDocumentNumber, ivPriceDetails, ivSnHelp, llAmountView, llPassengerWarningView, llPassengersBlock, scrollView, tilDocumentNumberLayout, tvAmount, tvAmountCaption, tvDocNumberCaption, tvPassengerWarning, tvRefundPriceCaption, tvShowHelp, tvTicketsCaption);
    }

    // Missing required view with ID:
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
