/*
 * Contract for the passenger list, covering syncing, reading, adding, updating and removing
 * passengers, and checks for an empty list and for authorization. synchronizePassengers returns
 * nothing, so its outcome is published through the BehaviorRelay from subscribeToSyncPublisher,
 * which replays the latest Resource to each new subscriber. Every other call returns a Flowable of
 * Resource.
 */
package com.evvotia.common.model.interactor.passenger

import com.jakewharton.rxrelay2.BehaviorRelay
import com.evvotia.common.domain.models.PassengerPassage
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.Suggestion
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import io.reactivex.Flowable
import org.joda.time.DateTime

interface PassengerInteractor : Suggestion {

    fun synchronizePassengers(isForce: Boolean)

    fun subscribeToSyncPublisher(): BehaviorRelay<Resource<Void>>

    fun getSinglePassenger(): Flowable<Resource<Passenger>>

    fun getPassengerById(id: Long): Flowable<Resource<Passenger>>

    /**
     * Takes the current passages plus a passenger id, age type and position, and emits the
     * resulting passage list.
     */
    fun updatePassengerPassage(
        passengerPassages: List<PassengerPassage>,
        passengerId: Long,
        ageType: Passenger.AgeType,
        position: Int
    ): Flowable<Resource<List<PassengerPassage>>>

    fun getPassengersList(): Flowable<Resource<List<Passenger>>>
    fun getPassengerLiveData(strategy: RoomObserveStrategy = RoomObserveStrategy.DEFAULT): Flowable<Resource<List<Passenger>>>

    /**
     * putPassenger and updatePassenger both pair the passenger with an update time given as a Joda
     * DateTime.
     */
    fun putPassenger(passenger: Passenger, updateDate: DateTime): Flowable<Resource<Void>>

    fun updatePassenger(passenger: Passenger, updateDate: DateTime): Flowable<Resource<Void>>

    fun isListPassengersEmpty(): Flowable<Resource<Boolean>>

    fun removePassengerById(id: Long): Flowable<Resource<Void>>

    fun isAuthorized(): Flowable<Resource<Boolean>>

    fun preFillPassengers(): Flowable<Resource<Void>>

}
