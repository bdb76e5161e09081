/*
 * Binds the meal type menu dialog layout to typed fields for a RecyclerView and two TextViews; its
 * root is the custom AdditionalServicesMealTypeMenuView. inflate builds the tree from
 * R.layout.dialog_meal_type_menu_view and passes it to bind. bind casts the root first, then finds
 * rvMenu, tv_clear_data and tvDescription in that order, throwing with the name of the first
 * missing ID. The root is exposed both by getRoot and by llMainContainer.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.stages.bookingconfirmation.view.AdditionalServicesMealTypeMenuView;

import androidx.viewbinding.ViewBindings;

public final class DialogMealTypeMenuViewBinding implements ViewBinding {
  @NonNull
  private final AdditionalServicesMealTypeMenuView rootView;

  /**
   * References the same object as rootView; bind fills it by a cast, not by an ID lookup.
   */
  @NonNull
  public final AdditionalServicesMealTypeMenuView llMainContainer;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvClearData;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private, so instances come only from bind once all three lookups have returned views.
   */
  private DialogMealTypeMenuViewBinding(@NonNull AdditionalServicesMealTypeMenuView rootView,
      @NonNull AdditionalServicesMealTypeMenuView llMainContainer, @NonNull RecyclerView rvMenu,
      @NonNull TextView tvClearData, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.llMainContainer = llMainContainer;
    this.rvMenu = rvMenu;
    this.tvClearData = tvClearData;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public AdditionalServicesMealTypeMenuView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMealTypeMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMealTypeMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; if attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_meal_type_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMealTypeMenuViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is first set. A root of another type throws ClassCastException
      // here, not the missing-view error, and id is never read on that path.
      AdditionalServicesMealTypeMenuView llMainContainer = (AdditionalServicesMealTypeMenuView) rootView;

      // Example: if rvMenu is absent, id holds R.id.rvMenu at the break, and the two TextViews are
      // never searched.
      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, R.id.rvMenu);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_clear_data;
      TextView tvClearData = ViewBindings.findChildViewById(rootView, R.id.tv_clear_data);
      if (tvClearData == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      return new DialogMealTypeMenuViewBinding((AdditionalServicesMealTypeMenuView) rootView,
          llMainContainer, rvMenu, tvClearData, tvDescription);
    }
    // Turns the recorded numeric ID into its full resource name, so the exception names the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
