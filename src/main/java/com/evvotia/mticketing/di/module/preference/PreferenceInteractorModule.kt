/*
 * Dagger module that binds PreferenceInteractor to a PreferenceInteractorImpl wrapping the graph's
 * PreferenceRepository. The provider is unscoped, so every request builds a fresh interactor.
 */
package com.evvotia.mticketing.di.module.preference

import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractorImpl
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository
import dagger.Module
import dagger.Provides

@Module
class PreferenceInteractorModule {

    @Provides
    fun providePreferenceInteractor(preferenceRepository: PreferenceRepository): PreferenceInteractor {
        return PreferenceInteractorImpl(preferenceRepository)
    }
}
