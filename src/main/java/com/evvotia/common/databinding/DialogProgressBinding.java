/*
 * Binds the two children of the dialog_progress layout, a ProgressBar and a TextView, beneath a
 * ConstraintLayout root. The inflate overloads build the tree and call bind. bind looks up both
 * views by id and throws naming the first that is missing. Otherwise the root, cast to
 * ConstraintLayout, and both views go to the private constructor.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class DialogProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar progressDialogBar;
    @NonNull
    public final TextView progressDialogTitle;

    private DialogProgressBinding(@NonNull ConstraintLayout rootView,
           @NonNull ProgressBar progressDialogBar, @NonNull TextView progressDialogTitle) {
        this.rootView = rootView;
        this.progressDialogBar = progressDialogBar;
        this.progressDialogTitle = progressDialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, then adds the root to parent only when attachToParent is
     * true. That path requires a non-null parent.
     */
    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        // If progressDialogBar is absent, the block ends there and the message names it, even when
        // the title is missing too.
        missingId: {
            id = R.id.progressDialogBar;
            ProgressBar progressDialogBar = ViewBindings.findChildViewById(rootView, id);
            if (progressDialogBar == null) {
                break missingId;
            }

            id = R.id.progressDialogTitle;
            TextView progressDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (progressDialogTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogProgressBinding((ConstraintLayout) rootView, progressDialogBar,
                    progressDialogTitle);
        }
        // id holds the failed lookup, turned into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
