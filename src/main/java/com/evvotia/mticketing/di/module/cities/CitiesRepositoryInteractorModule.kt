/*
 * Supplies CitiesInteractor by building CitiesInteractorImpl from the cities repository, the
 * additional-data repository and the schedulers provider.
 */
package com.evvotia.mticketing.di.module.cities

import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.cities.CitiesInteractor
import com.evvotia.mticketing.model.interactor.promoactions.CitiesInteractorImpl
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.cities.CitiesRepository
import dagger.Module
import dagger.Provides

@Module
class CitiesRepositoryInteractorModule {

    /**
     * Dagger ignores parameter names and finds each argument by its type, so the graph fails to
     * compile if any of the three types has no binding.
     */
    @Provides
    fun provideCitiesRepositoryInteractor(citiesRepo: CitiesRepository,
                                          additionalDataRepository: AdditionalDataRepository,
                                          schedulersProvider: SchedulersProvider): CitiesInteractor =
        CitiesInteractorImpl(citiesRepo, additionalDataRepository, schedulersProvider)
}
