/*
 * Wraps the fragment_help layout, whose root is itself the WebView, in a binding object. inflate
 * builds the tree and passes it to bind, which performs no child lookups: it only rejects a null
 * root and casts the root to WebView.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.evvotia.mticketing.R;

public final class FragmentHelpBinding {
    @NonNull
    private final WebView rootView;

    @NonNull
    public final WebView webViewHelp;

    private FragmentHelpBinding(@NonNull WebView rootView, @NonNull WebView webViewHelp) {
        this.rootView = rootView;
        this.webViewHelp = webViewHelp;
    }

    @NonNull
    public WebView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpBinding bind(@NonNull View rootView) {
        // This is the only check here; with no child views to find, there is no missing-id path.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a WebView throws ClassCastException; otherwise rootView and
        // webViewHelp refer to the same object.
        WebView webViewHelp = (WebView) rootView;

        return new FragmentHelpBinding((WebView) rootView, webViewHelp);
    }
}
