/*
 * Holds the views of one card row in a RecyclerView list: the views are looked up once when the
 * holder is built, and the init block then hands the holder, with tvCardType marked
 * @ForbiddenForRecordVideo, to ForbiddenForRecordVideoAnnotationHandler.
 */
package com.evvotia.common.view.stages.passengers.holders

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.R
import com.evvotia.common.view.utils.ForbiddenForRecordVideo
import com.evvotia.common.view.utils.ForbiddenForRecordVideoAnnotationHandler

/**
 * ViewHolder элемента карты лояльности
 */
class LoyalityCardViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    @JvmField var llLoyalityCardItem: LinearLayout? = this.itemView.findViewById(R.id.llLoyalityCardItem)

    @ForbiddenForRecordVideo
    @JvmField var tvCardType: TextView? = this.itemView.findViewById(R.id.tvCardType)

    @JvmField var tvCardNumber: TextView? = this.itemView.findViewById(R.id.tvCardNumber)

    @JvmField var ivArrow: ImageView? = this.itemView.findViewById(R.id.ivArrow)

    /**
     * Runs after the field initializers above, so the handler sees the views already found; an
     * exception it throws is logged and the holder is still created.
     */
    init {
        try {
            ForbiddenForRecordVideoAnnotationHandler().handle(this)
        } catch (e: Exception) {
            Log.e(LoyalityCardViewHolder::class.java.simpleName, "Unable to check @ForbiddenForRecordVideo", e)
        }
    }

    /**
     * llLoyalityCardItem is left untouched; throws NullPointerException if any of the three views
     * was not found.
     */
    fun setEnabled(enabled: Boolean) {
        tvCardType!!.isEnabled = enabled
        tvCardNumber!!.isEnabled = enabled
        ivArrow!!.isEnabled = enabled
    }
}
