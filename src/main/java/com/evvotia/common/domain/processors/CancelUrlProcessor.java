/*
 * Handles a cancel URL by first telling the cancel callback, then sending the user back to the
 * pre-payment screen with the cancellation message; page loading always stops.
 */
package com.evvotia.common.domain.processors;

import com.evvotia.common.R;

/**
 * Процессор обработки
 * урла отмены
 */
public class CancelUrlProcessor extends AbstractPaymentUrlProcessor {
    private PaymentUrlProcessorCancelCallback cancelCallback;

    public CancelUrlProcessor(PaymentUrlProcessorCancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public boolean processUrl(String url) {
        // Throws NullPointerException here if the constructor was given null.
        cancelCallback.onPaymentCancelled();
        onPaymentErrorToConfirmation(R.string.payment_cancelled);
        return true;
    }

    @Override
    public boolean isStopUrl(String url) {
        return true;
    }
}
