/*
 * Computes a reconciliation plan between passengers stored locally and passengers returned by the
 * API, grouping the records into six sets by the operation each one needs. API records are matched
 * to local ones first by id and then by equality, and the later updateDate decides which side is
 * overwritten, while equal dates need nothing. A second pass over the local records finds those
 * absent from the API, where id 0 marks a record that has never been on the server.
 */
package com.evvotia.common.model.interactor.passenger

import com.evvotia.common.entity.passenger.data.room.PassengerDataEntity

class PassengerSynchronizationService {

    enum class OperationType {
        NeedCreateInDB,
        NeedUpdateInDB,
        NeedDeleteInDB,
        NeedCreateInApi,
        NeedUpdateInApi,
        NeedDeleteInApi
    }

    fun calculateDiff(
        dbPassengers: List<PassengerDataEntity>,
        apiPassengers: List<PassengerDataEntity>
    ): Map<OperationType, Set<PassengerDataEntity>> {
        // Every operation key is pre-filled, so getValue cannot throw, and each set drops
        // duplicate entries by equals.
        val result = mapOf(
            OperationType.NeedCreateInDB to mutableSetOf<PassengerDataEntity>(),
            OperationType.NeedUpdateInDB to mutableSetOf<PassengerDataEntity>(),
            OperationType.NeedDeleteInDB to mutableSetOf<PassengerDataEntity>(),
            OperationType.NeedCreateInApi to mutableSetOf<PassengerDataEntity>(),
            OperationType.NeedUpdateInApi to mutableSetOf<PassengerDataEntity>(),
            OperationType.NeedDeleteInApi to mutableSetOf<PassengerDataEntity>()
        )

        apiPassengers.forEach {
            // Sorting newest first means that when several local rows share an id, the most
            // recently updated one is matched.
            val matchedDbPassengerById = dbPassengers.sortedByDescending { it.updateDate }.find { passenger -> passenger.id == it.id }
            when {
                matchedDbPassengerById != null -> {
                    when {
                        // The API copy is newer, so it replaces the local one.
                        matchedDbPassengerById.updateDate.isBefore(it.updateDate) -> {
                            result[OperationType.NeedUpdateInDB]?.add(it)
                        }
                        // The local copy is newer: a locally deleted record is deleted on the API,
                        // and any other record is pushed to the API.
                        matchedDbPassengerById.updateDate.isAfter(it.updateDate) -> {
                            when {
                                matchedDbPassengerById.isDeleted -> {
                                    result.getValue(OperationType.NeedDeleteInApi).add(matchedDbPassengerById)
                                }
                                else -> {
                                    result.getValue(OperationType.NeedUpdateInApi).add(matchedDbPassengerById)
                                }
                            }
                        }
                        else -> {
                            // All is ok
                        }
                    }
                }
                else -> {
                    // With no id match, the fallback compares whole entities with equals.
                    val matchedDbPassenger = dbPassengers.sortedByDescending { it.updateDate }.find { passenger -> passenger == it }
                    when {
                        matchedDbPassenger != null -> {
                            when {
                                matchedDbPassenger.updateDate.isBefore(it.updateDate) -> {
                                    result.getValue(OperationType.NeedUpdateInDB).add(it)
                                }
                                matchedDbPassenger.updateDate.isAfter(it.updateDate) -> {
                                    when {
                                        matchedDbPassenger.isDeleted -> {
                                            // The local record is re-keyed with the API id so the
                                            // API operation targets the server's record.
                                            result.getValue(OperationType.NeedDeleteInApi).add(
                                                matchedDbPassenger.copy(
                                                    id = it.id
                                                )
                                            )
                                        }
                                        else -> {
                                            result.getValue(OperationType.NeedUpdateInApi).add(
                                                matchedDbPassenger.copy(
                                                    id = it.id
                                                )
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    // All is ok
                                }
                            }
                        }
                        else -> {
                            // No local match by id or by equality, so the API passenger is new to
                            // this device.
                            result.getValue(OperationType.NeedCreateInDB).add(it)
                        }
                    }
                }
            }
        }

        dbPassengers.forEach {
            // A nonzero id means the record has been on the server; if the API no longer lists
            // that id (for example, local id 5 missing from the response), the record is removed
            // locally.
            if (it.id != 0L) {
                val matchedApiPassenger = apiPassengers.find { passenger -> passenger.id == it.id }
                if (matchedApiPassenger == null) {
                    result.getValue(OperationType.NeedDeleteInDB).add(it)
                }
            } else if (it.isDeleted) {
                result.getValue(OperationType.NeedDeleteInDB).add(it)
            } else {
                // A live local-only record that no API entry equals is queued for creation on the
                // API.
                val matchedApiPassenger = apiPassengers.find { passenger -> passenger == it }
                if (matchedApiPassenger == null) {
                    result.getValue(OperationType.NeedCreateInApi).add(it)
                }
            }
        }

        return result
    }
}
