/*
 * Binds the fragment_insurance layout, whose root is a ScrollView, to fifteen final child fields.
 * Among them are a payment button, a SwitchCompat, two ProgressBars and the custom
 * DotsSeparatedPrice and RubleView views. inflate inflates the layout without attaching,
 * optionally adds it to the parent, and hands the root to bind. bind checks each child id in turn
 * and either builds the binding through the private constructor or throws naming the first id not
 * found. After construction the object only hands out the same view references.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.evvotia.common.R;
import com.evvotia.common.view.views.DotsSeparatedPrice;
import com.evvotia.common.view.views.RubleView;

public final class FragmentInsuranceBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ScrollView, matching the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCardPayment;

  @NonNull
  public final LinearLayout infoBlock;

  @NonNull
  public final TextView insuranceConditionsLink;

  /**
   * Declared as SwitchCompat despite the checkbox in its name, so the layout element under
   * insurance_include_checkbox must be a SwitchCompat or a subclass, not a CheckBox.
   */
  @NonNull
  public final SwitchCompat insuranceIncludeCheckbox;

  @NonNull
  public final TextView insuranceIncludeTitle;

  @NonNull
  public final TextView insurancePriceText;

  @NonNull
  public final TextView insurancePriceTitle;

  /**
   * Typed as TextView, so whatever element carries this id must be a TextView or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final TextView insuranceTotalPriceSpacer;

  @NonNull
  public final LinearLayout llAlphaProgress;

  @NonNull
  public final LinearLayout llPaymentContainer;

  @NonNull
  public final DotsSeparatedPrice priceSum;

  /**
   * progress and progressView are two distinct required ProgressBars with separate ids, and bind
   * fails if either is absent.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RubleView rubleIcon;

  @NonNull
  public final TextView tvBookingPaymentAgreement;

  /**
   * Only bind calls this constructor, so every argument has already passed its null check.
   */
  private FragmentInsuranceBinding(@NonNull ScrollView rootView, @NonNull Button btnCardPayment,
      @NonNull LinearLayout infoBlock, @NonNull TextView insuranceConditionsLink,
      @NonNull SwitchCompat insuranceIncludeCheckbox, @NonNull TextView insuranceIncludeTitle,
      @NonNull TextView insurancePriceText, @NonNull TextView insurancePriceTitle,
      @NonNull TextView insuranceTotalPriceSpacer, @NonNull LinearLayout llAlphaProgress,
      @NonNull LinearLayout llPaymentContainer, @NonNull DotsSeparatedPrice priceSum,
      @NonNull ProgressBar progress, @NonNull ProgressBar progressView,
      @NonNull RubleView rubleIcon, @NonNull TextView tvBookingPaymentAgreement) {
    this.rootView = rootView;
    this.btnCardPayment = btnCardPayment;
    this.infoBlock = infoBlock;
    this.insuranceConditionsLink = insuranceConditionsLink;
    this.insuranceIncludeCheckbox = insuranceIncludeCheckbox;
    this.insuranceIncludeTitle = insuranceIncludeTitle;
    this.insurancePriceText = insurancePriceText;
    this.insurancePriceTitle = insurancePriceTitle;
    this.insuranceTotalPriceSpacer = insuranceTotalPriceSpacer;
    this.llAlphaProgress = llAlphaProgress;
    this.llPaymentContainer = llPaymentContainer;
    this.priceSum = priceSum;
    this.progress = progress;
    this.progressView = progressView;
    this.rubleIcon = rubleIcon;
    this.tvBookingPaymentAgreement = tvBookingPaymentAgreement;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ScrollView root itself. When
    // attachToParent is true, the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If several children are missing, only the first in this order is reported. For example, with
    // both info_block and price_sum absent, the break happens at info_block and the message names
    // it.
    missingId: {
      id = R.id.btnCardPayment;
      Button btnCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCardPayment == null) {
        break missingId;
      }

      id = R.id.info_block;
      LinearLayout infoBlock = ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }

      id = R.id.insurance_conditions_link;
      TextView insuranceConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (insuranceConditionsLink == null) {
        break missingId;
      }

      id = R.id.insurance_include_checkbox;
      // The local is typed SwitchCompat, so an element of another class under this id fails here
      // with ClassCastException rather than reaching the missing-id error.
      SwitchCompat insuranceIncludeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (insuranceIncludeCheckbox == null) {
        break missingId;
      }

      id = R.id.insurance_include_title;
      TextView insuranceIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceIncludeTitle == null) {
        break missingId;
      }

      id = R.id.insurance_price_text;
      TextView insurancePriceText = ViewBindings.findChildViewById(rootView, id);
      if (insurancePriceText == null) {
        break missingId;
      }

      id = R.id.insurance_price_title;
      TextView insurancePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (insurancePriceTitle == null) {
        break missingId;
      }

      id = R.id.insurance_total_price_spacer;
      TextView insuranceTotalPriceSpacer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTotalPriceSpacer == null) {
        break missingId;
      }

      id = R.id.llAlphaProgress;
      LinearLayout llAlphaProgress = ViewBindings.findChildViewById(rootView, id);
      if (llAlphaProgress == null) {
        break missingId;
      }

      id = R.id.llPaymentContainer;
      LinearLayout llPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentContainer == null) {
        break missingId;
      }

      id = R.id.price_sum;
      DotsSeparatedPrice priceSum = ViewBindings.findChildViewById(rootView, id);
      if (priceSum == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ruble_icon;
      RubleView rubleIcon = ViewBindings.findChildViewById(rootView, id);
      if (rubleIcon == null) {
        break missingId;
      }

      id = R.id.tvBookingPaymentAgreement;
      TextView tvBookingPaymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingPaymentAgreement == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast then requires the root itself to
      // be a ScrollView.
      return new FragmentInsuranceBinding((ScrollView) rootView, btnCardPayment, infoBlock,
          insuranceConditionsLink, insuranceIncludeCheckbox, insuranceIncludeTitle,
          insurancePriceText, insurancePriceTitle, insuranceTotalPriceSpacer, llAlphaProgress,
          llPaymentContainer, priceSum, progress, progressView, rubleIcon, tvBookingPaymentAgreement);
    }
    // id still holds the id whose lookup returned null, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a binding with every field non-null or this exception, never a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
