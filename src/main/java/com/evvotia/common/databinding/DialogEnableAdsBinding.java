/*
 * Gives typed access to the views of the dialog_enable_ads layout, whose root must be a
 * LinearLayout. Either inflate method builds the layout and passes its root to bind. bind looks up
 * each required child by ID and either returns a binding holding all of them or throws, naming the
 * first ID it could not find. Instances can only come from bind, because the constructor is
 * private, and every field is final.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evvotia.common.R;

public final class DialogEnableAdsBinding implements ViewBinding {
    public final Button btnEnableAdsCancel;

    public final Button btnEnableAdsSave;

    public final FrameLayout flIWantSpam;

    public final FrameLayout frameLayout4;

    public final SwitchCompat iWantSpamPromo;

    /**
     * Exposed through getRoot as the ViewBinding contract requires; bind passes the same object as
     * llMainContainer, so both refer to one view.
     */
    private final LinearLayout rootView;

    public final LinearLayout llMainContainer;

    public final TextView tvIWantSpamPromo;

    /**
     * Stores the references without checking them; bind calls this only after every lookup has
     * returned non-null.
     */
    private DialogEnableAdsBinding(LinearLayout rootView, Button btnEnableAdsCancel,
            Button btnEnableAdsSave, FrameLayout flIWantSpam,
            FrameLayout frameLayout4, SwitchCompat iWantSpamPromo,
            LinearLayout llMainContainer, TextView tvIWantSpamPromo) {
        this.rootView = rootView;
        this.btnEnableAdsCancel = btnEnableAdsCancel;
        this.btnEnableAdsSave = btnEnableAdsSave;
        this.flIWantSpam = flIWantSpam;
        this.frameLayout4 = frameLayout4;
        this.iWantSpamPromo = iWantSpamPromo;
        this.llMainContainer = llMainContainer;
        this.tvIWantSpamPromo = tvIWantSpamPromo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogEnableAdsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogEnableAdsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root
        // rather than parent, while parent still supplies layout params. Attaching is then done by
        // hand so that bind receives the right view. When attachToParent is true, parent must not
        // be null, or addView fails.
        View root = inflater.inflate(R.layout.dialog_enable_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEnableAdsBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this labeled block
        // leaves id naming the view that was missing. Lookups stop at the first null and run in
        // field-name order, so when several views are absent, the first one in that order is
        // reported.
        missingId: {
            id = R.id.btn_enable_ads_cancel;
            Button btnEnableAdsCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnEnableAdsCancel == null) {
                break missingId;
            }

            id = R.id.btn_enable_ads_save;
            Button btnEnableAdsSave = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnEnableAdsSave == null) {
                break missingId;
            }

            id = R.id.fl_i_want_spam;
            FrameLayout flIWantSpam = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flIWantSpam == null) {
                break missingId;
            }

            id = R.id.frameLayout4;
            FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout4 == null) {
                break missingId;
            }

            id = R.id.i_want_spam_promo;
            SwitchCompat iWantSpamPromo = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (iWantSpamPromo == null) {
                break missingId;
            }

            // The root itself fills this field, so there is no lookup and id is not updated. A
            // root that is not a LinearLayout fails here with a ClassCastException instead of the
            // missing-view exception.
            LinearLayout llMainContainer = (LinearLayout) rootView;

            id = R.id.tv_i_want_spam_promo;
            TextView tvIWantSpamPromo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIWantSpamPromo == null) {
                break missingId;
            }

            return new DialogEnableAdsBinding((LinearLayout) rootView,
                    btnEnableAdsCancel,
                    btnEnableAdsSave,
                    flIWantSpam,
                    frameLayout4,
                    iWantSpamPromo,
                    llMainContainer,
                    tvIWantSpamPromo);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry form, so a layout without the save button gives a message ending in
        // id/btn_enable_ads_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
