/*
 * Binds the group row of a wagons list, whose RelativeLayout root holds an arrow image, several
 * text views, nested layouts and a RecyclerView for wagons. Inflation feeds bind, which resolves
 * seven child IDs in order and treats the root itself as rlMain. Everything is stored in final
 * fields for callers to fill in. The first missing child aborts binding with an exception naming
 * it.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class WagonsListGroupItemBinding implements ViewBinding {

  /**
   * The same object as rlMain: both fields hold the RelativeLayout root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView koDescription;

  @NonNull
  public final TextView koTitle;

  @NonNull
  public final LinearLayout llKo;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rvDirectionsLayout;

  @NonNull
  public final RecyclerView rvWagons;

  @NonNull
  public final TextView wagonTypeTitle;

  private WagonsListGroupItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView koDescription, @NonNull TextView koTitle, @NonNull LinearLayout llKo,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rvDirectionsLayout,
      @NonNull RecyclerView rvWagons, @NonNull TextView wagonTypeTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.koDescription = koDescription;
    this.koTitle = koTitle;
    this.llKo = llKo;
    this.rlMain = rlMain;
    this.rvDirectionsLayout = rvDirectionsLayout;
    this.rvWagons = rvWagons;
    this.wagonTypeTitle = wagonTypeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WagonsListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WagonsListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attachToParent true needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.wagons_list_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WagonsListGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Field names are camel case but these layout IDs use underscores, so koDescription is found
      // through R.id.ko_description; renaming the ID in the layout without matching it here breaks
      // the lookup.
      id = R.id.ko_description;
      TextView koDescription = ViewBindings.findChildViewById(rootView, id);
      if (koDescription == null) {
        break missingId;
      }

      id = R.id.ko_title;
      TextView koTitle = ViewBindings.findChildViewById(rootView, id);
      if (koTitle == null) {
        break missingId;
      }

      id = R.id.llKo;
      LinearLayout llKo = ViewBindings.findChildViewById(rootView, id);
      if (llKo == null) {
        break missingId;
      }

      // rlMain is the root cast rather than a child lookup, so it has no null check; a root that
      // is not a RelativeLayout throws ClassCastException here, before the remaining lookups run.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rvDirectionsLayout;
      RelativeLayout rvDirectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectionsLayout == null) {
        break missingId;
      }

      id = R.id.rvWagons;
      RecyclerView rvWagons = ViewBindings.findChildViewById(rootView, id);
      if (rvWagons == null) {
        break missingId;
      }

      id = R.id.wagon_type_title;
      TextView wagonTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (wagonTypeTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root is cast again for the
      // rootView field, giving the same object as rlMain.
      return new WagonsListGroupItemBinding((RelativeLayout) rootView, ivArrow, koDescription,
          koTitle, llKo, rlMain, rvDirectionsLayout, rvWagons, wagonTypeTitle);
    }
    // id still holds the last ID tried, so if, say, only rvWagons is missing, four earlier lookups
    // succeed and the message names rvWagons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
