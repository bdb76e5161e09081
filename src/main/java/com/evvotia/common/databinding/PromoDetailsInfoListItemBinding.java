/*
 * Holds the views of one promo details info row, including buttons, image buttons, text views,
 * dividers and linear containers, as typed final fields. inflate builds the view tree from the
 * layout resource and passes it to bind. bind looks up every required descendant in a fixed order,
 * then casts the root and hands all of them to the private constructor. If any lookup fails, bind
 * throws an exception naming the first id that was not found, and no binding is built.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class PromoDetailsInfoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBuyTicket;

  @NonNull
  public final ConstraintLayout clInfoContainer;

  @NonNull
  public final ImageButton ibCopyPromo;

  @NonNull
  public final ImageButton ibFb;

  @NonNull
  public final ImageButton ibInsta;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageButton ibVk;

  @NonNull
  public final LinearLayout llBuyBtn;

  @NonNull
  public final LinearLayout llPromoCode;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final AppCompatTextView tvAdditionalTerms;

  @NonNull
  public final AppCompatTextView tvConditionsCaption;

  @NonNull
  public final AppCompatTextView tvConditionsText;

  @NonNull
  public final AppCompatTextView tvPromoCode;

  @NonNull
  public final AppCompatTextView tvPromoFinished;

  @NonNull
  public final AppCompatTextView tvShortDescriptionText;

  @NonNull
  public final View vDivBuyBtn;

  @NonNull
  public final View vDivPromo;

  /**
   * All twenty arguments are positional, and many share a type: five ImageButtons, six
   * AppCompatTextViews, four LinearLayouts and two Views. Reordering arguments here or in bind
   * still compiles but wires views to the wrong fields.
   */
  private PromoDetailsInfoListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBuyTicket, @NonNull ConstraintLayout clInfoContainer,
      @NonNull ImageButton ibCopyPromo, @NonNull ImageButton ibFb, @NonNull ImageButton ibInsta,
      @NonNull ImageButton ibShare, @NonNull ImageButton ibVk, @NonNull LinearLayout llBuyBtn,
      @NonNull LinearLayout llPromoCode, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llTerms, @NonNull AppCompatTextView tvAdditionalTerms,
      @NonNull AppCompatTextView tvConditionsCaption, @NonNull AppCompatTextView tvConditionsText,
      @NonNull AppCompatTextView tvPromoCode, @NonNull AppCompatTextView tvPromoFinished,
      @NonNull AppCompatTextView tvShortDescriptionText, @NonNull View vDivBuyBtn,
      @NonNull View vDivPromo) {
    this.rootView = rootView;
    this.btnBuyTicket = btnBuyTicket;
    this.clInfoContainer = clInfoContainer;
    this.ibCopyPromo = ibCopyPromo;
    this.ibFb = ibFb;
    this.ibInsta = ibInsta;
    this.ibShare = ibShare;
    this.ibVk = ibVk;
    this.llBuyBtn = llBuyBtn;
    this.llPromoCode = llPromoCode;
    this.llShare = llShare;
    this.llTerms = llTerms;
    this.tvAdditionalTerms = tvAdditionalTerms;
    this.tvConditionsCaption = tvConditionsCaption;
    this.tvConditionsText = tvConditionsText;
    this.tvPromoCode = tvPromoCode;
    this.tvPromoFinished = tvPromoFinished;
    this.tvShortDescriptionText = tvShortDescriptionText;
    this.vDivBuyBtn = vDivBuyBtn;
    this.vDivPromo = vDivPromo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoDetailsInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and does not attach, so the root has no layout params
    // from a container until one is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoDetailsInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build matching layout params, but it never attaches the
    // view itself. Attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.promo_details_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoDetailsInfoListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and stop at the first failure. If ibVk and vDivPromo are
    // both missing, the break after ibVk leaves id at R.id.ibVk, so only ibVk is reported.
    missingId: {
      id = R.id.btnBuyTicket;
      AppCompatButton btnBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTicket == null) {
        break missingId;
      }

      // The cast comes after the btnBuyTicket lookup. With a non-ConstraintLayout root that also
      // lacks btnBuyTicket, bind reports the missing id rather than a ClassCastException.
      ConstraintLayout clInfoContainer = (ConstraintLayout) rootView;

      id = R.id.ibCopyPromo;
      ImageButton ibCopyPromo = ViewBindings.findChildViewById(rootView, id);
      if (ibCopyPromo == null) {
        break missingId;
      }

      id = R.id.ibFb;
      ImageButton ibFb = ViewBindings.findChildViewById(rootView, id);
      if (ibFb == null) {
        break missingId;
      }

      id = R.id.ibInsta;
      ImageButton ibInsta = ViewBindings.findChildViewById(rootView, id);
      if (ibInsta == null) {
        break missingId;
      }

      id = R.id.ibShare;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ibVk;
      ImageButton ibVk = ViewBindings.findChildViewById(rootView, id);
      if (ibVk == null) {
        break missingId;
      }

      id = R.id.llBuyBtn;
      LinearLayout llBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBuyBtn == null) {
        break missingId;
      }

      id = R.id.llPromoCode;
      LinearLayout llPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (llPromoCode == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llTerms;
      LinearLayout llTerms = ViewBindings.findChildViewById(rootView, id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.tvAdditionalTerms;
      AppCompatTextView tvAdditionalTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalTerms == null) {
        break missingId;
      }

      id = R.id.tvConditionsCaption;
      AppCompatTextView tvConditionsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsCaption == null) {
        break missingId;
      }

      id = R.id.tvConditionsText;
      AppCompatTextView tvConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsText == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      AppCompatTextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tvPromoFinished;
      AppCompatTextView tvPromoFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoFinished == null) {
        break missingId;
      }

      id = R.id.tvShortDescriptionText;
      AppCompatTextView tvShortDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDescriptionText == null) {
        break missingId;
      }

      id = R.id.vDivBuyBtn;
      View vDivBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (vDivBuyBtn == null) {
        break missingId;
      }

      id = R.id.vDivPromo;
      View vDivPromo = ViewBindings.findChildViewById(rootView, id);
      if (vDivPromo == null) {
        break missingId;
      }

      // The root is cast a second time here, and the result is the same object already held in
      // clInfoContainer.
      return new PromoDetailsInfoListItemBinding((ConstraintLayout) rootView, btnBuyTicket,
          clInfoContainer, ibCopyPromo, ibFb, ibInsta, ibShare, ibVk, llBuyBtn, llPromoCode,
          llShare, llTerms, tvAdditionalTerms, tvConditionsCaption, tvConditionsText, tvPromoCode,
          tvPromoFinished, tvShortDescriptionText, vDivBuyBtn, vDivPromo);
    }
    // Every break follows an assignment to id, so id here is always the id of the failed lookup.
    // getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
