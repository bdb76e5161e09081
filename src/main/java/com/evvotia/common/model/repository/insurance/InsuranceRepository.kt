/*
 * Fetches, books and cancels insurance products for an order through the API, each time first
 * reading auth info from AuthorizationRepository and passing its token along. Each public method
 * flatMaps the auth Resource stream: Loading is forwarded as Loading, Success supplies the token,
 * and Failure still issues the request with no token (null for booking and cancelling, an empty
 * string for listing). Cancelling also clears the order's rows in InsuranceStorage before
 * reporting success. Listing replaces the pricing data kept in UserSearchParamsService with the
 * filtered product list.
 */
package com.evvotia.common.model.repository.insurance

import com.evvotia.common.api18.model.InsurancePoliciesOpResult
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.services.userdata.UserSearchParamsService
import com.evvotia.common.entity.insurance.domain.InsurancePoliciesOpResultDomainEntity
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.db.InsuranceStorage
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.mapper.insurance.InsuranceMapper
import com.evvotia.common.model.mapper.insurance.toDomain
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.mvp.common.flatMapEmptyOnSuccess
import com.evvotia.common.mvp.common.mapOnSuccess

import io.reactivex.Flowable

/**
 * Holds no state of its own; every result comes from the injected services, and each call to a
 * public method starts a fresh getAuthInfo lookup.
 */
class InsuranceRepository(
    val apiService: ApiService,
    val insuranceStorage: InsuranceStorage,
    val userSearchParamsService: UserSearchParamsService,
    val authorizationRepository: AuthorizationRepository,
    val reauthorizationService: ReauthorizationService
) {

    private fun bookInsuranceProductsFlowable(
        productIds: List<Long>,
        orderId: Long,
        token: String?
    ): Flowable<Resource<InsurancePoliciesOpResultDomainEntity>> {
        // mapOnSuccess converts only a Success payload to the domain entity; unlike cancelling,
        // booking writes nothing to local storage.
        return apiService
            .bookInsuranceProducts(productIds, orderId, token)
            .mapOnSuccess {
                it.toDomain()
            }
    }

    private fun cancelInsuranceProductsFlowable(
        productIds: List<Long>,
        orderId: Long,
        token: String?
    ): Flowable<Resource<InsurancePoliciesOpResultDomainEntity>> {
        return apiService
            .cancelInsuranceProducts(productIds, orderId, token)
            .flatMap {
                // Loading and Failure from the API are re-emitted with the same kind, and the
                // Failure keeps its exception; only a Success can reach the storage step.
                when (it) {
                    is Resource.Loading -> toFlowable(Resource.Loading())
                    is Resource.Failure -> toFlowable(Resource.Failure(it.exception))
                    is Resource.Success -> {
                        val data = it.data
                        // A Success without data becomes a Failure whose InternalException names
                        // the missing result type, and the stored rows for the order are left
                        // untouched.
                        if (data == null) {
                            toFlowable(
                                Resource.Failure(
                                    MTException.InternalException(
                                        InsurancePoliciesOpResult::class.java.canonicalName + " is null"
                                    )
                                )
                            )
                        } else {
                            // The order's stored insurance rows are deleted first. The domain
                            // result is produced only in the flatMapEmptyOnSuccess step chained
                            // after that deletion, so the reported success is tied to the local
                            // cleanup for orderId.
                            insuranceStorage
                                .deleteAll(orderId)
                                .flatMapEmptyOnSuccess {
                                    toFlowable(Resource.Success(data.toDomain()))
                                }
                        }
                    }
                }
            }
    }

    private fun getInsuranceProductsFlowable(
        isOneWayTrip: Boolean,
        orderId: Long,
        token: String?
    ): Flowable<Resource<List<InsuranceProductUiEntity>>> {
        return apiService.insuranceProducts(isOneWayTrip, orderId, token)
            .map<Resource<List<InsuranceProductUiEntity>>> {
                // A Loading emission is passed on as it is. A Failure emission yields an empty
                // list, so callers get an empty result instead of the error.
                var products: List<InsuranceProductUiEntity>? = ArrayList()
                if (it is Resource.Success) {
                    products = InsuranceMapper.mapFromApiToUi(it.data)
                }

                // A fresh list is built, so filtering never changes the mapper's output; for
                // mapped ids [3, 14, 7] it ends as [3, 7].
                val productList = mutableListOf<InsuranceProductUiEntity>()
                // A null result from InsuranceMapper.mapFromApiToUi leaves productList empty, so
                // such a Success becomes Success with an empty list.
                if (products != null) {
                    for (product in products) {
                        // The product with id 14 is never offered
                        if (product.id == 14) {
                            continue
                        }
                        productList.add(product)
                    }
                }
                // Every input that is not Loading, Failure included, leaves this map as Success
                // wrapping productList.
                if (it is Resource.Loading) Resource.Loading() else Resource.Success(productList)
            }
    }

    /**
     * Books the given product ids for orderId; if auth info fails, the request is still sent, with
     * a null token.
     */
    fun bookInsuranceProducts(
        productIds: List<Long>,
        orderId: Long
    ): Flowable<Resource<InsurancePoliciesOpResultDomainEntity>> {
        return authorizationRepository
            .getAuthInfo()
            .flatMap {
                // Because this is flatMap, each auth emission starts its own booking request and
                // their results are merged. A Success whose data is null also yields a null token.
                when (it) {
                    is Resource.Loading -> toFlowable(Resource.Loading())
                    is Resource.Success -> {
                        val token = it.data?.token
                        bookInsuranceProductsFlowable(productIds, orderId, token)
                    }
                    is Resource.Failure -> bookInsuranceProductsFlowable(productIds, orderId, null)
                }
            }
    }

    /**
     * Cancels the given products for orderId. The token is chosen the same way as in
     * bookInsuranceProducts, and a successful result also clears the stored insurance for the
     * order.
     */
    fun cancelInsuranceProducts(
        productIds: List<Long>,
        orderId: Long
    ): Flowable<Resource<InsurancePoliciesOpResultDomainEntity>> {
        return authorizationRepository
            .getAuthInfo()
            .flatMap {
                when (it) {
                    is Resource.Loading -> toFlowable(Resource.Loading())
                    is Resource.Success -> {
                        val token = it.data?.token
                        cancelInsuranceProductsFlowable(productIds, orderId, token)
                    }
                    is Resource.Failure -> cancelInsuranceProductsFlowable(productIds, orderId, null)
                }
            }
    }

    /**
     * Lists insurance products for the trip type and order, and on success replaces the stored
     * insurance pricing with the returned list.
     */
    fun getInsuranceProducts(
        isOneWayTrip: Boolean,
        orderId: Long
    ): Flowable<Resource<List<InsuranceProductUiEntity>>> {
        return authorizationRepository
            .getAuthInfo()
            .flatMap {
                // Both auth branches handle the product stream the same way. They differ only in
                // the token: the auth data's token, possibly null, here, versus an empty string on
                // auth Failure.
                when (it) {
                    is Resource.Loading -> toFlowable(Resource.Loading())
                    is Resource.Success -> {
                        getInsuranceProductsFlowable(isOneWayTrip, orderId, it.data?.token)
                            .flatMap {
                                when (it) {
                                    is Resource.Loading -> toFlowable(Resource.Loading())
                                    is Resource.Failure -> toFlowable(Resource.Failure(it.exception))
                                    is Resource.Success -> {
                                        val data = it.data
                                        if (data == null) {
                                            toFlowable(
                                                Resource.Failure(
                                                    MTException.InternalException(
                                                        List::class.java.canonicalName + " is null"
                                                    )
                                                )
                                            )
                                        } else {
                                            // Clearing runs before storing, and both happen before
                                            // the list is emitted, once for each Success that
                                            // reaches this point.
                                            userSearchParamsService.cleanDataForInsurancePricing()
                                            userSearchParamsService.storeInsurancePricing(data)
                                            toFlowable(Resource.Success(data))
                                        }
                                    }
                                }
                            }
                    }
                    is Resource.Failure -> {
                        // Handles the product stream exactly as the Success branch above does,
                        // including replacing the stored pricing.
                        getInsuranceProductsFlowable(isOneWayTrip, orderId, "")
                            .flatMap {
                                when (it) {
                                    is Resource.Loading -> toFlowable(Resource.Loading())
                                    is Resource.Failure -> toFlowable(Resource.Failure(it.exception))
                                    is Resource.Success -> {
                                        val data = it.data
                                        if (data == null) {
                                            toFlowable(
                                                Resource.Failure(
                                                    MTException.InternalException(
                                                        List::class.java.canonicalName + " is null"
                                                    )
                                                )
                                            )
                                        } else {
                                            userSearchParamsService.cleanDataForInsurancePricing()
                                            userSearchParamsService.storeInsurancePricing(data)
                                            toFlowable(Resource.Success(data))
                                        }
                                    }
                                }
                            }
                    }
                }
            }
    }

}
