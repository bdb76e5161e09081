/*
 * Extra listener that CancelUrlProcessor notifies of a cancel before its general error event.
 */
package com.evvotia.mticketing.domain.processors;

public interface PaymentUrlProcessorCancelCallback {

    void onPaymentCancelled();
}
