package com.evvotia.mticketing.domain.models;

/**
 * Declaration order fixes the ordinal values, so reordering members changes them.
 */
public enum OrderStatus {
    /**
     * Создан, оплата не подтверждена
     */
    CREATED,
    /**
     * Подтверждён, оплата подтверждена
     */
    CONFIRMED,
    /**
     * Отменён
     */
    CANCELED,
    /**
     * Исполнен
     */
    COMPLETED,
    /**
     * Ошибка резервирования или оплаты
     */
    ERROR,
    /**
     * Истёк срок запрета на оплату
     */
    EXPIRED,
    /**
     * Возврат
     */
    RETURNED
}
