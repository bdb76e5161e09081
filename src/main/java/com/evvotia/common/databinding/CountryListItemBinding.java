/*
 * Binds country_list_item, whose root is itself a TextView, so no child lookup is done and the
 * binding cannot fail on a missing ID.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvotia.common.R;

public final class CountryListItemBinding implements ViewBinding {
  private final TextView rootView;

  /**
   * Same object as rootView; bind passes the one cast root for both fields.
   */
  public final TextView text;

  private CountryListItemBinding(TextView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static CountryListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CountryListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_list_item, parent, false
        );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CountryListItemBinding bind(View rootView) {
    // Without this check a null root would pass both casts and yield a binding with null fields,
    // since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new CountryListItemBinding((TextView) rootView, text);
  }
}
