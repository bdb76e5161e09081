/*
 * Supplies AdviceInteractor to the graph by building AdviceInteractorImpl from repositories the
 * graph already holds, with Dagger finding each parameter by its type.
 */
package com.evvotia.mticketing.di.module.advice

import com.evvotia.mticketing.model.interactor.advice.AdviceInteractor
import com.evvotia.mticketing.model.interactor.advice.AdviceInteractorImpl
import com.evvotia.mticketing.model.interactor.advice.AdviceService
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.advice.AdviceRepository
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository
import dagger.Module
import dagger.Provides

@Module
class AdviceInteractorModule {

    /**
     * There is no scope annotation, so every injection point asking for AdviceInteractor gets a
     * fresh AdviceInteractorImpl, built from the advice, additional-data and preference
     * repositories in that constructor order.
     */
    @Provides
    fun provideAdviceInteractor(adviceRepository: AdviceRepository,
                                additionalDataRepository: AdditionalDataRepository,
                                adviceService: AdviceService,
                                preferenceRepository: PreferenceRepository): AdviceInteractor =
        AdviceInteractorImpl(adviceRepository, additionalDataRepository, preferenceRepository)
}
