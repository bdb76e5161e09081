/*
 * When invoked, passes BREAKFAST to the sheet fragment's onDeleteMealsClick, the same as
 * DeleteBreakfast13.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog

import com.evvotia.common.entity.meals.MealDomainEntity

internal class DeleteBreakfast19(private val fragment: BaggageSheetFragment) : () -> Unit {
    override fun invoke() {
        fragment.onDeleteMealsClick(MealDomainEntity.MealTimeEnum.BREAKFAST)
    }
}
