/*
 * Turns a list of TicketViewModel into name-and-price rows for a RecyclerView, building the whole
 * list once in init. Without a refund amount, every ticket gives a row priced from ticketPriceD.
 * With one, each ticket is matched to a refund service and priced from that service's amount.
 * Binding reads rows by position.
 */
package com.evvotia.mticketing.view.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.RefundAmount
import com.evvotia.mticketing.api18.model.RefundService
import com.evvotia.mticketing.domain.models.TicketViewModel
import com.evvotia.mticketing.view.mvp.MvpStringFormatter

class PriceDetailsAdapter(priceDetails: List<TicketViewModel>?, refundAmount: RefundAmount?) : RecyclerView.Adapter<PriceDetailHolder>() {
    val priceDetailsesList: MutableList<PriceDetails> = ArrayList<PriceDetails>()
    /**
     * Returns null for an out-of-range position, which bindData treats as nothing to show.
     */
    private fun getItem(position: Int): PriceDetails? {
        return if (position >= 0 && position < priceDetailsesList.size) priceDetailsesList[position] else null
    }

    override fun getItemCount(): Int {
        return priceDetailsesList.size
    }

    override fun onBindViewHolder(holder: PriceDetailHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceDetailHolder {
        val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.price_details_item, parent, false)
        return PriceDetailHolder(v)
    }

    init {
        priceDetailsesList.clear()
        if (priceDetails != null) {
            if (refundAmount == null) { // при покупке берем из билетов
                for (ticket in priceDetails) {
                    val fio: String = MvpStringFormatter.confirmationPriceDetailsPassengerFullName(ticket.firstName, ticket.middleName, ticket.lastName)
                    priceDetailsesList.add(PriceDetails(fio, ticket.ticketPriceD))
                }
            } else { //При рефанде по услугам определяем пассажиров
                val services: List<RefundService>? = refundAmount.tickets.services
                for (ticket in priceDetails) {
                    // The first service whose id equals the ticket's blankId and whose
                    // passengersIds contains its passengerId is used; later matches are ignored.
                    var service: RefundService? = null
                    if (services != null) {
                        for (refundService in services) {
                            if (refundService.id == ticket.blankId && refundService.passengersIds.contains(ticket.passengerId)) {
                                service = refundService
                                break
                            }
                        }
                    }
                    // A ticket with no matching service, or with services null, produces no row,
                    // so the refund list can be shorter than priceDetails.
                    if (service != null) {
                        val fio: String = MvpStringFormatter.confirmationPriceDetailsPassengerFullName(ticket.firstName, ticket.middleName, ticket.lastName)
                        priceDetailsesList.add(PriceDetails(fio, service.amount.amount.toDouble()))
                    }
                }
            }
        }
    }
}
