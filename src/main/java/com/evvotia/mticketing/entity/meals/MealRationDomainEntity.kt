/*
 * Nullable ration details; a plain class, so equality is by reference.
 */
package com.evvotia.mticketing.entity.meals

class MealRationDomainEntity constructor(
        var number: Int? = null,
        var weekdays: String? = null,
        var dishes: String? = null
)
