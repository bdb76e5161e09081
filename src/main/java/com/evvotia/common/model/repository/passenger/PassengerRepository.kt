/*
 * Keeps the locally stored passenger list in step with the server's list and serves passenger
 * reads and writes from local storage. Reads and single writes go straight to PassengerStorage,
 * with results wrapped in Resource so Loading and Failure pass along each Flowable chain. A sync
 * first waits the given delay and asks LastSyncPassengerStorage whether a sync is due. It then
 * checks authorization and loads both the server list and the full stored list.
 * PassengerSynchronizationService computes a diff, and one Flowable per needed change runs in
 * sequence. The shared fields subject, isProgress and isRequestedAgain report sync progress and
 * keep overlapping syncs apart, while flowQueue holds the change flows of the sync being built.
 */
package com.evvotia.common.model.repository.passenger

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.BehaviorRelay
import com.evvotia.common.api18.model.Document
import com.evvotia.common.api18.model.Passenger as ApiPassenger
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.common.entity.passenger.data.room.DocumentDataEntity
import com.evvotia.common.entity.passenger.data.room.PassengerDataEntity
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.model.data.storage.db.PassengerStorage
import com.evvotia.common.model.data.storage.prefs.LastSyncPassengerStorage
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.interactor.passenger.PassengerSynchronizationService
import com.evvotia.common.model.interactor.passenger.PassengerSynchronizationService.OperationType.NeedCreateInApi
import com.evvotia.common.model.interactor.passenger.PassengerSynchronizationService.OperationType.NeedCreateInDB
import com.evvotia.common.model.interactor.passenger.PassengerSynchronizationService.OperationType.NeedDeleteInApi
import com.evvotia.common.model.interactor.passenger.PassengerSynchronizationService.OperationType.NeedDeleteInDB
import com.evvotia.common.model.interactor.passenger.PassengerSynchronizationService.OperationType.NeedUpdateInApi
import com.evvotia.common.model.interactor.passenger.PassengerSynchronizationService.OperationType.NeedUpdateInDB
import com.evvotia.common.model.mapper.passenger.PassengerMapper
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.mvp.common.FlowableCreate
import com.evvotia.common.mvp.common.mapOnSuccess
import com.evvotia.common.utils.ThrowableHelper
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import java.util.Date
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Every dependency comes in through the constructor. The sync state lives in instance fields, so
 * the guards against overlapping syncs only cover syncs started through the same instance.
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

    /**
     * Holds the change flows of the sync being built, one per needed change; it belongs to the
     * instance, not to a single call.
     */
    private val flowQueue = arrayListOf<Flowable<Resource<Void>>>()

    /**
     * Reports sync state to observers: it starts as Success, turns to Loading when a sync begins,
     * and to Success or Failure when the sync ends. Being a BehaviorRelay, it hands a new
     * subscriber the latest state at once.
     */
    val subject: BehaviorRelay<Resource<Void>> = BehaviorRelay.createDefault(Resource.Success())
    /**
     * True from the moment a sync calls loading() until success() or failure() runs; while it is
     * true, synchronizePassengers returns only Loading instead of starting another sync. It is
     * read and written from different threads, and volatile makes each write visible.
     */
    @Volatile var isProgress: Boolean = false
        private set
    /**
     * Set by each forced sync request (a passenger saved or removed) and cleared when a sync
     * starts, before it reads the stored list. Still set when a sync completes, it marks a request
     * that sync may have missed, so one more sync runs then, after the whole queue.
     */
    @Volatile private var isRequestedAgain = false

    /**
     * Reads the stored passenger with this id and maps each successful result to the domain
     * Passenger with PassengerMapper.mapToDomain.
     */
    fun getPassengerById(id: Long): Flowable<Resource<Passenger>> {
        return passengerStorage.getPassengerById(id).mapOnSuccess(PassengerMapper::mapToDomain)
    }

    /**
     * Each storage result becomes exactly one downstream item: Loading stays Loading, and Failure
     * keeps its exception. A Success is filtered so that records marked deleted are dropped unless
     * isGetDeleted is true, and a Success with null data becomes Failure. Sync passes true so that
     * locally deleted passengers still reach the diff. For example, stored records A and B
     * (deleted) give [A] by default and [A, B] with true.
     */
    fun getPassengers(isGetDeleted: Boolean = false): Flowable<Resource<MutableList<PassengerDataEntity>>> =
        passengerStorage.getAllPassengers().flatMap { result ->
            when (result) {
                is Resource.Loading -> Resource.Loading<MutableList<PassengerDataEntity>>().toFlowable()
                is Resource.Success -> result.data?.let { all ->
                    all.filter { isGetDeleted || it.isDeleted.not() }
                        .toMutableList()
                        .let { Resource.Success<MutableList<PassengerDataEntity>>(it).toFlowable() }
                } ?: Resource.Failure<MutableList<PassengerDataEntity>>(
                    MTException.InternalException("${MutableList::class.java.canonicalName} is null")
                ).toFlowable()
                is Resource.Failure -> Resource.Failure<MutableList<PassengerDataEntity>>(result.exception).toFlowable()
            }
        }

    /**
     * Same mapping as getPassengers, but over the observed storage query chosen by strategy, and
     * deleted records are always dropped; there is no flag to keep them.
     */
    fun getPassengersLiveData(strategy: RoomObserveStrategy): Flowable<Resource<MutableList<PassengerDataEntity>>> =
        passengerStorage.getAllPassengersLiveData(strategy).flatMap { result ->
            when (result) {
                is Resource.Loading -> Resource.Loading<MutableList<PassengerDataEntity>>().toFlowable()
                is Resource.Success -> result.data?.let { all ->
                    all.filter { it.isDeleted.not() }
                        .toMutableList()
                        .let { Resource.Success<MutableList<PassengerDataEntity>>(it).toFlowable() }
                } ?: Resource.Failure<MutableList<PassengerDataEntity>>(
                    MTException.InternalException("${MutableList::class.java.canonicalName} is null")
                ).toFlowable()
                is Resource.Failure -> Resource.Failure<MutableList<PassengerDataEntity>>(result.exception).toFlowable()
            }
        }

    /**
     * Starts a sync unless one is running, with isForce passed to
     * LastSyncPassengerStorage.isNeedUpdate to decide whether a sync is due. If that yields false,
     * or authorizationRepository.isAuthorized() yields false, the flow ends with Success and
     * nothing is synced. The force flag and the isProgress check apply when this method is called,
     * but the timer and the sync run only once the result is subscribed.
     */
    @SuppressLint("CheckResult")
    fun synchronizePassengers(
        delay: Long = 0L,
        isForce: Boolean
    ): Flowable<Resource<Void>> {
        // Set before the isProgress check, so a forced request made during a running sync is not
        // lost: the running sync sees the flag when it completes and starts another forced sync.
        if (isForce) isRequestedAgain = true
        return if (isProgress.not()) {
            // Even with a delay of 0, the timer fires on the io scheduler, so the rest of the
            // chain continues there.
            Completable.timer(delay, TimeUnit.MILLISECONDS, schedulersProvider.io())
                .andThen(
                    lastSyncPassengerStorage.isNeedUpdate(isForce)
                        .compose(authComposer())
                        .compose(syncComposer())
                )
        } else {
            // A caller arriving during a sync gets one Loading and then completion; the outcome of
            // the running sync reaches it only through subject.
            Resource.Loading<Void>().toFlowable()
        }
    }

    fun removeAll(): Flowable<Resource<Void>> =
        passengerStorage.removeAll()

    /**
     * Writes straight to storage, without the duplicate check that putPassenger applies.
     */
    fun updatePassenger(passenger: PassengerDataEntity): Flowable<Resource<Void>> =
        passengerStorage.updatePassenger(passenger)

    /**
     * Routes by pid: 0 means a new record to create, and any other value means an existing record
     * to update. In both branches the duplicate check runs right away on the calling thread, not
     * when the returned Flowable is subscribed. A duplicate yields a single Failure whose
     * InternalException also carries a PassengerExistsException with the same message.
     */
    fun putPassenger(passenger: PassengerDataEntity): Flowable<Resource<Void>> =
        if (passenger.pid == 0L) {
            if (passengerStorage.passengerExists(passenger)) {
                Resource.Failure<Void>(
                    MTException.InternalException(
                        "Такой пассажир уже существует!",
                        MTException.PassengerExistsException("Такой пассажир уже существует!")
                    )
                ).toFlowable()
            } else {
                passengerStorage.createPassenger(passenger)
            }
        } else {
            if (passengerStorage.passengerExistsCheckId(passenger)) {
                Resource.Failure<Void>(
                    MTException.InternalException(
                        "Такой пассажир уже существует!",
                        MTException.PassengerExistsException("Такой пассажир уже существует!")
                    )
                ).toFlowable()
            } else {
                passengerStorage.updatePassenger(passenger)
            }
        }

    /**
     * Loading items are ignored. A storage Failure becomes an error carrying the exception's cause
     * or, if there is no cause, an IllegalStateException built from the exception's text. The
     * Completable ends on the first Success or when the storage flow completes, whichever comes
     * first.
     */
    fun putPassengers(passengers: List<PassengerDataEntity>): Completable {
        // The storage call runs on each subscription, and the Completable completes once the
        // write succeeds.
        return Completable.create { emitter ->
            emitter.setDisposable(passengerStorage.updatePassengers(passengers).subscribe({ res ->
                when (res) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> emitter.onComplete()
                    is Resource.Failure -> emitter.onError(res.exception.cause ?: IllegalStateException(res.exception.toString()))
                }
            }, { emitter.onError(it) }, { emitter.onComplete() }))
        }
    }

    // Seeds a set of debug-only passengers unless some are already stored
    fun preFillPassengers(): Flowable<Resource<Void>> =
        passengerStorage.getAllPassengers().flatMap {
            // One Flowable per storage result: Loading and Failure pass through, and a Success
            // with null data becomes Failure.
            when (it) {
                is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                is Resource.Success -> {
                    it.data?.let { list ->
                        FlowableCreate<Resource<Void>> { emitter ->
                            if (list.any { it.isDebugOnly }) {
                                // Any debug-only record already in storage ends the flow with no
                                // items and no write.
                                emitter.onComplete()
                            } else {
                                // Five fixed debug-only records follow, each with an empty phone
                                // and the current UTC time as updateDate.
                                val debugOnlyPassengerList = mutableListOf<PassengerDataEntity>()

                                val pd1 = PassengerDataEntity(
                                    firstName = "Sofia",
                                    lastName = "Sidorova",
                                    middleName = "Iosifovna",
                                    phone = "",
                                    isDebugOnly = true,
                                    birthDate = LocalDate.parse("1990-03-03"),
                                    gender = ApiPassenger.GenderEnum.FEMALE,
                                    updateDate = DateTime(DateTimeZone.UTC),
                                    document = DocumentDataEntity(
                                        type = Document.TypeEnum.PASSPORT_FOREIGN,
                                        number = "159789222",
                                        citizenship = "RUS"
                                    )
                                )
                                debugOnlyPassengerList.add(pd1)

                                val pd2 = PassengerDataEntity(
                                    firstName = "Iosif",
                                    lastName = "Sidr",
                                    middleName = "Ivanovich",
                                    phone = "",
                                    isDebugOnly = true,
                                    birthDate = LocalDate.parse("2015-05-05"),
                                    gender = ApiPassenger.GenderEnum.MALE,
                                    updateDate = DateTime(DateTimeZone.UTC),
                                    document = DocumentDataEntity(
                                        type = Document.TypeEnum.FOREIGN_DOCUMENT,
                                        number = "XIVБЮ159258",
                                        citizenship = "ISR"
                                    )
                                )
                                debugOnlyPassengerList.add(pd2)

                                val pd3 = PassengerDataEntity(
                                    firstName = "Иван",
                                    lastName = "Сидоров",
                                    middleName = "Петрович",
                                    phone = "",
                                    isDebugOnly = true,
                                    birthDate = LocalDate.parse("1990-02-02"),
                                    gender = ApiPassenger.GenderEnum.MALE,
                                    updateDate = DateTime(DateTimeZone.UTC),
                                    document = DocumentDataEntity(
                                        type = Document.TypeEnum.PASSPORT,
                                        number = "4505484848",
                                        citizenship = "RUS"
                                    )
                                )
                                debugOnlyPassengerList.add(pd3)

                                val pd4 = PassengerDataEntity(
                                    firstName = "Иосиф",
                                    lastName = "Сидоров",
                                    middleName = "Иванович",
                                    phone = "",
                                    isDebugOnly = true,
                                    birthDate = LocalDate.parse("2015-05-05"),
                                    gender = ApiPassenger.GenderEnum.MALE,
                                    updateDate = DateTime(DateTimeZone.UTC),
                                    document = DocumentDataEntity(
                                        type = Document.TypeEnum.BIRTH_CERTIFICATE,
                                        number = "VIБЮ123456",
                                        citizenship = "RUS"
                                    )
                                )
                                debugOnlyPassengerList.add(pd4)

                                val pd5 = PassengerDataEntity(
                                    firstName = "Феофан",
                                    lastName = "Сидоров",
                                    middleName = "Иванович",
                                    phone = "",
                                    isDebugOnly = true,
                                    birthDate = LocalDate.parse("2009-04-04"),
                                    gender = ApiPassenger.GenderEnum.MALE,
                                    updateDate = DateTime(DateTimeZone.UTC),
                                    document = DocumentDataEntity(
                                        type = Document.TypeEnum.BIRTH_CERTIFICATE,
                                        number = "XIVБЮ123654",
                                        citizenship = "RUS"
                                    )
                                )
                                debugOnlyPassengerList.add(pd5)

                                // The write is subscribed here rather than returned: its results
                                // are forwarded to the emitter, and its errors are only logged,
                                // never emitted downstream.
                                passengerStorage.createPassengers(debugOnlyPassengerList)
                                    .subscribe({ emitter.onNext(it) }, { ThrowableHelper.logError(it, true) })

                                // Completion is signalled right after the write is subscribed, not
                                // after the write reports back.
                                emitter.onComplete()
                            }
                        }
                    } ?: Resource.Failure<Void>(
                        MTException.InternalException("${List::class.java.canonicalName} is null")
                    ).toFlowable()
                }
                is Resource.Failure -> Resource.Failure<Void>(it.exception).toFlowable()
            }
        }


    fun removePassengerById(id: Long): Flowable<Resource<Void>> =
        passengerStorage.removePassengerById(id)

    /**
     * Turns "a sync is due" into "a sync is due and the user is authorized". A true value is
     * replaced by the flow from authorizationRepository.isAuthorized(), and false stays
     * Success(false) without asking. A Success with null data becomes Failure, while Loading and
     * Failure pass through.
     */
    private fun authComposer(): FlowableTransformer<Resource<Boolean>, Resource<Boolean>> {
        return FlowableTransformer { upstream ->
            upstream.flatMap {
                when (it) {
                    is Resource.Loading -> Resource.Loading<Boolean>().toFlowable()
                    is Resource.Success -> {
                        it.data?.let { isOk ->
                            if (isOk) {
                                authorizationRepository.isAuthorized()
                            } else {
                                Resource.Success<Boolean>(false).toFlowable()
                            }
                        } ?: Resource.Failure<Boolean>(
                            MTException.InternalException("${Boolean::class.java.canonicalName} is null")
                        ).toFlowable()
                    }
                    is Resource.Failure -> Resource.Failure<Boolean>(it.exception).toFlowable()
                }
            }
        }
    }

    /**
     * Runs the sync when the upstream value is true and otherwise emits one Success. Around the
     * run it keeps subject, isProgress, the last-sync timestamp and isRequestedAgain up to date.
     */
    private fun syncComposer(): FlowableTransformer<Resource<Boolean>, Resource<Void>> {
        return FlowableTransformer { upstream ->
            upstream.flatMap {
                when (it) {
                    is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                    is Resource.Success -> {
                        it.data?.let { isOk ->
                            if (isOk) {
                                // loading() sets isProgress to true before the sync flow is
                                // subscribed. Calls to synchronizePassengers made after this point
                                // get only Loading. Calls made before it passed the check there, so
                                // it is repeated here under one lock with the set: of syncs started
                                // close together only the first runs, and the others get Loading.
                                synchronized(this@PassengerRepository) {
                                    if (isProgress) return@flatMap Resource.Loading<Void>().toFlowable()
                                    subject.loading()
                                    isRequestedAgain = false
                                }
                                // doOnNext only observes: every item from the internal sync still
                                // reaches the caller, and the side effects below fire for each
                                // item as it passes.
                                synchronizePassengersInternal().doOnNext { result ->
                                    when (result) {
                                        is Resource.Loading -> {
                                        }
                                        is Resource.Success -> {
                                            // The timestamp is saved only on Success, so a failed
                                            // sync leaves the stored time unchanged.
                                            lastSyncPassengerStorage.setTimeStamp(Date().time)
                                            subject.success()
                                        }
                                        is Resource.Failure -> {
                                            // failure() also clears isProgress, so a later
                                            // synchronizePassengers call can start a new sync.
                                            subject.failure(result.exception)
                                        }
                                    }
                                }.doOnComplete {
                                    // When the last item was Success or Failure, isProgress is
                                    // already cleared here, so this forced follow-up passes the
                                    // check and starts. It is subscribed without being returned:
                                    // its outcome reaches observers only through subject, and its
                                    // errors are logged.
                                    if (isRequestedAgain) synchronizePassengers(isForce = true).subscribe({ }, { ThrowableHelper.logError(it, true) })
                                }
                            } else {
                                // Nothing is due or the user is not authorized: a single Success
                                // ends the flow, and subject and isProgress are left untouched.
                                Resource.Success<Void>().toFlowable()
                            }
                        } ?: Resource.Failure<Void>(
                            MTException.InternalException("${Boolean::class.java.canonicalName} is null")
                        ).toFlowable()
                    }
                    is Resource.Failure -> Resource.Failure<Void>(it.exception).toFlowable()
                }
            }
        }
    }

    /**
     * The request runs on the io scheduler and its results arrive on the ui scheduler; each
     * successful list is mapped to storage entities with mapListFromListApi.
     */
    private fun getPassengersFromApi(
        authority: AuthorityDataEntity
    ): Flowable<Resource<List<PassengerDataEntity>>> =
        apiService.getPassengersFromApi(authority.token)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .mapOnSuccess(PassengerMapper::mapListFromListApi)

    /**
     * Builds the whole sync. The server list, fetched with the current token and passed through
     * reauthorizationService.handle, is paired with the stored list including deleted records, and
     * their diff drives the changes.
     */
    private fun synchronizePassengersInternal(): Flowable<Resource<Void>> {
        val apiPassengersFlow =
            authorizationRepository.getAuthInfo()
                .flatMap {
                    when (it) {
                        is Resource.Loading -> Resource.Loading<List<PassengerDataEntity>>().toFlowable()
                        is Resource.Success -> {
                            it.data?.let { authority ->
                                getPassengersFromApi(authority)
                            } ?: Resource.Failure<List<PassengerDataEntity>>(
                                MTException.InternalException("${AuthorityDataEntity::class.java.canonicalName} is null")
                            ).toFlowable()
                        }
                        is Resource.Failure -> Resource.Failure<List<PassengerDataEntity>>(it.exception).toFlowable()
                    }
                }

        // combineLatest waits until both sources have emitted and then recomputes the diff on
        // every new item from either source. A Loading or Failure on either side yields Loading or
        // Failure instead, with the server side checked first. Each result is delayed by 250 ms
        // before its changes are built.
        return Flowable.combineLatest(
            reauthorizationService.handle(apiPassengersFlow),
            getPassengers(true),
            { passengersApi: Resource<List<PassengerDataEntity>>, passengersDB: Resource<MutableList<PassengerDataEntity>> ->
                when (passengersApi) {
                    is Resource.Loading -> Resource.Loading()
                    is Resource.Success -> {
                        // A Success with null server data counts as an empty server list, not as
                        // an error.
                        val api = passengersApi.data ?: emptyList()
                        when (passengersDB) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> {
                                // Debug-only records are removed before diffing, so they take no
                                // part in the diff.
                                val db = passengersDB.data?.filter { it.isDebugOnly.not() } ?: emptyList()
                                Resource.Success(
                                    passengerSynchronizationService.calculateDiff(db, api)
                                )
                            }
                            is Resource.Failure -> Resource.Failure(passengersDB.exception)
                        }
                    }
                    is Resource.Failure -> Resource.Failure(passengersApi.exception)
                }
            })
            .delay(250, TimeUnit.MILLISECONDS)
            .flatMap {
                // Each diff map becomes its queue of change flows, and a null map becomes Failure.
                when (it) {
                    is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                    is Resource.Success -> {
                        it.data?.let { result ->
                            synchronizePassengers(result)
                        } ?: Resource.Failure<Void>(
                            MTException.InternalException("${Map::class.java.canonicalName} is null")
                        ).toFlowable()
                    }
                    is Resource.Failure -> Resource.Failure<Void>(it.exception).toFlowable()
                }
            }
    }

    /**
     * Turns the diff into a chain of flows that run one after another, queued in the map's
     * iteration order. Local changes become one batch storage call per type, and creation in the
     * API becomes one batch request. Updates and deletions in the API become one request per
     * passenger. Each API request first fetches auth info and is wrapped by
     * reauthorizationService.handle.
     */
    private fun synchronizePassengers(result: Map<PassengerSynchronizationService.OperationType, Set<PassengerDataEntity>>): Flowable<Resource<Void>> {
        // Cleared first, so flows from an earlier diff are not run again.
        flowQueue.clear()

        result.forEach { (type: PassengerSynchronizationService.OperationType, entities: Set<PassengerDataEntity>?) ->
            if (entities == null) {
                return@forEach
            }

            when (type) {
                NeedCreateInDB -> {
                    // The DB helpers return null for an empty list, and then nothing is queued.
                    needCreateInDB(entities.toList())?.let { flowQueue.add(it) }
                }
                NeedUpdateInDB -> {
                    needUpdateInDB(entities.toList())?.let { flowQueue.add(it) }
                }
                NeedDeleteInDB -> {
                    needDeleteInDB(entities.toList())?.let { flowQueue.add(it) }
                }
                // All passengers to create go in one request. The auth info is fetched only when
                // the queue reaches this flow, so the token is read then, not while the queue is
                // built.
                NeedCreateInApi -> {
                    val request = authorizationRepository.getAuthInfo()
                        .flatMap {
                            when (it) {
                                is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                                is Resource.Success -> {
                                    it.data?.let { auth ->
                                        needCreateInApi(auth, entities.toList())
                                    } ?: Resource.Failure<Void>(
                                        MTException.InternalException("${AuthorityDataEntity::class.java.canonicalName} is null")
                                    ).toFlowable()
                                }
                                is Resource.Failure -> Resource.Failure<Void>(it.exception).toFlowable()
                            }
                        }
                    val flow = reauthorizationService.handle(request)
                    flowQueue.add(flow)
                }
                // Unlike creation, updates are sent one request per passenger, so three changed
                // passengers queue three flows.
                NeedUpdateInApi -> {
                    entities.forEach { entity ->
                        val request = authorizationRepository.getAuthInfo()
                            .flatMap {
                                when (it) {
                                    is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                                    is Resource.Success -> {
                                        it.data?.let { auth ->
                                            needUpdateInApi(auth, entity)
                                        } ?: Resource.Failure<Void>(
                                            MTException.InternalException("${AuthorityDataEntity::class.java.canonicalName} is null")
                                        ).toFlowable()
                                    }
                                    is Resource.Failure -> Resource.Failure<Void>(it.exception).toFlowable()
                                }
                            }
                        val flow = reauthorizationService.handle(request)
                        flowQueue.add(flow)
                    }
                }
                // Deletions also go one request per passenger, each using the entity's id.
                NeedDeleteInApi -> {
                    entities.forEach { entity ->
                        val request = authorizationRepository.getAuthInfo().flatMap {
                            when (it) {
                                is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                                is Resource.Success -> {
                                    it.data?.let { auth ->
                                        needDeleteInApi(auth, entity)
                                    } ?: Resource.Failure<Void>(
                                        MTException.InternalException("${AuthorityDataEntity::class.java.canonicalName} is null")
                                    ).toFlowable()
                                }
                                is Resource.Failure -> Resource.Failure<Void>(it.exception).toFlowable()
                            }
                        }
                        val flow = reauthorizationService.handle(request)
                        flowQueue.add(flow)
                    }
                }
            }
        }

        // An empty queue yields a single Success, with no scheduler switch.
        return if (flowQueue.isEmpty()) {
            Resource.Success<Void>().toFlowable()
        } else {
            // The queue is copied, so clearing it later does not change this run. concat runs the
            // flows strictly in order, each after the previous one completes. Intermediate Success
            // items are dropped and one Success is appended at the end; takeUntil stops at the
            // first Failure and cancels the remaining flows. Example: a create-in-DB flow and an
            // update-in-API flow that each emit Loading then Success give Loading, Loading,
            // Success; if the update fails, the result is Loading, Loading, Failure.
            Flowable.concat(flowQueue.toList())
                .filter { it !is Resource.Success }
                .concatWith(Resource.Success<Void>().toFlowable())
                .takeUntil { it is Resource.Failure }
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
        }
    }

    /**
     * Sends all items in one post and writes the records returned by the API back to storage with
     * updatePassengers. An empty list yields a single Success and no request; the sync path sends
     * every NeedCreateInApi set here, including empty ones.
     */
    fun needCreateInApi(
        auth: AuthorityDataEntity,
        items: List<PassengerDataEntity>
    ): Flowable<Resource<Void>> {
        if (items.isEmpty()) {
            return Resource.Success<Void>().toFlowable()
        }
        val body = PassengerMapper.mapListToApi(items)

        return apiService.postPassengers(auth.token, body)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .mapOnSuccess(PassengerMapper::mapListFromListApi)
            .flatMap {
                when (it) {
                    is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                    is Resource.Success -> {
                        it.data?.let { response ->
                            passengerStorage.updatePassengers(response)
                        } ?: Resource.Failure<Void>(
                            MTException.InternalException("${MutableList::class.java.canonicalName} is null")
                        ).toFlowable()
                    }
                    is Resource.Failure -> Resource.Failure<Void>(it.exception).toFlowable()
                }
            }
    }

    /**
     * Returns null for an empty list so the caller queues nothing; otherwise the storage call
     * creates all the items.
     */
    fun needCreateInDB(items: List<PassengerDataEntity>): Flowable<Resource<Void>>? {
        return if (items.isEmpty()) {
            null
        } else {
            passengerStorage.createPassengers(items)
        }
    }

    /**
     * Sends one passenger and stores the record mapped from the API response with updatePassenger;
     * a Success with null data becomes Failure.
     */
    fun needUpdateInApi(
        auth: AuthorityDataEntity,
        item: PassengerDataEntity
    ): Flowable<Resource<Void>> {
        val body = PassengerMapper.mapToApi(item)

        return apiService.putPassenger(auth.token, body)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .mapOnSuccess(PassengerMapper::mapFromApi)
            .flatMap {
                when (it) {
                    is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                    is Resource.Success -> {
                        it.data?.let { response ->
                            passengerStorage.updatePassenger(response)
                        } ?: Resource.Failure<Void>(
                            MTException.InternalException("${PassengerDataEntity::class.java.canonicalName} is null")
                        ).toFlowable()
                    }
                    is Resource.Failure -> Resource.Failure<Void>(it.exception).toFlowable()
                }
            }
    }

    /**
     * Null for an empty list, as in needCreateInDB; otherwise all the items are updated in
     * storage.
     */
    fun needUpdateInDB(items: List<PassengerDataEntity>): Flowable<Resource<Void>>? {
        return if (items.isEmpty()) {
            null
        } else {
            passengerStorage.updatePassengers(items)
        }
    }

    /**
     * Asks the API to remove the passenger by its id; the local record is not changed here. As
     * with the other API calls, the request runs on io and results arrive on ui.
     */
    fun needDeleteInApi(
        auth: AuthorityDataEntity,
        item: PassengerDataEntity
    ): Flowable<Resource<Void>> {
        return apiService.removePassenger(auth.token, item.id)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
    }

    /**
     * Null for an empty list; otherwise the items are deleted from storage.
     */
    fun needDeleteInDB(items: List<PassengerDataEntity>): Flowable<Resource<Void>>? {
        return if (items.isEmpty()) {
            null
        } else {
            passengerStorage.deletePassengers(items)
        }
    }

    /**
     * These three extensions drive the shared sync state. Each one sets isProgress and pushes the
     * matching Resource to the subject field, not to its receiver; every call site passes subject
     * as the receiver.
     */
    fun BehaviorRelay<Resource<Void>>.success() {
        isProgress = false
        subject.accept(Resource.Success())
    }

    /**
     * The only place where isProgress turns true; syncComposer calls it inside its lock.
     */
    fun BehaviorRelay<Resource<Void>>.loading() {
        isProgress = true
        subject.accept(Resource.Loading())
    }

    /**
     * Clears isProgress like success() does, but pushes the error to subject.
     */
    fun BehaviorRelay<Resource<Void>>.failure(ex: MTException) {
        isProgress = false
        subject.accept(Resource.Failure(ex))
    }
}
