/*
 * Mutable domain model of one ordered meal: price, fee, quantity, meal time and rations, every
 * field nullable and defaulting to null.
 */
package com.evvotia.mticketing.entity.meals

data class MealDomainEntity(
        var amount: Double? = null,
        var fee: Double? = null,
        var pricePerUnit: Double? = null,
        var quantity: Int? = null,
        var mealTime: MealTimeEnum? = null,
        var mealId: Int? = null,
        var mealName: String? = null,
        var mealOptionCode: String? = null,
        val rations: List<MealRationDomainEntity>? = null
) {

    /**
     * Each constant's value equals its name.
     */
    enum class MealTimeEnum(val value: String) {
        BREAKFAST("BREAKFAST"),
        LUNCH("LUNCH"),
        DINNER("DINNER")
    }
}
