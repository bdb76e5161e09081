/*
 * Maps URL prefixes to processors and picks one for each URL. init must run first, and it wires
 * every processor to the same result callback. URLs that match no prefix go to the shared
 * fallback.
 */
package com.evvotia.common.domain.processors;

import java.util.HashMap;
import java.util.Set;

/**
 * Фабрика для формирования коллекции
 * "тип_события"  конкретный "процессор"
 */
public class PaymentUrlProcessorFactory {
    private final String PREFIX_TEST_URL = "ufs://test_url";
    private final String PREFIX_CANCEL_URL = "ufs://cancel";
    private final HashMap<String, PaymentUrlProcessor> specificProcessors = new HashMap<>();
    private PaymentUrlProcessor dummyProcessor;

    private PaymentUrlProcessor setupPaymentProcessor(PaymentUrlProcessor processor,
        PaymentUrlProcessorCallback callback) {
        processor.setPaymentUrlProcessorCallback(callback);
        return processor;
    }

    /**
     * Получить конкретный процессор для переданного URL
     *
     * @param url урл
     * @return обрабатывающий процессор
     */
    public PaymentUrlProcessor getPaymentUrlProcessor(String url) {
        Set<String> keys = specificProcessors.keySet();
        for (String event : keys) {
            if (url.startsWith(event)) {
                return specificProcessors.get(event);
            }
        }
        // Null if init was never called.
        return dummyProcessor;
    }

    /**
     * Инициализация процессоров
     * @param callback - ссылка на коллбек
     */
    public void init(PaymentUrlProcessorCallback callback, PaymentUrlProcessorCancelCallback cancelCallback) {
        // Calling init again replaces both entries and the fallback with new instances.
        specificProcessors.put(PREFIX_TEST_URL, setupPaymentProcessor(new TestUrlProcessor(), callback));
        specificProcessors.put(PREFIX_CANCEL_URL, setupPaymentProcessor(new CancelUrlProcessor(cancelCallback), callback));
        dummyProcessor = setupPaymentProcessor(new DummyUrlProcessor(), callback);
    }
}
