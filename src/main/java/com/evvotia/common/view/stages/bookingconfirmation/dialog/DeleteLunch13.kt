/*
 * When invoked, passes LUNCH to the sheet fragment's onDeleteMealsClick, the same as
 * DeleteLunch19.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog

import com.evvotia.common.entity.meals.MealDomainEntity

internal class DeleteLunch13(private val fragment: BaggageSheetFragment) : () -> Unit {
    override fun invoke() {
        fragment.onDeleteMealsClick(MealDomainEntity.MealTimeEnum.LUNCH)
    }
}
