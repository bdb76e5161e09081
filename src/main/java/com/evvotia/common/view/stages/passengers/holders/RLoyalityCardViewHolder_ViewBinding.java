/*
 * Finds a radio button and two text views in the given item view, assigns them to the holder, and
 * nulls them again on unbind. The lookups are optional, so a missing id gives a null field rather
 * than an exception.
 */
package com.evvotia.common.view.stages.passengers.holders;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.common.R;

public final class RLoyalityCardViewHolder_ViewBinding implements Unbinder {
    private RLoyalityCardViewHolder target;

    public RLoyalityCardViewHolder_ViewBinding(RLoyalityCardViewHolder target, View source) {
        this.target = target;

        target.radioCardType = Utils.findOptionalViewAsType(source, R.id.radioCardType, "field 'radioCardType'", RadioButton.class);
        target.tvCardNumber = Utils.findOptionalViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
        target.tvConditions = Utils.findOptionalViewAsType(source, R.id.tvConditions, "field 'tvConditions'", TextView.class);
    }

    @Override
    public void unbind() {
        RLoyalityCardViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind call hits the null check above and
        // throws.
        this.target = null;

        target.radioCardType = null;
        target.tvCardNumber = null;
        target.tvConditions = null;
    }
}
