/*
 * Turns domain values into display text. A passenger document type becomes one entry of a
 * string-array resource. The seats of an order's tickets become one newline-separated line per
 * ticket.
 */
package com.evvotia.mticketing.view.utils

import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.Document
import com.evvotia.mticketing.entity.order.domain.OrderItemTicketDomainEntity
import com.evvotia.mticketing.view.mvp.common.ResourceManager

object StrFormatter {
    /**
     * The passenger_document_types array must hold at least five entries. Index 0 is the fallback
     * for every type not listed here.
     */
    fun getDocumentTypeString(resourceManager: ResourceManager, docType: Document.TypeEnum): String {
        val types = resourceManager.getStringArray(R.array.passenger_document_types)
        return when (docType) {
            Document.TypeEnum.BIRTH_CERTIFICATE -> types[1]
            Document.TypeEnum.PASSPORT_FOREIGN -> types[2]
            Document.TypeEnum.FOREIGN_DOCUMENT -> types[3]
            Document.TypeEnum.MILITARY_DOCUMENT -> types[4]
            else -> types[0]
        }
    }

    fun seatsTicketsInfo(tickets: List<OrderItemTicketDomainEntity>?): String = if (tickets.isNullOrEmpty()) "" else
        StringBuilder().let { strBuilder ->
            var isFirst = true
            tickets.forEach { ticket ->
                val seat = ticket.seat
                // A ticket without a seat number still takes a line, shown as a dash, so lines
                // stay aligned with tickets.
                if (seat.number.isEmpty())
                    strBuilder.apply {
                        if (!isFirst) append("\n")
                        append("-")
                    }
                else
                    strBuilder.apply {
                        // Only the first letter is capitalised, so "UPPER" becomes "Upper". A
                        // description takes precedence over a layer: seat "12" with description
                        // "window" gives "12 (Window)" whatever the layer, and with both empty it
                        // gives just "12".
                        val layerName = if (seat.layer.isNotEmpty()) seat.layer.substring(0, 1).toUpperCase() + seat.layer.substring(1).toLowerCase() else ""
                        val descriptionName = if (seat.description.isNotEmpty()) seat.description.substring(0, 1).toUpperCase() + seat.description.substring(1).toLowerCase() else ""
                        val displayMsg = seat.number + if (descriptionName.isNotEmpty()) " ($descriptionName)" else if (layerName.isEmpty()) "" else " ($layerName)"
                        append(if (isFirst) "" else "\n")
                        append(displayMsg)
                    }
                isFirst = false
            }
            if (isFirst) "" else strBuilder.toString()
        }
}
