/*
 * Wraps the views of fragment_postmessage, rooted at a LinearLayout, in final typed fields, so
 * callers can reach the autocomplete input, the text input, its layouts, the button and the text
 * views without their own findViewById calls. Both inflate overloads inflate the layout detached
 * and then call bind. bind resolves every ID in order and builds the holder only when all are
 * present; otherwise it throws a NullPointerException naming the first missing view.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.common.R;

public final class FragmentPostmessageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AutoCompleteTextView actvPostMessageContactEmail;
    public final Button btnPostMessageSend;
    /**
     * Declared as TextInputEditText: a view with this ID of another class makes the cast in bind
     * throw ClassCastException.
     */
    public final TextInputEditText etMessage;
    public final NestedScrollView nsvMessageScroll;
    /**
     * tilPostMessageContactEmail and tilPostMessageMessage are looked up on their own IDs. bind
     * does not check which input sits inside which layout.
     */
    public final TextInputLayout tilPostMessageContactEmail;
    public final TextInputLayout tilPostMessageMessage;
    public final TextView tvPostMessageCaption;
    /**
     * A separate required view from tvPostMessageCaption, with its own ID; both must be present
     * for bind to succeed.
     */
    public final TextView tvPostMessageCaption1;
    public final TextView tvPostMessageDescription;

    /**
     * Only bind calls this, and only with arguments that have passed their null checks.
     */
    private FragmentPostmessageBinding(LinearLayout rootView, AutoCompleteTextView actvPostMessageContactEmail, Button btnPostMessageSend, TextInputEditText etMessage, NestedScrollView nsvMessageScroll, TextInputLayout tilPostMessageContactEmail, TextInputLayout tilPostMessageMessage, TextView tvPostMessageCaption, TextView tvPostMessageCaption1, TextView tvPostMessageDescription) {
        this.rootView = rootView;
        this.actvPostMessageContactEmail = actvPostMessageContactEmail;
        this.btnPostMessageSend = btnPostMessageSend;
        this.etMessage = etMessage;
        this.nsvMessageScroll = nsvMessageScroll;
        this.tilPostMessageContactEmail = tilPostMessageContactEmail;
        this.tilPostMessageMessage = tilPostMessageMessage;
        this.tvPostMessageCaption = tvPostMessageCaption;
        this.tvPostMessageCaption1 = tvPostMessageCaption1;
        this.tvPostMessageDescription = tvPostMessageDescription;
    }

    /**
     * Each lookup overwrites id before it runs. A null result therefore leaves id on that view's
     * ID when control drops out of the nested checks to the throw below.
     */
    public static FragmentPostmessageBinding bind(View rootView) {
        int id = R.id.actvPostMessageContactEmail;
        AutoCompleteTextView actvPostMessageContactEmail = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
        if (actvPostMessageContactEmail != null) {
            id = R.id.btnPostMessageSend;
            Button btnPostMessageSend = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnPostMessageSend != null) {
                id = R.id.etMessage;
                TextInputEditText etMessage = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (etMessage != null) {
                    id = R.id.nsvMessageScroll;
                    NestedScrollView nsvMessageScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                    if (nsvMessageScroll != null) {
                        id = R.id.tilPostMessageContactEmail;
                        TextInputLayout tilPostMessageContactEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                        if (tilPostMessageContactEmail != null) {
                            id = R.id.tilPostMessageMessage;
                            TextInputLayout tilPostMessageMessage = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                            if (tilPostMessageMessage != null) {
                                id = R.id.tvPostMessageCaption;
                                TextView tvPostMessageCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvPostMessageCaption != null) {
                                    id = R.id.tvPostMessageCaption1;
                                    TextView tvPostMessageCaption1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvPostMessageCaption1 != null) {
                                        id = R.id.tvPostMessageDescription;
                                        TextView tvPostMessageDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvPostMessageDescription != null) {
                                            return new FragmentPostmessageBinding((LinearLayout) rootView, actvPostMessageContactEmail, btnPostMessageSend, etMessage, nsvMessageScroll, tilPostMessageContactEmail, tilPostMessageMessage, tvPostMessageCaption, tvPostMessageCaption1, tvPostMessageDescription);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with actvPostMessageContactEmail, btnPostMessageSend and etMessage present but
        // nsvMessageScroll absent, id is R.id.nsvMessageScroll, and its resource name is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentPostmessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false keeps the returned view as the layout root, which bind
     * casts to LinearLayout. The optional addView afterwards needs a non-null parent.
     */
    public static FragmentPostmessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_postmessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Narrows the return type to LinearLayout, the root object that bind cast and stored.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
