/*
 * Invoked with a Throwable from a failed meals preorder request: logs it through
 * ThrowableHelper.logError, clears the matching in-progress flag on the fragment and re-enables
 * the apply button with the pair (true, true).
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog

import com.evvotia.common.entity.meals.MealDomainEntity
import com.evvotia.common.utils.ThrowableHelper

/**
 * Logs a failed meals preorder request and restores the sheet's state.
 */
internal class BookMealsPreorderErrorCallback(
        private val cancel: Boolean,
        private val mealTime: MealDomainEntity.MealTimeEnum?,
        private val fragment: BaggageSheetFragment

) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        ThrowableHelper.logError(t, true)
        // Only a cancellation that carries a meal time clears the per-meal-time flag; every other
        // failure, including a cancel with a null mealTime, clears the general
        // baggageBookInProgress flag.
        if (cancel && mealTime != null)
            fragment.cancelBookMealsInProgress(false, mealTime)
        else
            fragment.baggageBookInProgress(false)
        fragment.viewModel.setApplyBtnEnabledAndClickable(true to true)
    }
}
