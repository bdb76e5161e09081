/*
 * Keeps the locally stored passenger list and the server's passenger list in step, and gives
 * screens filtered reads and checked writes of the local list. Reads and writes go straight to
 * PassengerStorage and are wrapped in Resource, and a Success that carries no data is turned into
 * an InternalException Failure. A sync call waits the given delay, asks LastSyncPassengerStorage
 * whether an update is due, and checks authorization. It then fetches the server list, diffs it
 * against the local one and runs the resulting DB and API operations one after another. Progress
 * is published through the subject relay and mirrored in isProgress, which makes a second sync
 * call return Loading instead of starting another run.
 */
package com.evvotia.mticketing.model.repository.passenger

import android.annotation.SuppressLint
import logging.Logger
import com.jakewharton.rxrelay2.BehaviorRelay
import com.evvotia.mticketing.api18.model.Document
import com.evvotia.mticketing.api18.model.Passenger as ApiPassenger
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.mticketing.entity.passenger.data.room.DocumentDataEntity
import com.evvotia.mticketing.entity.passenger.data.room.PassengerDataEntity
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import com.evvotia.mticketing.model.data.storage.db.PassengerStorage
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.interactor.passenger.PassengerSynchronizationService
import com.evvotia.mticketing.model.interactor.passenger.PassengerSynchronizationService.OperationType
import com.evvotia.mticketing.model.mapper.passenger.PassengerMapper
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.common.FlowableCreate
import com.evvotia.mticketing.view.mvp.common.mapOnSuccess
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.functions.BiFunction
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Holds per-instance sync state (isProgress, flowQueue, subject), so the in-progress guard and the
 * published state only cover calls made on the same instance.
 */
class PassengerRepository(
        private val apiService: ApiService,
        private val passengerStorage: PassengerStorage,
        private val schedulersProvider: SchedulersProvider,
        private val lastSyncPassengerStorage: LastSyncPassengerStorage,
        private val reauthorizationService: ReauthorizationService,
        private val passengerSynchronizationService: PassengerSynchronizationService,
        private val authorizationRepository: AuthorizationRepository
) {


    fun getPassengerById(id: Long): Flowable<Resource<Passenger>> {
        return passengerStorage.getPassengerById(id).mapOnSuccess(PassengerMapper::mapToDomain)
    }

    /**
     * Passes Loading and Failure through unchanged and turns a Success with null data into an
     * InternalException Failure. With isGetDeleted false, rows whose isDeleted flag is set are
     * dropped; synchronizePassengersInternal passes true so deleted rows still take part in the
     * diff.
     */
    fun getPassengers(isGetDeleted: Boolean = false): Flowable<Resource<List<PassengerDataEntity>>> {
        return passengerStorage.getAllPassengers().flatMap {
            when (it) {
                is Resource.Loading -> toFlowable<Resource<List<PassengerDataEntity>>>(Resource.Loading())
                is Resource.Failure -> toFlowable<Resource<List<PassengerDataEntity>>>(Resource.Failure(it.exception))
                is Resource.Success -> {
                    val data = it.data
                    if (data != null)
                        // Example: stored [A, B with isDeleted set] gives [A] by default and [A,
                        // B] when isGetDeleted is true.
                        toFlowable<Resource<List<PassengerDataEntity>>>(Resource.Success(data.filter { if (isGetDeleted) true else !it.isDeleted }))
                    else
                        toFlowable<Resource<List<PassengerDataEntity>>>(Resource.Failure(MTException.InternalException(List::class.java.canonicalName + " is null")))
                }
            }
        }
    }

    /**
     * Same state handling as getPassengers, but deleted rows are always dropped and the storage
     * source is chosen by the given RoomObserveStrategy.
     */
    fun getPassengersLiveData(strategy: RoomObserveStrategy): Flowable<Resource<List<PassengerDataEntity>>> {
        return passengerStorage.getAllPassengersLiveData(strategy).flatMap {
            when (it) {
                is Resource.Loading -> toFlowable<Resource<List<PassengerDataEntity>>>(Resource.Loading())
                is Resource.Failure -> toFlowable<Resource<List<PassengerDataEntity>>>(Resource.Failure(it.exception))
                is Resource.Success -> {
                    val data = it.data
                    if (data != null)
                        toFlowable<Resource<List<PassengerDataEntity>>>(Resource.Success(data.filter { !it.isDeleted }))
                    else
                        toFlowable<Resource<List<PassengerDataEntity>>>(Resource.Failure(MTException.InternalException(List::class.java.canonicalName + " is null")))
                }
            }
        }
    }

    fun removeAll(): Flowable<Resource<Void>> {
        return passengerStorage.removeAll()
    }

    /**
     * A pid of 0 marks a passenger that is created; any other pid updates the existing row. Both
     * paths first run a duplicate check on the calling thread, before any Flowable is returned,
     * and on a match return a single Failure whose cause is PassengerExistsException, so callers
     * can tell a duplicate from other InternalException failures.
     */
    fun putPassenger(passenger: PassengerDataEntity): Flowable<Resource<Void>> {
        if (passenger.pid == 0L)
            if (passengerStorage.passengerExists(passenger))
                return toFlowable(Resource.Failure(MTException.InternalException(
                        message = "Такой пассажир уже существует!",
                        cause = MTException.PassengerExistsException("Такой пассажир уже существует!")
                )))
            else
                return passengerStorage.createPassenger(passenger)
        else
            if (passengerStorage.passengerExistsCheckId(passenger))
                return toFlowable(Resource.Failure(MTException.InternalException(
                        message = "Такой пассажир уже существует!",
                        cause = MTException.PassengerExistsException("Такой пассажир уже существует!")
                )))
            else
                return passengerStorage.updatePassenger(passenger)
    }

    /**
     * Writes straight to storage without the duplicate check that putPassenger performs.
     */
    fun updatePassenger(passenger: PassengerDataEntity): Flowable<Resource<Void>> {
        return passengerStorage.updatePassenger(passenger)
    }

    fun removePassengerById(id: Long): Flowable<Resource<Void>> {
        return passengerStorage.removePassengerById(id)
    }

    // Adds demo passengers unless a debug-only passenger is already stored
    fun preFillPassengers(): Flowable<Resource<Void>> {
        // Each Success emitted by getAllPassengers starts its own check-and-insert pass; Loading
        // and Failure are forwarded, and a null list becomes an InternalException Failure.
        return passengerStorage.getAllPassengers().flatMap {
            when (it) {
                is Resource.Loading -> toFlowable<Resource<Void>>(Resource.Loading())
                is Resource.Failure -> toFlowable<Resource<Void>>(Resource.Failure(it.exception))
                is Resource.Success -> {
                    val data = it.data
                    if (data != null)
                        FlowableCreate<Resource<Void>> { emitter ->
                            val demo = arrayListOf<PassengerDataEntity>()

                            // The test looks for any stored row with isDebugOnly set, not for the
                            // demo names, so one remaining debug-only row is enough to skip the
                            // whole refill.
                            if (!data.any { it.isDebugOnly }) {

                                // Demo rows use pid 0, the value putPassenger treats as a new
                                // passenger, and a creation time of now in UTC.
                                demo.add(PassengerDataEntity(0L, "Sidorova", "Sofia", "Iosifovna", 0L, false, true, ApiPassenger.GenderEnum.FEMALE, LocalDate.parse("1990-03-03"), DateTime(DateTimeZone.UTC), false, DocumentDataEntity("159789222", "RUS", Document.TypeEnum.PASSPORT_FOREIGN), null, "", ""))
                                demo.add(PassengerDataEntity(0L, "Sidr", "Iosif", "Ivanovich", 0L, false, true, ApiPassenger.GenderEnum.MALE, LocalDate.parse("2015-05-05"), DateTime(DateTimeZone.UTC), false, DocumentDataEntity("XIVБЮ159258", "ISR", Document.TypeEnum.FOREIGN_DOCUMENT), null, "", ""))

                                demo.add(PassengerDataEntity(0L, "Сидоров", "Иван", "Петрович", 0L, false, true, ApiPassenger.GenderEnum.MALE, LocalDate.parse("1990-02-02"), DateTime(DateTimeZone.UTC), false, DocumentDataEntity("4505484848", "RUS", Document.TypeEnum.PASSPORT), null, "", ""))

                                demo.add(PassengerDataEntity(0L, "Сидоров", "Иосиф", "Иванович", 0L, false, true, ApiPassenger.GenderEnum.MALE, LocalDate.parse("2015-05-05"), DateTime(DateTimeZone.UTC), false, DocumentDataEntity("VIБЮ123456", "RUS", Document.TypeEnum.BIRTH_CERTIFICATE), null, "", ""))

                                demo.add(PassengerDataEntity(0L, "Сидоров", "Феофан", "Иванович", 0L, false, true, ApiPassenger.GenderEnum.MALE, LocalDate.parse("2009-04-04"), DateTime(DateTimeZone.UTC), false, DocumentDataEntity("XIVБЮ123654", "RUS", Document.TypeEnum.BIRTH_CERTIFICATE), null, "", ""))

                                // The insert runs in its own subscription: its Resource items are
                                // forwarded to the emitter, while a thrown error is only logged
                                // through ThrowableHelper and does not reach the downstream
                                // subscriber.
                                passengerStorage
                                        .createPassengers(demo)
                                        .subscribe(
                                                {
                                                    emitter.onNext(it)
                                                },
                                                {
                                                    e ->
                                                    ThrowableHelper.logError(e, true)
                                                }
                                        )
                            }
                            // When no demo rows are needed, the created Flowable completes without
                            // emitting any item.
                            emitter.onComplete()
                        }
                    else
                        toFlowable<Resource<Void>>(Resource.Failure(MTException.InternalException(List::class.java.canonicalName + " is null")))
                }
            }
        }
    }

    /**
     * Adapts the Flowable write to a Completable: emitted Resource items, including any
     * Resource.Failure, are ignored, and only an error signal or completion of the update stream
     * ends it. Disposing the Completable disposes the inner subscription through setDisposable.
     */
    fun putPassengers(passengers: List<PassengerDataEntity>): Completable {
        return Completable.create { emitter ->
            emitter.setDisposable(passengerStorage.updatePassengers(passengers)
                    .subscribe({ }, { emitter.onError(it) }, { emitter.onComplete() }))
        }
    }

    /**
     * isProgress is read when this method is called, not when the result is subscribed; while a
     * run is active the caller gets a single Loading item and no new run starts. Otherwise the
     * chain waits delay milliseconds on the io scheduler, authComposer lets it proceed only when
     * an update is due and the user is authorized, and syncComposer runs it. Example: delay 500
     * with isForce false waits half a second, then depends on isNeedUpdate(false).
     */
    @SuppressLint("CheckResult")
    fun synchronizePassengers(delay: Long = 0, isForce: Boolean): Flowable<Resource<Void>> {
        if (!isProgress) {
            return Completable.timer(delay, TimeUnit.MILLISECONDS, schedulersProvider.io())
                    .andThen(lastSyncPassengerStorage.isNeedUpdate(isForce)
                            .compose(authComposer())
                            .compose(syncComposer()))
        } else {
            return toFlowable(Resource.Loading())
        }
    }

    /**
     * Builds the whole sync pipeline: the remote list (auth info, then the API call) is paired
     * with the local list including deleted rows, their diff is computed, and the diff is turned
     * into a queue of operations.
     */
    internal fun synchronizePassengersInternal(): Flowable<Resource<Void>> {
        val api =
                authorizationRepository.getAuthInfo().flatMap {
                    when (it) {
                        is Resource.Loading -> toFlowable<Resource<List<PassengerDataEntity>>>(Resource.Loading())
                        is Resource.Failure -> toFlowable<Resource<List<PassengerDataEntity>>>(Resource.Failure(it.exception))
                        is Resource.Success -> {
                            val data = it.data
                            if (data != null)
                                getPassengersFromApi(data)
                            else
                                toFlowable<Resource<List<PassengerDataEntity>>>(Resource.Failure(MTException.InternalException(AuthorityDataEntity::class.java.canonicalName + " is null")))
                        }
                    }
                }

        // handle reauthorization and add 700ms delay
        return Flowable.combineLatest(
                reauthorizationService.handle(api),
                getPassengers(true),
                BiFunction<Resource<List<PassengerDataEntity>>, Resource<List<PassengerDataEntity>>, Resource<Map<OperationType, Set<PassengerDataEntity>>>> {
                    // combineLatest recomputes the diff each time either side emits, so a later
                    // local list emission produces another diff and another queue run. A remote
                    // Failure wins over any local state, and either side being Loading yields
                    // Loading. Debug-only local rows are filtered out before calculateDiff, so
                    // demo passengers are left out of the diff input.
                    newRes, oldRes ->
                    when (newRes) {
                        is Resource.Failure -> Resource.Failure<Map<OperationType, Set<PassengerDataEntity>>>(newRes.exception)
                        is Resource.Success -> {
                            // A null server list is diffed as an empty list rather than reported
                            // as a Failure.
                            val newData = newRes.data ?: emptyList()
                            when (oldRes) {
                                is Resource.Failure -> Resource.Failure<Map<OperationType, Set<PassengerDataEntity>>>(oldRes.exception)
                                is Resource.Loading -> Resource.Loading<Map<OperationType, Set<PassengerDataEntity>>>()
                                is Resource.Success -> Resource.Success<Map<OperationType, Set<PassengerDataEntity>>>(passengerSynchronizationService.calculateDiff(oldRes.data?.filter { !it.isDebugOnly } ?: emptyList(), newData))
                            }
                        }
                        is Resource.Loading -> Resource.Loading<Map<OperationType, Set<PassengerDataEntity>>>()
                    }
                })
                .delay(700, TimeUnit.MILLISECONDS)
                .flatMap {
                    // Each diff map becomes its operation queue; Loading and Failure pass through,
                    // and a null map becomes an InternalException Failure.
                    when (it) {
                        is Resource.Loading -> toFlowable<Resource<Void>>(Resource.Loading())
                        is Resource.Failure -> toFlowable<Resource<Void>>(Resource.Failure(it.exception))
                        is Resource.Success -> {
                            val data = it.data
                            if (data != null)
                                synchronizePassengers(data)
                            else
                                toFlowable<Resource<Void>>(Resource.Failure(MTException.InternalException(Map::class.java.canonicalName + " is null")))
                        }
                    }
                }
    }

    /**
     * Runs the request on the io scheduler, delivers on the ui scheduler, and converts the API
     * list to PassengerDataEntity rows with PassengerMapper.mapListFromListApi.
     */
    private fun getPassengersFromApi(auth: AuthorityDataEntity): Flowable<Resource<List<PassengerDataEntity>>> {
        return apiService
                .getPassengersFromApi(auth.token)
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .mapOnSuccess(PassengerMapper::mapListFromListApi)
    }

    /**
     * Returns null for an empty list so the private synchronizePassengers skips queueing a no-op;
     * needDeleteInDB and needCreateInDB follow the same rule.
     */
    fun needUpdateInDB(items: List<PassengerDataEntity>) =
            if (items.isNotEmpty()) {
                passengerStorage.updatePassengers(items)
            } else {
                null
            }

    /**
     * Sends one passenger to the server, maps the reply back to a PassengerDataEntity and writes
     * that reply to local storage, so the stored row matches what the server returned. A Success
     * with no body becomes an InternalException Failure and nothing is written locally.
     */
    fun needUpdateInApi(auth: AuthorityDataEntity, item: PassengerDataEntity): Flowable<Resource<Void>> {
        return apiService
                .putPassenger(auth.token, PassengerMapper.mapToApi(item))
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .mapOnSuccess(PassengerMapper::mapFromApi)
                .flatMap {
                    when (it) {
                        is Resource.Loading -> toFlowable<Resource<Void>>(Resource.Loading())
                        is Resource.Failure -> toFlowable<Resource<Void>>(Resource.Failure(it.exception))
                        is Resource.Success -> {
                            val data = it.data

                            if (data != null) {
                                passengerStorage.updatePassenger(data)
                            } else
                                toFlowable<Resource<Void>>(Resource.Failure(MTException.InternalException(PassengerDataEntity::class.java.canonicalName + " is null")))
                        }
                    }
                }

    }

    fun needDeleteInDB(items: List<PassengerDataEntity>) =
            if (items.isNotEmpty()) {
                passengerStorage.deletePassengers(items)
            } else {
                null
            }

    /**
     * Deletes by the passenger's id field, not pid, and forwards the API result unchanged; no
     * local row is touched here, as local deletions are queued separately through needDeleteInDB.
     */
    fun needDeleteInApi(auth: AuthorityDataEntity, item: PassengerDataEntity): Flowable<Resource<Void>> {
        return apiService
                .removePassenger(auth.token, item.id)
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
    }

    fun needCreateInDB(items: List<PassengerDataEntity>) =
            if (items.isNotEmpty()) {
                passengerStorage.createPassengers(items)
            } else {
                null
            }

    /**
     * Posts all new passengers in one request. The rows the server returns are written with
     * updatePassengers rather than createPassengers. An empty list returns Success(null) at once
     * without a network call.
     */
    fun needCreateInApi(auth: AuthorityDataEntity, items: List<PassengerDataEntity>): Flowable<Resource<Void>> {
        if (items.isNotEmpty()) {
            return apiService
                    .postPassengers(auth.token, PassengerMapper.mapListToApi(items))
                    .observeOn(schedulersProvider.ui())
                    .subscribeOn(schedulersProvider.io())
                    .mapOnSuccess(PassengerMapper::mapListFromListApi)
                    .flatMap {
                        when (it) {
                            is Resource.Loading -> toFlowable<Resource<Void>>(Resource.Loading())
                            is Resource.Failure -> toFlowable<Resource<Void>>(Resource.Failure(it.exception))
                            is Resource.Success -> {
                                val data = it.data
                                if (data != null)
                                    passengerStorage.updatePassengers(data)
                                else
                                    toFlowable<Resource<Void>>(Resource.Failure(MTException.InternalException(List::class.java.canonicalName + " is null")))
                            }
                        }
                    }
        } else {
            return toFlowable<Resource<Void>>(Resource.Success(null))
        }
    }

    /**
     * Set true by loading() and false by success() or failure(); synchronizePassengers reads it to
     * refuse overlapping runs, and syncComposer reads it on completion to tell a run without
     * Failure from one that reported a Failure.
     */
    var isProgress: Boolean = false
        private set
    /**
     * Instance-level queue rebuilt by every call of the private synchronizePassengers(map);
     * Flowable.concat runs its entries in the order they were added.
     */
    private val flowQueue = arrayListOf<Flowable<Resource<Void>>>()

    /**
     * Each DB operation kind becomes one batch write and NeedCreateInApi becomes one batch
     * request, while NeedUpdateInApi and NeedDeleteInApi get one request per passenger, each
     * fetching auth info again inside reauthorizationService.handle. Example: {NeedCreateInDB: {a,
     * b}, NeedDeleteInApi: {c, d}} queues createPassengers([a, b]) plus two delete requests, three
     * entries in all, run in the map's key order.
     */
    private fun synchronizePassengers(result: Map<OperationType, Set<PassengerDataEntity>>): Flowable<Resource<Void>> {
        // Clearing first drops entries left from a previous diff, so each run only executes
        // operations for the current diff.
        flowQueue.clear()
        result.keys.forEach {
            type ->
            val items = result[type]

            // A key whose set is null, and any OperationType not listed below, add nothing to the
            // queue.
            if (items != null)
                when (type) {
                    OperationType.NeedCreateInDB ->
                        needCreateInDB(items.toList())?.let {
                            flowQueue.add(it)
                        }
                    OperationType.NeedUpdateInDB ->
                        needUpdateInDB(items.toList())?.let {
                            flowQueue.add(it)
                        }
                    OperationType.NeedDeleteInDB ->
                        needDeleteInDB(items.toList())?.let {
                            flowQueue.add(it)
                        }
                    OperationType.NeedCreateInApi ->
                        flowQueue.add(
                                reauthorizationService.handle(
                                        authorizationRepository.getAuthInfo().flatMap {
                                            when (it) {
                                                is Resource.Loading -> toFlowable<Resource<Void>>(Resource.Loading())
                                                is Resource.Failure -> toFlowable<Resource<Void>>(Resource.Failure(it.exception))
                                                is Resource.Success -> {
                                                    val data = it.data
                                                    if (data != null)
                                                        needCreateInApi(data, items.toList())
                                                    else
                                                        toFlowable<Resource<Void>>(Resource.Failure(MTException.InternalException(AuthorityDataEntity::class.java.canonicalName + " is null")))
                                                }
                                            }
                                        }
                                )
                        )
                    OperationType.NeedUpdateInApi ->
                        items.forEach { passanger ->
                            flowQueue.add(reauthorizationService.handle(authorizationRepository.getAuthInfo().flatMap {
                                when (it) {
                                    is Resource.Loading -> toFlowable<Resource<Void>>(Resource.Loading())
                                    is Resource.Failure -> toFlowable<Resource<Void>>(Resource.Failure(it.exception))
                                    is Resource.Success -> {
                                        val data = it.data
                                        if (data != null)
                                            needUpdateInApi(data, passanger)
                                        else
                                            toFlowable<Resource<Void>>(Resource.Failure(MTException.InternalException(AuthorityDataEntity::class.java.canonicalName + " is null")))
                                    }
                                } }))
                        }
                    OperationType.NeedDeleteInApi ->
                        items.forEach { passanger ->
                            flowQueue.add(reauthorizationService.handle(authorizationRepository.getAuthInfo().flatMap {
                                when (it) {
                                    is Resource.Loading -> toFlowable<Resource<Void>>(Resource.Loading())
                                    is Resource.Failure -> toFlowable<Resource<Void>>(Resource.Failure(it.exception))
                                    is Resource.Success -> {
                                        val data = it.data
                                        if (data != null)
                                            needDeleteInApi(data, passanger)
                                        else
                                            toFlowable<Resource<Void>>(Resource.Failure(MTException.InternalException(AuthorityDataEntity::class.java.canonicalName + " is null")))
                                    }
                                } }))
                        }
                    else -> {
                    }
                }
        }

        // With nothing queued, a single Success is returned so the caller still receives a result.
        if (flowQueue.isEmpty())
            return toFlowable(Resource.Success())
        else
            return Flowable.concat(flowQueue)
                    .observeOn(schedulersProvider.ui())
                    .subscribeOn(schedulersProvider.io())
    }

    /**
     * Marks a run as started: isProgress becomes true before Loading is pushed, so anything
     * reacting to the relay already sees the flag. The item is pushed into the subject field.
     */
    fun BehaviorRelay<Resource<Void>>.loading() {
        isProgress = true
        subject.accept(Resource.Loading())
    }

    /**
     * Ends a run without Failure; in this class only syncComposer's doOnComplete calls it, and
     * only while isProgress is still true.
     */
    fun BehaviorRelay<Resource<Void>>.success() {
        isProgress = false
        subject.accept(Resource.Success())
    }

    /**
     * Ends a run with the given error; clearing isProgress here is how syncComposer's completion
     * step learns that this run reported a Failure.
     */
    fun BehaviorRelay<Resource<Void>>.failure(ex: MTException) {
        isProgress = false
        subject.accept(Resource.Failure(ex))
    }

    /**
     * An update-due Success(true) is replaced by the result of
     * authorizationRepository.isAuthorized(), while Success(false) passes on as Success(false)
     * without asking. Example: due and authorized gives Success(true); not due gives
     * Success(false) whatever the login state.
     */
    private fun authComposer(): FlowableTransformer<Resource<Boolean>, Resource<Boolean>> {
        return FlowableTransformer {
            it.flatMap {
                when (it) {
                    is Resource.Loading -> toFlowable<Resource<Boolean>>(Resource.Loading())
                    is Resource.Failure -> toFlowable<Resource<Boolean>>(Resource.Failure(it.exception))
                    is Resource.Success -> {
                        val data = it.data
                        // A Success carrying no Boolean becomes an InternalException Failure.
                        if (data != null) if (data) authorizationRepository.isAuthorized() else toFlowable<Resource<Boolean>>(Resource.Success(false)) else toFlowable<Resource<Boolean>>(Resource.Failure(MTException.InternalException(Boolean::class.javaObjectType.canonicalName + " is null")))
                    }
                }
            }
        }
    }

    /**
     * Only Success(true) starts a run; Success(false) yields a single Success without touching
     * subject or isProgress, and Loading and Failure are forwarded.
     */
    private fun syncComposer(): FlowableTransformer<Resource<Boolean>, Resource<Void>> {
        return FlowableTransformer {
            it.flatMap {
                when (it) {
                    is Resource.Loading -> toFlowable<Resource<Void>>(Resource.Loading())
                    is Resource.Failure -> toFlowable<Resource<Void>>(Resource.Failure(it.exception))
                    is Resource.Success -> {
                        val data = it.data
                        if (data != null)
                            if (data) {
                                // loading() runs when the gate emits true, so isProgress only
                                // turns true after the delay, the update-due check and the
                                // authorization check have finished.
                                subject.loading()
                                synchronizePassengersInternal()
                                        .doOnNext {
                                            when (it) {
                                                // Success and Loading items change nothing; the
                                                // result is recorded when the whole run completes.
                                                is Resource.Success -> { }
                                                is Resource.Loading -> { }
                                                is Resource.Failure -> {
                                                    // Every Failure item is logged and published; after
                                                    // the first one isProgress is false, so completion
                                                    // leaves subject at Failure.
                                                    Logger.tag("sync passengers").info("Failure syncing passengers: ${it.exception}")
                                                    subject.failure(it.exception)
                                                }
                                            }
                                        }
                                        .doOnComplete {
                                            // The timestamp (epoch milliseconds) is written only
                                            // when every queued operation finished without a
                                            // Failure, so a failed run leaves the next
                                            // isNeedUpdate check due.
                                            if (isProgress) {
                                                lastSyncPassengerStorage.setTimeStamp(Date().time)
                                                subject.success()
                                                Logger.tag("sync passengers").info("Finish syncing passengers")
                                            }
                                        }
                            } else
                                toFlowable<Resource<Void>>(Resource.Success())
                        else
                            toFlowable<Resource<Void>>(Resource.Failure(MTException.InternalException(Boolean::class.javaObjectType.canonicalName + " is null")))
                    }
                }
            }
        }
    }

    /**
     * Starts as Success so a new subscriber sees an idle state before any sync; as a BehaviorRelay
     * it replays the latest state to each new subscriber and never terminates, with errors
     * arriving as Failure items.
     */
    val subject = BehaviorRelay.createDefault<Resource<Void>>(Resource.Success())
}
