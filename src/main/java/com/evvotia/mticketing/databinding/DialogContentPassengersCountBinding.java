/*
 * Binds the passengers-count dialog layout to typed fields, so callers reach its views without
 * lookups by id. Either inflate overload builds the view tree and hands it to bind; bind can also
 * be called directly on a tree inflated elsewhere. bind finds each required child in a fixed order
 * and fails on the first one that is absent. The included toolbar is wrapped in its own
 * ToolbarBinding, so its views are reached through toolbarIncl rather than as fields here. Once
 * built, the object only holds references, and every field is final.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.IconView;
import com.evvotia.mticketing.view.views.NumberPicker;

public final class DialogContentPassengersCountBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the view passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NumberPicker adultCountPicker;

  @NonNull
  public final TextView adultCountTitle;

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
   * Binding of the included toolbar layout, built by ToolbarBinding.bind from the view with id
   * toolbar_incl; the toolbar view itself is not stored here.
   */
  @NonNull
  public final ToolbarBinding toolbarIncl;

  /**
   * Private, so instances come only from bind, which checks every argument for null before
   * construction.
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

  /**
   * Inflates without a parent, so the root's layout attributes have no container to resolve
   * against and the view is not attached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static DialogContentPassengersCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root afterwards, because inflating with
   * true would return the parent rather than the layout's root, and bind needs the root. The
   * parent still supplies layout params during inflation. Passing a null parent with
   * attachToParent true fails with a NullPointerException at addView.
   */
  @NonNull
  public static DialogContentPassengersCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_content_passengers_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all fifteen children in declaration order and returns only when every one is present.
   * Otherwise it throws, naming the first id in that order that was not found: a layout missing
   * both adult_count_picker and child_count_title reports adult_count_picker.
   */
  @NonNull
  public static DialogContentPassengersCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adult_count_picker;
      // The result is assigned to NumberPicker without a check, so a view with this id but of
      // another type raises a ClassCastException here rather than the missing-view exception.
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
      // Looked up as a plain View and then handed to ToolbarBinding.bind, which resolves the
      // toolbar's children; the field stores that binding, not this view.
      View toolbarIncl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncl == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarIncl = ToolbarBinding.bind(toolbarIncl);

      // The root is cast, not searched for, so calling bind on a tree whose top view is not a
      // CoordinatorLayout throws ClassCastException, even after all children were found.
      return new DialogContentPassengersCountBinding((CoordinatorLayout) rootView, adultCountPicker,
          adultCountTitle, buyChildrenTicketsDescriptionCollapsed,
          buyChildrenTicketsDescriptionExpanded, childCountPicker, childCountTitle, childTariffDesc,
          childrenAgeDescription, icButtonInfo, infantCountPicker, infantCountTitle,
          infantTariffDesc, passengersCountScreen, titleDrawable, binding_toolbarIncl);
    }
    // The full resource name has the form "package:type/entry", for example
    // "com.evvotia.mticketing:id/adult_count_picker", which makes the message name the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break above; id then holds the last id tried, which is the missing
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
