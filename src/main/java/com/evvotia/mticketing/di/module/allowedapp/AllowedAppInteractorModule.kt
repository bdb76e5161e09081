/*
 * Binds AllowedAppInteractor to an AllowedAppInteractorImpl built from two repositories in the
 * graph.
 */
package com.evvotia.mticketing.di.module.allowedapp

import com.evvotia.mticketing.model.interactor.allowedapp.AllowedAppInteractor
import com.evvotia.mticketing.model.interactor.allowedapp.AllowedAppInteractorImpl
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.allowedapp.AllowedAppRepository
import dagger.Module
import dagger.Provides

@Module
class AllowedAppInteractorModule {

    /**
     * Dagger matches parameters by type, so their order here does not matter, but the constructor
     * takes the allowed-app repository first; each request builds a new instance.
     */
    @Provides
    fun provideAllowedAppInteractor(additionalDataRepository: AdditionalDataRepository,
                                    allowedAppRepository: AllowedAppRepository): AllowedAppInteractor =
            AllowedAppInteractorImpl(allowedAppRepository, additionalDataRepository)

}
