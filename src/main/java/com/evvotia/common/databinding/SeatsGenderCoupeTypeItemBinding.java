/*
 * Binds a one-item layout whose FrameLayout root holds a single TextView. inflate creates the view
 * detached and optionally adds it to a parent. bind then looks up the text view and either returns
 * the binding or throws naming the missing id.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class SeatsGenderCoupeTypeItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView genderCoupeTypeName;

    private SeatsGenderCoupeTypeItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView genderCoupeTypeName) {
        this.rootView = rootView;
        this.genderCoupeTypeName = genderCoupeTypeName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeatsGenderCoupeTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the view gets no layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeatsGenderCoupeTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.seats_gender_coupe_type_item, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeatsGenderCoupeTypeItemBinding bind(@NonNull View rootView) {
        // With only one required view, the check is done inline instead of with a labeled block.
        int id = R.id.genderCoupeTypeName;
        TextView genderCoupeTypeName = ViewBindings.findChildViewById(rootView, id);
        if (genderCoupeTypeName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to FrameLayout; a root of another class throws ClassCastException.
        return new SeatsGenderCoupeTypeItemBinding((FrameLayout) rootView, genderCoupeTypeName);
    }
}
