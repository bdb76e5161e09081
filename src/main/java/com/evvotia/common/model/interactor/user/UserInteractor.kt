package com.evvotia.common.model.interactor.user

import com.evvotia.common.entity.user.domain.UserDomainEntity
import com.evvotia.common.entity.user.ui.UserUIEntity
import com.evvotia.common.model.common.Resource
import io.reactivex.Flowable

/**
 * Интерфейс для работы с данными о пользователе
 */
interface UserInteractor {

    /**
     * Получение моих данных
     *
     */
    fun getMeInfo(): Flowable<Resource<UserUIEntity?>>

    /**
     * Получение domain-моделей данных пользователя
     */
    fun getMeInfoDomainEntity(): Flowable<Resource<UserDomainEntity?>>

    /**
     * Реактивные изменения domain-моделей пользователя
     */
    fun getMeInfoDomainEntityLiveData(): Flowable<Resource<UserDomainEntity?>>

    /**
     * Отправка уведомления об изменении моих данных
     */
    fun updateMeInfo(): Flowable<Resource<Any>>

    /**
     * Реактивные изменения UI-Models данных о пользователе
     * @see UserUIEntity
     */
    fun getMeInfoLiveData(): Flowable<Resource<UserUIEntity?>>

    /**
     * Обновления данных о пользователе
     */
    fun putMeInfo(userDomainEntity: UserDomainEntity): Flowable<Resource<Any>>

    /**
     *  Удаление персональных данных
     */
    fun deletePersonalData(
        fullName: String,
        email: String,
        phone: String
    ): Flowable<Resource<Any>>

    /**
     *  Требуется сразу после окончания авторизации:
     *  Проверка были ли произведены изменения в данных о пользователи по сравнению с сохраненными данными
     *  возвращает true если были произведены изменения в данных
     */
    fun isUserChanged(userDomainEntity: UserDomainEntity): Flowable<Resource<Boolean>>

    /**
     * Изменение пароля
     */
    fun changePassword(
        currentPassword: String,
        newPassword: String,
        newConfirmPassword: String
    ): Flowable<Resource<Void>>

    /**
     * Logout
     */
    fun logOut(): Flowable<Resource<Void>>
}
