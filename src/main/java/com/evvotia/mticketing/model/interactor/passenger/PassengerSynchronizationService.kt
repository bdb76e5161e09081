/*
 * Plans a two-way passenger synchronization by sorting local and API entities into six
 * OperationType sets. Each API entity is matched to a local row first by id and, failing that, by
 * equality. The side with the later updateDate wins, and equal dates need no action. A second pass
 * over local rows finds those the API no longer has and local-only rows still to upload; the class
 * keeps no state, and the returned map always holds all six keys, possibly with empty sets.
 */
package com.evvotia.mticketing.model.interactor.passenger

import com.evvotia.mticketing.entity.passenger.data.room.PassengerDataEntity

class PassengerSynchronizationService {
    fun calculateDiff(
        dbPassengers: List<PassengerDataEntity>,
        apiPassengers: List<PassengerDataEntity>,
    ): Map<OperationType, Set<PassengerDataEntity>> {
        val diff = mapOf(
            OperationType.NeedCreateInDB to mutableSetOf<PassengerDataEntity>(),
            OperationType.NeedUpdateInDB to mutableSetOf<PassengerDataEntity>(),
            OperationType.NeedDeleteInDB to mutableSetOf<PassengerDataEntity>(),
            OperationType.NeedCreateInApi to mutableSetOf<PassengerDataEntity>(),
            OperationType.NeedUpdateInApi to mutableSetOf<PassengerDataEntity>(),
            OperationType.NeedDeleteInApi to mutableSetOf<PassengerDataEntity>()
        )

        // Ищем отличия в данных Api и БД

        apiPassengers.forEach { apiDTO ->
            // ищем запись в БД с тем же ID
            val relevantDBElement = dbPassengers
                .sortedWith(UpdateDateComparator1())
                .firstOrNull { dbEntity -> apiDTO.id == dbEntity.id }
            // A row with the same id was found, the newest one after sorting. For example, DB
            // 10:00 against API 11:00 puts the API copy in NeedUpdateInDB, while DB 12:00 against
            // API 11:00 sends the DB row to NeedDeleteInApi if it is marked deleted, otherwise to
            // NeedUpdateInApi.
            if (relevantDBElement != null) {
                when {
                    relevantDBElement.updateDate.isBefore(apiDTO.updateDate) ->
                        diff[OperationType.NeedUpdateInDB]?.add(apiDTO)
                    relevantDBElement.updateDate.isAfter(apiDTO.updateDate) ->
                        if (relevantDBElement.isDeleted)
                            diff.getValue(OperationType.NeedDeleteInApi)
                                .add(relevantDBElement)
                        else
                            diff.getValue(OperationType.NeedUpdateInApi)
                                .add(relevantDBElement)

                    else -> Unit
                }
            } else {
                // No row shares the id, so a row equal under PassengerDataEntity's equals is
                // looked for instead, again preferring the newest.
                val relevantDBElement =
                    dbPassengers.sortedWith(UpdateDateComparator2())
                        .firstOrNull { dbEntity ->
                            dbEntity == apiDTO
                        }
                if (relevantDBElement != null) {
                    when {
                        // если дата обновления в БД <  даты обновления в API
                        // значит нужно положить запись с Api в БД
                        relevantDBElement.updateDate.isBefore(apiDTO.updateDate) ->
                            diff.getValue(OperationType.NeedUpdateInDB).add(apiDTO)

                        relevantDBElement.updateDate.isAfter(apiDTO.updateDate) ->
                            if (relevantDBElement.isDeleted)
                                // The copy takes the API id so the API-side operation addresses
                                // the server record rather than the local row's id.
                                diff.getValue(OperationType.NeedDeleteInApi)
                                    .add(relevantDBElement.copy(id = apiDTO.id))
                            else
                                diff.getValue(OperationType.NeedUpdateInApi)
                                    .add(relevantDBElement.copy(id = apiDTO.id))

                        else -> Unit
                    }
                } else {
                    // записи нет в БД, значит добавляем в БД
                    diff.getValue(OperationType.NeedCreateInDB).add(apiDTO)
                }
            }
        }

        dbPassengers.forEach { dbPassenger ->
            if (dbPassenger.id != 0L) {
                // A nonzero id marks a row the API has listed before; if the API no longer returns
                // that id, the row is removed locally.
                if (apiPassengers.none { apiDTO -> apiDTO.id == dbPassenger.id }) {
                    diff.getValue(OperationType.NeedDeleteInDB).add(dbPassenger)
                }
            } else {
                // Rows with id 0 exist only locally: a deleted one is simply dropped from the DB,
                // and a live one is queued for creation in the API unless an equal API entity
                // already exists.
                if (dbPassenger.isDeleted) {
                    diff.getValue(OperationType.NeedDeleteInDB).add(dbPassenger)
                } else {
                    if (apiPassengers.none { apiDTO -> apiDTO == dbPassenger }) {
                        diff.getValue(OperationType.NeedCreateInApi).add(dbPassenger)
                    }
                }
            }
        }

        return diff
    }

    /**
     * Sets under the InDB keys hold API entities to write locally, except NeedDeleteInDB, which
     * holds local rows; sets under the InApi keys hold local rows to push.
     */
    enum class OperationType {
        NeedCreateInDB,
        NeedUpdateInDB,
        NeedDeleteInDB,
        NeedCreateInApi,
        NeedUpdateInApi,
        NeedDeleteInApi
    }

    /**
     * Orders by updateDate descending, so firstOrNull picks the newest matching row.
     */
    class UpdateDateComparator1 : Comparator<PassengerDataEntity> {
        override fun compare(o1: PassengerDataEntity, o2: PassengerDataEntity): Int {
            return o2.updateDate.compareTo(
                o1.updateDate
            )
        }
    }

    /**
     * Same newest-first ordering, used for the equality fallback.
     */
    class UpdateDateComparator2 : Comparator<PassengerDataEntity> {
        override fun compare(o1: PassengerDataEntity, o2: PassengerDataEntity): Int {
            return o2.updateDate.compareTo(
                o1.updateDate
            )
        }
    }
}
