/*
 * Binds an AboutFragment's views and wires its two clickable texts to the fragment's
 * onOfertaClicked and onOfertaPDADClicked handlers through ButterKnife. The two clicked views are
 * kept in fields so unbind can detach their listeners after nulling the fragment's view fields.
 * unbind throws if it runs a second time.
 */
package com.evvotia.common.view.pages.about.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.common.R;

public final class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View ofertaClickView;
  private View ofertaPDADClickView;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // Plain findViewById with no check, so logoView is null when the id is absent.
    target.logoView = source.findViewById(R.id.logo);
    target.versionTextView = Utils.findOptionalViewAsType(source, R.id.version, "field 'versionTextView'", TextView.class);
    View view;
    // Required lookup: a missing id throws with a message naming the click method, and castView
    // then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.oferta, "method 'onOfertaClicked'");
    target.ofertaTextView = Utils.castView(view, R.id.oferta, "field 'ofertaTextView'", TextView.class);
    ofertaClickView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOfertaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ofertaPDAD, "method 'onOfertaPDADClicked'");
    target.ofertaPDADTextView = Utils.castView(view, R.id.ofertaPDAD, "field 'ofertaPDADTextView'", TextView.class);
    ofertaPDADClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOfertaPDADClicked();
      }
    });
    target.credits = Utils.findOptionalViewAsType(source, R.id.credits, "field 'credits'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoView = null;
    target.versionTextView = null;
    target.ofertaTextView = null;
    target.ofertaPDADTextView = null;
    target.credits = null;

    // The listeners capture the fragment, so removing them releases the fragment from views that
    // may outlive it.
    ofertaClickView.setOnClickListener(null);
    ofertaClickView = null;
    ofertaPDADClickView.setOnClickListener(null);
    ofertaPDADClickView = null;
  }
}
