/*
 * Gives every payment URL processor one optional listener: subclasses report payment outcomes
 * through the four on... methods, which forward each event with its message resource id to that
 * listener.
 */
package com.evvotia.mticketing.domain.processors;

public abstract class AbstractPaymentUrlProcessor implements PaymentUrlProcessor {

    /**
     * Stays null until setPaymentUrlProcessorCallback is called; events raised before then, or
     * after it is set to null, are dropped without error.
     */
    private PaymentUrlProcessorCallback callback;

    @Override
    public void onPaymentErrorNoMoney(int messageResId) {
        if (callback != null) {
            callback.onPaymentErrorNoMoney(messageResId);
        }
    }

    @Override
    public void onPaymentErrorToConfirmation(int messageResId) {
        if (callback != null) {
            callback.onPaymentErrorToConfirmation(messageResId);
        }
    }

    @Override
    public void onPaymentErrorToPassengerPassages(int messageResId) {
        if (callback != null) {
            callback.onPaymentErrorToPassengerPassages(messageResId);
        }
    }

    @Override
    public void onPaymentSuccess() {
        if (callback != null) {
            callback.onPaymentSuccess();
        }
    }

    @Override
    public void setPaymentUrlProcessorCallback(PaymentUrlProcessorCallback paymentUrlProcessorCallback) {
        this.callback = paymentUrlProcessorCallback;
    }
}
