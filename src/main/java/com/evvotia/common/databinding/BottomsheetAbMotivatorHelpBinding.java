/*
 * Holds the views of a bottom sheet layout with a LinearLayout root: a Button, two ImageViews,
 * four TextViews, and llContainer, which is the root itself rather than a child. inflate builds
 * R.layout.bottomsheet_ab_motivator_help and passes its root to bind. bind looks up the seven
 * children in order and throws a NullPointerException naming the first absent id; otherwise it
 * calls the private constructor with every field set.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

/**
 * A view binding class for the layout R.layout.bottomsheet_ab_motivator_help
 */
public final class BottomsheetAbMotivatorHelpBinding implements ViewBinding {
    /**
     * Returned by getRoot and the same object as llContainer. bind casts the incoming view to
     * LinearLayout for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final ImageView ivCaptionImage;

    @NonNull
    public final ImageView ivCreative;

    /**
     * Points to the same LinearLayout as the root field, so layout changes made through either
     * reference affect one view.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvCaption;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvPrice;

    /**
     * Private, so bind is the only caller, and it calls this only after all seven child lookups
     * return non-null views.
     */
    private BottomsheetAbMotivatorHelpBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
                                              @NonNull ImageView ivCaptionImage, @NonNull ImageView ivCreative,
                                              @NonNull LinearLayout llContainer, @NonNull TextView tvCaption,
                                              @NonNull TextView tvClose, @NonNull TextView tvDescription,
                                              @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.ivCaptionImage = ivCaptionImage;
        this.ivCreative = ivCreative;
        this.llContainer = llContainer;
        this.tvCaption = tvCaption;
        this.tvClose = tvClose;
        this.tvDescription = tvDescription;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetAbMotivatorHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is created without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetAbMotivatorHelpBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so inflate returns the layout root that bind needs, while a
        // given parent still supplies its layout params.
        View root = inflater.inflate(R.layout.bottomsheet_ab_motivator_help, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetAbMotivatorHelpBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            // id is recorded before each search so that a break leaves it naming the absent view.
            id = R.id.btnAdd;
            Button btnAdd = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.ivCaptionImage;
            ImageView ivCaptionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCaptionImage == null) {
                break missingId;
            }

            id = R.id.ivCreative;
            ImageView ivCreative = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCreative == null) {
                break missingId;
            }

            // The container is the root layout itself.
            LinearLayout llContainer = (LinearLayout) rootView;

            // id is set again here, so taking llContainer from the root never changes which id a
            // failure reports. That step has no lookup and cannot fail.
            id = R.id.tvCaption;
            TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCaption == null) {
                break missingId;
            }

            id = R.id.tvClose;
            TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // rootView is cast twice, once here and once for llContainer, so both fields hold one
            // object.
            return new BottomsheetAbMotivatorHelpBinding((LinearLayout) rootView, btnAdd, ivCaptionImage,
                    ivCreative, llContainer, tvCaption, tvClose, tvDescription, tvPrice);
        }
        // For example, if tvClose is absent, btnAdd, both images and tvCaption are found and id
        // ends as R.id.tvClose. tvDescription and tvPrice are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
