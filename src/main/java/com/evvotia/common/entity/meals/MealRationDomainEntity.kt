/*
 * A plain class, not a data class, so equality is by reference.
 */
package com.evvotia.common.entity.meals

class MealRationDomainEntity(
    var number: Int? = null,
    var weekdays: String? = null,
    var dishes: String? = null
)
