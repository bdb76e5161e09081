/*
 * Wraps the tariff repository in TariffInteractorImpl and returns it as a TariffInteractor,
 * building a new instance on each call.
 */
package com.evvotia.common.di.module.tariff

import com.evvotia.common.model.interactor.tariff.TariffInteractor
import com.evvotia.common.model.interactor.tariff.TariffInteractorImpl
import com.evvotia.common.model.repository.tariff.TariffRepository

class TariffInteractorModule {

    fun provideTariffInteractor(tariffRepository: TariffRepository): TariffInteractor =
        TariffInteractorImpl(tariffRepository)

}
