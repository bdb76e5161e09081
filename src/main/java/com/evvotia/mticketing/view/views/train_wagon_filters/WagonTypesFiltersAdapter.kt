/*
 * Keeps an ordered, duplicate-free list of wagon-type filter chips for a horizontal RecyclerView
 * and turns taps into single-choice selection callbacks. Callers add or remove chips by type, and
 * each add inserts at a fixed slot clamped to the current size, so chips added in order end up as
 * All, Coupe, Reserved, Sedentary, Soft, Lux, Coach. Binding labels each chip, shows its selection
 * state and installs a click handler. That handler toggles the chip, clears the others, falls back
 * to All when nothing stays selected and then reports the final state to that chip's listener.
 * setSelected drives selection from outside and scrolls the chosen chip into view.
 */
package com.evvotia.mticketing.view.views.train_wagon_filters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.WagonTypesFilterType

class WagonTypesFiltersAdapter(private var resources: Resources) :
    RecyclerView.Adapter<WagonTypeFilterViewHolder>() {

    /**
     * Single store for both rendering and selection; it holds at most one item per type because
     * every add checks contains first.
     */
    private val filtersList: MutableList<WagonTypeFilterItem> = mutableListOf()

    private fun contains(type: WagonTypesFilterType): Boolean {
        return filtersList.any { it.type == type }
    }

    /**
     * Null means the type was absent, so nothing changes and no redraw happens; otherwise the item
     * is dropped and the whole list is redrawn.
     */
    private fun remove(f: WagonTypeFilterItem?) {
        if (f != null) {
            filtersList.remove(element = f)
            notifyDataSetChanged()
        }
    }

    /**
     * Keeps at least one chip selected: when the last selected chip is toggled off, All becomes
     * selected instead, or nothing stays selected if All was never added.
     */
    private fun selectAllIfNeeded() {
        val isAnySelected = filtersList.any { it.isSelected }
        if (!isAnySelected) {
            filtersList.filter { it.type == WagonTypesFilterType.ALL }.forEach { it.isSelected = true }
        }
    }

    /**
     * Clears every item except the one at pos; the comparison goes through indexOf, which returns
     * the first matching index.
     */
    private fun unselectOthers(pos: Int) {
        filtersList.forEach {
            if (pos != filtersList.indexOf(it)) {
                it.isSelected = false
            }
        }
    }

    /**
     * Goes to slot 0 whatever the size. Like every add method, it ignores a type already present
     * and does not notify the adapter, so the chip appears on the next notifyDataSetChanged.
     */
    fun addAllFilter(listener: (Boolean) -> Unit){
        val type = WagonTypesFilterType.ALL
        if (contains(type)) return
        val position = if (filtersList.size > 0) 0 else filtersList.size
        filtersList.add(position, WagonTypeFilterItem(type, listener))
    }

    fun addCoachFilter(listener: (Boolean) -> Unit){
        val type = WagonTypesFilterType.COACH
        if (contains(type)) return
        // Slot 6 is clamped to the size: with three chips present, Coach lands at index 3, the end
        // of the list.
        val position = if (filtersList.size > 6) 6 else filtersList.size
        filtersList.add(position, WagonTypeFilterItem(type, listener))
    }

    fun addCoupeFilter(listener: (Boolean) -> Unit){
        val type = WagonTypesFilterType.COUPE
        if (contains(type)) return
        // Coupe aims for slot 1, right after All; on an empty list it takes slot 0.
        val position = if (filtersList.size > 1) 1 else filtersList.size
        filtersList.add(position, WagonTypeFilterItem(type, listener))
    }

    fun addLuxFilter(listener: (Boolean) -> Unit){
        val type = WagonTypesFilterType.LUX
        if (contains(type)) return
        val position = if (filtersList.size > 5) 5 else filtersList.size
        filtersList.add(position, WagonTypeFilterItem(type, listener))
    }

    fun addReservedFilter(listener: (Boolean) -> Unit){
        val type = WagonTypesFilterType.RESERVED
        if (contains(type)) return
        val position = if (filtersList.size > 2) 2 else filtersList.size
        filtersList.add(position, WagonTypeFilterItem(type, listener))
    }

    fun addSedentaryFilter(listener: (Boolean) -> Unit){
        val type = WagonTypesFilterType.SEDENTARY
        if (contains(type)) return
        val position = if (filtersList.size > 3) 3 else filtersList.size
        filtersList.add(position, WagonTypeFilterItem(type, listener))
    }

    fun addSoftFilter(listener: (Boolean) -> Unit){
        val type = WagonTypesFilterType.SOFT
        if (contains(type)) return
        val position = if (filtersList.size > 4) 4 else filtersList.size
        filtersList.add(position, WagonTypeFilterItem(type, listener))
    }

    /**
     * Empties the list without notifying the adapter.
     */
    fun clearAll() = filtersList.clear()

    override fun getItemCount(): Int {
        return filtersList.size
    }

    /**
     * All chips share one layout, so there is a single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    fun removeAllFilter() = remove(filtersList.firstOrNull{it.type == WagonTypesFilterType.ALL})

    fun removeCoachFilter(){
        remove(filtersList.firstOrNull{it.type == WagonTypesFilterType.COACH})
    }

    fun removeCoupeFilter() = remove(filtersList.firstOrNull{it.type == WagonTypesFilterType.COUPE})

    fun removeLuxFilter() = remove(filtersList.firstOrNull{it.type == WagonTypesFilterType.LUX})

    fun removeReservedFilter(){
        remove(filtersList.firstOrNull{it.type == WagonTypesFilterType.RESERVED})
    }

    fun removeSedentaryFilter(){
        remove(filtersList.firstOrNull{it.type == WagonTypesFilterType.SEDENTARY})
    }

    fun removeSoftFilter(){
        remove(filtersList.firstOrNull{it.type == WagonTypesFilterType.SOFT})
    }

    /**
     * Null clears every selection. Otherwise only chips of the matching type are selected, and
     * when a layout manager is given and that chip lies before the first visible or after the last
     * fully visible position, the list scrolls so the chip starts at the leading edge.
     */
    fun setSelected(selectedFastFilterType: WagonTypesFilterType?, filtersLayoutManager: LinearLayoutManager?) {
        if (selectedFastFilterType == null) {
            filtersList.forEach { it.isSelected = false }
        } else {
            filtersList.forEach { item ->
                val isSelected = item.type == selectedFastFilterType
                item.isSelected = isSelected
                if (isSelected) {
                    val listPosition = filtersList.indexOf(item)
                    if (filtersLayoutManager != null) {
                        if (listPosition < filtersLayoutManager.findFirstVisibleItemPosition()
                            || listPosition > filtersLayoutManager.findLastCompletelyVisibleItemPosition()
                        ) {
                            filtersLayoutManager.scrollToPositionWithOffset(listPosition, 0)
                        }
                    }
                }
            }
        }
        // One full redraw after all flags have changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WagonTypeFilterViewHolder, position: Int) {
        val item = filtersList[position]
        // Maps each type to its display label; any other type leaves the holder's text unchanged.
        when (item.type) {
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
        // The position used inside the listener is the one captured when this holder was bound.
        holder.setClickListener(
            View.OnClickListener {
                // Order matters so the listener gets the final state. Tapping the already selected
                // All chip toggles it off and leaves none selected, then selectAllIfNeeded turns
                // it back on, so All's listener receives true.
                item.isSelected = !item.isSelected
                unselectOthers(position)
                selectAllIfNeeded()
                notifyDataSetChanged()
                item.clickListener(item.isSelected)
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WagonTypeFilterViewHolder {
        val fastFilterView =
            LayoutInflater.from(parent.context).inflate(R.layout.wagon_type_filter_list_item, parent, false)
        // Each holder gets the adapter's Resources through setRes.
        return WagonTypeFilterViewHolder(fastFilterView).apply {setRes(resources)}
    }
}
