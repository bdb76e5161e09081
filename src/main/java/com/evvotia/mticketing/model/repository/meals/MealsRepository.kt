/*
 * Wraps three meal-preorder API calls (fetch menu and prices, book a preorder, cancel all booked
 * preorders) so that each first reads the current auth info and then calls ApiService with its
 * token. All three follow the same path: a Loading auth state becomes a Loading result of the
 * target type, a Success passes its token, and a Failure still makes the call but with a null
 * token. The composed stream is then handed to reauthorizationService.handle before it is
 * returned.
 */
package com.evvotia.mticketing.model.repository.meals

import com.evvotia.mticketing.api18.model.MealsMenu
import com.evvotia.mticketing.api18.model.MealsPreorder
import com.evvotia.mticketing.api18.model.MealsTickets
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository

import io.reactivex.Flowable

class MealsRepository(
    private val apiService: ApiService,
    private val authorizationRepository: AuthorizationRepository,
    private val reauthorizationService: ReauthorizationService
) {

    fun getMealsMenuAndPrice(orderId: Long, passengerId: Long): Flowable<Resource<MealsMenu>> {
        // Because of flatMap, every auth emission, including repeated ones, starts its own API
        // call; if resource.data is null the token sent is null as well.
        val flowable = authorizationRepository
            .getAuthInfoNoError()
            .flatMap { resource ->
                when (resource) {
                    is Resource.Loading -> Resource.Loading<MealsMenu>().toFlowable()
                    is Resource.Success -> apiService.getMealsMenuAndPrice(orderId, passengerId, resource.data?.token)
                    is Resource.Failure -> apiService.getMealsMenuAndPrice(orderId, passengerId, null)
                }
            }
        // The wrapping is applied to the whole composed chain, so the handler sees the auth lookup
        // as well as the API call.
        return reauthorizationService.handle(flowable)
    }

    /**
     * The same auth-then-call pattern as getMealsMenuAndPrice, here forwarding mealsPreorder
     * together with the order and passenger ids.
     */
    fun bookMealsPreorder(mealsPreorder: MealsPreorder, orderId: Long, passengerId: Long): Flowable<Resource<MealsTickets>> {
        val flowable = authorizationRepository
            .getAuthInfoNoError()
            .flatMap { resource ->
                when (resource) {
                    is Resource.Loading -> Resource.Loading<MealsTickets>().toFlowable()
                    is Resource.Success -> apiService.bookMealsPreorder(mealsPreorder, orderId, passengerId, resource.data?.token)
                    is Resource.Failure -> apiService.bookMealsPreorder(mealsPreorder, orderId, passengerId, null)
                }
            }
        return reauthorizationService.handle(flowable)
    }

    /**
     * The result is typed Void, so a Success here carries no payload for callers to read.
     */
    fun cancelAllBookedMealsPreorders(orderId: Long, passengerId: Long): Flowable<Resource<Void>> {
        val flowable = authorizationRepository
            .getAuthInfoNoError()
            .flatMap { resource ->
                when (resource) {
                    is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                    is Resource.Success -> apiService.cancelAllBookedMealsPreorder(orderId, passengerId, resource.data?.token)
                    is Resource.Failure -> apiService.cancelAllBookedMealsPreorder(orderId, passengerId, null)
                }
            }
        return reauthorizationService.handle(flowable)
    }
}
