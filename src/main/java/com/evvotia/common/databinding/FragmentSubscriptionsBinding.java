/*
 * Binds the subscriptions fragment layout, giving typed, final references to its FrameLayout root
 * and seven child views. Both inflate methods inflate the layout and pass the result to bind. bind
 * checks each id in turn and returns a populated instance when all are present. Otherwise it
 * throws NullPointerException naming the first absent id. bind can also be called on a root
 * inflated elsewhere, as long as that root is a FrameLayout.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvotia.common.R;
import com.evvotia.common.view.views.PushNotificationsSwitchTemplate;

public final class FragmentSubscriptionsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnBuyTicket;

  public final TextView emptyText;

  public final TextView emptyTextCaption;

  public final LinearLayout emptyTextLayout;

  /**
   * This custom view is looked up like the platform widgets. The layout must hold a view
   * assignable to PushNotificationsSwitchTemplate under push_switch_template, or the assignment in
   * bind throws ClassCastException.
   */
  public final PushNotificationsSwitchTemplate pushSwitchTemplate;

  public final SwipeRefreshLayout srlRefreshSubscriptions;

  public final RecyclerView subscriptionsRecyclerView;

  private FragmentSubscriptionsBinding(FrameLayout rootView,
      Button btnBuyTicket, TextView emptyText,
      TextView emptyTextCaption, LinearLayout emptyTextLayout,
      PushNotificationsSwitchTemplate pushSwitchTemplate,
      SwipeRefreshLayout srlRefreshSubscriptions,
      RecyclerView subscriptionsRecyclerView) {
    this.rootView = rootView;
    this.btnBuyTicket = btnBuyTicket;
    this.emptyText = emptyText;
    this.emptyTextCaption = emptyTextCaption;
    this.emptyTextLayout = emptyTextLayout;
    this.pushSwitchTemplate = pushSwitchTemplate;
    this.srlRefreshSubscriptions = srlRefreshSubscriptions;
    this.subscriptionsRecyclerView = subscriptionsRecyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. Root-level layout attributes in the XML are not
   * applied until the caller adds the view to a container.
   */
  public static FragmentSubscriptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call throws
   * NullPointerException.
   */
  public static FragmentSubscriptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order shown and stop at the first null. For example, with both empty_text
   * and subscriptionsRecyclerView absent, only empty_text's resource name appears in the message.
   */
  public static FragmentSubscriptionsBinding bind(View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnBuyTicket;
      Button btnBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTicket == null) {
        break missingId;
      }

      // Four ids here use underscores (empty_text, empty_text_caption, push_switch_template,
      // srl_refresh_subscriptions), while their fields are camelCase. The other three ids match
      // their field names exactly.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_text_caption;
      TextView emptyTextCaption = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextCaption == null) {
        break missingId;
      }

      id = R.id.emptyTextLayout;
      LinearLayout emptyTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextLayout == null) {
        break missingId;
      }

      id = R.id.push_switch_template;
      PushNotificationsSwitchTemplate pushSwitchTemplate = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitchTemplate == null) {
        break missingId;
      }

      id = R.id.srl_refresh_subscriptions;
      SwipeRefreshLayout srlRefreshSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshSubscriptions == null) {
        break missingId;
      }

      id = R.id.subscriptionsRecyclerView;
      RecyclerView subscriptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsRecyclerView == null) {
        break missingId;
      }

      // Reached only after all seven checks pass. The FrameLayout cast is unchecked and throws
      // ClassCastException for any other root type.
      return new FragmentSubscriptionsBinding((FrameLayout) rootView, btnBuyTicket, emptyText,
          emptyTextCaption, emptyTextLayout, pushSwitchTemplate, srlRefreshSubscriptions,
          subscriptionsRecyclerView);
    }
    // getResourceName turns the numeric id left by the break into its full package:id/name form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
