/*
 * Binds the fragment_new_loyality_card layout into an immutable object of typed references. The
 * root is a FrameLayout with five required children, and the root is also exposed under a second
 * field name. bind looks the children up in order and throws on the first missing one. The inflate
 * methods inflate the layout and delegate to bind.
 */
package com.evvotia.mticketing.databinding;

import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentNewLoyalityCardBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView delete;

    @NonNull
    public final TextInputEditText etCardNumber;

    @NonNull
    public final TextInputLayout firstNameLayout;

    /**
     * Refers to the same object as rootView, because bind fills both from the view it was given.
     * It is the root under another name rather than a child.
     */
    @NonNull
    public final FrameLayout loyalitycardEditScreen;

    @NonNull
    public final Spinner spinCardType;

    @NonNull
    public final TextView tvConditions;

    private FragmentNewLoyalityCardBinding(@NonNull FrameLayout rootView, @NonNull TextView delete,
            @NonNull TextInputEditText etCardNumber, @NonNull TextInputLayout firstNameLayout,
            @NonNull FrameLayout loyalitycardEditScreen, @NonNull Spinner spinCardType,
            @NonNull TextView tvConditions) {
        this.rootView = rootView;
        this.delete = delete;
        this.etCardNumber = etCardNumber;
        this.firstNameLayout = firstNameLayout;
        this.loyalitycardEditScreen = loyalitycardEditScreen;
        this.spinCardType = spinCardType;
        this.tvConditions = tvConditions;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewLoyalityCardBinding bind(@NonNull android.view.View view) {
        int id = R.id.delete;
        TextView delete = ViewBindings.findChildViewById(view, id);
        if (delete != null) {
            id = R.id.etCardNumber;
            TextInputEditText etCardNumber = ViewBindings.findChildViewById(view, id);
            if (etCardNumber != null) {
                id = R.id.first_name_layout;
                TextInputLayout firstNameLayout = ViewBindings.findChildViewById(view, id);
                if (firstNameLayout != null) {
                    // No lookup happens here, so the root's own id is never checked and this step
                    // cannot fail on a missing view. A root of another class throws
                    // ClassCastException instead.
                    FrameLayout loyalitycardEditScreen = (FrameLayout) view;
                    id = R.id.spinCardType;
                    Spinner spinCardType = ViewBindings.findChildViewById(view, id);
                    if (spinCardType != null) {
                        id = R.id.tvConditions;
                        TextView tvConditions = ViewBindings.findChildViewById(view, id);
                        if (tvConditions != null) {
                            return new FragmentNewLoyalityCardBinding((FrameLayout) view, delete,
                                    etCardNumber, firstNameLayout, loyalitycardEditScreen,
                                    spinCardType, tvConditions);
                        }
                    }
                }
            }
        }
        // Example: if spinCardType is absent, id was set to R.id.spinCardType just before the
        // failed lookup, so the message names that id and tvConditions is never searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentNewLoyalityCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with parent for layout params but not attached. The view is added
     * manually when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static FragmentNewLoyalityCardBinding inflate(@NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View view = inflater.inflate(R.layout.fragment_new_loyality_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
