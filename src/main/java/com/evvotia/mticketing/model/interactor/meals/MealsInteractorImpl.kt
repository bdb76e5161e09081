/*
 * Implements MealsInteractor, which declares no members, and holds a MealsRepository and a
 * SchedulersProvider that are supplied through its constructor.
 */
package com.evvotia.mticketing.model.interactor.meals

import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.repository.meals.MealsRepository

class MealsInteractorImpl (
        private val mealsRepository: MealsRepository,
        private val schedulersProvider: SchedulersProvider
) : MealsInteractor{
}
