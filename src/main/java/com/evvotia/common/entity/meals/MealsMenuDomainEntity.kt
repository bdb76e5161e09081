package com.evvotia.common.entity.meals

/**
 * The list is mutable and nullable; null and empty are separate states.
 */
data class MealsMenuDomainEntity(
    var mealItems: MutableList<MealsMenuItemDomainEntity>? = null
)
