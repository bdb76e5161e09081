package com.evvotia.common.entity.meals

/**
 * The list is nullable, and so are its entries; null and empty are separate states.
 */
data class MealsMenuDomainEntity(
    var mealItems: List<MealsMenuItemDomainEntity?>? = null
)
