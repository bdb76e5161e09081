/*
 * Binds the dots_divider layout, whose root is a single ImageView with no children, so only the
 * root is held. inflate creates the view, optionally adds it to a parent, and passes it to bind.
 * bind checks the root for null and casts it.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvotia.common.R;

public final class DotsDividerBinding implements ViewBinding {
    private final ImageView rootView;

    private DotsDividerBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static DotsDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DotsDividerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the returned view is always the ImageView
        // itself, never the parent.
        View root = inflater.inflate(R.layout.dots_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no child IDs to resolve, the null check is the only validation. A root that is not an
     * ImageView throws ClassCastException at the cast.
     */
    public static DotsDividerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DotsDividerBinding((ImageView) rootView);
    }
}
