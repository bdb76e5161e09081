/*
 * Gives typed access to the views of R.layout.dialog_enable_ads: two Buttons, two FrameLayouts, a
 * SwitchCompat, a TextView and a LinearLayout root. The inflate overloads hand the inflated root
 * to bind. bind finds six views by ID in a fixed order, throws an exception naming the first one
 * that is absent, and otherwise builds the binding. The root is exposed both by getRoot and by the
 * llMainContainer field.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class DialogEnableAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnableAdsCancel;

  @NonNull
  public final Button btnEnableAdsSave;

  @NonNull
  public final FrameLayout flIWantSpam;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final SwitchCompat iWantSpamPromo;

  /**
   * References the same object as the root; bind fills it by a cast, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout llMainContainer;

  @NonNull
  public final TextView tvIWantSpamPromo;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private DialogEnableAdsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEnableAdsCancel, @NonNull Button btnEnableAdsSave,
      @NonNull FrameLayout flIWantSpam, @NonNull FrameLayout frameLayout4,
      @NonNull SwitchCompat iWantSpamPromo, @NonNull LinearLayout llMainContainer,
      @NonNull TextView tvIWantSpamPromo) {
    this.rootView = rootView;
    this.btnEnableAdsCancel = btnEnableAdsCancel;
    this.btnEnableAdsSave = btnEnableAdsSave;
    this.flIWantSpam = flIWantSpam;
    this.frameLayout4 = frameLayout4;
    this.iWantSpamPromo = iWantSpamPromo;
    this.llMainContainer = llMainContainer;
    this.tvIWantSpamPromo = tvIWantSpamPromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnableAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnableAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToParent false, so parent can supply layout params. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_enable_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnableAdsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error raised after the block names the view that
    // broke out of it.
    int id;
    missingId: {
      id = R.id.btn_enable_ads_cancel;
      Button btnEnableAdsCancel = ViewBindings.findChildViewById(rootView, R.id.btn_enable_ads_cancel);
      if (btnEnableAdsCancel == null) {
        break missingId;
      }

      id = R.id.btn_enable_ads_save;
      Button btnEnableAdsSave = ViewBindings.findChildViewById(rootView, R.id.btn_enable_ads_save);
      if (btnEnableAdsSave == null) {
        break missingId;
      }

      id = R.id.fl_i_want_spam;
      FrameLayout flIWantSpam = ViewBindings.findChildViewById(rootView, R.id.fl_i_want_spam);
      if (flIWantSpam == null) {
        break missingId;
      }

      id = R.id.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, R.id.frameLayout4);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.i_want_spam_promo;
      SwitchCompat iWantSpamPromo = ViewBindings.findChildViewById(rootView, R.id.i_want_spam_promo);
      if (iWantSpamPromo == null) {
        break missingId;
      }

      // Taken by a cast between lookups, without updating id: a cast cannot yield null, so it
      // needs no check. A root that is not a LinearLayout throws ClassCastException here, before
      // tv_i_want_spam_promo is looked up.
      LinearLayout llMainContainer = (LinearLayout) rootView;

      // Example: if only tv_i_want_spam_promo is absent, the five earlier lookups and the cast
      // succeed, id is set here, and the exception names this resource.
      id = R.id.tv_i_want_spam_promo;
      TextView tvIWantSpamPromo = ViewBindings.findChildViewById(rootView, R.id.tv_i_want_spam_promo);
      if (tvIWantSpamPromo == null) {
        break missingId;
      }

      return new DialogEnableAdsBinding((LinearLayout) rootView, btnEnableAdsCancel,
          btnEnableAdsSave, flIWantSpam, frameLayout4, iWantSpamPromo, llMainContainer,
          tvIWantSpamPromo);
    }
    // Turns the recorded numeric ID into its package:type/entry name; only the first absent view
    // is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
