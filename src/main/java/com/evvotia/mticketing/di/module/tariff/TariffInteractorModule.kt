/*
 * Dagger module that exposes TariffInteractor as a TariffInteractorImpl built over the graph's
 * TariffRepository. The unscoped provider creates a new instance on every injection.
 */
package com.evvotia.mticketing.di.module.tariff

import com.evvotia.mticketing.model.interactor.tariff.TariffInteractor
import com.evvotia.mticketing.model.interactor.tariff.TariffInteractorImpl
import com.evvotia.mticketing.model.repository.tariff.TariffRepository
import dagger.Module
import dagger.Provides

@Module
class TariffInteractorModule {

    @Provides
    fun provideTariffInteractor(tariffRepository: TariffRepository) : TariffInteractor {

        return TariffInteractorImpl(tariffRepository)
    }

}
