/*
 * Supplies the cached-order interactor by combining auth suggestion storage, the cached order
 * repository, the authorization repository, the reauthorization service and the insurance
 * repository into one object returned as OrderCachedInteractor.
 */
package com.evvotia.mticketing.di.module.order

import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractorImpl
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository

class OrderInteractorModule {

    fun provideOrderInteractor(
        authSuggestionStorage: AuthSuggestionStorage,
        orderCachedRepository: OrderCachedRepository,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService,
        insuranceRepository: InsuranceRepository
    ): OrderCachedInteractor {
        // The five dependencies go in by position, in the order the constructor declares.
        // Reordering the provider's parameters is harmless, but reordering this argument list is
        // not.
        return OrderCachedInteractorImpl(
            authSuggestionStorage, orderCachedRepository,
            authorizationRepository, reauthorizationService, insuranceRepository
        )
    }
}
