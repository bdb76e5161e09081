/*
 * Binds AllowedAppInteractor to AllowedAppInteractorImpl for the subcomponents that install this
 * module, using the allowed-app and additional-data repositories.
 */
package com.evvotia.common.di.module.allowedapp

import com.evvotia.common.model.interactor.allowedapp.AllowedAppInteractor
import com.evvotia.common.model.interactor.allowedapp.AllowedAppInteractorImpl
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.allowedapp.AllowedAppRepository
import dagger.Module
import dagger.Provides

@Module
class AllowedAppInteractorModule {

    @Provides
    fun provideAllowedAppInteractor(additionalDataRepository: AdditionalDataRepository,
                                    allowedAppRepository: AllowedAppRepository): AllowedAppInteractor {
        // The implementation takes the allowed-app repository first, which is the reverse of this
        // method's parameter order.
        return AllowedAppInteractorImpl(allowedAppRepository, additionalDataRepository)
    }
}
