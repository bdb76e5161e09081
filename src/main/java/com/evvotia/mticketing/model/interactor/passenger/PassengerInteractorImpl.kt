/*
 * Implements PassengerInteractor mostly by delegation: passenger reads and writes go to
 * PassengerRepository, the authorization check to AuthorizationRepository, and suggestion
 * timestamps to AuthSuggestionStorage. PassengerMapper converts between stored entities and the
 * domain Passenger in both directions. Only some methods set schedulers, with subscription on io
 * and observation on ui; the rest return the repository stream untouched, leaving threading to the
 * repository or the caller. Synchronization is fire-and-forget: the stream is subscribed here,
 * success values are dropped and errors are only logged.
 */
package com.evvotia.mticketing.model.interactor.passenger

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.BehaviorRelay
import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper
import com.evvotia.mticketing.data.services.validation.to50.ValidationService
import com.evvotia.mticketing.domain.models.PassengerPassage
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage
import com.evvotia.mticketing.model.mapper.passenger.PassengerMapper
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.common.mapOnSuccess
import io.reactivex.Flowable
import org.joda.time.DateTime
import java.util.Date

class PassengerInteractorImpl(
    private val passengerRepository: PassengerRepository,
    private val schedulersProvider: SchedulersProvider,
    private val lastSyncPassengerStorage: LastSyncPassengerStorage,
    private val passengerViewModelMapper: PassengerViewModelMapper,
    private val authSuggestionStorage: AuthSuggestionStorage,
    private val validationService: ValidationService,
    private val authorizationRepository: AuthorizationRepository
) : PassengerInteractor {

    override fun updatePassengerPassage(
        passengerPassages: List<PassengerPassage>,
        passengerId: Long,
        ageType: Passenger.AgeType,
        position: Int
    ): Flowable<Resource<List<PassengerPassage>>> {
        // Looks up the passenger by id, then in mapOnSuccess lets ValidationService build the new
        // passage list from the given list, position, found passenger and age type; the scheduler
        // pair runs the lookup on io and delivers on ui.
        return passengerRepository.getPassengerById(
            passengerId,
        ).mapOnSuccess { passenger ->
            validationService.updatePassengerPassage(
                passengerPassages,
                position,
                passenger,
                ageType
            )
        }.subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
    }

    override fun isListPassengersEmpty(): Flowable<Resource<Boolean>> {
        // Sets no schedulers, so the check runs wherever the repository stream emits; it yields
        // true only for a list of size zero.
        return passengerRepository.getPassengers().mapOnSuccess { passengers -> passengers.isEmpty() }
    }

    override fun getPassengersList(): Flowable<Resource<List<Passenger>>> {
        return passengerRepository.getPassengers()
            .mapOnSuccess { PassengerMapper.mapListToDomain(it) }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
    }

    override fun subscribeToSyncPublisher(): BehaviorRelay<Resource<Void>> {
        return passengerRepository.subject
    }

    /**
     * Because observeOn(ui) comes before mapOnSuccess, the mapping to domain passengers runs on
     * the ui thread, while subscribeOn still puts the repository subscription on io wherever it
     * sits in the chain.
     */
    override fun getPassengerLiveData(strategy: RoomObserveStrategy): Flowable<Resource<List<Passenger>>> {
        return passengerRepository.getPassengersLiveData(strategy)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .mapOnSuccess { PassengerMapper.mapListToDomain(it) }
    }

    override fun getPassengerById(id: Long): Flowable<Resource<Passenger?>> {
        return passengerRepository.getPassengerById(id)
    }

    override fun updatePassenger(
        passenger: Passenger,
        updateDate: DateTime
    ): Flowable<Resource<Void>> {
        // updateDate is not part of Passenger; mapFromDomain attaches it to the entity handed to
        // the repository.
        return passengerRepository.updatePassenger(
            PassengerMapper.mapFromDomain(
                passenger,
                updateDate
            )
        )
    }

    override fun putPassenger(passenger: Passenger, updateDate: DateTime): Flowable<Resource<Void>> {
        return passengerRepository.putPassenger(PassengerMapper.mapFromDomain(passenger, updateDate))
    }

    override fun removePassengerById(id: Long): Flowable<Resource<Void>> {
        return passengerRepository.removePassengerById(id)
    }

    override fun synchronizePassengers() {
        synchronizePassengers(false)
    }

    /**
     * The returned Disposable is discarded, hence the suppressed lint, so a started
     * synchronization cannot be cancelled from here and each call subscribes anew.
     */
    @SuppressLint("CheckResult")
    override fun synchronizePassengers(isForce: Boolean) {
        passengerRepository.synchronizePassengers(isForce = isForce)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe(
                { },
                {
                    // Failures are logged and swallowed, so callers learn nothing about them from
                    // this method.
                    ThrowableHelper.logError(it, true)
                }
            )
    }

    override fun isAuthorized(): Flowable<Resource<Boolean>> {
        return authorizationRepository.isAuthorized()
    }

    override fun hideSuggestion() {
        // Stores the current time in epoch milliseconds; whether the suggestion appears again is
        // decided by AuthSuggestionStorage.isNeedShowSuggestion.
        authSuggestionStorage.setTimeStamp(Date().time)
    }

    override fun isNeedShowSuggestion(): Boolean {
        return authSuggestionStorage.isNeedShowSuggestion()
    }

    override fun preFillPassengers(): Flowable<Resource<Void>> {
        return passengerRepository.preFillPassengers()
    }

    override fun getSinglePassenger(): Flowable<Resource<Passenger?>> {
        // Yields a passenger only when there is exactly one: a list of size 1 gives that element,
        // while sizes 0 or 3 give Success(null). Every non-Success result also becomes
        // Success(null), so errors from getPassengersList never reach the caller.
        return getPassengersList().flatMap { result ->
            when (result) {
                is Resource.Success -> {
                    when (result.data?.size) {
                        null -> Resource.Success(null).toFlowable()
                        1 -> Resource.Success(result.data[0]).toFlowable()
                        else -> Resource.Success(null).toFlowable()
                    }
                }
                else -> Resource.Success(null).toFlowable()
            }
        }
    }
}
