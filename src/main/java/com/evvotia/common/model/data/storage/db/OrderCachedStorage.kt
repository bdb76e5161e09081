/*
 * Wraps OrdersCacheService reads and writes in FlowableCreate streams that emit a Success result
 * and then complete; most also emit Loading first. Writers set the FastBuyState update flag after
 * completing, and removeAllFromCache also clears UfsOrdersStorage.
 */
package com.evvotia.common.model.data.storage.db

import com.evvotia.common.data.storage.UfsOrdersStorage
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.model.common.OrdersCacheService
import com.evvotia.common.model.common.PaginatedAllResponce
import com.evvotia.common.model.common.PaginatedResponce
import com.evvotia.common.model.common.Resource
import com.evvotia.common.mvp.common.FlowableCreate
import com.evvotia.common.view.views.fast_buy_widget.FastBuyState

import io.reactivex.Flowable

class OrderCachedStorage {

    /**
     * isActive picks the status group that is written; isForce removes that group's cached orders
     * first, but only when orders is non-empty.
     */
    fun putPaginatedOrdersInCache(orders: List<OrderDomainEntity>?, isActive: Boolean = true,isForce:Boolean = false): Flowable<Resource<PaginatedResponce>> =
        FlowableCreate<Resource<PaginatedResponce>> {
            if (!(orders).isNullOrEmpty()) {
                if(isForce) {
                    // Removal runs before postOrders, so the new orders are posted after that
                    // group is cleared.
                    OrdersCacheService.postRemoveOrdersByStatus(isActive)
                }
                it.onNext(Resource.Loading())
                OrdersCacheService.postOrders(isActive, orders, isForce)
                it.onNext(Resource.Success(PaginatedResponce(isActive,isForce, true)))
                it.onComplete()
                FastBuyState.setNeedToUpdate(true)
            } else {
                it.onNext(Resource.Loading())
                // Null or empty input still calls postOrders with an empty list and passes isForce
                // through, but does no removal; the result is false and the FastBuyState flag is
                // cleared.
                OrdersCacheService.postOrders(isActive, orders?: emptyList(),isForce)
                it.onNext(Resource.Success(PaginatedResponce(isActive,isForce, false)))
                it.onComplete()
                FastBuyState.setNeedToUpdate(false)
            }
        }


    /**
     * Null orders are posted as an empty list; the result flag tells whether any orders were
     * given.
     */
    fun putAllPaginatedOrdersInCache(orders: List<OrderDomainEntity>?): Flowable<Resource<PaginatedAllResponce>> =
        FlowableCreate<Resource<PaginatedAllResponce>> {
            it.onNext(Resource.Loading())
            OrdersCacheService.postAllOrders(orders?: emptyList())
            it.onNext(Resource.Success(PaginatedAllResponce(!(orders.isNullOrEmpty()))))
            it.onComplete()
        }

    /**
     * Reads the count directly, with no Flowable wrapping.
     */
    fun getCount(isActive: Boolean): Int = OrdersCacheService.getOrdersCount(isActive)

    fun getOrdersFromCache(isActive:Boolean): Flowable<Resource<List<OrderDomainEntity>>> = FlowableCreate<Resource<List<OrderDomainEntity>>> {
        it.onNext(Resource.Loading())
        it.onNext(Resource.Success(OrdersCacheService.getOrders(isActive)))
        it.onComplete()
    }

    fun getOrderFromCahche(orderId: Long): Flowable<Resource<OrderDomainEntity>> = FlowableCreate<Resource<OrderDomainEntity>> {
        it.onNext(Resource.Loading())
        it.onNext(Resource.Success(OrdersCacheService.getOrder(orderId)))
        it.onComplete()
    }

    fun putOrderInCache(order: OrderDomainEntity): Flowable<Resource<Boolean>> =
        FlowableCreate<Resource<Boolean>> {
            // No Loading is emitted; Success carries postUpdateOrder's Boolean, and FastBuyState
            // is flagged whatever that value is.
            it.onNext(Resource.Success(OrdersCacheService.postUpdateOrder(order)))
            it.onComplete()
            FastBuyState.setNeedToUpdate(true)
        }

    /**
     * Clears the service cache, then UfsOrdersStorage, then emits a Success with no data.
     */
    fun removeAllFromCache():Flowable<Resource<Void>> = FlowableCreate<Resource<Void>> {

        OrdersCacheService.postRemoveAll()
        UfsOrdersStorage().clearOrders()
        it.onNext(Resource.Success())
        it.onComplete()
    }
}
