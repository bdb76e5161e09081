/*
 * Fills AdditionalInfoHolder's additionalInfo from the item view when constructed, and keeps the
 * holder only until unbind(), which nulls both the stored holder and that field.
 */
package com.evvotia.mticketing.view.views

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.evvotia.mticketing.R

/**
 * Привязка view для AdditionalInfoHolder.
 */
class `TrainWagonInfoView$AdditionalInfoHolder_ViewBinding`(target: TrainWagonInfoView.AdditionalInfoHolder, view:
View) : Unbinder {
    private var target: TrainWagonInfoView.AdditionalInfoHolder? = null

    init {
        this.target = target
        target.additionalInfo = Utils.findRequiredViewAsType(view, R.id.additional_info, "field " +
                "'additionalInfo'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target
        // A second unbind() throws, because the first one already nulled the stored target.
        if (target == null) {
            throw IllegalStateException("Bindings already cleared.")
        }
        this.target = null
        target.additionalInfo = null
    }
}
