/*
 * Zero-argument callback that asks BaggageSheetFragment to delete dinner meals through
 * onDeleteMealsClick.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.dialog

import com.evvotia.mticketing.entity.meals.MealDomainEntity

class DeleteDinnerAltAction(
    private val fragment: BaggageSheetFragment
) : ()->Unit{

    override fun invoke() {
        fragment.onDeleteMealsClick(MealDomainEntity.MealTimeEnum.DINNER)
    }
}
