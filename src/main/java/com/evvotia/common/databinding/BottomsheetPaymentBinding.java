/*
 * Collects typed references to the fourteen child views of the bottomsheet_payment layout under a
 * LinearLayout root. The views include two buttons, a web view of the project's ObservableWebView
 * class, two progress bars and several containers and texts. inflate builds the tree and passes it
 * to bind, which finds each child by id in a fixed order and throws a NullPointerException naming
 * the first absent id. Only after every lookup succeeds does bind call the private constructor, so
 * no field of an instance is ever null.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;
import com.evvotia.common.view.views.ObservableWebView;

public final class BottomsheetPaymentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the public fields are all views found below it.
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
  public final FrameLayout flTransactionLoader;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llPaymentCaption;

  /**
   * Held as ObservableWebView, so the view under R.id.paymentWebView must be that class or a
   * subclass.
   */
  @NonNull
  public final ObservableWebView paymentWebView;

  /**
   * pbPageLoading and pbTransactionLoader are two separate ProgressBars with their own ids, so
   * changing the state of one leaves the other as it is.
   */
  @NonNull
  public final ProgressBar pbPageLoading;

  @NonNull
  public final ProgressBar pbTransactionLoader;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPaymentError;

  @NonNull
  public final TextView tvWaitPlease;

  /**
   * Private: instances come only from bind, after all fourteen lookups have succeeded.
   */
  private BottomsheetPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull ConstraintLayout clPaymentError,
      @NonNull FrameLayout flTransactionLoader, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llPayment, @NonNull LinearLayout llPaymentCaption,
      @NonNull ObservableWebView paymentWebView, @NonNull ProgressBar pbPageLoading,
      @NonNull ProgressBar pbTransactionLoader, @NonNull TextView tvCaption,
      @NonNull TextView tvClose, @NonNull TextView tvPaymentError, @NonNull TextView tvWaitPlease) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.clPaymentError = clPaymentError;
    this.flTransactionLoader = flTransactionLoader;
    this.ivStatus = ivStatus;
    this.llPayment = llPayment;
    this.llPaymentCaption = llPaymentCaption;
    this.paymentWebView = paymentWebView;
    this.pbPageLoading = pbPageLoading;
    this.pbTransactionLoader = pbTransactionLoader;
    this.tvCaption = tvCaption;
    this.tvClose = tvClose;
    this.tvPaymentError = tvPaymentError;
    this.tvWaitPlease = tvWaitPlease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from any container.
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated unattached and only added with addView when attachToParent is true; that
   * case needs a non-null parent. Binding follows the attach, so a missing child throws with the
   * root already in parent.
   */
  @NonNull
  public static BottomsheetPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Any failed lookup breaks out with id still naming the view that failed; falling through to
    // the return means all fourteen were found.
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
      // A view of another class under R.id.clPaymentError fails here with ClassCastException when
      // assigned to this typed local, not with the missing-view message; the same holds for every
      // lookup.
      ConstraintLayout clPaymentError = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentError == null) {
        break missingId;
      }

      id = R.id.flTransactionLoader;
      FrameLayout flTransactionLoader = ViewBindings.findChildViewById(rootView, id);
      if (flTransactionLoader == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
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
      // The lookup result is cast to ObservableWebView on assignment, so a plain WebView in the
      // layout under this id fails here.
      ObservableWebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }

      id = R.id.pbPageLoading;
      ProgressBar pbPageLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPageLoading == null) {
        break missingId;
      }

      id = R.id.pbTransactionLoader;
      ProgressBar pbTransactionLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbTransactionLoader == null) {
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

      id = R.id.tvWaitPlease;
      TextView tvWaitPlease = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitPlease == null) {
        break missingId;
      }

      // The root cast is the last step, so a non-LinearLayout root is detected only after every
      // child was found.
      return new BottomsheetPaymentBinding((LinearLayout) rootView, btnNo, btnYes, clPaymentError,
          flTransactionLoader, ivStatus, llPayment, llPaymentCaption, paymentWebView, pbPageLoading,
          pbTransactionLoader, tvCaption, tvClose, tvPaymentError, tvWaitPlease);
    }
    // Example: if tvPaymentError and tvWaitPlease are both absent, the thirteenth lookup breaks
    // first, id is R.id.tvPaymentError, and only :id/tvPaymentError appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
