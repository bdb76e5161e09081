/*
 * Persists the order list as one JSON document under the "orders" key of the "UFS_ORDERS"
 * preferences file. Orders are wrapped in OrdersContainer and converted with a Gson instance that
 * has adapters for Joda DateTime and LocalDate. storeOrder reads the whole list, updates it and
 * writes it back.
 */
package com.evvotia.mticketing.data.storage

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.entity.order.domain.OrderDomainEntity

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Специфичная для УФС сущность сохранения заказов
 */
class UfsOrdersStorage : OrdersStorage {
    private val app: MTicketingApplication
    private val gson: Gson

    constructor() {
        app = MTicketingApplication.INSTANCE;
        // NaN and infinite numbers are allowed in the output, and serializeNulls keeps null fields
        // in the JSON, including a null orders list.
        val builder = GsonBuilder()
                .registerTypeAdapter(DateTime::class.java, DateTimeSerializer())
                .registerTypeAdapter(LocalDate::class.java, LocalDateSerializer())
                .serializeSpecialFloatingPointValues();
        builder.serializeNulls();

        gson = builder.create();
    }

    /**
     * Получение настроек приложения
     *
     * @return Настройки
     */
    private val preferences: SharedPreferences
        get() {
            return app.getSharedPreferences("UFS_ORDERS", Context.MODE_PRIVATE)
        }

    override fun storeOrders(orders: List<OrderDomainEntity>?) {
        val orderString = gson.toJson(OrdersContainer(orders))
        preferences.edit().putString(storageName, orderString).apply()
    }

    override fun storeOrder(order: OrderDomainEntity) {
        val orders = ArrayList<OrderDomainEntity>()
        val existingOrders = getOrders()
        if (existingOrders != null) {
            orders.addAll(existingOrders)
        }

        // Matching uses OrderDomainEntity equality: an equal order is replaced in place and a new
        // one goes to the front, so the list runs newest first.
        if (orders.contains(order)) {
            orders[orders.indexOf(order)] = order
        } else {
            orders.add(0, order)
        }

        storeOrders(orders)
    }

    override fun getOrders(): List<OrderDomainEntity>? {
        if (!preferences.contains(storageName)) {
            // A missing key gives an empty list, while a stored null list, as written by
            // storeOrders(null), comes back as null.
            return emptyList()
        }

        return gson.fromJson(preferences.getString(storageName, null), OrdersContainer::class.java)
                .orders
    }

    /**
     * Получение ключа для доступа к хранилищу
     *
     * @return Ключ
     */
    private val storageName: String
        get() {
            return PREF_ORDERS_NAME
        }

    override fun clearOrders() {
        // Clears the whole preferences file, not just the orders key, and commits synchronously.
        preferences.edit().clear().commit()
    }

    inner class OrdersContainer {
        var orders: List<OrderDomainEntity>? = null

        constructor() {
            // Do nothing
        }

        constructor(orders: List<OrderDomainEntity>?) {
            this.orders = orders
        }
    }

    companion object {
        private const val PREF_ORDERS_NAME = "orders"
    }
}
