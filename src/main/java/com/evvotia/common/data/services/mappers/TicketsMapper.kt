/*
 * Builds domain TicketModel objects from API tickets and resolves each ticket's passenger from a
 * lookup map keyed by passenger id. mapList applies map to every ticket in order. map copies seat,
 * price, tariff and passenger data only when the API field is present, and leaves the model's own
 * values otherwise.
 */
package com.evvotia.common.data.services.mappers

import com.evvotia.common.api18.model.Passenger
import com.evvotia.common.api18.model.ServicesAmounts
import com.evvotia.common.api18.model.Ticket
import com.evvotia.common.domain.models.TicketModel
import com.evvotia.common.domain.models.fromhessiantorefactor.Price
import com.evvotia.common.model.mapper.passenger.PassengerMapper
import java.util.HashMap

object TicketsMapper {

    fun map(
        ticket: Ticket,
        passengers: HashMap<String, Passenger>,
        amounts: ServicesAmounts,
    ): TicketModel {
        val apiTicketModel = TicketModel()

        apiTicketModel.indexNumber = ticket.index.toInt()
        apiTicketModel.blankId = ticket.blankId.toString()
        apiTicketModel.blankIdL = ticket.blankId
        ticket.seat?.let {
            apiTicketModel.seatNumber = it.number
            // A layer of "-" is treated as no layer and stored as null.
            apiTicketModel.seatLayer = if (it.layer != "-") it.layer else null
            apiTicketModel.seatDescription = it.description
        }

        ticket.price?.let {
            // amount is kept in hundredths of the currency unit
            apiTicketModel.price = Price().apply {
                // For example, a price of 123.456 becomes 12345.6 hundredths, which is rounded to
                // 12346 before being narrowed to Int.
                this.amount = Math.round(it.toDouble() * 100).toInt()
                this.currency = "RUB"
            }.toDouble()

            // fullPrice starts out equal to price, and nothing in this mapper changes it
            // afterwards.
            apiTicketModel.fullPrice = apiTicketModel.price
        }

        ticket.tariff?.let {
            // The raw tariff string is kept next to the parsed category, so the original text
            // stays available.
            apiTicketModel.ticketCategory = TicketModel.Category.byName(it)
            apiTicketModel.ticketCategoryoriginal = it
        }

        ticket.passengerId?.let {
            // The id goes through toLong and back to a string so that it matches the map's keys.
            // An id with no entry leaves passenger and passengerDocument unset.
            passengers[it.toLong().toString()]?.let { passenger ->
                apiTicketModel.passenger =
                    PassengerMapper.mapToDomain(
                        PassengerMapper.mapFromApi(
                            passenger
                        )
                    )
                apiTicketModel.passengerDocument = passenger.document?.number
            }
        }

        return apiTicketModel
    }

    fun mapList(
        tickets: List<Ticket>?,
        passengers: HashMap<String, Passenger>,
        amounts: ServicesAmounts,
    ): List<TicketModel> {
        // A null ticket list gives an empty list, never null.
        tickets ?: return listOf()

        val apiTicketList = arrayListOf<TicketModel>()
        tickets.forEach {
            apiTicketList.add(map(it, passengers, amounts))
        }

        return apiTicketList
    }
}
