/*
 * Binds the dialog_server_error layout, whose root is itself a TextView, so there are no children
 * to look up and the one exposed view is the root.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvotia.common.R;

public final class DialogServerErrorBinding implements ViewBinding {
    private final TextView rootView;

    /**
     * Refers to the same TextView object as rootView.
     */
    public final TextView errorText;

    private DialogServerErrorBinding(TextView rootView, TextView errorText) {
        this.rootView = rootView;
        this.errorText = errorText;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static DialogServerErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogServerErrorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_server_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Rejects a null root explicitly, because no child lookup would fail first. Any non-TextView
     * root throws ClassCastException at the casts.
     */
    public static DialogServerErrorBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The error text view and the root are the same object; both fields are set from this
        // single cast.
        TextView errorText = (TextView) rootView;

        return new DialogServerErrorBinding((TextView) rootView, errorText);
    }
}
