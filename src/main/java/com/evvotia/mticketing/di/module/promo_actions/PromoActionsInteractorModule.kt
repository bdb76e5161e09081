/*
 * Dagger module that supplies PromoActionsInteractor. Dagger resolves the promo repository, the
 * additional-data repository and the SchedulersProvider from the graph, and this provider hands
 * them to PromoActionsInteractorImpl in that order. No scope annotation is present, so a new
 * interactor is built each time one is injected.
 */
package com.evvotia.mticketing.di.module.promo_actions

import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.promoactions.PromoActionsInteractor
import com.evvotia.mticketing.model.interactor.promoactions.PromoActionsInteractorImpl
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository
import dagger.Module
import dagger.Provides

@Module
class PromoActionsInteractorModule {

    @Provides
    fun providePromoActionsInteractor(promoRepo: PromoActionsRepository,
                                      additionalDataRepository: AdditionalDataRepository,
                                      schedulersProvider: SchedulersProvider) :
            PromoActionsInteractor {
        return PromoActionsInteractorImpl(promoRepo, additionalDataRepository, schedulersProvider)
    }

}
