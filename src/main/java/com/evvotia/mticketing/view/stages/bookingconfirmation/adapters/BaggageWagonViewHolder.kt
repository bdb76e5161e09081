/*
 * Fills one baggage wagon row: the wagon number and its free baggage places go through string
 * resources, and the container background and both text colours switch between a highlighted and a
 * default style. The adapter passes in the resources, the model and whether selection is enabled,
 * and calls bind for every row it shows.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.adapters

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.to50.BaggageWagonModel

class BaggageWagonViewHolder(itemView: View?): RecyclerView.ViewHolder(itemView!!) {
    fun bind(
        res: Resources,
        baggageWagonModel: BaggageWagonModel,
        isEnabled: Boolean
    ) {
        itemView.findViewById<TextView>(R.id.tvWagonName).text = res.getString(R.string.baggage_wagon_number, baggageWagonModel.number)
        itemView.findViewById<TextView>(R.id.tvBaggagePlaces).text = res.getString(R.string.baggage_wagon_baggage_places, baggageWagonModel.freePlaceLeft)
        
        // Highlighting needs both flags, so a selected wagon in a disabled list is drawn in the
        // default style.
        if (isEnabled && baggageWagonModel.isSelected) {
            itemView.findViewById<ConstraintLayout>(R.id.clBaggageWagonContainer).background = res.getDrawable(R.drawable.rounded_corners_5_error)
            itemView.findViewById<TextView>(R.id.tvWagonName).setTextColor(res.getColor(R.color.main_color_active))
            itemView.findViewById<TextView>(R.id.tvBaggagePlaces).setTextColor(res.getColor(R.color.main_color_active))
        }
        else {
            // Both branches set all three properties, because a recycled row may still carry the
            // highlight from the item it showed before.
            itemView.findViewById<ConstraintLayout>(R.id.clBaggageWagonContainer).background = res.getDrawable(R.drawable.rounded_corners_5)
            itemView.findViewById<TextView>(R.id.tvWagonName).setTextColor(res.getColor(R.color.main_color_b))
            itemView.findViewById<TextView>(R.id.tvBaggagePlaces).setTextColor(res.getColor(R.color.main_color_b))
        }
    }
}
