/*
 * Menu domain model holding an optional list of menu items.
 */
package com.evvotia.mticketing.entity.meals

data class MealsMenuDomainEntity(
        var mealItems: List<MealsMenuItemDomainEntity>? = null
)
