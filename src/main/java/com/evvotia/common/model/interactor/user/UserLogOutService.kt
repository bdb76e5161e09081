package com.evvotia.common.model.interactor.user

import com.evvotia.common.model.common.Resource
import io.reactivex.Flowable

/**
 * Both methods return Void in Resource, so callers act on the state alone, never on data.
 */
interface UserLogOutService {
    /**
     * Метод для выхода из аккаунта пользователя
     */
    fun logOut(): Flowable<Resource<Void>>

    /**
     * Метод для выхода из аккаунта при смене стенда
     * Если пользователь авторизован - разлогинивает его,
     * иначе просто очищает актуальные заказы
     */
    fun logOutOnChangeStand(): Flowable<Resource<Void>>
}
