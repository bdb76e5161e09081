/*
 * Turns API Ticket objects into domain TicketModel objects, one at a time or as a list. Each
 * ticket's passenger is found in a map shared by every ticket in the list and converted with
 * PassengerMapper, first from the API model and then to the domain model. Seat, price, tariff and
 * passenger data are each copied only when present.
 */
package com.evvotia.mticketing.data.services.mappers

import com.evvotia.mticketing.api18.model.Passenger
import com.evvotia.mticketing.api18.model.ServicesAmounts
import com.evvotia.mticketing.api18.model.Ticket
import com.evvotia.mticketing.domain.models.TicketModel
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.Price
import com.evvotia.mticketing.model.mapper.passenger.PassengerMapper

/**
 *<pre>
 * Ticket=> TicketModel
</pre> *
 */
object TicketsMapper {


    fun Ticket.map(passengers: HashMap<String, Passenger>, amounts: ServicesAmounts): TicketModel {
        val ticketModel = TicketModel()
        // The API index is narrowed to Int, and blankId is stored both as text and as its original
        // value.
        ticketModel.indexNumber = this.index.toInt()
        ticketModel.blankId = this.blankId.toString()
        ticketModel.blankIdL = this.blankId
        this.seat?.let {
            ticketModel.seatNumber = it.number
            // A layer of "-" is stored as null, so callers see no layer instead of a dash.
            ticketModel.seatLayer = it.layer.takeIf { it != "-" }
            ticketModel.seatDescription = it.description
        }
        this.price?.let {
            // Amount is kept in kopecks
            val rubPrice = Price()
            // Example: a price of 123.45 gives round(12345.0) = 12345, so rounding absorbs
            // floating-point error before truncation to Int.
            rubPrice.amount = Math.round(it.toDouble() * 100.0).toInt()
            rubPrice.currency = "RUB"
            ticketModel.price = rubPrice.toDouble()
            // fullPrice starts equal to price; without a price, neither field is set.
            ticketModel.fullPrice = ticketModel.price
        }
        this.tariff?.let {
            ticketModel.ticketCategory = TicketModel.Category.byName(it)
            // The raw tariff text is kept next to the category resolved from it by name.
            ticketModel.ticketCategoryoriginal = it
        }
        this.passengerId?.apply {
            // The lookup key is the passenger id converted to Long and then to text; with no
            // match, passenger and passengerDocument stay unset.
            passengers[this.toLong().toString()]?.let {
                ticketModel.passenger = PassengerMapper.mapToDomain(PassengerMapper.mapFromApi(it))
                ticketModel.passengerDocument = it.document?.number
            }
        }

        return ticketModel
    }

    fun mapList(
        tickets: List<Ticket>?,
        passengers: HashMap<String, Passenger>,
        amounts: ServicesAmounts
    ): List<TicketModel> {
        // A null list gives an empty list, so callers never receive null.
        if (tickets == null) return emptyList()
        return tickets.map {
            it.map(passengers, amounts)
        }
    }
}
