/*
 * Starts payment for an order by pairing each authorization state with the payment API call, then
 * routes the combined stream through the reauthorization service.
 */
package com.evvotia.mticketing.model.interactor.payment

import com.evvotia.mticketing.api18.model.PaymentData
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository

import io.reactivex.Flowable

class PaymentInteractorImpl(
        private val additionalDataRepository: AdditionalDataRepository,
                            private val authorizationRepository: AuthorizationRepository,
                            private val reauthorizationService: ReauthorizationService,
                            private val apiService: ApiService): PaymentInteractor {

    override fun paymentInitWithAuthorization(orderId: Long, paymentData: PaymentData): Flowable<Resource<String>> {
        // flatMap runs one API request per auth emission, so an auth stream that emits Loading
        // then Success yields Loading followed by the request's results.
        val initPayment: Flowable<Resource<String>> = authorizationRepository.getAuthInfo().flatMap {
            when (it) {
                is Resource.Loading -> {
                    Resource.Loading<String>().toFlowable()
                }

                is Resource.Success -> {
                    // A Success whose data is null still sends the request, with a null token.
                    apiService.postOrdersMyOrderIdInitPayment(orderId, paymentData, it.data?.token)
                }

                is Resource.Failure -> {
                    // Authorization failure does not stop payment: the request goes out without a
                    // token.
                    apiService.postOrdersMyOrderIdInitPayment(orderId, paymentData, null)
                }
            }

        }
        return reauthorizationService.handle(initPayment)
    }

}
