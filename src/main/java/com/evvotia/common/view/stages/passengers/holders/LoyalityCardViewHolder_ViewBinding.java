/*
 * Looks up a container, two text views and an image view inside the given item view and stores
 * them in the holder's fields, and unbind clears them again. Every lookup is optional, so a layout
 * without one of these ids leaves that field null instead of failing. Holder code must therefore
 * check each field before using it.
 */
package com.evvotia.common.view.stages.passengers.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evvotia.common.R;

public final class LoyalityCardViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. Unbind sets this back to null, which marks the binding as
     * used up.
     */
    private LoyalityCardViewHolder target;

    public LoyalityCardViewHolder_ViewBinding(LoyalityCardViewHolder target, View source) {
        this.target = target;

        target.llLoyalityCardItem = Utils.findOptionalViewAsType(source, R.id.llLoyalityCardItem, "field 'llLoyalityCardItem'", LinearLayout.class);
        target.tvCardType = Utils.findOptionalViewAsType(source, R.id.tvCardType, "field 'tvCardType'", TextView.class);
        target.tvCardNumber = Utils.findOptionalViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
        target.ivArrow = Utils.findOptionalViewAsType(source, com.evvotia.common.R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoyalityCardViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llLoyalityCardItem = null;
        target.tvCardType = null;
        target.tvCardNumber = null;
        target.ivArrow = null;
    }
}
