/*
 * Picks a payment URL processor by prefix: init creates test and cancel processors keyed by their
 * prefixes plus a fallback, all sharing one callback, and lookups return the matching processor or
 * the fallback.
 */
package com.evvotia.mticketing.domain.processors;

import java.util.HashMap;

public class PaymentUrlProcessorFactory {

    private final String PREFIX_TEST_URL = "ufs://test_url";

    private final String PREFIX_CANCEL_URL = "ufs://cancel";

    private final HashMap<String, PaymentUrlProcessor> specificProcessors = new HashMap<>();

    private PaymentUrlProcessor dummyProcessor;

    public PaymentUrlProcessorFactory() {
    }

    /**
     * Sets the callback and hands back the same processor so init can store it in one expression.
     */
    private PaymentUrlProcessor setupPaymentProcessor(PaymentUrlProcessor paymentUrlProcessor,
                                                      PaymentUrlProcessorCallback paymentUrlProcessorCallback) {
        paymentUrlProcessor.setPaymentUrlProcessorCallback(paymentUrlProcessorCallback);
        return paymentUrlProcessor;
    }

    public PaymentUrlProcessor getPaymentUrlProcessor(String url) {
        for (String prefix : this.specificProcessors.keySet()) {
            if (url.startsWith(prefix)) {
                return specificProcessors.get(prefix);
            }
        }
        return dummyProcessor;
    }

    public void init(PaymentUrlProcessorCallback paymentUrlProcessorCallback, PaymentUrlProcessorCancelCallback paymentUrlProcessorCancelCallback) {
        this.specificProcessors.put(PREFIX_TEST_URL, setupPaymentProcessor(new
                TestUrlProcessor(), paymentUrlProcessorCallback));
        this.specificProcessors.put(PREFIX_CANCEL_URL, setupPaymentProcessor(new CancelUrlProcessor
                (paymentUrlProcessorCancelCallback), paymentUrlProcessorCallback));
        this.dummyProcessor = setupPaymentProcessor(new DummyUrlProcessor(), paymentUrlProcessorCallback);
    }
}
