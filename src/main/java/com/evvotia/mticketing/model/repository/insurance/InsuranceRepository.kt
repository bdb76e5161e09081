/*
 * Wraps the API and local storage calls for insurance on an order, and returns each result as a
 * Flowable of Resource so that Loading and Failure states travel down the same stream as data.
 * Fetching products first reads the auth info for a token, then asks the API, drops excluded
 * products and stores the list as insurance pricing in the user search params before emitting it.
 * Booking maps the API result to a domain entity. Cancelling chains the deletion of the stored
 * insurance for the order before its result is emitted.
 */
package com.evvotia.mticketing.model.repository.insurance

import com.evvotia.mticketing.api18.model.InsurancePoliciesOpResult
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService
import com.evvotia.mticketing.entity.insurance.domain.InsurancePoliciesOpResultDomainEntity
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.db.InsuranceStorage
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.mapper.insurance.InsuranceMapper
import com.evvotia.mticketing.model.mapper.insurance.toDomain
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.view.mvp.common.flatMapEmptyOnSuccess
import com.evvotia.mticketing.view.mvp.common.mapOnSuccess
import io.reactivex.Flowable

/**
 * Holds its collaborators as public vals and keeps no state of its own; only
 * userSearchParamsService and insuranceStorage are written to.
 */
class InsuranceRepository(
    val apiService: ApiService,
    val insuranceStorage: InsuranceStorage,
    val userSearchParamsService: UserSearchParamsService,
    val authorizationRepository: AuthorizationRepository,
    val reauthorizationService: ReauthorizationService
) {

    /**
     * Turns the raw API response for one order into a list of UI products; only a Success payload
     * is run through InsuranceMapper, and the token is passed to the API as given, whether null or
     * empty.
     */
    private fun getInsuranceProductsFlowable(
        isOneWayTrip: Boolean,
        orderId: Long,
        token: String?
    ): Flowable<Resource<List<InsuranceProductUiEntity>>> {
        return apiService
            .insuranceProducts(isOneWayTrip, orderId, token)
            .map<Resource<List<InsuranceProductUiEntity>>> {
                // Starts empty so that a Failure response, or a null result from the mapper,
                // still gives an empty list.
                var list: List<InsuranceProductUiEntity>? = listOf()
                if (it is Resource.Success) {
                    list = InsuranceMapper.mapFromApiToUi(it.data)
                }

                // The product with id 14 is left out of the result
                val filteredList = arrayListOf<InsuranceProductUiEntity>()
                if (list != null) {
                    for (el in list) {
                        if (el.id == 14) {
                            continue
                        }
                        filteredList.add(el)
                    }
                }

                // A Loading from the API is passed on as it is, so the empty list is not taken
                // for the products. A Failure reaches callers as Success with an empty list.
                if (it is Resource.Loading) Resource.Loading() else Resource.Success(filteredList)
            }
    }

    fun bookInsuranceProducts(
        productIds: List<Long>,
        orderId: Long
    ): Flowable<Resource<InsurancePoliciesOpResultDomainEntity>> {
        return apiService
            .bookInsuranceProducts(productIds, orderId)
            .mapOnSuccess { it.toDomain() }
    }

    fun cancelInsuranceProducts(
        productIds: List<Long>,
        orderId: Long
    ): Flowable<Resource<InsurancePoliciesOpResultDomainEntity>> {
        return apiService
            .cancelInsuranceProducts(productIds, orderId)
            .flatMap {
                // Each upstream Resource is wrapped again with toFlowable so that the Success
                // branch can switch over to the storage call.
                when (it) {
                    is Resource.Loading -> Resource.Loading().toFlowable()
                    is Resource.Failure -> Resource.Failure(it.exception).toFlowable()
                    is Resource.Success -> when (it.data) {
                        // A Success without data becomes a Failure carrying an InternalException
                        // named after InsurancePoliciesOpResult, and storage is then left
                        // untouched.
                        null -> Resource.Failure(
                            MTException.InternalException(
                                "${InsurancePoliciesOpResult::class.java.canonicalName} is null"
                            )
                        ).toFlowable()

                        else -> insuranceStorage
                            .deleteAll(orderId)
                            .flatMapEmptyOnSuccess {
                                // Chained behind insuranceStorage.deleteAll(orderId), so a cancel
                                // that returned data clears the stored insurance for that order
                                // before the domain result reaches the caller.
                                Resource
                                    .Success(it.data.toDomain())
                                    .toFlowable()
                            }
                    }
                }
            }
    }

    /**
     * Emits Loading while either the auth lookup or the product request is still loading, and
     * emits the stored product list once both succeed.
     */
    fun getInsuranceProducts(
        isOneWayTrip: Boolean,
        orderId: Long
    ): Flowable<Resource<List<InsuranceProductUiEntity>>> {
        return authorizationRepository
            .getAuthInfo()
            .flatMap {
                // A Failure from auth is not passed on to the caller; it falls back to a request
                // with an empty token in the last branch.
                when (it) {
                    is Resource.Loading -> Resource.Loading().toFlowable()
                    is Resource.Success -> {
                        // The token is null when the auth data is absent, and that null goes to
                        // the API unchanged.
                        getInsuranceProductsFlowable(isOneWayTrip, orderId, it.data?.token)
                            .flatMap {
                                when (it) {
                                    is Resource.Loading -> Resource.Loading().toFlowable()
                                    is Resource.Failure -> Resource.Failure(it.exception)
                                        .toFlowable()

                                    is Resource.Success -> when (it.data) {
                                        null -> Resource.Failure(
                                            MTException.InternalException(
                                                "${List::class.java.canonicalName} is null"
                                            )
                                        ).toFlowable()

                                        else -> {
                                            // Old insurance pricing is cleaned before the new list
                                            // is stored, in that order, on each successful fetch.
                                            userSearchParamsService.cleanDataForInsurancePricing()
                                            userSearchParamsService.storeInsurancePricing(it.data)
                                            Resource.Success(it.data).toFlowable()
                                        }
                                    }
                                }
                            }
                    }

                    // Without authorization the products are requested with an empty token
                    is Resource.Failure -> getInsuranceProductsFlowable(isOneWayTrip, orderId, "")
                        .flatMap {
                            // Handled like the authorized branch. For example, an API Failure
                            // arrives here as Success(emptyList), so the pricing is cleared and an
                            // empty list is stored and emitted.
                            when (it) {
                                is Resource.Loading -> Resource.Loading().toFlowable()
                                is Resource.Failure -> Resource.Failure(it.exception)
                                    .toFlowable()

                                is Resource.Success -> when (it.data) {
                                    null -> Resource.Failure(
                                        MTException.InternalException(
                                            "${List::class.java.canonicalName} is null"
                                        )
                                    ).toFlowable()

                                    else -> {
                                        userSearchParamsService.cleanDataForInsurancePricing()
                                        userSearchParamsService.storeInsurancePricing(it.data)
                                        Resource.Success(it.data).toFlowable()
                                    }
                                }
                            }
                        }
                }
            }
    }
}
