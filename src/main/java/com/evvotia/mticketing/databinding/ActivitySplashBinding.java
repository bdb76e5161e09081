/*
 * Binds the splash layout's logo ImageView and ProgressBar to fields. inflate builds
 * R.layout.activity_splash and passes the root to bind, which looks up ivLogo and then
 * progressView and builds the binding only when both exist. getRoot returns the root LinearLayout.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ProgressBar progressView;

    private ActivitySplashBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivLogo,
        @NonNull ProgressBar progressView
    ) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        // Tracks the id of the lookup in progress, so the thrown message names the view that was
        // null.
        int id;
        id = R.id.ivLogo;
        ImageView ivLogo = ViewBindings.findChildViewById(view, R.id.ivLogo);
        if (ivLogo != null) {
            id = R.id.progressView;
            ProgressBar progressView = ViewBindings.findChildViewById(view, R.id.progressView);
            if (progressView != null) {
                // The root is cast to LinearLayout only here, after both lookups succeed, so a
                // missing child is reported before a wrong root type would be.
                return new ActivitySplashBinding(
                    (LinearLayout) view,
                    ivLogo,
                    progressView
                );
            }
        }
        // With ivLogo absent, the name resolves to a form such as
        // "com.evvotia.mticketing:id/ivLogo"; an id unknown to the view's Resources throws
        // Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
