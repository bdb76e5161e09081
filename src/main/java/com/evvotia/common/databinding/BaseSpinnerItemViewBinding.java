/*
 * Binds base_spinner_item_view, a layout that is a single TextView. The root and the text field
 * are the same view, and bind has no child lookups, so it fails only on null input or a root that
 * is not a TextView.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvotia.common.R;

public final class BaseSpinnerItemViewBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private BaseSpinnerItemViewBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSpinnerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSpinnerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_spinner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing can be missing here, unlike with lookups by ID; the only checks are the null test and
   * the TextView cast.
   */
  @NonNull
  public static BaseSpinnerItemViewBinding bind(@NonNull View rootView) {
    // An explicit null test despite @NonNull, since the annotation is not enforced at runtime; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new BaseSpinnerItemViewBinding((TextView) rootView, text);
  }
}
