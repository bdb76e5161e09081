/*
 * Wraps order-cache reads and writes in Flowables so callers get progress as Resource values. Most
 * methods emit Loading, call OrdersCacheService inside the emitter block, then emit Success with
 * the result and complete. The delete and single-update methods skip Loading. The page-writing and
 * single-order methods also set the shared FastBuyState.needToUpdate flag once they complete.
 */
package com.evvotia.mticketing.model.data.storage.db

import com.evvotia.mticketing.data.storage.UfsOrdersStorage
import com.evvotia.mticketing.entity.order.domain.OrderDomainEntity
import com.evvotia.mticketing.model.common.OrdersCacheService
import com.evvotia.mticketing.model.common.PaginatedAllResponce
import com.evvotia.mticketing.model.common.PaginatedResponce
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.view.mvp.common.FlowableCreate
import com.evvotia.mticketing.view.views.fast_buy_widget.FastBuyState

import io.reactivex.Flowable

class OrderCachedStorage {

    /**
     * Unlike the other members, this returns the count synchronously rather than through a
     * Flowable.
     */
    fun getCount(isActive: Boolean) : Int = OrdersCacheService.getOrdersCount(isActive)

    fun getOrderFromCahche(orderId: Long): Flowable<Resource<OrderDomainEntity?>> =
        FlowableCreate<Resource<OrderDomainEntity?>> { emitter ->
            emitter.onNext(Resource.Loading())
            // The order is nullable, so a missing id still ends in Success carrying null, not an
            // error.
            val order = OrdersCacheService.getOrder(orderId)
            emitter.onNext(Resource.Success(order))
            emitter.onComplete()
        }

    fun getOrdersFromCache(isActive: Boolean): Flowable<Resource<List<OrderDomainEntity?>>> =
        FlowableCreate<Resource<List<OrderDomainEntity?>>> { emitter ->
            emitter.onNext(Resource.Loading())
            val orders = OrdersCacheService.getOrders(isActive)
            emitter.onNext(Resource.Success(orders))
            emitter.onComplete()
        }

    fun putPaginatedOrdersInCache(
        orders: List<OrderDomainEntity?>?,
        isActive: Boolean = true,
        isForce: Boolean = false
    ): Flowable<Resource<PaginatedResponce>> =

        FlowableCreate<Resource<PaginatedResponce>> { emitter ->
            if (orders.isNullOrEmpty()) {
                // An empty or null page still posts an empty list with isForce, so the service
                // sees the call. PaginatedResponce gets false as its third argument here, against
                // true in the non-empty branch.
                emitter.onNext(Resource.Loading())
                OrdersCacheService.postOrders(isActive, orders ?: emptyList(), isForce)
                emitter.onNext(
                    Resource.Success(
                        PaginatedResponce(
                            isActive,
                            isForce,
                            false
                        )
                    )
                )

                emitter.onComplete()

                // An empty page clears the flag, and a non-empty page sets it; both changes happen
                // only after onComplete.
                FastBuyState.needToUpdate = false
            }
            else
            {

                if (isForce) {
                    // On a forced write, this removes the cached orders of this isActive group
                    // before the new page is posted. The empty-page branch does not make this
                    // removal call.
                    OrdersCacheService.postRemoveOrdersByStatus(isActive)
                }

                emitter.onNext(Resource.Loading())
                OrdersCacheService.postOrders(isActive, orders, isForce)
                emitter.onNext(
                    Resource.Success(
                        PaginatedResponce(
                            isActive,
                            isForce,
                            true
                        )
                    )
                )

                emitter.onComplete()

                FastBuyState.needToUpdate = true

            }

        }

    fun putAllPaginatedOrdersInCache(
        orders: List<OrderDomainEntity?>?,
    ): Flowable<Resource<PaginatedAllResponce>> =
        FlowableCreate<Resource<PaginatedAllResponce>> { emitter ->

            emitter.onNext(Resource.Loading())
            // A null list is posted as empty. The Success flag is true only when at least one
            // order was given.
            OrdersCacheService.postAllOrders(orders ?: emptyList())
            emitter.onNext(
                Resource.Success(
                    PaginatedAllResponce(!orders.isNullOrEmpty())
                )
            )

            emitter.onComplete()

        }

    fun removeAllFromCache(): Flowable<Resource<Void?>> =
        FlowableCreate { emitter ->
            OrdersCacheService.postRemoveAll()
            // Both the service cache and UfsOrdersStorage are cleared before Success is emitted.
            UfsOrdersStorage().clearOrders()
            emitter.onNext(Resource.Success())
            emitter.onComplete()

        }

    fun putOrderInCache(order: OrderDomainEntity): Flowable<Resource<Boolean>> =
        FlowableCreate { emitter ->
            emitter.onNext(
                Resource.Success(
                    OrdersCacheService.postUpdateOrder(order)
                )
            )
            emitter.onComplete()

            // The flag is set whatever boolean postUpdateOrder returned.
            FastBuyState.needToUpdate = true

        }

}
