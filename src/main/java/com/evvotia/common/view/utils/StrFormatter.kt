/*
 * Builds display strings: a localized document-type name looked up by position in a string-array
 * resource, and a multi-line summary of ticket seats.
 */
package com.evvotia.common.view.utils

import com.evvotia.common.R
import com.evvotia.common.api18.model.Document
import com.evvotia.common.entity.order.domain.OrderItemTicketDomainEntity
import com.evvotia.common.mvp.common.ResourceManager

object StrFormatter {
    /**
     * Each listed enum value maps to a fixed index from 1 to 22 of passenger_document_types, and
     * every other value falls back to index 0. The resource order must therefore match these
     * indexes, and the array needs at least 23 entries or a high index throws.
     */
    fun getDocumentTypeString(resourceManager: ResourceManager, docType: Document.TypeEnum): String {
        val documentTypeArray = resourceManager.getStringArray(R.array.passenger_document_types)
        return when (docType) {
            Document.TypeEnum.BIRTH_CERTIFICATE -> documentTypeArray[1]
            Document.TypeEnum.PASSPORT_FOREIGN -> documentTypeArray[2]
            Document.TypeEnum.FOREIGN_DOCUMENT -> documentTypeArray[3]
            Document.TypeEnum.MILITARY_DOCUMENT -> documentTypeArray[4]
            Document.TypeEnum.MILITARY_CARD -> documentTypeArray[5]
            Document.TypeEnum.MEDICAL_BIRTH_CERTIFICATE -> documentTypeArray[6]
            Document.TypeEnum.PASSPORT_LOSS_CERTIFICATE -> documentTypeArray[7]
            Document.TypeEnum.USSR_PASSPORT -> documentTypeArray[8]
            Document.TypeEnum.IDENTITY_CARD_OF_STATELESS_PERSON -> documentTypeArray[9]
            Document.TypeEnum.RESIDENCE_PERMIT -> documentTypeArray[10]
            Document.TypeEnum.PASSPORT_SEAMAN -> documentTypeArray[11]
            Document.TypeEnum.REFUGEE_IDENTITY -> documentTypeArray[12]
            Document.TypeEnum.RETURN_TO_CIS_CERTIFICATE -> documentTypeArray[13]
            Document.TypeEnum.CERTIFICATE_OF_TEMPORARY_ASYLUM -> documentTypeArray[14]
            Document.TypeEnum.PRISONER_CERTIFICATE -> documentTypeArray[15]
            Document.TypeEnum.CONVICTED_PERSON_IDENTITY -> documentTypeArray[16]
            Document.TypeEnum.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE -> documentTypeArray[17]
            Document.TypeEnum.RUSSIAN_TEMPORARY_IDENTITY_CARD -> documentTypeArray[18]
            Document.TypeEnum.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION -> documentTypeArray[19]
            Document.TypeEnum.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON -> documentTypeArray[20]
            Document.TypeEnum.PASSPORT_DIPLOMAT -> documentTypeArray[21]
            Document.TypeEnum.PASSPORT_SERVICE -> documentTypeArray[22]
            else -> documentTypeArray[0]
        }
    }

    /**
     * Returns one line per ticket, joined by "\n", or "" for a null or empty list. A seat with no
     * number shows "-". Otherwise the number is followed by the description in brackets, or by the
     * layer when the description is empty, each with its first letter upper-cased and the rest
     * lower-cased. For example, seats ("12", layer "UPPER", no description) and ("", …) give "12
     * (Upper)\n-".
     */
    fun seatsTicketsInfo(tickets: List<OrderItemTicketDomainEntity>?): String {
        return if (tickets != null && !tickets.isEmpty()) {
            val emptySeats = StringBuilder()
            // This flag becomes true after any ticket is written, numbered or not. It only decides
            // whether a newline goes before the next line.
            var hasEmptySeat = false
            tickets.forEach { ticket ->
                val seat = ticket.seat
                if (seat.number.isEmpty()) {
                    if (hasEmptySeat) {
                        emptySeats.append("\n")
                    }
                    emptySeats.append("-")
                    hasEmptySeat = true
                } else {
                    // The isNotEmpty check is what keeps substring(0, 1) from throwing on an empty
                    // layer, and the same holds for description below.
                    val layer = if (seat.layer.isNotEmpty()) {
                        seat.layer.substring(0, 1).uppercase() + seat.layer.substring(1).lowercase()
                    } else {
                        ""
                    }
                    val description = if (seat.description.isNotEmpty()) {
                        seat.description.substring(0, 1).uppercase() + seat.description.substring(1).lowercase()
                    } else {
                        ""
                    }
                    if (hasEmptySeat) {
                        emptySeats.append("\n")
                    }
                    emptySeats.append(seat.number)
                    if (description.isEmpty()) {
                        if (layer.isNotEmpty()) {
                            emptySeats.append(" ($layer)")
                        }
                    } else {
                        emptySeats.append(" ($description)")
                    }
                    hasEmptySeat = true
                }
            }
            if (hasEmptySeat) {
                emptySeats.toString()
            } else {
                ""
            }
        } else {
            ""
        }
    }
}
