/*
 * Gives typed access to the view_authorize_suggestion layout, a ConstraintLayout root with a hide
 * image and a suggestion text. Either inflate overload builds the tree and passes it to bind. bind
 * looks up the two children in order and throws on the first one that is absent. Once bind
 * succeeds, the root and both children are fixed, and getRoot returns that same root.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.common.R;

public final class ViewAuthorizeSuggestionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Both child fields are non-null, because the private constructor is reached only from bind
     * after each lookup has succeeded.
     */
    public final ImageView ivPassengersAuthSuggestionBtnHide;
    public final TextView tvPassengersAuthSuggestion;

    private ViewAuthorizeSuggestionBinding(
            ConstraintLayout rootView,
            ImageView ivPassengersAuthSuggestionBtnHide,
            TextView tvPassengersAuthSuggestion) {
        this.rootView = rootView;
        this.ivPassengersAuthSuggestionBtnHide = ivPassengersAuthSuggestionBtnHide;
        this.tvPassengersAuthSuggestion = tvPassengersAuthSuggestion;
    }

    public static ViewAuthorizeSuggestionBinding bind(View rootView) {
        // id is reassigned before each lookup, so at the throw it still names the lookup that
        // failed; if the image is found but the text is not, id holds
        // R.id.tvPassengersAuthSuggestion there.
        int id = R.id.ivPassengersAuthSuggestionBtnHide;
        ImageView ivPassengersAuthSuggestionBtnHide = ViewBindings.findChildViewById(rootView, id);
        if (ivPassengersAuthSuggestionBtnHide != null) {
            id = R.id.tvPassengersAuthSuggestion;
            TextView tvPassengersAuthSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (tvPassengersAuthSuggestion != null) {
                return new ViewAuthorizeSuggestionBinding((ConstraintLayout) rootView, ivPassengersAuthSuggestionBtnHide, tvPassengersAuthSuggestion);
            }
        }

        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewAuthorizeSuggestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewAuthorizeSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; parent, when non-null, only supplies layout
        // params. With attachToParent true and a null parent, addView throws NullPointerException.
        View view = inflater.inflate(R.layout.view_authorize_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
