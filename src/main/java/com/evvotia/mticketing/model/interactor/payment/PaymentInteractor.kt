/*
 * Declares starting payment for an order, reported as a Flowable stream of Resource string
 * results.
 */
package com.evvotia.mticketing.model.interactor.payment

import com.evvotia.mticketing.api18.model.PaymentData
import com.evvotia.mticketing.model.common.Resource

import io.reactivex.Flowable

interface PaymentInteractor{

    fun paymentInitWithAuthorization(orderId: Long, paymentData: PaymentData): Flowable<Resource<String>>

}
