/*
 * Keeps an ordered, de-duplicated list of wagon-type filter chips and binds it to a RecyclerView,
 * with at most one chip selected at a time. Callers build the list through the add/remove pairs:
 * each add inserts its type at a fixed clamped slot, and only removals and selection changes call
 * notifyDataSetChanged themselves. Selection changes come from two places. One is setSelected,
 * called from outside, which can also scroll the list to the chosen chip. The other is a tap on a
 * chip, which makes it the only selected one and falls back to ALL when none is left.
 */
package com.evvotia.common.view.views.train_wagon_filters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.R
import com.evvotia.common.domain.models.WagonTypesFilterType

/**
 * Each add is a no-op when its type is already present, so a second listener for the same type is
 * ignored rather than replacing the first.
 */
class WagonTypesFiltersAdapter(private var resources: Resources) : RecyclerView.Adapter<WagonTypeFilterViewHolder>() {

    /**
     * Shared by every add, remove and selection method, and read directly by getItemCount and
     * onBindViewHolder.
     */
    private val filtersList = mutableListOf<WagonTypeFilterItem>()

    /**
     * True when any entry already has this type; used by the add methods to keep types unique.
     */
    private fun contains(type: WagonTypesFilterType) = filtersList.filter { it.type == type }.isNotEmpty()

    /**
     * Does nothing on null, so removing a type that is not in the list triggers no refresh.
     */
    private fun remove(f: WagonTypeFilterItem?) {
        f?.let {
            filtersList.remove(f)
            notifyDataSetChanged()
        }
    }

    fun addAllFilter(listener: (isSelected: Boolean) -> Unit) {
        val type: WagonTypesFilterType = WagonTypesFilterType.ALL
        if (contains(type)) return

        // Both branches give 0 in practice, so ALL always goes to the front.
        val index = if(filtersList.size > 0) 0 else filtersList.size
        val item = WagonTypeFilterItem(type, listener)
        filtersList.add(index, item)
    }

    fun addCoachFilter(listener: (isSelected: Boolean) -> Unit) {
        val type: WagonTypesFilterType = WagonTypesFilterType.COACH
        if (contains(type)) return

        // Each type's slot is an absolute index clamped to the current size, not a position
        // relative to other types. With [ALL, COUPE, LUX] present, COACH goes to min(3, 6) = 3 and
        // ends up after LUX. SOFT would also go to 3, after LUX, so the final order depends on
        // which types are present.
        val index = if(filtersList.size <= 6) filtersList.size else 6
        val item = WagonTypeFilterItem(type, listener)
        filtersList.add(index, item)
    }


    fun addCoupeFilter(listener: (isSelected: Boolean) -> Unit) {
        val type: WagonTypesFilterType = WagonTypesFilterType.COUPE
        if (contains(type)) return

        val index = if(filtersList.size <= 1) filtersList.size else 1
        val item = WagonTypeFilterItem(type, listener)
        filtersList.add(index, item)
    }

    fun addLuxFilter(listener: (isSelected: Boolean) -> Unit) {
        val type: WagonTypesFilterType = WagonTypesFilterType.LUX
        if (contains(type)) return

        val index = if(filtersList.size <= 5) filtersList.size else 5
        val item = WagonTypeFilterItem(type, listener)
        filtersList.add(index, item)
    }

    fun addReservedFilter(listener: (isSelected: Boolean) -> Unit) {
        val type: WagonTypesFilterType = WagonTypesFilterType.RESERVED
        if (contains(type)) return

        val index = if(filtersList.size <= 2) filtersList.size else 2
        val item = WagonTypeFilterItem(type, listener)
        filtersList.add(index, item)
    }

    fun addSedentaryFilter(listener: (isSelected: Boolean) -> Unit) {
        val type: WagonTypesFilterType = WagonTypesFilterType.SEDENTARY
        if (contains(type)) return

        val index = if(filtersList.size <= 3) filtersList.size else 3
        val item = WagonTypeFilterItem(type, listener)
        filtersList.add(index, item)
    }

    fun addSoftFilter(listener: (isSelected: Boolean) -> Unit) {
        val type: WagonTypesFilterType = WagonTypesFilterType.SOFT
        if (contains(type)) return

        val index = if(filtersList.size <= 4) filtersList.size else 4
        val item = WagonTypeFilterItem(type, listener)
        filtersList.add(index, item)
    }

    fun clearAll() {
        filtersList.clear()
    }

    override fun getItemCount(): Int {
        return filtersList.size
    }

    /**
     * Every chip uses the same layout, so a single view type is enough.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    fun removeAllFilter() {
        val f = filtersList.find { it.type == WagonTypesFilterType.ALL }
        remove(f)
    }

    fun removeCoachFilter() {
        val f = filtersList.find { it.type == WagonTypesFilterType.COACH }
        remove(f)
    }

    fun removeCoupeFilter() {
        val f = filtersList.find { it.type == WagonTypesFilterType.COUPE }
        remove(f)
    }

    fun removeLuxFilter() {
        val f = filtersList.find { it.type == WagonTypesFilterType.LUX }
        remove(f)
    }

    fun removeReservedFilter() {
        val f = filtersList.find { it.type == WagonTypesFilterType.RESERVED }
        remove(f)
    }

    fun removeSedentaryFilter() {
        val f = filtersList.find { it.type == WagonTypesFilterType.SEDENTARY }
        remove(f)
    }

    fun removeSoftFilter() {
        val f = filtersList.find { it.type == WagonTypesFilterType.SOFT }
        remove(f)
    }

    /**
     * A null type clears every selection. Otherwise only the matching entry is marked, and the
     * list scrolls it to the start when it lies before the first visible item or past the last
     * fully visible one.
     */
    fun setSelected(selectedFastFilterType: WagonTypesFilterType?, filtersLayoutManager: LinearLayoutManager?) {
        if (selectedFastFilterType == null) filtersList.forEach { it.isSelected = false }
        else filtersList.forEach { filter ->
            filter.isSelected = filter.type == selectedFastFilterType
            if (filter.isSelected) {
                val index = filtersList.indexOf(filter)
                filtersLayoutManager?.let {
                    if (index < it.findFirstVisibleItemPosition() || index > it.findLastCompletelyVisibleItemPosition()) {
                        it.scrollToPositionWithOffset(index, 0)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WagonTypeFilterViewHolder, position: Int) {
        val item = filtersList[position]
        val type = item.type
        when (type) {
            WagonTypesFilterType.ALL -> holder.setFilterName("Все")
            WagonTypesFilterType.COUPE -> holder.setFilterName("Купе")
            WagonTypesFilterType.RESERVED -> holder.setFilterName("Плацкарт")
            WagonTypesFilterType.SEDENTARY -> holder.setFilterName("Сидячий")
            WagonTypesFilterType.SOFT -> holder.setFilterName("Мягкий")
            WagonTypesFilterType.LUX -> holder.setFilterName("Люкс")
            WagonTypesFilterType.COACH -> holder.setFilterName("Общий")
            else -> {}
        }

        holder.setSelected(item.isSelected)

        // The position is captured at bind time. Tapping the selected ALL chip toggles it off,
        // leaves nothing selected, and selectAllIfNeeded turns it back on. The listener then
        // receives true, because it is invoked last with the final state.
        holder.setClickListener {
            item.isSelected = !item.isSelected
            unselectOthers(position)
            selectAllIfNeeded()
            notifyDataSetChanged()
            item.clickListener.invoke(item.isSelected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WagonTypeFilterViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.wagon_type_filter_list_item, parent, false)
        // The holder gets the adapter's Resources right after it is created, before any bind.
        return WagonTypeFilterViewHolder(itemView).apply {
            res = resources
        }
    }

    /**
     * Selects ALL only when no entry at all is selected, and has no effect if ALL is not in the
     * list.
     */
    private fun selectAllIfNeeded() {
        val selected = filtersList.filter { it.isSelected }
        if (selected.isEmpty()) {
            filtersList.forEach {
                if (it.type == WagonTypesFilterType.ALL) {
                    it.isSelected = true
                }
            }
        }
    }

    /**
     * Compares by indexOf, so every entry except the one at pos is cleared.
     */
    private fun unselectOthers(pos: Int) {
        filtersList.forEach {
            if (pos != filtersList.indexOf(it)) {
                it.isSelected = false
            }
        }
    }
}
