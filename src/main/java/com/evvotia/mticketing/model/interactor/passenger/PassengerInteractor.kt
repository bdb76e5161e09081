/*
 * Declares the passenger operations offered to the presentation layer. Reads return Flowable
 * streams of Resource wrappers, and writes take a domain Passenger plus an update timestamp.
 * Synchronization starts without a result, while its status is published through a BehaviorRelay;
 * the suggestion methods come from the parent Suggestion interface.
 */
package com.evvotia.mticketing.model.interactor.passenger

import com.jakewharton.rxrelay2.BehaviorRelay
import com.evvotia.mticketing.domain.models.PassengerPassage
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.Suggestion
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import io.reactivex.Flowable
import org.joda.time.DateTime

interface PassengerInteractor : Suggestion {

    /**
     * Обновление данных пассажира (ageType) в списке passengerPassages на позиции position
     */
    fun updatePassengerPassage(
        passengerPassages: List<PassengerPassage>,
        passengerId: Long,
        ageType: Passenger.AgeType,
        position: Int
    ): Flowable<Resource<List<PassengerPassage>>>

    fun isListPassengersEmpty(): Flowable<Resource<Boolean>>

    fun getPassengersList(): Flowable<Resource<List<Passenger>>>

    /**
     * Gives out the relay itself rather than a derived stream, so all subscribers share it, and as
     * a BehaviorRelay it hands each new subscriber the latest published status at once.
     */
    fun subscribeToSyncPublisher(): BehaviorRelay<Resource<Void>>

    fun getPassengerLiveData(strategy: RoomObserveStrategy = RoomObserveStrategy.DEFAULT): Flowable<Resource<List<Passenger>>>

    fun getPassengerById(id: Long): Flowable<Resource<Passenger?>>

    /**
     * Обновление пассажира в бд
     */
    fun updatePassenger(passenger: Passenger, updateDate: DateTime): Flowable<Resource<Void>>

    /**
     * Добавление пассажира в бд
     */
    fun putPassenger(passenger: Passenger, updateDate: DateTime): Flowable<Resource<Void>>

    /**
     * Удалить пассажира из БД
     */
    fun removePassengerById(id: Long): Flowable<Resource<Void>>

    /**
     * Метод запуска синхронизации БД
     */
    fun synchronizePassengers()

    /**
     * isForce is handed to the repository's synchronization unchanged; the no-argument overload
     * passes false.
     */
    fun synchronizePassengers(isForce: Boolean)

    fun isAuthorized(): Flowable<Resource<Boolean>>

    fun preFillPassengers(): Flowable<Resource<Void>>

    fun getSinglePassenger(): Flowable<Resource<Passenger?>>
}
