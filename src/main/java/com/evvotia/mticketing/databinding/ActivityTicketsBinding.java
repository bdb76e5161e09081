/*
 * Binds the activity_tickets layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id in a fixed order and hands
 * them all to the private constructor. bind stops at the first view it cannot find, so a binding
 * object only exists when every field holds a real view. The root must be a CoordinatorLayout, and
 * it is kept twice: once as the private root and once as the public mainContent field.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.pages.tickets.view.WrapContentHeightViewPager;
import com.evvotia.mticketing.view.views.IconView;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the views
 * of the one tree it was built from.
 */
public final class ActivityTicketsBinding implements ViewBinding {
  /**
   * This is the same object as mainContent, because bind passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionsButton;

  @NonNull
  public final View bgDim;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final IconView btnReturnTicketInfo;

  /**
   * Found with the content id from com.appsflyer.R rather than the imported app R, so the layout's
   * content view must carry that id for the lookup to succeed.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final WrapContentHeightViewPager contentPager;

  @NonNull
  public final LinearLayout llETicket;

  @NonNull
  public final LinearLayout llKrs;

  @NonNull
  public final LinearLayout llReturnTicket;

  @NonNull
  public final LinearLayout llServisSbor;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is always the object
   * getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View tabsDelimiter;

  @NonNull
  public final ScrollView ticketScroller;

  /**
   * Filled from R.id.tvReturnTicketTitle. This is a separate view from tvReturnTicketTitle1, which
   * bind finds under R.id.tv_return_ticket_title.
   */
  @NonNull
  public final TextView tvReturnTicketTitle;

  @NonNull
  public final TextView tvReturnTicketTitle1;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityTicketsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionsButton, @NonNull View bgDim, @NonNull LinearLayout bottomSheet,
      @NonNull IconView btnReturnTicketInfo, @NonNull LinearLayout content,
      @NonNull WrapContentHeightViewPager contentPager, @NonNull LinearLayout llETicket,
      @NonNull LinearLayout llKrs, @NonNull LinearLayout llReturnTicket,
      @NonNull LinearLayout llServisSbor, @NonNull CoordinatorLayout mainContent,
      @NonNull TabLayout tabs, @NonNull View tabsDelimiter, @NonNull ScrollView ticketScroller,
      @NonNull TextView tvReturnTicketTitle, @NonNull TextView tvReturnTicketTitle1) {
    this.rootView = rootView;
    this.actionsButton = actionsButton;
    this.bgDim = bgDim;
    this.bottomSheet = bottomSheet;
    this.btnReturnTicketInfo = btnReturnTicketInfo;
    this.content = content;
    this.contentPager = contentPager;
    this.llETicket = llETicket;
    this.llKrs = llKrs;
    this.llReturnTicket = llReturnTicket;
    this.llServisSbor = llServisSbor;
    this.mainContent = mainContent;
    this.tabs = tabs;
    this.tabsDelimiter = tabsDelimiter;
    this.ticketScroller = ticketScroller;
    this.tvReturnTicketTitle = tvReturnTicketTitle;
    this.tvReturnTicketTitle1 = tvReturnTicketTitle1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand below, so a non-null parent only
    // supplies layout params here. If attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind then throws for a missing view, the root stays
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTicketsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was
      // absent. If several views are missing, only the first in this order is reported.
      id = R.id.actions_button;
      Button actionsButton = ViewBindings.findChildViewById(rootView, id);
      if (actionsButton == null) {
        break missingId;
      }

      id = R.id.bgDim;
      View bgDim = ViewBindings.findChildViewById(rootView, id);
      if (bgDim == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_return_ticket_info;
      IconView btnReturnTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnTicketInfo == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_pager;
      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // this id but of another class fails with ClassCastException.
      WrapContentHeightViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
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

      // Taken from the root instead of a lookup, so this view can never be missing. The cast
      // throws ClassCastException if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_delimiter;
      View tabsDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (tabsDelimiter == null) {
        break missingId;
      }

      id = R.id.ticketScroller;
      ScrollView ticketScroller = ViewBindings.findChildViewById(rootView, id);
      if (ticketScroller == null) {
        break missingId;
      }

      id = R.id.tvReturnTicketTitle;
      TextView tvReturnTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTicketTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_ticket_title;
      TextView tvReturnTicketTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTicketTitle1 == null) {
        break missingId;
      }

      // Reached only when all the lookups above succeeded, so no constructor argument is null.
      return new ActivityTicketsBinding((CoordinatorLayout) rootView, actionsButton, bgDim,
          bottomSheet, btnReturnTicketInfo, content, contentPager, llETicket, llKrs,
          llReturnTicket, llServisSbor, mainContent, tabs, tabsDelimiter, ticketScroller,
          tvReturnTicketTitle, tvReturnTicketTitle1);
    }
    // getResourceName turns the int id back into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without the tabs view ends here with the name of R.id.tabs, and the
    // caller gets no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
