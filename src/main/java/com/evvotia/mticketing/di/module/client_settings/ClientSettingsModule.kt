/*
 * Binds ClientSettingsInteractor to a ClientSettingsInteractorImpl built from the additional-data
 * repository.
 */
package com.evvotia.mticketing.di.module.client_settings

import com.evvotia.mticketing.model.interactor.corporate.ClientSettingsInteractor
import com.evvotia.mticketing.model.interactor.corporate.ClientSettingsInteractorImpl
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import dagger.Module
import dagger.Provides

@Module
class ClientSettingsModule {

    /**
     * Dagger requires a binding for every declared parameter, whether or not the body uses it, so
     * each parameter here must resolve for the graph to compile; each request yields a new
     * instance.
     */
    @Provides
    fun provideClientSettingsInteractor(clientSettingsRepository: ClientSettingsRepository,
                                        additionalDataRepository: AdditionalDataRepository
    ): ClientSettingsInteractor =
            ClientSettingsInteractorImpl(additionalDataRepository)
}
