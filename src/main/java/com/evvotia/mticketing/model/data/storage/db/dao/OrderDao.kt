/*
 * Reads orders from the orders table as OrderDomainEntity, while the writes inherited from
 * GenericDao take OrderDataEntity. Every read names the same 34 columns explicitly, so a column
 * added to the table is read only once it is added to all four lists. Lookups by id match item_id,
 * not the id column, and the Flowable variants emit again whenever Room sees the orders table
 * change.
 */
package com.evvotia.mticketing.model.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.evvotia.mticketing.entity.order.data.room.OrderDataEntity
import com.evvotia.mticketing.entity.order.domain.OrderDomainEntity

import io.reactivex.Flowable

@Dao
interface OrderDao: BaseDao<OrderDomainEntity>, GenericDao<OrderDataEntity> {

    /**
     * routes, order_passenger and order_ticket are plain columns of this row, so their values come
     * from orders itself and are not joined from other tables.
     */
    @Query("""SELECT 
        order_item.id,
        order_item.item_id,
        order_item.type,
        order_item.status,
        order_item.status_title,
        order_item.status_desc,
        order_item.is_trips_suspended,
        order_item.is_suspended_world,
        order_item.type_title,
        order_item.next_time_message,
        order_item.ticket_url,
        order_item.can_canceled,
        order_item.can_refundable,
        order_item.provider_slug,
        order_item.trip_id,
        order_item.provider_trip_id,
        order_item.trip_description,
        order_item.route_number,
        order_item.local_departure_at,
        order_item.local_arrival_at,
        order_item.utc_departure_at,
        order_item.utc_arrival_at,
        order_item.initial,
        order_item.code,
        order_item.name,
        order_item.routes,
        order_item.arrival,
        order_item.type_code,
        order_item.displayCode,
        order_item.swap,
        order_item.transferring,
        order_item.available_status,
        order_item.order_passenger,
        order_item.order_ticket
    FROM orders as order_item
    WHERE order_item.item_id = :id""")
    /**
     * The id argument is matched against item_id, so callers pass the item id. Room returns the
     * first row read when several share it, and null when none do.
     */
    override fun get(id: Long): OrderDomainEntity?

    @Query("""SELECT 
        order_item.id,
        order_item.item_id,
        order_item.type,
        order_item.status,
        order_item.status_title,
        order_item.status_desc,
        order_item.is_trips_suspended,
        order_item.is_suspended_world,
        order_item.type_title,
        order_item.next_time_message,
        order_item.ticket_url,
        order_item.can_canceled,
        order_item.can_refundable,
        order_item.provider_slug,
        order_item.trip_id,
        order_item.provider_trip_id,
        order_item.trip_description,
        order_item.route_number,
        order_item.local_departure_at,
        order_item.local_arrival_at,
        order_item.utc_departure_at,
        order_item.utc_arrival_at,
        order_item.initial,
        order_item.code,
        order_item.name,
        order_item.routes,
        order_item.arrival,
        order_item.type_code,
        order_item.displayCode,
        order_item.swap,
        order_item.transferring,
        order_item.available_status,
        order_item.order_passenger,
        order_item.order_ticket
    FROM orders as order_item""")
    /**
     * The same columns with no filter, returning every stored order in no guaranteed order, or an
     * empty list.
     */
    override fun getAll(): List<OrderDomainEntity>

    @Query("""SELECT 
        order_item.id,
        order_item.item_id,
        order_item.type,
        order_item.status,
        order_item.status_title,
        order_item.status_desc,
        order_item.is_trips_suspended,
        order_item.is_suspended_world,
        order_item.type_title,
        order_item.next_time_message,
        order_item.ticket_url,
        order_item.can_canceled,
        order_item.can_refundable,
        order_item.provider_slug,
        order_item.trip_id,
        order_item.provider_trip_id,
        order_item.trip_description,
        order_item.route_number,
        order_item.local_departure_at,
        order_item.local_arrival_at,
        order_item.utc_departure_at,
        order_item.utc_arrival_at,
        order_item.initial,
        order_item.code,
        order_item.name,
        order_item.routes,
        order_item.arrival,
        order_item.type_code,
        order_item.displayCode,
        order_item.swap,
        order_item.transferring,
        order_item.available_status,
        order_item.order_passenger,
        order_item.order_ticket
    FROM orders as order_item
    WHERE order_item.item_id = :id""")
    /**
     * Emits a list because a Flowable cannot carry null. An empty list means no order has that
     * item_id, and a new list follows each write to orders.
     */
    override fun getWithUpdates(id: Long): Flowable<List<OrderDomainEntity>>

    @Query("""SELECT 
        order_item.id,
        order_item.item_id,
        order_item.type,
        order_item.status,
        order_item.status_title,
        order_item.status_desc,
        order_item.is_trips_suspended,
        order_item.is_suspended_world,
        order_item.type_title,
        order_item.next_time_message,
        order_item.ticket_url,
        order_item.can_canceled,
        order_item.can_refundable,
        order_item.provider_slug,
        order_item.trip_id,
        order_item.provider_trip_id,
        order_item.trip_description,
        order_item.route_number,
        order_item.local_departure_at,
        order_item.local_arrival_at,
        order_item.utc_departure_at,
        order_item.utc_arrival_at,
        order_item.initial,
        order_item.code,
        order_item.name,
        order_item.routes,
        order_item.arrival,
        order_item.type_code,
        order_item.displayCode,
        order_item.swap,
        order_item.transferring,
        order_item.available_status,
        order_item.order_passenger,
        order_item.order_ticket
    FROM orders as order_item""")
    /**
     * Observable form of getAll that queries the whole table again on each change to orders, so
     * subscribers always get a fresh full list.
     */
    override fun getAllWithUpdates(): Flowable<List<OrderDomainEntity>>

    /**
     * Removes every row of the orders table.
     */
    @Query("DELETE FROM orders")
    fun deleteAll()
}
