/*
 * Pairs an optional meal with a mutable flag for whether it is selected.
 */
package com.evvotia.mticketing.entity.meals

data class MealsMenuItemDomainEntity(
        var todayMeal: MealDomainEntity? = null,
        var isSelected: Boolean = false
)
