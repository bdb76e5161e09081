/*
 * Wraps order calls from ApiService and the local OrderCachedStorage in Flowable<Resource<...>>
 * streams. Each network result goes through a when on Loading, Failure and Success. Loading and
 * Failure are emitted again under the new result type. A Success with null data becomes a Failure
 * holding an InternalException. Real data is mapped by OrderMapper and, in the update methods,
 * written to the cache, and the cache's own Flowable becomes the result. Paging type, offset and
 * limit come from OrdersCacheService, and several success paths set the shared
 * FastBuyState.needToUpdate flag.
 */
package com.evvotia.mticketing.model.repository.order

import com.evvotia.mticketing.api18.model.ChangeERRequest
import com.evvotia.mticketing.api18.model.Order
import com.evvotia.mticketing.api18.model.Orders
import com.evvotia.mticketing.api18.model.RefundAmount
import com.evvotia.mticketing.api18.model.RefundRequest
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.mticketing.entity.order.domain.OrderDomainEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.OrdersCacheService
import com.evvotia.mticketing.model.common.PaginatedAllResponce
import com.evvotia.mticketing.model.common.PaginatedResponce
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.db.OrderCachedStorage
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncOrdersStorage
import com.evvotia.mticketing.model.mapper.order.OrderMapper
import com.evvotia.mticketing.view.mvp.common.doOnSuccess
import com.evvotia.mticketing.view.mvp.common.mapOnSuccess
import com.evvotia.mticketing.view.views.fast_buy_widget.FastBuyState

import io.reactivex.Flowable

/**
 * Holds no state of its own, so every call depends only on its arguments, the injected services
 * and the global OrdersCacheService and FastBuyState objects.
 */
class OrderCachedRepository(
    private val apiService: ApiService,
    private val orderCachedStorage: OrderCachedStorage,
    private val lastSyncOrdersStorage: LastSyncOrdersStorage,
) {

    /**
     * Passes the call straight to the API; a null auth sends a null token rather than failing
     * here.
     */
    fun cancelBookOrder(
        auth: AuthorityDataEntity?,
        orderId: Long
    ): Flowable<Resource<Void>> {
        return apiService.cancelBookOrder(auth?.token, orderId)
    }

    fun getOrder(
        auth: AuthorityDataEntity?,
        orderId: Long
    ): Flowable<Resource<OrderDomainEntity>> {
        // flatMap runs once per emitted Resource, so a Loading followed by a Success yields two
        // emissions downstream.
        return apiService.getOrder(auth?.token, orderId).flatMap {
            when (it) {
                is Resource.Loading -> Resource.Loading<OrderDomainEntity>().toFlowable()
                is Resource.Failure -> Resource.Failure<OrderDomainEntity>(it.exception).toFlowable()
                is Resource.Success -> {
                    // A Success with no payload is turned into a Failure, so subscribers never
                    // receive a Success holding null.
                    val data =
                        it.data ?: return@flatMap Resource.Failure<OrderDomainEntity>(
                            MTException.InternalException("${Order::class.java.canonicalName} is null")
                        ).toFlowable()

                    // Set only after a non-null payload has arrived, so Loading and Failure leave
                    // the flag untouched.
                    FastBuyState.needToUpdate = true

                    Resource.Success<OrderDomainEntity>(OrderMapper.mapToDomain(data)).toFlowable()
                }
            }
        }
    }

    /**
     * Reads only local storage and makes no network request, so it returns whatever the last
     * update or paginated sync stored.
     */
    fun getOrderFromCahche(orderId: Long): Flowable<Resource<OrderDomainEntity>> {
        return orderCachedStorage.getOrderFromCahche(orderId)
    }

    /**
     * The isActive flag is forwarded unchanged; its filtering happens inside the storage.
     */
    fun getOrdersFromCache(isActive: Boolean): Flowable<Resource<List<OrderDomainEntity>>> {
        return orderCachedStorage.getOrdersFromCache(isActive)
    }

    /**
     * Takes a non-null RefundRequest, while the post variant below accepts null.
     */
    fun getOrdersMyOrderIdTransactionIdRefund(
        orderId: Long,
        refundRequest: RefundRequest,
        auth: AuthorityDataEntity?
    ): Flowable<Resource<RefundAmount>> {
        return apiService.getOrdersMyOrderIdTransactionIdRefund(orderId, refundRequest, auth?.token)
    }

    /**
     * Forwards the arguments to the API in the same order as the get variant and returns its
     * stream without mapping.
     */
    fun postOrdersMyOrderIdTransactionIdRefund(
        orderId: Long,
        refundRequest: RefundRequest?,
        auth: AuthorityDataEntity?
    ): Flowable<Resource<RefundAmount>> {
        return apiService.postOrdersMyOrderIdTransactionIdRefund(
            orderId,
            refundRequest,
            auth?.token
        )
    }

    fun putOrdersMyOrderIdTransactionIdErStatus(
        orderId: Long,
        changeERRequest: ChangeERRequest,
        auth: AuthorityDataEntity?
    ): Flowable<Resource<Boolean>> {
        return apiService.putOrdersMyOrderIdTransactionIdErStatus(
            orderId,
            changeERRequest,
            auth?.token
        ).flatMap {
            // Rewraps the API result as Resource<Boolean>, whatever payload type the API returns.
            when (it) {
                is Resource.Loading -> Resource.Loading<Boolean>().toFlowable()
                is Resource.Failure -> Resource.Failure<Boolean>(it.exception).toFlowable()
                is Resource.Success -> {

                    // Only checks that some payload exists; its value is never inspected.
                    if (it.data == null){
                        return@flatMap Resource.Failure<Boolean>(MTException.InternalException("${List::class.java.canonicalName} is null")).toFlowable()
                    }

                    FastBuyState.needToUpdate = true
                    // Any non-null payload is reported as TRUE, so callers learn that the request
                    // succeeded, not what the server returned.
                    Resource.Success<Boolean>(java.lang.Boolean.TRUE).toFlowable()
                }
            }
        }
    }

    fun removeAllFromCache(): Flowable<Resource<Void>> {
        // The block marks the fast-buy state stale and sets the last-sync timestamp to 0, together
        // with clearing the cached orders.
        return orderCachedStorage.removeAllFromCache().doOnSuccess {
            FastBuyState.needToUpdate = true
            lastSyncOrdersStorage.timeStamp = 0
        }
    }

    fun updateOrder(auth: AuthorityDataEntity?, orderId: Long): Flowable<Resource<Boolean>> {

        StringBuilder().append("UpdateOreder ").append(orderId)

        // Fetches the order the same way getOrder does, but stores it instead of returning it.
        return apiService.getOrder(auth?.token, orderId).flatMap {
            when (it) {
                is Resource.Loading -> Resource.Loading<Boolean>().toFlowable()
                is Resource.Failure -> Resource.Failure<Boolean>(it.exception).toFlowable()
                is Resource.Success -> {
                    val data = it.data ?: return@flatMap Resource.Failure<Boolean>(MTException.InternalException("${Order::class.java.canonicalName} is null")).toFlowable()

                    FastBuyState.needToUpdate = true

                    // The result stream becomes whatever putOrderInCache emits, so the Boolean
                    // reported to callers comes from the cache write.
                    orderCachedStorage.putOrderInCache(OrderMapper.mapToDomain(data))
                }
            }
        }
    }

    fun updateOrders_paginated(auth: AuthorityDataEntity?): Flowable<Resource<PaginatedAllResponce>> {
        StringBuilder().append("updateOrders_paginatedByType ").append(OrdersCacheService.allOffset)

        // Always requests the ALL type, taking one value from OrdersCacheService.allOrdersCount
        // and passing the fixed literal 3 as the last argument.
        return apiService.getPaginatedOrders(
            auth?.token,
            Orders.RequestedOrdersTypeEnum.ALL.value,
            OrdersCacheService.allOrdersCount,
            3
        ).mapOnSuccess {
                // Mapping happens before the flatMap, so the null check below tests the mapped
                // PaginatedAllResponce and not the raw API response.
                OrderMapper.mapList_paginated_all(it)
            }
            .flatMap {
                when (it) {
                    is Resource.Loading -> Resource.Loading<PaginatedAllResponce>().toFlowable()
                    is Resource.Failure -> Resource.Failure<PaginatedAllResponce>(it.exception).toFlowable()
                    is Resource.Success -> {
                        val data = it.data ?: return@flatMap Resource.Failure<PaginatedAllResponce>(MTException.InternalException("${List::class.java.canonicalName} is null")).toFlowable()

                        // A successful page is written into the combined all-orders cache, and
                        // that write's stream is returned.
                        return@flatMap orderCachedStorage.putAllPaginatedOrdersInCache(data)
                    }
                }
            }
    }

    fun updateOrders_paginatedByType(
        auth: AuthorityDataEntity?,
        getActive: Boolean = true,
        isForce: Boolean = false
    ): Flowable<Resource<PaginatedResponce>> {
        StringBuilder().append("updateOrders_paginatedByType ").append(OrdersCacheService.getOffset(getActive, isForce))

        // With the defaults getActive=true and isForce=false, the type, offset and limit all come
        // from OrdersCacheService for the active list.
        return apiService.getPaginatedOrders(
            auth?.token,
            OrdersCacheService.getType(getActive),
            OrdersCacheService.getOffset(getActive, isForce),
            OrdersCacheService.getLimit()
        ).mapOnSuccess {
                // getActive is passed to the mapper so the page is built for the same list that
                // was requested.
                OrderMapper.mapList_paginated(getActive, it)
            }
            .flatMap {
                when (it) {
                    is Resource.Loading -> Resource.Loading<PaginatedResponce>().toFlowable()
                    is Resource.Failure -> Resource.Failure<PaginatedResponce>(it.exception).toFlowable()
                    is Resource.Success -> {
                        val data = it.data ?: return@flatMap Resource.Failure<PaginatedResponce>(MTException.InternalException("${List::class.java.canonicalName} is null")).toFlowable()

                        // The same getActive and isForce flags reach the storage, so the cache
                        // write matches the selection used for the request.
                        return@flatMap orderCachedStorage.putPaginatedOrdersInCache(data, getActive, isForce)
                    }
                }
            }
    }

}
