/*
 * Binds the dialog_success_pass_changed layout: a ConstraintLayout root with an AppCompatButton
 * and a title TextView. inflate creates the tree and passes it to bind, which requires both views
 * before constructing the instance. The binding stores references only; showing the dialog and
 * handling the button are up to the caller.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class DialogSuccessPassChangedBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatButton okDialogBtn;
    public final TextView successDialogTitle;

    private DialogSuccessPassChangedBinding(ConstraintLayout rootView,
            AppCompatButton okDialogBtn, TextView successDialogTitle) {
        this.rootView = rootView;
        this.okDialogBtn = okDialogBtn;
        this.successDialogTitle = successDialogTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogSuccessPassChangedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the returned root is the layout's own root. It is added to the
     * parent afterward only when attachToParent is true, and then the parent must not be null.
     */
    public static DialogSuccessPassChangedBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_success_pass_changed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSuccessPassChangedBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block.
        int id;
        // The button is checked first, so a layout missing both views reports okDialogBtn.
        missingId: {
            id = R.id.okDialogBtn;
            AppCompatButton okDialogBtn = ViewBindings.findChildViewById(rootView, id);
            if (okDialogBtn == null) {
                break missingId;
            }

            id = R.id.successDialogTitle;
            TextView successDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (successDialogTitle == null) {
                break missingId;
            }

            // Both children were found; a root that is not a ConstraintLayout fails this cast with
            // ClassCastException.
            return new DialogSuccessPassChangedBinding((ConstraintLayout) rootView, okDialogBtn,
                    successDialogTitle);
        }
        // The numeric ID is turned into its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
