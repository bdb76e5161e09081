package com.evvotia.common.domain.processors;

import androidx.annotation.StringRes;

/**
 * Абстрактный процессор
 */
public abstract class AbstractPaymentUrlProcessor implements PaymentUrlProcessor {
    /**
     * May stay null; every event below is then dropped without error, so events raised before
     * setPaymentUrlProcessorCallback are lost.
     */
    private PaymentUrlProcessorCallback callback;

    /**
     * Ошибка недостаточно средств
     *
     * @param message сообщение об ошибке
     */
    @Override
    public void onPaymentErrorNoMoney(@StringRes int message) {
        // Each forwarder has the same null guard, so subclasses can report results without knowing
        // whether a listener is attached.
        if (callback != null) {
            callback.onPaymentErrorNoMoney(message);
        }
    }

    /**
     * Ошибка, когда произошла ошибка и нужно вернуть пользователя
     * обратно на экран предварительной оплаты
     */
    @Override
    public void onPaymentErrorToConfirmation(@StringRes int message) {
        if (callback != null) {
            callback.onPaymentErrorToConfirmation(message);
        }
    }

    /**
     * Ошибка, если нужно вернуть пользователя
     * обратно на экран ввода данных пассажира
     */
    @Override
    public void onPaymentErrorToPassengerPassages(@StringRes int message) {
        if (callback != null) {
            callback.onPaymentErrorToPassengerPassages(message);
        }
    }

    /**
     * Успешная оплата
     */
    @Override
    public void onPaymentSuccess() {
        if (callback != null) {
            callback.onPaymentSuccess();
        }
    }

    /**
     * Метод для устновки колбеков
     * после завершения обработки результата
     * @param callback интсанс колбека / делегата
     */
    @Override
    public void setPaymentUrlProcessorCallback(PaymentUrlProcessorCallback callback) {
        // Replaces any earlier callback; passing null detaches it.
        this.callback = callback;
    }
}
