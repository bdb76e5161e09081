/*
 * Lists baggage wagons with at most one selected, toggling a wagon on tap and passing the tapped
 * model to the callback. Rows get a width from the screen: half of the width left after a 48 dp
 * margin, narrowed by a tenth for every row but the last when there are more than two. isEnabled
 * blocks taps and highlighting, and setSelectedWagon preselects a wagon by number.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.to50.BaggageWagonModel

class BaggageWagonsAdapter(private var onBaggageWagonTap: (model: BaggageWagonModel) -> Unit) : RecyclerView.Adapter<BaggageWagonViewHolder>() {
    private  val resources: Resources = MTicketingApplication.INSTANCE.resources
    private val items = mutableListOf<BaggageWagonModel>()
    
    /**
     * 48 dp in pixels, with density 1.0 if metrics are missing: at density 2.0 it is 96 px.
     */
    val margin3 = (48 * (Resources.getSystem().getDisplayMetrics()?.density ?: 1.0f)).toInt()
    val screenWidth = Resources.getSystem().getDisplayMetrics()?.widthPixels ?: 0
    /**
     * A 1080 px screen at density 2.0 gives (1080 - 96) / 2 = 492 px.
     */
    val width = (screenWidth - margin3) / 2
    
    private fun setSelected(position: Int) {
        // -1 is RecyclerView's NO_POSITION value.
        if (position == -1)
            return
        
        // toggle the tapped wagon, deselect all others
        for (i in 0..itemCount-1) {
            if (i == position) {
                // Tapping the selected wagon again deselects it, leaving none selected.
                items[i].isSelected = !items[i].isSelected
            }
            else {
                items[i].isSelected = false
            }
        }
        
        notifyItemRangeChanged(0, itemCount)
    }
    
    public fun getItem(pos: Int): BaggageWagonModel? {
        if (pos < 0 || pos >= items.size)
            return null
        
        return items[pos]
    }
    
    override fun getItemCount(): Int {
        return items.size
    }
    
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    
    override fun getItemViewType(i: Int): Int {
        return 0
    }
    
    /**
     * Old rows are reported removed before the new ones are inserted; null input leaves the list
     * empty. The same model objects are kept, so selection flags change the caller's models too.
     */
    fun setItems(nItems: MutableList<BaggageWagonModel>?) {
        val itemCount = itemCount
        items.clear()
        notifyItemRangeRemoved(0, itemCount);
        
        nItems?.let {
            items.addAll(nItems)
        }
        
        notifyItemRangeInserted(0, items.size)
    }
    
    fun setSelectedWagon(specBaggageWagonNumberForSegment: String?) {
        // A null number leaves every selection as it is.
        specBaggageWagonNumberForSegment?.let {
            for (baggageWagon: BaggageWagonModel in items) {
                if (baggageWagon.number.isNullOrEmpty()) {
                    baggageWagon.isSelected = false
                }
                else {
                    // Matches ignoring case, so "a5" selects wagon "A5"; wagons without a number
                    // are deselected.
                    baggageWagon.isSelected = baggageWagon.number?.compareTo(specBaggageWagonNumberForSegment, true) == 0
                }
            }
    
            notifyItemRangeChanged(0, items.size)
        }
    }
    
    /**
     * Every row is refreshed so highlighting and tap handling follow the new value.
     */
    var isEnabled: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    
    override fun onBindViewHolder(viewHolder: BaggageWagonViewHolder, i: Int) {
        getItem(i)?.let {
            viewHolder.bind(resources, it, isEnabled)
            
            // The listener keeps the position from this bind and is set again on each rebind.
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.clBaggageWagonContainer).setOnClickListener {
                if (isEnabled) {
                    setSelected(i)
                    // The callback runs after the toggle, so the model's isSelected shows whether
                    // this tap selected or deselected it.
                    onBaggageWagonTap(items[i])
                }
            }
            
            var layoutParams: ViewGroup.LayoutParams = viewHolder.itemView.getLayoutParams()
            layoutParams.width = width
            
            // with more than two wagons every item but the last is narrowed
            if (itemCount > 2) {
                if (i != itemCount - 1) {
                    layoutParams.width = (layoutParams.width * 0.9).toInt()
                }
                else if (i == itemCount - 1) {
                    layoutParams.width *= 1
                }
            }
    
            viewHolder.itemView.layoutParams = layoutParams
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaggageWagonViewHolder {
        return BaggageWagonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.baggage_wagon_list_item, parent, false))
    }
    
}
