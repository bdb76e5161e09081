/*
 * Binds lucky_train_list_item, a LinearLayout root wrapping a single TextView. inflate hands the
 * new tree to bind, which casts the root, looks up tvTrainName and throws a NullPointerException
 * naming that ID when it is missing.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class LuckyTrainListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTrainContainer;

  @NonNull
  public final TextView tvTrainName;

  private LuckyTrainListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTrainContainer, @NonNull TextView tvTrainName) {
    this.rootView = rootView;
    this.llTrainContainer = llTrainContainer;
    this.tvTrainName = tvTrainName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyTrainListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyTrainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lucky_train_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyTrainListItemBinding bind(@NonNull View rootView) {
    // id is assigned only before the tvTrainName search, and that is the one break path, so a
    // failure always reports R.id.tvTrainName.
    int id;
    missingId: {
      // The cast comes first and needs no ID; a root that is not a LinearLayout throws
      // ClassCastException here, before any lookup.
      LinearLayout llTrainContainer = (LinearLayout) rootView;

      id = R.id.tvTrainName;
      TextView tvTrainName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainName == null) {
        break missingId;
      }

      return new LuckyTrainListItemBinding((LinearLayout) rootView, llTrainContainer, tvTrainName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
