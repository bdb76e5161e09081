/*
 * Runs both payment operations by reading the auth info stream and turning each emitted Resource
 * into an API call. Loading is passed on as Loading, Success supplies its token, and Failure goes
 * ahead without a token. The status check repeats until a final status arrives or the timeout
 * fires, while payment init is a single call. Both streams go through the reauthorization service
 * before being returned.
 */
package com.evvotia.common.model.interactor.payment

import com.evvotia.common.api18.model.PaymentData
import com.evvotia.common.api18.model.TransactionsStatus
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.orders.Scenario

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class PaymentInteractorImpl(
    private val authorizationRepository: AuthorizationRepository,
    private val reauthorizationService: ReauthorizationService,
    private val apiService: ApiService,
) : PaymentInteractor {

    /**
     * Seconds between status polls; delay also holds back completion of a non-final response,
     * which sets the gap before repeat resubscribes.
     */
    val CHECK_STATUS_PERIOD: Long = 5
    /**
     * Seconds the poll may go without emitting before timeout signals an error; at 5 s per round
     * about 24 polls fit, fewer if requests are slow.
     */
    val CHECK_STATUS_TIMEOUT: Long = 120

    override fun checkTransactionStatusWithAuthorization(
        scenario: Scenario,
        orderId: Long,
    ): Flowable<Resource<TransactionsStatus>> {
        // flatMap starts an inner stream for every auth emission, so a Loading followed by a
        // Success yields a Loading item and then the polling result.
        val source = authorizationRepository.getAuthInfo()
            .flatMap {
                // Only a Success whose status is neither UNCONFIRMED nor IN_PROGRESS passes the
                // filter; failures and pending statuses are dropped, so the call completes empty,
                // repeat resubscribes after the delay, and take(1) stops on the first final
                // status.
                when (it) {
                    is Resource.Loading -> Resource.Loading<TransactionsStatus>().toFlowable()
                    is Resource.Success -> {
                        // Poll until the transaction leaves the unconfirmed / in-progress states
                        apiService.checkTransactionStatus(orderId, scenario, it.data?.token)
                            .filter { response ->
                                response is Resource.Success &&
                                    response.data != null &&
                                    response.data.status != TransactionsStatus.StatusEnum.UNCONFIRMED &&
                                    response.data.status != TransactionsStatus.StatusEnum.IN_PROGRESS
                            }
                            .delay(CHECK_STATUS_PERIOD, TimeUnit.SECONDS)
                            .repeat()
                            .take(1)
                            .timeout(CHECK_STATUS_TIMEOUT, TimeUnit.SECONDS, Schedulers.io())
                    }
                    is Resource.Failure -> {
                        // Without auth info the same polling runs with a null token.
                        apiService.checkTransactionStatus(orderId, scenario, null)
                            .filter { response ->
                                response is Resource.Success &&
                                    response.data != null &&
                                    response.data.status != TransactionsStatus.StatusEnum.UNCONFIRMED &&
                                    response.data.status != TransactionsStatus.StatusEnum.IN_PROGRESS
                            }
                            .delay(CHECK_STATUS_PERIOD, TimeUnit.SECONDS)
                            .repeat()
                            .take(1)
                            .timeout(CHECK_STATUS_TIMEOUT, TimeUnit.SECONDS, Schedulers.io())
                    }
                }
            }
        return reauthorizationService.handle(source)
    }

    override fun paymentInitWithAuthorization(
        scenario: Scenario,
        orderId: Long,
        paymentData: PaymentData,
    ): Flowable<Resource<String>> {
        val source = authorizationRepository.getAuthInfo()
            .flatMap {
                when (it) {
                    is Resource.Loading -> Resource.Loading<String>().toFlowable()
                    is Resource.Success -> apiService.postOrdersMyOrderIdInitPayment(scenario, orderId, paymentData, it.data?.token)
                    is Resource.Failure -> apiService.postOrdersMyOrderIdInitPayment(scenario, orderId, paymentData, null)
                }
            }
        return reauthorizationService.handle(source)
    }

}
