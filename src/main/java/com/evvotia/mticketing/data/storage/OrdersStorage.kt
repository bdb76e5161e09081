package com.evvotia.mticketing.data.storage

import com.evvotia.mticketing.entity.order.domain.OrderDomainEntity

/**
 * Хранилище заказов
 */
interface OrdersStorage {
    /**
     * Сохранение списка заказов
     *
     * @param orders Заказы
     */
    fun storeOrders(orders: List<OrderDomainEntity>?)

    /**
     * Сохранение заказа
     *
     * @param order Заказ
     */
    fun storeOrder(order: OrderDomainEntity)

    /**
     * Получение списка заказов
     *
     * @return Список заказов
     */
    fun getOrders(): List<OrderDomainEntity>?

    /**
     * Полная очистка хранилища
     */
    fun clearOrders()
}
