/*
 * Supplies the meals interactor, built from a meals repository and a schedulers provider.
 */
package com.evvotia.mticketing.di.module.meals

import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.meals.MealsInteractor
import com.evvotia.mticketing.model.interactor.meals.MealsInteractorImpl
import com.evvotia.mticketing.model.repository.meals.MealsRepository

class MealsModule {

    fun provideMealsInteractor(
        mealsRepository: MealsRepository,
        schedulersProvider: SchedulersProvider
    ): MealsInteractor {
        // The method is declared as returning MealsInteractor, so dependents never see
        // MealsInteractorImpl; a new object is made on every call.
        return MealsInteractorImpl(mealsRepository, schedulersProvider)
    }
}
