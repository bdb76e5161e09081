/*
 * Binds nine views of the order-number bottom sheet to typed fields, among them a RecyclerView, a
 * ProgressBar and LinearLayouts named llProgress and llNoOrders. Callers inflate
 * R.layout.bottomsheet_order_number through inflate, or pass an existing root to bind. bind
 * resolves all nine ids in a fixed order and returns a binding only when each one is found;
 * otherwise it throws, naming the first missing id. The class only exposes the views; nothing here
 * shows, hides or fills them.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class BottomsheetOrderNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * emptyText and emptyTextCaption are separate views. The second is bound from the resource id
   * emptyText_caption, and its field name drops the underscore.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTextCaption;

  @NonNull
  public final LinearLayout llNoOrders;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pbOrdersProgress;

  /**
   * The RecyclerView is only bound here. No adapter or layout manager is set, so callers must
   * configure it before it can show items.
   */
  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDescription;

  /**
   * The constructor is private. bind is its only caller and passes the nine views in the same
   * order as these parameters.
   */
  private BottomsheetOrderNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyText, @NonNull TextView emptyTextCaption,
      @NonNull LinearLayout llNoOrders, @NonNull LinearLayout llProgress,
      @NonNull ProgressBar pbOrdersProgress, @NonNull RecyclerView rvOrders,
      @NonNull TextView tvCaption, @NonNull TextView tvClose, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptyTextCaption = emptyTextCaption;
    this.llNoOrders = llNoOrders;
    this.llProgress = llProgress;
    this.pbOrdersProgress = pbOrdersProgress;
    this.rvOrders = rvOrders;
    this.tvCaption = tvCaption;
    this.tvClose = tvClose;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetOrderNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetOrderNumberBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attaching, if requested, happens on the next
    // lines so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.bottomsheet_order_number, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetOrderNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits early through a break at the first missing view. Because it ends in a
    // return, the code after it runs only on that break.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.emptyText);
      if (emptyText == null) {
        break missingId;
      }

      // This is the only id in this class whose name differs from its field. An error here names
      // emptyText_caption, not emptyTextCaption.
      id = R.id.emptyText_caption;
      TextView emptyTextCaption = ViewBindings.findChildViewById(rootView, R.id.emptyText_caption);
      if (emptyTextCaption == null) {
        break missingId;
      }

      id = R.id.llNoOrders;
      LinearLayout llNoOrders = ViewBindings.findChildViewById(rootView, R.id.llNoOrders);
      if (llNoOrders == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, R.id.llProgress);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pbOrdersProgress;
      ProgressBar pbOrdersProgress = ViewBindings.findChildViewById(rootView, R.id.pbOrdersProgress);
      if (pbOrdersProgress == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, R.id.rvOrders);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, R.id.tvCaption);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, R.id.tvClose);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. rootView must also be a LinearLayout for the
      // cast to pass.
      return new BottomsheetOrderNumberBinding((LinearLayout) rootView, emptyText, emptyTextCaption,
          llNoOrders, llProgress, pbOrdersProgress, rvOrders, tvCaption, tvClose, tvDescription);
    }
    // For a tree that has every view except rvOrders, the break happens after id = R.id.rvOrders,
    // so this returns that id's full resource name and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
