/*
 * Inflates the ticket_dop_item layout and binds four children under a LinearLayout root: a divider
 * image, a caption container, and two text views for the caption and the status. Callers either
 * inflate a new item or call bind on an existing view. Both paths require all four children and
 * otherwise throw a NullPointerException that names the first absent ID.
 * TicketInsuranceItemBinding also looks up the divider ID, so both layouts must declare it.
 */
package com.evvotia.common.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

public final class TicketDopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as an ImageView, so the view under this ID must be an ImageView or the cast in the
   * lookup throws.
   */
  @NonNull
  public final ImageView divider;

  @NonNull
  public final LinearLayout llDopCaptionContainer;

  @NonNull
  public final TextView tvDopCaption;

  @NonNull
  public final TextView tvDopStatus;

  private TicketDopItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView divider,
      @NonNull LinearLayout llDopCaptionContainer, @NonNull TextView tvDopCaption,
      @NonNull TextView tvDopStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.llDopCaptionContainer = llDopCaptionContainer;
    this.tvDopCaption = tvDopCaption;
    this.tvDopStatus = tvDopStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketDopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.ticket_dop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order (divider, caption container, caption, status) decides which ID is
      // reported when several are missing.
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llDopCaptionContainer;
      LinearLayout llDopCaptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDopCaptionContainer == null) {
        break missingId;
      }

      id = R.id.tvDopCaption;
      TextView tvDopCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvDopCaption == null) {
        break missingId;
      }

      id = R.id.tvDopStatus;
      TextView tvDopStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDopStatus == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException only once all children have been found.
      return new TicketDopItemBinding((LinearLayout) rootView, divider, llDopCaptionContainer,
          tvDopCaption, tvDopStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
