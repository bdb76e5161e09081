/*
 * Exposes order operations as Flowable<Resource> streams that either call ApiService, read or
 * write OrderCachedStorage, or call the API and then write the result into the cache. Most
 * API-backed methods use the same flatMap over the Resource: Success with data is mapped or
 * stored, Success with null data becomes a Failure carrying an InternalException, and Failure and
 * Loading are passed on with the new type. Methods that receive new order data call
 * FastBuyState.setNeedToUpdate(true). The paginated loads take their offsets from the shared
 * OrdersCacheService, and clearing the cache also resets the sync timestamp in
 * LastSyncOrdersStorage.
 */
package com.evvotia.common.model.repository.order

import com.evvotia.common.api18.model.ChangeERRequest
import com.evvotia.common.api18.model.OfdLinks
import com.evvotia.common.api18.model.Order
import com.evvotia.common.api18.model.Orders
import com.evvotia.common.api18.model.RefundAmount
import com.evvotia.common.api18.model.RefundRequest
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.OrdersCacheService
import com.evvotia.common.model.common.PaginatedAllResponce
import com.evvotia.common.model.common.PaginatedResponce
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.db.OrderCachedStorage
import com.evvotia.common.model.data.storage.prefs.LastSyncOrdersStorage
import com.evvotia.common.model.mapper.order.OrderMapper
import com.evvotia.common.mvp.common.doOnSuccess
import com.evvotia.common.mvp.common.mapOnSuccess
import com.evvotia.common.view.views.fast_buy_widget.FastBuyState
import io.reactivex.Flowable

/**
 * The token sent to the API is auth?.token, so every network method still makes its request with a
 * null token when auth is null.
 */
class OrderCachedRepository(
    private val apiService: ApiService,
    private val orderCachedStorage: OrderCachedStorage,
    private val lastSyncOrdersStorage: LastSyncOrdersStorage
) {

    fun cancelBookOrder(auth: AuthorityDataEntity?, orderId: Long): Flowable<Resource<Void>> =
        apiService.cancelBookOrder(auth?.token, orderId)

    fun getOrder(
        auth: AuthorityDataEntity?,
        orderId: Long
    ): Flowable<Resource<OrderDomainEntity>> {
        // Fetches one order and converts it to a domain entity without storing it. updateOrder
        // fetches the same order but writes it to the cache.
        return apiService.getOrder(auth?.token, orderId)
            .flatMap {
                when (it) {
                    is Resource.Success -> {
                        it.data?.let {
                            // The flag is set only when the response carries an order, not on
                            // failure, loading or null data.
                            FastBuyState.setNeedToUpdate(true)
                            Resource.Success(OrderMapper.mapToDomain(it))
                                .toFlowable()
                        }
                            ?: Resource.Failure<OrderDomainEntity>(MTException.InternalException(Order::class.java.canonicalName + " is null")).toFlowable()

                    }
                    is Resource.Failure -> Resource.Failure<OrderDomainEntity>(it.exception).toFlowable()
                    is Resource.Loading -> Resource.Loading<OrderDomainEntity>().toFlowable()
                }
            }
    }

    /**
     * Reads only from local storage and makes no network request.
     */
    fun getOrderFromCahche(orderId: Long): Flowable<Resource<OrderDomainEntity>> =
        orderCachedStorage.getOrderFromCahche(orderId)

    fun getOrderReceipts(orderId: Long, auth: AuthorityDataEntity?): Flowable<Resource<OfdLinks>> =
        apiService.getOfdLinks(orderId, auth?.token)

    fun getOrdersFromCache(isActive: Boolean): Flowable<Resource<List<OrderDomainEntity>>> =
        orderCachedStorage.getOrdersFromCache(isActive = isActive)

    /**
     * Takes a non-null RefundRequest, while the POST variant below accepts null and passes it to
     * the API unchanged.
     */
    fun getOrdersMyOrderIdTransactionIdRefund(
        orderId: Long,
        refundRequest: RefundRequest,
        auth: AuthorityDataEntity?
    ): Flowable<Resource<RefundAmount>> =
        apiService.getOrdersMyOrderIdTransactionIdRefund(
            orderId = orderId,
            refundRequest = refundRequest,
            token = auth?.token
        )

    fun postOrdersMyOrderIdTransactionIdRefund(
        orderId: Long,
        refundRequest: RefundRequest?,
        auth: AuthorityDataEntity?
    ): Flowable<Resource<RefundAmount>> =
        apiService.postOrdersMyOrderIdTransactionIdRefund(
            orderId = orderId,
            refundRequest = refundRequest,
            token = auth?.token
        )

    /**
     * Changes an order's ER status and reduces any non-null response body to a plain true.
     */
    fun putOrdersMyOrderIdTransactionIdErStatus(
        orderId: Long,
        changeERRequest: ChangeERRequest,
        auth: AuthorityDataEntity?
    ): Flowable<Resource<Boolean>> {
        return apiService.putOrdersMyOrderIdTransactionIdErStatus(
            orderId = orderId,
            changeERRequest = changeERRequest,
            token = auth?.token
        )
            .flatMap {
                when (it) {
                    is Resource.Success -> {
                        // Only the presence of data matters here: any non-null payload yields
                        // Success(true), and a null payload yields a Failure whose message names
                        // the List class.
                        it.data?.let {
                            FastBuyState.setNeedToUpdate(true)
                            Resource.Success(true)
                                .toFlowable()
                        } ?: Resource.Failure<Boolean>(MTException.InternalException(List::class.java.canonicalName + " is null")).toFlowable()
                    }
                    is Resource.Failure -> Resource.Failure<Boolean>(it.exception).toFlowable()
                    is Resource.Loading -> Resource.Loading<Boolean>().toFlowable()
                }
            }
    }


    fun removeAllFromCache(): Flowable<Resource<Void>> {
        // Emits whatever the storage returns. The side effects run only on a successful removal,
        // so a failed clear leaves the update flag and the sync timestamp unchanged.
        return orderCachedStorage.removeAllFromCache()
            .doOnSuccess {
                FastBuyState.setNeedToUpdate(true)
                // Sets the stored sync timestamp to zero at the same time as the cached orders are
                // removed.
                lastSyncOrdersStorage.timeStamp = 0
            }
    }

    fun updateOrder(auth: AuthorityDataEntity?, orderId: Long): Flowable<Resource<Boolean>> {

        "UpdateOreder $orderId"

        // The Boolean result comes from putOrderInCache rather than from the API. The stream
        // therefore reports the cache write once the fetch has succeeded.
        return apiService.getOrder(auth?.token, orderId)
            .flatMap {
                when (it) {
                    is Resource.Success -> {
                        it.data?.let {
                            FastBuyState.setNeedToUpdate(true)
                            // The flag is raised before the cache write, so it is set even if the
                            // write then fails.
                            orderCachedStorage.putOrderInCache(
                                OrderMapper.mapToDomain(
                                    it
                                )
                            )
                        }
                            ?: Resource.Failure<Boolean>(MTException.InternalException(Order::class.java.canonicalName + " is null")).toFlowable()
                    }
                    is Resource.Failure -> Resource.Failure<Boolean>(it.exception).toFlowable()
                    is Resource.Loading -> Resource.Loading<Boolean>().toFlowable()
                }
            }
    }

    /**
     * Loads the next page of all orders, whatever their status, and appends it through the storage
     * layer.
     */
    fun updateOrders_paginated(auth: AuthorityDataEntity?): Flowable<Resource<PaginatedAllResponce>> {

        ("updateOrders_paginatedByType ${OrdersCacheService.allOffset}")
        // The offset is the number of orders already counted in OrdersCacheService, and the page
        // size is fixed at 3. For example, with 6 orders counted, the request asks for orders at
        // offsets 6 to 8.
        return apiService.getPaginatedOrders(
            token = auth?.token,
            status = Orders.RequestedOrdersTypeEnum.ALL.value,
            offset = OrdersCacheService.allOrdersCount,
            limit = 3
        )
            .mapOnSuccess {
                // mapOnSuccess converts the API payload first, so the flatMap below sees a
                // PaginatedAllResponce rather than the raw API model.
                OrderMapper.mapList_paginated_all(it)
            }
            .flatMap {
                when (it) {
                    is Resource.Success -> {
                        it.data?.let {
                            // Emits the storage's own stream, so callers get the result of the
                            // cache write.
                            orderCachedStorage.putAllPaginatedOrdersInCache(
                                it
                            )
                        }
                            ?: Resource.Failure<PaginatedAllResponce>(MTException.InternalException(List::class.java.canonicalName + " is null")).toFlowable()
                    }
                    is Resource.Failure -> Resource.Failure<PaginatedAllResponce>(it.exception).toFlowable()
                    is Resource.Loading -> Resource.Loading<PaginatedAllResponce>().toFlowable()
                }
            }
    }

    /**
     * Loads the next page of either active or inactive orders. By default it loads active orders
     * and does not force a reload.
     */
    fun updateOrders_paginatedByType(
        auth: AuthorityDataEntity?,
        getActive: Boolean = true,
        isForce: Boolean = false
    ): Flowable<Resource<PaginatedResponce>> {
        ("updateOrders_paginatedByType ${OrdersCacheService.getOffset(getActive, isForce)}")

        // OrdersCacheService gives the status filter, offset and page size. The offset is computed
        // from getActive and isForce, so both flags must match the later putPaginatedOrdersInCache
        // call for the page to be stored where it was read from.
        return apiService.getPaginatedOrders(
            token = auth?.token,
            status = OrdersCacheService.getType(getActive),
            offset = OrdersCacheService.getOffset(getActive, isForce),
            limit = OrdersCacheService.limit
        )
            .mapOnSuccess {
                // The active flag is passed to the mapper so the resulting page is built for the
                // list it was requested for.
                OrderMapper.mapList_paginated(getActive, it)
            }
            .flatMap {
                when (it) {
                    is Resource.Success -> {
                        it.data?.let {
                            // isForce is forwarded so the storage can treat a forced reload
                            // differently from appending a page.
                            orderCachedStorage.putPaginatedOrdersInCache(
                                it,
                                isActive = getActive,
                                isForce
                            )
                        }
                            ?: Resource.Failure<PaginatedResponce>(MTException.InternalException(List::class.java.canonicalName + " is null")).toFlowable()
                    }
                    is Resource.Failure -> Resource.Failure<PaginatedResponce>(it.exception).toFlowable()
                    is Resource.Loading -> Resource.Loading<PaginatedResponce>().toFlowable()
                }
            }
    }
}
