/*
 * Wraps the view_rzd_calendar_group_divider layout, a FrameLayout with no child looked up by id.
 * inflate builds it and hands it to bind, which only checks for null and casts; getRoot returns
 * that root.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evvotia.common.R;

public final class ViewRzdCalendarGroupDividerBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ViewRzdCalendarGroupDividerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static ViewRzdCalendarGroupDividerBinding bind(View rootView) {
        // With no children to find, the null check is the only validation. A null rootView throws
        // NullPointerException with the message rootView, and a non-FrameLayout throws
        // ClassCastException from the cast.
        if (rootView != null) {
            return new ViewRzdCalendarGroupDividerBinding((FrameLayout) rootView);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    public static ViewRzdCalendarGroupDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewRzdCalendarGroupDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView and never by the inflater; attachToParent true with a null
        // parent throws NullPointerException there.
        View view = inflater.inflate(R.layout.view_rzd_calendar_group_divider, parent, false);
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
