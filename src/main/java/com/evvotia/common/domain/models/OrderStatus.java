package com.evvotia.common.domain.models;

/**
 * Declaration order sets the ordinals, so reordering changes ordinal() and compareTo results.
 */
public enum OrderStatus {
    /**
     * Заказ создан.
     */
    CREATED,

    /**
     * Заказ подтвержден.
     */
    CONFIRMED,

    /**
     * Заказ отменен.
     */
    CANCELED,

    /**
     * Заказ завершен.
     */
    COMPLETED,

    /**
     * Ошибка оплаты.
     */
    ERROR,

    /**
     * Заказ устарел.
     */
    EXPIRED,

    /**
     * Заказ возвращен.
     */
    RETURNED
}
