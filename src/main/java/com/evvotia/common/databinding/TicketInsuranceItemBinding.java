/*
 * Inflates the ticket_insurance_item layout and binds five children under a LinearLayout root: a
 * divider image, a caption container, and text views for the caption, the police and the status.
 * It follows the same pattern as TicketDopItemBinding with one extra text view. bind walks the
 * five IDs in a fixed order and throws a NullPointerException carrying the resource name of the
 * first one that is absent.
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

public final class TicketInsuranceItemBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; the children held in the public fields belong to
   * this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final LinearLayout llInsuranceCaptionContainer;

  @NonNull
  public final TextView tvInsuranceCaption;

  /**
   * Like every child field, this one must exist in the layout under a matching ID, or bind throws
   * before any binding is created.
   */
  @NonNull
  public final TextView tvInsurancePolice;

  @NonNull
  public final TextView tvInsuranceStatus;

  private TicketInsuranceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView divider,
      @NonNull LinearLayout llInsuranceCaptionContainer, @NonNull TextView tvInsuranceCaption,
      @NonNull TextView tvInsurancePolice, @NonNull TextView tvInsuranceStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.llInsuranceCaptionContainer = llInsuranceCaptionContainer;
    this.tvInsuranceCaption = tvInsuranceCaption;
    this.tvInsurancePolice = tvInsurancePolice;
    this.tvInsuranceStatus = tvInsuranceStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketInsuranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketInsuranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true and a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.ticket_insurance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketInsuranceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after any break it still names the search that
    // failed. For example, if tvInsurancePolice is missing, the message ends with its resource
    // name.
    missingId: {
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llInsuranceCaptionContainer;
      // The generic lookup casts to the declared type, so a view of another class under this ID
      // throws ClassCastException.
      LinearLayout llInsuranceCaptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceCaptionContainer == null) {
        break missingId;
      }

      id = R.id.tvInsuranceCaption;
      TextView tvInsuranceCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceCaption == null) {
        break missingId;
      }

      id = R.id.tvInsurancePolice;
      TextView tvInsurancePolice = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurancePolice == null) {
        break missingId;
      }

      id = R.id.tvInsuranceStatus;
      TextView tvInsuranceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceStatus == null) {
        break missingId;
      }

      return new TicketInsuranceItemBinding((LinearLayout) rootView, divider,
          llInsuranceCaptionContainer, tvInsuranceCaption, tvInsurancePolice, tvInsuranceStatus);
    }
    // Reached only through a break. A layout mismatch therefore shows up as a
    // NullPointerException, so callers that catch it should expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
