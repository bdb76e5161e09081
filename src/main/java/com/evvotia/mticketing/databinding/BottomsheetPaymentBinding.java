/*
 * Binds the payment bottom sheet layout to typed fields. The layout has a LinearLayout root
 * holding an ObservableWebView, a page-loading progress bar, an error panel with its text, caption
 * and close texts, and yes/no buttons. inflate builds the view tree from the layout resource and
 * passes it to bind. bind must find all ten child IDs before it constructs the binding; otherwise
 * it throws, naming the first ID it could not find. Every view field is final and set once in the
 * private constructor, so a binding never points at a different view later.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.ObservableWebView;

public final class BottomsheetPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ConstraintLayout clPaymentError;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llPaymentCaption;

  /**
   * Typed as the app's own web view class, so the view under this ID in the layout must be an
   * ObservableWebView or a subclass.
   */
  @NonNull
  public final ObservableWebView paymentWebView;

  @NonNull
  public final ProgressBar pbPageLoading;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPaymentError;

  private BottomsheetPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull ConstraintLayout clPaymentError,
      @NonNull LinearLayout llPayment, @NonNull LinearLayout llPaymentCaption,
      @NonNull ObservableWebView paymentWebView, @NonNull ProgressBar pbPageLoading,
      @NonNull TextView tvCaption, @NonNull TextView tvClose, @NonNull TextView tvPaymentError) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.clPaymentError = clPaymentError;
    this.llPayment = llPayment;
    this.llPaymentCaption = llPaymentCaption;
    this.paymentWebView = paymentWebView;
    this.pbPageLoading = pbPageLoading;
    this.tvCaption = tvCaption;
    this.tvClose = tvClose;
    this.tvPaymentError = tvPaymentError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not applied
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPaymentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so that after any break the exception can name the view that
    // caused it.
    int id;
    // Lookups run in field order and the first null breaks to the throw. For example, with btnNo
    // and btnYes present but clPaymentError absent, id holds R.id.clPaymentError and the remaining
    // seven lookups are skipped.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.clPaymentError;
      ConstraintLayout clPaymentError = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentError == null) {
        break missingId;
      }

      id = R.id.llPayment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.llPaymentCaption;
      LinearLayout llPaymentCaption = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentCaption == null) {
        break missingId;
      }

      id = R.id.paymentWebView;
      // findChildViewById returns whatever view has this ID; assigning it to ObservableWebView
      // fails with ClassCastException if the layout declares a different class there.
      ObservableWebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }

      id = R.id.pbPageLoading;
      ProgressBar pbPageLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPageLoading == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvPaymentError;
      TextView tvPaymentError = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentError == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new BottomsheetPaymentBinding((LinearLayout) rootView, btnNo, btnYes, clPaymentError,
          llPayment, llPaymentCaption, paymentWebView, pbPageLoading, tvCaption, tvClose,
          tvPaymentError);
    }
    // getResourceName returns the full package:type/entry name of the missing ID, which the
    // message uses so the failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
