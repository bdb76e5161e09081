/*
 * Holds typed references to the views of the fragment_orders_active layout, whose top view is a
 * FrameLayout. The inflate overloads build the tree and hand it to bind. bind looks up 31 required
 * children one after another and throws a NullPointerException naming the first one missing. Only
 * a complete set reaches the private constructor, so every public field is non-null on any
 * instance. The fields form three parallel sets, Orders, PreOrders and PrePayOrders, each with an
 * arrow, a collapser, a container, a progress bar, a list and a count. These sit alongside shared
 * empty-state, error-state, scroll and refresh views. The class only holds the references and
 * changes no view state.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvotia.common.R;

/**
 * Every field is final and public, so callers read the views directly. Nothing here reassigns them
 * after construction.
 */
public final class FragmentOrdersActiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBuyTicket;

  /**
   * div0 to div2 are typed as plain View, so any widget class in the layout satisfies them and no
   * type check applies when they are assigned.
   */
  @NonNull
  public final View div0;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  /**
   * The arrow, collapser, container, progress bar, list and count views repeat once per order set.
   * Adding or removing a member of a set means changing its field, its lookup in bind and its
   * constructor position together.
   */
  @NonNull
  public final ImageView ivOrdersArrow;

  @NonNull
  public final ImageView ivPreOrdersArrow;

  @NonNull
  public final ImageView ivPrePayOrdersArrow;

  @NonNull
  public final FrameLayout lfOrdersCollapser;

  @NonNull
  public final FrameLayout lfPreOrdersCollapser;

  @NonNull
  public final FrameLayout lfPrePayOrdersCollapser;

  /**
   * llEmptyText and llErrorLayout are required like any other child, even if they are hidden at
   * runtime. A layout without them fails in bind instead of yielding a null field.
   */
  @NonNull
  public final LinearLayout llEmptyText;

  @NonNull
  public final LinearLayout llErrorLayout;

  @NonNull
  public final LinearLayout llOrders;

  @NonNull
  public final LinearLayout llPreOrders;

  @NonNull
  public final LinearLayout llPrePayOrders;

  @NonNull
  public final NestedScrollView nsvOrdersScroll;

  @NonNull
  public final ProgressBar pbOrdersSync;

  @NonNull
  public final ProgressBar pbPreOrdersSync;

  @NonNull
  public final ProgressBar pbPrePayOrdersSync;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final RecyclerView rvPreOrders;

  @NonNull
  public final RecyclerView rvPrePayOrders;

  /**
   * srlRefreshOrders is found as a descendant of the FrameLayout root, unlike the archive binding
   * where the SwipeRefreshLayout is the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefreshOrders;

  @NonNull
  public final TextView tvAuthSuggestion;

  @NonNull
  public final TextView tvEmptyCaption;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvErrorCaption;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvOrdersCount;

  @NonNull
  public final TextView tvPreOrdersCount;

  @NonNull
  public final TextView tvPrePayOrdersCount;

  /**
   * Thirty-two parameters in the same order as the field declarations: the root, then the 31
   * children. Many share a type, such as nine TextViews and three RecyclerViews. Swapping two
   * arguments of one type still compiles but binds the wrong view, so keep this list in step with
   * the call at the end of bind.
   */
  private FragmentOrdersActiveBinding(@NonNull FrameLayout rootView, @NonNull Button btnBuyTicket,
      @NonNull View div0, @NonNull View div1, @NonNull View div2, @NonNull ImageView ivOrdersArrow,
      @NonNull ImageView ivPreOrdersArrow, @NonNull ImageView ivPrePayOrdersArrow,
      @NonNull FrameLayout lfOrdersCollapser, @NonNull FrameLayout lfPreOrdersCollapser,
      @NonNull FrameLayout lfPrePayOrdersCollapser, @NonNull LinearLayout llEmptyText,
      @NonNull LinearLayout llErrorLayout, @NonNull LinearLayout llOrders,
      @NonNull LinearLayout llPreOrders, @NonNull LinearLayout llPrePayOrders,
      @NonNull NestedScrollView nsvOrdersScroll, @NonNull ProgressBar pbOrdersSync,
      @NonNull ProgressBar pbPreOrdersSync, @NonNull ProgressBar pbPrePayOrdersSync,
      @NonNull RecyclerView rvOrders, @NonNull RecyclerView rvPreOrders,
      @NonNull RecyclerView rvPrePayOrders, @NonNull SwipeRefreshLayout srlRefreshOrders,
      @NonNull TextView tvAuthSuggestion, @NonNull TextView tvEmptyCaption,
      @NonNull TextView tvEmptyText, @NonNull TextView tvErrorCaption,
      @NonNull TextView tvErrorDescription, @NonNull TextView tvOrdersCount,
      @NonNull TextView tvPreOrdersCount, @NonNull TextView tvPrePayOrdersCount) {
    this.rootView = rootView;
    this.btnBuyTicket = btnBuyTicket;
    this.div0 = div0;
    this.div1 = div1;
    this.div2 = div2;
    this.ivOrdersArrow = ivOrdersArrow;
    this.ivPreOrdersArrow = ivPreOrdersArrow;
    this.ivPrePayOrdersArrow = ivPrePayOrdersArrow;
    this.lfOrdersCollapser = lfOrdersCollapser;
    this.lfPreOrdersCollapser = lfPreOrdersCollapser;
    this.lfPrePayOrdersCollapser = lfPrePayOrdersCollapser;
    this.llEmptyText = llEmptyText;
    this.llErrorLayout = llErrorLayout;
    this.llOrders = llOrders;
    this.llPreOrders = llPreOrders;
    this.llPrePayOrders = llPrePayOrders;
    this.nsvOrdersScroll = nsvOrdersScroll;
    this.pbOrdersSync = pbOrdersSync;
    this.pbPreOrdersSync = pbPreOrdersSync;
    this.pbPrePayOrdersSync = pbPrePayOrdersSync;
    this.rvOrders = rvOrders;
    this.rvPreOrders = rvPreOrders;
    this.rvPrePayOrders = rvPrePayOrders;
    this.srlRefreshOrders = srlRefreshOrders;
    this.tvAuthSuggestion = tvAuthSuggestion;
    this.tvEmptyCaption = tvEmptyCaption;
    this.tvEmptyText = tvEmptyText;
    this.tvErrorCaption = tvErrorCaption;
    this.tvErrorDescription = tvErrorDescription;
    this.tvOrdersCount = tvOrdersCount;
    this.tvPreOrdersCount = tvPreOrdersCount;
    this.tvPrePayOrdersCount = tvPrePayOrdersCount;
  }

  /**
   * Returns the FrameLayout passed to bind. All other fields are views found beneath it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here. Attaching is done separately, and
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_orders_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersActiveBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id always holds the id of the lookup in progress, and the block is left either by return or
    // by break. For example, if both pbOrdersSync and tvOrdersCount are absent, pbOrdersSync is
    // checked first and is the only name in the exception. Once that view is added, the next run
    // would report tvOrdersCount.
    missingId: {
      id = R.id.btnBuyTicket;
      // The view type comes from the assignment target. If the view with this id is another class,
      // the implicit cast throws ClassCastException instead of the missing-view exception.
      Button btnBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTicket == null) {
        break missingId;
      }

      id = R.id.div0;
      View div0 = ViewBindings.findChildViewById(rootView, id);
      if (div0 == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.ivOrdersArrow;
      ImageView ivOrdersArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrdersArrow == null) {
        break missingId;
      }

      id = R.id.ivPreOrdersArrow;
      ImageView ivPreOrdersArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPreOrdersArrow == null) {
        break missingId;
      }

      id = R.id.ivPrePayOrdersArrow;
      ImageView ivPrePayOrdersArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPrePayOrdersArrow == null) {
        break missingId;
      }

      id = R.id.lfOrdersCollapser;
      FrameLayout lfOrdersCollapser = ViewBindings.findChildViewById(rootView, id);
      if (lfOrdersCollapser == null) {
        break missingId;
      }

      id = R.id.lfPreOrdersCollapser;
      FrameLayout lfPreOrdersCollapser = ViewBindings.findChildViewById(rootView, id);
      if (lfPreOrdersCollapser == null) {
        break missingId;
      }

      id = R.id.lfPrePayOrdersCollapser;
      FrameLayout lfPrePayOrdersCollapser = ViewBindings.findChildViewById(rootView, id);
      if (lfPrePayOrdersCollapser == null) {
        break missingId;
      }

      id = R.id.llEmptyText;
      LinearLayout llEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyText == null) {
        break missingId;
      }

      id = R.id.llErrorLayout;
      LinearLayout llErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llErrorLayout == null) {
        break missingId;
      }

      id = R.id.llOrders;
      LinearLayout llOrders = ViewBindings.findChildViewById(rootView, id);
      if (llOrders == null) {
        break missingId;
      }

      id = R.id.llPreOrders;
      LinearLayout llPreOrders = ViewBindings.findChildViewById(rootView, id);
      if (llPreOrders == null) {
        break missingId;
      }

      id = R.id.llPrePayOrders;
      LinearLayout llPrePayOrders = ViewBindings.findChildViewById(rootView, id);
      if (llPrePayOrders == null) {
        break missingId;
      }

      id = R.id.nsvOrdersScroll;
      // A NestedScrollView found here as a descendant. Which views it contains is decided by the
      // layout, not by this lookup.
      NestedScrollView nsvOrdersScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvOrdersScroll == null) {
        break missingId;
      }

      id = R.id.pbOrdersSync;
      ProgressBar pbOrdersSync = ViewBindings.findChildViewById(rootView, id);
      if (pbOrdersSync == null) {
        break missingId;
      }

      id = R.id.pbPreOrdersSync;
      ProgressBar pbPreOrdersSync = ViewBindings.findChildViewById(rootView, id);
      if (pbPreOrdersSync == null) {
        break missingId;
      }

      id = R.id.pbPrePayOrdersSync;
      ProgressBar pbPrePayOrdersSync = ViewBindings.findChildViewById(rootView, id);
      if (pbPrePayOrdersSync == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.rvPreOrders;
      RecyclerView rvPreOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvPreOrders == null) {
        break missingId;
      }

      id = R.id.rvPrePayOrders;
      RecyclerView rvPrePayOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvPrePayOrders == null) {
        break missingId;
      }

      id = R.id.srlRefreshOrders;
      // The refresh layout is looked up like the lists, so a layout that places it at the root
      // instead of below it fails here as missing.
      SwipeRefreshLayout srlRefreshOrders = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshOrders == null) {
        break missingId;
      }

      id = R.id.tvAuthSuggestion;
      TextView tvAuthSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthSuggestion == null) {
        break missingId;
      }

      id = R.id.tvEmptyCaption;
      TextView tvEmptyCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCaption == null) {
        break missingId;
      }

      id = R.id.tvEmptyText;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tvErrorCaption;
      TextView tvErrorCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCaption == null) {
        break missingId;
      }

      id = R.id.tvErrorDescription;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.tvOrdersCount;
      TextView tvOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersCount == null) {
        break missingId;
      }

      id = R.id.tvPreOrdersCount;
      TextView tvPreOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPreOrdersCount == null) {
        break missingId;
      }

      id = R.id.tvPrePayOrdersCount;
      TextView tvPrePayOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePayOrdersCount == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout runs only after all 31 lookups succeed. A root of the
      // wrong type is therefore reported only when every child is present.
      return new FragmentOrdersActiveBinding((FrameLayout) rootView, btnBuyTicket, div0, div1,
          div2, ivOrdersArrow, ivPreOrdersArrow, ivPrePayOrdersArrow, lfOrdersCollapser,
          lfPreOrdersCollapser, lfPrePayOrdersCollapser, llEmptyText, llErrorLayout, llOrders,
          llPreOrders, llPrePayOrders, nsvOrdersScroll, pbOrdersSync, pbPreOrdersSync,
          pbPrePayOrdersSync, rvOrders, rvPreOrders, rvPrePayOrders, srlRefreshOrders,
          tvAuthSuggestion, tvEmptyCaption, tvEmptyText, tvErrorCaption, tvErrorDescription,
          tvOrdersCount, tvPreOrdersCount, tvPrePayOrdersCount);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
