/*
 * Builds a MealsInteractorImpl from a meals repository and a SchedulersProvider, exactly as
 * MealsModule does. Each call creates a new interactor, so the two modules' results are distinct
 * objects.
 */
package com.evvotia.common.di.module.lucky

import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.meals.MealsInteractor
import com.evvotia.common.model.interactor.meals.MealsInteractorImpl
import com.evvotia.common.model.repository.meals.MealsRepository

class LuckyModule {

    fun provideMealsInteractor(
        mealsRepository: MealsRepository,
        schedulersProvider: SchedulersProvider
    ): MealsInteractor {
        return MealsInteractorImpl(mealsRepository, schedulersProvider)
    }
}
