/*
 * Holds the views of one loyalty card row in a RecyclerView. Init fills the @BindView fields from
 * the item view, then hands the holder to ForbiddenForRecordVideoAnnotationHandler; any exception
 * there is only logged, so the row is still built. setEnabled switches the type, number and arrow
 * views together.
 */
package com.evvotia.mticketing.view.stages.passengers.holders

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideo
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideoAnnotationHandler
import kotlin.jvm.JvmField

/**
 * View holder for loyality card.
 */
class LoyalityCardViewHolder(
    itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.ll_loyality_card_item)
    @JvmField
    var llLoyalityCardItem: LinearLayout? = null

    @BindView(R.id.tv_card_type)
    @JvmField
    @ForbiddenForRecordVideo
    var tvCardType: TextView? = null

    @BindView(R.id.tv_card_number)
    @JvmField
    @ForbiddenForRecordVideo
    var tvCardNumber: TextView? = null

    @BindView(R.id.ivArrow)
    @JvmField
    var ivArrow: ImageView? = null

    init {
        ButterKnife.bind(this, itemView)
        try {
            // Runs after ButterKnife.bind so that the fields tagged @ForbiddenForRecordVideo
            // already hold their views when the handler receives the holder.
            ForbiddenForRecordVideoAnnotationHandler().handle(this)
        } catch(e: Exception) {
            Log.e(this::class.java.simpleName, "Unable to check @ForbiddenForRecordVideo", e)
        }
    }

    /**
     * Sets enabled state of the card views.
     *
     * @param enabled is enabled.
     */
    fun setEnabled(enabled: Boolean) {
        // The container llLoyalityCardItem keeps its enabled state; only these three views change.
        tvCardType!!.isEnabled = enabled
        tvCardNumber!!.isEnabled = enabled
        ivArrow!!.isEnabled = enabled
    }
}
