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
     * Starts unselected. Java sees this setter as isSelected(boolean), beside the getter
     * isSelected().
     */
    @set:JvmName("isSelected")
    var isSelected: Boolean = false
}
