/*
 * Wraps PassengerDao in reactive calls: each write or lookup runs inside a FlowableCreate block
 * that emits a single Resource and then completes, so a missing row arrives as a Resource.Failure
 * rather than a stream error. The two existence checks are plain synchronous Booleans. Passengers
 * with a positive id are soft-deleted by writing back a copy flagged isDeleted. Updates match
 * stored rows by pid or by id, then replace them with a delete followed by a create.
 */
package com.evvotia.mticketing.model.data.storage.db

import com.evvotia.mticketing.entity.passenger.data.room.PassengerDataEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import com.evvotia.mticketing.model.data.storage.common.StorageStrategyResolver
import com.evvotia.mticketing.model.data.storage.db.dao.PassengerDao
import com.evvotia.mticketing.view.mvp.common.FlowableCreate

import io.reactivex.Flowable

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class PassengerStorage(
    private val passengerDao: PassengerDao
) {

    /**
     * Wraps the single passenger in a one-element list so it goes through the same path as batch
     * creation.
     */
    fun createPassenger(passenger: PassengerDataEntity): Flowable<Resource<Void>> {
        return createPassengers(arrayListOf(passenger))
    }

    fun createPassengers(passengers: List<PassengerDataEntity>): Flowable<Resource<Void>> {
        return FlowableCreate {
            passengerDao.create(passengers)
            it.onNext(Resource.Success())
            it.onComplete()
        }
    }

    /**
     * Hard-deletes the given rows, including any debug-only ones, unlike removeAll.
     */
    fun deletePassengers(passengers: List<PassengerDataEntity>): Flowable<Resource<Void>> {
        return FlowableCreate {
            passengerDao.delete(passengers)
            it.onNext(Resource.Success(null))
            it.onComplete()
        }
    }

    fun getAllPassengers(): Flowable<Resource<List<PassengerDataEntity>>> {
        return FlowableCreate {
            // An empty table still yields Success with an empty list.
            it.onNext(Resource.Success(passengerDao.getAll()))
            it.onComplete()
        }
    }

    /**
     * Observation of the table is delegated to StorageStrategyResolver, which receives the DAO.
     */
    fun getAllPassengersLiveData(strategy: RoomObserveStrategy): Flowable<Resource<List<PassengerDataEntity>>> {
        return StorageStrategyResolver.resolve(strategy, passengerDao)
    }

    fun getPassengerById(id: Long): Flowable<Resource<PassengerDataEntity>> {
        return FlowableCreate {
            val passenger = passengerDao.get(id)
            // A missing id still completes the stream, with a Failure value instead of an error
            // signal.
            if (passenger == null) {
                it.onNext(Resource.Failure(MTException.InternalException("Passenger with id '${id}' not found")))
            } else {
                it.onNext(Resource.Success(passenger))
            }
            it.onComplete()
        }
    }

    fun passengerExists(passenger: PassengerDataEntity): Boolean {
        // Soft-deleted rows are skipped, and the rest are compared with equals against the
        // argument.
        return passengerDao.getAll().any { !it.isDeleted && it == passenger }
    }

    fun passengerExistsCheckId(passenger: PassengerDataEntity): Boolean {
        // Unlike passengerExists, this also considers rows already marked isDeleted.
        return passengerDao.getAll().any { it equalsCheckId passenger }
    }

    fun removeAll(): Flowable<Resource<Void>> {
        return FlowableCreate {
            // Debug-only passengers are kept
            passengerDao.delete(passengerDao.getAll().filter { !it.isDebugOnly })
            it.onNext(Resource.Success())
            it.onComplete()
        }
    }

    fun removePassengerById(id: Long): Flowable<Resource<Void>> {
        return FlowableCreate {
            val passenger = passengerDao.get(id)
            if (passenger == null) {
                it.onNext(Resource.Failure(MTException.InternalException("Can't remove passenger with id '${id}'. Passenger not found.")))
            } else {
                if (passenger.id > 0) {
                    // Passengers with a positive id are only marked as deleted
                    passenger.copy(
                        isDeleted = true,
                        updateDate = DateTime(DateTimeZone.UTC)
                    ).let { deletedPassenger ->
                        val newId = passengerDao.create(deletedPassenger)
                        // The write must report back the same id, for example id 5 in and newId 5
                        // back, meaning the existing row was overwritten instead of a second row
                        // being added.
                        if (newId == id) {
                            it.onNext(Resource.Success(null))
                        } else {
                            it.onNext(Resource.Failure(MTException.InternalException(
                                "Can't remove passenger with id '${id}'. DB was return newId '${newId}' on put operation. "
                            )))
                        }
                    }
                } else {
                    // Ids of zero or below are removed from the table outright.
                    passengerDao.delete(id)
                    it.onNext(Resource.Success(null))
                }
            }
            it.onComplete()
        }
    }

    fun updatePassenger(passenger: PassengerDataEntity): Flowable<Resource<Void>> {
        return updatePassengers(arrayListOf(passenger))
    }

    fun updatePassengers(passengers: List<PassengerDataEntity>): Flowable<Resource<Void>> {
        return FlowableCreate {
            // The full table is read again for every passenger, so a row created earlier in the
            // same batch can be matched by a later one.
            passengers.forEach {it ->
                // Without a pid the passenger is matched among non-deleted ones by id, otherwise by pid
                val existsPassenger = passengerDao.getAll().firstOrNull {  existsPassenger ->
                    if (it.pid == 0L) !existsPassenger.isDeleted && existsPassenger equalsById it
                    else existsPassenger.pid == it.pid
                }
                if (existsPassenger != null) {
                    // Fields not listed, such as isDeleted, are kept from the stored row. Given
                    // the match above, a non-zero incoming pid already equals the stored pid, so
                    // the stored pid is kept in practice.
                    existsPassenger.copy(
                        id = it.id,
                        firstName = it.firstName,
                        lastName = it.lastName,
                        middleName = it.middleName,
                        gender = it.gender,
                        pid = if (existsPassenger.pid == 0L && it.pid != 0L) it.pid else existsPassenger.pid,
                        birthDate = it.birthDate,
                        loyaltyCard = it.loyaltyCard,
                        updateDate = it.updateDate,
                        phone = it.phone,
                        email = it.email,
                        document = it.document
                    ).run {
                        // The old row is deleted before the merged copy is created, because the
                        // copy takes the incoming id, which may differ from the stored one.
                        passengerDao.delete(existsPassenger)
                        passengerDao.create(this)
                    }
                } else {
                    // An unmatched passenger is inserted as given.
                    passengerDao.create(it)
                }
            }
            it.onNext(Resource.Success(null))
            it.onComplete()
        }
    }
}
