/*
 * Builds the promo actions interactor from the promo repository, the additional data repository
 * and a schedulers provider, and returns it as a PromoActionsInteractor.
 */
package com.evvotia.common.di.module.promo_actions

import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.promoactions.PromoActionsInteractor
import com.evvotia.common.model.interactor.promoactions.PromoActionsInteractorImpl
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository

class PromoActionsInteractorModule {

    /**
     * Arguments are passed by position in the order received, and each call builds a new instance.
     */
    fun providePromoActionsInteractor(promoRepo: PromoActionsRepository, additionalDataRepository: AdditionalDataRepository, schedulersProvider: SchedulersProvider): PromoActionsInteractor =
            PromoActionsInteractorImpl(promoRepo, additionalDataRepository, schedulersProvider)
}
