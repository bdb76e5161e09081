/*
 * Logs the user out on each emission of the stored auth info. Unless that state is Loading, it
 * removes auth info, users, passengers and cached orders in that order and then reads the
 * buy-in-progress state. It maps that state onto a Void Resource, and the doOnSuccess step then
 * clears the active user, the stored contacts and the last-authorized values, and disposes the
 * nearest-order work for the three scenarios. The stand-change variant reuses the full logout when
 * auth info is a Success. When auth info is a Failure, it only clears the orders cache and
 * requests full-screen preloaders for the same three scenarios.
 */
package com.evvotia.common.model.interactor.user

import com.evvotia.common.ActiveUser
import com.evvotia.common.data.storage.UfsUserContactsStorage
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.common.BuyStorage
import com.evvotia.common.model.data.storage.db.AuthorizationStorage
import com.evvotia.common.model.data.storage.db.PassengerStorage
import com.evvotia.common.model.data.storage.db.UserStorage
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.common.model.repository.orders.OrdersRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.common.andThen
import com.evvotia.common.mvp.common.doOnSuccess
import io.reactivex.Flowable

/**
 * Сервис слоя интеракторов.
 * Отвечает за выход из аккаунта пользователя
 *
 */
class UserLogOutServiceImpl(
    private val userStorage: UserStorage,
    private val authorizationStorage: AuthorizationStorage,
    private val passengerStorage: PassengerStorage,
    private val lastAuthorizedStorage: LastAuthorizedStorage,
    private val ufsUserContactsStorage: UfsUserContactsStorage,
    private val buyStorage: BuyStorage,
    private val ordersRepository: OrdersRepository
) : UserLogOutService {

    /**
     * Метод для выхода из аккаунта пользователя
     */
    override fun logOut(): Flowable<Resource<Void>> =
        authorizationStorage.authInfo.flatMap { authInfoState ->
            when (authInfoState) {
                is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                else -> authorizationStorage.removeAuthInfo()
                    .andThen(userStorage.removeAll())
                    .andThen(passengerStorage.removeAll())
                    .andThen(ordersRepository.removeAllFromCache())
                    .andThen(buyStorage.isBuyInProgress())
                    .flatMap {
                        // Loading and Failure pass through with their type changed to Void; for
                        // Success only the presence of data matters, and its true/false value is
                        // never read.
                        when (it) {
                            is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                            is Resource.Failure -> Resource.Failure<Void>(it.exception)
                                .toFlowable()
                            is Resource.Success -> {
                                // A Success without data becomes an InternalException whose
                                // message reads "java.lang.Boolean is null".
                                if (it.data == null) {
                                    Resource.Failure<Void>(
                                        MTException.InternalException(
                                            "${Boolean::class.javaObjectType.canonicalName} is null"
                                        )
                                    ).toFlowable()
                                } else {
                                    // A purchase in progress (true) gives the same result as
                                    // false, so it never blocks the logout.
                                    Resource.Success<Void>().toFlowable()
                                }
                            }
                        }
                    }
                    .doOnSuccess {
                        // The active user is cleared first, before the contact values and
                        // preference values are blanked.
                        ActiveUser.putUser(null)
                        // очищаю данные о пользователе полученные от ufs
                        ufsUserContactsStorage.storeEmail("")
                        ufsUserContactsStorage.storePhone("")
                        // The email and customerId are reset together, so neither keeps the
                        // previous user's values.
                        lastAuthorizedStorage.email = ""
                        lastAuthorizedStorage.customerId = -1
                        // очищаю заказы
                        ordersRepository.postRemoveAll()
                        // Each of the three scenarios is disposed on its own call with fromThread
                        // = true, and all three are covered: ticket only, pre-booking only, and
                        // both together.
                        ordersRepository.disposeNearestOrderDisposable(
                            scenario = Scenario.ONLY_TICKET,
                            fromThread = true
                        )
                        ordersRepository.disposeNearestOrderDisposable(
                            scenario = Scenario.ONLY_PRE_BOOKING,
                            fromThread = true
                        )
                        ordersRepository.disposeNearestOrderDisposable(
                            scenario = Scenario.ONLY_TICKET_PRE_BOOKING,
                            fromThread = true
                        )
                    }
            }
        }

    /**
     * Метод для выхода из аккаунта при смене стенда
     * Если пользователь авторизован - разлогинивает его,
     * иначе просто очищает актуальные заказы
     */
    override fun logOutOnChangeStand(): Flowable<Resource<Void>> {
        // The Success and Failure states of the auth info decide what happens: Success is treated
        // as a signed-in user and runs the full logOut, which reads authInfo again itself, while
        // Failure only clears cached orders.
        return authorizationStorage.authInfo.flatMap { authInfo ->
            when (authInfo) {
                is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                is Resource.Success -> logOut()
                is Resource.Failure -> ordersRepository
                    .removeAllFromCache()
                    .doOnSuccess {
                        // The preloader flags are set only after the cache removal reports
                        // success, and they cover the same three scenarios that logOut disposes.
                        ordersRepository.setNeedToShowFullScreenPreloader(Scenario.ONLY_TICKET, true)
                        ordersRepository.setNeedToShowFullScreenPreloader(Scenario.ONLY_PRE_BOOKING, true)
                        ordersRepository.setNeedToShowFullScreenPreloader(Scenario.ONLY_TICKET_PRE_BOOKING, true)
                    }
            }
        }
    }
}
