/*
 * Wraps a preference repository in PreferenceInteractorImpl and returns it as a
 * PreferenceInteractor.
 */
package com.evvotia.common.di.module.preference

import com.evvotia.common.model.interactor.preference.PreferenceInteractor
import com.evvotia.common.model.interactor.preference.PreferenceInteractorImpl
import com.evvotia.common.model.repository.preference.PreferenceRepository

class PreferenceInteractorModule {
    /**
     * Each call builds a new instance around the given repository.
     */
    fun providePreferenceInteractor(preferenceRepository: PreferenceRepository): PreferenceInteractor = PreferenceInteractorImpl(preferenceRepository)
}
