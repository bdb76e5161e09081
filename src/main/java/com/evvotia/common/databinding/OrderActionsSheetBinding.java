/*
 * Wraps the order actions sheet layout in typed view references. inflate builds the tree from
 * R.layout.order_actions_sheet without attaching it, optionally adds it to a parent, and then
 * passes the root to bind. bind looks up thirteen required children by ID in a fixed order and
 * constructs the binding only when all of them are found. The first absent ID ends the search with
 * a NullPointerException naming that resource. Callers then use the public final fields, or
 * getRoot for the sheet's FrameLayout.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;
import com.evvotia.common.view.views.IconView;

public final class OrderActionsSheetBinding implements ViewBinding {
  /**
   * The top-level view of the sheet; bind casts the passed-in root to FrameLayout, so a root of
   * any other class fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconView btnReturnTicketInfo;

  @NonNull
  public final TextView emptyTextCaption;

  @NonNull
  public final FrameLayout flReceipts;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llETicket;

  @NonNull
  public final LinearLayout llKrs;

  @NonNull
  public final LinearLayout llReceipts;

  @NonNull
  public final LinearLayout llReturnTicket;

  @NonNull
  public final LinearLayout llServisSbor;

  @NonNull
  public final ProgressBar pbReceipts;

  @NonNull
  public final RecyclerView rvReceipts;

  @NonNull
  public final TextView tvETicketTitle;

  @NonNull
  public final TextView tvReturnTicketTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private OrderActionsSheetBinding(@NonNull FrameLayout rootView,
      @NonNull IconView btnReturnTicketInfo, @NonNull TextView emptyTextCaption,
      @NonNull FrameLayout flReceipts, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llETicket, @NonNull LinearLayout llKrs,
      @NonNull LinearLayout llReceipts, @NonNull LinearLayout llReturnTicket,
      @NonNull LinearLayout llServisSbor, @NonNull ProgressBar pbReceipts,
      @NonNull RecyclerView rvReceipts, @NonNull TextView tvETicketTitle,
      @NonNull TextView tvReturnTicketTitle) {
    this.rootView = rootView;
    this.btnReturnTicketInfo = btnReturnTicketInfo;
    this.emptyTextCaption = emptyTextCaption;
    this.flReceipts = flReceipts;
    this.llActions = llActions;
    this.llETicket = llETicket;
    this.llKrs = llKrs;
    this.llReceipts = llReceipts;
    this.llReturnTicket = llReturnTicket;
    this.llServisSbor = llServisSbor;
    this.pbReceipts = pbReceipts;
    this.rvReceipts = rvReceipts;
    this.tvETicketTitle = tvETicketTitle;
    this.tvReturnTicketTitle = tvReturnTicketTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActionsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout_* attributes have no parent to build LayoutParams
    // from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActionsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the sheet's own root rather than parent,
    // which is what bind needs; parent is still used to build matching LayoutParams.
    View root = inflater.inflate(R.layout.order_actions_sheet, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActionsSheetBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break the error names exactly
    // the view that was absent.
    int id;
    // Each break leaves this labeled block early and falls through to the error path below; only a
    // run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.btn_return_ticket_info;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null at once if the root is not a ViewGroup, so a non-ViewGroup root fails at
      // this first ID.
      IconView btnReturnTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnTicketInfo == null) {
        break missingId;
      }

      id = R.id.empty_text_caption;
      TextView emptyTextCaption = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextCaption == null) {
        break missingId;
      }

      id = R.id.flReceipts;
      FrameLayout flReceipts = ViewBindings.findChildViewById(rootView, id);
      if (flReceipts == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llETicket;
      LinearLayout llETicket = ViewBindings.findChildViewById(rootView, id);
      if (llETicket == null) {
        break missingId;
      }

      id = R.id.llKrs;
      LinearLayout llKrs = ViewBindings.findChildViewById(rootView, id);
      if (llKrs == null) {
        break missingId;
      }

      id = R.id.llReceipts;
      LinearLayout llReceipts = ViewBindings.findChildViewById(rootView, id);
      if (llReceipts == null) {
        break missingId;
      }

      id = R.id.llReturnTicket;
      LinearLayout llReturnTicket = ViewBindings.findChildViewById(rootView, id);
      if (llReturnTicket == null) {
        break missingId;
      }

      id = R.id.llServisSbor;
      LinearLayout llServisSbor = ViewBindings.findChildViewById(rootView, id);
      if (llServisSbor == null) {
        break missingId;
      }

      id = R.id.pb_receipts;
      ProgressBar pbReceipts = ViewBindings.findChildViewById(rootView, id);
      if (pbReceipts == null) {
        break missingId;
      }

      id = R.id.rvReceipts;
      RecyclerView rvReceipts = ViewBindings.findChildViewById(rootView, id);
      if (rvReceipts == null) {
        break missingId;
      }

      id = R.id.tvETicketTitle;
      TextView tvETicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvETicketTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_ticket_title;
      TextView tvReturnTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTicketTitle == null) {
        break missingId;
      }

      // The constructor arguments must follow its parameter order; the two TextViews and the six
      // LinearLayouts share types, so swapping them would still compile but would fill the wrong
      // fields.
      return new OrderActionsSheetBinding((FrameLayout) rootView, btnReturnTicketInfo,
          emptyTextCaption, flReceipts, llActions, llETicket, llKrs, llReceipts, llReturnTicket,
          llServisSbor, pbReceipts, rvReceipts, tvETicketTitle, tvReturnTicketTitle);
    }
    // Example: if every view up to llReceipts is found but llReturnTicket is not, id still holds
    // R.id.llReturnTicket, and the message ends with that resource name in
    // package:id/llReturnTicket form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
