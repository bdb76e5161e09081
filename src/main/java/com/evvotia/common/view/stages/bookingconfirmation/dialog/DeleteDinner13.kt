/*
 * When invoked, passes DINNER to the sheet fragment's onDeleteMealsClick, the same as
 * DeleteDinner19.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog

import com.evvotia.common.entity.meals.MealDomainEntity

internal class DeleteDinner13(private val fragment: BaggageSheetFragment) : () -> Unit {
    override fun invoke() {
        fragment.onDeleteMealsClick(MealDomainEntity.MealTimeEnum.DINNER)
    }
}
