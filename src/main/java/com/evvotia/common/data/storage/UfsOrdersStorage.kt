/*
 * Implements OrdersStorage by saving each Scenario's order list as one JSON string, wrapped in
 * OrdersContainer, in the "UFS_ORDERS" SharedPreferences file. Each list sits under a key built
 * from the scenario. The Gson instance registers Joda DateTime and LocalDate serializers and
 * writes nulls. storeOrder reads the current list, updates or prepends one order, and rewrites the
 * whole list.
 */
package com.evvotia.common.data.storage

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.model.repository.orders.Scenario

import org.joda.time.DateTime
import org.joda.time.LocalDate

class UfsOrdersStorage : OrdersStorage {

    companion object {
        private const val PREF_ORDERS_NAME = "orders"
    }

    private val app: MTicketingApplication = MTicketingApplication.INSTANCE
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeSerializer())
        .registerTypeAdapter(LocalDate::class.java, LocalDateSerializer())
        .serializeSpecialFloatingPointValues()
        .serializeNulls()
        .create()

    inner class OrdersContainer(var orders: MutableList<OrderDomainEntity>? = null)

    private fun getPreferences(): SharedPreferences {
        return app.getSharedPreferences("UFS_ORDERS", Context.MODE_PRIVATE)
    }

    private fun getStorageName(scenario: Scenario): String {
        // The key is "orders_" followed by scenarioString, so each scenario has its own entry.
        return PREF_ORDERS_NAME + "_" + scenario.scenarioString
    }

    override fun clearOrders() {
        // commit writes synchronously, unlike the apply used when storing; clear removes the entry
        // of every scenario.
        getPreferences().edit().clear().commit()
    }

    override fun getOrders(scenario: Scenario): List<OrderDomainEntity>? {
        // A missing key yields an empty list, while a stored container with a null list yields
        // null from data.orders.
        if (!getPreferences().contains(getStorageName(scenario))) {
            return emptyList()
        }
        val data = gson.fromJson(getPreferences().getString(getStorageName(scenario), null), OrdersContainer::class.java)
        return data.orders
    }

    override fun storeOrders(scenario: Scenario, orders: MutableList<OrderDomainEntity>?) {
        val data = gson.toJson(OrdersContainer(orders))
        getPreferences().edit().putString(getStorageName(scenario), data).apply()
    }

    override fun storeOrder(scenario: Scenario, order: OrderDomainEntity) {
        val orderList = mutableListOf<OrderDomainEntity>()
        val currentOrders = getOrders(scenario)
        if (currentOrders != null) {
            orderList.addAll(currentOrders)
        }
        // contains and indexOf rely on OrderDomainEntity equality; a matching order is replaced in
        // place, and a new order goes to the front.
        if (orderList.contains(order)) {
            orderList[orderList.indexOf(order)] = order
        } else {
            orderList.add(0, order)
        }
        storeOrders(scenario, orderList)
    }

}
