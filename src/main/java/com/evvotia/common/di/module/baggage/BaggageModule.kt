/*
 * Gives the activity subcomponents that install this module a BaggageInteractor backed by
 * BaggageInteractorImpl, which receives the baggage repository and the schedulers provider.
 */
package com.evvotia.common.di.module.baggage

import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.baggage.BaggageInteractor
import com.evvotia.common.model.interactor.baggage.BaggageInteractorImpl
import com.evvotia.common.model.repository.baggage.BaggageRepository
import dagger.Module
import dagger.Provides

@Module
class BaggageModule {

    /**
     * A new implementation is built for each injection, because the method carries no scope.
     */
    @Provides
    fun provideBaggageInteractor(baggageRepository: BaggageRepository,
                                 schedulersProvider: SchedulersProvider): BaggageInteractor {
        return BaggageInteractorImpl(baggageRepository, schedulersProvider)
    }
}
