/*
 * Processor for cancel URLs: it treats every URL as a stop URL and reports cancellation when
 * processing.
 */
package com.evvotia.mticketing.domain.processors;

import com.evvotia.mticketing.R;

public class CancelUrlProcessor extends AbstractPaymentUrlProcessor {

    private PaymentUrlProcessorCancelCallback cancelCallback;

    public CancelUrlProcessor(PaymentUrlProcessorCancelCallback paymentUrlProcessorCancelCallback) {
        this.cancelCallback = paymentUrlProcessorCancelCallback;
    }

    @Override
    public boolean isStopUrl(String url) {
        return true;
    }

    @Override
    public boolean processUrl(String url) {
        // The cancel listener hears first, then the shared callback gets the cancelled message.
        cancelCallback.onPaymentCancelled();
        onPaymentErrorToConfirmation(R.string.payment_cancelled);
        return true;
    }
}
