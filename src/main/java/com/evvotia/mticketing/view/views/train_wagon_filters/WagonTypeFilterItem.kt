/*
 * Pairs a wagon type filter with its click callback and a selection flag that only
 * isSelected(Boolean) can change.
 */
package com.evvotia.mticketing.view.views.train_wagon_filters

import com.evvotia.mticketing.domain.models.WagonTypesFilterType

class WagonTypeFilterItem(val type: WagonTypesFilterType, val clickListener: (isChecked: Boolean) -> Unit) {

    var isSelected = false
        private set

    fun isSelected(isChecked: Boolean) {
        isSelected = isChecked
    }
}
