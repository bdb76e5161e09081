/*
 * Backs a RecyclerView of baggage wagons and keeps its own list of models, whose isSelected flags
 * it changes in place. setItems replaces the list, and setSelectedWagon marks the wagon whose
 * number matches a given string. A tap passes through setSelected before the callback runs.
 * Setting isEnabled rebinds every row; while it is false, taps are ignored and no row is
 * highlighted.
 */
package com.evvotia.common.view.stages.bookingconfirmation.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.databinding.BaggageWagonListItemBinding
import com.evvotia.common.domain.models.to50.BaggageWagonModel

class BaggageWagonsAdapter(
    private var onBaggageWagonTap: (BaggageWagonModel) -> Unit
) : RecyclerView.Adapter<BaggageWagonViewHolder>() {

    private val resources: Resources = MTicketingApplication.INSTANCE.resources
    private val items = ArrayList<BaggageWagonModel>()
    /**
     * 48 dp in pixels, using the system density, with a fallback density of 1 when displayMetrics
     * is null.
     */
    val margin3 = (48 * (Resources.getSystem().displayMetrics?.density ?: 1f)).toInt()
    val screenWidth = Resources.getSystem().displayMetrics?.widthPixels ?: 0
    /**
     * Base row width is half of what remains after the margin. For example, a screen 1080 px wide
     * at density 3 gives (1080 - 144) / 2 = 468.
     */
    val width: Int = (screenWidth - margin3) / 2


    var isEnabled: Boolean = true
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    /**
     * Toggles the tapped row and clears every other row, so at most one row stays selected.
     * Tapping a row that is already selected deselects it.
     */
    private fun setSelected(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        for (i in 0..itemCount - 1) {
            if (i == position) {
                items[i].isSelected = !items[i].isSelected
            }
            else {
                items[i].isSelected = false
            }
        }
        notifyItemRangeChanged(0, itemCount)
    }

    fun getItem(pos: Int): BaggageWagonModel? {
        return if (pos >= 0 && pos < items.count()) {
            items[pos]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Ids are just positions, so they change whenever the list is replaced.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    fun setItems(nItems: List<BaggageWagonModel>?) {
        val oldItemsCount = itemCount

        items.clear()
        // Removal is announced before the insert. A null list leaves the adapter empty.
        notifyItemRangeRemoved(0, oldItemsCount)
        nItems?.let { items.addAll(it) }
        notifyItemRangeInserted(0, items.size)
    }

    fun setSelectedWagon(specBaggageWagonNumberForSegment: String?) {
        // A null number leaves the current selection unchanged.
        if (specBaggageWagonNumberForSegment == null) return

        for (item in items) {

            if ((item.number.isNullOrEmpty()))
            {
                item.isSelected = false
                continue
            }

            // Matching ignores case, so a number given as "a1" selects wagon "A1". Every other
            // wagon is deselected.
            item.isSelected =
                ((item.number != null)
                        && (item.number!!.compareTo(specBaggageWagonNumberForSegment, true) == 0))
        }

        notifyItemRangeChanged(0, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaggageWagonViewHolder {
        val binding = BaggageWagonListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BaggageWagonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaggageWagonViewHolder, position: Int) {
        val item: BaggageWagonModel = getItem(position) ?: return
        holder.bind(resources, item, isEnabled)
        holder.binding.clBaggageWagonContainer.setOnClickListener { view ->
            if (!isEnabled) {
                return@setOnClickListener
            }
            // Uses the position captured when the row was bound.
            setSelected(position)
            onBaggageWagonTap(item)
        }

        val itemViewLayoutParams = holder.itemView.layoutParams
        itemViewLayoutParams.width = width
        // With more than two items, every item but the last is narrowed to 90% of the base width
        if (itemCount > 2) {
            // For example, with three rows and a base width of 468, rows 0 and 1 get 421 and row 2
            // keeps 468.
            if (position != itemCount - 1) {
                itemViewLayoutParams.width = (itemViewLayoutParams.width * 0.9).toInt()
            } else if (position == itemCount - 1) {
                itemViewLayoutParams.width = itemViewLayoutParams.width
            }
        }
        holder.itemView.layoutParams = itemViewLayoutParams
    }

}
