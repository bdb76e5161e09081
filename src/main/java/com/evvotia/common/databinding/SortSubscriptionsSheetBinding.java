/*
 * Binds the sort_subscriptions_sheet layout to typed fields. It holds a divider, two LinearLayout
 * rows and three TextViews under a ConstraintLayout root, plus llMainContainer, which aliases that
 * root. Its ids and field types match SortOrdersSheetBinding above; only the inflated layout
 * differs. bind resolves children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Instances exist only after every lookup passes, so every field is
 * non-null.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class SortSubscriptionsSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so whatever class carries the id div0 is accepted without a cast.
   */
  @NonNull
  public final View div0;

  /**
   * Not looked up: bind assigns the root here, so this field and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout llMainContainer;

  @NonNull
  public final LinearLayout llSortingTypeCreationTime;

  @NonNull
  public final LinearLayout llSortingTypeDepartureDate;

  @NonNull
  public final TextView tvSortByCreationTime;

  @NonNull
  public final TextView tvSortByDepartureDate;

  @NonNull
  public final TextView tvSortCaption;

  /**
   * Private constructor; bind is the sole caller and passes only views it has already found.
   */
  private SortSubscriptionsSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View div0,
      @NonNull ConstraintLayout llMainContainer,
      @NonNull LinearLayout llSortingTypeCreationTime,
      @NonNull LinearLayout llSortingTypeDepartureDate, @NonNull TextView tvSortByCreationTime,
      @NonNull TextView tvSortByDepartureDate, @NonNull TextView tvSortCaption) {
    this.rootView = rootView;
    this.div0 = div0;
    this.llMainContainer = llMainContainer;
    this.llSortingTypeCreationTime = llSortingTypeCreationTime;
    this.llSortingTypeDepartureDate = llSortingTypeDepartureDate;
    this.tvSortByCreationTime = tvSortByCreationTime;
    this.tvSortByDepartureDate = tvSortByDepartureDate;
    this.tvSortCaption = tvSortCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortSubscriptionsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortSubscriptionsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout itself; passing the parent still lets the
    // inflater create matching layout params.
    View root = inflater.inflate(R.layout.sort_subscriptions_sheet, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortSubscriptionsSheetBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Every lookup sets id first, so a break carries the missing id out of the block. If
    // tvSortCaption is absent, the five earlier lookups succeeded and id equals R.id.tvSortCaption
    // at the throw.
    missingId: {
      id = R.id.div0;
      View div0 = ViewBindings.findChildViewById(rootView, id);
      if (div0 == null) {
        break missingId;
      }

      // Taken from the root without a search or null check. ClassCastException results if the root
      // is not a ConstraintLayout.
      ConstraintLayout llMainContainer = (ConstraintLayout) rootView;

      id = R.id.llSortingTypeCreationTime;
      LinearLayout llSortingTypeCreationTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSortingTypeCreationTime == null) {
        break missingId;
      }

      id = R.id.llSortingTypeDepartureDate;
      LinearLayout llSortingTypeDepartureDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSortingTypeDepartureDate == null) {
        break missingId;
      }

      id = R.id.tvSortByCreationTime;
      TextView tvSortByCreationTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortByCreationTime == null) {
        break missingId;
      }

      id = R.id.tvSortByDepartureDate;
      TextView tvSortByDepartureDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortByDepartureDate == null) {
        break missingId;
      }

      id = R.id.tvSortCaption;
      TextView tvSortCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortCaption == null) {
        break missingId;
      }

      return new SortSubscriptionsSheetBinding((ConstraintLayout) rootView, div0, llMainContainer,
          llSortingTypeCreationTime, llSortingTypeDepartureDate, tvSortByCreationTime,
          tvSortByDepartureDate, tvSortCaption);
    }
    // getResourceName converts the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
