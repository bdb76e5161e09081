/*
 * Builds the order interactor by passing five collaborators positionally into
 * OrderCachedInteractorImpl and returning it as the OrderCachedInteractor interface, so callers
 * see only the interface.
 */
package com.evvotia.common.di.module.order

import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.order.OrderCachedInteractorImpl
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.insurance.InsuranceRepository
import com.evvotia.common.model.repository.orders.OrdersRepository

class OrderInteractorModule {

    /**
     * Each call constructs a new OrderCachedInteractorImpl; the arguments must stay in the same
     * order as that constructor's parameters, and the OrdersRepository is passed in as
     * orderCachedRepository.
     */
    fun provideOrderInteractor(
            authSuggestionStorage: AuthSuggestionStorage,
            orderCachedRepository: OrdersRepository,
            authorizationRepository: AuthorizationRepository,
            reauthorizationService: ReauthorizationService,
            insuranceRepository: InsuranceRepository): OrderCachedInteractor =
            OrderCachedInteractorImpl(authSuggestionStorage,
                    orderCachedRepository,
                    authorizationRepository,
                    reauthorizationService,
                    insuranceRepository)

}
