/*
 * Ties the fragment_userprofile layout to typed, non-null references for its root
 * CoordinatorLayout and twenty child views. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or hand an already inflated root straight to bind.
 * bind looks the views up one id at a time and stops at the first one that is absent, throwing a
 * NullPointerException that names it. A binding object therefore exists only when every view was
 * found. The resulting fields are final and hold view references only; reading or changing what
 * the views show is left to the caller.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private; the public fields are final, so
 * a binding keeps pointing at the same views for its whole life.
 */
public final class FragmentUserprofileBinding {

    /**
     * Kept private and exposed through getRoot; bind casts the given root to CoordinatorLayout, so
     * a root of any other type makes bind throw ClassCastException, and only after all the child
     * lookups have passed.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ScrollView contentLayout;

    @NonNull
    public final FrameLayout flProfileUserFIO;

    @NonNull
    public final TextView lkProfileBirthDate;

    @NonNull
    public final TextView lkProfileCity;

    @NonNull
    public final ImageView lkProfileEditBtn;

    @NonNull
    public final TextView lkProfileEmail;

    @NonNull
    public final TextView lkProfileFMName;

    @NonNull
    public final TextView lkProfileLastName;

    @NonNull
    public final LinearLayout lkProfilePassengersBtn;

    @NonNull
    public final TextView lkProfilePhone;

    @NonNull
    public final LinearLayout lkProfileTicketsBtn;

    @NonNull
    public final LinearLayout llCityLayout;

    @NonNull
    public final LinearLayout llPersonalBlock;

    @NonNull
    public final FrameLayout progressLayout;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final TextView tvPersonalCaption;

    @NonNull
    public final View vDiv0;

    @NonNull
    public final View vDiv1;

    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    /**
     * Only stores its arguments; all checking happens in bind, so a new field needs its own lookup
     * and null check there, plus its argument placed in the same position in the constructor call.
     */
    private FragmentUserprofileBinding(@NonNull CoordinatorLayout rootView,
                                      @NonNull ScrollView contentLayout,
                                      @NonNull FrameLayout flProfileUserFIO,
                                      @NonNull TextView lkProfileBirthDate,
                                      @NonNull TextView lkProfileCity,
                                      @NonNull ImageView lkProfileEditBtn,
                                      @NonNull TextView lkProfileEmail,
                                      @NonNull TextView lkProfileFMName,
                                      @NonNull TextView lkProfileLastName,
                                      @NonNull LinearLayout lkProfilePassengersBtn,
                                      @NonNull TextView lkProfilePhone,
                                      @NonNull LinearLayout lkProfileTicketsBtn,
                                      @NonNull LinearLayout llCityLayout,
                                      @NonNull LinearLayout llPersonalBlock,
                                      @NonNull FrameLayout progressLayout,
                                      @NonNull ProgressBar progressView,
                                      @NonNull TextView tvPersonalCaption,
                                      @NonNull View vDiv0,
                                      @NonNull View vDiv1,
                                      @NonNull View view,
                                      @NonNull View view2) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.flProfileUserFIO = flProfileUserFIO;
        this.lkProfileBirthDate = lkProfileBirthDate;
        this.lkProfileCity = lkProfileCity;
        this.lkProfileEditBtn = lkProfileEditBtn;
        this.lkProfileEmail = lkProfileEmail;
        this.lkProfileFMName = lkProfileFMName;
        this.lkProfileLastName = lkProfileLastName;
        this.lkProfilePassengersBtn = lkProfilePassengersBtn;
        this.lkProfilePhone = lkProfilePhone;
        this.lkProfileTicketsBtn = lkProfileTicketsBtn;
        this.llCityLayout = llCityLayout;
        this.llPersonalBlock = llPersonalBlock;
        this.progressLayout = progressLayout;
        this.progressView = progressView;
        this.tvPersonalCaption = tvPersonalCaption;
        this.vDiv0 = vDiv0;
        this.vDiv1 = vDiv1;
        this.view = view;
        this.view2 = view2;
    }

    /**
     * Returns the root that was passed to bind, or the freshly inflated root when built through
     * inflate; it is never the parent passed to inflate.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching; without a parent the root's layout_* attributes
     * from the XML are not applied, so the caller must supply layout parameters if the view is
     * later added to a container.
     */
    @NonNull
    public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step; attachToParent decides whether the new root is added to
     * parent here, and when it is true parent must be non-null because addView is called on it.
     */
    @NonNull
    public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is wanted: with true, LayoutInflater
        // would return parent instead of the inflated root, and bind needs the root; parent is
        // still passed so the root gets layout parameters generated from it.
        View root = inflater.inflate(R.layout.fragment_userprofile, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation gives the same end result as attachToRoot true
            // while keeping root as the inflated layout.
            parent.addView(root);
        }
        // A missing child view surfaces here as the NullPointerException from bind, after the root
        // may already have been added to parent.
        return bind(root);
    }

    /**
     * Builds the binding from a root that is already inflated; the lookups run in a fixed order,
     * and each one happens only if all earlier ones succeeded.
     */
    @NonNull
    public static FragmentUserprofileBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when the nesting falls through it names the first
        // view that was not found.
        int id;
        id = R.id.contentLayout;
        // A null from the lookup is the only way control leaves this chain early; a view that
        // exists with a type other than the declared one instead fails at this assignment with
        // ClassCastException.
        ScrollView contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout != null) {
            id = R.id.flProfileUserFIO;
            FrameLayout flProfileUserFIO = ViewBindings.findChildViewById(rootView, R.id.flProfileUserFIO);
            if (flProfileUserFIO != null) {
                id = R.id.lkProfileBirthDate;
                TextView lkProfileBirthDate = ViewBindings.findChildViewById(rootView, R.id.lkProfileBirthDate);
                if (lkProfileBirthDate != null) {
                    id = R.id.lkProfileCity;
                    TextView lkProfileCity = ViewBindings.findChildViewById(rootView, R.id.lkProfileCity);
                    if (lkProfileCity != null) {
                        id = R.id.lkProfileEditBtn;
                        ImageView lkProfileEditBtn = ViewBindings.findChildViewById(rootView, R.id.lkProfileEditBtn);
                        if (lkProfileEditBtn != null) {
                            id = R.id.lkProfileEmail;
                            TextView lkProfileEmail = ViewBindings.findChildViewById(rootView, R.id.lkProfileEmail);
                            if (lkProfileEmail != null) {
                                id = R.id.lkProfileFMName;
                                TextView lkProfileFMName = ViewBindings.findChildViewById(rootView, R.id.lkProfileFMName);
                                if (lkProfileFMName != null) {
                                    id = R.id.lkProfileLastName;
                                    TextView lkProfileLastName = ViewBindings.findChildViewById(rootView, R.id.lkProfileLastName);
                                    if (lkProfileLastName != null) {
                                        id = R.id.lkProfilePassengersBtn;
                                        LinearLayout lkProfilePassengersBtn = ViewBindings.findChildViewById(rootView, R.id.lkProfilePassengersBtn);
                                        if (lkProfilePassengersBtn != null) {
                                            id = R.id.lkProfilePhone;
                                            TextView lkProfilePhone = ViewBindings.findChildViewById(rootView, R.id.lkProfilePhone);
                                            if (lkProfilePhone != null) {
                                                id = R.id.lkProfileTicketsBtn;
                                                LinearLayout lkProfileTicketsBtn = ViewBindings.findChildViewById(rootView, R.id.lkProfileTicketsBtn);
                                                if (lkProfileTicketsBtn != null) {
                                                    id = R.id.llCityLayout;
                                                    LinearLayout llCityLayout = ViewBindings.findChildViewById(rootView, R.id.llCityLayout);
                                                    if (llCityLayout != null) {
                                                        id = R.id.llPersonalBlock;
                                                        LinearLayout llPersonalBlock = ViewBindings.findChildViewById(rootView, R.id.llPersonalBlock);
                                                        if (llPersonalBlock != null) {
                                                            id = R.id.progressLayout;
                                                            FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, R.id.progressLayout);
                                                            if (progressLayout != null) {
                                                                id = R.id.progressView;
                                                                ProgressBar progressView = ViewBindings.findChildViewById(rootView, R.id.progressView);
                                                                if (progressView != null) {
                                                                    id = R.id.tvPersonalCaption;
                                                                    TextView tvPersonalCaption = ViewBindings.findChildViewById(rootView, R.id.tvPersonalCaption);
                                                                    if (tvPersonalCaption != null) {
                                                                        id = R.id.vDiv0;
                                                                        View vDiv0 = ViewBindings.findChildViewById(rootView, R.id.vDiv0);
                                                                        if (vDiv0 != null) {
                                                                            id = R.id.vDiv1;
                                                                            View vDiv1 = ViewBindings.findChildViewById(rootView, R.id.vDiv1);
                                                                            if (vDiv1 != null) {
                                                                                id = R.id.view;
                                                                                View view = ViewBindings.findChildViewById(rootView, R.id.view);
                                                                                if (view != null) {
                                                                                    id = R.id.view2;
                                                                                    View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
                                                                                    if (view2 != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // views. The argument order must match the
                                                                                        // constructor's parameter list exactly, because
                                                                                        // neighbouring parameters share a type
                                                                                        // (lkProfileEmail, lkProfileFMName and
                                                                                        // lkProfileLastName are all TextView), so a swap
                                                                                        // would still compile.
                                                                                        return new FragmentUserprofileBinding((CoordinatorLayout) rootView, contentLayout,
                                                                                                flProfileUserFIO, lkProfileBirthDate, lkProfileCity, lkProfileEditBtn,
                                                                                                lkProfileEmail, lkProfileFMName, lkProfileLastName, lkProfilePassengersBtn,
                                                                                                lkProfilePhone, lkProfileTicketsBtn, llCityLayout, llPersonalBlock,
                                                                                                progressLayout, progressView, tvPersonalCaption,
                                                                                                vDiv0, vDiv1, view, view2);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the layout lacks lkProfileEmail, the five lookups before it succeed, id is
        // left at R.id.lkProfileEmail, and getResourceName turns it into its full
        // package:type/entry name ending in id/lkProfileEmail for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a binding with absent
        // views, and the message carries the resource name instead of the raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
