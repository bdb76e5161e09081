/*
 * Fetches baggage and pet transport prices and books or cancels baggage preorders. Each call first
 * reads the current auth info, then calls the API service with its token, or with a null token
 * when the auth info is a failure. Every public method except clearCachedPrices builds the same
 * chain. getAuthInfoNoError emits a Resource, a Loading state is passed on as Loading, and each
 * Success or Failure starts one API request through flatMap. The whole chain is handed to
 * reauthorizationService.handle, whose result is what callers receive. Only hand-luggage prices
 * are kept, in a shared in-memory map that clearCachedPrices empties.
 */
package com.evvotia.common.model.repository.baggage

import com.evvotia.common.api18.model.Amount
import com.evvotia.common.api18.model.BaggageTickets
import com.evvotia.common.api18.model.BaggagesPreorder
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.repository.authorization.AuthorizationRepository

import io.reactivex.Flowable

class BaggageRepository(
        private val apiService: ApiService,
        private val authorizationRepository: AuthorizationRepository,
        private val reauthorizationService: ReauthorizationService
) {
    /**
     * Cached hand-luggage prices keyed by orderId, passengerId, segmentId and baggageType, so a
     * stored amount is returned only for the same lookup until clearCachedPrices runs.
     */
    private val amountMap = mutableMapOf<String, Amount>()

    /**
     * Returns the cached amount without any network call when this lookup was priced before.
     * Otherwise it fetches the price and stores it on success.
     */
    fun getHandLuggageBaggagePrice(orderId: Long, passengerId: Long, segmentId: Int, baggageType: String): Flowable<Resource<Amount>> {
        // For orderId 12, passengerId 7, segmentId 2 and baggageType "CABIN" the key is
        // "12:7:2:CABIN". The colons keep the parts apart, so orderId 1 with passengerId 27 gives
        // "1:27:..." and cannot collide with that key.
        val cacheKey = "$orderId:$passengerId:$segmentId:$baggageType"
        // A hit is checked with containsKey rather than a null lookup. Only non-null amounts are
        // ever stored, so a present key always yields an amount, returned without touching the
        // auth or API chain.
        return when (amountMap.containsKey(cacheKey)) {
            true -> Resource.Success(amountMap[cacheKey]).toFlowable()
            // On a miss, nothing is stored until an API Success with non-null data arrives. A
            // Loading or Failure leaves the key absent, so the next call for the same lookup asks
            // the API again.
            false -> reauthorizationService.handle(
                    authorizationRepository.getAuthInfoNoError().flatMap { authInfoResource ->
                        when (authInfoResource) {
                            is Resource.Loading -> Resource.Loading<Amount>().toFlowable()
                            is Resource.Success -> apiService
                                    .getHandLuggagePrice(orderId, passengerId, baggageType, authInfoResource.data?.token)
                                    .flatMap { result ->
                                        when(result) {
                                            is Resource.Loading -> Resource.Loading<Amount>().toFlowable()
                                            is Resource.Failure -> Resource.Failure<Amount>(result.exception).toFlowable()
                                            is Resource.Success -> {
                                                // A Success with null data is turned into a Failure
                                                // carrying an InternalException whose message names
                                                // the Amount class. Nothing is cached in that case.
                                                result.data?.let { amount ->
                                                    amountMap[cacheKey] = amount
                                                    // The amount is stored before the Success is
                                                    // emitted, so a subscriber that asks again for the
                                                    // same key while handling this result already gets
                                                    // the cached value.
                                                    Resource.Success(amount).toFlowable()
                                                } ?: Resource.Failure<Amount>(MTException.InternalException("${Amount::class.java.canonicalName} is null")).toFlowable()
                                            }
                                        }

                                    }
                            is Resource.Failure -> apiService
                                    .getHandLuggagePrice(orderId, passengerId, baggageType, null)
                                    .flatMap { result ->
                                        when(result) {
                                            is Resource.Loading -> Resource.Loading<Amount>().toFlowable()
                                            is Resource.Failure -> Resource.Failure<Amount>(result.exception).toFlowable()
                                            is Resource.Success -> {
                                                // The no-token path writes to the same key as the
                                                // token path. A price fetched without a token is
                                                // therefore served from cache later, even after auth
                                                // info succeeds.
                                                result.data?.let { amount ->
                                                    amountMap[cacheKey] = amount
                                                    Resource.Success(amount).toFlowable()
                                                } ?: Resource.Failure<Amount>(MTException.InternalException("${Amount::class.java.canonicalName} is null")).toFlowable()
                                            }
                                        }
                                    }
                        }
                    })
        }
    }

    fun getPetTransportationPrice(orderId: Long, passengerId: Long, petName: String): Flowable<Resource<Amount>> {
        // Uses the same auth branching as the hand-luggage lookup, but nothing is cached, so every
        // call sends a new request. A Success with null data again becomes an InternalException
        // failure.
        return reauthorizationService.handle(
                authorizationRepository.getAuthInfoNoError().flatMap { authInfoResource ->
                    when (authInfoResource) {
                        is Resource.Loading -> Resource.Loading<Amount>().toFlowable()
                        is Resource.Success -> apiService
                                .getPetTransportationPrice(orderId, passengerId, petName, authInfoResource.data?.token)
                                .flatMap { result ->
                                    when(result) {
                                        is Resource.Loading -> Resource.Loading<Amount>().toFlowable()
                                        is Resource.Failure -> Resource.Failure<Amount>(result.exception).toFlowable()
                                        is Resource.Success -> {
                                            result.data?.let { amount ->
                                                Resource.Success(amount).toFlowable()
                                            } ?: Resource.Failure<Amount>(MTException.InternalException("${Amount::class.java.canonicalName} is null")).toFlowable()
                                        }
                                    }
                                }
                        is Resource.Failure -> apiService
                                .getPetTransportationPrice(orderId, passengerId, petName, null)
                                .flatMap { result ->
                                    when(result) {
                                        is Resource.Loading -> Resource.Loading<Amount>().toFlowable()
                                        is Resource.Failure -> Resource.Failure<Amount>(result.exception).toFlowable()
                                        is Resource.Success -> {
                                            result.data?.let { amount ->
                                                Resource.Success(amount).toFlowable()
                                            } ?: Resource.Failure<Amount>(MTException.InternalException("${Amount::class.java.canonicalName} is null")).toFlowable()
                                        }
                                    }
                                }
                    }
                })
    }

    fun getSpecBaggagePrice(
            orderId: Long,
            passengerId: Long,
            description: String,
            placeQuantity: Int,
            declaredValue: Double?,
            carNumber: String
    ): Flowable<Resource<Amount>> {
        // Unlike the pet and hand-luggage prices, the API flowable is returned as is, so a Success
        // carrying null data reaches the caller unchanged. declaredValue may be null and is
        // forwarded without a default.
        return reauthorizationService.handle(
                authorizationRepository.getAuthInfoNoError().flatMap { authInfoResource ->
                    when (authInfoResource) {
                        is Resource.Loading -> Resource.Loading<Amount>().toFlowable()
                        is Resource.Success -> apiService.getSpecLuggagePrice(orderId, passengerId, description, placeQuantity, declaredValue, carNumber, authInfoResource.data?.token)
                        is Resource.Failure -> apiService.getSpecLuggagePrice(orderId, passengerId, description, placeQuantity, declaredValue, carNumber, null)
                    }
                })
    }

    fun bookBaggagePreorder(
            preorder: BaggagesPreorder,
            passengerId: Long,
            orderId: Long
    ): Flowable<Resource<BaggageTickets>> {
        // Booking goes through the same auth branching. On an auth Failure the preorder is still
        // sent, with a null token, and the result of that request is passed through untouched.
        return reauthorizationService.handle(
                authorizationRepository.getAuthInfoNoError().flatMap { authInfoResource ->
                    when (authInfoResource) {
                        is Resource.Loading -> Resource.Loading<BaggageTickets>().toFlowable()
                        is Resource.Success -> apiService.bookBaggagePreorder(preorder, passengerId, orderId, authInfoResource.data?.token)
                        is Resource.Failure -> apiService.bookBaggagePreorder(preorder, passengerId, orderId, null)
                    }
                })
    }

    fun cancelAllBookedBaggagePreorders(orderId: Long, passengerId: Long): Flowable<Resource<Void>> {
        // Cancelling does not touch amountMap, so cached hand-luggage prices for this order and
        // passenger stay until clearCachedPrices is called.
        return reauthorizationService.handle(
                authorizationRepository.getAuthInfoNoError().flatMap { authInfoResource ->
                    when (authInfoResource) {
                        is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                        is Resource.Success -> apiService.cancelAllBookedBaggagePreorders(orderId, passengerId, authInfoResource.data?.token)
                        is Resource.Failure -> apiService.cancelAllBookedBaggagePreorders(orderId, passengerId, null)
                    }
                })
    }

    fun clearCachedPrices() {
        // Drops every cached price for all orders and passengers at once, so each following
        // hand-luggage lookup goes back to the API.
        amountMap.clear()
    }
}
