/*
 * Receives payment outcomes: each error carries a string resource id for its message; success
 * carries none.
 */
package com.evvotia.mticketing.domain.processors;

public interface PaymentUrlProcessorCallback {

    void onPaymentErrorNoMoney(int message);

    void onPaymentErrorToConfirmation(int message);

    void onPaymentErrorToPassengerPassages(int message);

    void onPaymentSuccess();
}
