/*
 * Binds BaggageInteractor to a BaggageInteractorImpl built from the baggage repository and the
 * app's SchedulersProvider.
 */
package com.evvotia.mticketing.di.module.baggage

import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.baggage.BaggageInteractor
import com.evvotia.mticketing.model.interactor.baggage.BaggageInteractorImpl
import com.evvotia.mticketing.model.repository.baggage.BaggageRepository
import dagger.Module
import dagger.Provides

@Module
class BaggageModule {

    /**
     * Both arguments must be bound elsewhere in the graph, and because there is no scope, each
     * injection gets a new interactor.
     */
    @Provides
    fun provideBaggageInteractor(baggageRepository: BaggageRepository,
                                 schedulersProvider: SchedulersProvider): BaggageInteractor =
            BaggageInteractorImpl(baggageRepository, schedulersProvider)
}
