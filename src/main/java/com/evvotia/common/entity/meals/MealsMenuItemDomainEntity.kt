/*
 * Pairs a meal with a non-null selection flag that defaults to false.
 */
package com.evvotia.common.entity.meals

data class MealsMenuItemDomainEntity(
    var todayMeal: MealDomainEntity? = null,
    var isSelected: Boolean = false
)
