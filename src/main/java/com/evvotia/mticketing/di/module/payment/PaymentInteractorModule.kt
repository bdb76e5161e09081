/*
 * Dagger module that builds the payment interactor. When a PaymentInteractor is requested, Dagger
 * resolves the additional-data repository, the authorization repository, the reauthorization
 * service and the API service from the graph. This provider passes all four to
 * PaymentInteractorImpl. The method has no scope annotation, so each injection point gets a new
 * instance.
 */
package com.evvotia.mticketing.di.module.payment

import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.interactor.payment.PaymentInteractor
import com.evvotia.mticketing.model.interactor.payment.PaymentInteractorImpl
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import dagger.Module
import dagger.Provides

@Module
class PaymentInteractorModule {

    @Provides
    fun providePaymentInteractor(
        additionalDataRepository: AdditionalDataRepository,
        authorizationRepository: AuthorizationRepository,
        reauthorizationService: ReauthorizationService,
        apiService: ApiService
    ): PaymentInteractor {
        return PaymentInteractorImpl(
            additionalDataRepository,
            authorizationRepository,
            reauthorizationService,
            apiService
        )
    }
}
