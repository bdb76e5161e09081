/*
 * Builds the payment interactor by passing the authorization repository, the reauthorization
 * service and the API service to PaymentInteractorImpl, and returns it as a PaymentInteractor.
 */
package com.evvotia.common.di.module.payment

import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.interactor.payment.PaymentInteractor
import com.evvotia.common.model.interactor.payment.PaymentInteractorImpl
import com.evvotia.common.model.repository.authorization.AuthorizationRepository

class PaymentInteractorModule {
    /**
     * Each call creates a new instance, and nothing is cached here.
     */
    fun providePaymentInteractor(authorizationRepository: AuthorizationRepository, reauthorizationService: ReauthorizationService, apiService: ApiService): PaymentInteractor = PaymentInteractorImpl(authorizationRepository, reauthorizationService, apiService)
}
