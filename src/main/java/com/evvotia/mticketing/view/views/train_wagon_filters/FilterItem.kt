package com.evvotia.mticketing.view.views.train_wagon_filters

import com.evvotia.mticketing.domain.models.FastFilterType

/**
 * Selection starts as false; isSelected(Boolean) sets it and isSelected() reads it.
 */
class FilterItem(val type: FastFilterType, val clickListener: (isFilterChooseAction: Boolean) -> Unit) {

    /** Filter item state show it the item is selected or isn't.*/
    private var selected = false

    /** Method sets selection state of filter item.
     * @param state required state that should be set.*/
    fun isSelected(state: Boolean) {
        selected = state
    }

    /** Method returns current state of item in boolean format.
     * @return true if item is selected or false in other case.*/
    fun isSelected(): Boolean = selected
}
