/*
 * Holds one category's price figures as nullable doubles. The add overloads sum baggage or meal
 * tickets into the running fields, while copy and the map overloads overwrite fields from another
 * model, an API ServiceAmount or one baggage ticket; add builds on whatever those left behind.
 */
package com.evvotia.mticketing.domain.models.to50

import com.evvotia.mticketing.api18.model.BaggageTicket
import com.evvotia.mticketing.api18.model.MealTicket
import com.evvotia.mticketing.api18.model.ServiceAmount
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import java.io.Serializable
import java.math.BigDecimal

class ServiceAmountModel : Serializable {

    var amount: Double? = null
    var fee: Double? = null
    var discount: Double? = null
    var guaranteedFeeRefundService: Double? = null
    var total: Double? = null
    var totalFee: Double? = null

    /**
     * Sums through BigDecimal and converts back, adding the ticket fee to fee, totalFee and total
     * and leaving discount and guaranteedFeeRefundService unchanged. With amount 10.0, fee 1.0,
     * totalFee 1.0, total 11.0 and a ticket of 2.5 plus 0.5 fee, the fields become 12.5, 1.5, 1.5
     * and 14.0.
     */
    fun add(ticket: BaggageTicket?) {
        ticket?.let {
            this.amount = BigDecimal(this.amount.defaultValueIfNull()).add(BigDecimal(ticket.amount.toDouble())).toDouble()
            this.fee = BigDecimal(this.fee.defaultValueIfNull()).add(BigDecimal(ticket.fee.toDouble())).toDouble()
            this.totalFee = BigDecimal(this.totalFee.defaultValueIfNull()).add(BigDecimal(ticket.fee.toDouble())).toDouble()
            this.total = BigDecimal(this.total.defaultValueIfNull()).add(BigDecimal(ticket.amount.toDouble()).add(BigDecimal(ticket.fee.toDouble()))).toDouble()
        }
    }

    /**
     * Same accumulation as the baggage overload; a null ticket changes nothing.
     */
    fun add(ticket: MealTicket?) {
        ticket?.let {
            this.amount = BigDecimal(this.amount.defaultValueIfNull()).add(BigDecimal(ticket.amount.toDouble())).toDouble()
            this.fee = BigDecimal(this.fee.defaultValueIfNull()).add(BigDecimal(ticket.fee.toDouble())).toDouble()
            this.totalFee = BigDecimal(this.totalFee.defaultValueIfNull()).add(BigDecimal(ticket.fee.toDouble())).toDouble()
            this.total = BigDecimal(this.total.defaultValueIfNull()).add(BigDecimal(ticket.amount.toDouble()).add(BigDecimal(ticket.fee.toDouble()))).toDouble()
        }
    }

    /**
     * Assigns all six fields, nulls included, so it overwrites rather than merges; a null source
     * changes nothing.
     */
    fun copy(serviceAmountModel: ServiceAmountModel?) {
        serviceAmountModel?.let {
            this.amount = serviceAmountModel.amount
            this.fee = serviceAmountModel.fee
            this.totalFee = serviceAmountModel.totalFee
            this.discount = serviceAmountModel.discount
            this.guaranteedFeeRefundService = serviceAmountModel.guaranteedFeeRefundService
            this.total = serviceAmountModel.total
        }
    }

    /**
     * Overwrites all six fields from the API object; a null argument keeps current values.
     */
    fun map(serviceAmount: ServiceAmount?) {
        serviceAmount?.let {
            this.amount = serviceAmount.amount
            this.fee = serviceAmount.fee
            this.totalFee = serviceAmount.totalFee
            this.discount = serviceAmount.discount
            this.guaranteedFeeRefundService = serviceAmount.guaranteedFeeRefundService
            this.total = serviceAmount.total
        }
    }

    /**
     * Resets rather than adds: totalFee equals fee, and total is amount plus fee (2.5 and 0.5 give
     * 3.0), while discount and guaranteedFeeRefundService keep earlier values.
     */
    fun map(ticket: BaggageTicket?) {
        ticket?.let {
            this.amount = ticket.amount
            this.fee = ticket.fee
            this.totalFee = ticket.fee
            this.total = BigDecimal(ticket.amount.toDouble()).add(BigDecimal(ticket.fee.toDouble())).toDouble()
        }
    }
}
