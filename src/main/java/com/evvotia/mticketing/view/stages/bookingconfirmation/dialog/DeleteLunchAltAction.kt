/*
 * Zero-argument callback that asks BaggageSheetFragment to delete lunch meals through
 * onDeleteMealsClick.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.dialog

import com.evvotia.mticketing.entity.meals.MealDomainEntity

class DeleteLunchAltAction(
    private val fragment: BaggageSheetFragment
) : ()->Unit{

    override fun invoke() {
        fragment.onDeleteMealsClick(MealDomainEntity.MealTimeEnum.LUNCH)
    }
}
