/*
 * Binds the conditions text, card number and radio button of one selectable loyalty card row, then
 * passes the holder to ForbiddenForRecordVideoAnnotationHandler. All three views carry
 * @ForbiddenForRecordVideo. A failure in the handler is only logged, so the holder is still
 * created with its views bound.
 */
package com.evvotia.mticketing.view.stages.passengers.holders

import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideo
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideoAnnotationHandler
import kotlin.jvm.JvmField

/**
 * View holder for radio buttons loyality card.
 */
class RLoyalityCardViewHolder(
    itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tvConditions)
    @JvmField
    @ForbiddenForRecordVideo
    var tvConditions: TextView? = null

    @BindView(R.id.tv_card_number)
    @JvmField
    @ForbiddenForRecordVideo
    var tvCardNumber: TextView? = null

    @BindView(R.id.radioCardType)
    @JvmField
    @ForbiddenForRecordVideo
    var radioCardType: RadioButton? = null

    init {
        ButterKnife.bind(this, itemView)
        try {
            // Must follow ButterKnife.bind, or the handler would receive a holder whose fields are
            // still null.
            ForbiddenForRecordVideoAnnotationHandler().handle(this)
        } catch(e: Exception) {
            Log.e(this::class.java.simpleName, "Unable to check @ForbiddenForRecordVideo", e)
        }
    }
}
