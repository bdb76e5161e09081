/*
 * Supplies CitiesInteractor to the activity subcomponents that install this module, backed by
 * CitiesInteractorImpl with the cities repository, additional-data repository and schedulers
 * provider, passed in parameter order.
 */
package com.evvotia.common.di.module.cities

import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.cities.CitiesInteractor
import com.evvotia.common.model.interactor.promoactions.CitiesInteractorImpl
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.cities.CitiesRepository
import dagger.Module
import dagger.Provides

@Module
class CitiesRepositoryInteractorModule {

    /**
     * Unscoped, so each injection point gets its own CitiesInteractorImpl.
     */
    @Provides
    fun provideCitiesRepositoryInteractor(citiesRepo: CitiesRepository,
                                          additionalDataRepository: AdditionalDataRepository,
                                          schedulersProvider: SchedulersProvider): CitiesInteractor {
        return CitiesInteractorImpl(citiesRepo, additionalDataRepository, schedulersProvider)
    }
}
