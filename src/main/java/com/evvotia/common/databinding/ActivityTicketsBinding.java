/*
 * Binds the activity_tickets layout: an actions button, a WrapContentHeightViewPager, a tab strip
 * with a delimiter view, a ScrollView and the CoordinatorLayout root. inflate builds the tree, and
 * bind looks up five children by id in a fixed order, casting the root once for the mainContent
 * field. The binding is built only after every lookup succeeds. The first failure ends bind with
 * an exception naming that id.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.evvotia.common.R;
import com.evvotia.common.view.pages.tickets.view.WrapContentHeightViewPager;

public final class ActivityTicketsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionsButton;

  @NonNull
  public final WrapContentHeightViewPager contentPager;

  /**
   * The root view itself, identical to what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  /**
   * Typed as a plain View, so any widget class may carry tabs_delimiter in the layout.
   */
  @NonNull
  public final View tabsDelimiter;

  @NonNull
  public final ScrollView ticketScroller;

  private ActivityTicketsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionsButton, @NonNull WrapContentHeightViewPager contentPager,
      @NonNull CoordinatorLayout mainContent, @NonNull TabLayout tabs, @NonNull View tabsDelimiter,
      @NonNull ScrollView ticketScroller) {
    this.rootView = rootView;
    this.actionsButton = actionsButton;
    this.contentPager = contentPager;
    this.mainContent = mainContent;
    this.tabs = tabs;
    this.tabsDelimiter = tabsDelimiter;
    this.ticketScroller = ticketScroller;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root comes back. parent must not be null if
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketsBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.actions_button;
      Button actionsButton = ViewBindings.findChildViewById(rootView, id);
      if (actionsButton == null) {
        break missingId;
      }

      id = R.id.content_pager;
      WrapContentHeightViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // Cast, not looked up. It runs only after the actions button and pager are found, so a root
      // of the wrong type shows up as a ClassCastException only when those two exist.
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

      return new ActivityTicketsBinding((CoordinatorLayout) rootView, actionsButton, contentPager,
          mainContent, tabs, tabsDelimiter, ticketScroller);
    }
    // For example, if tabs_delimiter is missing, id holds R.id.tabs_delimiter here. The message
    // then reads Missing required view with ID: followed by its package:id/tabs_delimiter name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
