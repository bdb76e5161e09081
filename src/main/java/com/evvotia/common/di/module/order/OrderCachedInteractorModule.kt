/*
 * Assembles an OrderCachedInteractor from five collaborators: AuthSuggestionStorage, the orders,
 * authorization and insurance repositories, and a ReauthorizationService. The module holds no
 * state, and each call builds a new OrderCachedInteractorImpl.
 */
package com.evvotia.common.di.module.order

import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.order.OrderCachedInteractorImpl
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.insurance.InsuranceRepository
import com.evvotia.common.model.repository.orders.OrdersRepository

class OrderCachedInteractorModule {

    fun provideOrderCachedInteractor(
        authSuggestionStorage: AuthSuggestionStorage,
        ordersRepository: OrdersRepository,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService,
        insuranceRepository: InsuranceRepository
    ): OrderCachedInteractor {
        // The arguments are positional and follow the parameter order above. Adding or reordering
        // a dependency means changing this call together with the implementation's constructor.
        return OrderCachedInteractorImpl(authSuggestionStorage, ordersRepository, authorizationRepository, reauthorizationService, insuranceRepository)
    }
}
