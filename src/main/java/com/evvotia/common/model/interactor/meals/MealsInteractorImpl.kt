/*
 * Implements the empty meals contract and keeps the meals repository and schedulers provider it
 * receives at construction.
 */
package com.evvotia.common.model.interactor.meals

import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.repository.meals.MealsRepository

class MealsInteractorImpl(
    private val mealsRepository: MealsRepository,
    private val schedulersProvider: SchedulersProvider
) : MealsInteractor {
}
