/*
 * Supplies the MealsInteractor by constructing MealsInteractorImpl from the repository and
 * schedulers provider passed in. Nothing is cached, so each call returns a fresh object.
 */
package com.evvotia.common.di.module.meals

import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.meals.MealsInteractor
import com.evvotia.common.model.interactor.meals.MealsInteractorImpl
import com.evvotia.common.model.repository.meals.MealsRepository

class MealsModule {

    fun provideMealsInteractor(
        mealsRepository: MealsRepository,
        schedulersProvider: SchedulersProvider
    ): MealsInteractor {
        return MealsInteractorImpl(mealsRepository, schedulersProvider)
    }
}
