/*
 * Wraps the baggage API calls so that each one first reads the current authorization state and
 * then calls the API with its token, or with a null token when authorization has failed. Each
 * request returns a Flowable of Resource. A Loading authorization state is passed on as Loading
 * without calling the API, and every chain is passed through the reauthorization service before it
 * is returned. Hand-luggage prices are cached per baggage type in a map that lives across calls
 * until clearCachedPrices empties it. Hand-luggage and pet prices whose response data is null
 * become an InternalException failure.
 */
package com.evvotia.mticketing.model.repository.baggage

import com.evvotia.mticketing.api18.model.Amount
import com.evvotia.mticketing.api18.model.BaggageTickets
import com.evvotia.mticketing.api18.model.BaggagesPreorder
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository

import io.reactivex.Flowable

/**
 * Its only state is the price cache; the API, authorization and reauthorization collaborators are
 * injected through the constructor.
 */
class BaggageRepository(
        private val apiService: ApiService,
        private val authorizationRepository: AuthorizationRepository,
        private val reauthorizationService: ReauthorizationService
) {

    /**
     * Keyed only by baggageType, not by order, passenger or segment. A price cached for one order
     * is therefore returned for any later order with the same type, until clearCachedPrices runs.
     * It is a plain mutable map with no locking.
     */
    private val amountMap = mutableMapOf<String, Amount>()

    fun bookBaggagePreorder(
            preorder: BaggagesPreorder, passengerId: Long, orderId: Long
    ): Flowable<Resource<BaggageTickets>> {
        // flatMap runs once for each authorization state emitted, so a Loading emission followed
        // by a Success emission yields Loading and then the API result.
        return authorizationRepository.getAuthInfoNoError().flatMap { authorizationInfo ->
            when (authorizationInfo) {
                is Resource.Loading -> Resource.Loading<BaggageTickets>().toFlowable()
                is Resource.Success -> {
                    // Success can still carry null data, in which case the call goes out with a
                    // null token, just as in the Failure branch.
                    val token = authorizationInfo.data?.token
                    apiService.bookBaggagePreorder(preorder, passengerId, orderId, token)
                }
                is Resource.Failure -> {
                    // An authorization failure does not stop the request; it is sent without a
                    // token.
                    apiService.bookBaggagePreorder(preorder, passengerId, orderId, null)
                }
            }
        }.run { reauthorizationService.handle(this) }
    }

    /**
     * Follows the same authorization branching as booking; Void carries no payload, so callers
     * only learn the Resource state.
     */
    fun cancelAllBookedBaggagePreorders(orderId: Long, passengerId: Long): Flowable<Resource<Void>> {
        return authorizationRepository.getAuthInfoNoError().flatMap { authorizationInfo ->
            when (authorizationInfo) {
                is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                is Resource.Success -> {
                    val token = authorizationInfo.data?.token
                    apiService.cancelAllBookedBaggagePreorders(orderId, passengerId, token)
                }
                is Resource.Failure -> {
                    apiService.cancelAllBookedBaggagePreorders(orderId, passengerId, null)
                }
            }
        }.run { reauthorizationService.handle(this) }
    }

    /**
     * After this call, the next hand-luggage price request for any type goes to the API again.
     */
    fun clearCachedPrices() {
        amountMap.clear()
    }


    /**
     * The cache check runs when the method is called, not when the Flowable is subscribed.
     * segmentId is neither sent to the API nor used as the key.
     */
    fun getHandLuggageBaggagePrice(
            orderId: Long, passengerId: Long, segmentId: Int, baggageType: String
    ): Flowable<Resource<Amount>> {
        // Example: the first call for type "A" fetches and stores the price; a second call for "A"
        // returns Success at once, skipping authorization and reauthorization handling.
        // containsKey guards the nullable map lookup.
        if (amountMap.containsKey(baggageType)) return Resource.Success(amountMap[baggageType]).toFlowable()

        return authorizationRepository.getAuthInfoNoError().flatMap { authorizationInfo ->
            when (authorizationInfo) {
                is Resource.Loading -> Resource.Loading<Amount>().toFlowable()

                is Resource.Success -> apiService.getHandLuggagePrice(
                        orderId, passengerId, baggageType, authorizationInfo.data?.token
                ).flatMap { luggagePriceResource ->
                    when (luggagePriceResource) {
                        is Resource.Loading -> Resource.Loading<Amount>().toFlowable()
                        is Resource.Failure ->
                            Resource.Failure<Amount>(luggagePriceResource.exception).toFlowable()
                        is Resource.Success -> {
                            val amount = luggagePriceResource.data
                            // A successful response without data is turned into a failure, so that
                            // null is never cached or emitted as Success.
                            if (amount == null) {
                                Resource.Failure<Amount>(
                                        MTException.InternalException(Amount::class.java.canonicalName + " is null")
                                ).toFlowable()
                            } else {
                                // Only non-null successful prices are stored; Loading and Failure
                                // are never cached, so a later call retries the API.
                                amountMap[baggageType] = amount
                                Resource.Success(amount).toFlowable()
                            }
                        }
                    }
                }

                is Resource.Failure -> apiService.getHandLuggagePrice(
                        orderId, passengerId, baggageType, null
                ).flatMap { luggagePriceResource ->
                    when (luggagePriceResource) {
                        is Resource.Loading -> Resource.Loading<Amount>().toFlowable()
                        is Resource.Failure ->
                            Resource.Failure<Amount>(luggagePriceResource.exception).toFlowable()
                        is Resource.Success -> {
                            val amount = luggagePriceResource.data
                            if (amount == null) {
                                Resource.Failure<Amount>(
                                        MTException.InternalException(Amount::class.java.canonicalName + " is null")
                                ).toFlowable()
                            } else {
                                // Same caching rule as the authorized branch, so a price fetched
                                // without a token is also reused for later calls.
                                amountMap[baggageType] = amount
                                Resource.Success(amount).toFlowable()
                            }
                        }
                    }
                }
            }
        }.run { reauthorizationService.handle(this) }
    }



    /**
     * Maps the response exactly like the hand-luggage price but caches nothing, so every call
     * reaches the API.
     */
    fun getPetTransportationPrice(orderId: Long, passengerId: Long, petName: String): Flowable<Resource<Amount>> {
        return authorizationRepository.getAuthInfoNoError().flatMap { authorizationInfo ->
            when (authorizationInfo) {
                is Resource.Loading -> Resource.Loading<Amount>().toFlowable()
                is Resource.Success -> {
                    val token = authorizationInfo.data?.token
                    apiService.getPetTransportationPrice(orderId, passengerId, petName, token)
                            .flatMap { petTransportationPriceResource ->
                                when (petTransportationPriceResource) {
                                    is Resource.Loading -> Resource.Loading<Amount>().toFlowable()
                                    is Resource.Failure ->
                                        Resource.Failure<Amount>(petTransportationPriceResource.exception).toFlowable()
                                    is Resource.Success -> {
                                        val amount = petTransportationPriceResource.data
                                        if (amount == null) {
                                            Resource.Failure<Amount>(
                                                    MTException.InternalException(Amount::class.java.canonicalName + " is null")
                                            ).toFlowable()
                                        } else {
                                            // The price is returned without being stored, unlike
                                            // the hand-luggage branch.
                                            Resource.Success(amount).toFlowable()
                                        }
                                    }
                                }
                            }
                }
                is Resource.Failure -> {
                    apiService.getPetTransportationPrice(orderId, passengerId, petName, null)
                            .flatMap { petTransportationPriceResource ->
                                when (petTransportationPriceResource) {
                                    is Resource.Loading -> Resource.Loading<Amount>().toFlowable()
                                    is Resource.Failure ->
                                        Resource.Failure<Amount>(petTransportationPriceResource.exception).toFlowable()
                                    is Resource.Success -> {
                                        val amount = petTransportationPriceResource.data
                                        if (amount == null) {
                                            Resource.Failure<Amount>(
                                                    MTException.InternalException(Amount::class.java.canonicalName + " is null")
                                            ).toFlowable()
                                        } else {
                                            Resource.Success(amount).toFlowable()
                                        }
                                    }
                                }
                            }
                }
            }
        }.run { reauthorizationService.handle(this) }
    }


    /**
     * Unlike the hand-luggage and pet price methods, the API Resource is returned unmapped, so a
     * Success with null data reaches the caller as is. declaredValue may be null and is forwarded
     * unchanged.
     */
    fun getSpecBaggagePrice(orderId: Long, passengerId: Long, description: String, placeQuantity: Int,
                            declaredValue: Double?, carNumber: String): Flowable<Resource<Amount>> {
        // No price caching
        return authorizationRepository.getAuthInfoNoError().flatMap { authorizationInfo ->
            when (authorizationInfo) {
                is Resource.Loading -> Resource.Loading<Amount>().toFlowable()
                is Resource.Success -> {
                    val token = authorizationInfo.data?.token
                    apiService.getSpecLuggagePrice(
                            orderId, passengerId, description, placeQuantity, declaredValue, carNumber, token
                    )
                }
                is Resource.Failure -> apiService.getSpecLuggagePrice(
                        orderId, passengerId, description, placeQuantity, declaredValue, carNumber, null
                )
            }
        }.run { reauthorizationService.handle(this) }
    }
}
