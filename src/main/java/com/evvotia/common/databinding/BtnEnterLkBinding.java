/*
 * Binds the btn_enter_lk layout, whose LinearLayout root is itself exposed as btnLk alongside two
 * text views, an ImageView and an IconView for settings. inflate produces the root and passes it
 * to bind. bind casts the root first, then resolves the four children in order and fails with the
 * name of the first missing id. The holder's fields are set once in the constructor and are final.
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
import com.evvotia.common.view.views.IconView;

public final class BtnEnterLkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, so getRoot() and btnLk return one object; changing
   * properties through either changes both.
   */
  @NonNull
  public final LinearLayout btnLk;

  @NonNull
  public final TextView lkEmail;

  @NonNull
  public final ImageView lkEnterBtnImg;

  @NonNull
  public final TextView lkName;

  @NonNull
  public final IconView menuSettings;

  private BtnEnterLkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLk,
      @NonNull TextView lkEmail, @NonNull ImageView lkEnterBtnImg, @NonNull TextView lkName,
      @NonNull IconView menuSettings) {
    this.rootView = rootView;
    this.btnLk = btnLk;
    this.lkEmail = lkEmail;
    this.lkEnterBtnImg = lkEnterBtnImg;
    this.lkName = lkName;
    this.menuSettings = menuSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnEnterLkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnEnterLkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btn_enter_lk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnEnterLkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked; no lookup is done for btnLk because the root
      // fills that role.
      LinearLayout rootView0 = (LinearLayout) rootView;

      id = R.id.lkEmail;
      TextView lkEmail = ViewBindings.findChildViewById(rootView, id);
      if (lkEmail == null) {
        break missingId;
      }

      id = R.id.lkEnterBtnImg;
      ImageView lkEnterBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (lkEnterBtnImg == null) {
        break missingId;
      }

      id = R.id.lkName;
      TextView lkName = ViewBindings.findChildViewById(rootView, id);
      if (lkName == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      IconView menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so the first two arguments are the same
      // LinearLayout instance.
      return new BtnEnterLkBinding((LinearLayout) rootView, rootView0, lkEmail, lkEnterBtnImg, lkName, menuSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
