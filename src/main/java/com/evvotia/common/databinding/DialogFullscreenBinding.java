/*
 * Binds the dialog_fullscreen layout, whose root is a LinearLayout holding one required
 * FrameLayout with ID content. inflate builds the layout and hands its root to bind, which returns
 * a binding holding that FrameLayout or throws, naming the ID, when it is absent.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evvotia.common.R;

public final class DialogFullscreenBinding implements ViewBinding {
    public final FrameLayout content;

    private final LinearLayout rootView;

    private DialogFullscreenBinding(LinearLayout rootView, FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogFullscreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFullscreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here, so root is the layout's own view and not parent.
        // Attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFullscreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            return new DialogFullscreenBinding((LinearLayout) rootView, content);
        }
        // Reached only when content is missing, so id still holds R.id.content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
