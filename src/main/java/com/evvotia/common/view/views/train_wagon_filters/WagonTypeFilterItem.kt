package com.evvotia.common.view.views.train_wagon_filters

import com.evvotia.common.domain.models.WagonTypesFilterType

/**
 * View model for [WagonTypesFilterType]
 *
 * @param type [WagonTypesFilterType] instance.
 * @param clickListener Additional action on click filter.
 * */
@Suppress("KDocMissingDocumentation")
class WagonTypeFilterItem(
    val type: WagonTypesFilterType,
    val clickListener: ((Boolean) -> Unit)
) {
    /**
     * Starts unselected. The one-argument isSelected overload sets this value, and the no-argument
     * one reads it.
     */
    private var selected: Boolean = false
    fun isSelected(selected: Boolean) {
        this.selected = selected
    }

    fun isSelected(): Boolean =
        selected
}
