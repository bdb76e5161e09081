/*
 * Binds the single_time_code_view layout: two Buttons, a PinView, a ProgressBar, four TextViews
 * and three containers found beneath a ConstraintLayout root. inflate loads the layout and hands
 * it to bind, which resolves each child in a fixed order. If any child is absent, bind throws a
 * NullPointerException naming the first missing id. An instance is created only after every lookup
 * succeeds, so every public field is non-null once a binding exists.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;
import com.evvotia.common.R;

public final class SingleTimeCodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnEnterWithPresistentPassword;

  @NonNull
  public final FrameLayout flBtnEnter;

  @NonNull
  public final LinearLayout llOneTimeCode;

  @NonNull
  public final LinearLayout llOneTimeCodeContainer;

  @NonNull
  public final ProgressBar progress;

  /**
   * bind casts the view with id pvCode to PinView, so a view of another class under that id throws
   * ClassCastException.
   */
  @NonNull
  public final PinView pvCode;

  /**
   * Holds the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout singleTimeCodeBottomSheet;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGoBack;

  /**
   * Private, so bind is the only way to get an instance, and the constructor never sees an
   * unchecked view.
   */
  private SingleTimeCodeViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnter,
      @NonNull Button btnEnterWithPresistentPassword, @NonNull FrameLayout flBtnEnter,
      @NonNull LinearLayout llOneTimeCode, @NonNull LinearLayout llOneTimeCodeContainer,
      @NonNull ProgressBar progress, @NonNull PinView pvCode,
      @NonNull ConstraintLayout singleTimeCodeBottomSheet, @NonNull TextView tvCaption,
      @NonNull TextView tvCodeError, @NonNull TextView tvDescription, @NonNull TextView tvGoBack) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnEnterWithPresistentPassword = btnEnterWithPresistentPassword;
    this.flBtnEnter = flBtnEnter;
    this.llOneTimeCode = llOneTimeCode;
    this.llOneTimeCodeContainer = llOneTimeCodeContainer;
    this.progress = progress;
    this.pvCode = pvCode;
    this.singleTimeCodeBottomSheet = singleTimeCodeBottomSheet;
    this.tvCaption = tvCaption;
    this.tvCodeError = tvCodeError;
    this.tvDescription = tvDescription;
    this.tvGoBack = tvGoBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTimeCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTimeCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater, while attaching is always deferred so
    // root is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.single_time_code_view, parent, false);
    // addView is called on the parent, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTimeCodeViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup overwrites id before searching, so the value left at the break is the failing
    // one. If tvCodeError is absent, the seven lookups before it have succeeded, id holds
    // R.id.tvCodeError, and tvDescription and tvGoBack are never searched.
    missingId: {
      id = R.id.btnEnter;
      Button btnEnter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btnEnterWithPresistentPassword;
      Button btnEnterWithPresistentPassword = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEnterWithPresistentPassword == null) {
        break missingId;
      }

      id = R.id.flBtnEnter;
      FrameLayout flBtnEnter = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBtnEnter == null) {
        break missingId;
      }

      id = R.id.llOneTimeCode;
      LinearLayout llOneTimeCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOneTimeCode == null) {
        break missingId;
      }

      id = R.id.llOneTimeCodeContainer;
      LinearLayout llOneTimeCodeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOneTimeCodeContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.pvCode;
      PinView pvCode = (PinView) ViewBindings.findChildViewById(rootView, id);
      if (pvCode == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself fills this field. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout singleTimeCodeBottomSheet = (ConstraintLayout) rootView;

      id = R.id.tvCaption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvCodeError;
      TextView tvCodeError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      TextView tvGoBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and singleTimeCodeBottomSheet refer to
      // the same view.
      return new SingleTimeCodeViewBinding((ConstraintLayout) rootView, btnEnter,
          btnEnterWithPresistentPassword, flBtnEnter, llOneTimeCode, llOneTimeCodeContainer,
          progress, pvCode, singleTimeCodeBottomSheet, tvCaption, tvCodeError, tvDescription,
          tvGoBack);
    }
    // getResourceName yields the package:type/entry form of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
