/*
 * Declares the payment operations for an order: polling its transaction status and starting a
 * payment, both keyed by scenario and order id and delivered as Resource-wrapped Flowables.
 */
package com.evvotia.common.model.interactor.payment

import com.evvotia.common.api18.model.PaymentData
import com.evvotia.common.api18.model.TransactionsStatus
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.repository.orders.Scenario

import io.reactivex.Flowable

interface PaymentInteractor {

    fun checkTransactionStatusWithAuthorization(
        scenario: Scenario,
        orderId: Long,
    ): Flowable<Resource<TransactionsStatus>>

    fun paymentInitWithAuthorization(
        scenario: Scenario,
        orderId: Long,
        paymentData: PaymentData,
    ): Flowable<Resource<String>>

}
