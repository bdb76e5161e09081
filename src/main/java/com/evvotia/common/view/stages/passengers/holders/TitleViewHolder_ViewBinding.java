/*
 * Binds the single optional text view with id title into the holder when constructed and nulls it
 * on unbind; a second unbind throws because the stored holder is already gone.
 */
package com.evvotia.common.view.stages.passengers.holders;

import android.view.View;
import android.widget.TextView;

import com.evvotia.common.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class TitleViewHolder_ViewBinding implements Unbinder {
    private TitleViewHolder target;

    public TitleViewHolder_ViewBinding(TitleViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        TitleViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
    }
}
