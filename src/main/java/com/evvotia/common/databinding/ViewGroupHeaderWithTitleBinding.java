/*
 * Binds the view_group_header_with_title layout, a FrameLayout whose only looked-up child is the
 * title text. inflate builds the tree and hands it to bind, which throws if the title is absent
 * and otherwise keeps the root for getRoot.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvotia.common.R;

public final class ViewGroupHeaderWithTitleBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView tvGroupTitle;

    private ViewGroupHeaderWithTitleBinding(FrameLayout rootView, TextView tvGroupTitle) {
        this.rootView = rootView;
        this.tvGroupTitle = tvGroupTitle;
    }

    public static ViewGroupHeaderWithTitleBinding bind(View rootView) {
        int id = R.id.tvGroupTitle;
        // A null result falls through to the throw with id still set to R.id.tvGroupTitle, the
        // only id this binding checks.
        TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvGroupTitle != null) {
            // The cast throws ClassCastException if the layout root is not a FrameLayout; it runs
            // only after the title was found.
            return new ViewGroupHeaderWithTitleBinding((FrameLayout) rootView, tvGroupTitle);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewGroupHeaderWithTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewGroupHeaderWithTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so parent only shapes the root's layout params;
        // attachToParent true with a null parent throws NullPointerException there.
        View view = inflater.inflate(R.layout.view_group_header_with_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
