package com.evvotia.common.domain.processors;

import androidx.annotation.StringRes;

/**
 * Базовый интерфейс процессора
 */
public interface PaymentUrlProcessor {
    /**
     * Обработать URL
     *
     * @param url URL для процессинга
     */
    boolean processUrl(String url);

    /**
     * Нужно ли остановить загрузку страницы
     *
     * @param url url для обработки
     * @return true - если надо остановить и обработать,
     * false - ничего не делать и ждать загрузки страницы
     */
    boolean isStopUrl(String url);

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

    /**
     * Метод для устновки колбеков
     * после завершения обработки результата
     * @param callback интсанс колбека / делегата
     */
    void setPaymentUrlProcessorCallback(PaymentUrlProcessorCallback callback);
}
