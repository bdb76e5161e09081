/*
 * Contract for objects that decide whether a payment URL ends the flow and then process it,
 * raising outcome events to a callback set by setPaymentUrlProcessorCallback.
 */
package com.evvotia.mticketing.domain.processors;

public interface PaymentUrlProcessor {


    boolean isStopUrl(String url);

    boolean processUrl(String url);

    void onPaymentErrorNoMoney(int messageResId);

    void onPaymentErrorToConfirmation(int messageResId);

    void setPaymentUrlProcessorCallback(PaymentUrlProcessorCallback paymentUrlProcessorCallback);

    void onPaymentErrorToPassengerPassages(int messageId);

    void onPaymentSuccess();

}
