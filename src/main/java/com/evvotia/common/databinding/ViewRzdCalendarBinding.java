/*
 * Binds the view_rzd_calendar layout, a LinearLayout root containing a header LinearLayout,
 * previous and next image buttons, a date text and a GridView. inflate builds the tree and passes
 * it to bind, which resolves the five children in order and throws an exception naming the first
 * one absent. The binding only holds references; no listener, adapter or text is set here.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.common.R;

public final class ViewRzdCalendarBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * All five child fields are non-null once the binding exists, because the private constructor
     * runs only after every lookup in bind has succeeded.
     */
    public final TextView calendarDateDisplay;
    public final GridView calendarGrid;
    public final LinearLayout calendarHeader;
    public final ImageButton calendarNextButton;
    public final ImageButton calendarPrevButton;

    private ViewRzdCalendarBinding(
            LinearLayout rootView,
            TextView calendarDateDisplay,
            GridView calendarGrid,
            LinearLayout calendarHeader,
            ImageButton calendarNextButton,
            ImageButton calendarPrevButton) {
        this.rootView = rootView;
        this.calendarDateDisplay = calendarDateDisplay;
        this.calendarGrid = calendarGrid;
        this.calendarHeader = calendarHeader;
        this.calendarNextButton = calendarNextButton;
        this.calendarPrevButton = calendarPrevButton;
    }

    public static ViewRzdCalendarBinding bind(View rootView) {
        // Ids are checked as date display, grid, header, next button, previous button. If only
        // calendar_prev_button is missing, all four earlier lookups run first and id reaches the
        // throw holding R.id.calendar_prev_button.
        int id = R.id.calendar_date_display;
        TextView calendarDateDisplay = ViewBindings.findChildViewById(rootView, id);
        if (calendarDateDisplay != null) {
            id = R.id.calendar_grid;
            GridView calendarGrid = ViewBindings.findChildViewById(rootView, id);
            if (calendarGrid != null) {
                id = R.id.calendar_header;
                LinearLayout calendarHeader = ViewBindings.findChildViewById(rootView, id);
                if (calendarHeader != null) {
                    id = R.id.calendar_next_button;
                    ImageButton calendarNextButton = ViewBindings.findChildViewById(rootView, id);
                    if (calendarNextButton != null) {
                        id = R.id.calendar_prev_button;
                        ImageButton calendarPrevButton = ViewBindings.findChildViewById(rootView, id);
                        if (calendarPrevButton != null) {
                            // The root cast happens last, after every child was found, so a wrong
                            // root type shows up only on an otherwise complete layout.
                            return new ViewRzdCalendarBinding((LinearLayout) rootView, calendarDateDisplay, calendarGrid, calendarHeader, calendarNextButton, calendarPrevButton);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewRzdCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewRzdCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; addView does it on request, and a null parent then
        // throws NullPointerException.
        View view = inflater.inflate(R.layout.view_rzd_calendar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
