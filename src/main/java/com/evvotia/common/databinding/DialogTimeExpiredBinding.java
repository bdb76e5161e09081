/*
 * Binds the dialog_time_expired layout, whose root is a single TextView with no child views, so
 * the binding exposes only getRoot. bind checks the root for null and casts it; there are no IDs
 * to resolve.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvotia.common.R;

public final class DialogTimeExpiredBinding implements ViewBinding {
    private final TextView rootView;

    private DialogTimeExpiredBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static DialogTimeExpiredBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating into a parent with attachToParent false gives the TextView the parent's layout
     * params without adding it.
     */
    public static DialogTimeExpiredBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_time_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No lookups happen, so the null check is the only validation before the cast. A root of
     * another type causes ClassCastException.
     */
    public static DialogTimeExpiredBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogTimeExpiredBinding((TextView) rootView);
    }
}
