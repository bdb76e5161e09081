/*
 * Persists passengers through PassengerDao and exposes most operations as Flowable streams of
 * Resource, each built with FlowableCreate, running its DAO calls, emitting one Success or Failure
 * value and then completing. Reads return either a one-shot list, a single passenger or an
 * observed stream delegated to StorageStrategyResolver. Passengers with a positive id are
 * soft-deleted by rewriting them with isDeleted = true, while updates find the stored row, then
 * delete it and insert an edited copy. The two existence checks are plain synchronous Booleans
 * that query the DAO directly.
 */
package com.evvotia.common.model.data.storage.db

import com.evvotia.common.entity.passenger.data.room.PassengerDataEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.model.data.storage.common.StorageStrategyResolver
import com.evvotia.common.model.data.storage.db.dao.PassengerDao
import com.evvotia.common.mvp.common.FlowableCreate

import io.reactivex.Flowable

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

// удаление: если passenger.id > 0 - мы должны поставить флаг isDeleted = true и оставить запись
// если passenger.id == 0 - мы можем удалить пассажира из базы

// обновление: ищем пассажира в базе. если не нашли - создаём
// если нашли - удаляем старую запись и добавляем обновлённую


class PassengerStorage(
        private val passengerDao: PassengerDao
) {

    /**
     * Wraps the single passenger in a list, so inserting one or many takes the same path through
     * createPassengers.
     */
    fun createPassenger(passenger: PassengerDataEntity): Flowable<Resource<Void>> {
        return createPassengers(arrayListOf(passenger))
    }

    /**
     * Inserts the whole list with one DAO call, then emits a single Success with no payload; the
     * ids the insert may produce are not checked here.
     */
    fun createPassengers(passengers: List<PassengerDataEntity>): Flowable<Resource<Void>> {
        return FlowableCreate {
            passengerDao.create(passengers)
            it.onNext(Resource.Success())
            it.onComplete()
        }
    }

    /**
     * Removes the given rows outright; unlike removePassengerById, no isDeleted flag is set.
     */
    fun deletePassengers(passengers: List<PassengerDataEntity>): Flowable<Resource<Void>> {
        return FlowableCreate {
            passengerDao.delete(passengers)
            it.onNext(Resource.Success(null))
            it.onComplete()
        }
    }

    /**
     * Returns an unfiltered snapshot, so soft-deleted and debug-only rows are included.
     */
    fun getAllPassengers(): Flowable<Resource<List<PassengerDataEntity>>> {
        return FlowableCreate {
            it.onNext(Resource.Success(passengerDao.getAll()))
            it.onComplete()
        }
    }

    /**
     * The choice of how the DAO is observed is left entirely to StorageStrategyResolver according
     * to the given strategy.
     */
    fun getAllPassengersLiveData(strategy: RoomObserveStrategy): Flowable<Resource<List<PassengerDataEntity>>> {
        return StorageStrategyResolver.resolve(strategy, passengerDao)
    }

    /**
     * Получить пассажира по id из БД
     *
     * @return [Resource.Success] если пассажир найден, иначе [Resource.Failure]
     * */
    fun getPassengerById(id: Long): Flowable<Resource<PassengerDataEntity>> {
        // A missing row does not error the stream: the Failure is emitted as a normal value and
        // the stream still completes.
        return FlowableCreate {
            val passengerDataEntity = passengerDao.get(id)
            if (passengerDataEntity == null) {
                it.onNext(Resource.Failure(
                        MTException.InternalException("Passenger with id '$id' not found")
                ))
            } else {
                it.onNext(Resource.Success(passengerDataEntity))
            }
            it.onComplete()
        }
    }

    //существует ли такой пассажир
    fun passengerExists(passenger: PassengerDataEntity): Boolean {
        // Loads every row and compares in memory on the calling thread; soft-deleted rows are
        // skipped, so a passenger that only exists with isDeleted = true yields false.
        val allPassengers = passengerDao.getAll()

        fun isPassengerExists(): Boolean {
            for (p in allPassengers) {
                if (!p.isDeleted) { //из выборки удаленных исключаем
                    if (p == passenger) {
                        return true
                    }
                }
            }
            return false
        }

        return isPassengerExists()
    }

    fun passengerExistsCheckId(passenger: PassengerDataEntity): Boolean {
        // Unlike passengerExists, soft-deleted rows are not skipped, and matching uses
        // equalsCheckId instead of equals.
        val allPassengers = passengerDao.getAll()

        fun isPassengerExists(): Boolean {
            for (p in allPassengers) {
                if (p.equalsCheckId(passenger)) {
                    return true
                }
            }
            return false
        }

        return isPassengerExists()
    }

    //удаление всех пассажиров, кроме isDebugOnly
    fun removeAll(): Flowable<Resource<Void>> {
        return FlowableCreate {
            val allPassengers = passengerDao.getAll()
            // This is a hard delete of every row except those with isDebugOnly set; no isDeleted
            // flag is written.
            passengerDao.delete(allPassengers.filter { item -> !item.isDebugOnly })
            it.onNext(Resource.Success())
            it.onComplete()
        }
    }

    fun removePassengerById(id: Long): Flowable<Resource<Void>> {
        return FlowableCreate {
            val passenger = passengerDao.get(id)
            if (passenger != null) {
                // A passenger with id > 0 is kept and only marked deleted with a fresh UTC
                // updateDate, while one with id 0 or less is erased by id.
                if (passenger.id > 0) {
                    //не стираем запись из бд, а ставим флаг isDeleted = true
                    //перезаписываем сущность
                    val passengerEdited = passenger.copy(
                            isDeleted = true,
                            gender = passenger.gender,
                            birthDate = passenger.birthDate,
                            updateDate = DateTime(DateTimeZone.UTC),
                            loyaltyCard = passenger.loyaltyCard
                    )
                    val newId = passengerDao.create(passengerEdited)
                    // The re-insert must hand back the same id to count as success; for id 5, a
                    // returned 5 gives Success, anything else gives a Failure naming both ids.
                    if (newId == id) {
                        it.onNext(Resource.Success(null))
                    } else {
                        it.onNext(Resource.Failure(
                                MTException.InternalException("Can't remove passenger with id '$id'. " +
                                        "DB was return newId '$newId' on put operation. ")
                        ))
                    }
                } else {
                    //за ненадобностью - удаляем
                    passengerDao.delete(id)
                    it.onNext(Resource.Success(null))
                }
            } else {
                // An unknown id yields a Failure value, not a stream error.
                it.onNext(Resource.Failure(
                        MTException.InternalException("Can't remove passenger with id '$id'. Passenger not found.")
                ))
            }
            it.onComplete()
        }
    }

    //обновление
    fun updatePassenger(passenger: PassengerDataEntity): Flowable<Resource<Void>> {
        return updatePassengers(arrayListOf(passenger))
    }

    /**
     * Each passenger is matched against the stored rows and either replaced or inserted; one
     * Success is emitted only after the whole list has been processed.
     */
    fun updatePassengers(passengers: List<PassengerDataEntity>): Flowable<Resource<Void>> {
        return FlowableCreate {

            fun updatePassengerSilent(passengerToUpdate: PassengerDataEntity) {
                // All rows are reloaded for every passenger, so a later entry in the same list
                // sees rows written for earlier ones.
                val allPassengers = passengerDao.getAll()
                var pFromDb: PassengerDataEntity? = null
                //если мы не можем найти такого пассажира, то он остается null
                for (p in allPassengers) {
                    //без pid ищем среди неудаленных через equalsById, иначе - по pid
                    val piidsEqual = if (passengerToUpdate.pid == 0L) {
                        // With pid 0 only non-deleted rows can match, and the first one found
                        // wins; with a non-zero pid a soft-deleted row with that pid can also
                        // match.
                        !p.isDeleted && p.equalsById(passengerToUpdate)
                    } else p.pid == passengerToUpdate.pid
                    if (piidsEqual) {
                        pFromDb = p
                        break
                    }
                }

                if (pFromDb != null) {
                    //pid берем из БД, если он там есть
                    val pid = if (pFromDb.pid == 0L && passengerToUpdate.pid != 0L) {
                        passengerToUpdate.pid
                    } else pFromDb.pid
                    //перетираем данные пассажира, флаги остаются из записи в БД
                    val passengerEdited = pFromDb.copy(
                            pid = pid,
                            lastName = passengerToUpdate.lastName,
                            firstName = passengerToUpdate.firstName,
                            middleName = passengerToUpdate.middleName,
                            id = passengerToUpdate.id,
                            gender = passengerToUpdate.gender,
                            birthDate = passengerToUpdate.birthDate,
                            updateDate = passengerToUpdate.updateDate,
                            document = passengerToUpdate.document,
                            loyaltyCard = passengerToUpdate.loyaltyCard,
                            email = passengerToUpdate.email,
                            phone = passengerToUpdate.phone,
                            millitaryCategory = passengerToUpdate.millitaryCategory,
                            dateOfDuty = passengerToUpdate.dateOfDuty
                    )

                    //делаем вид, что обновили запись в БД
                    passengerDao.delete(pFromDb)
                    // The old row is deleted before the edited copy is inserted, so the copy,
                    // whose id comes from the incoming passenger, takes its place rather than
                    // sitting beside it.
                    passengerDao.create(passengerEdited)
                } else {
                    //пассажира, которого хотим обновить, нет на уровне БД - создаем
                    passengerDao.create(passengerToUpdate)
                }
            }

            // Passengers are handled one at a time in list order.
            val iterator = passengers.iterator()
            while (iterator.hasNext()) {
                val passengerToUpdate = iterator.next()
                updatePassengerSilent(passengerToUpdate)
            }
            it.onNext(Resource.Success(null))
            it.onComplete()
        }
    }
}
