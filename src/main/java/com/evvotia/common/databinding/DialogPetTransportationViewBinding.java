/*
 * Binds the views of the dialog_pet_transportation_view layout, whose root is the custom
 * PetTransportationView, to typed fields. Both inflate overloads build the tree and pass it to
 * bind. bind looks up each required child by id in turn, throws naming the first one missing, and
 * otherwise constructs the binding. The root appears as rootView behind getRoot and again as
 * llMainContainer: one object under two names.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;
import com.evvotia.common.view.stages.bookingconfirmation.view.PetTransportationView;

/**
 * Instances exist only after every lookup in bind succeeds, so each field below is non-null for
 * the life of the binding.
 */
public final class DialogPetTransportationViewBinding implements ViewBinding {
    @NonNull
    private final PetTransportationView rootView;
    @NonNull
    public final ConstraintLayout clPetTransportationName;
    @NonNull
    public final AppCompatEditText etPetTransportationName;
    /**
     * The same object as the root; bind assigns it by cast, not by id lookup.
     */
    @NonNull
    public final PetTransportationView llMainContainer;
    @NonNull
    public final TextView tvClearData;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvPetTransportationNameCaption;

    private DialogPetTransportationViewBinding(@NonNull PetTransportationView rootView,
           @NonNull ConstraintLayout clPetTransportationName,
           @NonNull AppCompatEditText etPetTransportationName, @NonNull PetTransportationView llMainContainer,
           @NonNull TextView tvClearData, @NonNull TextView tvDescription,
           @NonNull TextView tvPetTransportationNameCaption) {
        this.rootView = rootView;
        this.clPetTransportationName = clPetTransportationName;
        this.etPetTransportationName = etPetTransportationName;
        this.llMainContainer = llMainContainer;
        this.tvClearData = tvClearData;
        this.tvDescription = tvDescription;
        this.tvPetTransportationNameCaption = tvPetTransportationNameCaption;
    }

    @Override
    @NonNull
    public PetTransportationView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPetTransportationViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * parent is given to the inflater only for layout parameters. Attaching happens through
     * addView when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static DialogPetTransportationViewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pet_transportation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows the attach, so a missing view throws after the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * The root must be a PetTransportationView. If the first two lookups succeed with another root
     * type, the cast below throws ClassCastException before any binding is returned.
     */
    @NonNull
    public static DialogPetTransportationViewBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        // The first null lookup breaks to the throw after this block. With tvClearData and
        // tvDescription both absent, only tvClearData is named.
        missingId: {
            id = R.id.clPetTransportationName;
            ConstraintLayout clPetTransportationName = ViewBindings.findChildViewById(rootView, id);
            if (clPetTransportationName == null) {
                break missingId;
            }

            id = R.id.etPetTransportationName;
            AppCompatEditText etPetTransportationName = ViewBindings.findChildViewById(rootView, id);
            if (etPetTransportationName == null) {
                break missingId;
            }

            // Taken from the root by cast, so it has no id of its own and cannot cause the break.
            PetTransportationView llMainContainer = (PetTransportationView) rootView;

            id = R.id.tvClearData;
            TextView tvClearData = ViewBindings.findChildViewById(rootView, id);
            if (tvClearData == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvPetTransportationNameCaption;
            TextView tvPetTransportationNameCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvPetTransportationNameCaption == null) {
                break missingId;
            }

            return new DialogPetTransportationViewBinding((PetTransportationView) rootView,
                    clPetTransportationName, etPetTransportationName, llMainContainer, tvClearData,
                    tvDescription, tvPetTransportationNameCaption);
        }
        // id still holds the failed lookup's value. getResourceName turns it into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
