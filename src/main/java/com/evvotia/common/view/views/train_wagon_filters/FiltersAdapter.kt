/*
 * Keeps an ordered list of fast filter chips for a RecyclerView, with at most one entry per
 * FastFilterType. Each add method inserts its type at a fixed target slot, clamped to the list
 * size. The add methods and clearAll do not notify the adapter, while removals and setSelected do.
 * Binding shows each item and wires a tap that toggles it, deselects the rest, redraws all rows
 * and then passes the new state to that item's callback.
 */
package com.evvotia.common.view.views.train_wagon_filters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.R
import com.evvotia.common.domain.models.FastFilterType

class FiltersAdapter(private var resources: Resources) : RecyclerView.Adapter<FilterViewHolder>() {

    /**
     * Display order of the chips; a RecyclerView position equals the index here.
     */
    private val filtersList: MutableList<FilterItem> = mutableListOf()

    /**
     * Every add method checks this first, so a type never appears twice.
     */
    private fun contains(type: FastFilterType): Boolean {
        return filtersList.filter { it.type == type }.isNotEmpty()
    }

    /**
     * A null item (type not present) does nothing and triggers no redraw.
     */
    private fun remove(f: FilterItem?) {
        f?.let {
            filtersList.remove(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Clears the flag on every item except the one at pos. indexOf finds each item by equality, so
     * pos must be that item's current index.
     */
    private fun unselectOthers(pos: Int) {
        filtersList.forEach {
            if (pos != filtersList.indexOf(it)) {
                it.isSelected = false
            }
        }
    }

    /**
     * Inserts at min(size, 4): with 2 items BAGGAGE is appended at index 2, and with 6 items it
     * goes to index 4. Slots are relative to what is already present, so the final order depends
     * on call order. For example, adding BAGGAGE and then MEALS to [SAPSAN] gives [SAPSAN,
     * BAGGAGE, MEALS].
     */
    fun addBaggageFilter(baggageClickListener: (isSelected: Boolean) -> Unit) {
        if (contains(FastFilterType.BAGGAGE)) return
        val pos = if (filtersList.size <= 4) filtersList.size else 4
        filtersList.add(pos, FilterItem(FastFilterType.BAGGAGE, baggageClickListener))
    }

    fun addFirmFilter(firmClickListener: (isSelected: Boolean) -> Unit) {
        if (contains(FastFilterType.FIRM)) return
        // FIRM's slot, 10, is the highest, so it lands last unless more than ten items are already
        // present.
        val pos = if (filtersList.size <= 10) filtersList.size else 10
        filtersList.add(pos, FilterItem(FastFilterType.FIRM, firmClickListener))
    }

    fun addGrantedRefundFilter(grantedRefundClickListener: (isSelected: Boolean) -> Unit) {
        if (contains(FastFilterType.GRANTED_REFUND)) return
        val pos = if (filtersList.size <= 5) filtersList.size else 5
        filtersList.add(pos, FilterItem(FastFilterType.GRANTED_REFUND, grantedRefundClickListener))
    }

    fun addKidsZoneFilter(kidsZoneClickListener: (isSelected: Boolean) -> Unit) {
        if (contains(FastFilterType.KIDS_ZONE)) return
        val pos = if (filtersList.size <= 8) filtersList.size else 8
        filtersList.add(pos, FilterItem(FastFilterType.KIDS_ZONE, kidsZoneClickListener))
    }

    fun addLastochkaFilter(lastochkaClickListener: (isSelected: Boolean) -> Unit) {
        if (contains(FastFilterType.LASTOCHKA)) return
        val pos = if (filtersList.size <= 1) filtersList.size else 1
        filtersList.add(pos, FilterItem(FastFilterType.LASTOCHKA, lastochkaClickListener))
    }

    fun addMealsFilter(mealsClickListener: (isSelected: Boolean) -> Unit) {
        if (contains(FastFilterType.MEALS)) return
        val pos = if (filtersList.size <= 3) filtersList.size else 3
        filtersList.add(pos, FilterItem(FastFilterType.MEALS, mealsClickListener))
    }

    fun addPetTransportationFilter(petTransportationClickListener: (isSelected: Boolean) -> Unit) {
        if (contains(FastFilterType.PET_TRANSPORTATION)) return
        val pos = if (filtersList.size <= 2) filtersList.size else 2
        filtersList.add(pos, FilterItem(FastFilterType.PET_TRANSPORTATION, petTransportationClickListener))
    }

    fun addSapsanFilter(sapsanClickListener: (isSelected: Boolean) -> Unit) {
        if (contains(FastFilterType.SAPSAN)) return
        // Both branches yield 0, so SAPSAN is always inserted first.
        val pos = if (filtersList.size > 0) 0 else filtersList.size
        filtersList.add(pos, FilterItem(FastFilterType.SAPSAN, sapsanClickListener))
    }

    fun addSpeedFilter(speedClickListener: (isSelected: Boolean) -> Unit) {
        if (contains(FastFilterType.SPEED)) return
        val pos = if (filtersList.size <= 6) filtersList.size else 6
        filtersList.add(pos, FilterItem(FastFilterType.SPEED, speedClickListener))
    }

    fun addWithAnimalsFilter(withAnimalsClickListener: (isSelected: Boolean) -> Unit) {
        if (contains(FastFilterType.WITH_ANIMALS)) return
        val pos = if (filtersList.size <= 7) filtersList.size else 7
        filtersList.add(pos, FilterItem(FastFilterType.WITH_ANIMALS, withAnimalsClickListener))
    }

    fun addWithFeedFilter(withFeedClickListener: (isSelected: Boolean) -> Unit) {
        if (contains(FastFilterType.WITH_FEED)) return
        val pos = if (filtersList.size <= 9) filtersList.size else 9
        filtersList.add(pos, FilterItem(FastFilterType.WITH_FEED, withFeedClickListener))
    }

    /**
     * Does not notify the adapter, so the RecyclerView keeps showing the old rows until a later
     * notify.
     */
    fun clearAll() {
        filtersList.clear()
    }

    override fun getItemCount() = filtersList.size

    /**
     * Every row uses the same layout, so there is a single view type.
     */
    override fun getItemViewType(position: Int) = 0

    fun removeBaggageFilter() {
        remove(filtersList.find { it.type == FastFilterType.BAGGAGE })
    }

    fun removeFirmFilter() {
        remove(filtersList.find { it.type == FastFilterType.FIRM })
    }

    fun removeGrantedRefundFilter() {
        remove(filtersList.find { it.type == FastFilterType.GRANTED_REFUND })
    }

    fun removeKidsZoneFilter() {
        remove(filtersList.find { it.type == FastFilterType.KIDS_ZONE })
    }

    fun removeLastochkaFilter() {
        remove(filtersList.find { it.type == FastFilterType.LASTOCHKA })
    }

    fun removeMealsFilter() {
        remove(filtersList.find { it.type == FastFilterType.MEALS })
    }

    fun removePetTransportationFilter() {
        remove(filtersList.find { it.type == FastFilterType.PET_TRANSPORTATION })
    }

    fun removeSapsanFilter() {
        remove(filtersList.find { it.type == FastFilterType.SAPSAN })
    }

    fun removeSpeedFilter() {
        remove(filtersList.find { it.type == FastFilterType.SPEED })
    }

    fun removeWithAnimalsFilter() {
        remove(filtersList.find { it.type == FastFilterType.WITH_ANIMALS })
    }

    fun removeWithFeedFilter() {
        remove(filtersList.find { it.type == FastFilterType.WITH_FEED })
    }

    /**
     * Marks only items of the given type as selected, or none when the type is null or not in the
     * list. It scrolls a selected item into view, then redraws all rows.
     */
    fun setSelected(selectedFastFilterType: FastFilterType?, filtersLayoutManager: LinearLayoutManager?) {
        if (selectedFastFilterType == null) {
            filtersList.forEach {
                it.isSelected = false
            }
        } else {
            filtersList.forEach {
                it.isSelected = it.type == selectedFastFilterType
                if (it.isSelected) {
                    val position = filtersList.indexOf(it)
                    if (filtersLayoutManager != null)
                        // Scrolls only if the item lies before the first visible row or after the
                        // last fully visible one; offset 0 aligns it to the list's start edge.
                        if (position < filtersLayoutManager.findFirstVisibleItemPosition() ||
                            position > filtersLayoutManager.findLastCompletelyVisibleItemPosition()
                        ) {
                            filtersLayoutManager.scrollToPositionWithOffset(position, 0)
                        }
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.filter_list_item,
            parent, false
        )
        // res must be set before binding, because the holder's setSelected reads colours and
        // drawables from it.
        return FilterViewHolder(view).apply { res = resources }
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = filtersList[position]
        holder.setFilterName(item.type.title)
        holder.setFilterIcon(item.type.iconRes)
        holder.setSelected(item.isSelected)

        // The tap toggles this item, deselects all others by the position captured at bind time,
        // redraws every row, and only then calls the item's callback. Tapping the selected chip
        // therefore deselects it and reports false.
        holder.setClickListener { v ->
            item.isSelected = !item.isSelected
            unselectOthers(position)
            notifyDataSetChanged()
            item.clickListener(item.isSelected)
        }
    }
}
