/*
 * Keeps an ordered list of quick-filter items for a RecyclerView, each pairing a FastFilterType
 * with a callback that takes the new selection state. The add methods insert each type at a fixed
 * slot, clamped to the current list size, and skip types that are already present.
 * onBindViewHolder turns each type into a label and icon and sets up a click handler. That handler
 * toggles the tapped item, clears every other item so at most one stays selected, rebinds all rows
 * and then calls the item's callback. setSelected lets outside code set the selection without a
 * tap and scroll the chosen item into view.
 */
package com.evvotia.mticketing.view.views.train_wagon_filters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.FastFilterType

class FiltersAdapter(
    private var resources: Resources
) : RecyclerView.Adapter<FilterViewHolder>() {

    /**
     * List order is display order; each item's selection flag lives on its FilterItem.
     */
    private val filtersList = mutableListOf<FilterItem>()

    /**
     * Every row uses the same layout, so a single view type is enough.
     */
    override fun getItemViewType(position: Int): Int = 0

    /**
     * Uses slot 0. Both branches of the ternary give 0, so this filter always goes to the front.
     * If the filter is already present, the call does nothing and the first listener is kept.
     */
    fun addPetTransportationFilter(petTransportationClickListener: (isSelected: Boolean) -> Unit) =
        with(FastFilterType.PET_TRANSPORTATION) {
            if (contains(this)) return
            val pos = if (filtersList.size > 0) 0 else filtersList.size
            filtersList.add(
                pos,
                FilterItem(this, petTransportationClickListener)
            )
        }

    /**
     * If no pet-transportation item exists, firstOrNull gives null and nothing is removed or
     * refreshed.
     */
    fun removePetTransportationFilter() =
        remove(filtersList.firstOrNull { it.type == FastFilterType.PET_TRANSPORTATION })

    fun addMealsFilter(mealsClickListener: (isSelected: Boolean) -> Unit) =
        with(FastFilterType.MEALS) {
            if (contains(this)) return
            // The slot is clamped to the size, so add never throws. Example: with one item, 1 > 1
            // is false and pos = 1, which appends. Slots match display order only when filters are
            // added in slot order. For example, adding BAGGAGE (slot 2) to [SPEED] gives pos 1,
            // which places it after SPEED.
            val pos = if (filtersList.size > 1) 1 else filtersList.size
            filtersList.add(
                pos,
                FilterItem(this, mealsClickListener)
            )
        }

    fun removeMealsFilter() =
        remove(filtersList.firstOrNull { it.type == FastFilterType.MEALS })

    fun addBaggageFilter(baggageClickListener: (isSelected: Boolean) -> Unit) =
        with(FastFilterType.BAGGAGE) {
            if (contains(this)) return
            // Slot 2, clamped the same way as the other add methods.
            val pos = if (filtersList.size > 2) 2 else filtersList.size
            filtersList.add(
                pos,
                FilterItem(this, baggageClickListener)
            )
        }

    fun removeBaggageFilter() =
        remove(filtersList.firstOrNull { it.type == FastFilterType.BAGGAGE })

    fun addGrantedRefundFilter(grantedRefundClickListener: (isSelected: Boolean) -> Unit) =
        with(FastFilterType.GRANTED_REFUND) {
            if (contains(this)) return
            // Slot 3, clamped to the current size.
            val pos = if (filtersList.size > 3) 3 else filtersList.size
            filtersList.add(
                pos,
                FilterItem(this, grantedRefundClickListener)
            )
        }

    fun removeGrantedRefundFilter() =
        remove(filtersList.firstOrNull { it.type == FastFilterType.GRANTED_REFUND })

    fun addSpeedFilter(speedClickListener: (isSelected: Boolean) -> Unit) =
        with(FastFilterType.SPEED) {
            if (contains(this)) return
            // Slot 4, clamped to the current size.
            val pos = if (filtersList.size > 4) 4 else filtersList.size
            filtersList.add(
                pos,
                FilterItem(this, speedClickListener)
            )
        }

    fun removeSpeedFilter() =
        remove(filtersList.firstOrNull { it.type == FastFilterType.SPEED })

    fun addWithAnimalsFilter(withAnimalsClickListener: (isSelected: Boolean) -> Unit) =
        with(FastFilterType.WITH_ANIMALS) {
            if (contains(this)) return
            // Slot 5, clamped to the current size.
            val pos = if (filtersList.size > 5) 5 else filtersList.size
            filtersList.add(
                pos,
                FilterItem(this, withAnimalsClickListener)
            )
        }

    fun removeWithAnimalsFilter() =
        remove(filtersList.firstOrNull { it.type == FastFilterType.WITH_ANIMALS })

    fun addKidsZoneFilter(kidsZoneClickListener: (isSelected: Boolean) -> Unit) =
        with(FastFilterType.KIDS_ZONE) {
            if (contains(this)) return
            // Slot 6, clamped to the current size.
            val pos = if (filtersList.size > 6) 6 else filtersList.size
            filtersList.add(
                pos,
                FilterItem(this, kidsZoneClickListener)
            )
        }

    fun removeKidsZoneFilter() =
        remove(filtersList.firstOrNull { it.type == FastFilterType.KIDS_ZONE })

    fun addWithFeedFilter(withFeedClickListener: (isSelected: Boolean) -> Unit) =
        with(FastFilterType.WITH_FEED) {
            if (contains(this)) return
            // Slot 7, clamped to the current size.
            val pos = if (filtersList.size > 7) 7 else filtersList.size
            filtersList.add(
                pos,
                FilterItem(this, withFeedClickListener)
            )
        }

    fun removeWithFeedFilter() =
        remove(filtersList.firstOrNull { it.type == FastFilterType.WITH_FEED })

    fun addFirmFilter(firmClickListener: (isSelected: Boolean) -> Unit) =
        with(FastFilterType.FIRM) {
            if (contains(this)) return
            // Slot 8, the last slot, clamped to the current size.
            val pos = if (filtersList.size > 8) 8 else filtersList.size
            filtersList.add(
                pos,
                FilterItem(this, firmClickListener)
            )
        }

    fun removeFirmFilter() =
        remove(filtersList.firstOrNull { it.type == FastFilterType.FIRM })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.filter_list_item,
            parent,
            false
        )
        // The holder gets the adapter's Resources before any bind call uses it.
        return FilterViewHolder(view).apply {
            setRes(resources)
        }
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val fi = filtersList[position]
        // Chooses a fixed label and drawable for each type. For any other type the holder's text
        // and icon are left unchanged.
        with(fi.type) {
            when (this) {
                FastFilterType.PET_TRANSPORTATION -> {
                    holder.setFilterName("Перевозка животных")
                    holder.setFilterIcon(R.drawable.ic_transporatation_pets_normal_btn)
                }
                FastFilterType.MEALS -> {
                    holder.setFilterName("Доп. Питание")
                    holder.setFilterIcon(R.drawable.ic_extra_food_normal_btn)
                }
                FastFilterType.BAGGAGE -> {
                    holder.setFilterName("Доп. багаж")
                    holder.setFilterIcon(R.drawable.ic_extra_baggage_normal_btn)
                }
                FastFilterType.GRANTED_REFUND -> {
                    holder.setFilterName("Гарант. возврат")
                    holder.setFilterIcon(R.drawable.ic_guaranteed_return_normal_btn)
                }
                FastFilterType.SPEED -> {
                    holder.setFilterName("Скоростные")
                    holder.setFilterIcon(R.drawable.ic_high_speed_trains_normal_btn)
                }
                FastFilterType.WITH_ANIMALS -> {
                    holder.setFilterName("С животными")
                    holder.setFilterIcon(R.drawable.ic_with_animals_normal_btn)
                }
                FastFilterType.KIDS_ZONE -> {
                    holder.setFilterName("Детская зона")
                    holder.setFilterIcon(R.drawable.ic_kids_zone_normal_btn)
                }
                FastFilterType.WITH_FEED -> {
                    holder.setFilterName("С питанием")
                    holder.setFilterIcon(R.drawable.ic_food_normal_btn)
                }
                FastFilterType.FIRM -> {
                    holder.setFilterName("Фирменные")
                    holder.setFilterIcon(R.drawable.ic_branded_trains_normal_btn)
                }
                else -> {
                }
            }
        }
        // Shows the stored selection, which may have been set by setSelected or by a tap on
        // another row.
        holder.setSelected(fi.isSelected())
        // The lambda captures this item and the position from this bind. The toggle runs first,
        // then the other items are cleared, then every row is rebound. The callback runs last, so
        // it receives true when the item becomes selected and false when a second tap deselects
        // it.
        holder.setClickListener { v ->
            fi.isSelected(!fi.isSelected())
            unselectOthers(position)
            notifyDataSetChanged()
            fi.clickListener(fi.isSelected())
        }
    }

    /**
     * Clears every item whose index differs from pos, which keeps the selection to one item.
     * indexOf returns the first equal element, so each check relies on how FilterItem defines
     * equality.
     */
    private fun unselectOthers(pos: Int) =
        with(filtersList) {
            forEach {
                if (pos != indexOf(it))
                    it.isSelected(false)
            }
        }

    override fun getItemCount(): Int = filtersList.size

    /**
     * Empties the list; this method itself requests no rebind.
     */
    fun clearAll() = with(filtersList) {
        clear()
    }

    /**
     * A null type deselects everything. Otherwise only items of the given type become selected. If
     * a layout manager is passed and the selected index lies outside the visible range, the list
     * scrolls so that item sits at the start. Example: first visible 2, last completely visible 5,
     * selected 7 → scrollToPositionWithOffset(7, 0).
     */
    fun setSelected(
        selectedFastFilterType: FastFilterType?,
        filtersLayoutManager: LinearLayoutManager?
    ) {
        if (selectedFastFilterType == null) {
            filtersList.forEach {
                it.isSelected(false)
            }
        } else {
            filtersList.forEach {
                it.isSelected(it.type == selectedFastFilterType)
                if (it.isSelected()) {
                    val selectedPos = filtersList.indexOf(it)
                    // The lower bound uses the first partly visible item. The upper bound uses the
                    // last completely visible one, so a half-shown item at the end also triggers
                    // the scroll.
                    if (filtersLayoutManager != null && (selectedPos < filtersLayoutManager.findFirstVisibleItemPosition() || selectedPos > filtersLayoutManager.findLastCompletelyVisibleItemPosition())) {
                        filtersLayoutManager.scrollToPositionWithOffset(selectedPos, 0)
                    }
                }
            }
        }
        // Rebinds all rows in both branches so the selection states shown on screen are updated.
        notifyDataSetChanged()
    }

    /**
     * Null-safe: when no matching item was found, nothing is removed and nothing is refreshed.
     */
    private fun remove(f: FilterItem?) =
        f?.let {
            filtersList.remove(f)
            notifyDataSetChanged()
        }

    /**
     * True when at least one item has the given type.
     */
    private fun contains(type: FastFilterType): Boolean =
        with(filtersList.filter { it.type == type }) {
            if (isEmpty()) return false
            return true
        }
}
