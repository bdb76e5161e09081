/*
 * Clears the signed-in user's local state. It reads the stored auth info, then removes it along
 * with the user, passenger and cached order data. It then reads the purchase-in-progress flag, and
 * after that resets the stored contacts and last-authorized values and sets flags on shared
 * singletons so that order and fast-buy state reload. logOutOnChangeStand runs that full chain
 * only when auth info is present; otherwise it only drops cached orders and sets two of the reload
 * flags. Loading states from storage are passed on as Loading.
 */
package com.evvotia.mticketing.model.interactor.user

import com.evvotia.mticketing.data.storage.UfsUserContactsStorage
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.OrdersCacheService
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.common.BuyStorage
import com.evvotia.mticketing.model.data.storage.db.AuthorizationStorage
import com.evvotia.mticketing.model.data.storage.db.OrderCachedStorage
import com.evvotia.mticketing.model.data.storage.db.PassengerStorage
import com.evvotia.mticketing.model.data.storage.db.UserStorage
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.mticketing.view.mvp.common.andThen
import com.evvotia.mticketing.view.mvp.common.doOnSuccess
import com.evvotia.mticketing.view.views.fast_buy_widget.FastBuyState

import io.reactivex.Flowable

class UserLogOutServiceImpl(
    private val userStorage: UserStorage,
    private val authorizationStorage: AuthorizationStorage,
    private val passengerStorage: PassengerStorage,
    private val lastAuthorizedStorage: LastAuthorizedStorage,
    private val orderCachedStorage: OrderCachedStorage,
    private val ufsUserContactsStorage: UfsUserContactsStorage,
    private val buyStorage: BuyStorage
) : UserLogOutService {

    /**
     * Any auth result other than Loading, including a Failure, goes on to the wipe, so logout
     * still runs when the auth info cannot be read.
     */
    override fun logOut(): Flowable<Resource<Void?>> =
        authorizationStorage.getAuthInfo().flatMap { userAuthResource ->
            when (userAuthResource) {
                is Resource.Loading -> Resource.Loading<Void?>().toFlowable()
                else -> {
                    authorizationStorage.removeAuthInfo()
                        .andThen(userStorage.removeAll())
                        .andThen(passengerStorage.removeAll())
                        .andThen(orderCachedStorage.removeAllFromCache())
                        .andThen(buyStorage.isBuyInProgress())
                        .flatMap { buyStorageBooleanResource ->
                            when (buyStorageBooleanResource) {
                                is Resource.Loading -> Resource.Loading<Void?>().toFlowable()
                                is Resource.Failure -> Resource.Failure<Void?>(buyStorageBooleanResource.exception)
                                    .toFlowable()
                                is Resource.Success -> {
                                    val isBuyInProcess = buyStorageBooleanResource.data
                                    when {
                                        // A Success carrying null becomes an InternalException
                                        // failure whose message names java.lang.Boolean. True and
                                        // false both give Success, so a purchase in progress does
                                        // not stop logout.
                                        isBuyInProcess == null -> Resource.Failure<Void?>(
                                            MTException.InternalException(
                                                Boolean::class.javaObjectType.canonicalName + " is null"
                                            )
                                        ).toFlowable()
                                        else -> Resource.Success<Void?>().toFlowable()
                                    }
                                }
                            }
                        }.doOnSuccess {
                            // The contact email and phone are cleared with null, while the
                            // last-authorized email is set to an empty string and customerId to
                            // -1.
                            ufsUserContactsStorage.storeEmail(null)
                            ufsUserContactsStorage.storePhone(null)

                            lastAuthorizedStorage.setEmail("")
                            lastAuthorizedStorage.customerId = -1
                            // These are static singletons, so the flags set here are seen by every
                            // reader of OrdersCacheService or FastBuyState after logout.
                            OrdersCacheService.needToShowFullScreenPreloader = true
                            OrdersCacheService.postRemoveAll()
                            OrdersCacheService.disposeNearestOrderDisposable(byEvent = true)
                            FastBuyState.needToUpdate = true
                        }
                }
            }
        }

    /**
     * A Failure reading auth info only clears the order cache and sets the reload flags, leaving
     * contacts and last-authorized values as they are. A Success delegates to logOut, which reads
     * the auth info a second time.
     */
    override fun logOutOnChangeStand(): Flowable<Resource<Void?>> =
        authorizationStorage.getAuthInfo().flatMap { userAuthResource ->
            when (userAuthResource) {
                is Resource.Loading -> Resource.Loading<Void?>().toFlowable()
                is Resource.Failure -> orderCachedStorage.removeAllFromCache()
                    .doOnSuccess {
                        FastBuyState.needToUpdate = true
                        OrdersCacheService.needToShowFullScreenPreloader = true
                    }
                is Resource.Success -> logOut()
            }
        }
}
