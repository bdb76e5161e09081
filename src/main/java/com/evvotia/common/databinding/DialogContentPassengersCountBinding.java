/*
 * Binds the dialog_content_passengers_count layout, a CoordinatorLayout root. The root holds
 * NumberPickers for adult, child and infant counts with their titles, tariff texts for child and
 * infant, description texts, an info IconView, a ScrollView, an ImageView and an included toolbar.
 * inflate builds the view tree and hands the root to bind, which finds the fifteen children in a
 * fixed order and stops at the first missing one. The toolbar child is wrapped in its own
 * ToolbarBinding rather than stored as a view. All fields are final and set once in the private
 * constructor, so one instance always reflects a single inflated tree.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evvotia.common.R;
import com.evvotia.common.view.views.IconView;
import com.evvotia.common.view.views.NumberPicker;

public final class DialogContentPassengersCountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NumberPicker adultCountPicker;

  @NonNull
  public final TextView adultCountTitle;

  /**
   * The collapsed and expanded description views are both required and both bound; nothing here
   * chooses which one is shown.
   */
  @NonNull
  public final TextView buyChildrenTicketsDescriptionCollapsed;

  @NonNull
  public final TextView buyChildrenTicketsDescriptionExpanded;

  @NonNull
  public final NumberPicker childCountPicker;

  @NonNull
  public final TextView childCountTitle;

  @NonNull
  public final TextView childTariffDesc;

  @NonNull
  public final TextView childrenAgeDescription;

  @NonNull
  public final IconView icButtonInfo;

  @NonNull
  public final NumberPicker infantCountPicker;

  @NonNull
  public final TextView infantCountTitle;

  @NonNull
  public final TextView infantTariffDesc;

  @NonNull
  public final ScrollView passengersCountScreen;

  @NonNull
  public final ImageView titleDrawable;

  /**
   * Nested binding built from the view with ID toolbar_incl, through which callers reach the
   * included toolbar's own views.
   */
  @NonNull
  public final ToolbarBinding toolbarIncl;

  /**
   * Private, so instances come only from bind after every view has been found. Many neighbouring
   * parameters share the type TextView or NumberPicker, so a swapped order would still compile;
   * the order must match the call in bind.
   */
  private DialogContentPassengersCountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NumberPicker adultCountPicker, @NonNull TextView adultCountTitle,
      @NonNull TextView buyChildrenTicketsDescriptionCollapsed,
      @NonNull TextView buyChildrenTicketsDescriptionExpanded,
      @NonNull NumberPicker childCountPicker, @NonNull TextView childCountTitle,
      @NonNull TextView childTariffDesc, @NonNull TextView childrenAgeDescription,
      @NonNull IconView icButtonInfo, @NonNull NumberPicker infantCountPicker,
      @NonNull TextView infantCountTitle, @NonNull TextView infantTariffDesc,
      @NonNull ScrollView passengersCountScreen, @NonNull ImageView titleDrawable,
      @NonNull ToolbarBinding toolbarIncl) {
    this.rootView = rootView;
    this.adultCountPicker = adultCountPicker;
    this.adultCountTitle = adultCountTitle;
    this.buyChildrenTicketsDescriptionCollapsed = buyChildrenTicketsDescriptionCollapsed;
    this.buyChildrenTicketsDescriptionExpanded = buyChildrenTicketsDescriptionExpanded;
    this.childCountPicker = childCountPicker;
    this.childCountTitle = childCountTitle;
    this.childTariffDesc = childTariffDesc;
    this.childrenAgeDescription = childrenAgeDescription;
    this.icButtonInfo = icButtonInfo;
    this.infantCountPicker = infantCountPicker;
    this.infantCountTitle = infantCountTitle;
    this.infantTariffDesc = infantTariffDesc;
    this.passengersCountScreen = passengersCountScreen;
    this.titleDrawable = titleDrawable;
    this.toolbarIncl = toolbarIncl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentPassengersCountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentPassengersCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root itself; with true it
    // would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_content_passengers_count, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentPassengersCountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in the order listed. If several views are missing, only the first in this
      // sequence is reported, starting with adult_count_picker.
      id = R.id.adult_count_picker;
      NumberPicker adultCountPicker = ViewBindings.findChildViewById(rootView, id);
      if (adultCountPicker == null) {
        break missingId;
      }

      id = R.id.adult_count_title;
      TextView adultCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (adultCountTitle == null) {
        break missingId;
      }

      id = R.id.buy_children_tickets_description_collapsed;
      TextView buyChildrenTicketsDescriptionCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (buyChildrenTicketsDescriptionCollapsed == null) {
        break missingId;
      }

      id = R.id.buy_children_tickets_description_expanded;
      TextView buyChildrenTicketsDescriptionExpanded = ViewBindings.findChildViewById(rootView, id);
      if (buyChildrenTicketsDescriptionExpanded == null) {
        break missingId;
      }

      id = R.id.child_count_picker;
      NumberPicker childCountPicker = ViewBindings.findChildViewById(rootView, id);
      if (childCountPicker == null) {
        break missingId;
      }

      id = R.id.child_count_title;
      TextView childCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (childCountTitle == null) {
        break missingId;
      }

      id = R.id.child_tariff_desc;
      TextView childTariffDesc = ViewBindings.findChildViewById(rootView, id);
      if (childTariffDesc == null) {
        break missingId;
      }

      id = R.id.children_age_description;
      TextView childrenAgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (childrenAgeDescription == null) {
        break missingId;
      }

      id = R.id.ic_button_info;
      IconView icButtonInfo = ViewBindings.findChildViewById(rootView, id);
      if (icButtonInfo == null) {
        break missingId;
      }

      id = R.id.infant_count_picker;
      NumberPicker infantCountPicker = ViewBindings.findChildViewById(rootView, id);
      if (infantCountPicker == null) {
        break missingId;
      }

      id = R.id.infant_count_title;
      TextView infantCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (infantCountTitle == null) {
        break missingId;
      }

      id = R.id.infant_tariff_desc;
      TextView infantTariffDesc = ViewBindings.findChildViewById(rootView, id);
      if (infantTariffDesc == null) {
        break missingId;
      }

      id = R.id.passengers_count_screen;
      ScrollView passengersCountScreen = ViewBindings.findChildViewById(rootView, id);
      if (passengersCountScreen == null) {
        break missingId;
      }

      id = R.id.title_drawable;
      ImageView titleDrawable = ViewBindings.findChildViewById(rootView, id);
      if (titleDrawable == null) {
        break missingId;
      }

      id = R.id.toolbar_incl;
      // Found as a plain View, because the include's contents are bound separately by
      // ToolbarBinding.
      View toolbarIncl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncl == null) {
        break missingId;
      }
      // This is the last lookup, so once ToolbarBinding.bind returns, every constructor argument
      // has a value.
      ToolbarBinding binding_toolbarIncl = ToolbarBinding.bind(toolbarIncl);

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException.
      return new DialogContentPassengersCountBinding((CoordinatorLayout) rootView,
          adultCountPicker, adultCountTitle, buyChildrenTicketsDescriptionCollapsed,
          buyChildrenTicketsDescriptionExpanded, childCountPicker, childCountTitle, childTariffDesc,
          childrenAgeDescription, icButtonInfo, infantCountPicker, infantCountTitle,
          infantTariffDesc, passengersCountScreen, titleDrawable, binding_toolbarIncl);
    }
    // id still holds the ID of the failed lookup. For example, a layout lacking only
    // ic_button_info passes the first eight lookups, and the message names ic_button_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
