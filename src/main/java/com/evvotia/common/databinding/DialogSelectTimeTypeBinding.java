/*
 * Binds the dialog_select_time_type layout: a ConstraintLayout root holding a delimiter View, a
 * FrameLayout, two LinearLayouts and three TextViews. inflate builds the view tree and hands it to
 * bind. bind requires all seven child IDs and otherwise throws with the name of the first one
 * missing. The class holds references only and applies no text or click handling itself.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class DialogSelectTimeTypeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Declared as plain View, so any view type under that ID satisfies the lookup.
     */
    public final View delimiter;
    public final FrameLayout flForClose;
    public final LinearLayout llLocalTime;
    public final LinearLayout llMoscowTime;
    public final TextView tvSelectedLocalTime;
    public final TextView tvSelectedMoscowTime;
    public final TextView tvTitle;

    private DialogSelectTimeTypeBinding(ConstraintLayout rootView,
            View delimiter, FrameLayout flForClose,
            LinearLayout llLocalTime, LinearLayout llMoscowTime,
            TextView tvSelectedLocalTime, TextView tvSelectedMoscowTime,
            TextView tvTitle) {
        this.rootView = rootView;
        this.delimiter = delimiter;
        this.flForClose = flForClose;
        this.llLocalTime = llLocalTime;
        this.llMoscowTime = llMoscowTime;
        this.tvSelectedLocalTime = tvSelectedLocalTime;
        this.tvSelectedMoscowTime = tvSelectedMoscowTime;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached root with no container layout params.
     */
    public static DialogSelectTimeTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSelectTimeTypeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is never attached by inflate itself, which keeps the returned view as the
        // layout root. Attachment, if requested, follows as a separate addView call.
        View root = inflater.inflate(R.layout.dialog_select_time_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSelectTimeTypeBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block.
        int id;
        // The seven lookups share one id variable, so the value left in it when the block is
        // exited identifies the failing view.
        missingId: {
            id = R.id.delimiter;
            View delimiter = ViewBindings.findChildViewById(rootView, id);
            if (delimiter == null) {
                break missingId;
            }

            id = R.id.fl_for_close;
            FrameLayout flForClose = ViewBindings.findChildViewById(rootView, id);
            if (flForClose == null) {
                break missingId;
            }

            id = R.id.llLocalTime;
            LinearLayout llLocalTime = ViewBindings.findChildViewById(rootView, id);
            if (llLocalTime == null) {
                break missingId;
            }

            id = R.id.llMoscowTime;
            LinearLayout llMoscowTime = ViewBindings.findChildViewById(rootView, id);
            if (llMoscowTime == null) {
                break missingId;
            }

            id = R.id.tv_selected_local_time;
            TextView tvSelectedLocalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedLocalTime == null) {
                break missingId;
            }

            id = R.id.tv_selected_moscow_time;
            TextView tvSelectedMoscowTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedMoscowTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All seven references are non-null at this point. The root cast fails with
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogSelectTimeTypeBinding((ConstraintLayout) rootView, delimiter,
                    flForClose, llLocalTime, llMoscowTime, tvSelectedLocalTime,
                    tvSelectedMoscowTime, tvTitle);
        }
        // Example: with delimiter and fl_for_close present but llLocalTime absent, the thrown
        // message ends with the resource name of R.id.llLocalTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
