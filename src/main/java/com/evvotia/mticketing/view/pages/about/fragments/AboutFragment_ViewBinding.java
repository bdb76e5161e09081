/*
 * Wires AboutFragment's view fields and click handlers to views found under the given root, and
 * undoes that wiring in unbind. The constructor must finish before the fragment uses those fields.
 * After unbind they are null again, and a second unbind throws.
 */
package com.evvotia.mticketing.view.pages.about.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public final class AboutFragment_ViewBinding implements Unbinder {

    private AboutFragment target;

    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        // Plain findViewById, so logoView is null without any error when the layout lacks this id.
        target.logoView = source.findViewById(R.id.logo);
        // Optional lookup: yields null if the id is absent, whereas findRequiredView below throws
        // instead.
        target.versionTextView = Utils.findOptionalViewAsType(source, R.id.version, "field 'versionTextView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.oferta, "method 'onOfertaClicked'");
        target.ofertaTextView = Utils.castView(view, R.id.oferta, "field 'ofertaTextView'", TextView.class);
        // Kept so unbind can detach the listener from this exact view.
        ofertaClickView = view;
        // DebouncingOnClickListener ignores clicks that follow one another too closely, so a rapid
        // double tap calls onOfertaClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOfertaClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ofertaPDAD, "method 'onOfertaPDADClicked'");
        target.ofertaPDADTextView = Utils.castView(view, R.id.ofertaPDAD, "field 'ofertaPDADTextView'", TextView.class);
        ofertaPDADClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOfertaPDADClicked();
            }
        });
        // The credits field is optional like versionTextView and may stay null.
        target.credits = Utils.findOptionalViewAsType(source, R.id.credits, "field 'credits'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutFragment target = this.target;
        // A second call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoView = null;
        target.versionTextView = null;
        target.ofertaTextView = null;
        target.ofertaPDADTextView = null;
        target.credits = null;

        ofertaClickView.setOnClickListener(null);
        ofertaClickView = null;
        ofertaPDADClickView.setOnClickListener(null);
        ofertaPDADClickView = null;
    }

    private View ofertaClickView;
    private View ofertaPDADClickView;
}
