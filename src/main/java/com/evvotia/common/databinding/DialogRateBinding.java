/*
 * Binds the dialog_rate layout, a LinearLayout root, and its single required child named content,
 * so callers get both without a lookup of their own.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class DialogRateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout content;

    private DialogRateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes parent for layout parameters only. Attaching happens through addView when
     * attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one view to find, a plain if replaces the labeled block used by the other
     * bindings. A missing content view throws a NullPointerException naming its resource.
     * Otherwise the root is cast to LinearLayout, which throws ClassCastException for any other
     * root type.
     */
    @NonNull
    public static DialogRateBinding bind(@NonNull View rootView) {
        int id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new DialogRateBinding((LinearLayout) rootView, content);
    }
}
