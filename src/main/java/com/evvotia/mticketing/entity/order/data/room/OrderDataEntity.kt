/*
 * Holds one order's totals, relevance status, flags, update time, customer contacts and its child
 * lists of items, insurance policies and passengers. A secondary constructor builds an order from
 * the scalar fields alone, and a nested converter maps the relevance status enum to and from its
 * string value through PropertyRoomConverter.
 */
package com.evvotia.mticketing.entity.order.data.room

import com.evvotia.mticketing.api18.model.Order
import com.evvotia.mticketing.model.data.storage.common.PropertyRoomConverter

data class OrderDataEntity(

        val id: Long,

        val oneWayTrip: Boolean,

        val amountTicketsPrice: Double,

        val amountCommissionFee: Double,

        val relevanceStatus: Order.RelevanceStatusEnum?,

        val isActiveOrder: Boolean,

        val wasArchiveFromLastUpdate: Boolean?,

        val isCorporate: Boolean,

        val lastUpdate: Long,

        val customerEmail: String,

        val customerPhone: String,

        val items: List<OrderItemDataEntity>,

        val insurancePolicies: List<OrderInsurancePolicyDataEntity>,

        val passengers: List<OrderPassengerDataEntity>

) {
        /**
         * Passes three new empty ArrayLists for items, insurance policies and passengers, so an
         * order built from scalar fields never lacks its lists.
         */
        constructor(
                id: Long,
                oneWayTrip: Boolean,
                amountTicketsPrice: Double,
                amountCommissionFee: Double,
                relevanceStatus: Order.RelevanceStatusEnum?,
                isActiveOrder: Boolean,
                wasArchiveFromLastUpdate: Boolean?,
                isCorporate: Boolean,
                lastUpdate: Long,
                customerEmail: String,
                customerPhone: String
        ) : this(id, oneWayTrip, amountTicketsPrice, amountCommissionFee, relevanceStatus, isActiveOrder, wasArchiveFromLastUpdate,
                isCorporate, lastUpdate, customerEmail, customerPhone, ArrayList(), ArrayList(), ArrayList())

        companion object {
                class RelevanceStatusEnumConverter : PropertyRoomConverter<Order.RelevanceStatusEnum, String> {
                        override fun convertToDatabaseValue(entityProperty: Order.RelevanceStatusEnum?): String? {
                                // A null status gives a null stored value; otherwise the enum's
                                // value string is stored.
                                return entityProperty?.value
                        }

                        override fun convertToEntityProperty(databaseValue: String?): Order.RelevanceStatusEnum? {
                                // The null check runs before fromValue, so a missing stored value
                                // yields a null status without a lookup.
                                if (databaseValue == null) return null
                                return Order.RelevanceStatusEnum.fromValue(databaseValue)
                        }
                }
        }
}
