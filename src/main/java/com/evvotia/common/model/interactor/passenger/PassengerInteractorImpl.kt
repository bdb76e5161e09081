/*
 * Passenger use cases for the presentation layer, delegating storage and sync to
 * PassengerRepository and converting between data entities and domain Passenger objects with
 * PassengerMapper. Most Flowable methods move repository work onto the io scheduler and deliver
 * results on the ui scheduler. Synchronization is fire-and-forget, and callers follow its progress
 * through the repository's relay rather than through a return value. The auth suggestion flag and
 * its dismissal are read from and written to AuthSuggestionStorage.
 */
package com.evvotia.common.model.interactor.passenger

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.BehaviorRelay
import com.evvotia.common.data.services.mappers.to50.PassengerViewModelMapper
import com.evvotia.common.data.services.validation.to50.ValidationService
import com.evvotia.common.domain.models.PassengerPassage
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage
import com.evvotia.common.model.data.storage.prefs.LastSyncPassengerStorage
import com.evvotia.common.model.mapper.passenger.PassengerMapper
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.passenger.PassengerRepository
import com.evvotia.common.mvp.common.mapOnSuccess
import com.evvotia.common.utils.ThrowableHelper
import io.reactivex.Flowable
import java.util.Date
import org.joda.time.DateTime

class PassengerInteractorImpl(
    private val passengerRepository: PassengerRepository,
    private val schedulersProvider: SchedulersProvider,
    private val lastSyncPassengerStorage: LastSyncPassengerStorage,
    private val passengerViewModelMapper: PassengerViewModelMapper,
    private val authSuggestionStorage: AuthSuggestionStorage,
    private val validationService: ValidationService,
    private val authorizationRepository: AuthorizationRepository
) : PassengerInteractor {

    /**
     * The Disposable returned by subscribe is discarded, so the sync runs to completion and cannot
     * be cancelled from here; lint's unused-result warning is suppressed for that reason.
     */
    @SuppressLint("CheckResult")
    override fun synchronizePassengers(isForce: Boolean) {
        passengerRepository
            .synchronizePassengers(isForce = isForce)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({ }, {
                ThrowableHelper.logError(it, true)
            })
    }

    /**
     * The repository's relay is exposed directly; being a BehaviorRelay, it replays the latest
     * sync state to each new subscriber.
     */
    override fun subscribeToSyncPublisher(): BehaviorRelay<Resource<Void>> = passengerRepository.subject

    override fun preFillPassengers(): Flowable<Resource<Void>> {
        return passengerRepository.preFillPassengers()
    }

    override fun isListPassengersEmpty(): Flowable<Resource<Boolean>> {
        // Only a Success payload is turned into an emptiness flag, so the emitted Boolean is true
        // when the stored list has no entries.
        return passengerRepository.getPassengers().mapOnSuccess {
            it.isEmpty()
        }
    }

    /**
     * observeOn(ui) comes before mapOnSuccess, so the entity-to-domain mapping here runs on the ui
     * thread.
     */
    override fun getPassengerLiveData(strategy: RoomObserveStrategy): Flowable<Resource<List<Passenger>>> {
        return passengerRepository
            .getPassengersLiveData(strategy)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .mapOnSuccess {
                PassengerMapper.mapListToDomain(it)
            }
    }

    /**
     * Here mapOnSuccess precedes observeOn, so the mapping runs on the io thread and only the
     * result crosses to ui.
     */
    override fun getPassengersList(): Flowable<Resource<List<Passenger>>> {
        return passengerRepository
            .getPassengers()
            .mapOnSuccess { PassengerMapper.mapListToDomain(it) }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
    }

    /**
     * Emits Success with the passenger only when exactly one passenger exists; an empty list, two
     * or more passengers, null data or any non-Success resource all become Success(null). For
     * example, a list of 2 yields Success(null).
     */
    override fun getSinglePassenger(): Flowable<Resource<Passenger>> {
        return getPassengersList().flatMap {
            when (it) {
                is Resource.Success -> {
                    it.data?.let {
                        if (it.size != 1) {
                            Resource.Success(null as Passenger?).toFlowable()
                        } else {
                            Resource.Success(it[0]).toFlowable()
                        }
                    }
                        ?: Resource.Success(null as Passenger?).toFlowable()
                }
                else -> Resource.Success(null as Passenger?).toFlowable()
            }
        }

    }

    /**
     * No scheduler is applied here, so the returned Flowable runs on whatever scheduler the
     * repository stream uses.
     */
    override fun getPassengerById(id: Long): Flowable<Resource<Passenger>> {
        return passengerRepository.getPassengerById(id)
    }

    /**
     * The domain passenger is mapped to a data entity stamped with updateDate before it is stored.
     */
    override fun putPassenger(passenger: Passenger, updateDate: DateTime): Flowable<Resource<Void>> {
        return passengerRepository
            .putPassenger(PassengerMapper.mapFromDomain(passenger, updateDate))
    }

    override fun updatePassenger(passenger: Passenger, updateDate: DateTime): Flowable<Resource<Void>> {
        return passengerRepository
            .updatePassenger(PassengerMapper.mapFromDomain(passenger, updateDate))
    }

    override fun removePassengerById(id: Long): Flowable<Resource<Void>> {
        return passengerRepository.removePassengerById(id)
    }

    override fun updatePassengerPassage(
        passengerPassages: List<PassengerPassage>,
        passengerId: Long,
        ageType: Passenger.AgeType,
        position: Int
    ): Flowable<Resource<List<PassengerPassage>>> {
        // Loads the passenger by id, then lets ValidationService rebuild the passage list for the
        // given position and age type.
        return passengerRepository.getPassengerById(passengerId).mapOnSuccess {
            validationService.updatePassengerPassage(passengerPassages, position, it, ageType)
        }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
    }

    override fun isAuthorized(): Flowable<Resource<Boolean>> {
        return authorizationRepository.isAuthorized()
    }

    /**
     * Read from storage on every access, with no caching in this class.
     */
    override val isNeedShowSuggestion: Boolean
        get() = authSuggestionStorage.isNeedShowSuggestion()

    override fun hideSuggestion() {
        // Stores the current time in epoch milliseconds as the dismissal timestamp.
        authSuggestionStorage.setTimeStamp(Date().time)
    }


}
