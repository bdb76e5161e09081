package com.evvotia.common.domain.processors;

import androidx.annotation.StringRes;

/**
 * Интерфейс обратной связи
 * от процессоров
 */
public interface PaymentUrlProcessorCallback {
    /**
     * Ошибка недостаточно средств
     *
     * @param message сообщение об ошибке
     */
    void onPaymentErrorNoMoney(@StringRes int message);

    /**
     * Ошибка, когда произошла ошибка и нужно вернуть пользователя
     * обратно на экран предварительной оплаты
     */
    void onPaymentErrorToConfirmation(@StringRes int message);

    /**
     * Ошибка, если нужно вернуть пользователя
     * обратно на экран ввода данных пассажира
     */
    void onPaymentErrorToPassengerPassages(@StringRes int message);

    /**
     * Успешная оплата
     */
    void onPaymentSuccess();
}
