/*
 * Supplies the advice interactor to the activity subcomponents that install this module, building
 * AdviceInteractorImpl from the advice, additional-data and preference repositories.
 */
package com.evvotia.common.di.module.advice

import com.evvotia.common.model.interactor.advice.AdviceInteractor
import com.evvotia.common.model.interactor.advice.AdviceInteractorImpl
import com.evvotia.common.model.interactor.advice.AdviceService
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.advice.AdviceRepository
import com.evvotia.common.model.repository.preference.PreferenceRepository
import dagger.Module
import dagger.Provides

@Module
class AdviceInteractorModule {

    /**
     * Unscoped, so Dagger runs this each time an AdviceInteractor is injected, and every injection
     * point gets its own AdviceInteractorImpl.
     */
    @Provides
    fun provideAdviceInteractor(adviceRepository: AdviceRepository,
                                additionalDataRepository: AdditionalDataRepository,
                                adviceService: AdviceService,
                                preferenceRepository: PreferenceRepository): AdviceInteractor {
        return AdviceInteractorImpl(adviceRepository, additionalDataRepository, preferenceRepository)
    }
}
