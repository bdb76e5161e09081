package com.evvotia.common.domain.processors;

/**
 * Колбеки обратной связи для случая, только когда нажата кнока "Отмена"
 * на странице платежной системы
 */
public interface PaymentUrlProcessorCancelCallback {
    /**
     * Оплата отменена
     */
    void onPaymentCancelled();
}
