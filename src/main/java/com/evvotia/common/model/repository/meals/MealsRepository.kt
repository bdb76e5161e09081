/*
 * Fetches meal menus with prices, books meal preorders and cancels all booked preorders for a
 * passenger within an order, passing along the current authorization token. Each method follows
 * the same path: it subscribes to the stored auth info, turns every emitted auth state into a
 * service request, and hands the resulting stream to the reauthorization service. A Loading auth
 * state yields Loading without a request, Success supplies the token from its data, and Failure
 * still sends the request but with a null token.
 */
package com.evvotia.common.model.repository.meals

import com.evvotia.common.api18.model.MealsMenu
import com.evvotia.common.api18.model.MealsPreorder
import com.evvotia.common.api18.model.MealsTickets
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import io.reactivex.Flowable

/**
 * Keeps no state of its own, so its three methods can be called in any order and any number of
 * times.
 */
class MealsRepository(
    private val apiService: ApiService,
    private val authorizationRepository: AuthorizationRepository,
    private val reauthorizationService: ReauthorizationService
) {

    /**
     * Books the given preorder for one passenger in an order and emits the resulting tickets.
     */
    fun bookMealsPreorder(
        mealsPreorder : MealsPreorder,
        orderId : Long,
        passengerId : Long
    ): Flowable<Resource<MealsTickets>> {
        // The whole auth-plus-request chain is wrapped, so the reauthorization service sees
        // failures from both the auth lookup and the booking call.
        return reauthorizationService.handle(
            authorizationRepository.getAuthInfoNoError()
                .flatMap {
                    // Because flatMap is used, every auth emission starts its own request and
                    // their results are merged, so two Success emissions send two bookings.
                    when (it) {
                        is Resource.Loading -> Resource.Loading<MealsTickets>().toFlowable()
                        is Resource.Success -> apiService.bookMealsPreorder(
                            mealsPreorder = mealsPreorder,
                            orderId = orderId,
                            passengerId = passengerId,
                            token = it.data?.token
                        )
                        is Resource.Failure -> apiService.bookMealsPreorder(
                            mealsPreorder = mealsPreorder,
                            orderId = orderId,
                            passengerId = passengerId,
                            token = null
                        )
                    }
                }
        )
    }

    /**
     * Cancels every booked preorder for the passenger in the order. The result type is Void, so
     * callers should rely on the Resource state, not on its data.
     */
    fun cancelAllBookedMealsPreorders(
        orderId : Long,
        passengerId : Long
    ): Flowable<Resource<Void>> {
        return reauthorizationService.handle(
            authorizationRepository.getAuthInfoNoError()
                .flatMap {
                    // A Success whose data is null still makes the call, with a null token,
                    // exactly like the Failure branch.
                    when (it) {
                        is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                        is Resource.Success -> apiService.cancelAllBookedMealsPreorder(
                            orderId = orderId,
                            passengerId = passengerId,
                            token = it.data?.token
                        )
                        is Resource.Failure -> apiService.cancelAllBookedMealsPreorder(
                            orderId = orderId,
                            passengerId = passengerId,
                            token = null
                        )
                    }
                }
        )
    }

    /**
     * Loads the meal menu and its prices for one passenger in an order, using the same
     * auth-to-request chain as the other two methods.
     */
    fun getMealsMenuAndPrice(
        orderId : Long,
        passengerId : Long
    ): Flowable<Resource<MealsMenu>> {
        return reauthorizationService.handle(
            authorizationRepository.getAuthInfoNoError()
                .flatMap {
                    when (it) {
                        is Resource.Loading -> Resource.Loading<MealsMenu>().toFlowable()
                        is Resource.Success -> apiService.getMealsMenuAndPrice(
                            orderId = orderId,
                            passengerId = passengerId,
                            token = it.data?.token
                        )
                        is Resource.Failure -> apiService.getMealsMenuAndPrice(
                            orderId = orderId,
                            passengerId = passengerId,
                            token = null
                        )
                    }
                }
        )
    }
}
