/*
 * Holds the views of one loyalty card row in a RecyclerView list. The constructor binds the three
 * annotated fields through ButterKnife first, so they are already set when the holder is passed to
 * ForbiddenForRecordVideoAnnotationHandler.
 */
package com.evvotia.common.view.stages.passengers.holders

import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.evvotia.common.R
import com.evvotia.common.view.utils.ForbiddenForRecordVideo
import com.evvotia.common.view.utils.ForbiddenForRecordVideoAnnotationHandler
import kotlin.jvm.JvmField

class RLoyalityCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    @field:BindView(R.id.tvCardNumber)
    @ForbiddenForRecordVideo
    var tvCardNumber: TextView? = null

    @JvmField
    @field:BindView(R.id.radioCardType)
    @ForbiddenForRecordVideo
    var radioCardType: RadioButton? = null

    @JvmField
    @field:BindView(R.id.tvConditions)
    @ForbiddenForRecordVideo
    var tvConditions: TextView? = null

    init {
        ButterKnife.bind(this, itemView)

        // An exception from the handler is logged and swallowed, so the holder is still built with
        // its bound views.
        try {
            ForbiddenForRecordVideoAnnotationHandler().handle(this)
        } catch (e: Exception) {
            Log.e(RLoyalityCardViewHolder::class.java.simpleName,"Unable to check @ForbiddenForRecordVideo", e)
        }
    }
}
