/*
 * Binds the dialog_select_tariff layout, a ConstraintLayout holding two radio buttons inside a
 * radio group, cancel and save buttons, two frame layouts, a RecyclerView and a text view. inflate
 * creates the tree and forwards its root to bind. bind resolves each of the nine children by id
 * against the root, then builds the binding through the private constructor. Callers get direct
 * field access to the views. Populating rvTariffs and wiring the buttons are left to code that
 * holds the binding.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * One final field per bound view plus the root; none can be null once construction succeeds,
 * because bind returns only after all nine lookups find a view.
 */
public final class DialogSelectTariffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnBack;

  @NonNull
  public final Button btnSelectTariffCancel;

  @NonNull
  public final Button btnSelectTariffSave;

  @NonNull
  public final RadioButton btnThere;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final RadioGroup rgSelectDestination;

  @NonNull
  public final RecyclerView rvTariffs;

  @NonNull
  public final TextView textView8;

  private DialogSelectTariffBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnBack, @NonNull Button btnSelectTariffCancel,
      @NonNull Button btnSelectTariffSave, @NonNull RadioButton btnThere,
      @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4,
      @NonNull RadioGroup rgSelectDestination, @NonNull RecyclerView rvTariffs,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSelectTariffCancel = btnSelectTariffCancel;
    this.btnSelectTariffSave = btnSelectTariffSave;
    this.btnThere = btnThere;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.rgSelectDestination = rgSelectDestination;
    this.rvTariffs = rvTariffs;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent; the caller is responsible for adding
    // getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that the returned root is the layout's root and
    // not parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_select_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTariffBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order written, so when several views are missing the message names only
    // the first, btn_back coming before rv_tariffs, for instance. The radio buttons are searched
    // from the root like every other view, not through rgSelectDestination.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches below rootView, so an id that belongs only to the root itself
      // would not be found by this lookup.
      RadioButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_select_tariff_cancel;
      Button btnSelectTariffCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTariffCancel == null) {
        break missingId;
      }

      id = R.id.btn_select_tariff_save;
      Button btnSelectTariffSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTariffSave == null) {
        break missingId;
      }

      id = R.id.btn_there;
      RadioButton btnThere = ViewBindings.findChildViewById(rootView, id);
      if (btnThere == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.rg_select_destination;
      RadioGroup rgSelectDestination = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectDestination == null) {
        break missingId;
      }

      id = R.id.rv_tariffs;
      RecyclerView rvTariffs = ViewBindings.findChildViewById(rootView, id);
      if (rvTariffs == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's root element to be a ConstraintLayout,
      // or ClassCastException is thrown.
      return new DialogSelectTariffBinding((ConstraintLayout) rootView, btnBack,
          btnSelectTariffCancel, btnSelectTariffSave, btnThere, frameLayout3, frameLayout4,
          rgSelectDestination, rvTariffs, textView8);
    }
    // id still holds the id whose lookup failed, so the message shows that view's resource name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
