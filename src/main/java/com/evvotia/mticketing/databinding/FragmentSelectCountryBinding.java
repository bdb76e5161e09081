/*
 * Binds fragment_select_country, a LinearLayout-rooted layout holding a View, an EditText, an
 * ImageView, a RecyclerView and a TextView; the root is also exposed as llMainContainer. bind
 * looks up those five children in field order and throws a NullPointerException naming the first
 * absent id. The inflate overloads build the view hierarchy and route its root through bind.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class FragmentSelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.div0 satisfies the lookup; only absence can
   * fail it.
   */
  @NonNull
  public final View div0;

  @NonNull
  public final EditText etSearchCountry;

  @NonNull
  public final ImageView ivStrelka;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llMainContainer;

  @NonNull
  public final RecyclerView rvCountryList;

  @NonNull
  public final TextView tvCountryNotFound;

  private FragmentSelectCountryBinding(@NonNull LinearLayout rootView, @NonNull View div0,
      @NonNull EditText etSearchCountry, @NonNull ImageView ivStrelka,
      @NonNull LinearLayout llMainContainer, @NonNull RecyclerView rvCountryList,
      @NonNull TextView tvCountryNotFound) {
    this.rootView = rootView;
    this.div0 = div0;
    this.etSearchCountry = etSearchCountry;
    this.ivStrelka = ivStrelka;
    this.llMainContainer = llMainContainer;
    this.rvCountryList = rvCountryList;
    this.tvCountryNotFound = tvCountryNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCountryBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.div0;
      View div0 = ViewBindings.findChildViewById(view, id);
      if (div0 == null) {
        break missingId;
      }

      id = R.id.etSearchCountry;
      EditText etSearchCountry = ViewBindings.findChildViewById(view, id);
      if (etSearchCountry == null) {
        break missingId;
      }

      id = R.id.ivStrelka;
      ImageView ivStrelka = ViewBindings.findChildViewById(view, id);
      if (ivStrelka == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout llMainContainer = (LinearLayout) view;

      id = R.id.rvCountryList;
      RecyclerView rvCountryList = ViewBindings.findChildViewById(view, id);
      if (rvCountryList == null) {
        break missingId;
      }

      // Last lookup: if only tvCountryNotFound is missing, the four earlier lookups succeed and
      // the message names the resource of R.id.tvCountryNotFound.
      id = R.id.tvCountryNotFound;
      TextView tvCountryNotFound = ViewBindings.findChildViewById(view, id);
      if (tvCountryNotFound == null) {
        break missingId;
      }

      return new FragmentSelectCountryBinding((LinearLayout) view, div0, etSearchCountry, ivStrelka,
          llMainContainer, rvCountryList, tvCountryNotFound);
    }
    // id is the one being looked up when the break happened; getResourceName makes it readable for
    // the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent still supplies layout parameters; attaching follows
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
