/*
 * Models one order row with its items, insurance policies and passengers held as mutable lists.
 * The secondary constructor takes only the scalar fields and starts all three lists empty, so they
 * can be filled after construction. The nested converter turns the nullable relevance status into
 * its string value for storage and back.
 */
package com.evvotia.common.entity.order.data.room

import com.evvotia.common.api18.model.Order
import com.evvotia.common.model.data.storage.common.PropertyRoomConverter

/**Модель заказа из бд*/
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
    val items: MutableList<OrderItemDataEntity>,
    val insurancePolicies: MutableList<OrderInsurancePolicyDataEntity>,
    val passengers: MutableList<OrderPassengerDataEntity>
) {
    /**
     * Each call creates three new ArrayList instances, so orders built this way never share item,
     * policy or passenger lists.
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
    ) : this(
        id,
        oneWayTrip,
        amountTicketsPrice,
        amountCommissionFee,
        relevanceStatus,
        isActiveOrder,
        wasArchiveFromLastUpdate,
        isCorporate,
        lastUpdate,
        customerEmail,
        customerPhone,
        ArrayList(),
        ArrayList(),
        ArrayList()
    )

    companion object {
        class RelevanceStatusEnumConverter :
            PropertyRoomConverter<Order.RelevanceStatusEnum?, String?> {
            override fun convertToEntityProperty(databaseValue: String?): Order.RelevanceStatusEnum? {
                // A null column maps to a null status rather than being passed to fromValue.
                return if (databaseValue == null) {
                    null
                } else {
                    Order.RelevanceStatusEnum.fromValue(databaseValue)
                }
            }

            override fun convertToDatabaseValue(entityProperty: Order.RelevanceStatusEnum?): String? {
                // A null status is stored as null; otherwise its string value is stored, which the
                // read side turns back into a status through fromValue.
                return entityProperty?.value
            }
        }
    }
}
