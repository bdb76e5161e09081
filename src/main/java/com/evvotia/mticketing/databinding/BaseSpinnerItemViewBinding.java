/*
 * Binds base_spinner_item_view, a layout that is a single TextView, so the root and the text field
 * are one object. There are no child lookups; bind only rejects a null view and casts it.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

public final class BaseSpinnerItemViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private BaseSpinnerItemViewBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public TextView getRootView() {
    return rootView;
  }

  @NonNull
  public static BaseSpinnerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSpinnerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_spinner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSpinnerItemViewBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because no lookup runs here that would otherwise report a
    // missing view, and the annotation alone does not stop a null argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView text = (TextView) rootView;

    return new BaseSpinnerItemViewBinding((TextView) rootView, text);
  }
}
