/*
 * Builds the rows of a price breakdown list once, in the constructor, and serves them to a
 * RecyclerView through PriceDetailHolder. Without a refund amount, every ticket becomes a row
 * priced by its ticket price. With one, each ticket is priced by its matching refund service, and
 * tickets without a match are left out. A null ticket list gives an empty adapter.
 */
package com.evvotia.common.view.views

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.R
import com.evvotia.common.api18.model.RefundAmount
import com.evvotia.common.api18.model.RefundService
import com.evvotia.common.domain.models.TicketViewModel
import com.evvotia.common.mvp.MvpStringFormatter

class PriceDetailsAdapter(priceDetails: List<TicketViewModel>?, refundAmount: RefundAmount?) : RecyclerView.Adapter<PriceDetailHolder>() {

    /**
     * Filled in init; the adapter itself never changes it afterwards.
     */
    val priceDetailsesList: MutableList<PriceDetails> = mutableListOf()

    init {
        priceDetailsesList.clear()

        priceDetails?.let {
            if (refundAmount==null) { // покупочный расчет
                val list = it
                for (item in list) {
                    val fio = MvpStringFormatter.confirmationPriceDetailsPassengerFullName(item.firstName, item.middleName, item.lastName)
                    val price = item.ticketPriceD
                    val pDetails = PriceDetails(fio, price)
                    priceDetailsesList.add(pDetails)
                }
            }
            else { // возвратный расчет
                val refundServices : List<RefundService>? = refundAmount.tickets.services

                val list = it
                for (item in list) {
                    // A service matches when its id equals the ticket's blankId and its passenger
                    // ids include the ticket's passengerId. Only the first matching service is
                    // used.
                    val refundService = refundServices?.firstOrNull { service ->
                        (service.id.let { id->
                            id == item.blankId && service.passengersIds.contains(item.passengerId)
                        })
                    }
                    refundService?.also { service->
                        val fio = MvpStringFormatter.confirmationPriceDetailsPassengerFullName(item.firstName, item.middleName, item.lastName)
                        // The refund sum comes from the service's amount and is converted to
                        // Double before formatting.
                        val price = service.amount.amount.toDouble()
                        val pDetails = PriceDetails(fio, price)
                        priceDetailsesList.add(pDetails)
                    }
                }
            }
        }
    }


    private fun getItem(position: Int): PriceDetails? {
        // Out-of-range positions yield null, which bindData treats as nothing to show.
        return if (position in 0 until priceDetailsesList.size) {
            priceDetailsesList[position]
        } else null
    }

    override fun getItemCount(): Int {
        return priceDetailsesList.size
    }

    override fun onBindViewHolder(holder: PriceDetailHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceDetailHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.price_details_item, parent, false)
        return PriceDetailHolder(view)
    }
}
