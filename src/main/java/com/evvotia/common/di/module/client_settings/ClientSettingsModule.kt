/*
 * Supplies ClientSettingsInteractor to the subcomponents that install this module;
 * ActivityBindingModule installs it for UserProfileFragment.
 */
package com.evvotia.common.di.module.client_settings

import com.evvotia.common.model.interactor.corporate.ClientSettingsInteractor
import com.evvotia.common.model.interactor.corporate.ClientSettingsInteractorImpl
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import dagger.Module
import dagger.Provides

@Module
class ClientSettingsModule {

    @Provides
    fun provideClientSettingsInteractor(clientSettingsRepository: ClientSettingsRepository,
                                         additionalDataRepository: AdditionalDataRepository): ClientSettingsInteractor {
        // The implementation receives the additional-data repository, and a fresh instance is
        // built for each injection.
        return ClientSettingsInteractorImpl(additionalDataRepository)
    }
}
